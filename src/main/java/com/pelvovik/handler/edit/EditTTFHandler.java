/*
 * Keeps one list of font entries that feeds both the adapter and the getters, plus a checked index
 * that sets the highlight colour. The first entry is always the built-in face. freshData replaces
 * every entry after it with the server's parse, and that parse already marks fonts whose file sits
 * in the ttf folder under the MD5 of their url. A tap goes through onPick, which reports at once
 * or downloads first and then calls onPick again at the entry's current index. Only the default
 * entry shows until freshData has been called.
 */
package com.pelvovik.handler.edit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.base.downfile.utils.DownLoadUtils;
import com.alvaza.base.downfile.utils.IDownListener;
import com.alvaza.base.http.MD5;
import com.alvaza.base.lib.utils.CoreUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvovik.R;
import com.pelvovik.model.TtfInfo;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.utils.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The caption fonts: the list of the font server's fonts, shown (each in its own face once
 * downloaded) in a list view after the default font. A font is downloaded the first time it is
 * picked; the listener hears the picked font (the default one's local path is the default font's
 * name) and its place in the list.
 */
public class EditTTFHandler {
    private final Context mContext;
    private final String mTtfUrl;
    /**
     * Index 0 always holds the default entry built in the constructor, so server fonts start at
     * position 1.
     */
    private final ArrayList<TtfInfo> mList = new ArrayList<>();
    private final TtfAdapter mAdapter = new TtfAdapter();
    private OnTtfListener mTtfListener;
    private TtfModel mModel;
    /**
     * Index of the highlighted row; it starts at 0, the default font.
     */
    private int mChecked;

    /**
     * @param ttfUrl     address of the font list
     * @param horizontal the list runs across rather than down
     */
    public EditTTFHandler(Context context, String ttfUrl, RecyclerView recyclerView, boolean horizontal) {
        mContext = context;
        mTtfUrl = ttfUrl;
        TtfInfo defaultTtf = new TtfInfo();
        defaultTtf.code = context.getString(R.string.default_ttf);
        // The default font's path is its own display name, so getPath(0) returns that name rather
        // than a file.
        defaultTtf.local_path = defaultTtf.code;
        mList.add(defaultTtf);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,
                horizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
    }

    public void setListener(OnTtfListener listener) {
        mTtfListener = listener;
    }

    /** Loads the font list again from the server. */
    public void freshData() {
        if (TextUtils.isEmpty(mTtfUrl)) {
            return;
        }
        if (mModel != null) {
            mModel.recycle();
        }
        mModel = new TtfModel(mContext, mTtfUrl, new SortModel.DataCallBack() {
            @Override
            public void onData(List<?> list, String category) {
                // The default entry is kept across the refill. For example, 5 fonts from the
                // server give a list of 6 entries.
                TtfInfo defaultTtf = mList.get(0);
                mList.clear();
                mList.add(defaultTtf);
                for (Object item : list) {
                    mList.add((TtfInfo) item);
                }
                // Keeps the highlight inside the new list. For example, a checked index of 7 with
                // 4 entries now becomes 3.
                mChecked = Math.min(mChecked, mList.size() - 1);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg) {
                // On failure the list keeps its old entries and is only redrawn.
                mAdapter.notifyDataSetChanged();
            }
        });
        mModel.getTtf();
    }

    /** How many fonts the list holds, the default one included. */
    public int getNum() {
        return mList.size();
    }

    /** The local file of the font at position (the default font's name for the first). */
    public String getPath(int position) {
        // Out-of-range positions, negatives included, give null instead of throwing.
        return position >= 0 && position < mList.size() ? mList.get(position).local_path : null;
    }

    /**
     * Redraws both the old and the new row, so only the new one turns yellow.
     */
    public void setChecked(int position) {
        int old = mChecked;
        mChecked = position;
        mAdapter.notifyItemChanged(old);
        mAdapter.notifyItemChanged(position);
    }

    private void onPick(int position) {
        TtfInfo info = mList.get(position);
        // The default entry is never downloaded, so it and fonts already on disk are reported at
        // once.
        if (position == 0 || info.isDownloaded()) {
            setChecked(position);
            if (mTtfListener != null) {
                mTtfListener.onTtf(info, position);
            }
            return;
        }
        // An entry with no url has nothing to fetch, so the tap does nothing.
        if (TextUtils.isEmpty(info.url)) {
            return;
        }
        // The file is named by the MD5 of the url in the ttf folder, the same name TtfModel checks
        // for. A font fetched once is therefore found as downloaded on the next refresh.
        String path = PathUtils.getFilePath(PathUtils.getRootPath() + "/ttf", MD5.getMD5(info.url) + ".ttf");
        new DownLoadUtils(mContext, position, info.url, path).DownFile(new IDownListener() {
            @Override
            public void onFailed(long id, int errorCode) {
            }

            @Override
            public void onProgress(long id, int progress) {
            }

            @Override
            public void Finished(long id, String localPath) {
                // The path is stored on the entry object itself. freshData may have rebuilt the
                // list during the download, so the entry is looked up again and picked at its
                // present index, or dropped if it is gone.
                info.local_path = localPath;
                if (mList.contains(info)) {
                    onPick(mList.indexOf(info));
                }
            }

            @Override
            public void Canceled(long id) {
            }
        });
    }

    /** Hears the font picked and its place in the list. */
    public interface OnTtfListener {
        void onTtf(TtfInfo info, int position);
    }

    /** The font server's list: id, name (code), file (url) and cover (icon) of each font. */
    private static class TtfModel extends SortModel {
        TtfModel(Context context, String dataUrl, DataCallBack callBack) {
            super(context, null, dataUrl, "font", callBack);
        }

        void getTtf() {
            get(url(mDataUrl, "type", mType), response -> {
                ArrayList<TtfInfo> list = new ArrayList<>();
                for (JsonElement element : data(response)) {
                    JsonObject item = element.getAsJsonObject();
                    TtfInfo info = new TtfInfo();
                    info.id = str(item, "id");
                    info.code = str(item, "name");
                    info.url = str(item, "file");
                    info.icon = str(item, "cover");
                    // local_path is set only when the font file exists, which is what lets a font
                    // count as downloaded without fetching it again.
                    if (info.url != null) {
                        File file = new File(PathUtils.getRootPath() + "/ttf", MD5.getMD5(info.url) + ".ttf");
                        if (file.isFile()) {
                            info.local_path = file.getAbsolutePath();
                        }
                    }
                    list.add(info);
                }
                return dataResult(list, null);
            });
        }
    }

    private class TtfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            int padding = CoreUtils.dpToPixel(10);
            view.setPadding(padding, padding, padding, padding);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView view = (TextView) holder.itemView;
            TtfInfo info = mList.get(position);
            view.setText(info.code);
            Typeface face = Typeface.DEFAULT;
            // Only non-default entries with a downloaded file get their own face.
            if (position > 0 && info.isDownloaded()) {
                try {
                    face = Typeface.createFromFile(info.local_path);
                } catch (RuntimeException e) {
                    face = Typeface.DEFAULT;
                }
            }
            view.setTypeface(face);
            view.setTextColor(position == mChecked ? Color.YELLOW : Color.WHITE);
            // The position is read when the click happens, not taken from bind time, so a row that
            // moved without a rebind still picks the right entry.
            view.setOnClickListener(v -> onPick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}

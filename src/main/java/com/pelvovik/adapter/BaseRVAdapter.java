/*
 * Keeps one checked index and binds each row's check mark, progress bar and download badge from it
 * and from the per-item progress. A click goes through onItemClicked, which checks the row and
 * calls onClickItem; subclasses may override onClickItem to start startDown instead. startDown
 * names the target after the MD5 of the address and tracks the download in mDownloads. When the
 * download finishes it records the file, or unzips it on a background thread and records the
 * folder on the main thread. endDown then reports the item again if it is still checked.
 */
package com.pelvovik.adapter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.base.downfile.utils.DownLoadUtils;
import com.alvaza.base.downfile.utils.IDownListener;
import com.alvaza.base.http.MD5;
import com.alvaza.base.lib.utils.FileUtils;
import com.bumptech.glide.RequestManager;
import com.pelvovik.R;
import com.pelvovik.listener.OnItemClickListener;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.glide.GlideUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Base of the editor's single-choice resource lists: the items, the checked index, the click
 * listener and, for items whose file is on the resource server, the download of that file in
 * place (its progress is shown on the item; a zip is unpacked into a folder).
 */
public abstract class BaseRVAdapter<E> extends RecyclerView.Adapter<BaseRVAdapter.ItemHolder> {
    /**
     * Static, so every adapter shares one thread: zips unpack one at a time and off the main
     * thread.
     */
    private static final ExecutorService UNPACK = Executors.newSingleThreadExecutor();

    protected final RequestManager mGlide;
    protected final ArrayList<E> mList = new ArrayList<>();
    /**
     * Index into mList of the checked item, -1 for none; setChecked accepts any value and redraws
     * only rows that exist.
     */
    protected int mLastCheck = -1;
    protected boolean mEnableRepeatClick = false;
    protected OnItemClickListener<? super E> mOnItemClickListener;
    /**
     * Keyed by identity rather than equals, so a download belongs to the very object that started
     * it. The stored entry also acts as the download's token: callbacks from a download no longer
     * stored here are ignored.
     */
    private final Map<E, DownLoadUtils> mDownloads = new IdentityHashMap<>();
    /**
     * Holds the progress of each running download and has an entry exactly while mDownloads does;
     * that entry is what shows the bar and hides the badge.
     */
    private final Map<E, Integer> mProgress = new IdentityHashMap<>();
    /**
     * Brings an unzip result back from the UNPACK thread to the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only while the adapter is attached, and used for the download context and the failure
     * toast; when it is null, downloads get a null context and no toast is shown.
     */
    private RecyclerView mRecyclerView;
    private int mDownId;

    protected BaseRVAdapter(RequestManager glide) {
        mGlide = glide;
    }

    public void setOnItemClickListener(OnItemClickListener<? super E> listener) {
        mOnItemClickListener = listener;
    }

    /** Whether a click on the item already checked is reported again. */
    public void setEnableRepeatClick(boolean enable) {
        mEnableRepeatClick = enable;
    }

    public void setChecked(int position) {
        // Both the old row and the new row redraw, so the mark moves; an out-of-range value is
        // stored but redraws nothing.
        int last = mLastCheck;
        mLastCheck = position;
        if (last >= 0 && last < mList.size()) {
            notifyItemChanged(last);
        }
        if (position >= 0 && position < mList.size()) {
            notifyItemChanged(position);
        }
    }

    public int getChecked() {
        return mLastCheck;
    }

    /** Checks the first item that matches (none when no item does). */
    protected void checkFirst(Predicate<? super E> match) {
        // Stays -1 when nothing matches, so the check is cleared.
        int position = -1;
        for (int i = 0; i < mList.size(); i++) {
            if (match.test(mList.get(i))) {
                position = i;
                break;
            }
        }
        setChecked(position);
    }

    public E getItem(int position) {
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    /** Position of the item with the given resource id, or -1. */
    public int getPosition(String resourceId) {
        // A null or empty id finds nothing, and items whose id is null never match either.
        if (TextUtils.isEmpty(resourceId)) {
            return -1;
        }
        for (int i = 0; i < mList.size(); i++) {
            if (resourceId.equals(getResourceId(mList.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    /** The item's resource id, that {@link #getPosition(String)} looks for; none by default. */
    protected String getResourceId(E item) {
        return null;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /** Replaces the items and checks the one at checked (-1 for none). */
    protected void setData(List<? extends E> list, int checked) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        // Stored without a range check; the full redraw shows the mark once a row exists at that
        // index.
        mLastCheck = checked;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    /** The item layout; it holds the views {@link ItemHolder} finds. */
    protected int getLayoutId() {
        return R.layout.item_edit_data;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout comes from getLayoutId, so a subclass can swap it; views missing from that
        // layout stay null in the holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        E item = mList.get(position);
        boolean checked = position == mLastCheck;
        holder.itemView.setSelected(checked);
        if (holder.vCheck != null) {
            holder.vCheck.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        }
        // Identity lookup: the progress of this very object, or null when it is not downloading.
        Integer progress = mProgress.get(item);
        if (holder.pbDown != null) {
            holder.pbDown.setVisibility(progress != null ? View.VISIBLE : View.GONE);
            holder.pbDown.setProgress(progress != null ? progress : 0);
        }
        if (holder.ivDown != null) {
            // The badge shows only for an item that has an address and is neither local nor
            // downloading; once startDown stores progress 0, the bar replaces it.
            holder.ivDown.setVisibility(progress == null && !TextUtils.isEmpty(getDownUrl(item))
                    && !isDownloaded(item) ? View.VISIBLE : View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at click time, so a row moved since binding reports its current
            // index; NO_POSITION drops the click.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                onItemClicked(index);
            }
        });
        bindItem(holder, item, position);
    }

    /** Shows the item's name and cover in the holder. */
    protected abstract void bindItem(ItemHolder holder, E item, int position);

    /**
     * Checks the clicked item and reports it; a click on the checked item only when repeat clicks
     * are on or its file is still to be downloaded (e.g. after a failed download).
     */
    protected void onItemClicked(int position) {
        E item = mList.get(position);
        boolean ready = TextUtils.isEmpty(getDownUrl(item)) || isDownloaded(item);
        // A repeat click on the checked item is dropped unless repeat clicks are enabled or its
        // file is not local, so tapping it again retries a failed download.
        if (position == mLastCheck && !mEnableRepeatClick && ready) {
            return;
        }
        setChecked(position);
        onClickItem(position, item);
    }

    /** Reports a click on the item to the listener. */
    protected void onClickItem(int position, E item) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, item);
        }
    }

    /**
     * Loads a cover: a number is a drawable id of the app, anything else a path or an address.
     */
    protected void loadCover(ImageView view, String cover) {
        if (view == null) {
            return;
        }
        // A cover such as "12" is used as a drawable id; a cover with any other character, or an
        // empty or null cover, goes to the string overload.
        if (!TextUtils.isEmpty(cover) && TextUtils.isDigitsOnly(cover)) {
            GlideUtils.setCover(mGlide, view, Integer.parseInt(cover));
        } else {
            GlideUtils.setCover(mGlide, view, cover);
        }
    }

    /** Address of the item's file on the resource server; null when it has none. */
    protected String getDownUrl(E item) {
        return null;
    }

    /** Whether the item's file is already local. */
    protected boolean isDownloaded(E item) {
        return false;
    }

    /** Records the local file (or unpacked folder) of a downloaded item on it. */
    protected void onDownloaded(E item, String localPath) {
    }

    /** The folder (under the editor's root folder) that downloads of this list go into. */
    protected String getDownDir() {
        return "download";
    }

    /** The file the item downloads to when the item names one; null for a file of the list's folder. */
    protected String getDownPath(E item) {
        return null;
    }

    /** The folder the item's zip unpacks into when the item names one; null for the list's own. */
    protected String getUnpackDir(E item) {
        return null;
    }

    /** Whether a downloaded zip is unpacked; when not, the zip itself is the local file. */
    protected boolean isUnzip() {
        return true;
    }

    /**
     * Downloads the file of the item at position unless it is local or downloading already. When
     * it is done the item is updated and, if it is still the checked one, reported again as
     * clicked so the caller can use it.
     */
    public void startDown(int position) {
        E item = getItem(position);
        if (item == null || mDownloads.containsKey(item) || isDownloaded(item)) {
            return;
        }
        String url = getDownUrl(item);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Naming the file after the MD5 of the address makes one address always map to the same
        // file and the same unpack folder.
        String name = MD5.getMD5(url);
        String dir = new File(PathUtils.getRootPath(), getDownDir()).getAbsolutePath();
        String target = getDownPath(item);
        // For example, an address ending in "a.zip?v=2", with no path named by the item, gives the
        // MD5 name plus ".zip" in the list's folder under the root.
        String path = TextUtils.isEmpty(target) ? PathUtils.getFilePath(dir, name + getExtension(url)) : target;
        DownLoadUtils download = new DownLoadUtils(mRecyclerView != null ? mRecyclerView.getContext() : null,
                ++mDownId, url, path);
        // Both maps are filled before the download starts, so a repeated call returns at the check
        // above and the row shows a bar at 0 at once.
        mDownloads.put(item, download);
        mProgress.put(item, 0);
        notifyItem(item);
        download.DownFile(new IDownListener() {
            @Override
            public void onFailed(long id, int errorCode) {
                // Each callback acts only while its own download is the stored one; after
                // closeDown, or after a newer download of the item, late calls are ignored.
                if (mDownloads.get(item) == download) {
                    // Null marks a failure: endDown shows the toast and the item stays not local,
                    // so its badge comes back.
                    endDown(item, null);
                }
            }

            @Override
            public void onProgress(long id, int progress) {
                if (mDownloads.get(item) == download) {
                    mProgress.put(item, progress);
                    notifyItem(item);
                }
            }

            @Override
            public void Finished(long id, String localPath) {
                if (mDownloads.get(item) != download) {
                    return;
                }
                // The file is kept as it is when the list does not unzip or when its first bytes
                // are not the zip signature, whatever its address says.
                if (!isUnzip() || !isZip(localPath)) {
                    endDown(item, localPath);
                    return;
                }
                String unpackDir = getUnpackDir(item);
                // Without a folder named by the item, the zip unpacks into the list's folder under
                // the MD5 name with no extension.
                String folder = TextUtils.isEmpty(unpackDir) ? PathUtils.getFilePath(dir, name) : unpackDir;
                UNPACK.execute(() -> {
                    String result;
                    try {
                        // The result is the path that unzip returns; an IOException leaves null,
                        // which endDown treats as a failure.
                        result = FileUtils.unzip(localPath, folder);
                    } catch (IOException e) {
                        result = null;
                    }
                    // The zip is deleted whether or not it unpacked; only the unpacked result is
                    // kept.
                    new File(localPath).delete();
                    String unpacked = result;
                    // Returns to the main thread, because endDown changes the adapter and may
                    // report to the listener; the token is checked again in case closeDown ran
                    // during the unpack.
                    mHandler.post(() -> {
                        if (mDownloads.get(item) == download) {
                            endDown(item, unpacked);
                        }
                    });
                });
            }

            @Override
            public void Canceled(long id) {
                if (mDownloads.get(item) == download) {
                    // A cancel clears the bar without a toast and records nothing on the item.
                    mDownloads.remove(item);
                    mProgress.remove(item);
                    notifyItem(item);
                }
            }
        });
    }

    /** Cancels every download of the list. */
    public void closeDown() {
        // Each download is cancelled and forgotten at once, so any callback still arriving,
        // Canceled included, finds no entry and does nothing.
        for (DownLoadUtils download : mDownloads.values()) {
            download.cancel();
        }
        mDownloads.clear();
        mProgress.clear();
        notifyDataSetChanged();
    }

    private void endDown(E item, String localPath) {
        // Removed first so that the redraw and any listener called below see the item as no longer
        // downloading.
        mDownloads.remove(item);
        mProgress.remove(item);
        // Uses an identity lookup and gives -1 when the list was replaced during the download. In
        // that case no row redraws and nothing is reported, though onDownloaded still records the
        // path on the object.
        int position = indexOf(item);
        if (localPath == null) {
            if (mRecyclerView != null) {
                Toast.makeText(mRecyclerView.getContext(), R.string.adapter_down_failed, Toast.LENGTH_SHORT).show();
            }
        } else {
            onDownloaded(item, localPath);
        }
        if (position >= 0) {
            notifyItemChanged(position);
            // Only a success on the row that is still checked reports the item again, through
            // onClickItem so subclass handling runs after onDownloaded has recorded the path.
            if (localPath != null && position == mLastCheck) {
                onClickItem(position, item);
            }
        }
    }

    private void notifyItem(E item) {
        int position = indexOf(item);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    private int indexOf(E item) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    private static String getExtension(String url) {
        String name = url;
        // Drops the query and keeps the last path segment; for example, "x/a.zip?v=2" becomes
        // "a.zip".
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // An extension counts only if the dot is not the first character and the extension is at
        // most 6 characters including the dot: "a.zip" gives ".zip", while ".zip" and "a.longext1"
        // give "".
        return dot > 0 && name.length() - dot <= 6 ? name.substring(dot) : "";
    }

    private static boolean isZip(String path) {
        try (InputStream in = new FileInputStream(path)) {
            // A zip file begins with the bytes "PK"; the second byte is read only if the first one
            // matches, and an unreadable file counts as not a zip.
            return in.read() == 'P' && in.read() == 'K';
        } catch (IOException e) {
            return false;
        }
    }

    /** The views of a list item; any of them may be missing from a layout. */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView ivIcon;
        public final TextView tvName;
        public final View vCheck;
        public final ProgressBar pbDown;
        public final ImageView ivDown;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            vCheck = itemView.findViewById(R.id.v_check);
            pbDown = itemView.findViewById(R.id.pb_down);
            ivDown = itemView.findViewById(R.id.iv_down);
        }
    }
}

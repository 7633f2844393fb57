/*
 * Shows the cloud music pages on top of BasePageAdapter, with at most one open row, mChecked,
 * whose range to use runs from mMin to mMax in milliseconds. Tapping a row opens it and then
 * either plays the local file in a loop from mMin or starts that piece's single download, which is
 * tracked in mDownloads and mProgress keyed by the piece. The download callbacks redraw the row's
 * progress and start playback if the piece is still the open row. Only one MediaPlayer exists at a
 * time, and opening a row, playing, using a piece and stopping all release it; recycle stops
 * playback and cancels every download.
 */
package com.pelvovik.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.base.downfile.utils.DownLoadUtils;
import com.alvaza.base.downfile.utils.IDownListener;
import com.alvaza.base.http.MD5;
import com.bumptech.glide.RequestManager;
import com.google.android.material.slider.RangeSlider;
import com.pelvovik.R;
import com.pelvovik.model.WebMusicInfo;
import com.pelvovik.utils.DateTimeUtils;
import com.pelvovik.utils.PathUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cloud music list, loaded a page at a time. Tapping a piece downloads it (once) and plays it
 * as a preview in its opened row, where the part to use is picked and the piece is used.
 */
public class SoundAdapter extends BasePageAdapter<WebMusicInfo> {
    private final Context mContext;
    /**
     * Holds an entry only while a download runs, so a row shows its progress bar exactly when its
     * piece is a key here.
     */
    private final Map<WebMusicInfo, Integer> mProgress = new HashMap<>();
    /**
     * One entry per running download; its presence blocks a second download of the same piece.
     */
    private final Map<WebMusicInfo, DownLoadUtils> mDownloads = new HashMap<>();
    private int mChecked = -1;
    private int mMin;
    private int mMax;
    /**
     * Gives each download its own id; it is pre-incremented, so the first download gets 1.
     */
    private int mDownId;
    /**
     * Null whenever nothing is playing or preparing.
     */
    private MediaPlayer mPlayer;
    private ItemClickListener<WebMusicInfo> mListener;

    public SoundAdapter(Context context, RequestManager glide) {
        mContext = context;
    }

    public void setOnItemClickListener(ItemClickListener<WebMusicInfo> listener) {
        mListener = listener;
    }

    /** Shows the pieces loaded so far. */
    public void addStyles(ArrayList<WebMusicInfo> list) {
        // Replaces the list rather than appending, since the caller passes every piece loaded so
        // far; a null list throws.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /** Start of the part to use of the opened piece, in milliseconds. */
    public int getMin() {
        return mMin;
    }

    /** End of the part to use of the opened piece, in milliseconds. */
    public int getMax() {
        return mMax;
    }

    /** Opens the row at position (-1 closes the open one) and stops the preview. */
    public void setChecked(int position) {
        // The preview stops first so the old piece does not keep playing under the new row.
        onStop();
        int last = mChecked;
        mChecked = position;
        WebMusicInfo info = position >= 0 && position < mList.size() ? mList.get(position) : null;
        mMin = 0;
        // The range starts as the whole piece; for example, a piece of 180000 ms gives 0 to
        // 180000, and none open gives 0 to 0.
        mMax = info == null ? 0 : (int) info.getDuration();
        // The old row is redrawn to close it, and the new one to open it.
        if (last >= 0 && last < mList.size()) {
            notifyItemChanged(last);
        }
        if (info != null) {
            notifyItemChanged(position);
        }
    }

    /** Stops the preview. */
    public void onStop() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /** Stops the preview and cancels the downloads. */
    public void recycle() {
        onStop();
        for (DownLoadUtils download : mDownloads.values()) {
            download.cancel();
        }
        mDownloads.clear();
        mProgress.clear();
    }

    private void onClickRow(int position) {
        WebMusicInfo info = mList.get(position);
        // A tap on the row already open keeps its range and sends no new preview; it only plays
        // again or starts the download.
        if (position != mChecked) {
            setChecked(position);
            if (mListener != null) {
                mListener.onPreview(position);
            }
        }
        // isExists chooses between playing now and downloading first.
        if (info.isExists()) {
            play(info);
        } else {
            download(info);
        }
    }

    private void play(WebMusicInfo info) {
        // The current player is released before a new one is made, so two previews never play at
        // once.
        onStop();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(info.getLocalPath());
            player.setLooping(true);
            // Playback starts only once preparation finishes, and it seeks to mMin as it stands at
            // that moment.
            player.setOnPreparedListener(mp -> {
                mp.seekTo(mMin);
                mp.start();
            });
            player.prepareAsync();
            // Stored before preparation ends, so onStop can also release a player that is still
            // preparing.
            mPlayer = player;
        } catch (IOException | IllegalStateException e) {
            // The new player is released and mPlayer stays null, because onStop has already
            // cleared it.
            player.release();
        }
    }

    private void download(WebMusicInfo info) {
        // Tapping again while a download runs does nothing.
        if (mDownloads.containsKey(info)) {
            return;
        }
        DownLoadUtils download = new DownLoadUtils(mContext, ++mDownId, info.getMusicUrl(),
                PathUtils.getMusicPath(MD5.getMD5(info.getMusicUrl())));
        mDownloads.put(info, download);
        // Progress 0 shows the bar at once, before the first progress callback arrives.
        mProgress.put(info, 0);
        notifyRow(info);
        download.DownFile(new IDownListener() {
            @Override
            public void onFailed(long id, int errorCode) {
                endDown(info);
                // The toast comes after cleanup, so the row has already lost its bar.
                Toast.makeText(mContext, R.string.adapter_down_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(long id, int progress) {
                // Progress that arrives after endDown or recycle has removed the entry is ignored,
                // so a finished row does not get its bar back.
                if (mProgress.containsKey(info)) {
                    mProgress.put(info, progress);
                    notifyRow(info);
                }
            }

            @Override
            public void Finished(long id, String localPath) {
                // The path is set before endDown redraws, so the redraw already sees the
                // downloaded file.
                info.setLocalPath(localPath);
                endDown(info);
                // Plays only when the piece's position matches the open row, so a piece the user
                // has moved away from stays silent.
                if (mList.indexOf(info) == mChecked) {
                    play(info);
                }
            }

            @Override
            public void Canceled(long id) {
                endDown(info);
            }
        });
    }

    private void endDown(WebMusicInfo info) {
        // Clears both maps' entries for the piece and redraws its row to hide the bar.
        mDownloads.remove(info);
        mProgress.remove(info);
        notifyRow(info);
    }

    private void notifyRow(WebMusicInfo info) {
        // Looked up by indexOf because positions can change during a download; a piece no longer
        // in the list is not redrawn.
        int position = mList.indexOf(info);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent) {
        return new SoundHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_sound, parent, false));
    }

    @Override
    protected void onBindItemHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SoundHolder holder = (SoundHolder) viewHolder;
        WebMusicInfo info = mList.get(position);
        boolean checked = position == mChecked;
        holder.itemView.setSelected(checked);
        holder.tvName.setText(info.getMusicName());
        holder.tvDuration.setText(DateTimeUtils.stringForTimeSM(info.getDuration()));
        Integer progress = mProgress.get(info);
        holder.pbDown.setVisibility(progress != null ? View.VISIBLE : View.GONE);
        holder.pbDown.setProgress(progress != null ? progress : 0);
        // The trim range shows only on the open row and only when its file exists and its duration
        // is positive, which keeps the slider from getting an empty range.
        boolean open = checked && info.isExists() && info.getDuration() > 0;
        holder.llTrim.setVisibility(open ? View.VISIBLE : View.GONE);
        if (open) {
            // Listeners are removed before the values are set, so a listener from an earlier bind
            // of this recycled row does not fire on these changes and overwrite mMin and mMax.
            holder.rangeTrim.clearOnChangeListeners();
            holder.rangeTrim.setValueFrom(0f);
            holder.rangeTrim.setValueTo(info.getDuration());
            // Restores the stored range, which lies within 0 to the duration because setChecked
            // set it from that same duration.
            holder.rangeTrim.setValues((float) mMin, (float) mMax);
            holder.rangeTrim.addOnChangeListener((slider, value, fromUser) -> {
                List<Float> values = slider.getValues();
                // Rounded to whole milliseconds; for example, a value of 1234.6 becomes 1235.
                mMin = Math.round(values.get(0));
                mMax = Math.round(values.get(1));
                // Only the user's own drags move the player, so the preview jumps to the new
                // start.
                if (mPlayer != null && fromUser) {
                    mPlayer.seekTo(mMin);
                }
            });
        }
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            // Checks the index against the list size as well as NO_POSITION before opening the
            // row.
            if (index != RecyclerView.NO_POSITION && index < mList.size()) {
                onClickRow(index);
            }
        });
        holder.tvUse.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (mListener != null && index != RecyclerView.NO_POSITION && index < mList.size()) {
                // The preview stops before the piece is handed over for use.
                onStop();
                mListener.onItemClick(index, mList.get(index));
            }
        });
    }

    /**
     * The views of a music row, looked up once per holder.
     */
    private static class SoundHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvDuration;
        final ProgressBar pbDown;
        final View llTrim;
        final RangeSlider rangeTrim;
        final TextView tvUse;

        SoundHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            pbDown = itemView.findViewById(R.id.pb_down);
            llTrim = itemView.findViewById(R.id.ll_trim);
            rangeTrim = itemView.findViewById(R.id.range_trim);
            tvUse = itemView.findViewById(R.id.tv_use);
        }
    }

    /** A piece opened for preview, and a piece picked for use. */
    public interface ItemClickListener<T> {
        /**
         * Called after a tap has opened a different row.
         */
        void onPreview(int position);

        /**
         * Called from the use button, after the preview has stopped.
         */
        void onItemClick(int position, T info);
    }
}

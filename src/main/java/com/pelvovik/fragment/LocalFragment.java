/*
 * Lists the device's music and videos from MediaStore in one list and hands a tapped item to the
 * listener. onCreateView builds the list and its adapter and starts load(). load() queries both
 * tables off the view in a ThreadPoolUtils task, sorts the rows by modification date, and in onEnd
 * copies them into mList, the adapter's only data. A tap goes through onClickMedia: a video passes
 * only its path and a music passes an AudioMusicInfo built from the row.
 */
package com.pelvovik.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.base.lib.utils.ThreadPoolUtils;
import com.pelvovik.R;
import com.pelvovik.base.BaseV4Fragment;
import com.pelvovik.model.AudioMusicInfo;
import com.pelvovik.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 本地: the music and videos on the device (from MediaStore), newest first. A music is handed on
 * whole; a video is handed on by its path, for its sound to be cut out of it.
 */
public class LocalFragment extends BaseV4Fragment {
    private OnLocalListener mListener;
    /**
     * The adapter's backing list; it is changed only in onEnd, which clears and refills it before
     * notifying the adapter.
     */
    private final ArrayList<LocalMedia> mList = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    public static LocalFragment newInstance() {
        return new LocalFragment();
    }

    public void setListener(OnLocalListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_local, container, false);
        RecyclerView rvLocal = $(R.id.rv_local);
        rvLocal.setLayoutManager(new LinearLayoutManager(getContext()));
        // An anonymous adapter with a bare ViewHolder, so the row's text views are looked up by id
        // on every bind.
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_local_item, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                LocalMedia media = mList.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_local_name)).setText(media.name);
                // The length is in milliseconds; a video row appends two spaces and the
                // local_video label, so a music row shows the time alone.
                String info = DateTimeUtils.stringForTimeSM(media.duration);
                ((TextView) holder.itemView.findViewById(R.id.tv_local_info))
                        .setText(media.video ? info + "  " + getString(R.string.local_video) : info);
                // The listener is set again on every bind, so a recycled row always acts on the
                // media it currently shows.
                holder.itemView.setOnClickListener(v -> onClickMedia(media));
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        };
        rvLocal.setAdapter(mAdapter);
        load();
        return mRoot;
    }

    private void onClickMedia(LocalMedia media) {
        // Without a listener a tap does nothing.
        if (mListener == null) {
            return;
        }
        if (media.video) {
            mListener.onVideo(media.path);
        } else {
            // The length is narrowed from long to int and passed twice, after a 0, with the row's
            // path and name.
            int duration = (int) media.duration;
            mListener.onMusic(new AudioMusicInfo(media.path, media.name, 0, duration, duration));
        }
    }

    private void load() {
        Context context = getContext();
        // When the fragment has no context nothing is queried, and the list and empty label stay
        // as they were.
        if (context == null) {
            return;
        }
        // The task holds only the application context, so the background query keeps no reference
        // to the fragment's context.
        Context app = context.getApplicationContext();
        // Filled only in onBackground and read in onEnd; the adapter never sees it until it is
        // copied into mList.
        ArrayList<LocalMedia> found = new ArrayList<>();
        ThreadPoolUtils.execute(new ThreadPoolUtils.ThreadPoolRunnable() {
            @Override
            public void onBackground() {
                // Music is queried before video; the sort after both merges them.
                query(app, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, false, found);
                query(app, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, found);
                // Descending DATE_MODIFIED: dates 300, 100 and 200 come out as 300, 200, 100.
                // Collections.sort is stable, so on equal dates a music stays ahead of a video.
                Collections.sort(found, (a, b) -> Long.compare(b.date, a.date));
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onEnd() {
                // onEnd updates nothing when there is no root view, because $ and the adapter
                // belong to it.
                if (mRoot == null) {
                    return;
                }
                mList.clear();
                mList.addAll(found);
                mAdapter.notifyDataSetChanged();
                // The empty label shows when both queries found nothing or were refused.
                $(R.id.tv_local_empty).setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private static void query(Context context, Uri table, boolean video, List<LocalMedia> found) {
        // The cursor is read by index, so this order (path, name, date, length) must match the
        // getString and getLong calls below.
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.Audio.AudioColumns.DURATION};
        // No selection and no sort order: every row of the table is read, and the cursor is closed
        // by try-with-resources.
        try (Cursor cursor = context.getContentResolver().query(table, columns, null, null, null)) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // A row without a file path is skipped, since the path is what a tap hands on.
                if (path == null) {
                    continue;
                }
                found.add(new LocalMedia(path, cursor.getString(1), cursor.getLong(2), cursor.getLong(3), video));
            }
        } catch (RuntimeException e) {
            // A store that refuses the query leaves that kind of media out.
        }
    }

    /** A music or video file of the device; its length in milliseconds. */
    private static final class LocalMedia {
        final String path;
        final String name;
        /**
         * The DATE_MODIFIED value, used only to order the list.
         */
        final long date;
        final long duration;
        final boolean video;

        LocalMedia(String path, String name, long date, long duration, boolean video) {
            this.path = path;
            this.name = name;
            this.date = date;
            this.duration = duration;
            this.video = video;
        }
    }

    /** Hears the picked local media. */
    public interface OnLocalListener {
        /** A music, whole. */
        void onMusic(AudioMusicInfo info);

        /** A video, whose sound is to be used. */
        void onVideo(String path);
    }
}

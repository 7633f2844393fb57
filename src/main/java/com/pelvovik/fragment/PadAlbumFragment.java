/*
 * Shows the device's photos and videos in a three-column grid and reports what the user does with
 * them to the host activity, which must implement IMediaSelector. loadMedia and MediaAdapter are
 * shared with PadCollageFragment: loadMedia reads MediaStore in a ThreadPoolUtils task and hands
 * over a date-sorted list, and MediaAdapter binds it with Glide and routes tap, "+" and long press
 * to the given callbacks. A touch listener copies every touch into mLastTouch, so a long press can
 * hand the host a MotionEvent and the item's screen position to start a drag. The copy is recycled
 * when replaced and when the view is destroyed.
 */
package com.pelvovik.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.base.lib.utils.ThreadPoolUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.pelvovik.R;
import com.pelvovik.base.BaseFragment;
import com.pelvovik.listener.IMediaSelector;
import com.pelvovik.model.ImageItem;
import com.pelvovik.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * The tablet editor's album (素材库), beside the preview when the editor opens without scenes: the
 * device's photos and videos from MediaStore, newest first. A tap previews the media in the editor,
 * "+" adds it to the edit (one after the other, as many as the user wants) and a long press drags it
 * onto the timeline. The editor hosting it is the {@link IMediaSelector}.
 */
public class PadAlbumFragment extends BaseFragment {
    private IMediaSelector mSelector;
    private MediaAdapter mAdapter;
    /** The last touch on the album, which a long press hands on to the drag. */
    private MotionEvent mLastTouch;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that is not an IMediaSelector fails here with a ClassCastException.
        mSelector = (IMediaSelector) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pad_album;
    }

    @Override
    public void initView(View rootView) {
        RecyclerView rvAlbum = $(R.id.rv_album);
        rvAlbum.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // A tap calls onAdd with true and "+" calls it with false; a long press goes to drag.
        mAdapter = new MediaAdapter(Glide.with(this), item -> mSelector.onAdd(item, true), this::add, this::drag);
        rvAlbum.setAdapter(mAdapter);
        rvAlbum.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Only records the event; returning false leaves scrolling, taps and long presses
                // to the RecyclerView.
                keepTouch(e);
                return false;
            }
        });
        loadMedia(getContext(), true, true, items -> {
            mAdapter.setList(items);
            $(R.id.tv_album_empty).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    private void keepTouch(MotionEvent event) {
        if (mLastTouch != null) {
            // MotionEvent.obtain makes a new event, so the previous copy is recycled before it is
            // replaced.
            mLastTouch.recycle();
        }
        mLastTouch = MotionEvent.obtain(event);
    }

    private void add(ImageItem item) {
        mSelector.onAdd(item, false);
        // The item is marked after onAdd so its row rebinds with "✓"; add is not guarded, so
        // another "+" tap adds it again.
        item.selected = true;
        mAdapter.notifyItemChanged(mAdapter.indexOf(item));
        mSelector.onRefreshCount();
    }

    private void drag(ImageItem item, View view) {
        // A long press with no touch recorded yet starts no drag.
        if (mLastTouch == null) {
            return;
        }
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);
        // The host gets its own copy, unaffected when the next touch recycles mLastTouch; pos
        // holds the item view's screen x and y.
        mSelector.onLongView(item, MotionEvent.obtain(mLastTouch), pos);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the last copy along with the view.
        if (mLastTouch != null) {
            mLastTouch.recycle();
            mLastTouch = null;
        }
    }

    /**
     * Reads the device's videos and/or photos from MediaStore in the background, newest first, and
     * hands them over on the main thread.
     */
    static void loadMedia(Context context, boolean videos, boolean images, Consumer<List<ImageItem>> result) {
        // With no context the result is never called.
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        // Filled in onBackground and handed as a whole to result in onEnd.
        ArrayList<ImageItem> items = new ArrayList<>();
        ThreadPoolUtils.execute(new ThreadPoolUtils.ThreadPoolRunnable() {
            @Override
            public void onBackground() {
                // Each row pairs an ImageItem with its date as a Long, so the sort needs no date
                // on ImageItem.
                ArrayList<Object[]> rows = new ArrayList<>();
                if (videos) {
                    query(app, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, rows);
                }
                if (images) {
                    query(app, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, rows);
                }
                // Newest first by DATE_MODIFIED; the sort is stable, so on equal dates videos stay
                // ahead of photos, as they are queried first.
                Collections.sort(rows, (a, b) -> Long.compare((Long) b[1], (Long) a[1]));
                for (Object[] row : rows) {
                    items.add((ImageItem) row[0]);
                }
            }

            @Override
            public void onEnd() {
                result.accept(items);
            }
        });
    }

    private static void query(Context context, Uri table, boolean video, List<Object[]> rows) {
        // Videos read a third column, their length; photos read only path and date.
        String[] columns = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_MODIFIED};
        // The MIME_TYPE LIKE filter keeps video/% rows in the video table and image/% rows in the
        // image table.
        try (Cursor cursor = context.getContentResolver().query(table, columns,
                MediaStore.MediaColumns.MIME_TYPE + " LIKE ?", new String[]{video ? "video/%" : "image/%"}, null)) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a file path are skipped, since the path is what Glide loads and the
                // item carries.
                if (path == null) {
                    continue;
                }
                // Photos get a length of 0.
                long duration = video ? cursor.getLong(2) : 0;
                rows.add(new Object[]{new ImageItem(new ImageItem.Image(path, video, duration)), cursor.getLong(1)});
            }
        } catch (RuntimeException e) {
            // A store that refuses the query leaves that kind of media out.
        }
    }

    /**
     * The media in a grid: each shows its picture and a video its length; a tap, the "+" (when
     * there is an add action) and a long press go to the given actions.
     */
    static class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.Holder> {
        private final RequestManager mGlide;
        private final Consumer<ImageItem> mOnClick;
        private final Consumer<ImageItem> mOnAdd;
        private final BiConsumer<ImageItem, View> mOnLongClick;
        /**
         * The grid's rows; setList replaces the contents without keeping the caller's list.
         */
        private final ArrayList<ImageItem> mList = new ArrayList<>();

        MediaAdapter(RequestManager glide, Consumer<ImageItem> onClick, Consumer<ImageItem> onAdd,
                     BiConsumer<ImageItem, View> onLongClick) {
            mGlide = glide;
            mOnClick = onClick;
            mOnAdd = onAdd;
            mOnLongClick = onLongClick;
        }

        @SuppressLint("NotifyDataSetChanged")
        void setList(List<ImageItem> list) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }

        int indexOf(ImageItem item) {
            // List.indexOf gives -1 for an item not in the list.
            return mList.indexOf(item);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_pad_album_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ImageItem item = mList.get(position);
            mGlide.load(item.image.getDataPath()).into(holder.ivMedia);
            // A photo sets null, clearing the length a recycled video row showed.
            holder.tvDuration.setText(item.image.isVideo() ? DateTimeUtils.stringForTimeSM(item.image.getDuration()) : null);
            holder.itemView.setOnClickListener(v -> mOnClick.accept(item));
            // Without an add action the "+" is hidden, as in PadCollageFragment.
            if (mOnAdd != null) {
                holder.tvAdd.setVisibility(View.VISIBLE);
                holder.tvAdd.setText(item.selected ? "✓" : "+");
                holder.tvAdd.setOnClickListener(v -> mOnAdd.accept(item));
            } else {
                holder.tvAdd.setVisibility(View.GONE);
            }
            if (mOnLongClick != null) {
                // Returning true consumes the long press, so no tap follows it.
                holder.itemView.setOnLongClickListener(v -> {
                    mOnLongClick.accept(item, v);
                    return true;
                });
            }
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ImageView ivMedia;
            final TextView tvDuration;
            final TextView tvAdd;

            Holder(@NonNull View itemView) {
                super(itemView);
                ivMedia = itemView.findViewById(R.id.iv_media);
                tvDuration = itemView.findViewById(R.id.tv_media_duration);
                tvAdd = itemView.findViewById(R.id.tv_media_add);
            }
        }
    }
}

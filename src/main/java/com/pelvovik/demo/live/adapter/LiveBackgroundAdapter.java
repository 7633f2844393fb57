/*
 * Keeps its own ordered list of chosen background media and binds each row of the inherited
 * MediaListAdapter holder with only a cover and a delete icon. Deletions, drag moves and taps
 * reach OnItemClickListener after the list has changed. Deletion is refused while the list is at
 * or below the minimum set by setMediaMinNum.
 */
package com.pelvovik.demo.live.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.models.MediaObject;
import com.bumptech.glide.RequestManager;
import com.pelvovik.adapter.MediaListAdapter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The media chosen as the live room's background, in order: each can be deleted (while more than
 * the least number remain) and dragged to another place.
 */
public class LiveBackgroundAdapter extends MediaListAdapter {
    private final RequestManager mGlide;
    private final ArrayList<MediaObject> mMediaList = new ArrayList<>();
    /**
     * Starts at 0, so until it is set every row can be deleted.
     */
    private int mMediaMinNum;
    private OnItemClickListener mListener;

    public LiveBackgroundAdapter(RequestManager glide) {
        mGlide = glide;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /** The least number of media kept; below it nothing can be deleted. */
    public void setMediaMinNum(int num) {
        mMediaMinNum = num;
        // Full refresh, because every row's delete icon depends on this number.
        notifyDataSetChanged();
    }

    public void add(MediaObject media) {
        mMediaList.add(media);
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<MediaObject> list) {
        mMediaList.addAll(list);
        notifyDataSetChanged();
    }

    public ArrayList<MediaObject> getMediaList() {
        return mMediaList;
    }

    /** Moves the media at from to to, as a drag does. */
    public void onItemMove(int from, int to) {
        if (from < 0 || to < 0 || from >= mMediaList.size() || to >= mMediaList.size()) {
            return;
        }
        // Adjacent swaps shift the items in between: moving 1 to 3 in [A, B, C, D] gives [A, C, B,
        // D], then [A, C, D, B], the single move that notifyItemMoved reports.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(mMediaList, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(mMediaList, i, i - 1);
            }
        }
        notifyItemMoved(from, to);
        if (mListener != null) {
            mListener.onMove();
        }
    }

    @Override
    public int getItemCount() {
        return mMediaList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MediaHolder holder, int position) {
        MediaObject media = mMediaList.get(position);
        mGlide.load(media.getMediaPath()).into(holder.ivCover);
        holder.tvDuration.setVisibility(View.GONE);
        holder.ivLock.setVisibility(View.GONE);
        holder.tvEdit.setVisibility(View.GONE);
        // With a minimum of 2, three items show the icon on every row and two items show it on
        // none.
        holder.ivDelete.setVisibility(mMediaList.size() > mMediaMinNum ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (mListener != null && index != RecyclerView.NO_POSITION) {
                mListener.onItemClick(index);
            }
        });
        holder.ivDelete.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            // The count is checked again at tap time because an earlier deletion may already have
            // reached the minimum.
            if (index == RecyclerView.NO_POSITION || mMediaList.size() <= mMediaMinNum) {
                return;
            }
            mMediaList.remove(index);
            // A full refresh, since reaching the minimum hides the icon on every other row; the
            // listener gets the index the media had.
            notifyDataSetChanged();
            if (mListener != null) {
                mListener.onDelete(index);
            }
        });
    }

    /** Taps, deletions and moves in the list. */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onDelete(int position);

        void onMove();
    }
}

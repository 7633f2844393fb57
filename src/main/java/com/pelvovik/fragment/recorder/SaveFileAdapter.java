/*
 * Shows the file paths saved while recording, using MediaListAdapter's holder with only the cover
 * and the delete button visible. Paths arrive through addAll. A delete tap removes the row here
 * first and then reports the position, so the listener's own list stays aligned only if it removes
 * that same index.
 */
package com.pelvovik.fragment.recorder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.pelvovik.adapter.MediaListAdapter;

import java.util.ArrayList;

/**
 * The photos and videos saved while recording, each shown by its picture with a delete button.
 */
public class SaveFileAdapter extends MediaListAdapter {
    private final RequestManager mGlide;
    /**
     * Paths in display order; a row's position is its index in this list.
     */
    private final ArrayList<String> mFiles = new ArrayList<>();
    private OnSaveListener mListener;

    public SaveFileAdapter(RequestManager glide) {
        mGlide = glide;
    }

    public void setSaveListener(OnSaveListener listener) {
        mListener = listener;
    }

    /** Adds the files after the ones listed. */
    public void addAll(ArrayList<String> files) {
        mFiles.addAll(files);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mFiles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MediaHolder holder, int position) {
        // Glide loads each path as the cover image. The duration, lock and edit views of the
        // shared layout are hidden, and delete is forced visible.
        mGlide.load(mFiles.get(position)).into(holder.ivCover);
        holder.tvDuration.setVisibility(View.GONE);
        holder.ivLock.setVisibility(View.GONE);
        holder.tvEdit.setVisibility(View.GONE);
        holder.ivDelete.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind time, because removals
            // shift rows without rebinding them. NO_POSITION during a pending layout ignores the
            // tap.
            int index = holder.getAdapterPosition();
            if (mListener != null && index != RecyclerView.NO_POSITION) {
                mListener.onClickItem(index);
            }
        });
        holder.ivDelete.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            // Removal happens before onDelete, so the listener sees the list already shortened:
            // deleting index 1 of [a, b, c] leaves [a, c] and reports 1.
            mFiles.remove(index);
            notifyItemRemoved(index);
            if (mListener != null) {
                mListener.onDelete(index);
            }
        });
    }

    /** Taps on a saved file and on its delete button (the file is already off the list). */
    public interface OnSaveListener {
        void onClickItem(int position);

        void onDelete(int position);
    }
}

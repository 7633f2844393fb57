/*
 * Base for the lists of media in a row. It inflates item_edit_media for every row and hands the
 * views to subclasses through MediaHolder, leaving the data, the count and the binding to them, so
 * each subclass decides which of the cover, length, lock, edit label and delete button a row
 * shows.
 */
package com.pelvovik.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovik.R;

/**
 * The lists of media in a row (a template's slots, the files saved while recording, a live
 * room's background): each item shown by its cover, its length, a lock, an edit label and a
 * delete button.
 */
public abstract class MediaListAdapter extends RecyclerView.Adapter<MediaListAdapter.MediaHolder> {

    @NonNull
    @Override
    public MediaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new MediaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_media, parent, false));
    }

    /** The views of a media item; the lists of media share them. */
    public static class MediaHolder extends RecyclerView.ViewHolder {
        public final ImageView ivCover;
        public final TextView tvDuration;
        public final ImageView ivLock;
        public final TextView tvEdit;
        public final ImageView ivDelete;

        /**
         * The views are looked up once per holder so binds do not search the tree; a layout
         * without one of these ids leaves that field null.
         */
        public MediaHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            ivLock = itemView.findViewById(R.id.iv_lock);
            tvEdit = itemView.findViewById(R.id.tv_edit);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }

    /** What the list asks of the editor that shows it. */
    public interface IAdapterListener {
        /** A time in milliseconds as the editor shows it. */
        String getTime(int time);
    }
}

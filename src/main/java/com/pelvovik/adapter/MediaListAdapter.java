package com.pelvovik.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.models.MediaObject;
import com.bumptech.glide.RequestManager;
import com.pelvovik.R;
import com.pelvovik.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The media of an edit in a row, each shown by its cover and its length as the editor (the
 * listener) writes times.
 */
public class MediaListAdapter extends RecyclerView.Adapter<MediaListAdapter.MediaHolder> {
    private final RequestManager mGlide;
    private final IAdapterListener mListener;
    private final ArrayList<MediaObject> mList = new ArrayList<>();

    public MediaListAdapter(RequestManager glide, IAdapterListener listener) {
        mGlide = glide;
        mListener = listener;
    }

    public void setList(List<MediaObject> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public MediaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MediaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_media, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MediaHolder holder, int position) {
        MediaObject media = mList.get(position);
        mGlide.load(media.getMediaPath()).into(holder.ivCover);
        holder.tvDuration.setText(mListener.getTime(Utils.s2ms(media.getDuration())));
        holder.ivLock.setVisibility(View.GONE);
        holder.tvEdit.setVisibility(View.GONE);
        holder.ivDelete.setVisibility(View.GONE);
    }

    /** The views of a media item; the lists of media share them. */
    public static class MediaHolder extends RecyclerView.ViewHolder {
        public final ImageView ivCover;
        public final TextView tvDuration;
        public final ImageView ivLock;
        public final TextView tvEdit;
        public final ImageView ivDelete;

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

/*
 * Shows the drafts queued for backup as rows of cover, name and status text, all read from the
 * DraftUpload list that addAllData fills. Removal is the only change made from inside. A row's
 * delete icon drops the draft from the list, tells the RecyclerView which row went, then calls the
 * OnChangeListener. Drafts in the uploading state can't be removed; this is checked when the icon
 * is shown and again when it is tapped.
 */
package com.pelvovik.demo.draft;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.pelvovik.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The drafts to back up, each with its cover, name and backup state. A draft that is not being
 * backed up can be taken off the list.
 */
public class UploadAdapter extends RecyclerView.Adapter<UploadAdapter.UploadHolder> {
    /**
     * Status value of a draft being uploaded; it hides and blocks the delete icon. Status values
     * also index the draft_upload_statue string array.
     */
    private static final int STATUE_UPLOADING = 1;

    private final Context mContext;
    private final RequestManager mGlide;
    /**
     * Owned by the adapter: addAllData copies the caller's items in, while getInfoList hands out
     * this same list rather than a copy.
     */
    private final ArrayList<DraftUpload> mList = new ArrayList<>();
    private OnChangeListener mListener;

    public UploadAdapter(Context context, RequestManager glide) {
        mContext = context;
        mGlide = glide;
    }

    /** Hears when a draft is taken off the list. */
    public void setListener(OnChangeListener listener) {
        mListener = listener;
    }

    public void addAllData(ArrayList<DraftUpload> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<DraftUpload> getInfoList() {
        return mList;
    }

    public DraftUpload getItem(int position) {
        // Out-of-range positions, including NO_POSITION, give null instead of throwing.
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public UploadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UploadHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_draft_upload, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UploadHolder holder, int position) {
        DraftUpload upload = mList.get(position);
        holder.tvName.setText(upload.getInfo().getName());
        mGlide.load(upload.getInfo().getCover()).into(holder.ivCover);
        // The status number indexes the string array directly, so it must lie within the array's
        // bounds.
        String statue = mContext.getResources().getStringArray(R.array.draft_upload_statue)[upload.getStatue()];
        if (upload.isFail() && !TextUtils.isEmpty(upload.getMsg())) {
            statue = statue + " " + upload.getMsg();
        }
        holder.tvStatue.setText(statue);
        holder.ivDelete.setVisibility(upload.getStatue() == STATUE_UPLOADING ? View.GONE : View.VISIBLE);
        holder.ivDelete.setOnClickListener(v -> {
            // The position is read at tap time because earlier removals shift rows. The status is
            // read again because it may have turned to uploading since this row was bound.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION || mList.get(index).getStatue() == STATUE_UPLOADING) {
                return;
            }
            mList.remove(index);
            // Only this row is reported removed, so the others just shift up; the listener hears
            // after the draft is already gone from the list.
            notifyItemRemoved(index);
            if (mListener != null) {
                mListener.onChange();
            }
        });
    }

    static class UploadHolder extends RecyclerView.ViewHolder {
        final ImageView ivCover;
        final TextView tvName;
        final TextView tvStatue;
        final ImageView ivDelete;

        UploadHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvName = itemView.findViewById(R.id.tv_name);
            tvStatue = itemView.findViewById(R.id.tv_statue);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }

    /** The list changed by the user's hand. */
    public interface OnChangeListener {
        void onChange();
    }
}

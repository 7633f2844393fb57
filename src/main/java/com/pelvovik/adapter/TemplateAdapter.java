/*
 * Binds templates into a paged grid whose list and footer are kept by BasePageAdapter; this class
 * only makes and fills the item holders. Each bind sets the name and delete-button visibility from
 * the two mode flags, sizes the cover to the template's aspect ratio once the view is laid out,
 * loads the cover and wires clicks to the listener. Changing either flag redraws every item,
 * because the flags are read only at bind time.
 */
package com.pelvovik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.pelvovik.R;
import com.pelvovik.model.template.TemplateShowInfo;
import com.pelvovik.utils.glide.GlideUtils;

import java.util.List;

/**
 * The template grid: each template's cover (at its own aspect ratio) and name. In edit mode each
 * item shows a delete button.
 */
public class TemplateAdapter extends BasePageAdapter<TemplateShowInfo> {
    private final RequestManager mGlide;
    private boolean mEdit;
    private boolean mHideName;
    private OnItemClickListener mListener;

    public TemplateAdapter(Context context, RequestManager glide) {
        mGlide = glide;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /** A list loaded at once, without a footer. */
    public void setList(List<TemplateShowInfo> list) {
        setList(list, null);
    }

    /** Whether the delete buttons show. */
    public void setEdit(boolean edit) {
        mEdit = edit;
        notifyDataSetChanged();
    }

    public void setHideName(boolean hideName) {
        mHideName = hideName;
        notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent) {
        return new TemplateHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_edit_template, parent, false));
    }

    @Override
    protected void onBindItemHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TemplateHolder holder = (TemplateHolder) viewHolder;
        TemplateShowInfo info = mList.get(position);
        holder.tvName.setText(info.getName());
        holder.tvName.setVisibility(mHideName ? View.GONE : View.VISIBLE);
        holder.ivDelete.setVisibility(mEdit ? View.VISIBLE : View.GONE);
        // The cover's width is known only after layout, so the height is set in a posted runnable.
        // A zero width, or a template without sizes, keeps the layout's own height.
        holder.ivCover.post(() -> {
            int width = holder.ivCover.getWidth();
            if (width > 0 && info.getWidth() > 0 && info.getHeight() > 0) {
                ViewGroup.LayoutParams params = holder.ivCover.getLayoutParams();
                // The height follows the template's ratio. A 300 px wide cover of a 720×1280
                // template gets 300 × 1280 / 720 = 533 px with integer division.
                params.height = width * info.getHeight() / info.getWidth();
                holder.ivCover.setLayoutParams(params);
            }
        });
        GlideUtils.setCover(mGlide, holder.ivCover, info.getCover(), 0);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time instead of being captured at bind, since rows can
            // move after binding. NO_POSITION or an index past the end of the list is ignored.
            int index = holder.getAdapterPosition();
            if (mListener != null && index != RecyclerView.NO_POSITION && index < mList.size()) {
                mListener.onItemClick(index, mList.get(index));
            }
        });
        holder.ivDelete.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            // Only the position is passed, so the listener has to look the template up itself.
            if (mListener != null && index != RecyclerView.NO_POSITION) {
                mListener.onDelete(index);
            }
        });
    }

    /**
     * Holds the three views, found once for each inflated item_edit_template layout.
     */
    private static class TemplateHolder extends RecyclerView.ViewHolder {
        final ImageView ivCover;
        final TextView tvName;
        final ImageView ivDelete;

        TemplateHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvName = itemView.findViewById(R.id.tv_name);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }

    /** Clicks on a template and on its delete button. */
    public interface OnItemClickListener {
        void onItemClick(int position, TemplateShowInfo info);

        void onDelete(int position);
    }
}

/*
 * Keeps its own category list and checked position, bound into BaseRVAdapter.ItemHolder views, and
 * reports each click with the position and the category's id. When mNone is set, row 0 is drawn as
 * an icon whose drawable id is read from its name while mSelectNone is true and from its type
 * otherwise; a click on it is reported but never changes the check. The display flags are read on
 * each bind, so their setters redraw either everything or the affected row.
 */
package com.pelvovik.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.pelvovik.R;
import com.pelvovik.listener.OnItemClickListener;
import com.pelvovik.model.ISortApi;
import com.pelvovik.utils.glide.GlideUtils;

import java.util.ArrayList;

/**
 * The category strip above a resource pager. The checked category is the page on screen and a
 * click reports the category's id. With a "none" entry first (its name and type hold the
 * drawable ids shown when "none" is selected and when it is not), a click on it leaves the
 * checked category as it is.
 */
public class SortAdapter extends RecyclerView.Adapter<BaseRVAdapter.ItemHolder> {
    private final RequestManager mGlide;
    private final ArrayList<ISortApi> mList = new ArrayList<>();
    /**
     * -1 means no category is checked; addAll and setChecked store any value, and get guards
     * against values out of range.
     */
    private int mLastCheck = -1;
    private boolean mNone;
    private boolean mSelectNone;
    private boolean mPoint;
    private boolean mIsSub;
    /**
     * Receives the clicked position and the category's id.
     */
    private OnItemClickListener<? super String> mOnItemClickListener;

    public SortAdapter(RequestManager glide) {
        mGlide = glide;
    }

    public SortAdapter(Context context, RequestManager glide) {
        this(glide);
    }

    public void setOnItemClickListener(OnItemClickListener<? super String> listener) {
        mOnItemClickListener = listener;
    }

    public void addAll(ArrayList<ISortApi> list, int checked) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        // checked is stored as given; a value out of range leaves no row marked.
        mLastCheck = checked;
        notifyDataSetChanged();
    }

    /** Whether the first entry is "none". */
    public void setNone(boolean none) {
        mNone = none;
        notifyDataSetChanged();
    }

    /** Whether the "none" entry shows as selected. */
    public void setSelectNone(boolean selectNone) {
        mSelectNone = selectNone;
        // Only row 0 changes, and only when it is the "none" entry.
        if (mNone && !mList.isEmpty()) {
            notifyItemChanged(0);
        }
    }

    /** Marks the checked category with a point under its name. */
    public void setPoint() {
        mPoint = true;
        notifyDataSetChanged();
    }

    /** Whether the strip is a second-level one, in smaller type. */
    public void setIsSub(boolean isSub) {
        mIsSub = isSub;
        notifyDataSetChanged();
    }

    public void setChecked(int position) {
        int last = mLastCheck;
        mLastCheck = position;
        // Both the old and the new row are redrawn so the old one loses its mark, and values out
        // of range such as -1 are skipped; for example, moving from 2 to 5 redraws rows 2 and 5.
        if (last >= 0 && last < mList.size()) {
            notifyItemChanged(last);
        }
        if (position >= 0 && position < mList.size()) {
            notifyItemChanged(position);
        }
    }

    public void setLastCheck(int position) {
        setChecked(position);
    }

    /** Checks the category with the given id; none is checked when it is not listed. */
    public void setCurrent(String id) {
        // Stays -1 when the id is empty or not found, which clears the check.
        int position = -1;
        if (!TextUtils.isEmpty(id)) {
            for (int i = 0; i < mList.size(); i++) {
                // The comparison is id.equals of the entry's id, so an entry with a null id never
                // matches.
                if (id.equals(mList.get(i).getId())) {
                    position = i;
                    break;
                }
            }
        }
        setChecked(position);
    }

    public int getChecked() {
        return mLastCheck;
    }

    /** Id of the checked category, or null. */
    public String getCurrent() {
        ISortApi item = getItem();
        return item == null ? null : item.getId();
    }

    /** The checked category, or null. */
    public ISortApi getItem() {
        return get(mLastCheck);
    }

    public ISortApi get(int position) {
        // Null outside 0 to size-1, which covers an mLastCheck of -1.
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public BaseRVAdapter.ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_sort, parent, false);
        return new BaseRVAdapter.ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRVAdapter.ItemHolder holder, int position) {
        ISortApi item = mList.get(position);
        // The "none" row shows an icon instead of a name and never shows the point.
        if (mNone && position == 0) {
            holder.tvName.setVisibility(View.GONE);
            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.vCheck.setVisibility(View.INVISIBLE);
            // The name holds the drawable id shown when "none" is selected, and the type holds the
            // one shown when it is not.
            String icon = mSelectNone ? item.getName() : item.getType();
            // Only digit strings are parsed as drawable ids; for anything else no image is loaded.
            if (!TextUtils.isEmpty(icon) && TextUtils.isDigitsOnly(icon)) {
                GlideUtils.setCover(mGlide, holder.ivIcon, Integer.parseInt(icon));
            }
        } else {
            boolean checked = position == mLastCheck;
            holder.ivIcon.setVisibility(View.GONE);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(item.getName());
            holder.tvName.setSelected(checked);
            // The size is set on every bind, in pixels from a dimension, so setIsSub also resizes
            // rows that are recycled.
            holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.itemView.getResources()
                    .getDimension(mIsSub ? R.dimen.adapter_sort_sub_text : R.dimen.adapter_sort_text));
            // The point shows only after setPoint has been called, and only on the checked row.
            holder.vCheck.setVisibility(mPoint && checked ? View.VISIBLE : View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            // A tap on "none" is still reported but leaves the check as it is, so the page on
            // screen does not change.
            if (!(mNone && index == 0)) {
                setChecked(index);
            }
            if (mOnItemClickListener != null) {
                // Reports the id of the entry at tap time, including the "none" entry's own id.
                mOnItemClickListener.onItemClick(index, mList.get(index).getId());
            }
        });
    }
}

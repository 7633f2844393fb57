/*
 * Shows a paged list as its items followed by one footer row whose text and spinner follow the
 * loading state. Subclasses create and bind the item rows. The view type is chosen by position
 * alone, so any position at or past the item count is the footer. Callers load the first page with
 * setList, append later pages with addList and switch the state with setLoadingStatue, and each of
 * these redraws the whole list.
 */
package com.pelvovik.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelvovik.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the lists loaded a page at a time: the items and, after them, a footer that tells
 * whether more can be loaded, is loading or there is no more. Without a loading state (a list
 * loaded at once) there is no footer.
 */
public abstract class BasePageAdapter<E> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOT = 1;

    protected final ArrayList<E> mList = new ArrayList<>();
    /**
     * Null means there is no footer row; whenever it is set, getItemCount counts one extra row.
     */
    private FootLoading mLoading;

    /** State of the footer. */
    public enum FootLoading {
        /** More pages can be loaded. */
        LOADING,
        /** The next page is loading. */
        LOADING_ING,
        /** Every page is loaded. */
        LOADING_NO
    }

    public void setLoadingStatue(FootLoading loading) {
        mLoading = loading;
        notifyDataSetChanged();
    }

    /** Replaces the items with the first page. */
    public void setList(List<? extends E> list, FootLoading loading) {
        mList.clear();
        if (list != null) {
            // A null page leaves the list empty but still sets the state.
            mList.addAll(list);
        }
        mLoading = loading;
        notifyDataSetChanged();
    }

    /** Appends the next page. */
    public void addList(List<? extends E> list, FootLoading loading) {
        if (list != null) {
            // Appends in place, so the items already shown keep their positions and only the
            // footer moves to the end.
            mList.addAll(list);
        }
        mLoading = loading;
        notifyDataSetChanged();
    }

    public List<E> getList() {
        return mList;
    }

    @Override
    public int getItemCount() {
        // For example, 20 items with a state give 21 rows, the last being the footer; with a null
        // state they give 20.
        return mList.size() + (mLoading != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With 20 items, positions 0 to 19 are items and 20 is the footer.
        return position < mList.size() ? TYPE_ITEM : TYPE_FOOT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOT) {
            return new FootHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_edit_page_foot, parent, false));
        }
        return onCreateItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FootHolder) {
            FootHolder foot = (FootHolder) holder;
            ViewGroup.LayoutParams params = foot.itemView.getLayoutParams();
            // In a staggered grid the footer spans every column so it sits alone below the items;
            // other layout managers need nothing here.
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
            // The spinner shows only while a page is loading.
            foot.pbLoading.setVisibility(mLoading == FootLoading.LOADING_ING ? View.VISIBLE : View.GONE);
            if (mLoading == FootLoading.LOADING_ING) {
                foot.tvLoading.setText(R.string.adapter_loading_ing);
            } else if (mLoading == FootLoading.LOADING) {
                foot.tvLoading.setText(R.string.adapter_loading_more);
            } else {
                foot.tvLoading.setText(R.string.adapter_loading_no);
            }
        } else {
            onBindItemHolder(holder, position);
        }
    }

    /**
     * Creates the row for a real item; it is never asked for the footer type.
     */
    protected abstract RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent);

    /**
     * The position is always below the item count, so it indexes mList directly.
     */
    protected abstract void onBindItemHolder(RecyclerView.ViewHolder holder, int position);

    private static class FootHolder extends RecyclerView.ViewHolder {
        final ProgressBar pbLoading;
        final TextView tvLoading;

        FootHolder(View itemView) {
            super(itemView);
            pbLoading = itemView.findViewById(R.id.pb_loading);
            tvLoading = itemView.findViewById(R.id.tv_loading);
        }
    }
}

/*
 * Lets a RecyclerView reorder its items by long-press dragging, along the list's axis only, with
 * no swiping. ItemTouchHelper asks getMovementFlags whether a held item may move, then calls
 * onMove each time the item passes over another, and onMove hands both positions to the adapter's
 * onItemMove. With firstFixed, the first item can neither be picked up nor displaced.
 */
package com.pelvovik.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovik.demo.live.adapter.LiveBackgroundAdapter;

/**
 * Drag to reorder the items of a media list: a long press picks an item up, and the adapter moves
 * its media along as it is dragged over the others.
 */
public class RecycItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final LiveBackgroundAdapter mAdapter;
    private final boolean mFirstFixed;
    private final boolean mVertical;

    /**
     * @param firstFixed the first item stays first
     * @param vertical   the list runs down (otherwise across)
     */
    public RecycItemTouchHelperCallback(LiveBackgroundAdapter adapter, boolean firstFixed, boolean vertical) {
        mAdapter = adapter;
        mFirstFixed = firstFixed;
        mVertical = vertical;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Zero flags mean the first item can't be dragged at all.
        if (mFirstFixed && viewHolder.getAdapterPosition() == 0) {
            return 0;
        }
        int dragFlags = mVertical ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Swipe flags are zero, so onSwiped is never called.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int to = target.getAdapterPosition();
        // Returning false leaves the dragged item where it is, so nothing is moved into the first
        // place.
        if (mFirstFixed && to == 0) {
            return false;
        }
        mAdapter.onItemMove(viewHolder.getAdapterPosition(), to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}

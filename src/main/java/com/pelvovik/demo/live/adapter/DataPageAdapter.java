/*
 * Feeds a ViewPager2 one MediaItemFragment per category, each built from the shared data address
 * and its ISortApi, and wires every page to the same selection listener. It keeps the fragments it
 * creates, keyed by page index, so the host can scroll a page's list or detach every listener
 * later.
 */
package com.pelvovik.demo.live.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelvovik.demo.live.fragment.MediaItemFragment;
import com.pelvovik.model.ISortApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The pages of the live room's media picker: one {@link MediaItemFragment} per category, all
 * reporting to one listener.
 */
public class DataPageAdapter extends FragmentStateAdapter {
    private final ArrayList<ISortApi> mSortList = new ArrayList<>();
    private final String mDataUrl;
    private final MediaItemFragment.OnSelectionListener mListener;
    private final Map<Integer, MediaItemFragment> mFragments = new HashMap<>();

    public DataPageAdapter(FragmentActivity activity, ArrayList<ISortApi> sortList, String dataUrl,
                           MediaItemFragment.OnSelectionListener listener) {
        super(activity);
        // The categories are copied, so later changes to the caller's list don't alter the page
        // count; a null list gives zero pages.
        if (sortList != null) {
            mSortList.addAll(sortList);
        }
        mDataUrl = dataUrl;
        mListener = listener;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        MediaItemFragment fragment = MediaItemFragment.newInstance(mDataUrl, mSortList.get(position));
        fragment.setListener(mListener);
        // Only pages this adapter has created are in the map; scroll calls for any other page do
        // nothing.
        mFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return mSortList.size();
    }

    /** The page on screen changes from lastPage to page; the page left goes back to its start. */
    public void setChecked(int lastPage, int page) {
        // Staying on the same page keeps its scroll. Moving, say, from page 2 to page 3 sends page
        // 2's list back to its first item.
        if (lastPage != page) {
            scrollToPosition(lastPage, 0);
        }
    }

    public void scrollToPosition(int page, int position) {
        MediaItemFragment fragment = mFragments.get(page);
        if (fragment != null) {
            fragment.scrollToPosition(position);
        }
    }

    public void scrollToPositionBegin(int page) {
        scrollToPosition(page, 0);
    }

    public void scrollToPositionLast(int page) {
        MediaItemFragment fragment = mFragments.get(page);
        if (fragment != null) {
            fragment.scrollToPositionLast();
        }
    }

    /** Lets go of the pages; a new adapter takes over. */
    public void recycler() {
        // Clearing the listeners stops the old pages from reporting selections after the adapter
        // is replaced.
        for (MediaItemFragment fragment : mFragments.values()) {
            fragment.setListener(null);
        }
        mFragments.clear();
    }
}

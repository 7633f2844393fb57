/*
 * Feeds a ViewPager2 with one DataSelectionFragment per category in mSortList, each built from its
 * own copy of the shared config with its category and page index. Created fragments are kept by
 * page index, and the check, scroll, lookup and download calls are forwarded to the fragment of
 * the given page. A page whose fragment is not kept answers -1, null or 0 and ignores the call.
 * The video set by setVideo is passed to fragments already made and to later ones, and recycler
 * detaches the listener from all of them.
 */
package com.pelvovik.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.pelvovik.fragment.edit.DataSelectionFragment;
import com.pelvovik.model.CategoryConfig;
import com.pelvovik.model.ISortApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The pages of a resource panel: one {@link DataSelectionFragment} per category, all reporting to
 * one listener. Pages are addressed by their index; an item of a page by its position.
 */
public class EditDataPageAdapter extends FragmentStateAdapter {
    /**
     * Copied from the caller's list, so adding to or removing from that list afterwards does not
     * change the pages.
     */
    private final ArrayList<ISortApi> mSortList = new ArrayList<>();
    private final CategoryConfig mConfig;
    private final DataSelectionFragment.OnSelectionListener mListener;
    /**
     * Filled only by createFragment; a page recreated under the same index replaces the older
     * entry.
     */
    private final Map<Integer, DataSelectionFragment> mFragments = new HashMap<>();
    private VirtualVideoView mVirtualVideoView;
    private VirtualVideo mVirtualVideo;

    public EditDataPageAdapter(Fragment fragment, ArrayList<ISortApi> sortList, String dataUrl, String type,
                               DataSelectionFragment.OnSelectionListener listener) {
        // Defaults to a sideways grid with one row.
        this(fragment, sortList, dataUrl, type, true, 1, listener);
    }

    /**
     * @param isHorizontal whether a page's grid scrolls sideways
     * @param spanCount    rows (sideways) or columns of a page's grid
     */
    public EditDataPageAdapter(Fragment fragment, ArrayList<ISortApi> sortList, String dataUrl, String type,
                               boolean isHorizontal, int spanCount, DataSelectionFragment.OnSelectionListener listener) {
        // The built config leaves typeUrl and isNone unset.
        this(fragment, sortList, config(dataUrl, type, isHorizontal, spanCount), listener);
    }

    /**
     * @param config how every page loads and lays out its items; its category and index are set per
     *               page
     */
    public EditDataPageAdapter(Fragment fragment, ArrayList<ISortApi> sortList, CategoryConfig config,
                               DataSelectionFragment.OnSelectionListener listener) {
        super(fragment);
        if (sortList != null) {
            mSortList.addAll(sortList);
        }
        mConfig = config;
        mListener = listener;
    }

    private static CategoryConfig config(String dataUrl, String type, boolean isHorizontal, int spanCount) {
        CategoryConfig config = new CategoryConfig();
        config.dataUrl = dataUrl;
        config.type = type;
        config.isHorizontal = isHorizontal;
        config.spanCount = spanCount;
        return config;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        CategoryConfig config = new CategoryConfig();
        // Copied field by field so each page gets its own config object and the shared one is
        // never changed.
        config.typeUrl = mConfig.typeUrl;
        config.dataUrl = mConfig.dataUrl;
        config.type = mConfig.type;
        config.isHorizontal = mConfig.isHorizontal;
        config.spanCount = mConfig.spanCount;
        config.isNone = mConfig.isNone;
        // ViewPager2 asks only for positions below getItemCount, so the index is always in range.
        config.sortApi = mSortList.get(position);
        config.currentIndex = position;
        DataSelectionFragment fragment = DataSelectionFragment.newInstance(config);
        fragment.setListener(mListener);
        // The video is handed on only after one has been set; a page made before setVideo receives
        // it from the loop in setVideo.
        if (mVirtualVideoView != null || mVirtualVideo != null) {
            fragment.setVideo(mVirtualVideoView, mVirtualVideo);
        }
        mFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return mSortList.size();
    }

    /** The player and the edit that effect pages preview with. */
    public EditDataPageAdapter setVideo(VirtualVideoView virtualVideoView, VirtualVideo video) {
        mVirtualVideoView = virtualVideoView;
        mVirtualVideo = video;
        for (DataSelectionFragment fragment : mFragments.values()) {
            fragment.setVideo(virtualVideoView, video);
        }
        return this;
    }

    /**
     * The page on screen changes from lastPage to page; the page left goes back to its start.
     */
    public void setChecked(int lastPage, int page) {
        if (lastPage != page) {
            // Only the page being left is scrolled back to its first item; passing the same page
            // twice changes nothing.
            scrollToPosition(lastPage, 0);
        }
    }

    /**
     * Checks the item at position on the page of the category sortId and clears the check on every
     * other page.
     *
     * @return the index of that category's page, or -1
     */
    public int setPosition(String sortId, int position) {
        // Every kept fragment receives the sort id and position and updates the check on its own
        // page; a null or unknown sortId still reaches them and then returns -1.
        for (DataSelectionFragment fragment : mFragments.values()) {
            fragment.setCheckItem(sortId, position);
        }
        for (int i = 0; i < mSortList.size(); i++) {
            // Ids are compared in list order, so with duplicate ids the first page wins.
            if (sortId != null && sortId.equals(mSortList.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Checks the item with the given resource id on a page.
     *
     * @return its position on the page, or -1
     */
    public int setPosition(int page, String resourceId) {
        DataSelectionFragment fragment = mFragments.get(page);
        if (fragment == null) {
            return -1;
        }
        fragment.setCheckItem(resourceId);
        // The position is looked up after checking; it is -1 when the page holds no such id.
        return fragment.getPosition(resourceId);
    }

    /** Position of the item with the given resource id on a page, or -1. */
    public int getPosition(int page, String resourceId) {
        DataSelectionFragment fragment = mFragments.get(page);
        return fragment == null ? -1 : fragment.getPosition(resourceId);
    }

    /** The item at position on a page (it becomes the checked one), or null. */
    public Object getObject(int page, int position) {
        DataSelectionFragment fragment = mFragments.get(page);
        return fragment == null ? null : fragment.getCurrent(position);
    }

    /** How many items a page has. */
    public int getNum(int page) {
        DataSelectionFragment fragment = mFragments.get(page);
        return fragment == null ? 0 : fragment.getNum();
    }

    /** Downloads the file of the item at position on a page. */
    public void onDown(int page, int position) {
        DataSelectionFragment fragment = mFragments.get(page);
        if (fragment != null) {
            fragment.onDown(position);
        }
    }

    public void scrollToPosition(int page, int position) {
        DataSelectionFragment fragment = mFragments.get(page);
        if (fragment != null) {
            fragment.scrollToPosition(position);
        }
    }

    public void scrollToPositionBegin(int page) {
        scrollToPosition(page, 0);
    }

    public void scrollToPositionLast(int page) {
        DataSelectionFragment fragment = mFragments.get(page);
        if (fragment != null) {
            fragment.scrollToPositionLast();
        }
    }

    /** Lets go of the pages; a new adapter takes over. */
    public void recycler() {
        for (DataSelectionFragment fragment : mFragments.values()) {
            // The listener is cleared before the map is emptied, so a fragment that lives on can
            // no longer report to it.
            fragment.setListener(null);
        }
        mFragments.clear();
    }
}

/*
 * Loads a list of material categories from the type URL through SortModelEx and shows them as a
 * horizontal tab strip over a ViewPager2 with one page per category. Tab taps and page swipes both
 * write mCurFragmentItem, which keeps the strip, the pager and the page adapter on the same
 * category. Choosing an item on a page converts its URL to a material path and passes it to
 * OnMaterialLibraryListener. The loading view covers the content until the shown page reports
 * data, and shows errors with a reload that repeats the category request. Both URLs must arrive in
 * the arguments, read in onAttach, or an error is shown and nothing is fetched.
 */
package com.pelvovik.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.adapter.EditDataPageAdapter;
import com.pelvovik.adapter.SortAdapter;
import com.pelvovik.base.BaseFragment;
import com.pelvovik.fragment.edit.DataSelectionFragment;
import com.pelvovik.listener.OnItemClickListener;
import com.pelvovik.manager.layoutmanager.WrapContentLinearLayoutManager;
import com.pelvovik.model.ISortApi;
import com.pelvovik.model.MaterialLibrary;
import com.pelvovik.model.SortModelEx;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.ui.loading.CustomLoadingView;
import com.pelvovik.utils.PathUtils;

import java.util.ArrayList;

/**
 * 素材库
 */
public class MaterialLibraryFragment extends BaseFragment {
    /**
     * Argument keys written by newInstance and read in onAttach.
     */
    public static final String PARAM_DATA = "data_url";
    public static final String PARAM_TYPE = "type_url";

    private String mDataUrl;
    private String mTypeUrl;
    private SortAdapter mSortAdapter;
    private EditDataPageAdapter mPageAdapter;
    private SortModelEx mModel;
    private ViewPager2 mViewPager;
    /**
     * Index of the category page on screen, shared by the tab click handler, the page callback and
     * item lookup.
     */
    private int mCurFragmentItem = 0;
    private RecyclerView mRvSort;
    private CustomLoadingView mLoadingView;

    private final ArrayList<ISortApi> mISortList = new ArrayList<>();

    private OnMaterialLibraryListener mLibraryListener;

    public static MaterialLibraryFragment newInstance(String data, String type) {
        MaterialLibraryFragment fragment = new MaterialLibraryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_DATA, data);
        bundle.putString(PARAM_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        mLoadingView = $(R.id.loading);
        mLoadingView.setHideCancel(true);
        mLoadingView.setListener(new CustomLoadingView.OnCustomLoadingListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public boolean reloadLoading() {
                if (mModel != null) {
                    mModel.getApiSort();
                    return true;
                }
                return false;
            }
        });
        mViewPager = $(R.id.viewpager);
        // The tab strip is set up before init because the category callback fills mSortAdapter.
        initSort();
        init();
    }

    private void init() {
        // If either URL is empty an error is shown and no model is created, so later reloads also
        // do nothing.
        if (TextUtils.isEmpty(mTypeUrl) || TextUtils.isEmpty(mDataUrl)) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.loadError(getString(R.string.url_null), false);
            return;
        }
        mModel = new SortModelEx(getContext(), mTypeUrl, mDataUrl, "cloud_video", new SortModel.SortCallBack() {
            @Override
            public void onSort(ArrayList<ISortApi> list) {
                // Cleared first so a reload replaces the categories instead of appending to them.
                mISortList.clear();
                if (list != null && list.size() > 0)
                    mISortList.addAll(list);
                // An empty or null reply is reported through onFailed with the no-data message.
                if (mISortList.size() > 0) {
                    mSortAdapter.addAll(mISortList, 0);
                    initPager();
                } else
                    onFailed(getString(R.string.data_null));
            }

            @Override
            public void onFailed(String msg) {
                mLoadingView.setVisibility(View.VISIBLE);
                mLoadingView.loadError(msg);
            }
        });
        mModel.getApiSort();
    }

    private void initPager() {
        // With one category or fewer the tab strip is hidden.
        mRvSort.setVisibility(mISortList.size() <= 1 ? View.GONE : View.VISIBLE);
        // A previous page adapter, left from an earlier load, is recycled before being replaced.
        if (mPageAdapter != null)
            mPageAdapter.recycler();
        if (mCurFragmentItem < 0)
            mCurFragmentItem = 0;
        // The pages are built only while the fragment is attached to an activity.
        if (getActivity() != null) {
            mPageAdapter = new EditDataPageAdapter(this, mISortList, mDataUrl, "cloud_video",
                    false, 3, new DataSelectionFragment.OnSelectionListener() {
                @Override
                public void onItemClick(int position, Object data, ISortApi api) {
                    // The item is looked up in the current page by position and cast to
                    // MaterialLibrary; the data argument is not used.
                    MaterialLibrary info = (MaterialLibrary) mPageAdapter.getObject(mCurFragmentItem, position);
                    if (mLibraryListener != null)
                        mLibraryListener.onAddMedia(PathUtils.getMaterialPath(info.getUrl()));
                }

                @Override
                public void onData(int position, ArrayList list) {
                    // Replies for pages other than the shown one leave the loading view visible.
                    if (position == mCurFragmentItem)
                        mLoadingView.setVisibility(View.GONE);
                }
            });
            mViewPager.setAdapter(mPageAdapter);
            // Restores the last shown category without a page animation.
            mViewPager.setCurrentItem(mCurFragmentItem, false);
            mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    // A swipe moves the tab highlight and scrolls the strip so the selected tab is
                    // visible.
                    mCurFragmentItem = position;
                    mSortAdapter.setCurrent(mISortList.get(position).getId());
                    mRvSort.scrollToPosition(position);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    private void initSort() {
        mRvSort = $(R.id.rv_data);
        mRvSort.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mSortAdapter = new SortAdapter(getContext(), Glide.with(this));
        mSortAdapter.setOnItemClickListener((OnItemClickListener<String>) (position, title) -> {
            // The old index is captured first, because setCurrentItem can fire onPageSelected,
            // which overwrites mCurFragmentItem. Example: tapping tab 2 while on page 0 calls
            // setChecked(0, 2).
            int lastItem = mCurFragmentItem;
            if (mViewPager.getCurrentItem() != position)
                mViewPager.setCurrentItem(position, true);
            if (mPageAdapter != null)
                mPageAdapter.setChecked(lastItem, position);
            if (mPageAdapter != null) {
                // The newly chosen page is scrolled back to its first item.
                mPageAdapter.scrollToPosition(position, 0);
            }
            mCurFragmentItem = position;
        });
        mRvSort.setAdapter(mSortAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_material_library;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDataUrl = bundle.getString(PARAM_DATA);
            mTypeUrl = bundle.getString(PARAM_TYPE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The model is released after the fragment is destroyed.
        if (mModel != null)
            mModel.recycle();
    }

    public void setLibraryListener(OnMaterialLibraryListener listener) {
        this.mLibraryListener = listener;
    }

    public interface OnMaterialLibraryListener {
        void onAddMedia(String path);
    }

}

/*
 * Lets the user pick a recording filter from two linked views: a horizontal category strip
 * (SortAdapter) whose position 0 is a fixed "none" entry, and a ViewPager2 with one item page per
 * category (EditDataPageAdapter). Categories load through SortModelEx from the type and data URLs
 * passed as arguments, and the pager is built once they arrive. Tapping an item whose local file
 * exists builds a FilterInfo, and the seek bar sets its strength; every change is passed to
 * OnFilterListener.onFilter. Pager page index is always strip position minus one, and mFilterInfo
 * holds the current choice that restoreSelect re-applies whenever the fragment is shown again.
 */
package com.pelvovik.fragment.recorder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.pelvovik.model.FilterInfo;
import com.pelvovik.model.IApiInfo;
import com.pelvovik.model.ISortApi;
import com.pelvovik.model.SortModelEx;
import com.pelvovik.model.WebFilterInfo;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.ui.ExtSeekBar2;
import com.pelvovik.ui.loading.CustomLoadingView;
import com.pelvovik.utils.SysAlertDialog;
import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.models.VisualFilterConfig;

import java.util.ArrayList;

public class RecorderFilterFragment extends BaseFragment {
    private CustomLoadingView mLoadingView;
    private RecyclerView mRvSortFilter;
    private ViewPager2 mViewPager;
    private SortAdapter mSortAdapter;
    private EditDataPageAdapter mPageAdapter;

    private ExtSeekBar2 mStrengthBar;
    /**
     * Strip entries: the "none" entry at index 0 followed by the loaded categories.
     */
    private final ArrayList<ISortApi> mISortApis = new ArrayList<>();
    /**
     * Categories only, without "none"; one pager page per entry, so indexes here match pager
     * pages.
     */
    private final ArrayList<ISortApi> mISortApiList = new ArrayList<>();
    private SortModelEx mFilterModel;//先获取分类
    /**
     * Id of the category whose page is in view, while mCheckID and mCheckPosition hold the
     * category id and item position of the last tapped item.
     */
    private String mCurrentID;
    private String mCheckID;
    private int mCheckPosition;
    private String mTypeUrl;
    private String mDataUrl;
    private static final String NONE_ID = "0";
    private static final String TYPE_URL = "type_url";
    private static final String DATA_URL = "data_url";
    private int mCurFragmentItem = 0;
    private FilterInfo mFilterInfo;
    private OnRecorderFragmentListener mListener;
    private OnFilterListener mFilterListener;

    public static RecorderFilterFragment newInstance(String typeUrl, String dataUrl) {
        RecorderFilterFragment fragment = new RecorderFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_URL, typeUrl);
        bundle.putString(DATA_URL, dataUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recorder_filter;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The hosting context must implement OnRecorderFragmentListener, or this cast throws
        // ClassCastException at attach time.
        mListener = (OnRecorderFragmentListener) context;
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTypeUrl = bundle.getString(TYPE_URL);
            mDataUrl = bundle.getString(DATA_URL);
        }
    }

    @Override
    public int onBackPressed() {
        if (mListener != null)
            mListener.onSure();
        return 0;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies the saved mFilterInfo to strip, pager and seek bar each time the fragment
        // becomes visible again.
        if (!hidden)
            restoreSelect();

    }

    @Override
    public void initView(View rootView) {
        $(R.id.iv_sure).setOnClickListener(v -> onBackPressed());
        mStrengthBar = $(R.id.seekbar);
        mStrengthBar.setVisibility(View.VISIBLE);
        mRvSortFilter = $(R.id.filter_sort);
        mViewPager = $(R.id.viewpager);
        mLoadingView = $(R.id.loading);
        mStrengthBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mFilterInfo != null) {
                    VisualFilterConfig config = mFilterInfo.getLookupConfig();
                    float cur = config.getDefaultValue();
                    // Maps progress to 0..1, e.g. progress 50 with max 100 gives 0.5. The stored
                    // value changes only when it differs by more than 0.1, so moving from 0.5 to
                    // 0.55 keeps 0.5, yet the listener is still notified.
                    float per1p = progress * 1.0f / seekBar.getMax();
                    if (Math.abs(cur - per1p) > 0.1)
                        config.setDefaultValue(per1p);
                    selectFilter();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Playback is paused while the thumb is dragged and restarted on release.
                if (null != mFilterListener) {
                    mFilterListener.videoPause();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (null != mFilterListener) {
                    mFilterListener.videoStart();
                }

            }
        });

        mLoadingView.setListener(new CustomLoadingView.OnCustomLoadingListener() {
            @Override
            public boolean reloadLoading() {
                // Retry is possible only when the model exists; it is never created when a URL was
                // missing, so reload then reports false.
                if (mFilterModel != null) {
                    mFilterModel.getApiSort();
                    return true;
                }
                return false;
            }

            @Override
            public void onCancel() {
                onBackPressed();
            }
        });

        $(R.id.tv_adjust).setOnClickListener(v -> mFilterListener.onToning());
        init();
    }

    private void init() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvSortFilter.setLayoutManager(layoutManager);
        mSortAdapter = new SortAdapter(Glide.with(this));
        mRvSortFilter.setAdapter(mSortAdapter);

        mISortApis.clear();
        mISortApiList.clear();
        // Placeholder "none" entry so the strip has content before categories arrive; drawable
        // resource ids are passed as strings.
        mISortApis.add(0, new ISortApi(NONE_ID, Integer.toString(R.drawable.none_p), Integer.toString(R.drawable.none_n)));
        mSortAdapter.addAll(mISortApis, 1/*默认选中*/);
        mSortAdapter.setNone(true);
        mSortAdapter.setOnItemClickListener((OnItemClickListener<String>) (position, data) -> {
            // "None" clears the item highlight and drops the filter; selectFilter then disables
            // the seek bar and sends null to the listener.
            if (0 == position) {//滤镜 none
                if (mPageAdapter != null)
                    mPageAdapter.setPosition(mCurrentID, -1/*去掉logo*/);
                mFilterInfo = null;
                selectFilter();
            } else {
                mCurrentID = data;
                // Strip position 3 maps to pager page 2, because the strip has the extra "none"
                // entry at 0.
                int index = position - 1;
                // The previous page is kept so setChecked can move the highlight from it to the
                // new page before mCurFragmentItem changes.
                int lastItem = mCurFragmentItem;
                if (mViewPager.getCurrentItem() != index) {
                    mViewPager.setCurrentItem(index, true);
                }
                if (mPageAdapter != null) {
                    mPageAdapter.setChecked(lastItem, index);
                    mPageAdapter.scrollToPosition(index, 0);
                }
                mCurFragmentItem = index;
            }
        });
        // Without both URLs an error is shown without a retry option and no model is created.
        if (TextUtils.isEmpty(mTypeUrl) || TextUtils.isEmpty(mDataUrl)) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.loadError(getString(R.string.url_null), false);
            return;
        }
        mFilterModel = new SortModelEx(getContext(), mTypeUrl, mDataUrl, "filter2", new SortModel.SortCallBack() {
            @Override
            public void onSort(ArrayList<ISortApi> list) {
                mISortApis.clear();
                mISortApiList.clear();
                // "None" is prepended only when categories came back; an empty or null result
                // leaves the strip empty and is routed to onFailed below.
                if (list != null && list.size() > 0) {
                    mISortApis.add(0, new ISortApi(NONE_ID, Integer.toString(R.drawable.none_p), Integer.toString(R.drawable.none_n)));
                    mISortApis.addAll(list);
                    mSortAdapter.setCurrent(mCheckID);
                    mISortApiList.addAll(list);
                }
                mSortAdapter.addAll(mISortApis, 1);
                if (mISortApiList.size() <= 0) {
                    onFailed(getString(R.string.data_null));
                } else {
                    initPager();
                }
            }

            @Override
            public void onFailed(String result) {
                mLoadingView.setVisibility(View.VISIBLE);
                mLoadingView.loadError(result);
            }
        });
        mFilterModel.getApiSort();
    }

    /**
     * Builds the pager for the loaded categories, releasing any adapter from an earlier load
     * first.
     */
    private void initPager() {
        if (mPageAdapter != null)
            mPageAdapter.recycler();
        mCurFragmentItem = 0;

        // A saved real filter opens the pager on its category: the strip's checked index minus
        // one. For "none", or an index below zero, page 0 is used.
        if (mFilterInfo != null/*选中滤镜*/ && !NONE_ID.equals(mFilterInfo.getLookupID())) {
            mSortAdapter.setCurrent(mFilterInfo.getCategory());
            mCurFragmentItem = mSortAdapter.getChecked() - 1;
        }
        if (mCurFragmentItem < 0)
            mCurFragmentItem = 0;
        mPageAdapter = new EditDataPageAdapter(this, mISortApiList, mDataUrl, "filter2", true, 1, new DataSelectionFragment.OnSelectionListener() {//滤镜使用filter2

            @Override
            public void onData(int position, ArrayList list) {
                // Pages report data as they load; only the page in view hides the loading view and
                // re-applies the saved selection.
                if (position == mCurFragmentItem) {
                    mLoadingView.setVisibility(View.GONE);
                    mCurrentID = mISortApiList.get(position).getId();
                    restoreSelect();
                }
            }

            @Override
            public void onItemClick(int position, Object o, ISortApi sortApi) {
                // Records the tapped category and item before onSelected reads them to fetch the
                // item object.
                mPageAdapter.setPosition(sortApi.getId(), position);
                mCurrentID = sortApi.getId();
                mCheckID = mCurrentID;
                mCheckPosition = position;
                onSelected();
            }
        });

        mViewPager.setAdapter(mPageAdapter);
        mViewPager.setCurrentItem(mCurFragmentItem, false);
        // The limit equals the category count, so every page stays alive once created.
        mViewPager.setOffscreenPageLimit(mISortApiList.size());
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mCurFragmentItem = position;
                mCurrentID = mISortApiList.get(position).getId();
                mSortAdapter.setCurrent(mCurrentID);
                // Pages 0 and 1 scroll the strip to the same index, while later pages add one for
                // the "none" entry, e.g. page 4 scrolls to strip position 5.
                if (position <= 1) {
                    mRvSortFilter.scrollToPosition(position);
                } else {
                    mRvSortFilter.scrollToPosition(position + 1);
                }
                // Neighbour pages are set to their end and start so a swipe shows the items
                // nearest to the current page.
                mPageAdapter.scrollToPositionLast(position - 1);
                mPageAdapter.scrollToPositionBegin(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });
    }

    /**
     * Turns the tapped item into a FilterInfo when its local file exists; otherwise it asks for a
     * network connection or calls onDown on the page adapter for that item.
     */
    private void onSelected() {
        mSortAdapter.setCurrent(mCurrentID);
        IApiInfo info = (WebFilterInfo) mPageAdapter.getObject(mCurFragmentItem, mCheckPosition);
        if (null == info)
            return;
        if (FileUtils.isExist(info.getLocalPath())) {
            VisualFilterConfig config = new VisualFilterConfig(info.getLocalPath());
            // The new filter starts at the seek bar's current strength, so switching filters keeps
            // the user's level.
            config.setDefaultValue(mStrengthBar.getProgress() * 1.0f / mStrengthBar.getMax());
            mStrengthBar.setEnabled(true);
            mSortAdapter.setSelectNone(false);
            mFilterInfo = new FilterInfo(config, mCheckPosition, mCheckID);
            // A config id of 0 is stored as NONE_ID with index -1, so restoreSelect later treats
            // it like "none".
            if (config.getId() != 0) {
                mFilterInfo.setLookupID(mCheckID);
                mFilterInfo.setLookupIndex(mCheckPosition);
            } else {
                mFilterInfo.setLookupID(NONE_ID);
                mFilterInfo.setLookupIndex(-1);//去掉logo
            }
            selectFilter();
        } else {
            // A network check result of 0 shows a dialog asking to turn on Wi-Fi instead of
            // calling onDown.
            if (CoreUtils.checkNetworkInfo(getActivity()) == 0) {
                SysAlertDialog.showAutoHideDialog(getContext(), "", getString(R.string.please_open_wifi), 0);
            } else {
                mPageAdapter.onDown(mCurFragmentItem, mCheckPosition);
            }
        }

    }

    /**
     * Re-applies mFilterInfo to the views: "none" or no saved filter resets everything, and
     * otherwise its category page and item are selected again.
     */
    private void restoreSelect() {
        if (mFilterInfo != null/*有保持默认选中*/) {
            if (NONE_ID.equals(mFilterInfo.getLookupID())) {
                selectNone();
            } else {
                mSortAdapter.setCurrent(mFilterInfo.getCategory());
                mSortAdapter.setSelectNone(false);//去除none选中
                // A negative checked index means the category was not found in the strip, so the
                // highlight and page index are left as they were.
                if (mSortAdapter.getChecked() >= 0) {
                    mPageAdapter.setChecked(mCurFragmentItem, mSortAdapter.getChecked() - 1);
                    mCurFragmentItem = mSortAdapter.getChecked() - 1;
                    if (mCurFragmentItem < 0) {
                        mCurFragmentItem = 0;
                    }
                    mRvSortFilter.scrollToPosition(mCurFragmentItem);
                }
                mViewPager.setCurrentItem(mCurFragmentItem, false);
                mPageAdapter.setPosition(mCurFragmentItem, mFilterInfo.getResourceId());
                // Caches the item position of the restored filter so a later onSelected reads the
                // same item.
                mCheckPosition = mPageAdapter.getPosition(mCurFragmentItem, mFilterInfo.getResourceId());
                mStrengthBar.setEnabled(true);
            }
        } else {//取消保存
            selectNone();
        }
    }

    /**
     * A null filter disables the seek bar, and the listener still receives null so the preview
     * drops the filter.
     */
    private void selectFilter() {
        if (mFilterInfo == null)
            mStrengthBar.setEnabled(false);
        if (mFilterListener != null)
            mFilterListener.onFilter(mFilterInfo);
    }

    private void selectNone() {
        // Returns early when views are not yet built, as onHiddenChanged can arrive before
        // initView.
        if (null == mSortAdapter || null == mStrengthBar)
            return;
        mStrengthBar.setEnabled(false);
        mSortAdapter.setSelectNone(true);
        mSortAdapter.setLastCheck(1);//去除选中
        mRvSortFilter.scrollToPosition(0);
        // The pager adapter exists only once the data has loaded.
        if (mPageAdapter != null)
            mPageAdapter.setChecked(mCurFragmentItem, 0);
        mViewPager.setCurrentItem(0, true);
        mCurrentID = mSortAdapter.getCurrent();
        if (mPageAdapter != null) {
            mPageAdapter.setPosition(mCurrentID, -1);
            mPageAdapter.scrollToPosition(0, 0);
        }
        mCurFragmentItem = 0;
    }


    /**
     * Only stores the value; it reaches the views through initPager or restoreSelect.
     */
    public void setFilterInfo(FilterInfo info) {
        mFilterInfo = info;
    }

    public void setFilterListener(OnFilterListener listener) {
        mFilterListener = listener;
    }

    /**
     * Callbacks to the host: the chosen filter (null for none), a request to open toning, and
     * pausing or restarting playback around seek-bar drags.
     */
    public interface OnFilterListener {
        void onFilter(FilterInfo info);

        void onToning();

        void videoPause();

        void videoStart();

    }
}

/*
 * Shows subtitle styles by category: a horizontal category bar and a ViewPager2 with one
 * EditDataPageAdapter page per category, linked through mCurFragmentItem. onCreateView finds the
 * views, then init wires the bar and asks a SortModelEx for categories; onSort fills the bar and
 * calls initPager. Category failures, the shown page's data arriving and an item pick reach
 * BubbleListener as onFailed, onSuccess and onSelect. Every pager page is kept alive because the
 * offscreen limit equals the category count.
 */
package com.pelvovik.demo.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.adapter.EditDataPageAdapter;
import com.pelvovik.adapter.SortAdapter;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.fragment.edit.DataSelectionFragment;
import com.pelvovik.listener.OnItemClickListener;
import com.pelvovik.manager.layoutmanager.WrapContentLinearLayoutManager;
import com.pelvovik.model.ISortApi;
import com.pelvovik.model.SortModelEx;
import com.pelvovik.model.StyleInfo;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.ui.loading.CustomLoadingView;

import java.util.ArrayList;

public class SubtitleFragment extends BaseFragment {
    private CustomLoadingView mLoadingView;
    private SortAdapter mSortAdapter;
    private RecyclerView mRvSort;
    private ViewPager2 mVpData;
    private String mTypeUrl = null;
    private String mDataUrl = null;
    /**
     * Category list shared by the bar and the pager; index i is page i.
     */
    private final ArrayList<ISortApi> mISortApis = new ArrayList<>();
    private EditDataPageAdapter mPageAdapter;
    private BubbleListener mBubbleListener;
    private boolean mDefaultDown=false;
    //分类选择位置
    private int mCurFragmentItem=0;
    /**
     * 最低版本号
     */
    private int mMinVer;
    private static final String PARAM_TYPE_URL = "param_typeUrl";
    private static final String PARAM_SUB_URL = "param_subUrl";
    private static final String MIN_VER = "param_min_ver";

    public static SubtitleFragment newInstance(String typeUrl, String subUrl, int minVer) {
        SubtitleFragment fragment = new SubtitleFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_TYPE_URL, typeUrl);
        args.putString(PARAM_SUB_URL, subUrl);
        args.putInt(MIN_VER, minVer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            mTypeUrl = args.getString(PARAM_TYPE_URL);
            mDataUrl = args.getString(PARAM_SUB_URL);
            mMinVer = args.getInt(MIN_VER);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_live_room_subtitle, container, false);
        initView();
        init();
        return mRoot;
    }

    private void initView() {
        mRvSort = $(R.id.rv_sort);
        mVpData = $(R.id.vp_data);
        mLoadingView = $(R.id.loading);
        // The background colour and the hidden cancel button are applied only when the fragment
        // has a context.
        Context context=getContext();
        if(context!=null){
            mLoadingView.setBackground(ContextCompat.getColor(context,R.color.fragment_bg));
            mLoadingView.setHideCancel(true);
        }
    }

    private void init() {
        mRvSort.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mSortAdapter = new SortAdapter(Glide.with(this));
        mRvSort.setAdapter(mSortAdapter);
        // Same bar-to-pager sync as a swipe: move the pager if needed, tell the page adapter the
        // previous and new index, scroll the new page to its top, then store the new index.
        mSortAdapter.setOnItemClickListener((OnItemClickListener<String>) (position, sortInfo) -> {
            int lastItem = mCurFragmentItem;
            if (mVpData.getCurrentItem() != position) {
                mVpData.setCurrentItem(position, true);
            }
            if (mPageAdapter != null) {
                mPageAdapter.setChecked(lastItem, position);
                mPageAdapter.scrollToPosition(position, 0);
            }
            mCurFragmentItem = position;
        });
        // The model is held only in this local variable; its callback drives the rest of the
        // screen.
        SortModelEx subTitleModel = new SortModelEx(getContext(), mTypeUrl, mDataUrl, "sub_title", new SortModel.SortCallBack() {
            @Override
            public void onSort(ArrayList<ISortApi> sorts) {
                // A null list counts as a failure; a non-null but empty list still clears the bar
                // and reaches initPager, which hides the bar and builds an empty pager.
                if (sorts != null) {
                    mISortApis.clear();
                    if (sorts.size() > 0) {
                        mISortApis.addAll(sorts);
                    }
                    mSortAdapter.addAll(mISortApis, 0);
                    initPager(mISortApis);
                } else {
                    mLoadingView.loadError();
                    if (mBubbleListener != null) {
                        mBubbleListener.onFailed();
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                mLoadingView.loadError(error);
                if (mBubbleListener != null) {
                    mBubbleListener.onFailed();
                }
            }

        });
        subTitleModel.getApiSort(mMinVer);
    }

    private void initPager(ArrayList<ISortApi> arrayList) {
        // Reset before the guards, so each new category list starts on the first page even when
        // the pager is not rebuilt.
        mCurFragmentItem = 0;
        // The callback may arrive after the fragment has been detached, when child pages cannot be
        // attached.
        if (!isAdded()) {
            return;
        }
        if (arrayList == null) {
            return;
        }
        //只有一个分类时隐藏分类栏
        mRvSort.setVisibility(arrayList.size() <= 1 ? View.GONE : View.VISIBLE);
        // A previous page adapter is recycled before a new one replaces it.
        if (mPageAdapter != null) {
            mPageAdapter.recycler();
        }

        if (getActivity() != null) {
            mPageAdapter = new EditDataPageAdapter(this, arrayList, mDataUrl, "sub_title", false, 4,
                    new DataSelectionFragment.OnSelectionListener() {
                @Override
                public void onData(int sortPosition, ArrayList dataList) {
                    // Loads of other pages are ignored; only the shown page resets with
                    // setPosition(..., "0"), reports success and hides the loading view.
                    if (sortPosition == mCurFragmentItem) {
                        mPageAdapter.setPosition(mCurFragmentItem, "0");
                        if (mBubbleListener != null) {
                            mBubbleListener.onSuccess();
                        }
                        mLoadingView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onItemClick(int position, Object data, ISortApi isortApi) {
                    if (mDefaultDown && position == 0 && mSortAdapter.get(0).getId().equals(isortApi.getId())) {
                        mDefaultDown = false;
                        return;
                    }
                    // Records the picked position under the category id, passes the StyleInfo at
                    // that position in the current page to the listener, then resets the current
                    // page with setPosition(..., "0").
                    mPageAdapter.setPosition(isortApi.getId(), position);
                    StyleInfo styleInfo = (StyleInfo) mPageAdapter.getObject(mCurFragmentItem, position);
                    if (mBubbleListener != null) {
                        mBubbleListener.onSelect(styleInfo);
                    }
                    mPageAdapter.setPosition(mCurFragmentItem, "0");

                }
            });
            mVpData.setAdapter(mPageAdapter);
            mVpData.setCurrentItem(mCurFragmentItem, false);
            // Keeps every category page alive, for example 6 pages for 6 categories; an empty list
            // falls back to the default limit.
            mVpData.setOffscreenPageLimit(arrayList.isEmpty() ? ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT : arrayList.size());
            mVpData.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    // A swipe updates the shared index, then highlights and scrolls to the
                    // matching category in the bar.
                    mCurFragmentItem = position;
                    ISortApi iSortApi = mISortApis.get(position);
                    mSortAdapter.setCurrent(iSortApi.getId());
                    mRvSort.scrollToPosition(position);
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
    }


    @Override
    public int onBackPressed() {
        // Returns -1 without changing any state.
        return -1;
    }

    public void setListener(BubbleListener listener) {
        mBubbleListener = listener;
    }

    /**
     * Host callbacks: onFailed for a failed or null category load, onSuccess when the shown page's
     * data arrives, onSelect with the picked style.
     */
    public interface BubbleListener {
        void onFailed();

        void onSuccess();


        void onSelect(StyleInfo styleInfo);
    }
}

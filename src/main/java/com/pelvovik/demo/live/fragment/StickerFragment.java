/*
 * Shows stickers grouped by category: a horizontal category bar above a ViewPager2 with one page
 * per category, kept in step through mCurFragmentItem. init first loads the category list through
 * SortModelEx, then initPager builds an EditDataPageAdapter from it; the bar and the pager each
 * update the other on selection. Tapping a sticker either hands a downloaded StyleInfo to
 * OnStickerListener or starts its download, and a local broadcast announcing the finished download
 * leads back into the same selection step. The loading view shows errors and retries the category
 * request.
 */
package com.pelvovik.demo.live.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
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

/**
 * 直接操作model
 */
public class StickerFragment extends BaseFragment {

    /**
     * Categories returned by the model; index i matches page i in the pager and item i in the
     * category bar.
     */
    private final ArrayList<ISortApi> mISortApis = new ArrayList<>();

    //点击项
    private RecyclerView mRvStickerSort;
    private EditDataPageAdapter mPageAdapter;

    /**
     * Index of the category page currently shown; onStyleItem looks item positions up in this
     * page.
     */
    private int mCurFragmentItem = 0;

    private SortAdapter mSortAdapter;
    //内容区域
    private ViewPager2 mViewPager;
    //操作数据
    private SortModelEx mStickerModel;
    //监听
    private OnStickerListener mListener;
    private CustomLoadingView mLoadingView;

    /**
     * 请求类型数据地址
     */
    private String mTypeUrl;
    /**
     * 请求素材数据地址
     */
    private String mDataUrl;
    /**
     * Receives the download-finished broadcast; it is registered in init and unregistered in
     * onDestroy.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Ignored once onBackPressed has cleared isRunning, so a download that finishes after
            // leaving does not select a sticker.
            if (isRunning && TextUtils.equals("Sticker_download_success", action)) {
                // The position is read from the broadcast and resolved against the current
                // category page; -1 is used when the extra is absent.
                int downloadedItemPosition = intent.getIntExtra("downloaded_item_position", -1);
                onStyleItem(downloadedItemPosition);
            }
        }
    };
    /**
     * 最低版本号
     */
    private int mMinVer;
    private static final String TYPE_URL = "param_type_url";
    private static final String DATA_URL = "param_data_url";
    private static final String MIN_VER = "param_min_ver";

    public static StickerFragment newInstance(String typeUrl, String dataUrl, int minVer) {
        StickerFragment fragment = new StickerFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_URL, typeUrl);
        args.putString(DATA_URL, dataUrl);
        args.putInt(MIN_VER, minVer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            mTypeUrl = getArguments().getString(TYPE_URL);
            mDataUrl = getArguments().getString(DATA_URL);
            mMinVer = getArguments().getInt(MIN_VER);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_live_room_sticker, container, false);
        initView();
        init();
        return mRoot;
    }

    /**
     * The receiver is registered before any request, and initSort runs before the model is created
     * because onSort fills mSortAdapter.
     */
    private void init() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Sticker_download_success");
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);
        }

        initSort();
        // Both URLs are needed, the type URL for categories and the data URL for each page's
        // stickers; if either is missing the url_null error is shown, no request is made, and
        // mStickerModel stays null so retry does nothing.
        if (TextUtils.isEmpty(mTypeUrl) || TextUtils.isEmpty(mDataUrl)) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.loadError(getString(R.string.url_null), false);
        } else {
            mStickerModel = new SortModelEx(getContext(), mTypeUrl, mDataUrl, "stickers",
                    new SortModel.SortCallBack() {
                @Override
                public void onSort(ArrayList<ISortApi> arrayList) {
                    // Replaces rather than appends, since a retry from the loading view delivers
                    // the whole list again.
                    mISortApis.clear();
                    mISortApis.addAll(arrayList);
                    mSortAdapter.addAll(mISortApis, 0);

                    // An empty category list is treated as a failure and shown with the data_null
                    // message through onFailed.
                    if (mISortApis.size() <= 0) {
                        onFailed(getString(R.string.data_null));
                    } else {
                        initPager();
                    }
                }

                @Override
                public void onFailed(String error) {
                    mLoadingView.setVisibility(View.VISIBLE);
                    mLoadingView.loadError(error);
                }
            });
            mStickerModel.getApiSort(mMinVer);
        }
    }

    private void initPager() {
        //只有一个分类时隐藏分类栏
        mRvStickerSort.setVisibility(mISortApis.size() <= 1 ? View.GONE : View.VISIBLE);

        // initPager can run again after a retry, so the previous page adapter is recycled before a
        // new one replaces it.
        if (mPageAdapter != null) {
            mPageAdapter.recycler();
        }
        // Keeps the page index non-negative before it is passed to setCurrentItem.
        if (mCurFragmentItem < 0) {
            mCurFragmentItem = 0;
        }
        if (getActivity() != null) {
            mPageAdapter = new EditDataPageAdapter(this, mISortApis, mDataUrl, "stickers", false, 5,
                    new DataSelectionFragment.OnSelectionListener() {
                @Override
                public void onItemClick(int position, Object data, ISortApi isortApi) {
                    onStyleItem(position);
                }

                @Override
                public void onData(int sortPosition, ArrayList dataList) {
                    // Only the page being shown hides the loading view; if page 2 finishes loading
                    // while page 0 is shown, the view stays.
                    if (sortPosition == mCurFragmentItem) {
                        mLoadingView.setVisibility(View.GONE);
                    }
                }
            });
            mViewPager.setAdapter(mPageAdapter);
            mViewPager.setCurrentItem(mCurFragmentItem, false);
            mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    // A swipe updates the shared index, then highlights and scrolls to the
                    // matching category in the bar.
                    mCurFragmentItem = position;

                    ISortApi iSortApi = mISortApis.get(position);
                    mSortAdapter.setCurrent(iSortApi.getId());
                    mRvStickerSort.scrollToPosition(position);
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
        mRvStickerSort.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mSortAdapter = new SortAdapter(Glide.with(this));
        mRvStickerSort.setAdapter(mSortAdapter);
        mSortAdapter.setPoint();

        // Tapping a category moves the pager only when it is not already there, tells the page
        // adapter the old and new index, and scrolls the new page to its first item. The old index
        // is captured before mCurFragmentItem is overwritten at the end.
        mSortAdapter.setOnItemClickListener((OnItemClickListener<String>) (position, data) -> {
            int lastItem = mCurFragmentItem;
            if (mViewPager.getCurrentItem() != position) {
                mViewPager.setCurrentItem(position, true);
            }
            if (mPageAdapter != null) {
                mPageAdapter.setChecked(lastItem, position);
                mPageAdapter.scrollToPosition(position, 0);
            }
            mCurFragmentItem = position;
        });
    }

    private void initView() {
        mRvStickerSort = $(R.id.sticker_sort);
        mViewPager = $(R.id.viewpager);

        mLoadingView = $(R.id.loading);
        mLoadingView.setListener(new CustomLoadingView.OnCustomLoadingListener() {
            @Override
            public boolean reloadLoading() {
                // Retry repeats only the category request and returns false when no model exists
                // because a URL was missing.
                if (mStickerModel != null) {
                    mStickerModel.getApiSort(mMinVer);
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onCancel() {
                onBackPressed();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in init.
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
        if (mStickerModel != null) {
            mStickerModel.recycle();
        }
    }

    @Override
    public int onBackPressed() {
        // Clearing isRunning makes the receiver above ignore later downloads.
        isRunning = false;
        return -1;
    }

    /**
     * Looks up the StyleInfo at position in the current category page. A downloaded sticker goes
     * to the listener; otherwise onDown starts the download, and the success broadcast calls this
     * method again with the position it carries.
     */
    private void onStyleItem(final int position) {
        StyleInfo styleInfo = (StyleInfo) mPageAdapter.getObject(mCurFragmentItem, position);
        if (styleInfo.isdownloaded) {
            if (mListener != null) {
                mListener.selectedSticker(styleInfo);
            }
            mPageAdapter.setPosition(mCurFragmentItem, "0");
        } else {
            mPageAdapter.onDown(mCurFragmentItem, position);
        }
    }

    public void setListener(OnStickerListener listener) {
        mListener = listener;
    }

    public interface OnStickerListener {
        void selectedSticker(StyleInfo styleInfo);
    }
}

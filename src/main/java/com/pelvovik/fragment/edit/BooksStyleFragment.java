/*
 * Lets the user pick one image for the video editor, either from categorized online data or from
 * the device gallery. The type and data URLs come from the arguments; SortModelEx fetches the
 * categories, which fill a horizontal category list and a ViewPager2 whose pages come from
 * EditDataPageAdapter. Tapping a category moves the pager and swiping the pager highlights the
 * category, with mCurFragmentItem and mCurrentID holding the shared current page and category id.
 * A chosen item is either handed to the VideoHandlerListener as a local path or downloaded first;
 * the none button opens SelectMediaActivity, whose result arrives in onActivityResult.
 */
package com.pelvovik.fragment.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.activity.SelectMediaActivity;
import com.pelvovik.adapter.EditDataPageAdapter;
import com.pelvovik.adapter.SortAdapter;
import com.pelvovik.listener.OnItemClickListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.manager.layoutmanager.WrapContentLinearLayoutManager;
import com.pelvovik.model.ISortApi;
import com.pelvovik.model.ImageBean;
import com.pelvovik.model.SortModelEx;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.ui.loading.CustomLoadingView;
import com.alvaza.base.lib.utils.FileUtils;

import java.util.ArrayList;

// 电子书
public class BooksStyleFragment extends BaseFragment {
    /**
     * Request code given to SelectMediaActivity and matched in onActivityResult, so only the
     * gallery result started here is handled.
     */
    private static final int CODE_FOR_BOOKS = 200;
    private static final String TYPE_URL = "type_url";
    private static final String DATA_URL = "data_url";
    private static final String MIN_VER = "param_min_ver";
    /**
     * Shared by the category adapter and the page adapter: index i of this list is pager page i.
     */
    private final ArrayList<ISortApi> mSortList = new ArrayList<>();
    private VideoHandlerListener mListener;
    private RecyclerView mRvSort;
    private SortAdapter mSortAdapter;
    private ViewPager2 mViewPager;
    private String mCurrentID;
    private EditDataPageAdapter mPageAdapter;
    /**
     * Index of the pager page shown now; reset to 0 by initPager and selectNone, and updated by
     * the category click and onPageSelected.
     */
    private int mCurFragmentItem = 0;

    private CustomLoadingView mLoadingView;
    private String mTypeUrl;
    private String mDataUrl;
    private SortModelEx mModel;
    private int mMinVer;
    /**
     * Item index inside the current page, set on item click and read by onSelectedMedia together
     * with mCurFragmentItem.
     */
    private int mCheckPosition;
    private String mCheckID;

    public BooksStyleFragment() {
    }

    /**
     * Both URLs go into the arguments that onAttach reads back; if either is empty, init shows an
     * error instead of loading.
     */
    public static BooksStyleFragment newInstance(String typeUrl, String dataUrl) {
        BooksStyleFragment fragment = new BooksStyleFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_URL, typeUrl);
        args.putString(DATA_URL, dataUrl);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs the views found by initView, so onCreateView calls initView first. On first creation
     * mSortList is still empty here, so the adapter starts empty until onSort refills it.
     */
    private void init() {
        mSortAdapter = new SortAdapter(Glide.with(this));
        mRvSort.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRvSort.setAdapter(mSortAdapter);
        mSortAdapter.setOnItemClickListener((OnItemClickListener<String>) (position, id) -> {
            //设置Viewpager2的item切换和粘性数据
            position -= 1;
            mCurrentID = id;
            int lastItem = mCurFragmentItem;
            if (mViewPager.getCurrentItem() != position)
                mViewPager.setCurrentItem(position, true);
            // 粘性选中
            if (null != mPageAdapter) {
                // Moves the sticky selection from the page last shown to the newly chosen one, so
                // mCurFragmentItem is read before setCurrentItem overwrites it.
                mPageAdapter.setChecked(lastItem, position);
                mPageAdapter.scrollToPosition(position, 0);
            }
            mCurFragmentItem = position;
        });
        mSortAdapter.addAll(mSortList, 1);
        if (TextUtils.isEmpty(mTypeUrl) || TextUtils.isEmpty(mDataUrl)) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.loadError(getString(R.string.url_null), false);
        } else {
            mModel = new SortModelEx(getContext(), mTypeUrl, mDataUrl, "books_style", new SortModel.SortCallBack() {
                @Override
                public void onFailed(String msg) {
                    mLoadingView.setVisibility(View.VISIBLE);
                    mLoadingView.loadError(msg);
                }

                @Override
                public void onSort(ArrayList<ISortApi> arrayList) {
                    // The list is replaced rather than appended, so a retry through reloadLoading
                    // does not duplicate categories.
                    mSortList.clear();
                    if (arrayList != null && arrayList.size() > 0)
                        mSortList.addAll(arrayList);
                    mSortAdapter.addAll(mSortList, 1);

                    // An empty result goes through onFailed, so the loading view shows the error
                    // and its retry instead of an empty pager.
                    if (mSortList.size() <= 0) {
                        onFailed(getString(R.string.data_null));
                    } else {
                        // The pager is built only once categories exist, because the page adapter
                        // and the offscreen limit depend on mSortList.
                        initPager();
                    }
                }
            });
            mModel.getApiSort(mMinVer);
        }

    }

    private void initView() {
        mRvSort = $(R.id.rv_sort);
        mViewPager = $(R.id.viewpager);
        mLoadingView = $(R.id.loading);
        mLoadingView.setListener(new CustomLoadingView.OnCustomLoadingListener() {
            @Override
            public boolean reloadLoading() {
                // Retry is possible only when init created a model; with an empty URL there is
                // none and false is returned.
                if (null != mModel) {
                    mModel.getApiSort(mMinVer);
                    return true;
                }
                return false;
            }

            @Override
            public void onCancel() {
                onBackPressed();
            }
        });
        $(R.id.ivNone).setOnClickListener(v -> {
            // Page position -1 clears the item selection on the current category before the
            // gallery opens for a single image.
            if (null != mPageAdapter) {
                mPageAdapter.setPosition(mCurrentID, -1);
            }
            SelectMediaActivity.addMedia(getContext(), true, SelectMediaActivity.TYPE_IMAGE, 1, CODE_FOR_BOOKS);
        });
    }

    /**
     * Called again on every successful onSort; the previous page adapter is recycled before being
     * replaced.
     */
    private void initPager() {
        if (null != mPageAdapter)
            mPageAdapter.recycler();

        mCurFragmentItem = 0;
        mPageAdapter = new EditDataPageAdapter(this, mSortList, mDataUrl, "books_style", false, 5, new DataSelectionFragment.OnSelectionListener() {
            @Override
            public void onData(int position, ArrayList data) {
                // Only the page currently shown may hide the loading view, so offscreen pages
                // finishing their loads do not dismiss it early.
                if (position == mCurFragmentItem) {
                    mLoadingView.setVisibility(View.GONE);
                    mCurrentID = mSortList.get(position).getId();
                }
            }

            @Override
            public void onItemClick(final int position, Object object, ISortApi apiSort) {
                mPageAdapter.setPosition(apiSort.getId(), position);
                mCurrentID = apiSort.getId();
                mCheckID = mCurrentID;
                mCheckPosition = position;
                onSelectedMedia();

            }
        }).setVideo(mListener.getEditor(), mListener.getEditorVideo());
        mViewPager.setAdapter(mPageAdapter);
        mViewPager.setCurrentItem(mCurFragmentItem, false);
        // Keeps every category page alive, so switching categories does not rebuild a page and
        // lose its loaded data.
        mViewPager.setOffscreenPageLimit(mSortList.size());
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mCurFragmentItem = position;
                mCurrentID = mSortList.get(position).getId();
                mSortAdapter.setCurrent(mCurrentID);
                // Trace: page 0 scrolls to 0, page 1 to 1, page 3 to 4, which is its own category
                // entry given the offset of one.
                if (position <= 1) {
                    mRvSort.scrollToPosition(position);
                } else
                    mRvSort.scrollToPosition(position + 1);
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
     * A file already on disk is passed to the listener and the panel closes with onSure(false);
     * otherwise the page adapter starts onDown for that item. The cast requires the page items to
     * be ImageBean.
     */
    private void onSelectedMedia() {
        mSortAdapter.setCurrent(mCurrentID);
        ImageBean mediaInfo = (ImageBean) mPageAdapter.getObject(mCurFragmentItem, mCheckPosition);
        if (FileUtils.isExist(mediaInfo.getLocalPath())) {
            mListener.addMedia(mediaInfo.getLocalPath());
            mListener.onSure(false);
        } else {
            mPageAdapter.onDown(mCurFragmentItem, mCheckPosition);
        }
    }

    /**
     * 选择无：重置分类和页面的选中状态
     */
    private void selectNone() {
        if (null == mSortAdapter)
            return;

        // Adapter position 1 is the entry for page 0 under the offset of one.
        mSortAdapter.setLastCheck(1);
        mRvSort.scrollToPosition(0);
        // Must run before setCurrentItem resets mCurFragmentItem, because it clears the check on
        // the page that was last shown.
        mPageAdapter.setChecked(mCurFragmentItem, 0);
        mViewPager.setCurrentItem(0, true);

        // Read after setLastCheck so mCurrentID matches the newly checked entry, then the
        // selection on that page is cleared.
        mCurrentID = mSortAdapter.getCurrent();
        mPageAdapter.setPosition(mCurrentID, -1);
        mPageAdapter.scrollToPosition(0, 0);
        mCurFragmentItem = 0;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_FOR_BOOKS) {
            if (resultCode == Activity.RESULT_OK) {
                if (null != data) {
                    // Only the first path is used, matching the single image requested in the none
                    // button handler.
                    ArrayList<String> paths = data.getStringArrayListExtra("album_result");
                    if (null != paths && paths.size() > 0) {
                        mListener.addMedia(paths.get(0));
                        mListener.onSure(false);
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement VideoHandlerListener, otherwise this cast throws
        // ClassCastException.
        mListener = (VideoHandlerListener) context;
        if (getArguments() != null) {
            mTypeUrl = getArguments().getString(TYPE_URL);
            mDataUrl = getArguments().getString(DATA_URL);
            // Bundle.getInt yields 0 when the key is absent.
            mMinVer = getArguments().getInt(MIN_VER);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // mRoot is assigned before any $ lookup and before initView and init, which rely on it.
        mRoot = inflater.inflate(R.layout.fragment_edit_books_style, container, false);
        $(R.id.btnSure).setOnClickListener(v -> onBackPressed());
        ((TextView) $(R.id.tvTitle)).setText(R.string.vemultitrack_books);
        initView();
        init();
        return mRoot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mModel)
            mModel.recycle();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && null != mPageAdapter) {
            // Posted to the pager's queue so the reset runs after the show completes instead of
            // inside onHiddenChanged.
            mViewPager.post(() -> {
                selectNone();

            });

        }
    }

    @Override
    public int onBackPressed() {
        mListener.onSure(false);
        return -1;
    }
}

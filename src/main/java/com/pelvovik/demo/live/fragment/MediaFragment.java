/*
 * Lets the user build the live room's background media list, either from online categories or from
 * a local pick. Category names come from SortModelEx using the type and data URLs passed in the
 * arguments. Each fetch result rebuilds a tab strip and a ViewPager2 of pages, and the two are
 * kept in step in both directions. A chosen item goes through onSelected into the horizontal added
 * list and the shared LiveRoomViewModel; deleting or reordering in that list writes the adapter's
 * list back to the view model. Back first closes the add panel, then reports onSure to the host.
 */
package com.pelvovik.demo.live.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.activity.SelectMediaActivity;
import com.pelvovik.adapter.SortAdapter;
import com.pelvovik.base.BaseFragment;
import com.pelvovik.demo.live.LiveRoomViewModel;
import com.pelvovik.demo.live.MediaInfo;
import com.pelvovik.demo.live.adapter.DataPageAdapter;
import com.pelvovik.demo.live.adapter.LiveBackgroundAdapter;
import com.pelvovik.fragment.recorder.OnRecorderFragmentListener;
import com.pelvovik.listener.OnItemClickListener;
import com.pelvovik.listener.RecycItemTouchHelperCallback;
import com.pelvovik.manager.layoutmanager.WrapContentLinearLayoutManager;
import com.pelvovik.model.ISortApi;
import com.pelvovik.model.SortModelEx;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.ui.loading.CustomLoadingView;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;

import java.util.ArrayList;

public class MediaFragment extends BaseFragment {
    /**
     * Request code for the local picker; onActivityResult only accepts results under this code.
     */
    public static final int  CODE_FOR_ADD_MEDIA = 600;
    /**
     * Argument keys written by newInstance and read back in onAttach.
     */
    private static final String TYPE_URL = "type_url";
    private static final String DATA_URL = "data_url";

    private RelativeLayout mRlMedia;
    private TextView mIvLocalAdd;
    private RecyclerView mRvAddedMedia;
    private SortAdapter mSortAdapter;
    private OnRecorderFragmentListener mListener;
    private CustomLoadingView mLoadingView;
    /**
     * Categories in tab order, read by both the tab adapter and the page adapter. After either
     * fetch callback, index 0 holds the fixed entry with id "0".
     */
    private final ArrayList<ISortApi> mISortApiList = new ArrayList<>();
    private ViewPager2 mViewPager;
    /**
     * Selected page index, updated by onPageSelected and by tab clicks, so initPager can restore
     * it after a rebuild.
     */
    private int mCurFragmentItem = 0;
    private RecyclerView mRvSortMedia;
    private LinearLayout mLlAdded;
    private DataPageAdapter mPageAdapter;
    private LiveRoomViewModel mViewModel;
    private LiveBackgroundAdapter mMediaListAdapter;
    private String mTypeUrl;
    private String mDataUrl;
    private SortModelEx mMediaModel;

    @Override
    public void initView(View view) {
        $(R.id.iv_sure).setOnClickListener(v -> {
            onBackPressed();
        });
        // While attached, the view model is scoped to the activity, so other fragments of that
        // activity share the same room data. It is scoped to this fragment only when there is no
        // activity.
        ViewModelStoreOwner viewModelStoreOwner = getActivity();
        if (viewModelStoreOwner == null) {
            viewModelStoreOwner = this;
        }
        mViewModel = new ViewModelProvider(viewModelStoreOwner, new ViewModelProvider.NewInstanceFactory()).get(LiveRoomViewModel.class);
        // Views must be bound before init, because both setup steps use them.
        initView();
        init();
    }

    private void init() {
        initSort();
        initAdded();
    }

    private void initAdded() {
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvAddedMedia.setLayoutManager(layoutManager);

        mMediaListAdapter = new LiveBackgroundAdapter(Glide.with(this));
        mRvAddedMedia.setAdapter(mMediaListAdapter);

        mMediaListAdapter.setMediaMinNum(1);

        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new RecycItemTouchHelperCallback(mMediaListAdapter, false, false));
        mItemTouchHelper.attachToRecyclerView(mRvAddedMedia);

        // Delete and move push the adapter's whole list to the view model, keeping the two in the
        // same order.
        mMediaListAdapter.setOnItemClickListener(new LiveBackgroundAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onDelete(int position) {
                mViewModel.setMediaList(mMediaListAdapter.getMediaList());
            }

            @Override
            public void onMove() {
                mViewModel.setMediaList(mMediaListAdapter.getMediaList());
            }
        });

        // Seeds the added list from the room's existing scenes, taking the first media of each
        // scene; every scene must hold at least one media, or get(0) throws.
        ArrayList<Scene> sceneList = mViewModel.getLiveRoomData().getSceneList();
        if (sceneList.size() > 0) {
            ArrayList<MediaObject> mediaList = new ArrayList<>();
            for (Scene scene : sceneList) {
                mediaList.add(scene.getAllMedia().get(0));
            }
            mMediaListAdapter.addAll(mediaList);
        }
    }

    private void initSort() {
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvSortMedia.setLayoutManager(layoutManager);

        mSortAdapter = new SortAdapter(Glide.with(this));
        mRvSortMedia.setAdapter(mSortAdapter);
        // Shows the current list, which stays empty until a fetch returns; initPager fills it
        // again.
        mSortAdapter.addAll(mISortApiList, 1);
        mSortAdapter.setOnItemClickListener((OnItemClickListener<String>) (position, s) -> {
            int lastItem = mCurFragmentItem;
            if (mViewPager.getCurrentItem() != position) {
                mViewPager.setCurrentItem(position, true);
            }
            if (mPageAdapter != null) {
                // setChecked receives both the previous and the new page index. The previous one is
                // read before setCurrentItem, because onPageSelected updates mCurFragmentItem.
                mPageAdapter.setChecked(lastItem, position);
                mPageAdapter.scrollToPosition(position, 0);
            }
            mCurFragmentItem = position;
        });

        // Categories are fetched only when both URLs are set; otherwise the loading view shows an
        // error and no pages are built.
        if (!TextUtils.isEmpty(mTypeUrl) && !TextUtils.isEmpty(mDataUrl)) {
            mMediaModel = new SortModelEx(getContext(), mTypeUrl, mDataUrl, "scale", new SortModel.SortCallBack() {
                @Override
                public void onFailed(String noLoadMsg) {
                    mISortApiList.clear();
                    mISortApiList.add(new ISortApi("0", "全部"));
                    initPager();
                }

                @Override
                public void onSort(ArrayList<ISortApi> list) {
                    mISortApiList.clear();
                    mISortApiList.add(new ISortApi("0", "全部"));
                    if (list != null && list.size() > 0) {
                        mISortApiList.addAll(list);
                    }
                    if (mISortApiList.size() <= 0) {
                        onFailed(getString(R.string.data_null));
                    } else {
                        initPager();
                    }
                }
            });
            mMediaModel.getApiSort();
        } else {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.loadError(getString(R.string.url_null), false);
        }
    }

    /**
     * Rebuilds the pages and tabs from mISortApiList after each fetch. The previous page adapter
     * is recycled first, and nothing is built once the fragment has no activity.
     */
    private void initPager() {
        if (mPageAdapter != null) {
            mPageAdapter.recycler();
        }
        mSortAdapter.addAll(mISortApiList, 1);

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        mPageAdapter = new DataPageAdapter(activity, mISortApiList, mDataUrl, new MediaItemFragment.OnSelectionListener() {
            @Override
            public void onItemClick(int index, Object o, ISortApi iSortApi) {
                // Only media whose local file exists is added; any other item is ignored here.
                if (o instanceof MediaInfo) {
                    MediaInfo info = (MediaInfo) o;
                    if (FileUtils.isExist(info.getLocalPath())) {
                        onSelected(info.getLocalPath());
                    }
                }
            }

            @Override
            public void onSuccess(String msg) {
                // An empty message means the page loaded, so the loading view is hidden; any other
                // text is shown as an error.
                if (TextUtils.isEmpty(msg)) {
                    mLoadingView.setVisibility(View.GONE);
                } else {
                    mLoadingView.setVisibility(View.VISIBLE);
                    mLoadingView.loadError(msg, false);
                }
            }
        });
        mViewPager.setAdapter(mPageAdapter);
        // Restores the last selected page without animation, which matters when a reload rebuilds
        // the pager.
        mViewPager.setCurrentItem(mCurFragmentItem, false);
        // Keeps every category page alive, so switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(mISortApiList.size());

        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageSelected(int position) {
                mCurFragmentItem = position;
                mSortAdapter.setCurrent(mISortApiList.get(position).getId());
                // Keeps the next tab in view: from page 2 on, the strip scrolls one past the
                // selected tab, so page 3 scrolls to tab 4, while pages 0 and 1 scroll to
                // themselves.
                if (position <= 1) {
                    mRvSortMedia.scrollToPosition(position);
                } else {
                    mRvSortMedia.scrollToPosition(position + 1);
                }
                // Moves the previous page to its end and the next page to its start. The indices
                // are passed as is, so on the first and last pages they fall outside the page
                // range.
                mPageAdapter.scrollToPositionLast(position - 1);
                mPageAdapter.scrollToPositionBegin(position + 1);
            }
        });
    }

    /**
     * Passes the two URLs through the fragment arguments so they survive re-creation; onAttach
     * reads them back.
     */
    public static MediaFragment newInstance(String typeUrl, String dataUrl) {
        Bundle args = new Bundle();
        args.putString(TYPE_URL, typeUrl);
        args.putString(DATA_URL, dataUrl);
        MediaFragment fragment = new MediaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_room_media;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement OnRecorderFragmentListener, or the cast throws
        // ClassCastException. The URLs are read here, before the view exists, so initView can use
        // them.
        mListener = (OnRecorderFragmentListener) context;
        if (getArguments() != null) {
            mTypeUrl = getArguments().getString(TYPE_URL);
            mDataUrl = getArguments().getString(DATA_URL);
        }
    }

    @Override
    public int onBackPressed() {
        // A visible local-add button means the add panel is open, so back closes it and shows the
        // added list instead of leaving. Both paths return 0.
        if (mIvLocalAdd.getVisibility() == View.VISIBLE) {
            mRlMedia.setVisibility(View.GONE);
            mIvLocalAdd.setVisibility(View.GONE);
            mLlAdded.setVisibility(View.VISIBLE);
            return 0;
        }
        if (mListener != null)
            mListener.onSure();
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode ==  CODE_FOR_ADD_MEDIA && resultCode == Activity.RESULT_OK && data != null) {
            // Only the first path of the result list is used.
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("album_result");
            if (stringArrayListExtra != null && stringArrayListExtra.size() > 0) {
                onSelected(stringArrayListExtra.get(0));
            }
        }
    }

    /**
     * Adds one file to the list and the view model, then closes the add panel. If MediaObject
     * rejects the path, the error is only logged and the panel stays open.
     */
    private void onSelected(String path) {
        try {
            MediaObject mediaObject = new MediaObject(path);
            mMediaListAdapter.add(mediaObject);
            mViewModel.addMedia(mediaObject);
            mRlMedia.setVisibility(View.GONE);
            mIvLocalAdd.setVisibility(View.GONE);
            mLlAdded.setVisibility(View.VISIBLE);
        } catch (InvalidArgumentException e) {
            Log.e(TAG, "onActivityResult: "+e);
        }
    }

    private void initView() {
        mIvLocalAdd = $(R.id.ivLocalAdd);
        mRvAddedMedia = $(R.id.rvAddedMedia);
        mRlMedia = $(R.id.rlMedia);
        mIvLocalAdd.setOnClickListener(v -> {
            // The picker's result is expected back in onActivityResult under CODE_FOR_ADD_MEDIA.
            SelectMediaActivity.addCollage(getContext(), CODE_FOR_ADD_MEDIA);
        });
        mLlAdded = $(R.id.llAdded);
        // Opens the add panel and hides the added list; onBackPressed and onSelected reverse this.
        $(R.id.addMedia).setOnClickListener(v -> {
            mRlMedia.setVisibility(View.VISIBLE);
            mIvLocalAdd.setVisibility(View.VISIBLE);
            mLlAdded.setVisibility(View.GONE);
        });
        mRvSortMedia = $(R.id.mediaSort);
        mViewPager = $(R.id.viewpager);
        mLoadingView = $(R.id.loading);
        mLoadingView.setHideCancel(true);
        mLoadingView.setListener(new CustomLoadingView.OnCustomLoadingListener() {
            @Override
            public boolean reloadLoading() {
                // Retry re-runs the category fetch only when a model exists, which requires both
                // URLs; otherwise it returns false.
                if (mMediaModel != null) {
                    mMediaModel.getApiSort();
                    return true;
                }
                return false;
            }

            @Override
            public void onCancel() {
                // Cancel behaves the same as back.
                onBackPressed();
            }
        });
    }
}

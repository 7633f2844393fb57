/*
 * Lets the user choose in, out and loop animations for one sticker and adjust their timing.
 * SortModel loads the animation categories, and onSort maps the category names "in", "out" and
 * "repeat" to types 1, 2 and 3. The categories appear as a horizontal tab strip (mRvSort) tied to
 * a ViewPager2 of item pages. Picking an item or dragging a bar updates the three AnimInfo fields.
 * setAnim then writes them back into the StickerInfo and asks the host VideoHandlerListener to
 * preview the affected time window. The host must implement VideoHandlerListener, and most
 * selection paths expect setStickerInfo to have supplied a sticker first.
 */
package com.pelvovik.fragment.edit;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.adapter.EditDataPageAdapter;
import com.pelvovik.adapter.SortAdapter;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.listener.OnItemClickListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.manager.layoutmanager.WrapContentLinearLayoutManager;
import com.pelvovik.model.AnimInfo;
import com.pelvovik.model.ISortApi;
import com.pelvovik.model.StickerInfo;
import com.pelvovik.model.template.TemplateUtils;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.ui.ExtSeekBar2;
import com.pelvovik.ui.edit.DoubleHeadedDragBar;
import com.pelvovik.ui.loading.CustomLoadingView;
import com.pelvovik.utils.Utils;
import com.alvaza.base.lib.ui.ExtTextView;

import java.util.ArrayList;

public class StickerAnimFragment extends BaseFragment {

    /**
     * Bundle keys under which newInstance stores the category URL and data URL, read back in
     * onAttach.
     */
    private static final String TYPE_URL = "type_url";
    private static final String DATA_URL = "data_url";
    /**
     * Loop cycle length in seconds that the full range of mBarCycleDuration stands for: a full bar
     * means 3 s.
     */
    private static final float CYCLE_DURATION = 3f;

    /**
     * Index of the chosen item inside the current page. Index 0 is handled as "no animation" and
     * clears the matching slot in onSelectedAnim.
     */
    private int mCheckPosition;

    private DoubleHeadedDragBar mBarTime;
    private ExtSeekBar2 mBarCycleDuration;
    private ExtTextView mTvTime;
    private RecyclerView mRvSort;
    private ViewPager2 mViewPager;
    private CustomLoadingView mLoadingView;

    private String mTypeUrl, mDataUrl;
    private SortModel mAnimSortModel;
    private SortAdapter mSortAdapter;
    private EditDataPageAdapter mPageAdapter;

    private VideoHandlerListener mListener;
    private final ArrayList<ISortApi> mISortApiList = new ArrayList<>();

    /**
     * Index of the current tab and page. Tab index and page index are kept equal throughout.
     */
    private int mCurFragmentItem = 0;
    private String mCurrentID;
    /**
     * Both values are passed to EditDataPageAdapter: tablets use false and 4, phones use true and
     * 1.
     */
    private boolean mOrientation;
    private int mCount;
    /**
     * Animation slot being edited: 1 is in, 2 is out, 3 is loop. The value comes from the category
     * type set in onSort.
     */
    private int mTypeAnim;

    private StickerInfo mStickerInfo;
    /**
     * Upper bound of the in/out drag bar in seconds. setStickerInfo replaces it with the sticker's
     * own duration.
     */
    private float MAX_DURATION = 10;
    private final float MIN_DURATION = 0.1f;

    /**
     * Makes sure the undo step is saved only once per showing. onHiddenChanged resets it whenever
     * the fragment becomes visible.
     */
    private boolean mIsChange = false;

    /**
     * In and out animations can exist together. A loop animation excludes both, and onSelectedAnim
     * enforces this both ways.
     */
    private AnimInfo mInAnimInfo;
    private AnimInfo mOutAnimInfo;
    private AnimInfo mGroupAnimInfo;

    /**
     * Animations already registered through TemplateUtils. getAnimInfo looks them up by code so
     * that later picks reuse them.
     */
    private final ArrayList<AnimInfo> mAnimInfoList = new ArrayList<>();
    private boolean isPad = false;

    public StickerAnimFragment() {
    }

    public static StickerAnimFragment newInstance(String typeUrl, String dataUrl) {
        StickerAnimFragment fragment = new StickerAnimFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_URL, typeUrl);
        args.putString(DATA_URL, dataUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement VideoHandlerListener.
        mListener = (VideoHandlerListener) context;
        if (getArguments() != null) {
            mTypeUrl = getArguments().getString(TYPE_URL);
            mDataUrl = getArguments().getString(DATA_URL);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, the undo flag is reset, the stored animations are re-highlighted (only
        // once the pager exists) and the sticker is re-selected in the host.
        if (!hidden) {
            mIsChange = false;
            if (mPageAdapter != null) {
                restoreSelect();
            }

            if (mStickerInfo != null) {
                mListener.onSelectData(mStickerInfo.getId());
            }
        }
    }

    @Override
    public int onBackPressed() {
        // Closes the editor with onSure(false). On tablets it also re-selects the sticker.
        // Clearing mStickerInfo afterwards makes showTime hide the bars and makes onSelectedAnim
        // do nothing until a new sticker is set.
        mListener.onSure(false);
        if (mStickerInfo != null && isPad) {
            mListener.onSelectData(mStickerInfo.getId());
        }
        mStickerInfo = null;
        return -1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // The assignment inside the condition stores the tablet flag and tests it in one step. The
        // flag chooses the layout and the page adapter's orientation and count.
        if (isPad = SdkEntry.getSdkService().getUIConfig().isPad()) {
            mRoot = inflater.inflate(R.layout.fragment_edit_pad_sticker_anim, container, false);
            mOrientation = false;
            mCount = 4;
        } else {
            mRoot = inflater.inflate(R.layout.fragment_edit_sticker_anim, container, false);
            mOrientation = true;
            mCount = 1;
        }

        View btnSure = $(R.id.btnSure);
        btnSure.setOnClickListener(v -> onBackPressed());

        TextView tvTitle = $(R.id.tvTitle);
        tvTitle.setText(R.string.edit_menu_sticker_anim);

        // initView must run before init, because init uses the tab list, pager and loading view
        // that initView looks up.
        initView();
        init();
        return mRoot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAnimSortModel != null) {
            // Releases the category model, if one was created.
            mAnimSortModel.recycle();
        }
    }

    /**
     * 初始化分类列表并加载数据
     */
    private void init() {
        mSortAdapter = new SortAdapter(Glide.with(this));
        mRvSort.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRvSort.setAdapter(mSortAdapter);

        // Tab click handler. It moves the pager to the tab, moves the check mark from the old tab
        // to the new one, and sets which timing bar is visible.
        mSortAdapter.setOnItemClickListener((OnItemClickListener<String>) (position, id) -> {
            mCurrentID = id;
            // The previous index is saved before mCurFragmentItem is overwritten, so setChecked
            // can move the check mark from the old tab to the new one.
            int lastItem = mCurFragmentItem;

            if (mViewPager.getCurrentItem() != position) {
                mViewPager.setCurrentItem(position, true);
            }

            if (mPageAdapter != null) {
                mPageAdapter.setChecked(lastItem, position);
                mPageAdapter.scrollToPosition(position, 0);
            }

            mCurFragmentItem = position;

            // The third tab is handled as the loop tab. Only the cycle bar can appear there, and
            // only when a loop animation is set. The other tabs show the drag bar only when an in
            // or out animation exists.
            if (position == 2) {//循环
                mBarTime.setVisibility(View.GONE);
                mTvTime.setVisibility(View.GONE);
                if (mGroupAnimInfo == null) {
                    mBarCycleDuration.setVisibility(View.GONE);
                    mTvTime.setVisibility(View.GONE);
                } else {
                    mBarCycleDuration.setVisibility(View.VISIBLE);
                    mTvTime.setVisibility(View.VISIBLE);
                }
            } else {
                mBarCycleDuration.setVisibility(View.GONE);
                mTvTime.setVisibility(View.GONE);
                if (mInAnimInfo == null && mOutAnimInfo == null) {
                    mBarTime.setVisibility(View.GONE);
                    mTvTime.setVisibility(View.GONE);
                } else {
                    mBarTime.setVisibility(View.VISIBLE);
                    mTvTime.setVisibility(View.VISIBLE);
                }
            }
        });

        // When either URL is missing, an error shows and no request is made. mAnimSortModel then
        // stays null, so the loading view's reload returns false.
        if (TextUtils.isEmpty(mTypeUrl) || TextUtils.isEmpty(mDataUrl)) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.loadError(getString(R.string.url_null), false);
        } else {
            mAnimSortModel = new SortModel(getContext(), mTypeUrl, mDataUrl, "ani_sticker", new SortModel.SortCallBack() {
                @Override
                public void onFailed(String message) {
                    mLoadingView.setVisibility(View.VISIBLE);
                    mLoadingView.loadError(message);
                }

                @Override
                public void onSort(ArrayList<ISortApi> sortApiArrayList) {
                    // The list is cleared and refilled on each callback, so a reload replaces the
                    // tabs instead of adding to them.
                    mISortApiList.clear();
                    mISortApiList.addAll(sortApiArrayList);

                    // Only the raw names "in", "out" and "repeat" get a readable name and a type.
                    // Any other category keeps its name and type, and later code parses that type
                    // with Integer.parseInt.
                    for (ISortApi iSortApi : mISortApiList) {
                        if ("in".equals(iSortApi.getName())) {
                            iSortApi.setName(getString(R.string.edit_menu_anim_in));
                            iSortApi.setType(String.valueOf(1));
                        } else if ("out".equals(iSortApi.getName())) {
                            iSortApi.setName(getString(R.string.edit_menu_anim_out));
                            iSortApi.setType(String.valueOf(2));
                        } else if ("repeat".equals(iSortApi.getName())) {
                            iSortApi.setName(getString(R.string.edit_menu_anim_repeat));
                            iSortApi.setType(String.valueOf(3));
                        }
                    }

                    mSortAdapter.addAll(mISortApiList, 0);
                    // An empty result goes through the same error display as a failed request.
                    if (mISortApiList != null && mISortApiList.size() > 0) {
                        initPager();
                    } else {
                        onFailed(getString(R.string.data_null));
                    }
                }
            });
            mAnimSortModel.getApiSort();
        }

        // Only runs here if setStickerInfo was called before the view was created.
        if (mStickerInfo != null)
            mListener.onSelectData(mStickerInfo.getId());
    }

    private void initPager() {
        // The tab strip is hidden when there is only one category.
        mRvSort.setVisibility(mISortApiList.size() > 1 ? View.VISIBLE : View.GONE);

        // On reload, the old page adapter is recycled before a new one replaces it.
        if (mPageAdapter != null) {
            mPageAdapter.recycler();
        }

        mPageAdapter = new EditDataPageAdapter(StickerAnimFragment.this, mISortApiList, mDataUrl,
                "ani_sticker", mOrientation, mCount,
                new DataSelectionFragment.OnSelectionListener() {
                    @Override
                    public void onData(int position, ArrayList dataList) {
                        // Only data for the visible page hides the loading view and restores the
                        // highlight. Pages that load in the background are ignored here.
                        if (position == mCurFragmentItem) {
                            mLoadingView.setVisibility(View.GONE);
                            mCurrentID = mISortApiList.get(position).getId();
                            restoreSelect();
                        }
                    }

                    @Override
                    public void onItemClick(int position, Object data, ISortApi iSortApi) {
                        // Records the item's position, its category id and its type, then applies
                        // the choice through onSelectedAnim.
                        mPageAdapter.setPosition(iSortApi.getId(), position);
                        mCurrentID = iSortApi.getId();
                        mTypeAnim = Integer.parseInt(iSortApi.getType());
                        mCheckPosition = position;
                        onSelectedAnim();
                    }
                });

        // Every rebuild of the pager starts again at the first tab.
        mCurFragmentItem = 0;

        mViewPager.setAdapter(mPageAdapter);
        mViewPager.setCurrentItem(mCurFragmentItem, false);
        // Keeping every page offscreen-alive means switching tabs does not reload page data.
        mViewPager.setOffscreenPageLimit(mISortApiList.size());
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with swipes, then reads the sticker's current
                // animation for the page's type so its item can be highlighted. This needs
                // mStickerInfo to be non-null.
                mCurFragmentItem = position;
                mCurrentID = mISortApiList.get(position).getId();
                mSortAdapter.setCurrent(mCurrentID);
                mRvSort.scrollToPosition(position);

                AnimInfo animInfo = null;

                ISortApi iSortApi = mSortAdapter.getItem();

                if (iSortApi != null) {
                    int type = Integer.parseInt(iSortApi.getType());

                    if (type == 1) {
                        mInAnimInfo = mStickerInfo.getInAnimInfo();
                        animInfo = mInAnimInfo;
                    } else if (type == 2) {
                        mOutAnimInfo = mStickerInfo.getOutAnimInfo();
                        animInfo = mOutAnimInfo;
                    } else if (type == 3) {
                        mGroupAnimInfo = mStickerInfo.getGroupAnimInfo();
                        animInfo = mGroupAnimInfo;
                    }

                    // When an animation is stored for this type, its item is found by resource id.
                    // Otherwise item 0, the "none" entry, is marked.
                    if (animInfo != null) {
                        mCheckPosition = mPageAdapter.getPosition(mCurFragmentItem, animInfo.getResourceId());
                        mPageAdapter.setPosition(mCurFragmentItem, animInfo.getResourceId());

                    } else {
                        mPageAdapter.setPosition(mCurrentID, 0);
                    }

                }

                showTime();
            }
        });
    }

    private void initView() {
        mLoadingView = $(R.id.loading);
        mLoadingView.setListener(new CustomLoadingView.OnCustomLoadingListener() {
            @Override
            public boolean reloadLoading() {
                if (mAnimSortModel != null) {
                    mAnimSortModel.getApiSort();
                    return true;
                }
                return false;
            }

            @Override
            public void onCancel() {
                onBackPressed();
            }
        });

        mRvSort = $(R.id.rv_sort);
        mViewPager = $(R.id.viewpager);

        mBarTime = $(R.id.dbar_time);
        mTvTime = $(R.id.tvTime);

        // The two bitmaps are the bar's left and right handles. The left head controls the in
        // duration and the right head the out duration, both in seconds between MIN_DURATION and
        // MAX_DURATION.
        mBarTime.setPoint(BitmapFactory.decodeResource(getResources(), R.drawable.ic_double_bar_left),
                BitmapFactory.decodeResource(getResources(), R.drawable.ic_double_bar_right), 20);
        mBarTime.setMinValue(MIN_DURATION);
        mBarTime.setMaxValue(MAX_DURATION);

        // The fields are only filled here if setStickerInfo ran before onCreateView. Otherwise
        // setStickerInfo draws the heads later.
        if (mInAnimInfo == null) {
            mBarTime.setIsDrawLeft(false);
        } else {
            mBarTime.setLeftProgress(mInAnimInfo.getAnimDuration());
        }

        if (mOutAnimInfo == null) {
            mBarTime.setIsDrawRight(false);
        } else {
            mBarTime.setRightProgress(mOutAnimInfo.getAnimDuration());
        }

        mBarTime.addDoubleListener(new DoubleHeadedDragBar.OnDoubleDragListener() {
            // Remembers which head moved last, so onUp previews the in (1) or out (2) window.
            // Before any move it is false, so the out window is previewed.
            public boolean left = false;

            @Override
            public void onDown() {
                mListener.onVideoPause();
                // Pauses playback on each touch, but saves only one undo step per showing, before
                // the first change.
                if (!mIsChange) {
                    mIsChange = true;
                    mListener.getParamHandler().onSaveStep(mContext.getString(R.string.edit_menu_anim), 31);
                }
            }

            @Override
            public void onLeft(float progress) {
                left = true;
                if (mInAnimInfo != null) {
                    mInAnimInfo.setAnimDuration(progress);
                }
            }

            @Override
            public void onRight(float progress) {
                left = false;
                if (mOutAnimInfo != null) {
                    mOutAnimInfo.setAnimDuration(progress);
                }
            }

            @Override
            public void onUp() {
                setAnim(left ? 1 : 2);
            }
        });

        mBarCycleDuration = $(R.id.bar_cycle_duration);

        if (mGroupAnimInfo != null) {
            // Turns the stored cycle seconds into bar progress. For example, with a max of 100, a
            // 1.5 s cycle gives 1.5 / 3 × 100 = 50. Without a loop animation the bar defaults to a
            // third of its range, which stands for 1 s.
            mBarCycleDuration.setProgress((int) (mGroupAnimInfo.getCycleDuration() / CYCLE_DURATION * mBarCycleDuration.getMax()));
        } else {
            mBarCycleDuration.setProgress((int) (mBarCycleDuration.getMax() * (1 / 3f)));
        }

        mBarCycleDuration.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mGroupAnimInfo != null && fromUser) {
                    // The reverse mapping: progress 50 of 100 gives 1.5 s. Progress 0 is raised to
                    // 0.01 s so the cycle never becomes zero. Only user drags change the
                    // animation.
                    float cycle = progress * 1f / mBarCycleDuration.getMax() * CYCLE_DURATION;
                    if (cycle <= 0) {
                        cycle = 0.01f;
                    }
                    mGroupAnimInfo.setCycleDuration(cycle);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The loop window is previewed only when the drag ends, not on every progress
                // step.
                if (mGroupAnimInfo != null) {
                    setAnim(3);
                }
            }
        });
    }

    /**
     * Sets the sticker being edited and copies its three animations into the fields. The bar limit
     * becomes the sticker duration converted with Utils.ms2s. When the views exist, it also syncs
     * both bars: a missing in or out animation hides that head, and a missing loop animation
     * resets the cycle bar to a third.
     */
    public void setStickerInfo(StickerInfo stickerInfo) {
        this.mStickerInfo = stickerInfo;

        if (stickerInfo != null) {
            mInAnimInfo = this.mStickerInfo.getInAnimInfo();
            mOutAnimInfo = this.mStickerInfo.getOutAnimInfo();
            mGroupAnimInfo = this.mStickerInfo.getGroupAnimInfo();
            MAX_DURATION = Utils.ms2s(this.mStickerInfo.getDuration());

            if (mBarTime != null) {
                mBarTime.setMaxValue(MAX_DURATION);
                mBarTime.setMinValue(MIN_DURATION);

                if (mInAnimInfo == null) {
                    mBarTime.setIsDrawLeft(false);
                } else {
                    mBarTime.setLeftProgress(mInAnimInfo.getAnimDuration());
                }

                if (mOutAnimInfo == null) {
                    mBarTime.setIsDrawRight(false);
                } else {
                    mBarTime.setRightProgress(mOutAnimInfo.getAnimDuration());
                }

                if (mGroupAnimInfo != null) {
                    mBarCycleDuration.setProgress((int) (mGroupAnimInfo.getCycleDuration() / CYCLE_DURATION * mBarCycleDuration.getMax()));
                } else {
                    mBarCycleDuration.setProgress((int) (mBarCycleDuration.getMax() * (1 / 3f)));
                }
            }
        }
    }

    private void onSelectedAnim() {
        // Does nothing without a sticker or when isRunning is false.
        if (mStickerInfo == null || !isRunning) {
            return;
        }

        mSortAdapter.setCurrent(mCurrentID);
        AnimInfo animInfo = (AnimInfo) mPageAdapter.getObject(mCurFragmentItem, mCheckPosition);
        if (animInfo == null) {
            return;
        }
        // A real item that is not downloaded yet only starts its download, and nothing is applied.
        // Item 0 never needs a download.
        if (mCheckPosition != 0 && !animInfo.isDownloaded()) {
            mPageAdapter.onDown(mCurFragmentItem, mCheckPosition);
            return;
        }
        if (!mIsChange) {
            mIsChange = true;
            mListener.getParamHandler().onSaveStep(mContext.getString(R.string.edit_menu_anim), 31);
        }
        // A matching registered entry is reused when there is one. An item with animId -1 still
        // has to be registered, and if registration fails the selection is dropped.
        AnimInfo info = getAnimInfo(animInfo);
        info.setAnimType(mTypeAnim);
        if (mCheckPosition != 0 && info.getAnimId() == -1) {
            if (!registered(info)) {
                return;
            }
        }
        if (mTypeAnim == 1) {
            // When the left head sits at or below MIN_DURATION, for example at 0.1, the new in
            // animation gets 1 s. Otherwise it takes the head's value. Choosing in or out removes
            // any loop animation.
            info.setAnimDuration(mBarTime.getLeftProgress() <= MIN_DURATION ? 1 : mBarTime.getLeftProgress());
            mInAnimInfo = mCheckPosition == 0 ? null : info;
            mGroupAnimInfo = null;
            if (mInAnimInfo != null) {
                mBarTime.setLeftProgress(mInAnimInfo.getAnimDuration());
            } else {
                mBarTime.setIsDrawLeft(false);
            }
        } else if (mTypeAnim == 2) {
            info.setAnimDuration(mBarTime.getRightProgress() <= MIN_DURATION ? 1 : mBarTime.getRightProgress());
            mOutAnimInfo = mCheckPosition == 0 ? null : info;
            mGroupAnimInfo = null;
            if (mOutAnimInfo != null) {
                mBarTime.setRightProgress(mOutAnimInfo.getAnimDuration());
            } else {
                mBarTime.setIsDrawRight(false);
            }
        } else if (mTypeAnim == 3) {
            // Choosing a loop removes both the in and out animations and hides both heads of the
            // drag bar.
            mInAnimInfo = null;
            mOutAnimInfo = null;
            mBarTime.setIsDrawLeft(false);
            mBarTime.setIsDrawRight(false);
            mGroupAnimInfo = mCheckPosition == 0 ? null : info;
        }
        setAnim(mTypeAnim);
    }

    /**
     * Returns item.copy() of the first cached entry whose code matches. If none matches, it
     * returns the page's own object.
     */
    private AnimInfo getAnimInfo(AnimInfo animInfo) {
        for (AnimInfo item : mAnimInfoList) {
            if (item.getCode() == animInfo.getCode()) {
                return item.copy();
            }
        }
        return animInfo;
    }

    /**
     * Only animations that TemplateUtils registers successfully are added to the cache.
     */
    private boolean registered(AnimInfo animInfo) {
        boolean isRes = TemplateUtils.registeredAnim(animInfo);
        if (isRes) {
            setAnimInfo(animInfo);
        }
        return isRes;
    }

    private void setAnimInfo(AnimInfo animInfo) {
        // Null is ignored. Duplicate codes are not checked, and getAnimInfo uses the first match.
        if (animInfo == null) {
            return;
        }
        mAnimInfoList.add(animInfo);
    }

    /**
     * Re-highlights the stored animation, choosing in before out before loop. With no animation it
     * goes back to the first tab and item 0 with type 1. Otherwise types 1, 2 and 3 map to tabs 0,
     * 1 and 2. A negative checked index falls back to tab 0.
     */
    private void restoreSelect() {
        AnimInfo animInfo = mInAnimInfo == null ? mOutAnimInfo : mInAnimInfo;
        animInfo = animInfo == null ? mGroupAnimInfo : animInfo;
        if (animInfo == null) {
            mSortAdapter.setLastCheck(0);
            mRvSort.scrollToPosition(0);
            mPageAdapter.setChecked(mCurFragmentItem, 0);
            mViewPager.setCurrentItem(0, true);
            mCurrentID = mSortAdapter.getCurrent();
            mPageAdapter.setPosition(mCurrentID, 0);
            mPageAdapter.scrollToPosition(0, 0);
            mCurFragmentItem = 0;
            mTypeAnim = 1;
        } else {
            mTypeAnim = animInfo.getAnimType();
            if (mTypeAnim == 1) {
                mSortAdapter.setLastCheck(0);
            } else if (mTypeAnim == 2) {
                mSortAdapter.setLastCheck(1);
            } else if (mTypeAnim == 3) {
                mSortAdapter.setLastCheck(2);
            }

            mCurFragmentItem = mSortAdapter.getChecked();
            if (mCurFragmentItem < 0) {
                mCurFragmentItem = 0;
            }
            mPageAdapter.setChecked(mCurFragmentItem, mSortAdapter.getChecked());
            mRvSort.scrollToPosition(mCurFragmentItem);
            mViewPager.setCurrentItem(mCurFragmentItem, false);
            mCheckPosition = mPageAdapter.getPosition(mCurFragmentItem, animInfo.getResourceId());
            mPageAdapter.setPosition(mCurFragmentItem, animInfo.getResourceId());
        }
        showTime();
    }

    private void setAnim(int type) {
        // The three fields are written back to the sticker before the preview, so the host plays
        // the current choice. A null field removes that animation from the sticker.
        mStickerInfo.setInAnimInfo(mInAnimInfo);
        mStickerInfo.setOutAnimInfo(mOutAnimInfo);
        mStickerInfo.setGroupAnimInfo(mGroupAnimInfo);
        mStickerInfo.animInfoAll();
        // By default the window is the current playback position, with start equal to end.
        int start = mListener.getCurrentPosition();
        int end = start;
        // In window: it starts at the sticker start and ends 50 ms before start plus the in
        // duration. For example, start 2000 with 1.5 s gives an end of 3450. Without an in
        // animation, end is start − 50.
        if (type == 1) {//进
            start = (int) mStickerInfo.getStart();
            if (mInAnimInfo == null) {
                end = start - 50;
            } else {
                end = start + Utils.s2ms(mInAnimInfo.getAnimDuration());
                end -= 50;
            }
        } else if (type == 2) {//出
            end = (int) mStickerInfo.getEnd();
            end -= 50;
            if (mOutAnimInfo == null) {
                start = (int) (mStickerInfo.getStart() + 50);
            } else {
                start = end - Utils.s2ms(mOutAnimInfo.getAnimDuration());
            }
        } else if (type == 3) {//组
            start = (int) mStickerInfo.getStart();
            end = (int) mStickerInfo.getEnd();
            end -= 50;
        }

        mListener.onRefresh(true);
        mListener.onPreview(-1, start, end);
        showTime();
    }

    /**
     * Sets which timing controls are visible. A loop animation shows only the cycle bar. In or out
     * animations show only the drag bar. With neither, both are hidden. mTvTime is visible
     * whenever either bar is.
     */
    private void showTime() {
        if (mBarTime == null) {
            return;
        }
        if (mStickerInfo == null) {
            mBarTime.setVisibility(View.GONE);
            mTvTime.setVisibility(View.GONE);
        } else {
            if (mGroupAnimInfo == null) {
                if (mInAnimInfo == null && mOutAnimInfo == null) {
                    mBarTime.setVisibility(View.GONE);
                    mTvTime.setVisibility(View.GONE);
                } else {
                    mBarTime.setVisibility(View.VISIBLE);
                    mTvTime.setVisibility(View.VISIBLE);
                }
                mBarCycleDuration.setVisibility(View.GONE);
            } else {
                mBarTime.setVisibility(View.GONE);
                mBarCycleDuration.setVisibility(View.VISIBLE);
                mTvTime.setVisibility(View.VISIBLE);
            }
        }
    }
}

/*
 * Lets the user pick subtitle entry, exit and looping animations and set their timing and karaoke
 * colour. init loads categories through SortModel, renames the "in", "out" and "repeat" ones and
 * tags them with types 1, 2 and 3, then initPager builds one ViewPager2 page per category through
 * EditDataPageAdapter. A picked item fills one of three AnimInfo slots (in, out, group): a looping
 * pick clears in and out, and an in or out pick clears group. Each change goes to the host through
 * AnimListener.previewAnim, and showTime keeps the drag bars and colour strip in step with the
 * slots and the current page. setAnimListener must run before any drag or pick, since those paths
 * call mAnimListener without a null check.
 */
package com.pelvovik.fragment.subtitle;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.adapter.EditDataPageAdapter;
import com.pelvovik.adapter.SortAdapter;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.fragment.edit.DataSelectionFragment;
import com.pelvovik.listener.OnItemClickListener;
import com.pelvovik.manager.layoutmanager.WrapContentLinearLayoutManager;
import com.pelvovik.model.AnimInfo;
import com.pelvovik.model.ISortApi;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.model.template.TemplateUtils;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.ui.ColorDragView;
import com.pelvovik.ui.ExtSeekBar2;
import com.pelvovik.ui.edit.DoubleHeadedDragBar;
import com.pelvovik.ui.loading.CustomLoadingView;
import com.pelvovik.utils.Utils;
import com.alvaza.VirtualVideoView;

import java.util.ArrayList;

public class SubtitleAnimFragment extends BaseFragment {

    /**
     * Id of the category whose page is shown, taken from ISortApi.getId; used to address that page
     * in mPageAdapter.setPosition and to mark the tab in mSortAdapter.
     */
    private String mCurrentID;
    /**
     * Categories from the last onSort callback; an index here is both the pager page and the tab
     * position.
     */
    private final ArrayList<ISortApi> mISortApiList = new ArrayList<>();

    private static final String DATA_URL = "data_url";
    private AnimListener mAnimListener;
    private SortModel mAnimSortModel;

    private String mDataUrl;
    private EditDataPageAdapter mPageAdapter;
    /**
     * Index of the visible page. showTime and the cycle bar listener read 0 as entry, 1 as exit
     * and 2 as looping by position alone, whatever type the category carries.
     */
    private int mCurFragmentItem = 0;

    private DoubleHeadedDragBar mBarTime;
    /**
     * Upper limit of the double drag bar in seconds; setInfo sets it to the subtitle duration
     * after Utils.ms2s, or to 3 when the subtitle is null, and pushes it to mBarTime if the view
     * exists.
     */
    private float MAX_DURATION = 10f;
    private final float MIN_DURATION = 0.1f;
    private HorizontalScrollView mHsvColor;
    private FrameLayout mFlColor;
    private ColorDragView mColorView;
    /**
     * Karaoke colour passed to the host and used to reselect the colour strip after setInfo or
     * restoreSelect.
     */
    private int mKokColor = Color.BLUE;

    private ExtSeekBar2 mBarCycleDuration;//循环时长
    private static final String TYPE_URL = "type_url";
    private String mTypeUrl;
    private CustomLoadingView mLoadingView;
    private RecyclerView mRvSort;
    private SortAdapter mSortAdapter;
    private ViewPager2 mViewPager;
    /**
     * Cap on the time span the full cycle seek bar stands for.
     */
    private static final float CYCLE_DURATION = 5f;
    /**
     * Seconds the full cycle bar stands for: the smaller of CYCLE_DURATION and the subtitle
     * duration, so a short subtitle gets a finer bar.
     */
    private float mMaxDuration = CYCLE_DURATION;
    /**
     * Animations registered with TemplateUtils in this fragment; getAnimInfo looks here by code
     * before an item is applied.
     */
    private final ArrayList<AnimInfo> mAnimInfoList = new ArrayList<>();
    private boolean isPad = false;


    /**
     * Passed to EditDataPageAdapter; onCreateView sets 4 and false on a pad layout, 1 and true
     * otherwise.
     */
    private int mCount = 1;
    private boolean mOrientation = true;

    private AnimInfo mInAnimInfo;
    private AnimInfo mOutAnimInfo;
    private AnimInfo mGroupAnimInfo;
    /**
     * Item index in the current page. Index 0 is the "none" entry: onSelectedAnim clears the
     * matching slot when it is picked.
     */
    private int mCheckPosition;

    /**
     * Host callbacks; the fragment itself never plays anything, it only reports the chosen slots
     * and colour.
     */
    public interface AnimListener {
        /**
         * 获取虚拟视频
         *
         * @return 虚拟视频
         */
        VirtualVideoView getEditor();


        /**
         * animType is 1 (entry), 2 (exit) or 3 (looping or karaoke); all three slots are always
         * passed, any of them may be null.
         */
        void previewAnim(int animType, AnimInfo inAnim, AnimInfo outAnim, AnimInfo groupAnim);

        /**
         * 暂停播放
         */
        void onVideoPause();

        /**
         * 改变色调颜色
         *
         * @param color 颜色
         */
        void changKokColor(int color);
    }

    /**
     * Animation type of the last picked category: 1 entry, 2 exit, 3 looping, parsed from
     * ISortApi.getType.
     */
    private int mTypeAnim;

    /**
     * Stores both URLs in the arguments bundle so they survive re-creation; onAttach reads them
     * back.
     */
    public static SubtitleAnimFragment newInstance(String typeUrl, String dataUrl) {
        SubtitleAnimFragment fragment = new SubtitleAnimFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_URL, typeUrl);
        bundle.putString(DATA_URL, dataUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTypeUrl = bundle.getString(TYPE_URL);
            mDataUrl = bundle.getString(DATA_URL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The pad flag picks the layout and the page grid settings later handed to
        // EditDataPageAdapter.
        isPad = SdkEntry.getSdkService().getUIConfig().isPad();

        if (isPad) {
            mRoot = inflater.inflate(R.layout.fragment_edit_pad_subtitle_anim, container, false);
            mOrientation = false;
            mCount = 4;
        } else {
            mCount = 1;
            mOrientation = true;
            mRoot = inflater.inflate(R.layout.fragment_edit_subtitle_anim, container, false);
        }
        // initView has to run first: init uses mRvSort and mLoadingView, which initView looks up.
        initView();
        init();
        return mRoot;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the tabs, page and bars are moved back to the slots,
        // which setInfo may have changed while it was hidden.
        if (!hidden) {//恢复选中
            restoreSelect();
        }
    }


    @Override
    public int onBackPressed() {
        // Returns -1; the loading view's cancel callback calls this and ignores the result.
        return -1;
    }

    /**
     * Looks up the views and wires the loading view, the double drag bar, the cycle seek bar and
     * the colour strip to the three slots.
     */
    private void initView() {
        Context context = getContext();
        //加载loadingView
        mLoadingView = $(R.id.loading);
        if(null != context){
            mLoadingView.setBackground(ContextCompat.getColor(context, R.color.fragment_bg));
        }
        mLoadingView.setListener(new CustomLoadingView.OnCustomLoadingListener() {
            @Override
            public boolean reloadLoading() {
                // Retry reruns the category request, which only exists once init has built the
                // model from both URLs.
                if (null != mAnimSortModel) {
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

        //进度条初始化
        mBarTime = $(R.id.bar_time);
        mBarTime.setPoint(BitmapFactory.decodeResource(getResources(), R.drawable.ic_double_bar_left),
                BitmapFactory.decodeResource(getResources(), R.drawable.ic_double_bar_right), 20);
        mBarTime.setMinValue(MIN_DURATION);
        mBarTime.setMaxValue(MAX_DURATION);
        // A handle is only drawn for a non-karaoke slot, because its value is a play duration;
        // karaoke slots keep theirs as cycle duration.
        if (null != mInAnimInfo && !mInAnimInfo.isKok()) {
            mBarTime.setLeftProgress(mInAnimInfo.getAnimDuration());
        } else {
            mBarTime.setIsDrawLeft(false);
        }

        if (null != mOutAnimInfo && !mOutAnimInfo.isKok()) {
            mBarTime.setRightProgress(mOutAnimInfo.getAnimDuration());
        } else {
            mBarTime.setIsDrawRight(false);
        }
        mBarTime.addDoubleListener(new DoubleHeadedDragBar.OnDoubleDragListener() {
            // Remember which handle moved last and whether its slot is karaoke, so onUp can choose
            // the preview type.
            public boolean left = false;
            public boolean isKok = false;

            @Override
            public void onLeft(float leftValue) {
                isKok = false;
                left = true;
                if (null != mInAnimInfo) {
                    isKok = mInAnimInfo.isKok();
                    if (isKok) {
                        // On a karaoke slot the handle sets the cycle duration and pins the
                        // animation length to the whole subtitle.
                        mInAnimInfo.setCycleDuration(leftValue);
                        mInAnimInfo.setAnimDuration(MAX_DURATION);
                    } else {
                        mInAnimInfo.setAnimDuration(leftValue);
                    }
                }
            }

            @Override
            public void onRight(float rightValue) {
                isKok = false;
                left = false;
                if (null != mOutAnimInfo) {
                    isKok = mOutAnimInfo.isKok();
                    if (isKok) {
                        mOutAnimInfo.setCycleDuration(rightValue);
                        mOutAnimInfo.setAnimDuration(MAX_DURATION);
                    } else {
                        mOutAnimInfo.setAnimDuration(rightValue);
                    }
                }
            }

            @Override
            public void onDown() {
                mAnimListener.onVideoPause();
            }

            @Override
            public void onUp() {
                // Karaoke previews as type 3; otherwise the last moved handle decides. Example:
                // dragging the right handle of a non-karaoke exit animation ends in setAnim(2).
                setAnim(isKok ? 3 : left ? 1 : 2);
            }
        });

        // 循环时长
        mBarCycleDuration = $(R.id.bar_cycle_duration);
        if (null != mGroupAnimInfo) {
            // Progress is the cycle time as a share of mMaxDuration. Example: 2 s cycle,
            // mMaxDuration 5, bar max 100 gives 2 / 5 * 100 = 40; with no group slot 1 s is shown.
            mBarCycleDuration.setProgress((int) ((mGroupAnimInfo.getCycleDuration() / mMaxDuration) * mBarCycleDuration.getMax()));
        } else {
            mBarCycleDuration.setProgress((int) ((1.0f / mMaxDuration) * mBarCycleDuration.getMax()));
        }

        mBarCycleDuration.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Inverse of the progress mapping; a value of 0 or less becomes 0.01 s, so the
                    // cycle time is never zero.
                    float v = progress * 1.0f / mBarCycleDuration.getMax() * mMaxDuration;
                    if (v <= 0) {
                        v = 0.01f;
                    }
                    // On the entry and exit pages only a karaoke slot takes a cycle time; on the
                    // looping page any group slot does.
                    if (mCurFragmentItem == 0) {
                        if (null != mInAnimInfo && mInAnimInfo.isKok()) {
                            mInAnimInfo.setCycleDuration(v);
                        }
                    } else if (mCurFragmentItem == 1) {
                        if (null != mOutAnimInfo && mOutAnimInfo.isKok()) {
                            mOutAnimInfo.setCycleDuration(v);
                        }
                    } else if (mCurFragmentItem == 2) {
                        if (null != mGroupAnimInfo) {
                            mGroupAnimInfo.setCycleDuration(v);
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The preview is sent once on release, not on every step, and always as type 3.
                if (mCurFragmentItem == 0) {
                    if (null != mInAnimInfo && mInAnimInfo.isKok()) {
                        setAnim(3);
                    }
                } else if (mCurFragmentItem == 1) {
                    if (null != mOutAnimInfo && mOutAnimInfo.isKok()) {
                        setAnim(3);
                    }
                } else if (mCurFragmentItem == 2) {
                    if (null != mGroupAnimInfo) {
                        setAnim(3);
                    }
                }
            }
        });

        //颜色选择
        mFlColor = $(R.id.fl_color);
        mHsvColor = $(R.id.hsv_color);
        mColorView = $(R.id.color);
        // A colour pick is stored and forwarded at once, even with no karaoke slot set.
        mColorView.setColorChangedListener((color, index) -> {
            mKokColor = color;
            if (null != mAnimListener) {
                mAnimListener.changKokColor(mKokColor);
            }
        });
        // 恢复当前进度颜色、恢复当前位置
        int index = mColorView.setSelectColor(mKokColor);
        mHsvColor.smoothScrollTo(index, 0);
    }

    private void init() {
        // The tab adapter reports clicks with a String id, which onSortItemClick uses as the new
        // current category id.
        mSortAdapter = new SortAdapter(Glide.with(this));
        mSortAdapter.setIsSub(true);
        mRvSort.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRvSort.setAdapter(mSortAdapter);
        mSortAdapter.setOnItemClickListener((OnItemClickListener<String>) (position, sid) -> onSortItemClick(position, sid));
        if (!TextUtils.isEmpty(mTypeUrl) && !TextUtils.isEmpty(mDataUrl)) {
            // The model is only built when both URLs are non-empty; otherwise the loading view
            // shows an error with no retry.
            mAnimSortModel = new SortModel(getContext(), mTypeUrl, mDataUrl, "ani_subtitle", new SortModel.SortCallBack() {
                @Override
                public void onFailed(String msg) {
                    mLoadingView.setVisibility(View.VISIBLE);
                    mLoadingView.loadError(msg);
                }

                @Override
                public void onSort(ArrayList<ISortApi> data) {
                    mISortApiList.clear();
                    mISortApiList.addAll(data);
                    // Only these three raw names are renamed and typed; any other category keeps
                    // its name and type as received.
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
                    // Tabs are filled before the empty check, so an empty result shows no tabs and
                    // the data_null error.
                    mSortAdapter.addAll(mISortApiList, 0);

                    if (mISortApiList.size() <= 0) {
                        onFailed(getString(R.string.data_null));
                    } else {
                        initPager();
                    }
                }
            });
            mAnimSortModel.getApiSort();
        } else {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.loadError(getString(R.string.url_null), false);
        }
    }


    private void initPager() {
        // With one category or none the tab strip is hidden, since the single page is enough.
        mRvSort.setVisibility(mISortApiList.size() <= 1 ? View.GONE : View.VISIBLE);
        // Lets the previous page adapter release its pages before a new one takes over after a
        // reload.
        if (null != mPageAdapter) {
            mPageAdapter.recycler();
        }
        // One page per category, with the "ani_subtitle" key and the pad grid settings; its
        // listener drives loading state and item picks.
        mPageAdapter = new EditDataPageAdapter(this, mISortApiList, mDataUrl, "ani_subtitle", mOrientation, mCount, new DataSelectionFragment.OnSelectionListener() {
            @Override
            public void onData(int sortPosition, ArrayList arrayList) {
                // Only data for the visible page hides the loading view and restores the
                // selection; pages loaded in the background are ignored.
                if (sortPosition == mCurFragmentItem) {
                    mLoadingView.setVisibility(View.GONE);
                    mCurrentID = mISortApiList.get(sortPosition).getId();
                    restoreSelect();
                }
            }

            @Override
            public void onItemClick(int position, Object objInfo, ISortApi sort) {
                mPageAdapter.setPosition(sort.getId(), position);
                mCurrentID = sort.getId();
                // The category type must be a numeric string; the three renamed categories get
                // "1", "2" and "3" in onSort.
                mTypeAnim = Integer.parseInt(sort.getType());
                mCheckPosition = position;
                onSelectedAnim();
            }
        });
        mCurFragmentItem = 0;
        mViewPager.setAdapter(mPageAdapter);
        mViewPager.setCurrentItem(mCurFragmentItem, false);
        // Keeping every page alive lets setPosition and getObject reach any page; initPager only
        // runs with a non-empty list.
        mViewPager.setOffscreenPageLimit(mISortApiList.size());
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                ///显示当前选中位置
                mCurFragmentItem = position;
                mCurrentID = mISortApiList.get(position).getId();
                mSortAdapter.setCurrent(mCurrentID);
                mRvSort.scrollToPosition(position);

                // After a page change the page's checked item is set to the slot matching the
                // tab's type, or to item 0 when that slot is empty.
                ISortApi checked = mSortAdapter.getItem();
                if (null != checked) {
                    int checkedType = Integer.parseInt(checked.getType());
                    AnimInfo info = null;
                    if (checkedType == 1) {//入场动画
                        info = mInAnimInfo;
                    } else if (checkedType == 2) {//出场
                        info = mOutAnimInfo;
                    } else if (checkedType == 3) {//循环
                        info = mGroupAnimInfo;
                    }
                    if (null != info) {
                        mCheckPosition = mPageAdapter.getPosition(mCurFragmentItem, info.getResourceId());
                        mPageAdapter.setPosition(mCurFragmentItem, info.getResourceId());
                    } else {
                        mPageAdapter.setPosition(mCurrentID, 0);
                    }
                }
                showTime();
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
     * @param animInfo 动画信息
     */
    private void setAnimInfo(AnimInfo animInfo) {
        // Null is ignored so getAnimInfo never meets a null entry.
        if (null == animInfo) {
            return;
        }
        mAnimInfoList.add(animInfo);
    }


    /**
     * The old page index is kept so setChecked can move the check mark from it to the clicked tab.
     */
    private void onSortItemClick(int position, String sid) {
        int selectPage = mViewPager.getCurrentItem();
        mCurrentID = sid;
        int lastItem = mCurFragmentItem;
        if (selectPage != position) {
            mViewPager.setCurrentItem(position, true);
        }

        if (null != mPageAdapter) {
            mPageAdapter.setChecked(lastItem, position);
            mPageAdapter.scrollToPosition(position, 0);
        }
        mCurFragmentItem = position;
        showTime();
    }

    /**
     * isRunning comes from BaseFragment; picks that arrive while it is false are dropped.
     */
    private void onSelectedAnim() {
        if (!isRunning) {
            return;
        }

        mSortAdapter.setCurrent(mCurrentID);
        AnimInfo info = (AnimInfo) mPageAdapter.getObject(mCurFragmentItem, mCheckPosition);
        if (null == info) {
            return;
        }

        // Item 0 (none) or a downloaded item is applied at once; any other item is only handed to
        // the page adapter to download.
        if (0 == mCheckPosition || info.isDownloaded()) {   //无需下载
            // A registered copy with the same code takes the place of the page item, so the
            // settings below go to that copy.
            AnimInfo animInfo = getAnimInfo(info);
            animInfo.setAnimType(mTypeAnim);

            // An item whose animId is -1 must be registered first; if registration fails nothing
            // is applied.
            if (0 != mCheckPosition && animInfo.getAnimId() == -1) {
                if (!registered(animInfo)) {
                    return;
                }
            }
            if (mTypeAnim == 1) {
                float leftValue = mBarTime.getLeftProgress();
                // A left handle at 0.1 s or less, as when it is not drawn, gives a 1 s default
                // instead.
                if (leftValue <= 0.1f) {
                    leftValue = 1;
                }
                if (animInfo.isKok()) {
                    animInfo.setCycleDuration(leftValue);
                } else {
                    animInfo.setAnimDuration(leftValue);
                }
                // Picking item 0 clears the entry slot; any entry pick also clears the looping
                // slot.
                mInAnimInfo = 0 == mCheckPosition ? null : animInfo;
                mGroupAnimInfo = null;
            } else if (mTypeAnim == 2) {
                float rightValue = mBarTime.getRightProgress();
                if (rightValue <= 0.1f) {
                    rightValue = 1;
                }
                if (animInfo.isKok()) {
                    animInfo.setCycleDuration(rightValue);
                } else {
                    animInfo.setAnimDuration(rightValue);
                }
                mOutAnimInfo = 0 == mCheckPosition ? null : animInfo;
                mGroupAnimInfo = null;
            } else if (mTypeAnim == 3) {
                mInAnimInfo = null;
                mOutAnimInfo = null;
                // A looping pick replaces both entry and exit.
                mGroupAnimInfo = 0 == mCheckPosition ? null : animInfo;
            }

            // Karaoke previews as type 3 and sends the current colour so the host applies it
            // straight away.
            if (animInfo.isKok()) {
                setAnim(3);
                mAnimListener.changKokColor(mKokColor);
            } else {
                setAnim(mTypeAnim);
            }
        } else { //下载动画
            mPageAdapter.onDown(mCurFragmentItem, mCheckPosition);
        }
    }

    /**
     * Registers the animation with TemplateUtils and, on success, remembers it for getAnimInfo.
     */
    private boolean registered(AnimInfo animInfo) {
        boolean isRegister = TemplateUtils.registeredAnim(animInfo);
        if (isRegister) {
            setAnimInfo(animInfo);
        }
        return isRegister;
    }

    @NonNull
    private AnimInfo getAnimInfo(AnimInfo item) {
        AnimInfo animInfo = item;
        // 查找已注册的相同动画
        for (AnimInfo ai : mAnimInfoList) {
            if (ai.getCode() == animInfo.getCode()) {
                animInfo = ai.copy();
                break;
            }
        }
        return animInfo;
    }

    /**
     * The slot restored is the first non-null one in the order entry, exit, looping.
     */
    private void restoreSelect() {
        if (null == mPageAdapter) {
            return;
        }
        AnimInfo animInfo = mInAnimInfo;
        if (null == animInfo) {
            animInfo = mOutAnimInfo;
        }
        if (null == animInfo) {
            animInfo = mGroupAnimInfo;
        }

        // With no slot set, everything goes back to the first tab, item 0 and type 1.
        if (null == animInfo) {
            mSortAdapter.setLastCheck(0);
            mRvSort.scrollToPosition(0);
            mPageAdapter.setChecked(mCurFragmentItem, 0);
            mViewPager.setCurrentItem(0, true);
            mCurrentID = mSortAdapter.getCurrent();
            mPageAdapter.setPosition(mCurrentID, 0);
            mPageAdapter.scrollToPosition(0, 0);
            this.mCurFragmentItem = 0;
            mTypeAnim = 1;
        } else {
            // The type maps to tab 0, 1 or 2; the page then follows the tab's checked index, with
            // a negative index treated as 0.
            mTypeAnim = animInfo.getAnimType();
            if (mTypeAnim == 1) {
                mSortAdapter.setLastCheck(0);
            } else if (mTypeAnim == 2) {
                mSortAdapter.setLastCheck(1);
            } else if (mTypeAnim == 3) {
                mSortAdapter.setLastCheck(2);
            }
            this.mCurFragmentItem = mSortAdapter.getChecked();
            if (mCurFragmentItem < 0) {
                mCurFragmentItem = 0;
            }
            mPageAdapter.setChecked(mCurFragmentItem, mSortAdapter.getChecked());

            mRvSort.scrollToPosition(mCurFragmentItem);
            mViewPager.setCurrentItem(mCurFragmentItem, false);

            // The page's checked item is found by the slot's resource id.
            mCheckPosition = mPageAdapter.getPosition(mCurFragmentItem, animInfo.getResourceId());
            mPageAdapter.setPosition(mCurFragmentItem, animInfo.getResourceId());
        }
        // mFlColor is only null before initView, so the colour strip is reselected only once the
        // views exist.
        if (null != mFlColor) {
            //恢复到上次的选中位置
            mHsvColor.smoothScrollTo(mColorView.setSelectColor(mKokColor), 0);
        }
        showTime();// 显示ui
    }

    /**
     * Every preview sends all three slots, then redraws the bars from them.
     */
    private void setAnim(int type) {
        mAnimListener.previewAnim(type, mInAnimInfo, mOutAnimInfo, mGroupAnimInfo);
        showTime();// 显示ui
    }


    /**
     * Returns early before initView; this way setInfo can run before the view is created.
     */
    private void showTime() {
        if (null == mBarTime) {
            return;
        }
        //进度条初始化
        if (null != mInAnimInfo) {
            // A karaoke slot shows its cycle duration on the handle, any other slot its play
            // duration.
            mBarTime.setLeftProgress(mInAnimInfo.isKok() ? mInAnimInfo.getCycleDuration() : mInAnimInfo.getAnimDuration());
        } else {
            mBarTime.setIsDrawLeft(false);
        }

        if (null != mOutAnimInfo) {
            mBarTime.setRightProgress(mOutAnimInfo.isKok() ? mOutAnimInfo.getCycleDuration() : mOutAnimInfo.getAnimDuration());
        } else {
            mBarTime.setIsDrawRight(false);
        }
        // The entry and exit pages share the double bar: it shows if either slot is set, and the
        // colour strip only for karaoke on this page's slot.
        if (mCurFragmentItem == 0) {  //入场动画
            mBarCycleDuration.setVisibility(View.GONE);
            mFlColor.setVisibility(View.GONE);
            if (null == mInAnimInfo) {
                mBarTime.setVisibility(null == mOutAnimInfo ? View.GONE : View.VISIBLE);
            } else {
                mBarTime.setVisibility(View.VISIBLE);

                if (mInAnimInfo.isKok()) {
                    mFlColor.setVisibility(View.VISIBLE);
                }
            }
        } else if (mCurFragmentItem == 1) { //出场动画
            mBarCycleDuration.setVisibility(View.GONE);
            mFlColor.setVisibility(View.GONE);
            if (null == mOutAnimInfo) {
                mBarTime.setVisibility(null == mInAnimInfo ? View.GONE : View.VISIBLE);
            } else {
                mBarTime.setVisibility(View.VISIBLE);

                if (mOutAnimInfo.isKok()) {
                    mFlColor.setVisibility(View.VISIBLE);
                }
            }
        } else if (mCurFragmentItem == 2) { // 循环效果
            // The looping page shows only the cycle bar, and only when a group slot exists.
            mBarTime.setVisibility(View.GONE);
            mFlColor.setVisibility(View.GONE);

            if (null == mGroupAnimInfo) {
                mBarCycleDuration.setVisibility(View.GONE);
            } else {
                if (mGroupAnimInfo.isKok()) {
                    mFlColor.setVisibility(View.VISIBLE);
                }

                mBarCycleDuration.setVisibility(View.VISIBLE);
                float curDuration = mGroupAnimInfo.getCycleDuration();
                // A stored cycle of about zero is shown as 1 s.
                if (curDuration <= 0.0001f) {
                    curDuration = 1;
                }
                int progress = (int) ((curDuration / mMaxDuration) * mBarCycleDuration.getMax());
                mBarCycleDuration.setProgress(progress);
            }
        }
    }

    /**
     * The listener is stored with no null check; previewAnim and onVideoPause are later called on
     * it directly.
     */
    public void setAnimListener(AnimListener animListener) {
        this.mAnimListener = animListener;
    }

    /**
     * Loads a subtitle's slots, duration limits and karaoke colour; null resets them to the
     * defaults, with a 3 s drag limit.
     */
    public void setInfo(WordInfoExt wordInfoExt) {
        if (null == wordInfoExt) {
            mInAnimInfo = null;
            mOutAnimInfo = null;
            mGroupAnimInfo = null;

            MAX_DURATION = 3f;
            mKokColor = Color.BLUE;
            mMaxDuration = CYCLE_DURATION;
        } else {
            mInAnimInfo = wordInfoExt.getAnimIn();
            mOutAnimInfo = wordInfoExt.getAnimOut();
            mGroupAnimInfo = wordInfoExt.getAnimGroup();
            MAX_DURATION = Utils.ms2s(wordInfoExt.getDuration());
            mKokColor = wordInfoExt.getCaptionItem().getKtvColor();
            // The drag bar may reach the full subtitle length, while the cycle bar stops at
            // CYCLE_DURATION.
            mMaxDuration = Math.min(CYCLE_DURATION, Utils.ms2s(wordInfoExt.getDuration()));
        }

        // The bars only exist after onCreateView; before that the fields alone change and initView
        // reads them later.
        if (null != mBarTime) {
            mBarTime.setMaxValue(MAX_DURATION);
            mBarTime.setMinValue(MIN_DURATION);
            showTime();// 显示ui

            if (null != mFlColor) {
                //  恢复当前颜色
                int index = mColorView.setSelectColor(mKokColor);
                mHsvColor.smoothScrollTo(index, 0);
            }
        }
    }
}

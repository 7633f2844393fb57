/*
 * Lets the user pick a special effect from categorized lists and applies it to the video timeline
 * through the host's VideoHandlerListener. init loads categories into a horizontal chip list
 * (mRvSort) and a ViewPager2 of per-category item pages. Choosing an item runs onSelectedEffect,
 * which builds or retargets an EffectInfo and previews it; onBackPressed or onSave then commits it
 * to the param handler. On pad, padAddEffect commits each pick at once; on phone the chip list
 * carries a leading none entry, so chip index equals page index plus one. setEffectInfo switches
 * to edit mode, and restoreSelect, run when the visible page's data arrives or the fragment is
 * shown again, preselects the edited effect's category and item.
 */
package com.pelvovik.fragment.edit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.adapter.EditDataPageAdapter;
import com.pelvovik.adapter.SortAdapter;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.listener.OnItemClickListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.manager.EffectManager;
import com.pelvovik.manager.layoutmanager.WrapContentLinearLayoutManager;
import com.pelvovik.model.EffectFilterInfo;
import com.pelvovik.model.EffectsTag;
import com.pelvovik.model.ISortApi;
import com.pelvovik.model.SortModelEx;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.ui.loading.CustomLoadingView;
import com.pelvovik.utils.Utils;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.EffectType;

import java.util.ArrayList;

public class EffectsFragment extends BaseFragment {
    /*排序*/
    private RecyclerView mRvSort;
    /*切换*/
    private ViewPager2 mViewPager;
    /**
     * Chips shown in mRvSort; on phone index 0 is the entry with id "0" that clears the effect, so
     * there chip index is page index plus one, while on pad the two indexes match.
     */
    private final ArrayList<ISortApi> mSortList = new ArrayList<>();
    /**
     * Categories backing the pager pages, in the same order as mSortList but without the
     * phone-only none entry; initPager runs only when it is non-empty.
     */
    private final ArrayList<ISortApi> mISortApiList = new ArrayList<>();
    private SortAdapter mSortAdapter;
    private EditDataPageAdapter mPageAdapter;
    /**
     * The host activity, cast in onAttach; every preview, seek and commit goes through it.
     */
    private VideoHandlerListener mListener;
    /**
     * Item picked in the current page; null means nothing is selected, which onBackPressed treats
     * as a cancel.
     */
    private EffectFilterInfo mEffectFilterInfo;
    /**
     * Index into mISortApiList of the visible page, not a chip index.
     */
    private int mCurFragmentItem = 0;
    /**
     * Effect being previewed or edited; a fresh pick outside edit mode replaces it with a new
     * object, and onBackPressed clears it.
     */
    private EffectInfo mEffectInfo;
    /**
     * Argument keys written by newInstance and read back in onAttach.
     */
    private final static String TYPE_URL = "type_url";
    private final static String DATA_URL = "data_url";
    private final static String MIN_VER = "param_min_ver";
    private CustomLoadingView mLoadingView;
    private SortModelEx mModel;
    /**
     * Passed to every getApiSort request, including retries from the loading view.
     */
    private int mMinVer;
    private String mTypeUrl, mDataUrl;
    /*从选择界面过来*/
    private boolean mEdit = false;
    /**
     * Filter id of the effect handed in by setEffectInfo, captured in restoreSelect, otherwise -1;
     * a commit whose filter id still equals it calls onDeleteStep first.
     */
    private int mId = -1;
    /**
     * False until the first pick in edit mode, which is when replaceEffect is called with true;
     * restoreSelect sets it to false in edit mode and to true otherwise.
     */
    private boolean mIsReplace = false;
    /**
     * Id of the category that is current in the chip list and pager.
     */
    private String mCurrentID;
    /**
     * Category written into new tags; set from the picked item's category or from the edited
     * effect's tag.
     */
    private String mCheckID;
    /**
     * Read in onCreateView from the SDK UI config; chooses the layout, the chip offset and whether
     * picks commit at once.
     */
    private boolean isPad = false;
    /*是否在add中*/
    private boolean isAdd = false;
    /**
     * Item object from the page adapter, cast to String; passed to onEffect only for the "定格"
     * type.
     */
    private String mPath;
    /**
     * Item index within the current page, used with mCurFragmentItem to fetch the
     * EffectFilterInfo.
     */
    private int mCheckPosition;

    /**
     * Phone commit used by onBackPressed: builds a fresh EffectInfo from the picked filter, then
     * adds it when isAdd is false or updates it otherwise. Returns true only on the time-effect
     * path; the other path returns false both when the effect is registered and when it is still
     * downloading.
     */
    private boolean addEffect() {
        if (mEffectFilterInfo == null) return false;
        mListener.onEffect(null, null, -1);
        mEffectInfo = new EffectInfo(mEffectFilterInfo.getCoreFilterId());
        // Time effects take the separate addTimeEffect path and are not tagged with a file or a
        // duration.
        if (getString(R.string.effcet_time).equals(mEffectFilterInfo.getType())) {
            addTimeEffect();
        } else {
            // A registered id of 0 means the effect file is not ready yet, so the user gets the
            // downloading toast instead.
            int id = EffectManager.getInstance().getRegistered(mEffectFilterInfo.getFile());
            if (id != 0) {
                float start = Utils.ms2s(mListener.getCurrentPosition());
                float end;
                float totalEnd = Utils.ms2s(mListener.getDuration() - mListener.getParamHandler().getThemeLast());
                // Keeps at least 0.2 s before the theme tail: with totalEnd at 9 s and the
                // playhead at 8.9 s, start becomes 8.8 s.
                start = start >= (totalEnd - 0.2f) ? (totalEnd - 0.2f) : start;
                end = start + mEffectFilterInfo.getDuration();
                // A zero filter duration would give an empty range, so three converted seconds are
                // added instead.
                if (Math.abs(start - end) < 0.0001f) {
                    end += Utils.ms2s(3000);
                }
                // The "定格" type also sends mPath to onEffect at the start time, and its end is not
                // clamped to totalEnd; every other type is clamped.
                if ("定格".equals(mEffectFilterInfo.getType())) {
                    mListener.onEffect(null, mPath, Utils.s2ms(start));
                } else {
                    end = Math.min(end, totalEnd);
                }
                mEffectInfo.setTimelineRange(start, end);
                float time;
                // If clamping shortened the range below the filter's own duration, the shorter
                // length is stored: start 8.8 s, duration 2 s and end clamped to 9 s give 0.2 s.
                // Otherwise 0 is stored.
                if ((time = (end - start)) < mEffectFilterInfo.getDuration()) {
                    mEffectInfo.setDuration(time);
                } else {
                    mEffectInfo.setDuration(0);
                }
                EffectsTag tag = new EffectsTag(mEffectFilterInfo.getFile(), mEffectFilterInfo.getName(), mEffectFilterInfo.getType(),
                        Utils.getId());
                tag.setCategory(mCheckID);
                tag.setResourceId(mEffectFilterInfo.getResourceId());
                tag.setDataId(mEffectFilterInfo.getId());
                tag.setDuration(Utils.s2ms(mEffectFilterInfo.getDuration()));
                mEffectInfo.setTag(tag);
                // isAdd is true after setEffectInfo or a first edit pick, so an existing effect is
                // updated rather than added again.
                if (!isAdd) {
                    mListener.getParamHandler().addEffect(mEffectInfo, true);
                } else {
                    mListener.getParamHandler().upDateEffect(mEffectInfo, false);
                }
                mListener.updateName(mEffectInfo.getFilterId(), mEffectFilterInfo.getName());
            } else {
                onToast(getString(R.string.dialog_download_ing));
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * 时间效果
     */
    private void addTimeEffect() {
        // Fills mEffectInfo, which the caller must have just created, as a time effect: a name
        // equal to effect_time_slow or effect_time_repeat maps to SLOW or REPEAT, and any other
        // name keeps NONE with the generic effcet_time name.
        EffectsTag tag = new EffectsTag();
        EffectType timeType = EffectType.NONE;
        tag.setName(getString(R.string.effcet_time));
        if (mEffectFilterInfo.getName().equals(getString(R.string.effect_time_slow))) {
            tag.setName(getString(R.string.effect_time_slow));
            timeType = EffectType.SLOW;
        } else if (mEffectFilterInfo.getName().equals(getString(R.string.effect_time_repeat))) {
            tag.setName(getString(R.string.effect_time_repeat));
            timeType = EffectType.REPEAT;
        }
        int time = mListener.getCurrentPosition();
        // The range spans five seconds from the playhead, cut at the start of the theme tail: a
        // playhead at 7000 ms with 9000 ms usable gives 7000 to 9000 ms.
        int timeEnd = Math.min(time + 5000, mListener.getDuration() - mListener.getParamHandler().getThemeLast());
        tag.setEffectType("时间");
        tag.setCategory(mCheckID);
        tag.setResourceId(mEffectFilterInfo.getResourceId());
        tag.setDataId(mEffectFilterInfo.getId());
        mEffectInfo.setTag(tag);
        mEffectInfo.setEffectType(timeType);
        mEffectInfo.setTimelineRange(Utils.ms2s(time),
                Utils.ms2s(timeEnd));
    }

    /**
     * Sets up the chip list and its click handling, then starts the category request; initView
     * must already have bound mRvSort and mLoadingView.
     */
    private void init() {
        /*排序适配器*/
        mSortAdapter = new SortAdapter(Glide.with(this));
        mRvSort.setLayoutManager(new WrapContentLinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
        mRvSort.setAdapter(mSortAdapter);
        mSortAdapter.setOnItemClickListener((OnItemClickListener<String>) (position, object) -> {
            // On pad there is no none chip, so the clicked position is the page index itself.
            if (isPad) {
                mCurrentID = object;
                int lastItem = mCurFragmentItem;
                if (mViewPager.getCurrentItem() != position) {
                    mViewPager.setCurrentItem(position, true);
                }
                if (mPageAdapter != null) {
                    // Moves the item-check state from the previous page to the new one and scrolls
                    // that page to its top.
                    mPageAdapter.setChecked(lastItem, position);
                    mPageAdapter.scrollToPosition(position, 0);
                }
                mCurFragmentItem = position;
                return;
            }
            // Phone chip 0 is the none entry: it drops the picked item and, for an existing
            // effect, turns it into a filter-id-0 effect tagged as no effect, keeping its range
            // and duration.
            if (position == 0) {
                Log.e("effects", "点击取消全部");
                mSortAdapter.setSelectNone(true);
                if (mPageAdapter != null) {
                    mPageAdapter.setPosition(mCurrentID, -1);
                }
                mEffectFilterInfo = null;
                if (mEffectInfo != null) {
                    EffectsTag tag = new EffectsTag("", getString(R.string.vemultitrack_no_effect), null, Utils.getId());
                    tag.setCategory("0");
                    tag.setResourceId("0");
                    tag.setDataId(0);
                    tag.setDuration(Utils.s2ms(mEffectInfo.getDuration()));
                    mEffectInfo.setTag(tag);

                    mEffectInfo.setFilterId(0);
                    mListener.getParamHandler().upDateEffect(mEffectInfo, false);
                    mListener.onEffect(mEffectInfo, null, Utils.s2ms(mEffectInfo.getStartTime()));
                } else {
                    // With nothing previewed yet, an empty EffectInfo at time 0 is sent instead.
                    mListener.onEffect(new EffectInfo(), null, 0);
                }
            } else {
                // Shifts past the none chip, so chip 3 opens page 2.
                position = position - 1;
                mCurrentID = object;
                Log.e("effects", "选中一个" + object);
                int lastItem = mCurFragmentItem;
                if (mViewPager.getCurrentItem() != position) {
                    mViewPager.setCurrentItem(position, true);
                }
                if (mPageAdapter != null) {
                    mPageAdapter.setChecked(lastItem, position);
                    mPageAdapter.scrollToPosition(position, 0);
                }
                mCurFragmentItem = position;
            }
        });
        if (isPad) {
            mSortAdapter.addAll(mSortList, 0);
            mSortAdapter.setNone(false);
            mSortAdapter.setSelectNone(false);
        } else {
            // The none chip reuses the category shape, with id "0" and two drawable ids as
            // strings.
            mSortList.add(0, new ISortApi("0", Integer.toString(R.drawable.none_p), Integer.toString(R.drawable.none_n)));
            mSortAdapter.addAll(mSortList, 1);
            mSortAdapter.setNone(true);
            mSortAdapter.setSelectNone(true);
        }
        // Both URLs are needed; otherwise the loading view shows url_null and no request is made.
        if (!TextUtils.isEmpty(mTypeUrl) && !TextUtils.isEmpty(mDataUrl)) {
            mModel = new SortModelEx(getContext(), mTypeUrl, mDataUrl, "specialeffects", new SortModel.SortCallBack() {
                @Override
                public void onSort(ArrayList<ISortApi> list) {
                    // Each result rebuilds both lists from scratch and re-adds the none chip on
                    // phone, so a retry from the loading view does not duplicate entries.
                    mSortList.clear();
                    mISortApiList.clear();
                    if (!isPad) {
                        mSortList.add(0, new ISortApi("0", Integer.toString(R.drawable.none_p), Integer.toString(R.drawable.none_n)));
                    }
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            ISortApi api = list.get(i);
                            // Categories named "Freeze-Frame" or "定格", after trimming, are left
                            // out of both lists.
                            if (!"Freeze-Frame".equals(api.getName().trim()) && !"定格".equals(list.get(i).getName().trim())) {
                                mISortApiList.add(api);
                                mSortList.add(api);
                            }
                        }
                    }
                    if (isPad) {
                        mSortAdapter.addAll(mSortList, 0);
                    } else {
                        mSortAdapter.addAll(mSortList, 1);
                    }

                    // An empty category list is reported through onFailed, the same way as a load
                    // error.
                    if (mISortApiList.size() > 0) {
                        initPager();
                    } else {
                        onFailed(getString(com.pelvovik.R.string.data_null));
                    }
                }

                @Override
                public void onFailed(String msg) {
                    // Errors keep the loading view visible with the message; its retry hook calls
                    // getApiSort again.
                    mLoadingView.setVisibility(View.VISIBLE);
                    mLoadingView.loadError(msg);
                }
            });
            mModel.getApiSort(mMinVer);
        } else {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.loadError(getString(R.string.url_null), false);
        }
    }

    /**
     * Builds the pager over mISortApiList after each successful category load, releasing any
     * previous page adapter first.
     */
    private void initPager() {

        if (mPageAdapter != null) {
            mPageAdapter.recycler();
        }
        mCurFragmentItem = 0;
        // In edit mode the pager opens on the edited effect's category: getChecked() minus one
        // turns its chip index into a page index, and a negative result falls back to page 0
        // below.
        if (mEffectInfo != null && mEdit) {
            EffectsTag tag = (EffectsTag) mEffectInfo.getTag();
            if (tag != null && !TextUtils.isEmpty(tag.getCategory())) {

                mCheckID = tag.getCategory();
                mSortAdapter.setCurrent(mCheckID);
                if (mSortAdapter.getChecked() >= 0) {
                    mCurFragmentItem = mSortAdapter.getChecked() - 1;
                    mRvSort.scrollToPosition(mCurFragmentItem);
                }
            }
        }
        if (mCurFragmentItem < 0) {
            mCurFragmentItem = 0;
        }
        mPageAdapter = new EditDataPageAdapter(this, mISortApiList, mDataUrl, "specialeffects", false,
                4, new DataSelectionFragment.OnSelectionListener() {

            /**
             * 数据加载完调用
             */
            @Override
            public void onData(int sub, ArrayList list) {
                // Only the visible page's data hides the spinner and restores the selection; data
                // for other pages triggers nothing here.
                if (sub == mCurFragmentItem) {
                    mLoadingView.setVisibility(View.GONE);
                    mCurrentID = mISortApiList.get(sub).getId();
                    restoreSelect();
                }
            }

            @Override
            public void onItemClick(int position, Object object, ISortApi api) {
                // Picks are refused where the host says no effect can be added at the playhead,
                // and the item check is then cleared with -1.
                if (mListener.isCanAdd(mListener.getCurrentPosition())) {
                    mPageAdapter.setPosition(api.getId(), position);

                    mCurrentID = api.getId();
                    mCheckID = mCurrentID;
                    mCheckPosition = position;
                    mPath = (String) object;
                    onSelectedEffect();
                } else {
                    mPageAdapter.setPosition(api.getId(), -1);
                }
            }

        });
        mPageAdapter.setVideo(mListener.getEditor(), mListener.getEditorVideo());
        mViewPager.setAdapter(mPageAdapter);
        mViewPager.setCurrentItem(mCurFragmentItem, false);
        // Keeps every category page alive, so their loaded data and check state persist while
        // swiping.
        mViewPager.setOffscreenPageLimit(mISortApiList.size());
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                mCurFragmentItem = position;
                mCurrentID = mISortApiList.get(position).getId();
                mSortAdapter.setCurrent(mCurrentID);
                // Pages 0 and 1 scroll the chip list to their own index; later pages scroll to
                // position + 1, which on phone is the chip for that page.
                if (position <= 1) {
                    mRvSort.scrollToPosition(position);
                } else {
                    mRvSort.scrollToPosition(position + 1);

                }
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
     * Binds the views and the loading view's retry and cancel hooks; retry returns false when no
     * model exists, which happens when a URL was empty.
     */
    private void initView() {
        mRvSort = $(R.id.rv_sort);
        mViewPager = $(R.id.viewpager);
        mLoadingView = $(R.id.loading);
        mLoadingView.setListener(new CustomLoadingView.OnCustomLoadingListener() {
            @Override
            public boolean reloadLoading() {
                if (mModel != null) {
                    mModel.getApiSort(mMinVer);
                    return true;
                }
                return false;
            }

            @Override
            public void onCancel() {
                // Cancel takes the same path as the confirm button.
                onBackPressed();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement VideoHandlerListener, or this cast throws
        // ClassCastException.
        mListener = (VideoHandlerListener) context;
        if (getArguments() != null) {
            mTypeUrl = getArguments().getString(TYPE_URL);
            mDataUrl = getArguments().getString(DATA_URL);
            // A missing key reads as 0.
            mMinVer = getArguments().getInt(MIN_VER);
        }
    }

    /**
     * The URLs and version reach the fragment through the arguments bundle, which is kept when the
     * fragment is recreated.
     */
    public static EffectsFragment newInstance(String typeUrl, String dataUrl, int minVer) {
        EffectsFragment subtitleFragment = new EffectsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_URL, typeUrl);
        bundle.putString(DATA_URL, dataUrl);
        bundle.putInt(MIN_VER, minVer);
        subtitleFragment.setArguments(bundle);
        return subtitleFragment;
    }

    /**
     * Confirms or cancels the panel, then seeks to the effect's start and resets selection and
     * edit state; always returns -1. A commit happens only on phone with a picked item.
     */
    @Override
    public int onBackPressed() {
        if (mEffectFilterInfo != null && !isPad) {
            if (mEdit) {
                // In edit mode a replaced effect is re-tagged from the picked item and added back;
                // if its filter id still equals mId, onDeleteStep is called first.
                if (mIsReplace) {
                    if (mEffectInfo.getFilterId() == mId) {
                        mListener.getParamHandler().onDeleteStep();

                    }
                    EffectsTag tag = (EffectsTag) mEffectInfo.getTag();
                    if (tag == null) {
                        tag = new EffectsTag(mEffectFilterInfo.getFile(), mEffectFilterInfo.getName(), mEffectFilterInfo.getType(),
                                Utils.getId());
                    }
                    tag.setEffectType(mEffectFilterInfo.getType());
                    tag.setName(mEffectFilterInfo.getName());
                    tag.setUrl(mEffectFilterInfo.getUrl());
                    tag.setCategory(mEffectFilterInfo.getCategory());
                    tag.setResourceId(mEffectFilterInfo.getResourceId());
                    tag.setDataId(mEffectFilterInfo.getId());
                    mEffectInfo.setTag(tag);
                    mListener.getParamHandler().addEffect(mEffectInfo, false);
                }
                mListener.onSure(true);
            } else {
                float start = Utils.ms2s(mListener.getCurrentPosition());
                float totalEnd = Utils.ms2s(mListener.getDuration() - mListener.getParamHandler().getThemeLast());
                // Less than 0.2 s left before the theme tail rejects the add, and this early
                // return skips the seek and field reset below.
                if (totalEnd - start < 0.2f) {
                    onToast(getString(R.string.add_failed));
                    mListener.onSure(false);
                    return -1;
                }
                if (isPad) {
                    mListener.onSure(true);
                } else {
                    // The result of addEffect decides what onSure reports to the host.
                    mListener.onSure(addEffect());
                }
                if (mEffectInfo != null) {
                    EffectsTag tag = (EffectsTag) mEffectInfo.getTag();
                    if (tag != null) {
                        if (!isPad) {
                            // Reports the committed tag's NId to the host.
                            mListener.onSelectData(tag.getNId());
                        }
                    }
                }
            }
        } else {
            // Nothing was picked, or this is pad, where padAddEffect has already committed each
            // pick.
            mListener.onSure(false);
        }
        if (mEffectInfo != null) {
            // Start time is in seconds, so 2.5 s seeks to 2500 ms.
            mListener.onSeekTo((int) (mEffectInfo.getStartTime() * 1000), true);
        }
        mEffectInfo = null;
        mEffectFilterInfo = null;
        mEdit = false;
        isAdd = false;
        return -1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The layout and the whole chip-to-page offset scheme depend on this flag, read on each
        // view creation.
        isPad = SdkEntry.getSdkService().getUIConfig().isPad();
        if (isPad) {
            mRoot = inflater.inflate(R.layout.fragment_edit_pad_effects, container, false);
        } else {
            mRoot = inflater.inflate(R.layout.fragment_edit_effects, container, false);
        }
        $(R.id.btnSure).setOnClickListener(v -> onBackPressed());
        TextView tvTitle = $(R.id.tvTitle);
        tvTitle.setText(R.string.edit_menu_picture_effects);
        // initView must run before init, which uses the views it binds.
        initView();
        init();
        return mRoot;
    }


    /**
     * Switches to editing an existing effect: isAdd true makes later commits update rather than
     * add, and restoreSelect will preselect its category and item.
     */
    public void setEffectInfo(EffectInfo effectInfo) {
        mEffectInfo = effectInfo;
        mEdit = true;
        isAdd = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mModel != null) {
            mModel.recycle();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mPageAdapter != null) {
                // Posted to run later on the UI thread rather than inside this callback;
                // restoreSelect uses mPageAdapter, hence the null check.
                mViewPager.post(() -> restoreSelect());
            }
        }
    }

    /**
     * Turns the item at mCurFragmentItem and mCheckPosition into a preview: builds or retargets
     * mEffectInfo, commits at once on pad, and calls onEffect from the start time. Nothing happens
     * while isRunning is false, and an unregistered file only shows the downloading toast.
     */
    private void onSelectedEffect() {
        mSortAdapter.setSelectNone(false);
        mSortAdapter.setCurrent(mCurrentID);
        mEffectFilterInfo = (EffectFilterInfo) mPageAdapter.getObject(mCurFragmentItem, mCheckPosition);
        if (mEffectFilterInfo == null) return;
        if (!isRunning) return;
        int id = EffectManager.getInstance().getRegistered(mEffectFilterInfo.getFile());
        if (id != 0) {

            float start;
            float end;
            // A new range comes from the playhead only for a fresh pick while paused or before any
            // effect exists; otherwise the existing effect's range is reused, so switching items
            // during playback keeps the span.
            if (!mEdit && (!mListener.getEditor().isPlaying() || mEffectInfo == null)) {
                start = Utils.ms2s(mListener.getCurrentPosition());
                float totalEnd = Utils.ms2s(mListener.getDuration() - mListener.getParamHandler().getThemeLast());
                // Unlike addEffect, start is pulled back only once it reaches totalEnd: 9 s
                // becomes 8.8 s, while 8.9 s stays.
                start = start >= totalEnd ? (totalEnd - 0.2f) : start;
                // A "定格" item with no duration gets three converted seconds, truncated to int, and
                // the value is written back into the item.
                if ("定格".equals(mEffectFilterInfo.getType()) && mEffectFilterInfo.getDuration() == 0) {
                    mEffectFilterInfo.setDuration((int) Utils.ms2s(3000));
                }
                end = start + mEffectFilterInfo.getDuration();
                if (mEffectFilterInfo.getDuration() <= 0) {
                    end += Utils.ms2s(3000);
                }
                // End never passes the theme tail here, whatever the type.
                end = Math.min(end, totalEnd);
            } else {
                start = mEffectInfo.getStartTime();
                end = mEffectInfo.getEndTime();
            }
            if (mEdit && mEffectInfo != null) {
                // The first pick in edit mode calls replaceEffect with true once; later picks only
                // change the filter id and keep the original range.
                if (!mIsReplace) {
                    mIsReplace = true;
                    isAdd = true;
                    mListener.getParamHandler().replaceEffect(mEffectInfo, true);
                }
                if (isPad && mIsReplace) {
                    mListener.getParamHandler().replaceEffect(mEffectInfo, false);
                }
                mEffectInfo.setFilterId(id);
            } else {
                // On pad the previous preview is passed to replaceEffect before a new EffectInfo
                // is made.
                if (isPad) {
                    mListener.getParamHandler().replaceEffect(mEffectInfo, false);
                }
                // Duration is set only when the range is shorter than the item's duration;
                // otherwise the EffectInfo keeps its default.
                mEffectInfo = new EffectInfo(id);
                float time;
                if ((time = (end - start)) < mEffectFilterInfo.getDuration()) {
                    mEffectInfo.setDuration(time);
                }
                mEffectInfo.setTimelineRange(start, end);
            }
            if (isPad) {
                // padAddEffect replaces mEffectInfo, so the preview below uses the committed
                // object.
                padAddEffect();
            }

            mListener.onEffect(mEffectInfo, null, Utils.s2ms(start));

        } else {
            onToast(getString(R.string.dialog_download_ing));
        }

    }

    /**
     * pad
     */
    private boolean padAddEffect() {
        // Pad counterpart of addEffect that commits each pick at once. In edit mode the old range
        // is read before mEffectInfo is replaced, so the edited effect keeps its span; otherwise
        // the range comes from the playhead as in addEffect. Returns true only on the time-effect
        // path.
        if (mEffectFilterInfo == null) return false;
        mListener.onEffect(null, null, -1);
        float start = 0;
        float end = 0;
        float totalEnd = Utils.ms2s(mListener.getDuration() - mListener.getParamHandler().getThemeLast());
        if (mEdit) {
            start = mEffectInfo.getStartTime();
            end = mEffectInfo.getEndTime();
        }
        mEffectInfo = new EffectInfo(mEffectFilterInfo.getCoreFilterId());
        if (getString(R.string.effcet_time).equals(mEffectFilterInfo.getType())) {
            addTimeEffect();
        } else {
            int id = EffectManager.getInstance().getRegistered(mEffectFilterInfo.getFile());
            if (id != 0) {
                if (!mEdit) {
                    start = Utils.ms2s(mListener.getCurrentPosition());
                    start = start >= (totalEnd - 0.2f) ? (totalEnd - 0.2f) : start;
                    end = start + mEffectFilterInfo.getDuration();
                    if (Math.abs(start - end) < 0.0001f) {
                        end += Utils.ms2s(3000);
                    }
                }
                if ("定格".equals(mEffectFilterInfo.getType())) {
                    mListener.onEffect(null, mPath, Utils.s2ms(start));
                } else {
                    end = Math.min(end, totalEnd);
                }
                mEffectInfo.setTimelineRange(start, end);
                float time;
                if ((time = (end - start)) < mEffectFilterInfo.getDuration()) {
                    mEffectInfo.setDuration(time);
                } else {
                    mEffectInfo.setDuration(0);
                }
                EffectsTag tag = new EffectsTag(mEffectFilterInfo.getFile(), mEffectFilterInfo.getName(), mEffectFilterInfo.getType(),
                        Utils.getId());
                tag.setCategory(mCheckID);
                tag.setResourceId(mEffectFilterInfo.getResourceId());
                tag.setDataId(mEffectFilterInfo.getId());
                tag.setDuration(Utils.s2ms(mEffectFilterInfo.getDuration()));
                mEffectInfo.setTag(tag);
                // The first commit calls addEffect with true and sets isAdd; later picks call it
                // with false.
                if (!isAdd) {
                    isAdd = true;
                    mListener.getParamHandler().addEffect(mEffectInfo, true);
                } else {
                    mListener.getParamHandler().addEffect(mEffectInfo, false);
                }
                // Gives the host the NId of the tag just committed.
                mListener.onEditSelectData(((EffectsTag) mEffectInfo.getTag()).getNId());
                mListener.updateName(mEffectInfo.getFilterId(), mEffectFilterInfo.getName());
            } else {
                onToast(getString(R.string.dialog_download_ing));
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Runs the same edit-mode commit as onBackPressed, without calling onSure, seeking or
     * resetting state; it acts only after a pick in edit mode and relies on mEffectFilterInfo
     * having been set by that pick.
     */
    public void onSave() {
        if (mEdit) {

            if (mIsReplace) {
                if (mEffectInfo.getFilterId() == mId) {
                    mListener.getParamHandler().onDeleteStep();

                }
                EffectsTag tag = (EffectsTag) mEffectInfo.getTag();
                if (tag == null) {
                    tag = new EffectsTag(mEffectFilterInfo.getFile(), mEffectFilterInfo.getName(), mEffectFilterInfo.getType(),
                            Utils.getId());
                }
                tag.setEffectType(mEffectFilterInfo.getType());
                tag.setName(mEffectFilterInfo.getName());
                tag.setUrl(mEffectFilterInfo.getUrl());
                tag.setCategory(mEffectFilterInfo.getCategory());
                tag.setResourceId(mEffectFilterInfo.getResourceId());
                tag.setDataId(mEffectFilterInfo.getId());
                mEffectInfo.setTag(tag);
                mListener.getParamHandler().addEffect(mEffectInfo, false);
            }
        }
    }

    /**
     * Re-applies the selection to chips and pages after the visible page's data loads or the
     * fragment is shown again.
     */
    private void restoreSelect() {
        // mId only matters in edit mode, so it returns to -1 before the branch.
        mId = -1;
        if (mEffectInfo != null && mEdit) {
            // Reset so the next pick in edit mode calls replaceEffect with true again; mId records
            // the original filter id for the comparison at commit.
            mIsReplace = false;
            EffectsTag tag = (EffectsTag) mEffectInfo.getTag();
            if (tag != null && !TextUtils.isEmpty(tag.getCategory())) {
                mId = mEffectInfo.getFilterId();
                mCheckID = tag.getCategory();
                mSortAdapter.setCurrent(mCheckID);
                mSortAdapter.setSelectNone(false);
                if (mSortAdapter.getChecked() >= 0) {
                    // Turns the chip index into a page index: on phone chip 2 is page 1, on pad
                    // they match, and a negative result is raised to 0.
                    mCurFragmentItem = mSortAdapter.getChecked() - (isPad ? 0 : 1);
                    if (mCurFragmentItem < 0) mCurFragmentItem = 0;
                    mPageAdapter.setChecked(mCurFragmentItem, mSortAdapter.getChecked());
                    mRvSort.scrollToPosition(mCurFragmentItem);
                }
                mViewPager.setCurrentItem(mCurFragmentItem, false);
                // Finds the edited item in its page by resource id and checks it.
                mCheckPosition = mPageAdapter.getPosition(mCurFragmentItem, tag.getResourceId());
                mPageAdapter.setPosition(tag.getCategory(), mCheckPosition);
            }
        } else {
            // With no effect to edit, everything returns to the first page with no item checked,
            // and on phone the none chip shows as selected.
            mIsReplace = true;
            if (isPad) {
                mSortAdapter.setLastCheck(0);
                mSortAdapter.setSelectNone(false);
            } else {
                // The last-check index is 1 on phone, past the none chip, and 0 on pad.
                mSortAdapter.setLastCheck(1);
                mSortAdapter.setSelectNone(true);
            }
            mRvSort.scrollToPosition(0);
            mPageAdapter.setChecked(mCurFragmentItem, 0);
            mViewPager.setCurrentItem(0, true);
            mCurrentID = mSortAdapter.getCurrent();
            mPageAdapter.setPosition(mCurrentID, -1);
            mPageAdapter.scrollToPosition(0, 0);
            mCurFragmentItem = 0;
        }


    }
}

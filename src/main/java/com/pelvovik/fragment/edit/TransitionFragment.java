/*
 * A fragment that lets the user pick a transition between scenes from categorised lists fetched
 * from the given URLs, set its duration with a seek bar, and pass the result to the host through
 * VideoHandlerListener. Categories arrive through SortModelEx and fill a horizontal sort list
 * whose first entry is a fixed "None" item. A ViewPager2 driven by EditDataPageAdapter shows one
 * page per category, and mCurFragmentItem, mCurrentID, mCheckID and mCheckPosition keep the two in
 * step. Item clicks, the random button, apply-all and releasing the seek bar all end in
 * switchTransition, which stamps mDuration on the chosen transition and calls onTransition. The
 * host calls setMax to supply the duration limit and the current transition.
 */
package com.pelvovik.fragment.edit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.adapter.EditDataPageAdapter;
import com.pelvovik.adapter.SortAdapter;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.manager.TransitionManager;
import com.pelvovik.manager.layoutmanager.WrapContentLinearLayoutManager;
import com.pelvovik.model.ISortApi;
import com.pelvovik.model.SortModelEx;
import com.pelvovik.model.TransitionInfo;
import com.pelvovik.model.TransitionTagInfo;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.ui.loading.CustomLoadingView;
import com.alvaza.base.lib.ui.ExtTextView;
import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.models.Transition;
import com.alvaza.models.TransitionType;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class TransitionFragment extends BaseFragment {

    private SortAdapter mSortAdapter;
    private RecyclerView mRvSort;
    private EditDataPageAdapter mPageAdapter;

    private ExtTextView mBtnRandom;
    private boolean mIsRandom = false;

    private VideoHandlerListener mListener;
    /**
     * Holds the None entry at index 0 followed by every category, and feeds the sort adapter, so
     * sort position p matches page p - 1.
     */
    private final ArrayList<ISortApi> mISortApis = new ArrayList<>();
    /**
     * Holds only the categories, so its index equals the ViewPager2 page index and the page
     * adapter's category index.
     */
    private final ArrayList<ISortApi> mISortApiList = new ArrayList<>();
    private SeekBar mSbDuration;
    private LinearLayout mLlTime;
    private TextView mTvDuration;
    private CustomLoadingView mLoadingView;
    private String mCurrentID; //当前资源列表的id
    private String mCheckID; //记录选中data的id
    /**
     * Index of the checked item inside the page at mCurFragmentItem; getTransition reads it
     * together with that page index.
     */
    private int mCheckPosition;
    private int mCurFragmentItem = 0;//数据列表当前的位置
    /**
     * Duration in seconds. The seek bar maps 0..max linearly onto MIN..MIN + mDurationScope, which
     * is 0.1..2.0 until setMax changes the scope.
     */
    private float mDuration = 1.0f;
    private final float MIN = 0.1f;
    private float mDurationScope = 1.9f;
    private final DecimalFormat mDecimalFormat = new DecimalFormat("##0.00"); // 保留两位小数
    /**
     * Bundle keys shared by newInstance and onAttach.
     */
    private final static String DATA_URL = "data_url", TYPE_URL = "type_url", MIN_VER = "param_min_ver";
    private String mDataUrl, mTypeUrl;
    private int mMinVer;
    /**
     * Makes switchTransition save only one undo step per showing; onHiddenChanged clears it each
     * time the fragment becomes visible again.
     */
    private boolean mIsChange = false;
    private SortModelEx mTransitionModelEx;
    private boolean isPad = false;
    private boolean orientation = true;

    /**
     * Passed to EditDataPageAdapter; onCreateView sets it to 5 on a pad layout and 4 otherwise.
     */
    private int count = 1;
    private ViewPager2 mViewPager;

    /**
     * Stores the URLs and minimum version as fragment arguments, which onAttach reads back into
     * fields.
     */
    public static TransitionFragment newInstance(String dataUrl, String typeUrl, int minVer) {
        TransitionFragment fragment = new TransitionFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DATA_URL, dataUrl);
        bundle.putString(TYPE_URL, typeUrl);
        bundle.putInt(MIN_VER, minVer);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Transition currently shown as selected; init falls back to a None transition of 1.0 s when
     * setMax has not supplied one.
     */
    private Transition mTransition;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement VideoHandlerListener, otherwise this cast throws
        // ClassCastException.
        mListener = (VideoHandlerListener) context;
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDataUrl = bundle.getString(DATA_URL);
            mTypeUrl = bundle.getString(TYPE_URL);
            mMinVer = bundle.getInt(MIN_VER);
        }
    }

    @Override
    public int onBackPressed() {
        // Clears the selection and reports onSure(false) to the host; the sure button and the
        // loading view's cancel both route here.
        mTransition = null;
        mListener.onSure(false);
        return -1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The pad check picks the layout and the per-page count passed later to the page adapter.
        if ((isPad = SdkEntry.getSdkService().getUIConfig().isPad())) {
            orientation = false;
            count = 5;
            mRoot = inflater.inflate(R.layout.fragment_edit_pad_transition, container, false);
        } else {
            orientation = false;
            count = 4;
            mRoot = inflater.inflate(R.layout.fragment_edit_transition, container, false);
        }
        TextView mTitle = $(R.id.tvTitle);
        mTitle.setText(getText(R.string.transition));

        $(R.id.btnSure).setOnClickListener(v -> onBackPressed());

        // Order matters: initView finds the views that initRecycler uses, and init needs the sort
        // adapter created by initRecycler and the loading view.
        initView();
        initRecycler();
        init();
        return mRoot;
    }

    private void init() {
        mPageName = getString(R.string.transition);
        if (mTransition == null) {
            mTransition = new Transition(TransitionType.TRANSITION_NULL);
            mTransition.setDuration(1.0f);
        }

        if (TextUtils.isEmpty(mTransition.getTitle())) {
            mTransition.setTitle(getString(R.string.vemultitrack_none));
        }

        // The None placeholder uses id "0" and the drawable resource ids as strings, and it is
        // shown before any network data arrives.
        mISortApis.add(0, new ISortApi("0", Integer.toString(R.drawable.none_p), Integer.toString(R.drawable.none_n)));
        mSortAdapter.addAll(mISortApis, 1);
        mSortAdapter.setNone(true);
        mSortAdapter.setSelectNone(true);

        // Without both URLs no request is made and the loading view shows an error instead.
        if (TextUtils.isEmpty(mTypeUrl) || TextUtils.isEmpty(mDataUrl)) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.loadError(getString(R.string.url_null), false);
        } else {
            mTransitionModelEx = new SortModelEx(getContext(), mTypeUrl, mDataUrl, "transition", new SortModel.SortCallBack() {
                @Override
                public void onSort(ArrayList<ISortApi> iSortApis) {
                    // Both lists are rebuilt from scratch, so a reload through reloadLoading does
                    // not duplicate entries; None goes back to index 0.
                    mISortApis.clear();
                    mISortApiList.clear();
                    mISortApis.add(0, new ISortApi("0", Integer.toString(R.drawable.none_p), Integer.toString(R.drawable.none_n)));// 添加默认第一个为None
                    if (iSortApis != null) {
                        mISortApis.addAll(iSortApis);
                        mISortApiList.addAll(iSortApis);
                    }
                    mSortAdapter.addAll(mISortApis, 0);
                    mSortAdapter.setCurrent(mCheckID);
                    // An empty category list is reported through onFailed and the pager is not
                    // built, which leaves mPageAdapter null.
                    if (mISortApiList.size() <= 0) {
                        onFailed(getString(R.string.data_null));
                        return;
                    }
                    initViewPage();
                }

                @Override
                public void onFailed(String error) {
                    mLoadingView.setVisibility(View.VISIBLE);
                    mLoadingView.loadError(error);
                }
            });
            // Starts the fetch; results come back through onSort or onFailed.
            mTransitionModelEx.getApiSort(mMinVer);
        }
    }

    private void initRecycler() {
        mRvSort.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mSortAdapter = new SortAdapter(Glide.with(this));
        mSortAdapter.setNone(true);
        mRvSort.setAdapter(mSortAdapter);
        mSortAdapter.setOnItemClickListener((p, data) -> {
            // Position 0 is None. It clears the page selection, cancels random mode, makes
            // mTransition a None transition and applies it.
            if (p == 0) {
                mSortAdapter.setSelectNone(true);
                if (mPageAdapter != null) {
                    mPageAdapter.setPosition(mCurrentID, -1);
                }
                mIsRandom = false;
                mBtnRandom.setSelected(false);
                transitionNone();
                switchTransition(false);
            } else {
                mCurrentID = data;
                // The sort list has None in front, so tapping sort position 3 shows page 2.
                // lastItem keeps the old page so setChecked receives both the old and the new
                // index.
                int positonFragment = p - 1;
                int lastItem = mCurFragmentItem;
                if (mViewPager.getCurrentItem() != positonFragment) {
                    mViewPager.setCurrentItem(positonFragment, true);
                }
                if (mPageAdapter != null) {
                    mPageAdapter.setChecked(lastItem, positonFragment);
                    mPageAdapter.scrollToPosition(positonFragment, 0);
                }
                mCurFragmentItem = positonFragment;
            }
        });
    }

    /**
     * 转场
     */
    private Transition getTransition() {
        // The item's type is null when it is backed by a resource file. It is converted only if
        // that file exists or is built in. Otherwise the method shows a network toast or starts a
        // download, and returns null so the caller keeps its previous transition.
        TransitionInfo transitionLocalData = (TransitionInfo) mPageAdapter.getObject(mCurFragmentItem, mCheckPosition);
        if (transitionLocalData == null) {
            return null;
        }
        if (transitionLocalData.getType() == null) {
            if (transitionLocalData.isExistFile(getContext()) || transitionLocalData.isBuiltIn()) {
                return fixTransition(transitionLocalData);
            } else {
                int netType = CoreUtils.checkNetworkInfo(getContext());
                if (netType == 0) {
                    onToast(R.string.please_check_network);
                } else {
                    mPageAdapter.onDown(mCurFragmentItem, mCheckPosition);
                }
                return null;
            }
        } else {
            return fixTransition(transitionLocalData);
        }
    }

    /**
     * 修复转场
     */
    private Transition fixTransition(TransitionInfo transitionLocalData) {
        // TransitionManager builds the Transition from the resource info; an error flag on the
        // result shows a format toast and yields null.
        Transition transition = TransitionManager.getInstance().fixTransition(getContext(), transitionLocalData, transitionLocalData.getId());
        if (transition.isIsError()) {
            onToast(getString(R.string.error_format));
            return null;
        }
        return transition;
    }

    /**
     * 获取随机场景
     */
    private Transition getRandomTransition() {
        // Random mode lasts for one use: the flag is cleared here, so later duration or apply-all
        // calls reuse the transition picked now.
        mIsRandom = false;
        //获取转场资源列表
        if (mISortApiList == null || mPageAdapter == null) {
            //无转场资源，用转场为空
            Transition transition = new Transition(TransitionType.TRANSITION_NULL);
            transition.setTitle(getString(R.string.vemultitrack_none));
            TransitionTagInfo tagInfo = new TransitionTagInfo();
            tagInfo.setPath(transition.getTitle());
            transition.setTag(tagInfo);
            return transition;
        }
        //随机获取要显示哪一组的数据
        int position = (int) (Math.random() * mISortApiList.size());
        mCurrentID = mISortApiList.get(position).getId();
        mCheckID = mCurrentID;
        int checkPosition = (int) (Math.random() * mPageAdapter.getNum(position));
        mCheckPosition = checkPosition;
        //显示对应的item
        int lastItem = mCurFragmentItem;
        if (mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position, true);
        }
        if (mPageAdapter != null) {
            mPageAdapter.setChecked(lastItem, position);
            mPageAdapter.scrollToPosition(position, 0);
            mPageAdapter.setPosition(mCheckID, mCheckPosition);
        }
        mCurFragmentItem = position;
        mSortAdapter.setCurrent(mCurrentID);
        return getTransition();
    }

    /**
     * 转场选中/切换
     */
    private void onSelectedImp() {
        // Clicks are ignored while isRunning is false. A null from getTransition, for example
        // during a download, leaves the current transition untouched.
        if (!isRunning) {
            return;
        }
        mSortAdapter.setCurrent(mCurrentID);
        Transition transition = getTransition();
        if (transition != null) {
            mTransition = transition;
            switchTransition(false);
        }
    }

    /*恢复选中状态*/
    private void restoreSelected() {
        // Runs before the null checks, so the time row follows mTransition even when the pager is
        // not ready yet.
        showTime();
        if (mRvSort == null || mPageAdapter == null) {
            return;
        }
        if (mTransition != null) {
            Object tag = mTransition.getTag();
            if (tag instanceof TransitionTagInfo) {
                TransitionTagInfo transitionTagInfo = (TransitionTagInfo) tag;
                mCheckID = transitionTagInfo.getSortId();
                mCurrentID = mCheckID;
                mSortAdapter.setCurrent(mCheckID);
                //标记选中
                mCurFragmentItem = mSortAdapter.getChecked() - 1;
                if (mCurFragmentItem < 0) {
                    mCurFragmentItem = 0;
                }
                mViewPager.setCurrentItem(mCurFragmentItem, true);
                mPageAdapter.setChecked(mCurFragmentItem, mCurFragmentItem);
                mPageAdapter.setPosition(mCurFragmentItem, transitionTagInfo.getResourceId());
                return;
            }
        }
        // When there is no tagged transition, the None entry is treated as the last check and no
        // item on the page is marked.
        mSortAdapter.setLastCheck(1);
        mPageAdapter.setPosition(mCheckID, -1);
    }

    /**
     * 初始化轮播图
     *
     */
    private void initViewPage() {

        // onSort calls this on every load or reload, so the old adapter is released before it is
        // replaced.
        if (mPageAdapter != null) {
            mPageAdapter.recycler();
        }
        //显示选中的标签
        if (mTransition != null) {
            Object tag = mTransition.getTag();
            if (tag instanceof TransitionTagInfo) {
                mCurrentID = ((TransitionTagInfo) tag).getSortId();
                mSortAdapter.setCurrent(mCurrentID);
                mCurFragmentItem = mSortAdapter.getChecked() - 1;
            }
        }
        if (mCurFragmentItem < 0) {
            mCurFragmentItem = 0;
        }
        //初始化适配器
        mPageAdapter = new EditDataPageAdapter(this, mISortApiList, mDataUrl, "transition", orientation, count, new DataSelectionFragment.OnSelectionListener() {
            @Override
            public void onData(int position, ArrayList datas) {
                // Only data for the page currently shown hides the loading view and restores the
                // selection; data for offscreen pages is ignored.
                if (position == mCurFragmentItem) {
                    mLoadingView.setVisibility(View.GONE);
                    mCurrentID = mISortApiList.get(position).getId();
                    restoreSelected();
                }
            }

            @Override
            public void onItemClick(int position, Object object, ISortApi sortApi) {
                // Records the category and item position, which getTransition reads, then applies
                // the choice through onSelectedImp.
                mPageAdapter.setPosition(sortApi.getId(), position);
                mCurrentID = sortApi.getId();
                mCheckID = mCurrentID;
                mCheckPosition = position;
                onSelectedImp();
            }
        });
        // The pager starts on page 0. When that page's data arrives, onData calls restoreSelected,
        // which moves the pager to the category saved in the transition's tag.
        mCurFragmentItem = 0;
        //向vp加载适配器
        mViewPager.setAdapter(mPageAdapter);
        mViewPager.setCurrentItem(mCurFragmentItem, false);
        // Keeps one page on each side alive, so neighbouring categories are already loaded when
        // swiping.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mCurFragmentItem = position;
                mCurrentID = mISortApiList.get(position).getId();
                mSortAdapter.setCurrent(mCurrentID);
                // Page p is sort entry p + 1. Page 3 scrolls to sort entry 4, its own entry, while
                // pages 0 and 1 scroll to entries 0 and 1 so None stays in view.
                if (position <= 1) {
                    mRvSort.scrollToPosition(position);
                } else {
                    mRvSort.scrollToPosition(position + 1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });
    }

    private void initView() {
        mLoadingView = $(R.id.loading);
        mLoadingView.setListener(new CustomLoadingView.OnCustomLoadingListener() {

            @Override
            public void onCancel() {
                onBackPressed();
            }

            @Override
            public boolean reloadLoading() {
                // Retries the same fetch. It returns false when the URLs were missing and no model
                // was created.
                if (mTransitionModelEx != null) {
                    mTransitionModelEx.getApiSort(mMinVer);
                    return true;
                }
                return false;
            }
        });
        mRvSort = $(R.id.sort_transition);
        mViewPager = $(R.id.viewpager);
        mBtnRandom = $(R.id.btn_random);
        mTvDuration = $(R.id.tvTransitionDuration);
        mBtnRandom.setOnClickListener(v -> {
            // Clears the page selection and applies; switchTransition sees mIsRandom and draws a
            // random category and item.
            mIsRandom = true;
            if (mPageAdapter != null) {
                mPageAdapter.setPosition(mCheckID, -1);
            }
            switchTransition(false);
        });

        $(R.id.btnApplyAll).setVisibility(View.VISIBLE);
        // Apply-all sends the same transition once for each scene the host reports.
        $(R.id.btnApplyAll).setOnClickListener(v -> {
            switchTransition(true);
        });

        mSbDuration = $(R.id.sbTransitionTime);
        mSbDuration.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags recompute the duration, so setProgress calls from code leave
                // mDuration alone. With max 100 and progress 50 this gives 0.5 * 1.9 + 0.1 = 1.05
                // s.
                if (fromUser) {
                    double ss = (progress / (seekBar.getMax() + 0.0f)) * mDurationScope + MIN;
                    mTvDuration.setText(getString(R.string.long_s, mDecimalFormat.format(ss)));
                    mDuration = (float) ss;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The change is applied on release rather than on every step, so a drag sends one
                // update.
                switchTransition(false);
            }
        });
        mTvDuration.setText(getString(R.string.long_s, mDecimalFormat.format(mDuration)));
        // This is the inverse mapping: 1.0 s with scope 1.9 and max 100 gives 100 * 0.9 / 1.9,
        // truncated to 47.
        mSbDuration.setProgress((int) (mSbDuration.getMax() * (mDuration - MIN) / mDurationScope));

        mLlTime = $(R.id.ll_time);
    }

    private void showTime() {
        if (mLlTime == null) return;
        // INVISIBLE keeps the row's space in the layout while None, which has no duration, is
        // selected.
        if (mTransition == null || mTransition.getType() == TransitionType.TRANSITION_NULL) {
            mLlTime.setVisibility(View.INVISIBLE);
            mSortAdapter.setSelectNone(true);
        } else {
            mLlTime.setVisibility(View.VISIBLE);
            mSortAdapter.setSelectNone(false);
        }
    }

    private void switchTransition(boolean isAll) {
        ArrayList<Transition> transitionList = new ArrayList<>();
        if (mIsRandom) {
            Transition randomTransition = getRandomTransition();
            // A random pick that needs a download or fails to convert comes back null, and nothing
            // is sent.
            if (randomTransition == null) {
                return;
            }
            mTransition = randomTransition;
            if (isAll) {
                int size = mListener.getSceneNum();
                for (int i = 0; i < size; i++) {
                    // The same Transition instance fills every slot, so all scenes share one
                    // object and its duration.
                    transitionList.add(mTransition);
                }
            } else {
                transitionList.add(mTransition);
            }
        } else {
            if (mTransition == null) {
                transitionNone();
            }
            if (isAll) {
                int size = mListener.getSceneNum();
                for (int i = 0; i < size; i++) {
                    transitionList.add(mTransition);
                }
            } else {
                transitionList.add(mTransition);
            }

        }
        // With apply-all and a scene count of 0 the list is empty, so no undo step is saved and
        // nothing is sent.
        if (transitionList.size() <= 0) return;
        for (Transition transition : transitionList) {
            if (transition != null) {
                transition.setDuration(mDuration);
            }
        }
        // The undo step is saved before the first onTransition after each showing, so the host can
        // revert to the state before this edit.
        if (!mIsChange) {
            mIsChange = true;
            //保存一步操作
            mListener.getParamHandler().onSaveMediaStep(getString(R.string.transition));
        }
        showTime();
        mListener.onTransition(transitionList);
    }

    private void transitionNone() {
        // A None transition carrying a TransitionTagInfo whose path is the None title.
        Transition transition = new Transition(TransitionType.TRANSITION_NULL);
        transition.setTitle(getString(R.string.vemultitrack_none));
        TransitionTagInfo tagInfo = new TransitionTagInfo();
        tagInfo.setPath(transition.getTitle());
        transition.setTag(tagInfo);
        mTransition = transition;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mIsChange = false;
        }
    }

    public void setMax(float f, Transition transition) {
        // f is the longest allowed duration, and the scope is reduced by MIN so that the seek
        // bar's top maps exactly to f.
        mDurationScope = f - MIN;
        this.mTransition = transition;
        if (this.mTransition != null) {
            mDuration = mTransition.getDuration();
        }
        // Clamps the incoming duration to the limit. With f = 1.5 and a 2.0 s transition,
        // mDuration becomes 1.5 and the seek bar goes to max.
        mDuration = Math.min(mDuration, f);
        // The views may not exist yet if this runs before onCreateView, hence the null checks.
        if (mTvDuration != null) {
            mTvDuration.setText(getString(R.string.long_s, mDecimalFormat.format(mDuration)));
        }
        if (mSbDuration != null) {
            mSbDuration.setProgress((int) (mSbDuration.getMax() * (mDuration - MIN) / mDurationScope));
        }
        // Syncs the sort list and pager with the transition just handed in; it returns early if
        // the pager has not been built.
        restoreSelected();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the sort model that init created for the category request.
        if (mTransitionModelEx != null) {
            mTransitionModelEx.recycle();
        }
    }
}

/*
 * Lets the user paint particle effects onto a video by touch, after picking an effect from
 * categories and items loaded from remote URLs into a tab strip and a ViewPager2. Tapping an item
 * unzips and parses that effect into mCurrentInfo, and the settings bars or settings child
 * fragment set size, speed and density. A ParticleView added to the host container turns touches
 * into one emission: down copies mCurrentInfo with those settings and starts playback, each move
 * feeds a position, and up pauses and posts a delayed finish message. The handler then keeps the
 * emission, registering it and seeking to its end, or deletes it if it lasted under 0.1 s.
 */
package com.pelvovik.fragment.particle;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.adapter.EditDataPageAdapter;
import com.pelvovik.adapter.SortAdapter;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.fragment.edit.DataSelectionFragment;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.manager.ParticleManager;
import com.pelvovik.manager.UIConfiguration;
import com.pelvovik.manager.layoutmanager.WrapContentLinearLayoutManager;
import com.pelvovik.model.ICategoryApi;
import com.pelvovik.model.ParticleConfigInfo;
import com.pelvovik.model.ParticleInfo;
import com.pelvovik.model.SortModelEx;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.ui.ExtSeekBar2;
import com.pelvovik.ui.edit.ParticleView;
import com.pelvovik.ui.loading.CustomLoadingView;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.Utils;
import com.alvaza.base.lib.utils.FileUtils;

import java.io.IOException;
import java.util.ArrayList;

public class ParticleFragment extends BaseFragment {


    /**
     * Host activity, cast from the context in onAttach, so the host must implement
     * VideoHandlerListener; it supplies playback position and duration, the editor, the container
     * for the touch view and the handler that stores finished particles.
     */
    private VideoHandlerListener mListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_particle, container, false);
        // initView must run before initData, because initData builds the pager at once and its
        // callbacks use mSortAdapter, mViewPager and the menu views found here; init then adds the
        // touch overlay.
        initView();
        initData();


        init();
        return mRoot;
    }

    private CustomLoadingView mLoadingView;
    private TextView mTvHint;
    private View mFragmentContainer;

    private RecyclerView mRvSort;
    private ViewPager2 mViewPager;


    private void initView() {
        $(R.id.btnSure).setOnClickListener(v -> onBackPressed());
        ((TextView) $(R.id.tvTitle)).setText(R.string.edit_menu_particle);
        mLoadingView = $(R.id.loading);
        mLoadingView.setListener(new CustomLoadingView.OnCustomLoadingListener() {
            @Override
            public boolean reloadLoading() {
                // Retry only re-requests categories when a model was created, which needs both
                // URLs to be non-empty; otherwise false is returned.
                if (mParticleModel != null) {
                    mParticleModel.getApiSort();
                    return true;
                }
                return false;
            }

            @Override
            public void onCancel() {
                onBackPressed();
            }
        });
        mTvHint = $(R.id.tvHint);
        mFragmentContainer = $(R.id.fragment);
        initSort();
        initSetting();


    }

    private LinearLayout mLlSetting;
    private ExtSeekBar2 mBarSize, mBarDensity;

    private void initSetting() {
        mLlSetting = $(R.id.llSetting);

        mBarSize = $(R.id.bar_size);
        mBarDensity = $(R.id.bar_density);

        mBarSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only drags by the user change the field, so setProgress calls such as the reset
                // button's do not write back; progress over max gives 0..1, e.g. 30 of 100 gives
                // 0.3.
                if (b) {
                    mSize = i * 1.0f / seekBar.getMax();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mBarDensity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (b) {
                    mDensity = i * 1.0f / seekBar.getMax();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mRlSortMenu = $(R.id.rlSort);
        mRlBottomMenu = $(R.id.rlBottomMenu);
        mTvTip = $(R.id.tvTip);
        $(R.id.btnReset).setOnClickListener(v -> {
            // Speed has no bar here, so only its field is reset; the bars are set to progress 50.
            mSize = 0.5f;
            mSpeed = 0.5f;
            mDensity = 0.5f;
            if (mBarSize != null) {
                mBarSize.setProgress(50);
                mBarDensity.setProgress(50);
            }
        });
        $(R.id.ivSure).setOnClickListener(v -> {
            onBackPressed();
        });

    }

    private ParticleSettingFragment mParticleSettingFragment;

    /**
     * The settings fragment is created once and reused; its callbacks write the same fields the
     * bars write, so either route feeds the next touch down.
     */
    private void onClickSetting() {
        if (mParticleSettingFragment == null) {
            mParticleSettingFragment = ParticleSettingFragment.newInstance();
            mParticleSettingFragment.setListener(new ParticleSettingFragment.OnParticleSettingListener() {
                @Override
                public void onChangeSize(float value) {
                    mSize = value;
                }

                @Override
                public void onChangeSpeed(float value) {
                    mSpeed = value;
                }

                @Override
                public void onChangeDensity(float value) {
                    mDensity = value;
                }
            });
        }
        changeFragment(mParticleSettingFragment);
        mTvHint.setVisibility(View.VISIBLE);
    }

    private BaseFragment mCurrentFragment;

    /**
     * Hides the previous child, then adds f into the fragment container if it is not added,
     * removing it first, or just shows it; commitAllowingStateLoss keeps these calls from throwing
     * after state has been saved.
     */
    private void changeFragment(BaseFragment f) {
        if (f == null)
            return;

        FragmentManager fm = getChildFragmentManager();
        if (mCurrentFragment != null) {
            fm.beginTransaction().hide(mCurrentFragment).commitAllowingStateLoss();
        }

        if (!f.isAdded()) {
            FragmentTransaction trans = fm.beginTransaction();
            trans.remove(f).commitAllowingStateLoss();
            fm.beginTransaction().add(R.id.fragment, f).show(f).commitAllowingStateLoss();
        } else {
            fm.beginTransaction().show(f).commitAllowingStateLoss();
        }
        mFragmentContainer.setVisibility(View.VISIBLE);
        mCurrentFragment = f;
    }

    /**
     * Clearing mCurrentFragment makes the next back press leave this fragment instead of closing a
     * child.
     */
    private void hideFragment() {
        if (mCurrentFragment != null) {
            getChildFragmentManager().beginTransaction().hide(mCurrentFragment).commitAllowingStateLoss();
        }
        mCurrentFragment = null;
        mTvHint.setVisibility(View.GONE);
        mFragmentContainer.setVisibility(View.GONE);
    }

    private RelativeLayout mRlSortMenu, mRlBottomMenu;
    private TextView mTvTip;

    private SortAdapter mSortAdapter;
    private EditDataPageAdapter mPageAdapter;
    /**
     * Category list shared by the sort adapter, page adapter and page callbacks; a category's
     * index is both its tab position and its page number.
     */
    private final ArrayList<com.pelvovik.model.ISortApi> mISortApis = new ArrayList<>();
    /**
     * Index of the current tab and page; initPager keeps it at 0 or above.
     */
    private int mCurFragmentItem = 0;
    /**
     * Makes restoreSelect run once per initData.
     */
    private boolean mIsRestore = false;

    /**
     * Values in 0..1, applied to the chosen particle on each touch down.
     */
    private float mSize = 0.5f;
    private float mSpeed = 0.5f;
    private float mDensity = 0.5f;

    private void initSort() {
        mRvSort = $(R.id.rv_sort);

        mViewPager = $(R.id.viewpager);

        mRvSort.setLayoutManager(new WrapContentLinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
        mSortAdapter = new SortAdapter(Glide.with(this));
        mRvSort.setAdapter(mSortAdapter);
        mSortAdapter.setOnItemClickListener((position, item) -> {
            ParticleFragment.this.mCurrentId = item;
            // The previous page is kept so the page adapter can move the checked state from it to
            // the clicked one.
            int lastItem = mCurFragmentItem;
            if (mViewPager.getCurrentItem() != position) mViewPager.setCurrentItem(position, true);
            if (mPageAdapter != null) {
                mPageAdapter.setChecked(lastItem, position);
                mPageAdapter.scrollToPosition(position, 0);
            }
            mCurFragmentItem = position;
        });
    }

    private SortModelEx mParticleModel;

    private String mTypeUrl, mDataUrl;
    private String mCheckId;
    private int mCheckPosition;


    /**
     * With one category or none, a horizontal strip is shown without the tab row, with the
     * settings panel, bottom menu and tip; with more, the tab row and a 4-column grid. Runs once
     * from initData and again after each non-empty onSort, recycling the old adapter first.
     */
    private void initPager() {

        com.pelvovik.model.CategoryConfig config = new com.pelvovik.model.CategoryConfig();
        config.typeUrl = mTypeUrl;
        config.dataUrl = mDataUrl;
        config.type = "particle";

        if (mISortApis.size() <= 1) {
            mRlSortMenu.setVisibility(View.GONE);
            mLlSetting.setVisibility(View.VISIBLE);
            mRlBottomMenu.setVisibility(View.VISIBLE);
            mTvTip.setVisibility(View.VISIBLE);
            config.isHorizontal = true;
            config.isNone = true;
        } else {
            mRlSortMenu.setVisibility(View.VISIBLE);
            mLlSetting.setVisibility(View.GONE);
            mRlBottomMenu.setVisibility(View.GONE);
            mTvTip.setVisibility(View.GONE);
            config.spanCount = 4;
        }


        if (mPageAdapter != null) {
            mPageAdapter.recycler();
        }
        // With an effect already chosen, the tab moves to its category; if that category is not
        // found the checked index can be negative, and the next check falls back to 0.
        if (mCurrentInfo != null) {
            mSortAdapter.setCurrent(mCurrentInfo.getSortApi().getId());
            mCurFragmentItem = mSortAdapter.getChecked();
        }
        if (mCurFragmentItem < 0)
            mCurFragmentItem = 0;
        mPageAdapter = new EditDataPageAdapter(ParticleFragment.this, mISortApis, config, new DataSelectionFragment.OnSelectionListener() {
            @Override
            public void onData(int pos, ArrayList data) {
                // Only data for the visible page hides the loading view and triggers the one-time
                // restore.
                if (pos == mCurFragmentItem) {
                    mLoadingView.setVisibility(View.GONE);
                    mCurrentId = mISortApis.get(pos).getId();
                    restoreSelect();
                }
            }

            @Override
            public void onItemClick(int pos, Object data, com.pelvovik.model.ISortApi api) {
                // Uses the chosen effect's timeline start in ms, or the playback position when
                // none is chosen, to ask the host whether a particle may be added.
                int time = mCurrentInfo == null ? mListener.getCurrentPosition() : Utils.s2ms(mCurrentInfo.getTimelineStart());
                if (mListener.isCanAdd(time)) {
                    mCurrentId = api.getId();
                    mCheckId = mCurrentId;
                    mCheckPosition = pos;
                    setParticle(api);
                    mPageAdapter.setPosition(mCurrentId, mCheckPosition);
                }
            }
        });

        mViewPager.setAdapter(mPageAdapter);
        mViewPager.setCurrentItem(mCurFragmentItem, false);
        // Keeps the tab strip in step when the user swipes pages.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurFragmentItem = position;
                mCurrentId = mISortApis.get(position).getId();
                mSortAdapter.setCurrent(mCurrentId);

                mRvSort.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * With an effect chosen, selects its category tab and item and sets mCheckPosition so
     * setParticle later reads that item; otherwise resets to the first tab with no item (-1),
     * scrolled to the top.
     */
    private void restoreSelect() {
        if (!mIsRestore) {
            if (mPageAdapter != null) {
                mIsRestore = true;
                if (mCurrentInfo != null) {
                    mCheckId = mCurrentInfo.getSortApi().getId();
                    mSortAdapter.setCurrent(mCheckId);
                    if (mSortAdapter.getChecked() >= 0) {
                        mPageAdapter.setChecked(mCurFragmentItem, mSortAdapter.getChecked());
                        mCurFragmentItem = mSortAdapter.getChecked();
                        mRvSort.scrollToPosition(mCurFragmentItem);
                    }
                    mViewPager.setCurrentItem(mCurFragmentItem, false);

                    mPageAdapter.setPosition(mCurFragmentItem, mCurrentInfo.getCategoryApi().getId());
                    mCheckPosition = mPageAdapter.getPosition(mCurFragmentItem, mCurrentInfo.getCategoryApi().getId());
                } else {
                    mSortAdapter.setLastCheck(0);
                    mRvSort.scrollToPosition(0);
                    mPageAdapter.setChecked(mCurFragmentItem, 0);
                    mViewPager.setCurrentItem(0, true);
                    mCurrentId = mSortAdapter.getCurrent();
                    mPageAdapter.setPosition(mCurrentId, -1);
                    mPageAdapter.scrollToPosition(0, 0);
                    mCurFragmentItem = 0;
                }
            }
        }
    }


    private ParticleInfo mParticleInfo;
    private ParticleInfo mCurrentInfo;

    private void setParticle(com.pelvovik.model.ISortApi api) {
        // Reads the item at the current page and mCheckPosition, so both must be set before this
        // call.
        ICategoryApi listApi = (ICategoryApi) mPageAdapter.getObject(mCurFragmentItem, mCheckPosition);
        // The "-1" item clears the selection, after which touches emit nothing.
        if ("-1".equals(listApi.getId())) {
            mCurrentInfo = null;
        } else {
            // A package whose downloaded file is missing is ignored and the previous selection
            // kept.
            if (!FileUtils.isExist(listApi.getLocalPath()))
                return;
            // Tapping the already chosen item while the bottom menu is hidden opens settings
            // instead of reloading.
            if (mCurrentInfo != null && mCurrentInfo.getCategoryApi().getId().equals(listApi.getId())
                    && mRlBottomMenu.getVisibility() == View.GONE) {
                onClickSetting();
                return;
            }
            // The path is derived from the item's file and local path, so each package has its own
            // extraction directory and an existing one skips the unzip.
            String localPath = PathUtils.getParticlePath(listApi.getFile() + listApi.getLocalPath());
            if (!FileUtils.isExist(localPath)) {
                try {
                    FileUtils.unzip(listApi.getLocalPath(), localPath);
                } catch (IOException e) {
                    onToast(e.toString());
                    return;
                }
            }
            // A config that cannot be parsed shows a toast and leaves mCurrentInfo unchanged.
            ParticleConfigInfo particleConfigInfo = ParticleManager.getInstance().parsingConfig(localPath);
            if (particleConfigInfo == null) {
                onToast(getString(R.string.unknown_mistake));
                return;
            }
            // An existing info object is reused and pointed at the new category and item.
            if (mCurrentInfo == null)
                mCurrentInfo = new ParticleInfo(api, listApi);
            else
                mCurrentInfo.setParticle(api, listApi);
            mCurrentInfo.setLocalPath(localPath);
            mCurrentInfo.setConfig(particleConfigInfo.getConfig(null));
        }
    }

    /**
     * Created in the instance initializer on the looper of the thread constructing the fragment.
     */
    private final Handler mHandler;

    {
        // Finishes an emission: keeps the particle if it lasted long enough, otherwise removes it
        mHandler = new Handler(Looper.myLooper(), msg -> {
            switch (msg.what) {
                case 200:
                    if (mParticleInfo != null) {
                        // End time is the smaller of duration and position, in seconds; e.g.
                        // position 12500 ms with duration 12000 ms gives 12.0 s.
                        int duration = mListener.getDuration();
                        float end = Utils.ms2s(Math.min(duration, mListener.getCurrentPosition()));
                        mParticleInfo.freshTime(end);
                        // An emission shorter than 0.1 s is deleted from the editor with a "time
                        // too short" toast; otherwise it is stored and the playhead moves to its
                        // end.
                        if (mParticleInfo.getDuration() < 0.1f) {
                            onToast("时间太短");
                            mListener.getEditorVideo().deleteParticle(mParticleInfo.getParticle());
                        } else {
                            mListener.getParamHandler().addParticle(mParticleInfo);
                            mListener.onSeekTo(Utils.s2ms(end), true);
                        }
                    }
                    // Cleared in every case, so moves after a finish do nothing until the next
                    // touch down.
                    mParticleInfo = null;
                    break;
            }
            return false;
        });
    }

    /**
     * Equals the literal 200 the handler switches on; both must change together.
     */
    private final int MSG_END_EMIT = 200;


    /**
     * Id of the current category, updated by tab clicks, page changes, data arrival and item
     * clicks.
     */
    private String mCurrentId;

    /**
     * Reads both URLs from the SDK UI config; without them an error is shown on the loading view
     * and no model is created.
     */
    public void initData() {
        mIsRestore = false;
        UIConfiguration config = SdkEntry.getSdkService().getUIConfig();
        mTypeUrl = config.mResTypeUrl;
        mDataUrl = config.getEffectUrl();
        if (!TextUtils.isEmpty(mTypeUrl) && !TextUtils.isEmpty(mDataUrl)) {
            mParticleModel = new SortModelEx(getContext(), mTypeUrl, mDataUrl, "particle", new SortModel.SortCallBack() {
                @Override
                public void onSort(ArrayList<com.pelvovik.model.ISortApi> datas) {
                    // Clearing first drops the seeded entry, so the fetched list replaces it
                    // rather than adding to it.
                    mISortApis.clear();
                    mISortApis.addAll(datas);
                    mSortAdapter.addAll(mISortApis, 0);
                    mSortAdapter.setCurrent(mCheckId);
                    if (mISortApis.size() <= 0) {
                        // An empty result is reported through the same error path as a failed
                        // request.
                        onFailed(getString(R.string.data_null));
                    } else {
                        initPager();
                    }

                }

                @Override
                public void onFailed(String message) {
                    mLoadingView.setVisibility(View.VISIBLE);
                    mLoadingView.loadError(message);
                }
            });
            // One local category is seeded and the pager built at once in the single-category
            // layout, before the remote request runs.
            mISortApis.add(new com.pelvovik.model.ISortApi("1", "测试"));
            mSortAdapter.addAll(mISortApis, 0);
            mSortAdapter.setCurrent(mCheckId);

            initPager();
            mParticleModel.getApiSort();
        } else {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.loadError(getString(R.string.url_null), false);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = (VideoHandlerListener) context;
    }

    private void init() {
        ParticleView view = new ParticleView(getContext());
        view.setListener(new ParticleView.ParticleTouchListener() {

            // Pauses playback and ends the emission, then schedules the finish 100 ms later;
            // removing any pending message first keeps at most one queued.
            private void onEnd() {
                mListener.onVideoPause();
                if (mParticleInfo != null) {
                    mParticleInfo.endEmit();

                    mHandler.removeMessages(MSG_END_EMIT);
                    mHandler.sendEmptyMessageDelayed(MSG_END_EMIT, 100);
                }
            }

            @Override
            public void onTouchMove(float x, float y) {
                if (mParticleInfo != null) {
                    // At or past the video end, emission stops with a "maximum time reached"
                    // toast.
                    if (mListener.getCurrentPosition() >= mListener.getDuration()) {
                        onToast("已达最大时间");
                        onEnd();
                        return;
                    }
                    mParticleInfo.emitPosition(new PointF(x, y));
                }
            }

            @Override
            public void onTouchDown(float x, float y) {
                mListener.onVideoPause();
                if (mCurrentFragment != null) {
                    hideFragment();
                }
                // A finish still pending from the previous touch is run now, so that emission is
                // recorded or deleted before a new one starts.
                if (mHandler.hasMessages(MSG_END_EMIT)) {
                    mHandler.removeMessages(MSG_END_EMIT);
                    mHandler.dispatchMessage(Message.obtain(mHandler, MSG_END_EMIT));
                }
                mParticleInfo = null;
                if (mCurrentInfo != null) {
                    mCurrentInfo.getParticle().setSize(mSize);
                    mCurrentInfo.getParticle().setSpeed(mSpeed);
                    mCurrentInfo.getParticle().setDensity(mDensity);
                    // The copy gets a new id and its own copy() of the config rather than the same
                    // config object used by mCurrentInfo.
                    mParticleInfo = mCurrentInfo.copy();
                    mParticleInfo.setId(Utils.getId());
                    mParticleInfo.setConfig(mCurrentInfo.getConfig().copy());

                    // Start time is the playback position in seconds; playback then runs so the
                    // emission spans the timeline while the finger moves.
                    float s = Utils.ms2s(mListener.getCurrentPosition());
                    mParticleInfo.startEmit(mListener.getEditorVideo(), new PointF(x, y), s);
                    mListener.onVideoStart();
                }
            }

            @Override
            public void onTouchUp() {
                onEnd();
            }
        });
        // onBackPressed removes every view in this container, including this overlay.
        mListener.getContainer().addView(view);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, another overlay view is added to the host
        // container.
        if (!hidden) {
            init();
        }
    }

    public static ParticleFragment newInstance() {
        return new ParticleFragment();
    }

    @Override
    public int onBackPressed() {
        // A back press first closes an open settings child; otherwise it cancels any pending
        // finish, removes the overlay and confirms to the host. -1 is returned in both cases.
        if (mCurrentFragment != null) {
            hideFragment();
        } else {
            mHandler.removeCallbacksAndMessages(null);
            mListener.getContainer().removeAllViews();
            mListener.onSure(true);
        }
        return -1;
    }
}

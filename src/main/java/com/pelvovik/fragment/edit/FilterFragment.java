package com.pelvovik.fragment.edit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.pelvovik.listener.OnMultiClickListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.manager.layoutmanager.WrapContentLinearLayoutManager;
import com.pelvovik.model.FilterInfo;
import com.pelvovik.model.ISortApi;
import com.pelvovik.model.SortModelEx;
import com.pelvovik.model.VideoOb;
import com.pelvovik.model.WebFilterInfo;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.ui.ExtSeekBar2;
import com.pelvovik.ui.loading.CustomLoadingView;
import com.pelvovik.utils.IMediaParamImp;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.Utils;
import com.alvaza.base.http.MD5;
import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.VisualFilterConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 滤镜
 */
public class FilterFragment extends BaseFragment {
    /**
     * Id that means "no filter": it is the id of the leading strip entry on phone layouts, and it
     * is stored as the type id or lookup id whenever no filter is applied.
     */
    private static final String NONE_ID = "0";
    /**
     * Bundle keys written by newInstance and read back in onAttach.
     */
    private static final String TYPE_URL = "type_url";
    private static final String DATA_URL = "data_url";
    private static final String MIN_VER = "param_min_ver";
    private static final String FILTERANDTONING = "filter_toning";


    /**
     * Category and data endpoints taken from the arguments; if either one is empty, init shows a
     * load error and never creates mFilterModel.
     */
    private String mTypeUrl;
    private String mDataUrl;
    private boolean mIsFilterAndToning = false;//滤镜调色界面标识

    /**
     * mISortApis feeds the strip and, on phones, starts with the none entry; mISortApiList holds
     * only the fetched categories, one per pager page, so on phones their indices differ by one.
     */
    private final ArrayList<ISortApi> mISortApis = new ArrayList<>();
    private final ArrayList<ISortApi> mISortApiList = new ArrayList<ISortApi>();
    private RecyclerView mRvSortFilter;
    private ViewPager2 mViewPager;

    /**
     * Acts only on pad layouts: if an effect was being edited, it signals a change and drops the
     * reference, so that the next pick makes setFilterInfo create a fresh FilterInfo; the UI then
     * goes back to none.
     */
    public void addItem() {
        if (isPad) {
            if (mFilterInfo != null) {
                this.mListener.getParamHandler().onChange(true);
                mFilterInfo = null;
            }
            selectNone();
        }

    }

    /**
     * Reports to the listener with onSure(false), handles the mode 7 effect, then clears all
     * per-session state so that the next show starts from scratch; it always returns -1.
     */
    @Override
    public int onBackPressed() {
        /**
         * 取消按钮，就删除特效。
         */
        if (null != mListener) {
            mListener.onSure(false);
            if (mListener.getParamHandler().getEditMode() == 7) {
                if (null != mFilterInfo) {
                    // An effect added in this session whose lookup is still none carries no
                    // filter, so it is deleted and onDeleteStep is called; on phones an existing
                    // effect is selected again in the listener instead.
                    if (mIsAdd && NONE_ID.equals(mFilterInfo.getLookupID())) {
                        mListener.getParamHandler().deleteFilterInfo(mFilterInfo);
                        mListener.getParamHandler().onDeleteStep();
                    } else if (!isPad) {
                        // 当前选择的特效
                        mListener.onSelectData(mFilterInfo.getId());
                    }
                }
            }
        }
        // A null mScene makes restoreSelect and applyFilter call initScene again, and -1 means no
        // item is checked.
        mScene = null;
        mFilterInfo = null;
        mDiffFilterInfo = null;
        mPIPObject = null;
        mCheckPosition = -1;
        mMediaParamImp = null;
        isRevise = false;
        return -1;
    }

    /**
     * The host activity must implement VideoHandlerListener, or the cast throws; the arguments are
     * read here so that init has them when onCreateView runs.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = (VideoHandlerListener) context;
        if (null != getArguments()) {
            mTypeUrl = getArguments().getString(TYPE_URL);
            mDataUrl = getArguments().getString(DATA_URL);
            mMinVer = getArguments().getInt(MIN_VER);
            mIsFilterAndToning = getArguments().getBoolean(FILTERANDTONING);
        }
    }

    /**
     * Category id of the page or strip entry that is shown now; mCheckID holds the category at the
     * user's last item pick.
     */
    private String mCurrentID;
    /**
     * Minimum version passed to getApiSort, both on the first load and on reload from the loading
     * view.
     */
    private int mMinVer;
    private SortAdapter mSortAdapter;
    private SortModelEx mFilterModel;

    /**
     * Acts only once categories have loaded (mPageAdapter set); the work is posted to the pager so
     * that it runs after layout. mIsChange is reset so that the next edit saves a fresh undo step.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mPageAdapter != null) {
                mViewPager.post(() -> {
                    mIsChange = false;
                    restoreSelect();
                    if (null != mBtnApplyAll) {
                        if (mListener.getParamHandler().getEditMode() == 1) {
                            mBtnApplyAll.setVisibility(View.VISIBLE);
                        } else {
                            mBtnApplyAll.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds the horizontal category strip; on phones the local none entry is added at once, so
     * the strip shows it before network data arrives.
     */
    private void init() {
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvSortFilter.setLayoutManager(layoutManager);
        //分类
        mSortAdapter = new SortAdapter(Glide.with(this));
        mRvSortFilter.setAdapter(mSortAdapter);
        mISortApis.clear();
        mISortApiList.clear();
        //选择无默认为0
        if (!isPad) {
            mISortApis.add(0, new ISortApi(NONE_ID, Integer.toString(R.drawable.none_p), Integer.toString(R.drawable.none_n)));
            mSortAdapter.addAll(mISortApis, 1);
            mSortAdapter.setNone(true);
        } else {
            mSortAdapter.addAll(mISortApis, 0);
            mSortAdapter.setNone(false);
        }

        // On phones strip index 0 is the none entry, so it clears the checked item and applies no
        // filter. Any other index becomes a page index, with one subtracted on phones: clicking
        // strip entry 3 opens page 2.
        mSortAdapter.setOnItemClickListener((OnItemClickListener<String>) (position, id) -> {
            if (position == 0 && !isPad) {
                if (mPageAdapter != null) {
                    mPageAdapter.setPosition(mCurrentID, -1);
                }
                switchFilter(null);
            } else {
                mCurrentID = id;
                if (!isPad) {
                    position--;
                }
                int lastItem = mCurFragmentItem;
                if (mViewPager.getCurrentItem() != position) {
                    mViewPager.setCurrentItem(position, true);
                }
                if (mPageAdapter != null) {
                    mPageAdapter.setChecked(lastItem, position); // 修改选中状态
                    mPageAdapter.scrollToPosition(position, 0);
                }
                mCurFragmentItem = position;
            }

        });
        // With no URLs there is nothing to fetch, so the error is shown and the reload listener
        // later returns false.
        if (TextUtils.isEmpty(mTypeUrl) || TextUtils.isEmpty(mDataUrl)) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.loadError(getString(R.string.url_null), false);
        } else {
            // onSort rebuilds both lists from scratch, so a reload does not duplicate entries; an
            // empty result goes to onFailed with data_null instead of building pages.
            mFilterModel = new SortModelEx(getContext(), mTypeUrl, mDataUrl, "filter2", new SortModel.SortCallBack() {
                @Override
                public void onSort(ArrayList<ISortApi> sortApis) {
                    mISortApis.clear();
                    mISortApiList.clear();
                    if (sortApis != null && sortApis.size() > 0) {
                        if (!isPad) {
                            mISortApis.add(0, new ISortApi(NONE_ID, Integer.toString(R.drawable.none_p), Integer.toString(R.drawable.none_n)));
                        }
                        mISortApis.addAll(sortApis);
                        // Restores the strip's current entry to the last picked category before
                        // the entries are handed to the adapter.
                        mSortAdapter.setCurrent(mCheckID);
                        mISortApiList.addAll(sortApis);
                    }

                    if (!isPad) {
                        mSortAdapter.addAll(mISortApis, 1);
                    } else {
                        mSortAdapter.addAll(mISortApis, 0);
                    }
                    if (mISortApiList.size() <= 0) {
                        onFailed(getString(R.string.data_null));
                    } else {
                        initPager();
                    }
                }

                @Override
                public void onFailed(String msg) {
                    mLoadingView.setVisibility(View.VISIBLE);
                    mLoadingView.loadError(msg);
                }
            });
            // The fetch result comes back through onSort or onFailed above.
            mFilterModel.getApiSort(mMinVer);
        }

        // The apply-all button is shown only in mode 1, because its handler copies the scene
        // parameters to every other scene.
        if (mListener.getParamHandler().getEditMode() == 1) {
            //设置所有
            mBtnApplyAll.setVisibility(View.VISIBLE);
        } else {
            mBtnApplyAll.setVisibility(View.GONE);
        }
    }

    /**
     * Index of the current ViewPager2 page, which is also the index in mISortApiList; on phones
     * the matching strip entry is this index plus one.
     */
    private int mCurFragmentItem = 0;

    private VideoHandlerListener mListener;

    /**
     * True once an undo step has been saved in this session; onHiddenChanged resets it. mIsAdd is
     * separate and tracks whether a mode 7 session is adding an effect.
     */
    private boolean mIsChange = false;// 与传入的mIsAdd需要区分


    private Scene mScene;

    private EditDataPageAdapter mPageAdapter;

    private CustomLoadingView mLoadingView;

    /**
     * Set by restoreSelect in mode 7: true when there was no FilterInfo (adding), false when
     * editing an existing one; onBackPressed and setFilterInfo branch on it.
     */
    private boolean mIsAdd = true;

    /**
     * Rebuilds the media's filter list: it starts from Utils.getFilterList of the current
     * parameters, then appends any skin beauty, face adjustment or chroma key configs already on
     * the media, so those survive a lookup change while other configs are replaced. A null media
     * is ignored.
     */
    private void changeFilter(MediaObject observable) {
        if (null == observable)
            return;
        List<VisualFilterConfig> filterConfigs = Utils.getFilterList(mMediaParamImp);

        try {
            List<VisualFilterConfig> visualFilterConfigs = observable.getFilterList();
            if (null != visualFilterConfigs) {
                for (VisualFilterConfig visualFilterConfig : visualFilterConfigs) {
                    if (visualFilterConfig instanceof VisualFilterConfig.SkinBeauty
                            || visualFilterConfig instanceof VisualFilterConfig.FaceAdjustment
                            || visualFilterConfig instanceof VisualFilterConfig.ChromaKey) {
                        filterConfigs.add(visualFilterConfig);
                    }
                }
            }
            // If this throws InvalidArgumentException, the trace is printed and the media keeps
            // its previous list.
            observable.changeFilterList(filterConfigs);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Index of the checked item inside the current page, or -1 for none; together with
     * mCurFragmentItem it locates the WebFilterInfo through getObject.
     */
    private int mCheckPosition = -1;

    private TextView mBtnStrip, tv_adjust, tv_filter, mBtnApplyAll;
    private String mCheckID;
    private OnClickFASwitch mOnClickFASwitch;
    /**
     * Mode 7 effect being added or edited; it is either set from outside or created on the first
     * pick by the private setFilterInfo.
     */
    private FilterInfo mFilterInfo;
    /**
     * Filter captured when the contrast button is pressed, so that releasing it can apply that
     * filter again.
     */
    private WebFilterInfo mDiffFilterInfo;
    /**
     * progress divided by max is the filter strength stored as the config's default value.
     */
    private ExtSeekBar2 mStrengthBar;

    /**
     * Only the arguments are set here; onAttach reads them back before the view is created.
     */
    public static FilterFragment newInstance(String typeUrl, String dataUrl, int minVer, boolean isFilterAndToning) {
        FilterFragment fragment = new FilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_URL, typeUrl);
        bundle.putString(DATA_URL, dataUrl);
        bundle.putInt(MIN_VER, minVer);
        //滤镜调色
        bundle.putBoolean(FILTERANDTONING, isFilterAndToning);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Works out which page to open from the selection stored for the current mode, then replaces
     * the adapter; the old adapter is recycled first because onSort can run again after a reload.
     */
    private void initPager() {
        if (getActivity() == null) {
            return;
        }
        if (mPageAdapter != null) {
            mPageAdapter.recycler();
        }

        mCurFragmentItem = 0;
        // The strip is set to the stored category and its checked index is turned into a page:
        // checked entry 3 on a phone gives page 2. Mode 7 uses the effect's category, mode 1 reads
        // the scene, and mode 5 reads the picture-in-picture parameters.
        if (mListener.getParamHandler().getEditMode() == 7) {
            if (null != mFilterInfo && !NONE_ID.equals(mFilterInfo.getLookupID())) {
                mSortAdapter.setCurrent(mFilterInfo.getCategory());
                mCurFragmentItem = mSortAdapter.getChecked() - 1;
            }
        } else if (mListener.getParamHandler().getEditMode() == 1) {

            initScene();

            if (!NONE_ID.equals(mMediaParamImp.getTypeId()) && !TextUtils.isEmpty(mMediaParamImp.getTypeId())) {
                mSortAdapter.setCurrent(mMediaParamImp.getTypeId());
                mCurFragmentItem = mSortAdapter.getChecked() - 1;
            }

        } else if (mListener.getParamHandler().getEditMode() == 5) {

            if (null != mMediaParamImp
                    && !NONE_ID.equals(mMediaParamImp.getTypeId()) && !TextUtils.isEmpty(mMediaParamImp.getTypeId())) {
                mSortAdapter.setCurrent(mMediaParamImp.getTypeId());
                mCurFragmentItem = mSortAdapter.getChecked() - 1;
            }

        }


        // A category that cannot be matched gives a negative index, so the page falls back to 0.
        if (mCurFragmentItem < 0) {
            mCurFragmentItem = 0;
        }
        if (isPad) {
            // The pad adapter gets the extra arguments false and 5; its listener behaves the same
            // as the phone one.
            mPageAdapter = new EditDataPageAdapter(this, mISortApiList, mDataUrl, "filter2", false, 5, new DataSelectionFragment.OnSelectionListener() {
                @Override
                public void onData(int i, ArrayList list) {
                    // Only data for the page on screen hides the loading view and restores the
                    // selection, because restoreSelect needs that page's items to map a resource
                    // id to a position.
                    if (i == mCurFragmentItem) {
                        mLoadingView.setVisibility(View.GONE);
                        //对应的FragmentItem需要处理数据的回调
                        mCurrentID = mISortApiList.get(i).getId();
                        restoreSelect();
                    }
                }

                @Override
                public void onItemClick(int position, Object observable, ISortApi iSortApi) {
                    // A pick counts only if the listener allows adding at the current playback
                    // position; otherwise the click is ignored. The category and position are
                    // recorded before onSelectedImp reads them.
                    if (mListener.isCanAdd(mListener.getCurrentPosition())) {
                        mPageAdapter.setPosition(iSortApi.getId(), position);
                        mCurrentID = iSortApi.getId();
                        mCheckID = mCurrentID;
                        mCheckPosition = position;
                        onSelectedImp();
                    }
                }
            });
        } else {
            mPageAdapter = new EditDataPageAdapter(this, mISortApiList, mDataUrl, "filter2", new DataSelectionFragment.OnSelectionListener() {
                @Override
                public void onData(int i, ArrayList list) {
                    if (i == mCurFragmentItem) {
                        mLoadingView.setVisibility(View.GONE);

                        //对应的FragmentItem需要处理数据的回调
                        mCurrentID = mISortApiList.get(i).getId();
                        restoreSelect();
                    }

                }

                @Override
                public void onItemClick(int position, Object observable, ISortApi iSortApi) {
                    if (mListener.isCanAdd(mListener.getCurrentPosition())) {
                        mPageAdapter.setPosition(iSortApi.getId(), position);
                        mCurrentID = iSortApi.getId();
                        mCheckID = mCurrentID;
                        mCheckPosition = position;
                        onSelectedImp();
                    }
                }
            });
        }

        // The offscreen limit equals the category count, so every page is created and kept.
        mViewPager.setAdapter(mPageAdapter);
        mViewPager.setCurrentItem(mCurFragmentItem, false);
        mViewPager.setOffscreenPageLimit(mISortApiList.size());
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int toPosition) {
                // Keeps the strip in step with swipes. Pages 0 and 1 scroll the strip to the same
                // index, and later pages to index plus one (page 4 goes to strip entry 5), which
                // is the page's own entry on phone layouts.
                mCurFragmentItem = toPosition;
                mCurrentID = mISortApiList.get(toPosition).getId();
                mSortAdapter.setCurrent(mCurrentID);
                if (toPosition <= 1) {
                    mRvSortFilter.scrollToPosition(toPosition);
                } else {
                    mRvSortFilter.scrollToPosition(toPosition + 1);
                }

                // The previous page is scrolled to its end and the next one to its start, so a
                // swipe shows the edge that is nearest the current page.
                mPageAdapter.scrollToPositionLast(toPosition - 1);
                mPageAdapter.scrollToPositionBegin(toPosition + 1);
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
     * mPIPObject is the target media in mode 5; mMediaParamImp is the parameter object stored in a
     * media's VideoOb tag, so writes to it change the state that media keeps.
     */
    private MediaObject mPIPObject;
    private IMediaParamImp mMediaParamImp;

    /**
     * 设置画中画对象
     */
    public void setPipObject(MediaObject mPIPObject) {
        this.mPIPObject = mPIPObject;
        initPip();
        if (mStrengthBar != null) {
            if (mMediaParamImp != null && mMediaParamImp.getLookupConfig() != null) {
                mStrengthBar.setProgress((int) (mMediaParamImp.getLookupConfig().getDefaultValue() * mStrengthBar.getMax()));
            } else {
                mStrengthBar.setProgress(50);
            }
        }
    }

    /**
     * Reloads the parameters from the new scene, then either selects none or jumps to the page of
     * the stored type id; setPosition returns that page index, and the item at the stored filter
     * index is checked.
     */
    @Override
    public void switchScene() {
        super.switchScene();
        mScene = null;
        if (mListener != null) {
            initScene();
            if (null != mPageAdapter && null != mMediaParamImp && mViewPager != null && mSortAdapter != null) {
                if (NONE_ID.equals(mMediaParamImp.getTypeId()) || TextUtils.isEmpty(mMediaParamImp.getTypeId())) {
                    selectNone();
                } else {
                    int position = mPageAdapter.setPosition(mMediaParamImp.getTypeId(), mMediaParamImp.getFilterIndex());
                    int lastItem = mCurFragmentItem;
                    if (mViewPager.getCurrentItem() != position) {
                        mViewPager.setCurrentItem(position, true);
                    }
                    mSortAdapter.setSelectNone(false);
                    mPageAdapter.setChecked(lastItem, position); // 修改选中状态
                    mStrengthBar.setVisibility(View.VISIBLE);
                    mStrengthBar.setEnabled(true);
                }
            }
        }
    }

    /**
     * 初始化pip
     */
    private void initPip() {
        if (null == mPIPObject) {
            return;
        }
        Object o = mPIPObject.getTag();
        if (o instanceof VideoOb) {
            VideoOb videoOb = (VideoOb) o;
            mMediaParamImp = videoOb.getMediaParamImp();
            if (mMediaParamImp == null) {
                mMediaParamImp = new IMediaParamImp();
                videoOb.setMediaParamImp(mMediaParamImp);
            }
        } else {
            mMediaParamImp = new IMediaParamImp();
            VideoOb videoOb = new VideoOb(mPIPObject);
            videoOb.setMediaParamImp(mMediaParamImp);
            mPIPObject.setTag(videoOb);
        }
    }

    /**
     * Same as initPip, but for the first media of the listener's current scene; get(0) needs the
     * scene to hold at least one media. The strength bar is then synced from the stored config, or
     * set to 50 if there is none.
     */
    private void initScene() {
        mScene = mListener.getCurrentScene();
        Object o = mScene.getAllMedia().get(0).getTag();
        if (o instanceof VideoOb) {
            VideoOb videoOb = (VideoOb) o;
            mMediaParamImp = videoOb.getMediaParamImp();
            if (mMediaParamImp == null) {
                mMediaParamImp = new IMediaParamImp();
                videoOb.setMediaParamImp(mMediaParamImp);
            }
        } else {
            mMediaParamImp = new IMediaParamImp();
            VideoOb videoOb = new VideoOb(mScene.getAllMedia().get(0));
            videoOb.setMediaParamImp(mMediaParamImp);
            mScene.getAllMedia().get(0).setTag(videoOb);
        }
        if (mStrengthBar != null && mMediaParamImp.getLookupConfig() != null) {
            mStrengthBar.setProgress((int) (mMediaParamImp.getLookupConfig().getDefaultValue() * mStrengthBar.getMax()));
        } else if (mStrengthBar != null) {
            mStrengthBar.setProgress(50);
        }
    }

    /**
     * initFilterUI returns null for a custom zip it cannot use, and then nothing is applied. A
     * config with id 0 comes from a null input and means no filter, so the filter index is set to
     * -1 and the type to none.
     */
    private void applyFilter(WebFilterInfo webFilterInfo) {


        Log.e("guo", "111111");

        VisualFilterConfig filterConfig = initFilterUI(webFilterInfo);
        if (null == filterConfig)
            return;

        // Mode 1 stores the result on the scene's parameters, pushes it to the first media and
        // refreshes the background blur.
        if (mListener.getParamHandler().getEditMode() == 1) {
            if (null == mScene) {
                initScene();
            }

            mMediaParamImp.setLookupConfig(filterConfig);

            if (filterConfig.getId() != 0) {
                mMediaParamImp.setFilterIndex(mCheckPosition);
                if (null != webFilterInfo) {
                    // The category and resource id of the server item are kept, so that
                    // restoreSelect can later find the item again.
                    mMediaParamImp.setTypeId(webFilterInfo.getCategory());
                    mMediaParamImp.setResourceId(webFilterInfo.getResourceId());
                } else {
                    mMediaParamImp.setTypeId(mCheckID);
                }
            } else {
                mMediaParamImp.setFilterIndex(-1);
                mMediaParamImp.setTypeId(NONE_ID);
            }

            changeFilter(mScene.getAllMedia().get(0));
            Utils.backgroundBlur(mScene);
        } else if (mListener.getParamHandler().getEditMode() == 7) {
            // Mode 7 updates or creates the effect, then tells the listener to refresh it.
            setFilterInfo(filterConfig, webFilterInfo);
            mListener.onChangeEffectFilter();
        } else if (mListener.getParamHandler().getEditMode() == 5) {
            // Mode 5 does nothing until a picture-in-picture media has been set.
            if (mPIPObject == null)
                return;
            mMediaParamImp.setLookupConfig(filterConfig);
            if (filterConfig.getId() != 0) {
                mMediaParamImp.setFilterIndex(mCheckPosition);
                mMediaParamImp.setTypeId(mCheckID);
                if (null != webFilterInfo) {
                    mMediaParamImp.setTypeId(webFilterInfo.getCategory());
                    mMediaParamImp.setResourceId(webFilterInfo.getResourceId());
                } else {
                    mMediaParamImp.setTypeId(mCheckID);
                }
            } else {
                mMediaParamImp.setFilterIndex(-1);
                mMediaParamImp.setTypeId(NONE_ID);
            }
            changeFilter(mPIPObject);
        }
    }

    /**
     * The first pick creates the effect, starting at the current position and lasting up to 3000
     * ms, capped at the duration minus the theme tail: position 10000, duration 12000 and theme
     * last 500 give an end of min(13000, 11500) = 11500.
     */
    private void setFilterInfo(VisualFilterConfig filterConfig, WebFilterInfo webFilterInfo) {
        if (null == mFilterInfo) {
            mFilterInfo = new FilterInfo(filterConfig, mCheckPosition, mCheckID);

            //现在添加的
            mFilterInfo.setLineTime(this.mListener.getCurrentPosition(), Math.min(this.mListener.getCurrentPosition() + 3000, this.mListener.getDuration() - this.mListener.getParamHandler().getThemeLast()));
            if (null != webFilterInfo) {
                mFilterInfo.setName(webFilterInfo.getName());
            }
            this.mListener.getParamHandler().addFilterInfo(mFilterInfo, true);
            // On pad layouts the listener also selects the new effect.
            if (isPad) {
                this.mListener.onEditSelectData(mFilterInfo.getId());
            }
        } else {
            // When editing an existing effect, updateFilter runs once per session (guarded by
            // isRevise, which onBackPressed resets) before the first change.
            if (!mIsAdd && !isRevise) {
                isRevise = true;
                mListener.getParamHandler().updateFilter(mFilterInfo, !mIsChange);
            }
            if (null != webFilterInfo) {
                mFilterInfo.setName(webFilterInfo.getName());
                mListener.updateName(mFilterInfo.getId(), webFilterInfo.getName());
            }
            mFilterInfo.setLookupConfig(filterConfig);
        }

        if (null != webFilterInfo) {
            mFilterInfo.setNetworkId(webFilterInfo.getCategory(), webFilterInfo.getResourceId());
        }
        // A real filter records the picked category and item index; id 0 marks the effect as none,
        // which onBackPressed and restoreSelect check.
        if (filterConfig.getId() != 0) {
            mFilterInfo.setLookupID(mCheckID);
            mFilterInfo.setLookupIndex(mCheckPosition);
        } else {
            mFilterInfo.setLookupID(NONE_ID);
            mFilterInfo.setLookupIndex(-1);
        }

    }

    /**
     * isPad is set in onCreateView from the UI config and decides the layout, the strip's none
     * entry and the strip-to-page offset.
     */
    private boolean isRevise = false;
    private boolean isPad = false;

    /**
     * Looks up the picked item; if there is none, or the fragment is not running, it stops. A file
     * that is not local but has a URL is downloaded through the adapter rather than applied now;
     * with no network (code 0) a toast asks for Wi-Fi.
     */
    private void onSelectedImp() {
        //这里直接响应
        mSortAdapter.setCurrent(mCurrentID);
        final WebFilterInfo webFilterInfo = (WebFilterInfo) mPageAdapter.getObject(mCurFragmentItem, mCheckPosition);
        if (webFilterInfo == null) {
            return;
        }

        if (!isRunning) {
            return;
        }
        if (!FileUtils.isExist(webFilterInfo.getLocalPath()) && !TextUtils.isEmpty(webFilterInfo.getUrl())) {
            int code = CoreUtils.checkNetworkInfo(mContext);
            if (code == 0) {
                onToast(getString(R.string.please_open_wifi));
            } else {
                mPageAdapter.onDown(mCurFragmentItem, mCheckPosition);
            }
            return;
        }

        switchFilter(webFilterInfo);
    }

    /**
     * The first change in a session saves an undo step for mode 1 or 5 before the filter is
     * applied; mode 7 saves its step from the strength bar.
     */
    private void switchFilter(WebFilterInfo webFilterInfo) {

        Log.e("guo", "111111");

        if (!this.mIsChange) {
            this.mIsChange = true;
            if (this.mListener.getParamHandler().getEditMode() == 1)
                this.mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_filter), 1);
            else if (this.mListener.getParamHandler().getEditMode() == 5) {
                this.mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_filter), 5);
            }
        }

        applyFilter(webFilterInfo);
    }

    /**
     * Shows the stored selection in the strip, pager and item check state for the current mode;
     * the strip button is hidden first and is not shown again on this path.
     */
    private void restoreSelect() {
        if (null != mBtnStrip) {
            mBtnStrip.setVisibility(View.GONE);
        }

        // In mode 7, an existing effect means editing; a none lookup selects the none entry, and
        // otherwise the category is mapped to a page (minus one on phones), that page is opened
        // and the item is checked by resource id.
        if (mListener.getParamHandler().getEditMode() == 7) {
            if (null != mFilterInfo) {
                mIsAdd = false;
                if (NONE_ID.equals(mFilterInfo.getLookupID())) {
                    selectNone();
                } else {
                    mSortAdapter.setCurrent(mFilterInfo.getCategory());
                    mSortAdapter.setSelectNone(false);
                    if (mSortAdapter.getChecked() >= 0) {
                        mPageAdapter.setChecked(mCurFragmentItem, mSortAdapter.getChecked()); // 修改选中状态
                        if (!isPad) {
                            mCurFragmentItem = mSortAdapter.getChecked() - 1;
                        } else {
                            mCurFragmentItem = mSortAdapter.getChecked();
                        }

                        if (mCurFragmentItem < 0) {
                            mCurFragmentItem = 0;
                        }
                        mRvSortFilter.scrollToPosition(mCurFragmentItem);
                    }

                    mViewPager.setCurrentItem(mCurFragmentItem, false);
                    mPageAdapter.setPosition(mCurFragmentItem, mFilterInfo.getResourceId());
                    // mCheckPosition is read back from the adapter so that a later pick or
                    // contrast press uses the restored item.
                    mCheckPosition = mPageAdapter.getPosition(mCurFragmentItem, mFilterInfo.getResourceId());

                    mStrengthBar.setVisibility(View.VISIBLE);
                    mStrengthBar.setEnabled(true);

                    if (mFilterInfo.getLookupConfig() instanceof VisualFilterConfig.Pixelate) {
                        if (null != mBtnStrip) {
                            mBtnStrip.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                mIsAdd = true;
                selectNone();
            }
        } else if (mListener.getParamHandler().getEditMode() == 1) {
            // Mode 1 reads the scene's parameters, loading them first if no scene has been bound
            // in this session.
            if (null == mScene) {
                initScene();
            }

            if (NONE_ID.equals(mMediaParamImp.getTypeId()) || TextUtils.isEmpty(mMediaParamImp.getTypeId())) {
                // 选择无
                selectNone();
            } else {
                // 选中当前的那个
                mStrengthBar.setVisibility(View.VISIBLE);
                mStrengthBar.setEnabled(true);
                mSortAdapter.setCurrent(mMediaParamImp.getTypeId());
                mSortAdapter.setSelectNone(false);
                if (mSortAdapter.getChecked() >= 0) {
                    mPageAdapter.setChecked(mCurFragmentItem, mSortAdapter.getChecked());
                    if (isPad) {
                        mCurFragmentItem = mSortAdapter.getChecked();
                    } else {
                        mCurFragmentItem = mSortAdapter.getChecked() - 1;
                    }

                    if (mCurFragmentItem < 0) {
                        mCurFragmentItem = 0;
                    }
                }
                mViewPager.setCurrentItem(mCurFragmentItem, false);
                mPageAdapter.setPosition(mCurFragmentItem, mMediaParamImp.getResourceId());
                mCheckPosition = mPageAdapter.getPosition(mCurFragmentItem, mMediaParamImp.getResourceId());

                if (mMediaParamImp.getLookupConfig() instanceof VisualFilterConfig.Pixelate) {
                    if (null != mBtnStrip) {
                        mBtnStrip.setVisibility(View.GONE);
                    }
                }
            }
        } else if (mListener.getParamHandler().getEditMode() == 5) {
            // Mode 5 disables the bar first; with no picture-in-picture parameters, only the
            // strip's none state is set.
            mStrengthBar.setEnabled(false);
            if (mMediaParamImp == null) {
                mSortAdapter.setSelectNone(true);
                return;
            }
            if (NONE_ID.equals(mMediaParamImp.getTypeId()) || TextUtils.isEmpty(mMediaParamImp.getTypeId())) {
                // 选择无
                selectNone();
            } else {
                // 选中当前的那个
                mStrengthBar.setVisibility(View.VISIBLE);
                mStrengthBar.setEnabled(true);
                mSortAdapter.setCurrent(mMediaParamImp.getTypeId());
                mSortAdapter.setSelectNone(false);
                if (mSortAdapter.getChecked() >= 0) {
                    mPageAdapter.setChecked(mCurFragmentItem, mSortAdapter.getChecked());
                    if (isPad) {
                        mCurFragmentItem = mSortAdapter.getChecked();
                    } else {
                        mCurFragmentItem = mSortAdapter.getChecked() - 1;
                    }

                    if (mCurFragmentItem < 0) {
                        mCurFragmentItem = 0;
                    }
                }
                mViewPager.setCurrentItem(mCurFragmentItem, false);
                mPageAdapter.setPosition(mCurFragmentItem, mMediaParamImp.getResourceId());
                mCheckPosition = mPageAdapter.getPosition(mCurFragmentItem, mMediaParamImp.getResourceId());
                if (mMediaParamImp.getLookupConfig() instanceof VisualFilterConfig.Pixelate) {
                    if (null != mBtnStrip) {
                        mBtnStrip.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * 选择无
     */
    private void selectNone() {
        if (null == mSortAdapter || null == mStrengthBar) {
            return;
        }
        mStrengthBar.setEnabled(false);
        if (isPad) {
            mSortAdapter.setLastCheck(0);//无的占位符
        } else {
            mSortAdapter.setSelectNone(true);
            mSortAdapter.setLastCheck(1);
        }
        mRvSortFilter.scrollToPosition(0);
        mPageAdapter.setChecked(mCurFragmentItem, 0); // 修改选中状态
        mViewPager.setCurrentItem(0, true);
        mCurrentID = mSortAdapter.getCurrent();
        mPageAdapter.setPosition(mCurrentID, -1);
        mPageAdapter.scrollToPosition(0, 0);
        mCurFragmentItem = 0;
    }

    /**
     * Builds the config for a server item and updates the bar and strip button. A null input gives
     * config id 0 (no filter) and disables the bar. Server ids -1 and 0 mark custom filters, and
     * any other id is a built-in filter id.
     */
    private VisualFilterConfig initFilterUI(WebFilterInfo webFilterInfo) {
        VisualFilterConfig filterConfig;
        Log.e("guo", "22222333");
        //默认隐藏
        mBtnStrip.setVisibility(View.GONE);
        if (null != webFilterInfo) {
            if (webFilterInfo.getId() == -1 || webFilterInfo.getId() == 0) {

                // 自定义
                if (webFilterInfo.getUrl().contains("zip")) {

                    Log.e("guo", "5555");

                    /**
                     * 解压
                     */
                    String filterDir = PathUtils.getRdFilterPath() + MD5.getMD5(webFilterInfo.getUrl() + webFilterInfo.getName());
                    try {

                        FileUtils.unzip(webFilterInfo.getLocalPath(), filterDir);

                        // 打开固定的配置文件
                        String readFile = PathUtils.readFile(filterDir, "config.json");
                        if (TextUtils.isEmpty(readFile)) {
                            readFile = PathUtils.readFile(filterDir, ".json");
                            if (TextUtils.isEmpty(readFile)) {
                                return null;
                            }
                        }
                        JSONObject obj = new JSONObject(readFile);
                        if ("MosaicPixel".equals(obj.optString("builtIn"))) {
                            boolean isStrip = obj.optBoolean("strip");
                            filterConfig = new VisualFilterConfig.Pixelate(isStrip);
                            filterConfig.setFilterFilePath(filterDir);
                            mBtnStrip.setVisibility(View.VISIBLE);
                            mBtnStrip.setSelected(isStrip);
                        } else {
                            return null;
                        }
                    } catch (JSONException | IOException e) {
                        filterConfig = new VisualFilterConfig(webFilterInfo.getLocalPath());
                    }
                } else {
                    Log.e("guo", "默认的");
                    filterConfig = new VisualFilterConfig(webFilterInfo.getLocalPath());
                }

            } else {
                Log.e("guo", "2222222222");
                if (webFilterInfo.getId() == VisualFilterConfig.FILTER_ID_PIXELATE) {
                    Log.e("guo", "333333");
                    // The built-in pixelate filter starts in strip mode, with its toggle button
                    // shown and selected.
                    filterConfig = new VisualFilterConfig.Pixelate(true);
                    mBtnStrip.setVisibility(View.VISIBLE);
                    mBtnStrip.setSelected(true);
                } else {
                    Log.e("guo", "444444");
                    filterConfig = new VisualFilterConfig(webFilterInfo.getId());
                }
            }

            // The strength comes from the bar: progress 30 with a max of 100 gives a default value
            // of 0.3.
            filterConfig.setDefaultValue(mStrengthBar.getProgress() * 1.0f / mStrengthBar.getMax());
            mStrengthBar.setVisibility(View.VISIBLE);
            mStrengthBar.setEnabled(true);
            mSortAdapter.setSelectNone(false);
        } else {
            Log.e("guo", "666666");
            filterConfig = new VisualFilterConfig(0);
            mStrengthBar.setEnabled(false);
            mSortAdapter.setSelectNone(true);

        }

        return filterConfig;
    }

    /**
     * Binds the widgets and listeners; it must run before init, which uses the strip, the loading
     * view and the apply-all button.
     */
    private void initView() {
        mBtnStrip = $(R.id.btnStrip);
        mRvSortFilter = $(R.id.filter_sort);
        mViewPager = $(R.id.viewpager);
        mLoadingView = $(R.id.loading);
        View view = $(R.id.btnSure);
        // The confirm button takes the same path as back.
        view.setOnClickListener(v -> onBackPressed());

        TextView tvTitle = $(R.id.tvTitle);
        tvTitle.setVisibility(View.GONE);

        // Flips the strip flag in place on the stored Pixelate config and applies it again;
        // parameters for mode 1 or 5 are checked before the mode 7 effect.
        mBtnStrip.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (null != mMediaParamImp) {
                    VisualFilterConfig filterConfig = mMediaParamImp.getLookupConfig();
                    if (filterConfig instanceof VisualFilterConfig.Pixelate) {
                        VisualFilterConfig.Pixelate filterPixelate = (VisualFilterConfig.Pixelate) filterConfig;
                        filterPixelate.setStrip(!filterPixelate.isStrip());
                        mBtnStrip.setSelected(filterPixelate.isStrip());
                        if (mListener.getParamHandler().getEditMode() == 1) {
                            changeFilter(mScene.getAllMedia().get(0));
                            Utils.backgroundBlur(mScene);
                        } else if (mListener.getParamHandler().getEditMode() == 5) {
                            changeFilter(mPIPObject);
                        }
                    }
                } else if (null != mFilterInfo) {
                    VisualFilterConfig filterConfig = mFilterInfo.getLookupConfig();
                    if (filterConfig instanceof VisualFilterConfig.Pixelate) {
                        VisualFilterConfig.Pixelate filterPixelate = (VisualFilterConfig.Pixelate) filterConfig;

                        filterPixelate.setStrip(!filterPixelate.isStrip());
                        mBtnStrip.setSelected(filterPixelate.isStrip());
                        mListener.onChangeEffectFilter();
                    }
                }


            }
        });

        mStrengthBar = $(R.id.sb_bar);
        // In mode 1 and 5 every change writes the strength into the stored config and pushes it to
        // the media. Mode 7 notifies only when the change exceeds 0.1, to limit refreshes: a
        // stored 0.5 against 55/100 differs by 0.05, so it waits for the stop.
        mStrengthBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mListener.getParamHandler().getEditMode() == 1) {
                    if (null == mScene) {
                        initScene();
                    }
                    if (null != mMediaParamImp.getLookupConfig()) {
                        mMediaParamImp.getLookupConfig().setDefaultValue(progress * 1.0f / seekBar.getMax());
                    }

                    changeFilter(mScene.getAllMedia().get(0));

                    Utils.backgroundBlur(mScene);
                } else if (mListener.getParamHandler().getEditMode() == 7) {
                    if (null != mFilterInfo) {
                        VisualFilterConfig filterConfig = mFilterInfo.getLookupConfig();
                        if (Math.abs(filterConfig.getDefaultValue() - progress * 1.0f / seekBar.getMax()) > 0.1) {
                            filterConfig.setDefaultValue(progress * 1.0f / seekBar.getMax());
                            mListener.onChangeEffectFilter();
                        }
                    }
                } else if (mListener.getParamHandler().getEditMode() == 5) {
                    if (mPIPObject == null)
                        return;

                    if (null != mMediaParamImp.getLookupConfig()) {
                        mMediaParamImp.getLookupConfig().setDefaultValue(progress * 1.0f / seekBar.getMax());
                    }
                    changeFilter(mPIPObject);
                }

            }

            // The first drag in a session saves one undo step for the current mode; mode 7 saves
            // one only when an effect exists.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (!mIsChange) {
                    mIsChange = true;
                    if (mListener.getParamHandler().getEditMode() == 1) {
                        mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_filter), 1);
                    } else if (mListener.getParamHandler().getEditMode() == 5) {
                        mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_filter), 5);
                    } else if (mListener.getParamHandler().getEditMode() == 7) {
                        if (null != mFilterInfo) {
                            mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_filter), 7);
                        }
                    }
                }
            }

            // Writes the final mode 7 value, which the 0.1 threshold may have skipped.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener.getParamHandler().getEditMode() == 7) {
                    if (null != mFilterInfo) {
                        VisualFilterConfig filterConfig = mFilterInfo.getLookupConfig();
                        filterConfig.setDefaultValue(seekBar.getProgress() * 1.0f / seekBar.getMax());
                        mListener.onChangeEffectFilter();
                    }


                }
            }
        });
        // Sets the bar's starting value from the effect or the media parameters, whichever is
        // present.
        if (null != mFilterInfo) {
            VisualFilterConfig filterConfig = mFilterInfo.getLookupConfig();
            if (null != filterConfig)
                mStrengthBar.setProgress((int) (filterConfig.getDefaultValue() * mStrengthBar.getMax()));
        } else if (null != mMediaParamImp && null != mMediaParamImp.getLookupConfig()) {
            VisualFilterConfig filterConfig = mMediaParamImp.getLookupConfig();
            mStrengthBar.setProgress((int) (filterConfig.getDefaultValue() * mStrengthBar.getMax()));
        }
        // Retry fetches the categories again only if the model was created; cancel takes the back
        // path.
        mLoadingView.setListener(new CustomLoadingView.OnCustomLoadingListener() {
            @Override
            public boolean reloadLoading() {
                if (null != mFilterModel) {
                    mFilterModel.getApiSort(mMinVer);
                    return true;
                }
                return false;
            }

            @Override
            public void onCancel() {
                onBackPressed();
            }
        });
        mBtnApplyAll = $(R.id.btnApplyAll);
        mBtnApplyAll.setVisibility(View.VISIBLE);
        // Saves a step, then gives each other scene's first media a new VideoOb holding a copy of
        // the parameters, so that later edits to one scene do not change the others; any earlier
        // tag on those media is replaced.
        mBtnApplyAll.setOnClickListener(v -> {
            if (!mIsChange) {
                this.mIsChange = true;
                if (this.mListener.getParamHandler().getEditMode() == 1)
                    this.mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_filter), 1);
            }
            for (Scene scene : mListener.getSceneList()) {
                if (scene.equals(mScene))
                    continue;
                MediaObject observable = scene.getAllMedia().get(0);
                VideoOb videoOb = new VideoOb(observable);
                videoOb.setMediaParamImp(mMediaParamImp.copy());
                observable.setTag(videoOb);
                changeFilter(observable);
            }
            onToast(getString(R.string.set_to_all));
        });

        // The reset and contrast buttons exist only in the pad layout.
        if (isPad) {
            // Clears the checked item, sets the bar to half, deletes the effect, then applies no
            // filter: mode 7 only resets the UI and notifies, while the other modes go through
            // switchFilter(null), which saves a step and stores none.
            $(R.id.btnRest).setOnClickListener(v -> {
                if (mPageAdapter != null) {
                    mPageAdapter.setPosition(mCurrentID, -1);// 恢复初始值
                }
                mStrengthBar.setProgress(mStrengthBar.getMax() / 2);
                if (null != mFilterInfo) {
                    mListener.getParamHandler().deleteFilterInfo(mFilterInfo);
                    mFilterInfo = null;
                }
                mCheckPosition = -1;
                if (mPageAdapter != null) {
                    mPageAdapter.setChecked(mCurFragmentItem, mCheckPosition);// 恢复初始值
                }
                if (mListener.getParamHandler().getEditMode() == 7) {
                    initFilterUI(null);
                    mListener.onChangeEffectFilter();
                } else {
                    switchFilter(null);
                }
                mListener.getParamHandler().onChange(true);
            });
            // Holding the button shows the result without a filter, and releasing it applies the
            // captured filter again; returning true on the press keeps the release events coming.
            // With no item checked, a toast is shown instead.
            $(R.id.btnContrast).setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (mCheckPosition >= 0) {
                            mDiffFilterInfo = (WebFilterInfo) mPageAdapter.getObject(mCurFragmentItem, mCheckPosition);
                        } else {
                            mDiffFilterInfo = null;
                        }
                        if (null != mDiffFilterInfo) {
                            applyFilter(null);
                        } else {
                            onToast(R.string.toning_diff_msg);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (null != mDiffFilterInfo) {
                            applyFilter(mDiffFilterInfo);
                        }
                        return false;
                }
                return true;
            });
        }

    }

    /**
     * Phone only: the adjust tab passes the current effect to the switch listener, then drops it
     * here.
     */
    private void initFABtn() {

        tv_adjust = $(R.id.tv_adjust);
        tv_filter = $(R.id.tv_filter);
        tv_adjust.setOnClickListener(v -> {
            if (null != mOnClickFASwitch) {
                mOnClickFASwitch.onAdjust(mFilterInfo);
            }
            mFilterInfo = null;
        });
    }

    /**
     * isPad must be read first, because the layout and every later step depend on it; initView
     * runs before init.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        isPad = SdkEntry.getSdkService().getUIConfig().isPad();
        if (isPad) {
            mRoot = inflater.inflate(R.layout.fragment_pad_edit_filter, container, false);
        } else {
            mRoot = inflater.inflate(R.layout.fragment_edit_filter, container, false);
        }
        initView();
        init();
        if (!isPad) {
            initFABtn();
        }

        return mRoot;
    }

    /**
     * The model is recycled here, not in onDestroyView, so it is released only when the fragment
     * itself goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFilterModel != null) {
            mFilterModel.recycle();
        }
    }

    /**
     * Sets the effect to edit and syncs the bar if the view exists; null sets the progress to 50.
     */
    public void setFilterInfo(FilterInfo filterInfo) {
        mFilterInfo = filterInfo;
        if (null != mFilterInfo) {
            VisualFilterConfig filterConfig = mFilterInfo.getLookupConfig();
            if (null != mStrengthBar && null != filterConfig) {
                mStrengthBar.setProgress((int) (filterConfig.getDefaultValue() * mStrengthBar.getMax()));
            }
        } else if (null != mStrengthBar) {
            mStrengthBar.setProgress(50);
        }
    }

    /**
     * Only stores the effect; the bar is left as it is.
     */
    public void setFilterAndToninginfo(FilterInfo filterInfo) {
        mFilterInfo = filterInfo;
    }

    //滤镜调节
    public void setOnClickFASwitch(OnClickFASwitch onClickFASwitch) {
        this.mOnClickFASwitch = onClickFASwitch;
    }

    /**
     * Callbacks for switching panels; of the two, only onAdjust is invoked, from the adjust tab.
     */
    public interface OnClickFASwitch {
        void onFilter(FilterInfo filterInfo);

        void onAdjust(FilterInfo filterInfo);

    }

}

/*
 * Shows one category of editing material (subtitles, filters, effects, stickers, transitions,
 * animations, templates, book styles, library clips or any other category) as a scrolling grid,
 * and reports picks to a listener. A CategoryConfig comes in through the fragment arguments.
 * onCreateView lays out the grid and starts loading. loadData builds exactly one adapter for the
 * configured type and asks a SortModelEx for that category's items. The model's callback fills the
 * shared mDataList and posts MSG_DATA, and the handler casts the list into the active adapter's
 * item type. The public selection and download methods all act on whichever single adapter was
 * created.
 */
package com.pelvovik.fragment.edit;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.adapter.AnimDataAdapter;
import com.pelvovik.adapter.BooksStyleAdapter;
import com.pelvovik.adapter.CategoryAdapter;
import com.pelvovik.adapter.EffectsDataAdapter;
import com.pelvovik.adapter.FilterLookupAdapter;
import com.pelvovik.adapter.MaterialLibraryAdapter;
import com.pelvovik.adapter.StickerDataAdapter;
import com.pelvovik.adapter.SubtitleAdapter;
import com.pelvovik.adapter.SubtitleTemplateAdapter;
import com.pelvovik.adapter.TransitionAdapter;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.model.AnimInfo;
import com.pelvovik.model.CategoryConfig;
import com.pelvovik.model.EffectFilterInfo;
import com.pelvovik.model.ICategoryApi;
import com.pelvovik.model.ISortApi;
import com.pelvovik.model.ImageBean;
import com.pelvovik.model.MaterialLibrary;
import com.pelvovik.model.SortModelEx;
import com.pelvovik.model.StyleInfo;
import com.pelvovik.model.TransitionInfo;
import com.pelvovik.model.WebFilterInfo;
import com.pelvovik.model.WordTemplateInfo;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.utils.SysAlertDialog;
import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑过程中各类素材数据的选择列表（字幕、滤镜、特效、贴纸、转场、动画等）
 */
public class DataSelectionFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the config and onAttach reads it back.
     */
    private static final String PARAM_CONFIG = "config";
    /**
     * Read from the arguments in onAttach. When it is null, init returns early, so no grid or
     * adapter exists and every public method falls through to its default result.
     */
    private CategoryConfig mConfig;

    /**
     * Set only by init; scrollToPosition checks it for null because init can return before
     * assigning it.
     */
    private RecyclerView mRvData;
    /**
     * At most one of these adapter fields is non-null, the one loadData picks for mConfig.type.
     * The if/else chains below test them in different orders, but that never matters because only
     * one is ever set.
     */
    private StickerDataAdapter mStickerAdapter;
    private AnimDataAdapter mStickerAnimAdapter;
    private EffectsDataAdapter mEffectsAdapter;
    private CategoryAdapter mCategoryAdapter;
    private AnimDataAdapter mWordAnimAdapter;
    private SubtitleAdapter mSubtitleAdapter;
    private SubtitleTemplateAdapter mSubtitleTemplateAdapter;
    private FilterLookupAdapter mFilterAdapter;
    private TransitionAdapter mTransitionAdapter;
    private BooksStyleAdapter mBooksAdapter;
    private MaterialLibraryAdapter mMaterialAdapter;

    /**
     * Supplied through setVideo and only read lazily by the effects adapter's callback, so they
     * may still be null when the adapter is built.
     */
    private VirtualVideo mVirtualVideo;
    private VirtualVideoView mVirtualVideoView;

    private OnSelectionListener mListener;

    /**
     * Created in every loadData call, including the filter and effects branches that later return
     * early for lack of a Context, and recycled in onDestroy.
     */
    private SortModelEx mSortModel;
    /**
     * Raw list shared by the model callback, the handler and the listener. It is cleared and
     * refilled on each successful load, and the same instance is handed to onData, so a listener
     * holding it sees later changes.
     */
    private final ArrayList mDataList = new ArrayList<>();

    /**
     * Convenience overload that builds a horizontal grid with one span.
     */
    public static DataSelectionFragment newInstance(String type, String dataUrl,
                                                    ISortApi sortApi, int currentIndex) {
        return newInstance(type, dataUrl, sortApi, currentIndex, true, 1);
    }

    /**
     * Fills a fresh CategoryConfig from the arguments. typeUrl and isNone are not touched here, so
     * they keep whatever CategoryConfig starts with.
     */
    public static DataSelectionFragment newInstance(String type, String dataUrl, ISortApi sortApi
            , int currentIndex, boolean isHorizontal, int spanCount) {
        CategoryConfig config = new CategoryConfig();
        config.type = type;
        config.dataUrl = dataUrl;
        config.sortApi = sortApi;
        config.currentIndex = currentIndex;
        config.isHorizontal = isHorizontal;
        config.spanCount = spanCount;
        return newInstance(config);
    }

    /**
     * Passes the config in the arguments Bundle rather than a field, so the framework can restore
     * it when it recreates the fragment.
     */
    public static DataSelectionFragment newInstance(CategoryConfig config) {
        DataSelectionFragment fragment = new DataSelectionFragment();

        Bundle args = new Bundle();
        args.putParcelable(PARAM_CONFIG, config);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Reset before super.onAttach runs, so the base class's attach logic sees the cleared
        // flag.
        mHideFragment = false;
        super.onAttach(context);
        // Arguments are read here, before onCreateView, because init depends on mConfig already
        // being set.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mConfig = bundle.getParcelable(PARAM_CONFIG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mRoot is assigned before init because init looks up the RecyclerView through $() on that
        // root.
        mRoot = inflater.inflate(R.layout.fragment_edit_data_selection, container, false);
        init();
        return mRoot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending MSG_DATA so the handler never pushes data into adapters that are being
        // closed below.
        mHandler.removeCallbacksAndMessages(null);
        if (mTransitionAdapter != null) {
            mTransitionAdapter.closeDown();
        }

        if (mStickerAdapter != null) {
            mStickerAdapter.closeDown();
        }

        if (mStickerAnimAdapter != null) {
            mStickerAnimAdapter.closeDown();
        }

        if (mEffectsAdapter != null) {
            mEffectsAdapter.closeDown();
        }

        if (mSubtitleTemplateAdapter != null) {
            mSubtitleTemplateAdapter.closeDown();
        }

        if (mWordAnimAdapter != null) {
            mWordAnimAdapter.closeDown();
        }

        if (mBooksAdapter != null) {
            mBooksAdapter.closeDown();
        }

        if (mMaterialAdapter != null) {
            mMaterialAdapter.closeDown();
        }

        if (mCategoryAdapter != null) {
            mCategoryAdapter.closeDown();
        }

        if (mSubtitleAdapter != null) {
            mSubtitleAdapter.closeDown();
        }

        if (mFilterAdapter != null) {
            mFilterAdapter.closeDown();
        }

        // mSortModel is null only when onCreateView never ran or init returned early for a missing
        // config.
        if (mSortModel != null) {
            mSortModel.recycle();
        }
    }

    /**
     * 开始下载
     */
    public void onDown(int position) {
        // Forwards a download request for the given row to the active adapter. The sticker branch
        // starts the download only if the layout manager currently has a view at that position, so
        // rows that are off screen or not yet laid out are ignored there.
        if (mSubtitleAdapter != null) {
            mSubtitleAdapter.startDown(position);
        } else if (mFilterAdapter != null) {
            mFilterAdapter.startDown(position);
        } else if (mStickerAdapter != null) {
            if (mRvData.getLayoutManager() != null
                    && mRvData.getLayoutManager().findViewByPosition(position) != null)
                mStickerAdapter.startDown(position);
        } else if (mStickerAnimAdapter != null) {
            mStickerAnimAdapter.startDown(position);
        } else if (mTransitionAdapter != null) {
            mTransitionAdapter.startDown(position);
        } else if (mEffectsAdapter != null) {
            mEffectsAdapter.startDown(position);
        } else if (mSubtitleTemplateAdapter != null) {
            mSubtitleTemplateAdapter.startDown(position);
        } else if (mWordAnimAdapter != null) {
            mWordAnimAdapter.startDown(position);
        } else if (mBooksAdapter != null) {
            mBooksAdapter.startDown(position);
        } else if (mMaterialAdapter != null) {
            mMaterialAdapter.startDown(position);
        } else if (mCategoryAdapter != null) {
            mCategoryAdapter.startDown(position);
        }
    }

    public void scrollToPosition(int position) {
        if (null != mRvData) {
            mRvData.scrollToPosition(position);
        }
    }

    /**
     * 设置选择项
     *
     * @param id       分类id，与当前分类不同时取消选中
     * @param position 选中位置
     * @return 是否属于当前分类
     */
    public boolean setCheckItem(String id, int position) {
        // Without a config there is no sortApi to compare against, so the item is reported as not
        // belonging here.
        if (mConfig == null) {
            return false;
        }
        ISortApi sortApi = mConfig.sortApi;
        // A null id or one that differs from this fragment's category id turns the position into
        // -1. For example, with category id "12" and an id of "7", every adapter receives
        // setChecked(-1) and the method returns false.
        if (id == null || !id.equals(sortApi.getId())) {
            position = -1;
        }
        // The scroll target is read back from getChecked rather than from position, so the grid
        // follows whatever index the adapter actually kept.
        if (mSubtitleAdapter != null) {
            mSubtitleAdapter.setChecked(position);
            scrollToPosition(mSubtitleAdapter.getChecked());
        } else if (mFilterAdapter != null) {
            mFilterAdapter.setChecked(position);
            scrollToPosition(mFilterAdapter.getChecked());
        } else if (mEffectsAdapter != null) {
            mEffectsAdapter.setChecked(position);
            scrollToPosition(mEffectsAdapter.getChecked());
        } else if (mStickerAdapter != null) {
            mStickerAdapter.setChecked(position);
            scrollToPosition(mStickerAdapter.getChecked());
        } else if (mTransitionAdapter != null) {
            mTransitionAdapter.setChecked(position);
            scrollToPosition(mTransitionAdapter.getChecked());
        } else if (mStickerAnimAdapter != null) {
            mStickerAnimAdapter.setChecked(position);
            scrollToPosition(mStickerAnimAdapter.getChecked());
        } else if (mSubtitleTemplateAdapter != null) {
            mSubtitleTemplateAdapter.setChecked(position);
            scrollToPosition(mSubtitleTemplateAdapter.getChecked());
        } else if (mWordAnimAdapter != null) {
            mWordAnimAdapter.setChecked(position);
            scrollToPosition(mWordAnimAdapter.getChecked());
        } else if (mBooksAdapter != null) {
            mBooksAdapter.setChecked(position);
            scrollToPosition(mBooksAdapter.getChecked());
        } else if (mMaterialAdapter != null) {
            mMaterialAdapter.setChecked(position);
            scrollToPosition(mMaterialAdapter.getChecked());
        } else if (mCategoryAdapter != null) {
            mCategoryAdapter.setChecked(position);
            scrollToPosition(mCategoryAdapter.getChecked());
        }
        // Recomputes the same id test as above, because position may already have been overwritten
        // with -1.
        return id != null && id.equals(sortApi.getId());
    }

    /**
     * Returns the checked item and makes sure something is checked. A negative checked index is
     * clamped to 0, so with nothing selected (-1) the first row becomes checked and is returned.
     * Returns null only when no adapter exists.
     */
    public Object getCurrent() {
        if (mSubtitleAdapter != null) {
            int index = Math.max(mSubtitleAdapter.getChecked(), 0);
            mSubtitleAdapter.setChecked(index);
            return mSubtitleAdapter.getItem(index);
        }
        if (mFilterAdapter != null) {
            int index = Math.max(mFilterAdapter.getChecked(), 0);
            mFilterAdapter.setChecked(index);
            return mFilterAdapter.getItem(index);
        }
        if (mEffectsAdapter != null) {
            int index = Math.max(mEffectsAdapter.getChecked(), 0);
            mEffectsAdapter.setChecked(index);
            return mEffectsAdapter.getItem(index);
        }
        if (mStickerAdapter != null) {
            int index = Math.max(mStickerAdapter.getChecked(), 0);
            mStickerAdapter.setChecked(index);
            return mStickerAdapter.getItem(index);
        }
        if (mTransitionAdapter != null) {
            int index = Math.max(mTransitionAdapter.getChecked(), 0);
            mTransitionAdapter.setChecked(index);
            return mTransitionAdapter.getItem(index);
        }
        if (mStickerAnimAdapter != null) {
            int index = Math.max(mStickerAnimAdapter.getChecked(), 0);
            mStickerAnimAdapter.setChecked(index);
            return mStickerAnimAdapter.getItem(index);
        }
        if (mSubtitleTemplateAdapter != null) {
            int index = Math.max(mSubtitleTemplateAdapter.getChecked(), 0);
            mSubtitleTemplateAdapter.setChecked(index);
            return mSubtitleTemplateAdapter.getItem(index);
        }
        if (mWordAnimAdapter != null) {
            int index = Math.max(mWordAnimAdapter.getChecked(), 0);
            mWordAnimAdapter.setChecked(index);
            return mWordAnimAdapter.getItem(index);
        }
        if (mBooksAdapter != null) {
            int index = Math.max(mBooksAdapter.getChecked(), 0);
            mBooksAdapter.setChecked(index);
            return mBooksAdapter.getItem(index);
        }
        if (mMaterialAdapter != null) {
            int index = Math.max(mMaterialAdapter.getChecked(), 0);
            mMaterialAdapter.setChecked(index);
            return mMaterialAdapter.getItem(index);
        }
        if (mCategoryAdapter != null) {
            int index = Math.max(mCategoryAdapter.getChecked(), 0);
            mCategoryAdapter.setChecked(index);
            return mCategoryAdapter.getItem(index);
        }
        return null;
    }

    /**
     * Checks and returns the item at an index the caller chooses, scrolling to it first. Unlike
     * getCurrent(), the index is passed to the adapter unchanged, without clamping.
     */
    public Object getCurrent(int index) {
        scrollToPosition(index);
        if (mSubtitleAdapter != null) {
            mSubtitleAdapter.setChecked(index);
            return mSubtitleAdapter.getItem(index);
        }
        if (mFilterAdapter != null) {
            mFilterAdapter.setChecked(index);
            return mFilterAdapter.getItem(index);
        }
        if (mEffectsAdapter != null) {
            mEffectsAdapter.setChecked(index);
            return mEffectsAdapter.getItem(index);
        }
        if (mStickerAdapter != null) {
            mStickerAdapter.setChecked(index);
            return mStickerAdapter.getItem(index);
        }
        if (mTransitionAdapter != null) {
            mTransitionAdapter.setChecked(index);
            return mTransitionAdapter.getItem(index);
        }
        if (mStickerAnimAdapter != null) {
            mStickerAnimAdapter.setChecked(index);
            return mStickerAnimAdapter.getItem(index);
        }
        if (mSubtitleTemplateAdapter != null) {
            mSubtitleTemplateAdapter.setChecked(index);
            return mSubtitleTemplateAdapter.getItem(index);
        }
        if (mWordAnimAdapter != null) {
            mWordAnimAdapter.setChecked(index);
            return mWordAnimAdapter.getItem(index);
        }
        if (mBooksAdapter != null) {
            mBooksAdapter.setChecked(index);
            return mBooksAdapter.getItem(index);
        }
        if (mMaterialAdapter != null) {
            mMaterialAdapter.setChecked(index);
            return mMaterialAdapter.getItem(index);
        }
        if (mCategoryAdapter != null) {
            mCategoryAdapter.setChecked(index);
            return mCategoryAdapter.getItem(index);
        }
        return null;
    }

    /**
     * Selects by item id: each adapter maps the id to its own row through getPosition, checks that
     * row and scrolls to the index it reports as checked. The books, material and category
     * adapters have no branch here, so for them the call changes nothing.
     */
    public void setCheckItem(String id) {
        if (mSubtitleAdapter != null) {
            mSubtitleAdapter.setChecked(mSubtitleAdapter.getPosition(id));
            scrollToPosition(mSubtitleAdapter.getChecked());
        } else if (mFilterAdapter != null) {
            mFilterAdapter.setChecked(mFilterAdapter.getPosition(id));
            scrollToPosition(mFilterAdapter.getChecked());
        } else if (mEffectsAdapter != null) {
            mEffectsAdapter.setChecked(mEffectsAdapter.getPosition(id));
            scrollToPosition(mEffectsAdapter.getChecked());
        } else if (mStickerAdapter != null) {
            mStickerAdapter.setChecked(mStickerAdapter.getPosition(id));
            scrollToPosition(mStickerAdapter.getChecked());
        } else if (mTransitionAdapter != null) {
            mTransitionAdapter.setChecked(mTransitionAdapter.getPosition(id));
            scrollToPosition(mTransitionAdapter.getChecked());
        } else if (mStickerAnimAdapter != null) {
            mStickerAnimAdapter.setChecked(mStickerAnimAdapter.getPosition(id));
            scrollToPosition(mStickerAnimAdapter.getChecked());
        } else if (mSubtitleTemplateAdapter != null) {
            mSubtitleTemplateAdapter.setChecked(mSubtitleTemplateAdapter.getPosition(id));
            scrollToPosition(mSubtitleTemplateAdapter.getChecked());
        } else if (mWordAnimAdapter != null) {
            mWordAnimAdapter.setChecked(mWordAnimAdapter.getPosition(id));
            scrollToPosition(mWordAnimAdapter.getChecked());
        }
    }

    /**
     * Returns -1 when no adapter is active or the active one is not covered by this chain.
     * Otherwise it returns whatever the adapter's own lookup gives.
     */
    public int getPosition(String id) {
        if (mSubtitleAdapter != null) {
            return mSubtitleAdapter.getPosition(id);
        }
        if (mFilterAdapter != null) {
            return mFilterAdapter.getPosition(id);
        }
        if (mEffectsAdapter != null) {
            return mEffectsAdapter.getPosition(id);
        }
        if (mStickerAdapter != null) {
            return mStickerAdapter.getPosition(id);
        }
        if (mTransitionAdapter != null) {
            return mTransitionAdapter.getPosition(id);
        }
        if (mStickerAnimAdapter != null) {
            return mStickerAnimAdapter.getPosition(id);
        }
        if (mSubtitleTemplateAdapter != null) {
            return mSubtitleTemplateAdapter.getPosition(id);
        }
        if (mWordAnimAdapter != null) {
            return mWordAnimAdapter.getPosition(id);
        }
        return -1;
    }

    /**
     * Counts only the loaded items. The "none" rows the handler puts in front for animations and
     * optional categories are not included.
     */
    public int getNum() {
        return mDataList.size();
    }

    public void scrollToPositionLast() {
        // Uses the loaded-item count, so an empty list gives -1.
        scrollToPosition(mDataList.size() - 1);
    }

    /**
     * Stores the player and the thumbnail video for the effects adapter, which pulls them through
     * its callback whenever it needs them rather than receiving them at construction.
     */
    public void setVideo(VirtualVideoView virtualVideoView, VirtualVideo video) {
        mVirtualVideoView = virtualVideoView;
        mVirtualVideo = video;
    }

    /**
     * Builds the grid and starts loading. Both orientations use spanCount from the config, so with
     * spanCount 2 a horizontal grid scrolls sideways with two rows, and a vertical one has two
     * columns.
     */
    private void init() {
        if (mConfig == null) {
            return;
        }
        mRvData = $(R.id.rv_data);
        if (mConfig.isHorizontal) {
            mRvData.setLayoutManager(new GridLayoutManager(getContext(), mConfig.spanCount, RecyclerView.HORIZONTAL, false));
        } else {
            mRvData.setLayoutManager(new GridLayoutManager(getContext(), mConfig.spanCount, RecyclerView.VERTICAL, false));
        }
        loadData();
    }


    /**
     * Created with a callback, so it is bound to the looper of the thread that builds the
     * fragment. Adapter updates therefore run there whichever thread the model reports on.
     * MSG_DATA is a compile-time constant, so using it inside this callback works even though it
     * is declared further down.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_DATA) {
                if (mSubtitleAdapter != null) {
                    // Each branch copies the raw list into a typed one for its adapter, casting
                    // every element to the type that branch expects: StyleInfo for subtitles and
                    // stickers, WebFilterInfo for filters, and so on.
                    ArrayList<StyleInfo> data = new ArrayList<>();
                    for (int i = 0; i < mDataList.size(); i++) {
                        data.add(((StyleInfo) mDataList.get(i)));
                    }
                    mSubtitleAdapter.addAll(data, -1);
                } else if (mFilterAdapter != null) {
                    ArrayList<WebFilterInfo> data = new ArrayList<>();
                    for (int i = 0; i < mDataList.size(); i++) {
                        data.add(((WebFilterInfo) mDataList.get(i)));
                    }
                    mFilterAdapter.addAll(true, data, -1);
                } else if (mEffectsAdapter != null) {
                    ArrayList<EffectFilterInfo> data = new ArrayList<>();
                    for (int i = 0; i < mDataList.size(); i++) {
                        data.add(((EffectFilterInfo) mDataList.get(i)));
                    }
                    mEffectsAdapter.addAll(data, -1);
                } else if (mStickerAdapter != null) {
                    ArrayList<StyleInfo> data = new ArrayList<>();
                    for (int i = 0; i < mDataList.size(); i++) {
                        data.add(((StyleInfo) mDataList.get(i)));
                    }
                    mStickerAdapter.addStyles(data, -1);
                } else if (mTransitionAdapter != null) {
                    ArrayList<TransitionInfo> data = new ArrayList<>();
                    for (int i = 0; i < mDataList.size(); i++) {
                        data.add(((TransitionInfo) mDataList.get(i)));
                    }
                    mTransitionAdapter.addData(data, -1);
                } else if (mStickerAnimAdapter != null) {
                    ArrayList<AnimInfo> data = new ArrayList<>();
                    // Animation lists always start with a "none" entry that has no data and the
                    // grey none icon, so adapter row n matches mDataList index n-1. For example,
                    // row 1 is mDataList.get(0).
                    data.add(new AnimInfo(getString(R.string.anim_none),
                            null, Integer.toString(R.drawable.none_gray)));
                    for (int i = 0; i < mDataList.size(); i++) {
                        data.add(((AnimInfo) mDataList.get(i)));
                    }
                    mStickerAnimAdapter.addStyles(data);
                } else if (mSubtitleTemplateAdapter != null) {
                    ArrayList<WordTemplateInfo> data = new ArrayList<>();
                    for (int i = 0; i < mDataList.size(); i++) {
                        data.add(((WordTemplateInfo) mDataList.get(i)));
                    }
                    mSubtitleTemplateAdapter.addAll(data, -1);
                } else if (mWordAnimAdapter != null) {
                    ArrayList<AnimInfo> data = new ArrayList<>();
                    data.add(new AnimInfo(getString(R.string.anim_none), null,
                            Integer.toString(R.drawable.none_gray)));
                    for (int i = 0; i < mDataList.size(); i++) {
                        data.add(((AnimInfo) mDataList.get(i)));
                    }
                    mWordAnimAdapter.addStyles(data);
                } else if (mBooksAdapter != null) {
                    ArrayList<ImageBean> data = new ArrayList<>();
                    for (int i = 0; i < mDataList.size(); i++) {
                        data.add(((ImageBean) mDataList.get(i)));
                    }
                    mBooksAdapter.addAll(data, -1);
                } else if (mMaterialAdapter != null) {
                    ArrayList<MaterialLibrary> data = new ArrayList<>();
                    for (int i = 0; i < mDataList.size(); i++) {
                        data.add(((MaterialLibrary) mDataList.get(i)));
                    }

                    mMaterialAdapter.addAll(data);
                } else if (mCategoryAdapter != null) {
                    ArrayList<ICategoryApi> data = new ArrayList<>();
                    // Only when the config asks for it, a "none" entry with id "-1" goes in front
                    // of the category items, which shifts the adapter rows by one in the same way.
                    if (mConfig.isNone) {
                        ICategoryApi api = new ICategoryApi("", "", getString(R.string.vemultitrack_none));
                        api.setId("-1");
                        data.add(api);
                    }
                    for (int i = 0; i < mDataList.size(); i++) {
                        data.add(((ICategoryApi) mDataList.get(i)));
                    }
                    // Passes 0 when the none row was added and -1 otherwise, while every other
                    // branch passes -1.
                    mCategoryAdapter.addAll(data, mConfig.isNone ? 0 : -1);
                }

                // Called after the adapter has been filled, with the configured currentIndex and
                // the shared raw list (not the typed copy).
                if (mListener != null)
                    mListener.onData(mConfig.currentIndex, mDataList);
            }
            // Returning false lets the Handler go on to its own handleMessage, which is not
            // overridden here.
            return false;
        }
    });
    /**
     * Identifies the data-ready message that the model callbacks post and the handler consumes.
     */
    private final int MSG_DATA = 0x14;

    /**
     * Creates the model and its callbacks first, then chooses the adapter and fires the request.
     * The type string picks the branch, and any type not listed falls into the generic category
     * adapter.
     */
    private void loadData() {
        final String type = mConfig.type;
        final ISortApi sortApi = mConfig.sortApi;

        Log.i(TAG, "StickerFragment dataurl= " + mConfig.dataUrl + "--type=" + mConfig.typeUrl);
        // typeUrl is logged and passed on but never set by the newInstance overloads, so it comes
        // only from a config built by the caller.
        mSortModel = new SortModelEx(getContext(), null, mConfig.dataUrl, mConfig.typeUrl, new SortModel.DataCallBack() {
            @Override
            public void onData(List result, String number) {
                SysAlertDialog.cancelLoadingDialog();
                // The list is always cleared, so a null or empty result leaves the adapter with
                // nothing, apart from any "none" row the handler prepends.
                mDataList.clear();
                if (result != null && result.size() > 0) {
                    mDataList.addAll(result);
                }
                // Removing before sending merges back-to-back results into a single pending
                // refresh.
                mHandler.removeMessages(MSG_DATA);
                mHandler.sendEmptyMessage(MSG_DATA);
            }

            @Override
            public void onFailed(String msg) {
                // On failure the list is not cleared. Whatever an earlier load left in it is
                // pushed to the adapter again, and the listener is still notified.
                SysAlertDialog.cancelLoadingDialog();
                Log.e(TAG, "loadData onFailed: " + msg);
                mHandler.removeMessages(MSG_DATA);
                mHandler.sendEmptyMessage(MSG_DATA);
            }
        });
        // In every branch the adapter is attached to the grid before the request goes out, so a
        // result that arrives quickly always finds the adapter in place.
        if ("sub_title".equals(type)) {
            mSubtitleAdapter = new SubtitleAdapter(mContext,true, Glide.with(this));
            mSubtitleAdapter.setOnItemClickListener((position, item) -> {
                if (mListener != null)
                    mListener.onItemClick(position, item, sortApi);
            });
            mRvData.setAdapter(mSubtitleAdapter);
            mSortModel.getSubtitle(sortApi.getId());
        } else if ("filter2".equals(type)) {
            // Returning here leaves no adapter and sends no request, so the handler has nothing to
            // fill and the listener never gets onData.
            if (getContext() == null)
                return;
            mFilterAdapter = new FilterLookupAdapter(getContext(), Glide.with(this));
            mFilterAdapter.setEnableRepeatClick(true);
            mFilterAdapter.setNewFilter(true);
            // The category's background colour is stored as hex without '#'; for example "FF8800"
            // becomes "#FF8800" before parsing. It is applied only when the colour is non-empty
            // and the UI is not configured for a pad.
            String bgColor = sortApi.getBgColor();
            if (!TextUtils.isEmpty(bgColor)&&!SdkEntry.getSdkService().getUIConfig().isPad()) {
                mFilterAdapter.setTvBackColor(Color.parseColor("#" + bgColor));
            }
            mFilterAdapter.setOnItemClickListener((position, item) -> {
                if (mListener != null)
                    mListener.onItemClick(position, item, sortApi);
            });
            mRvData.setAdapter(mFilterAdapter);
            mSortModel.getFilterData(sortApi.getType(), sortApi.getId(), sortApi.getName());
        } else if ("specialeffects".equals(type)) {//特效
            if (getContext() == null)
                return;
            mEffectsAdapter = new EffectsDataAdapter(getContext(), Glide.with(this));
            // The effects adapter reports a String (currentPackage) instead of an item object, and
            // that string is what reaches the listener as the item.
            mEffectsAdapter.setCallback(new EffectsDataAdapter.OnCallBack() {
                @Override
                public void onItemClick(int position, String currentPackage) {
                    if (mListener != null) {
                        mListener.onItemClick(position, currentPackage, sortApi);
                    }
                }

                // Reads the fields at call time, so values set through setVideo after the adapter
                // was built are still seen.
                @Override
                public VirtualVideoView getPlayer() {
                    return mVirtualVideoView;
                }

                @Override
                public VirtualVideo getThumbVirtualVideo() {
                    return mVirtualVideo;
                }
            });
            mRvData.setAdapter(mEffectsAdapter);
            mSortModel.getEffectsData(sortApi.getId(), sortApi.getName());
        } else if ("stickers".equals(type)) {//贴纸
            mStickerAdapter = new StickerDataAdapter(mContext,true, Glide.with(this));
            mStickerAdapter.setOnItemClickListener((position, item) -> {
                if (mListener != null)
                    mListener.onItemClick(position, item, sortApi);
            });
            mRvData.setAdapter(mStickerAdapter);
            mSortModel.getStickerData(sortApi.getId());
        } else if ("ani_sticker".equals(type)) {//贴纸动画
            mStickerAnimAdapter = new AnimDataAdapter(mContext, Glide.with(this));
            mStickerAnimAdapter.setOnItemClickListener((position, item) -> {
                if (mListener != null)
                    mListener.onItemClick(position, item, sortApi);
            });
            mRvData.setAdapter(mStickerAnimAdapter);
            mSortModel.getStickerAnim(sortApi.getId(), sortApi.getName());
        } else if ("transition".equals(type)) {//转场
            mTransitionAdapter = new TransitionAdapter(getContext(), Glide.with(this));
            mTransitionAdapter.setOnItemClickListener((position, item) -> {
                // Clicks that report position -1 are not forwarded for transitions, and the same
                // holds for subtitle templates below.
                if (position != -1 && mListener != null)
                    mListener.onItemClick(position, item, sortApi);
            });
            mRvData.setAdapter(mTransitionAdapter);
            mSortModel.getTransition(getContext(), sortApi.getId());
        } else if ("text_template".equals(type)) {//字幕模板
            mSubtitleTemplateAdapter = new SubtitleTemplateAdapter(getContext(), Glide.with(this));
            mSubtitleTemplateAdapter.setOnItemClickListener((position, item) -> {
                if (position != -1 && mListener != null)
                    mListener.onItemClick(position, item, sortApi);
            });
            mRvData.setAdapter(mSubtitleTemplateAdapter);
            mSortModel.getSubtitleTemplate(sortApi.getId());
        } else if ("ani_subtitle".equals(type)) {//字幕动画
            mWordAnimAdapter = new AnimDataAdapter(mContext, Glide.with(this));
            mWordAnimAdapter.setOnItemClickListener((position, item) -> {
                if (mListener != null)
                    mListener.onItemClick(position, item, sortApi);
            });
            mRvData.setAdapter(mWordAnimAdapter);
            mSortModel.getWordAnim(sortApi.getId(), sortApi.getName());
        } else if ("books_style".equals(type)) {//图书风格
            mBooksAdapter = new BooksStyleAdapter(getContext(), Glide.with(this));
            mBooksAdapter.setOnItemClickListener((position, item) -> {
                if (mListener != null)
                    mListener.onItemClick(position, item, sortApi);
            });
            mRvData.setAdapter(mBooksAdapter);
            mSortModel.getBooksStyle(sortApi.getId());
        } else if ("cloud_video".equals(type)) {//素材库
            mMaterialAdapter = new MaterialLibraryAdapter(getContext(), Glide.with(this));
            mMaterialAdapter.setOnItemClickListener((position, item) -> {
                if (mListener != null)
                    mListener.onItemClick(position, item, sortApi);
            });
            mRvData.setAdapter(mMaterialAdapter);
            mSortModel.getMaterial(sortApi.getId(), sortApi.getName());
        } else {//其他分类数据
            // This adapter alone also receives the whole config.
            mCategoryAdapter = new CategoryAdapter(getContext(), mConfig, Glide.with(this));
            mCategoryAdapter.setEnableRepeatClick(true);
            mCategoryAdapter.setOnItemClickListener((position, item) -> {
                if (mListener != null)
                    mListener.onItemClick(position, item, sortApi);
            });
            mRvData.setAdapter(mCategoryAdapter);
            // The generic branch hands the model the whole sortApi instead of separate id and name
            // values.
            mSortModel.getParticle(sortApi);
        }
    }


    /**
     * Not needed before loading starts, but onData and clicks are only reported once a listener is
     * set. Results that arrive earlier update the grid without notifying anyone.
     */
    public void setListener(OnSelectionListener listener) {
        mListener = listener;
    }

    /**
     * Contract for the host screen. Every click carries the sortApi of this fragment's category,
     * so one listener can serve several instances of this fragment.
     */
    public interface OnSelectionListener {
        void onItemClick(int position, Object item, ISortApi sortApi);

        /**
         * position is the config's currentIndex, not a row, and dataList is the live shared list,
         * without the prepended "none" rows.
         */
        void onData(int position, ArrayList dataList);
    }

}

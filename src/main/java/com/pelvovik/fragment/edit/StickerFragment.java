/*
 * Shows the video editor's sticker picker: a horizontal category strip and a ViewPager2 of
 * per-category item pages, kept in step and filled from a SortModelEx request built from the URLs
 * passed as arguments. Picking an item creates or updates a StickerInfo whose timeline range
 * starts near the playback position and registers it with the host's param handler. Once the
 * style's files are on disk, the sticker is sized and exported onto the editor's VirtualVideo. A
 * local "Sticker_download_success" broadcast resumes a pick that had to wait for a download.
 * mCurrentInfo, mEdit, mIsEdit and isRunning carry one session's state, and onBackPressed resets
 * them.
 */
package com.pelvovik.fragment.edit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.adapter.EditDataPageAdapter;
import com.pelvovik.adapter.SortAdapter;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.handler.StickerExportHandler;
import com.pelvovik.handler.edit.EditDragHandler;
import com.pelvovik.listener.OnItemClickListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.manager.layoutmanager.WrapContentLinearLayoutManager;
import com.pelvovik.model.ISortApi;
import com.pelvovik.model.SortModelEx;
import com.pelvovik.model.StickerInfo;
import com.pelvovik.model.StyleInfo;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.ui.loading.CustomLoadingView;
import com.pelvovik.utils.Utils;
import com.pelvovik.utils.net.StickerUtils;
import com.alvaza.VirtualVideo;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.utils.Log;

import java.io.File;
import java.util.ArrayList;

/*
 *贴纸
 * */
public class StickerFragment extends BaseFragment {
    /**
     * Argument keys: newInstance writes them and onAttach reads them back before any view is
     * built.
     */
    private static final String TYPE_URL = "param_type_url";
    private static final String DATA_URL = "param_data_url";
    private static final String MIN_VER = "param_min_ver";

    /**
     * The host context, cast in onAttach; it supplies playback position, duration, the param
     * handler, the preview container and the editor video.
     */
    private VideoHandlerListener mListener;
    private SortAdapter mSortAdapter;
    private RecyclerView mRvStickerSort;
    private ViewPager2 mViewPager;
    private EditDataPageAdapter mPageAdapter;
    private String mCurrentID; //当前选中的 Sort Id: 空间、美食 等
    private int mCheckPosition; //当前选中ID的 在该Sort中的位置
    private String mCheckID;  //当前选中所在的 标签ID: 空间、美食 等
    private int mCurFragmentItem = 0; //当前选中的 Sort 位置
    /**
     * Optional; after every item pick it receives the current playback position.
     */
    private EditDragHandler mDragHandler;
    private CustomLoadingView mLoadingView;
    private final ArrayList<ISortApi> mISortApis = new ArrayList<>();
    private String mTypeUrl;
    private String mDataUrl;
    private int mMinVer;
    /**
     * Created only when both URLs are non-empty, so the reload listener and onDestroy null-check
     * it.
     */
    private SortModelEx mStickerModel;
    /**
     * Columns per page handed to EditDataPageAdapter: 5 on pad and 4 otherwise, set in
     * onCreateView.
     */
    private int count = 4;
    /**
     * True while an existing sticker is edited (set by onEditSticker); it keeps startEdit from
     * overwriting the sticker size and keeps onBackPressed from deleting the sticker.
     */
    private boolean mEdit = false;
    /**
     * Set once a downloaded style has been applied; if still false on back, a newly created
     * sticker is deleted.
     */
    private boolean mIsAddSuccess = false;
    /**
     * The sticker being added or edited; null means no pending sticker, and onBackPressed clears
     * it.
     */
    private StickerInfo mCurrentInfo;
    /**
     * Also set by onEditSticker; while true, startEdit never creates a new sticker, even on pad.
     */
    private boolean mIsEdit = false;
    private boolean isPad = false;
    /**
     * Set after the first updateSticker call in startEdit, so later picks during the same edit
     * only rename.
     */
    private boolean isRevise = false;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param typeUrl 分类地址
     * @param dataUrl 数据地址
     * @param type    最低版本
     * @return A new instance of fragment StickerFragment.
     */
    public static StickerFragment newInstance(String typeUrl, String dataUrl, int type) {
        StickerFragment fragment = new StickerFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_URL, typeUrl);
        args.putString(DATA_URL, dataUrl);
        args.putInt(MIN_VER, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement VideoHandlerListener. Reading
        // the arguments here makes them available before onCreateView calls init.
        mListener = (VideoHandlerListener) context;
        if (getArguments() != null) {
            mTypeUrl = getArguments().getString(TYPE_URL);
            mDataUrl = getArguments().getString(DATA_URL);
            mMinVer = getArguments().getInt(MIN_VER);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup group, Bundle bundle) {
        // The pad flag chooses the layout and column count, and it also changes startEdit (new
        // sticker per pick) and whether onSelectData is called.
        isPad = SdkEntry.getSdkService().getUIConfig().isPad();
        if (isPad) {
            count = 5;
            mRoot = inflater.inflate(R.layout.fragment_edit_pad_sticker, group, false);
        } else {
            count = 4;
            mRoot = inflater.inflate(R.layout.fragment_edit_sticker, group, false);
        }
        // The confirm button runs the same cleanup as the back key.
        $(R.id.btnSure).setOnClickListener(view -> onBackPressed());
        TextView tvTitle = $(R.id.tvTitle);
        tvTitle.setText(R.string.edit_menu_sticker);
        // initView must run first because init uses the strip and loading views it looks up.
        initView();
        init();
        return mRoot;
    }

    private void initView() {
        mRvStickerSort = $(R.id.sticker_sort);
        mViewPager = $(R.id.viewpager);
        mLoadingView = $(R.id.loading);
        mLoadingView.setListener(new CustomLoadingView.OnCustomLoadingListener() {
            @Override
            public boolean reloadLoading() {
                // A retry is only possible once the model exists; returning false reports that no
                // reload was started.
                if (mStickerModel != null) {
                    mStickerModel.getApiSort(mMinVer);
                    return true;
                }
                return false;
            }

            @Override
            public void onCancel() {
                onBackPressed();
            }
        });
    }

    private void init() {
        IntentFilter intentFilter = new IntentFilter();
        // Registered locally through LocalBroadcastManager and unregistered in onDestroy.
        intentFilter.addAction("Sticker_download_success");
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);
        }
        mRvStickerSort.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mSortAdapter = new SortAdapter(Glide.with(this));
        mRvStickerSort.setAdapter(mSortAdapter);
        mSortAdapter.setPoint();
        // A tab tap moves the pager, moves the page adapter's checked category from the old index
        // to the new one and scrolls that page to its top.
        mSortAdapter.setOnItemClickListener((OnItemClickListener<String>) (position, id) -> {
            mCurrentID = id;
            int lastItem = mCurFragmentItem;
            if (mViewPager.getCurrentItem() != position) {
                mViewPager.setCurrentItem(position, true);
            }
            if (mPageAdapter != null) {
                // The previous index is read before setCurrentItem, whose page callback updates
                // mCurFragmentItem.
                mPageAdapter.setChecked(lastItem, position);
                mPageAdapter.scrollToPosition(position, 0);
            }
            mCurFragmentItem = position;
        });
        // With a missing URL the error is shown and no request is made, so initPager never runs
        // and mPageAdapter stays null.
        if (TextUtils.isEmpty(mTypeUrl) || TextUtils.isEmpty(mDataUrl)) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.loadError(getString(R.string.url_null), false);
        } else {
            android.util.Log.i(TAG, "StickerFragment type= " + mTypeUrl + "--dataurl=" + mDataUrl + "--mMinVer=" + mMinVer);
            mStickerModel = new SortModelEx(getContext(), mTypeUrl, mDataUrl,
                    "stickers", new SortModel.SortCallBack() {
                @Override
                public void onFailed(String message) {
                    mLoadingView.setVisibility(View.VISIBLE);
                    mLoadingView.loadError(message);
                }

                @Override
                public void onSort(ArrayList<ISortApi> iSortApis) {
                    // The adapter and the page callback index into this list by position, so it is
                    // refilled in place.
                    mISortApis.clear();
                    mISortApis.addAll(iSortApis);
                    mSortAdapter.addAll(mISortApis, 0);
                    // Re-highlights the category last checked, if any.
                    mSortAdapter.setCurrent(mCheckID);
                    // An empty result goes through onFailed, so the loading view shows the
                    // data-null message.
                    if (mISortApis.size() <= 0) {
                        onFailed(getString(R.string.data_null));
                    } else {
                        initPager();
                    }
                }
            });
            // Results come back through onSort or onFailed above.
            mStickerModel.getApiSort(mMinVer);
        }
    }
    private void initPager() {
        // The strip is hidden when there is at most one category.
        mRvStickerSort.setVisibility(mISortApis.size() <= 1 ? View.GONE : View.VISIBLE);
        if (mPageAdapter != null) {
            // A reload (for example via the retry button) replaces the adapter, so the old one is
            // released first.
            mPageAdapter.recycler();
        }
        if (mCurrentInfo != null) {
            mSortAdapter.setCurrent(mCurrentInfo.getCategory());
            // When editing, start on the sticker's category; getChecked can be negative when the
            // category is not found, which the clamp below turns into 0.
            mCurFragmentItem = mSortAdapter.getChecked();
        }
        if (mCurFragmentItem < 0) {
            mCurFragmentItem = 0;
        }
        mPageAdapter = new EditDataPageAdapter(this, mISortApis, mDataUrl, "stickers", false, count, new DataSelectionFragment.OnSelectionListener() {
            @Override
            public void onData(int position, ArrayList arrayList) {
                android.util.Log.e(TAG, "current===>: " + position + "=mCurFragmentItem==>" + mCurFragmentItem);
                // Pages report as they load; only the page currently shown hides the loading view
                // and, if it holds the edited sticker's category, re-checks that sticker's item.
                if (position == mCurFragmentItem) {
                    mLoadingView.setVisibility(View.GONE);
                    mCurrentID = mISortApis.get(position).getId();
                    if (mCurrentInfo != null) {
                        if (mCurrentInfo.getCategory().equals(mCurrentID)) {
                            mCheckID = mCurrentInfo.getCategory();
                            mSortAdapter.setCurrent(mCurrentInfo.getCategory());
                            if (mSortAdapter.getChecked() >= 0) {
                                // The check moves from the old page index to the found one before
                                // mCurFragmentItem takes the new value.
                                mPageAdapter.setChecked(mCurFragmentItem, mSortAdapter.getChecked());
                                mCurFragmentItem = mSortAdapter.getChecked();
                                mRvStickerSort.scrollToPosition(mCurFragmentItem);
                            }
                            mViewPager.setCurrentItem(mCurFragmentItem, false);
                            mPageAdapter.setPosition(mCurFragmentItem, mCurrentInfo.getResourceId());
                            mCheckPosition = mPageAdapter.getPosition(mCurFragmentItem, mCurrentInfo.getResourceId());
                        }
                    }
                }
            }

            @Override
            public void onItemClick(int position, Object obj, ISortApi data) {
                int index;
                // The time checked by isCanAdd is the playback position for a new sticker and the
                // edited sticker's start otherwise.
                if (mCurrentInfo == null) {
                    index = mListener.getCurrentPosition();
                } else {
                    index = (int) mCurrentInfo.getStart();
                }
                if (mListener.isCanAdd(index)) {
                    mCurrentID = data.getId();
                    mCheckID = mCurrentID;
                    mCheckPosition = position;
                    // Marks the picked item in the page adapter before onStyleItem reads it back.
                    mPageAdapter.setPosition(mCurrentID, mCheckPosition);
                    onStyleItem();
                }
            }
        });
        mViewPager.setAdapter(mPageAdapter);
        mViewPager.setCurrentItem(mCurFragmentItem, false);
        // Swiping keeps the strip's highlight and scroll position in step with the pager.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurFragmentItem = position;
                mCurrentID = mISortApis.get(position).getId();
                mSortAdapter.setCurrent(mCurrentID);
                mRvStickerSort.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    private void onStyleItem() {
        mSortAdapter.setCurrent(mCurrentID);
        // The picked style comes from the page at mCurFragmentItem and the index mCheckPosition; a
        // null result is ignored by startEdit.
        StyleInfo data = (StyleInfo) mPageAdapter.getObject(mCurFragmentItem, mCheckPosition);
        mListener.onVideoPause();
        startEdit(data);
        if (mDragHandler != null) {
            mDragHandler.onGetPosition(mListener.getCurrentPosition());
        }
    }
    private void startEdit(StyleInfo data) {
        if (data == null) return;
        // A new sticker is made when none is pending or on pad, unless an existing one is being
        // edited.
        if ((mCurrentInfo == null || isPad) && !mIsEdit) {
            mEdit = false;
            mCurrentInfo = new StickerInfo();
            // Starts 50 units before the playback position, clamped at 0, and lasts up to 3000
            // units but not past duration minus the theme tail. Example: position 1000, duration
            // 10000, tail 0 gives 950 to 3950.
            int start = mListener.getCurrentPosition() - 50;
            if (start < 0) {
                start = 0;
            }
            int end = Math.min(start + 3000, mListener.getDuration() - mListener.getParamHandler().getThemeLast());
            // Example: duration 5000, tail 0, position 4960 gives 4910 to 5000, a span of 90, so
            // the add fails and mCurrentInfo is cleared.
            if (end - start < 100) {
                onToast(getString(R.string.add_failed));
                mCurrentInfo = null;
                return;
            }
            // When bound, the host's index time pair replaces the computed range.
            if (mListener.isBind()) {
                int[] indexTime = mListener.getIndexTime();
                mCurrentInfo.setTimelineRange(indexTime[0], indexTime[1]);
            } else {
                mCurrentInfo.setTimelineRange(start, end);
            }
            mCurrentInfo.setId(Utils.getRandomId());
            // mEdit is false on this path, so the second argument is always true here.
            mListener.getParamHandler().addSticker(mCurrentInfo, !mEdit);
            if (isPad) {
                mListener.onEditSelectData(mCurrentInfo.getId());
            }
            mListener.updateName(mCurrentInfo.getId(), data.icon);
        } else {
            // Re-picking for an existing sticker updates it in the param handler once, then only
            // its name.
            if (mEdit && !isRevise) {
                isRevise = true;
                mListener.getParamHandler().updateSticker(mCurrentInfo);
            }
            mListener.updateName(mCurrentInfo.getId(), data.icon);
        }

        // Only downloaded styles are applied; otherwise onDown starts the download and the
        // broadcast receiver calls onStyleItem again when it finishes.
        if (data.isdownloaded) {
            File file = new File(data.mlocalpath, "config.json");
            // A downloaded style without config.json in its local folder is rejected before any
            // field of the sticker is changed.
            if (!FileUtils.isExist(file)) {
                onToast(getString(R.string.error_format));
                return;
            }
            mIsAddSuccess = true;
            mCurrentInfo.setStyleId(data.pid);
            mCurrentInfo.setCategory(data.category, data.icon);
            mCurrentInfo.setResourceId(data.resourceId);
            //设置比例
            if (data.srcWidth > 0 && data.srcHeight > 0) {
                RectF rectOriginal = mCurrentInfo.getRectOriginal();
                android.util.Log.e(TAG, "rectOriginal: " + rectOriginal.width() + " h=" + rectOriginal.height()
                        + "\nl =" + rectOriginal.left + "t =" + rectOriginal.top + "r =" + rectOriginal.right + "b =" + rectOriginal.bottom);
                if (!rectOriginal.isEmpty()) {
                    double originalAsp = data.srcWidth / data.srcHeight;
                    float size = Math.max(rectOriginal.width(), rectOriginal.height());
                    float oWidth;
                    float oHeight;
                    PointF center = new PointF(rectOriginal.centerX(), rectOriginal.centerY());
                    if (originalAsp > 1) {
                        oWidth = size;
                        oHeight = (float) (size / originalAsp);
                    } else {
                        oWidth = (float) (size * originalAsp);
                        oHeight = size;
                    }
                    rectOriginal.set(
                            center.x - oWidth / 2,
                            center.y - oHeight / 2,
                            center.x + oWidth / 2,
                            center.y + oHeight / 2);
                    android.util.Log.e(TAG, "rectOriginalnew: " + rectOriginal.width() + " h=" + rectOriginal.height()
                            + "\nl =" + rectOriginal.left + "t =" + rectOriginal.top + "r =" + rectOriginal.right + "b =" + rectOriginal.bottom);
                }
            }
            // 贴纸大小
            if (!mEdit) {//编辑时不设置值
                // The size from the network data wins; otherwise the default comes from
                // getCustomSize(20).
                if (data.isSetSizeW()) {//网络字段
                    mCurrentInfo.setDisf(data.disf);
                } else {
                    mCurrentInfo.setDisf(getCustomSize(20));
                }
            }
            addSticker();
            // Pad selection was already sent through onEditSelectData when the sticker was
            // created.
            if (!isPad) {
                mListener.onSelectData(mCurrentInfo.getId());
            }
        } else {
            mPageAdapter.onDown(mCurFragmentItem, mCheckPosition);
        }
    }

    private void addSticker() {
        if (mCurrentInfo != null) {
            int styleId = mCurrentInfo.getStyleId();
            // Looks the style up again by style and resource id, and exports only when that entry
            // is downloaded.
            StyleInfo styleInfo = StickerUtils.getInstance().getStyleInfo(styleId, mCurrentInfo.getResourceId());
            if (styleInfo != null && styleInfo.isdownloaded) {
                onSaveListener(mCurrentInfo);
            } else {
                Log.e(TAG, "onSaveListener : error");
            }
        }
    }

    /**
     * Stops restoreSelect from running again until onBackPressed clears it.
     */
    private boolean isRestoreSelect = false;

    private void restoreSelect() {//适配pad
        // For an edited sticker this repeats onData's re-selection; with none pending it returns
        // to the first category with no item checked (-1).
        if (mCurrentInfo != null) {
            mCheckID = mCurrentInfo.getCategory();
            mSortAdapter.setCurrent(mCurrentInfo.getCategory());
            if (mSortAdapter.getChecked() >= 0) {
                mPageAdapter.setChecked(mCurFragmentItem, mSortAdapter.getChecked());
                mCurFragmentItem = mSortAdapter.getChecked();
                mRvStickerSort.scrollToPosition(mCurFragmentItem);
            }
            mViewPager.setCurrentItem(mCurFragmentItem, false);
            mPageAdapter.setPosition(mCurFragmentItem, mCurrentInfo.getResourceId());
            mCheckPosition = mPageAdapter.getPosition(mCurFragmentItem, mCurrentInfo.getResourceId());
        } else {
            mSortAdapter.setLastCheck(0);
            mRvStickerSort.scrollToPosition(0);
            mPageAdapter.setChecked(mCurFragmentItem, 0);
            mViewPager.setCurrentItem(0, true);
            mCurrentID = mSortAdapter.getCurrent();
            mPageAdapter.setPosition(mCurrentID, -1);
            mPageAdapter.scrollToPosition(0, 0);
            mCurFragmentItem = 0;
        }
    }

    /**
     * The preview container's size sets the sticker's aspect and parent size before export.
     */
    private void onSaveListener(StickerInfo info) {//添加到当前时间线
        if (info == null) {
            return;
        }
        FrameLayout container = mListener.getContainer();
        int width = container.getWidth();
        int height = container.getHeight();
        float asp = width / (height + 0.0f);
        info.setPreviewAsp(asp);
        info.setParent(width, height);
        android.util.Log.e(TAG, "bindLiteList: asp=" + asp + " w=" + width + " h=" + height + "\nsticker=" + info.toString());
        VirtualVideo mediaTrack = mListener.getEditorVideo();
        // Removal from the track happens before StickerExportHandler exports the sticker again on
        // it.
        info.removeListLiteObject(mediaTrack);//移除所有贴纸
        new StickerExportHandler(mContext, info, width, height).export(mediaTrack);
    }

    private float getCustomSize(int value) {
        // Clamps the input to 16..35 and maps it linearly onto 0.2..2.8. Example: 20 gives 4 × 2.6
        // / 19 + 0.2 ≈ 0.747.
        int defaulValue = Math.min(35, Math.max(16, value));
        return (defaulValue - 16) * 2.6f / 19 + 0.2f;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onEditSticker(StickerInfo value) {
        // Both edit flags are set so startEdit modifies this sticker; on pad the selection is
        // restored once and the download receiver is armed.
        mCurrentInfo = value;
        mEdit = true;
        mIsEdit = true;
        if (isPad && value != null) {
            if (!isRestoreSelect) {
                mIsAddSuccess = false;
                isRestoreSelect = true;
                restoreSelect();
                isRunning = true;
            }
        }
    }

    @Override
    public int onBackPressed() {
        isRestoreSelect = false;
        // A new sticker that never had a style applied is deleted, and a delete step is recorded
        // only when the handler reports a deletion.
        if (!mEdit && !mIsAddSuccess && mCurrentInfo != null) {
            if (mListener.getParamHandler().deleteSticker(mCurrentInfo)) {
                mListener.getParamHandler().onDeleteStep();
            }
        }
        mListener.onSure(false);
        if (mCurrentInfo != null && !isPad) {
            mListener.onSelectData(mCurrentInfo.getId());//清空选中状态
        }
        // Resetting here makes the next session start clean, and clearing isRunning stops the
        // receiver from reacting.
        mCurrentInfo = null;
        isRunning = false;
        mIsEdit = false;
        return -1;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again with a built pager, the selection is restored after the pager's pending
        // layout, once per session.
        if (!hidden && mPageAdapter != null && !isRestoreSelect) {
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    isRestoreSelect = true;
                    mIsAddSuccess = false;
                    restoreSelect();
                    isRunning = true;
                }
            });
        }
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only acts while a session is running; the item index comes from the intent (-1 if
            // absent) and refers to the page at mCurFragmentItem.
            if (isRunning && TextUtils.equals("Sticker_download_success", action)) {
                mCheckPosition = intent.getIntExtra("downloaded_item_position", -1);
                onStyleItem();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getContext() != null) {
            // Mirrors the registration in init; the model is then released if one was created.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
        if (mStickerModel != null) {
            mStickerModel.recycle();
        }
    }

    /**
     * Set by the host; used after each pick in onStyleItem.
     */
    public void setDragHandler(EditDragHandler value) {
        mDragHandler = value;
    }
}

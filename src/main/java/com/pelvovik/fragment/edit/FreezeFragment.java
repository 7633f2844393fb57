/*
 * Applies a freeze-frame effect to the current edit. SortModel fetches the effect categories, and
 * the one named Freeze-Frame or 定格 is loaded; two fixed entries are placed before its effects,
 * each entry is matched against the local EffectData records and registered with EffectManager,
 * and the list fills FreezeAdapter. Tapping an entry builds an EffectInfo over a time range and
 * reports it through onFreeze with true; onSure, saveData and onBackPressed call onFreeze with
 * false. When switchScene shows the mask, the commit calls pass a null effect.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.adapter.FreezeAdapter;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.database.EffectData;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.manager.EffectManager;
import com.pelvovik.model.EffectFilterInfo;
import com.pelvovik.model.EffectsTag;
import com.pelvovik.model.ISortApi;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.ui.loading.CustomLoadingView;
import com.pelvovik.utils.Utils;
import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;

import java.util.ArrayList;
import java.util.List;

/**
 * 定格效果界面
 */
public class FreezeFragment extends BaseFragment {
    /**
     * Index equals adapter position: 0 and 1 are the two fixed entries, downloaded effects follow
     * from 2.
     */
    private final ArrayList<EffectFilterInfo> mEffectInfos = new ArrayList<>();
    private static final String TYPE_URL = "type_url";
    private static final String DATA_URL = "data_url";
    private VideoHandlerListener mListener;
    private FreezeAdapter mFreezeAdapter;
    private CustomLoadingView mLoadingView;
    private View mMask;
    /**
     * Set when an effect was picked; onBackPressed then calls onFreeze with a null effect before
     * closing.
     */
    private boolean mIsChange = false;

    public FreezeFragment() {
    }

    private String mTypeUrl;
    private String mDataUrl;
    private SortModel mModel;
    /**
     * Last path reported by the adapter, passed along with every onFreeze call.
     */
    private String mPath;
    /**
     * Pending effect; its time range is reused when another effect is tapped, and it is cleared
     * after each commit, close or reset.
     */
    private EffectInfo mFreeze;
    private boolean isPad = false;
    /**
     * Keeps saveData from running twice; cleared again in onCreateView, onResume and when shown.
     */
    private boolean saved = false;

    public static FreezeFragment newInstance(String typeUrl, String dataUrl) {
        FreezeFragment fragment = new FreezeFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_URL, typeUrl);
        args.putString(DATA_URL, dataUrl);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = (VideoHandlerListener) context;
        if (getArguments() != null) {
            mTypeUrl = getArguments().getString(TYPE_URL);
            mDataUrl = getArguments().getString(DATA_URL);
        }
    }

    @Override
    public int onBackPressed() {
        if (mIsChange) {
            mListener.onFreeze(null, mPath, false);
        }
        mListener.onSure(false);
        mFreeze = null;
        return -1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mModel)
            mModel.recycle();


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The UI config decides between the pad and the regular layout; both must provide the ids
        // looked up below.
        isPad = SdkEntry.getSdkService().getUIConfig().isPad();
        saved = false;
        if (isPad) {
            mRoot = inflater.inflate(R.layout.fragment_edit_pad_freeze, container, false);
        } else {
            mRoot = inflater.inflate(R.layout.fragment_edit_freeze, container, false);
        }
        $(R.id.btnSure).setOnClickListener(v -> onSure());
        ((TextView) $(R.id.tvTitle)).setText(R.string.edit_menu_freeze);
        // initView and initRecycler run before init because init's error path uses mLoadingView
        // and its onData fills mFreezeAdapter.
        initView();
        initRecycler();
        init();
        return mRoot;
    }

    private void init() {
        if (TextUtils.isEmpty(mTypeUrl) || TextUtils.isEmpty(mDataUrl)) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.loadError(getString(R.string.url_null), false);
        } else {
            mModel = new SortModel(mContext, mTypeUrl, mDataUrl, "specialeffects", new SortModel.SortAndDataCallBack<EffectFilterInfo>() {
                @Override
                public void onData(List<EffectFilterInfo> arrayList, String title) {
                    mEffectInfos.clear();
                    // The two fixed entries carry drawable ids as icons and no file, so they never
                    // match a database record.
                    EffectFilterInfo effectFilterInfo = new EffectFilterInfo(getString(R.string.vemultitrack_none), null, String.valueOf(R.drawable.none_gray), 0L, null);
                    mEffectInfos.add(effectFilterInfo);
                    effectFilterInfo = new EffectFilterInfo(getString(R.string.vemultitrack_no_effect), null, String.valueOf(R.drawable.none_freeze), 0L, null);
                    mEffectInfos.add(effectFilterInfo);
                    for (int i = 0; i < arrayList.size(); i++) {
                        mEffectInfos.add(arrayList.get(i));
                    }

                    List<EffectFilterInfo> dbList = EffectData.getInstance().queryAll();
                    List<EffectFilterInfo> filterInfos = new ArrayList<>();

                    // An entry whose database record is at least as new takes its local path, e.g.
                    // server time 100 with database time 120 matches, server time 150 does not. A
                    // file already registered reuses its id and copies color and duration;
                    // otherwise a successful EffectManager.init registers it.
                    for (int i = 0; i < mEffectInfos.size(); i++) {
                        EffectFilterInfo info = mEffectInfos.get(i);
                        EffectFilterInfo dbItem = getDbItem(dbList, info.getFile());
                        if (null != dbItem && info.getUpdatetime() <= dbItem.getUpdatetime()) {
                            info.setLocalPath(dbItem.getLocalPath());
                            int effectId = EffectManager.getInstance().getRegistered(info.getFile());
                            if (effectId != 0) {
                                info.setCoreFilterId(effectId);
                                EffectFilterInfo filterInfo = EffectManager.getInstance().getRegisterFilterInfo(effectId);
                                if (null != filterInfo) {
                                    info.setColor(filterInfo.getColor());
                                    info.setDuration(filterInfo.getDuration());
                                }

                            } else {
                                if (EffectManager.getInstance().init(info)) {
                                    EffectManager.getInstance().add(info.getFile(), info.getCoreFilterId());
                                }
                            }
                        }
                        // Every entry goes to the filter list, matched or not.
                        filterInfos.add(info);
                    }
                    EffectManager.getInstance().setFilterList(filterInfos);
                    // Offset 0, so adapter positions line up with mEffectInfos indices.
                    mFreezeAdapter.addAll(mEffectInfos, 0);
                    mLoadingView.setVisibility(View.GONE);

                }

                @Override
                public void onFailed(String msg) {
                    mLoadingView.setVisibility(View.VISIBLE);
                    mLoadingView.loadError(msg);
                }

                @Override
                public void onSort(ArrayList<ISortApi> arrayList) {
                    if (null != arrayList && arrayList.size() > 0) {
                        for (int i = 0; i < arrayList.size(); i++) {
                            ISortApi api = arrayList.get(i);
                            // Names are trimmed and the first match only is loaded; when none
                            // matches, no data request is made.
                            if ("Freeze-Frame".equals(api.getName().trim()) || "定格".equals(arrayList.get(i).getName().trim())) {
                                mModel.getEffectsData(api.getId(), api.getName());
                                break;
                            }
                        }
                    }
                }
            });
            mModel.getApiSort();

        }

    }

    private void initRecycler() {
        final RecyclerView rvFreeze = (RecyclerView) $(R.id.rv_freeze);
        Context mContext = getContext();
        if (null == mContext)
            return;
        mFreezeAdapter = new FreezeAdapter(mContext, Glide.with(this));
        mFreezeAdapter.setCallback(new FreezeAdapter.OnCallBack() {
            @Override
            public void onItemClick(int position, String path) {
                mPath = path;
                // Position 0 and any index outside the list clear the effect; every other
                // position, position 1 included, builds one.
                if (position > 0 && position < mEffectInfos.size()) {
                    EffectFilterInfo info = mFreezeAdapter.getItem(position);
                    float startTime = Utils.ms2s(mListener.getCurrentPosition());
                    // Default range starts at the playhead and spans 3 units, capped at the
                    // duration: with 8.0 and 10.0 from Utils.ms2s, the range is 8.0 to 10.0
                    // instead of 11.0.
                    float endTime = Math.min(startTime + 3.0f, Utils.ms2s(mListener.getDuration()));
                    // Switching from one effect to another keeps the range of the earlier pick.
                    if (null != mFreeze) {
                        startTime = mFreeze.getStartTime();
                        endTime = mFreeze.getEndTime();
                    }

                    mFreeze = new EffectInfo();
                    mFreeze.setTimelineRange(startTime, endTime);
                    EffectsTag effectTag = new EffectsTag(info.getFile(), info.getName(), info.getType(), Utils.getId());
                    mFreeze.setTag(effectTag);
                    // Filter id and resource details are set only for a registered file; otherwise
                    // the tag holds just file, name, type and a fresh id.
                    int effectId = EffectManager.getInstance().getRegistered(info.getFile());
                    if (effectId != 0) {
                        mFreeze.setFilterId(effectId);
                        effectTag.setLocalPath(info.getLocalPath());
                        effectTag.setCategory(info.getCategory());
                        effectTag.setResourceId(info.getResourceId());
                        effectTag.setDataId(info.getId());

                    }
                    mIsChange = true;
                    mListener.onFreeze(mFreeze, mPath, true);
                } else {
                    mFreeze = null;
                    mListener.onFreeze(null, mPath, true);
                }

            }

            @Override
            public VirtualVideoView getPlayer() {
                return mListener.getEditor();
            }

            @Override
            public VirtualVideo getThumbVirtualVideo() {
                return mListener.getEditorVideo();
            }

        });
        rvFreeze.setAdapter(mFreezeAdapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            SdkEntry.getSdkService().getUIConfig().isPad();
        } else {
            // Showing the panel again drops the pending effect and change flag, hides the mask and
            // checks the first entry.
            saved = false;
            mIsChange = false;
            mMask.setVisibility(View.GONE);
            mFreeze = null;
            mFreezeAdapter.setCheckItem(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        saved = false;
    }

    /**
     * When the listener's onFreeze returns false, the panel stays open and mFreeze is kept.
     */
    public void onSure() {
        Log.e(TAG, "onSure:------------ " + saved + " " + mPath);
        if (mIsChange) {
            mIsChange = false;
        }
        if (mMask.getVisibility() == View.VISIBLE) {
            mListener.onFreeze(null, mPath, false);
        } else {
            if (!mListener.onFreeze(mFreeze, mPath, false)) {
                return;
            }
        }
        mFreeze = null;
        mListener.onSure(false);
    }

    /**
     * Commits like onSure but leaves the panel open; after the first call, repeats return at once
     * until saved is cleared.
     */
    public void saveData() {
        Log.e(TAG, "saveData:------------ " + saved + " >" + mPath);
        if (saved)
            return;
        saved = true;
        if (mIsChange) {
            mIsChange = false;
        }
        if (mMask.getVisibility() == View.VISIBLE) {
            mListener.onFreeze(null, mPath, false);
        } else {
            if (!mListener.onFreeze(mFreeze, mPath, false)) {
                return;
            }
        }
        mFreeze = null;
    }

    @Override
    public void switchScene() {
        if (null != mMask && mListener.isNoPreview()) {
            if (mListener.getCurrentScene().getAllMedia().get(0).getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
                mMask.setVisibility(View.VISIBLE);
            } else mMask.setVisibility(View.GONE);
            mFreeze = null;
            mFreezeAdapter.setCheckItem(0);
        }

    }

    private void initView() {
        mMask = $(R.id.mask);
        mLoadingView = $(R.id.loading);
        mLoadingView.setListener(new CustomLoadingView.OnCustomLoadingListener() {
            @Override
            public boolean reloadLoading() {
                // Retry reloads the categories only if init created a model.
                if (null != mModel) {
                    mModel.getApiSort();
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

    /**
     * 根据唯一值获取里面的对象
     **/
    private EffectFilterInfo getDbItem(List<EffectFilterInfo> list, String uniqueId) {
        if (null != list) {
            int count = list.size();
            for (int i = 0; i < count; i++) {
                EffectFilterInfo parcelItemInfo = list.get(i);
                if (parcelItemInfo.getFile().equals(uniqueId)) {
                    return parcelItemInfo;
                }
            }

        }
        return null;
    }
}

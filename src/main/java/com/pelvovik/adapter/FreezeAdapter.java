package com.pelvovik.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.bumptech.glide.RequestManager;
import com.pelvovik.model.EffectFilterInfo;
import com.pelvovik.utils.PathUtils;

import java.util.ArrayList;

/**
 * The freeze-frame effects; position 0 is "none". Picking an effect takes the frame it holds from
 * the player.
 */
public class FreezeAdapter extends BaseRVAdapter<EffectFilterInfo> {
    private final Context mContext;
    private OnCallBack mCallBack;

    public FreezeAdapter(Context context, RequestManager glide) {
        super(glide);
        mContext = context;
    }

    public void setCallback(OnCallBack callBack) {
        mCallBack = callBack;
    }

    public void addAll(ArrayList<EffectFilterInfo> list, int checked) {
        setData(list, checked);
    }

    public void setCheckItem(int position) {
        setChecked(position);
    }

    @Override
    protected void bindItem(ItemHolder holder, EffectFilterInfo item, int position) {
        holder.tvName.setText(item.getName());
        loadCover(holder.ivIcon, isBuiltIn(item) ? item.getFile() : item.getUrl());
    }

    @Override
    protected void onClickItem(int position, EffectFilterInfo item) {
        if (mCallBack == null) {
            return;
        }
        String path = null;
        if (position > 0) {
            path = FrameSnapshot.capture(mContext, mCallBack.getPlayer(), mCallBack.getThumbVirtualVideo());
            item.setFreeZePath(path);
        }
        mCallBack.onItemClick(position, path);
    }

    @Override
    protected String getDownUrl(EffectFilterInfo item) {
        return isBuiltIn(item) ? null : item.getFile();
    }

    /** The fixed entries ("none", freeze without effect) carry a drawable id as their file. */
    private static boolean isBuiltIn(EffectFilterInfo item) {
        return !TextUtils.isEmpty(item.getFile()) && TextUtils.isDigitsOnly(item.getFile());
    }

    @Override
    protected boolean isDownloaded(EffectFilterInfo item) {
        return PathUtils.fileExists(item.getLocalPath());
    }

    @Override
    protected String getDownDir() {
        return "effects";
    }

    @Override
    protected void onDownloaded(EffectFilterInfo item, String localPath) {
        item.setLocalPath(localPath);
    }

    /** What the list needs from its screen, and where it reports a pick. */
    public interface OnCallBack {
        /**
         * @param path the frame the effect holds; null for "none" or when it could not be taken
         *             (the editor then takes it itself)
         */
        void onItemClick(int position, String path);

        VirtualVideoView getPlayer();

        VirtualVideo getThumbVirtualVideo();
    }
}

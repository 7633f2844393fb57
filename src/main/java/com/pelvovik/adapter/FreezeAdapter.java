/*
 * Lists the freeze-frame effects on top of EffectsDataAdapter. A tap on any entry but the first
 * captures the current frame through FrameSnapshot, stores its path on the effect and reports the
 * position and path to the callback, which also supplies the player and the video. Built-in
 * entries keep a drawable id as digits in their file field, and that decides both where their
 * cover comes from and whether there is anything to download.
 */
package com.pelvovik.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.RequestManager;
import com.pelvovik.model.EffectFilterInfo;

/**
 * The freeze-frame effects; position 0 is "none". Picking an effect takes the frame it holds from
 * the player.
 */
public class FreezeAdapter extends EffectsDataAdapter {
    public FreezeAdapter(Context context, RequestManager glide) {
        super(context, glide);
    }

    public void setCheckItem(int position) {
        setChecked(position);
    }

    @Override
    protected void bindItem(ItemHolder holder, EffectFilterInfo item, int position) {
        holder.tvName.setText(item.getName());
        // Built-in entries load their cover from the drawable id in their file field; the others
        // load it from their url.
        loadCover(holder.ivIcon, isBuiltIn(item) ? item.getFile() : item.getUrl());
    }

    @Override
    protected void onClickItem(int position, EffectFilterInfo item) {
        // Without a callback there is no player to capture from, so the tap is dropped.
        if (mCallBack == null) {
            return;
        }
        String path = null;
        // Position 0 is "none": nothing is captured and a null path is reported.
        if (position > 0) {
            path = FrameSnapshot.capture(mContext, mCallBack.getPlayer(), mCallBack.getThumbVirtualVideo());
            // A failed capture stores null here as well, replacing any earlier frame.
            item.setFreeZePath(path);
        }
        mCallBack.onItemClick(position, path);
    }

    @Override
    protected String getDownUrl(EffectFilterInfo item) {
        // Null means no download for built-in entries; for the others the file field itself is the
        // address to fetch.
        return isBuiltIn(item) ? null : item.getFile();
    }

    /** The fixed entries ("none", freeze without effect) carry a drawable id as their file. */
    private static boolean isBuiltIn(EffectFilterInfo item) {
        // The empty check comes first because TextUtils.isDigitsOnly is true for an empty string;
        // for example, a file of "12345" counts as built in, while a path with letters or slashes
        // does not.
        return !TextUtils.isEmpty(item.getFile()) && TextUtils.isDigitsOnly(item.getFile());
    }

    /**
     * What the list needs from its screen, and where it reports a pick; the frame handed with a
     * pick is null for "none" or when it could not be taken (the editor then takes it itself).
     */
    public interface OnCallBack extends EffectsDataAdapter.OnCallBack {
    }
}

/*
 * Shows the mask shapes by name and drawable cover on top of BaseRVAdapter.
 */
package com.pelvovik.adapter;

import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.pelvovik.model.MaskInfo;
import com.pelvovik.utils.glide.GlideUtils;

import java.util.ArrayList;

/**
 * The mask shapes (line, mirror, circle, ...); the first entry is "none".
 */
public class MaskAdapter extends BaseRVAdapter<MaskInfo> {

    public MaskAdapter(RequestManager glide, Context context) {
        super(glide);
    }

    public void addAll(ArrayList<MaskInfo> list) {
        // Passing mLastCheck back keeps the same position checked when the shapes are reloaded.
        setData(list, mLastCheck);
    }

    @Override
    protected void bindItem(ItemHolder holder, MaskInfo item, int position) {
        holder.tvName.setText(item.getName());
        GlideUtils.setCover(mGlide, holder.ivIcon, item.getDrawable());
    }
}

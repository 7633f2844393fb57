/*
 * Shows the preset caption styles on top of BaseRVAdapter, each by its drawable alone, with a way
 * to check a preset by its style id.
 */
package com.pelvovik.adapter;

import android.view.View;

import com.bumptech.glide.RequestManager;
import com.pelvovik.model.PresetStyle;
import com.pelvovik.utils.glide.GlideUtils;

import java.util.ArrayList;

/**
 * The preset caption styles, each shown by its sample picture.
 */
public class PresetAdapter extends BaseRVAdapter<PresetStyle> {

    public PresetAdapter(RequestManager glide) {
        super(glide);
    }

    public void addAll(ArrayList<PresetStyle> list, int checked) {
        setData(list, checked);
    }

    /** Checks the preset with the given style id (none when it is not listed). */
    public void setLastCheck(int id) {
        // The ids are compared as ints with ==.
        checkFirst(item -> item.getId() == id);
    }

    @Override
    protected void bindItem(ItemHolder holder, PresetStyle item, int position) {
        // The name is hidden, so the sample picture alone stands for the style.
        holder.tvName.setVisibility(View.GONE);
        GlideUtils.setCover(mGlide, holder.ivIcon, item.getDrawable());
    }
}

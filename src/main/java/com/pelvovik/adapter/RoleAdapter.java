/*
 * Lists the media an effect can apply to on top of BaseRVAdapter, each shown by name and cover.
 */
package com.pelvovik.adapter;

import com.bumptech.glide.RequestManager;
import com.pelvovik.model.CoverInfo;

import java.util.ArrayList;

/**
 * The media an effect can apply to: the main track and the picture-in-picture clips at the
 * playhead, each shown by its cover.
 */
public class RoleAdapter extends BaseRVAdapter<CoverInfo> {

    public RoleAdapter(RequestManager glide) {
        super(glide);
    }

    /** Replaces the entries, keeping the checked position. */
    public void addAdd(ArrayList<CoverInfo> list) {
        // Passing mLastCheck back keeps the same position checked even when the entries behind it
        // change.
        setData(list, mLastCheck);
    }

    @Override
    protected void bindItem(ItemHolder holder, CoverInfo item, int position) {
        holder.tvName.setText(item.getName());
        loadCover(holder.ivIcon, item.getCover());
    }
}

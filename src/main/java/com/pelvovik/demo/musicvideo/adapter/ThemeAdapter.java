/*
 * Lists music-video themes on top of BaseRVAdapter, showing only each theme's cover with the name
 * view hidden.
 */
package com.pelvovik.demo.musicvideo.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.RequestManager;
import com.pelvovik.adapter.BaseRVAdapter;
import com.pelvovik.demo.musicvideo.mode.ThemeInfo;

import java.util.ArrayList;

/**
 * The music video themes, each shown by its cover.
 */
public class ThemeAdapter extends BaseRVAdapter<ThemeInfo> {

    public ThemeAdapter(Context context, RequestManager glide) {
        super(glide);
    }

    public void andThemeList(ArrayList<ThemeInfo> list) {
        // Passing mLastCheck keeps the currently checked position when the list is replaced.
        setData(list, mLastCheck);
    }

    @Override
    protected void bindItem(ItemHolder holder, ThemeInfo item, int position) {
        holder.tvName.setVisibility(View.GONE);
        loadCover(holder.ivIcon, item.getCover());
    }
}

/*
 * Binds caption styles to the base list adapter and supplies what its download flow asks for: the
 * resource id, the url to fetch (the style's caption field), whether the style is already local,
 * the folder name, and how to record a finished download. The downloaded state lives on each
 * StyleInfo, so it lasts only as long as those items do.
 */
package com.pelvovik.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.RequestManager;
import com.pelvovik.model.StyleInfo;

import java.util.ArrayList;

/**
 * The caption styles of one category. A style is a zip on the resource server, unpacked into its
 * folder when downloaded.
 */
public class SubtitleAdapter extends BaseRVAdapter<StyleInfo> {
    private final boolean mShowName;

    /**
     * @param showName whether the name is shown under the cover
     */
    public SubtitleAdapter(Context context, boolean showName, RequestManager glide) {
        super(glide);
        mShowName = showName;
    }

    public void addAll(ArrayList<StyleInfo> list, int checked) {
        setData(list, checked);
    }

    @Override
    protected String getResourceId(StyleInfo item) {
        return item.resourceId;
    }

    @Override
    protected void bindItem(ItemHolder holder, StyleInfo item, int position) {
        // With mShowName false the name view is GONE and takes no room; its text is still set, so
        // switching it back needs no rebind.
        holder.tvName.setVisibility(mShowName ? View.VISIBLE : View.GONE);
        holder.tvName.setText(item.code);
        loadCover(holder.ivIcon, item.icon);
    }

    @Override
    protected String getDownUrl(StyleInfo item) {
        return item.caption;
    }

    @Override
    protected boolean isDownloaded(StyleInfo item) {
        return item.isdownloaded;
    }

    @Override
    protected String getDownDir() {
        return "subtitle";
    }

    @Override
    protected void onDownloaded(StyleInfo item, String localPath) {
        item.mlocalpath = localPath;
        item.isdownloaded = true;
    }
}

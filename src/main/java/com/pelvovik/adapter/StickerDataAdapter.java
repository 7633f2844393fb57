package com.pelvovik.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.RequestManager;
import com.pelvovik.model.StyleInfo;
import com.pelvovik.utils.CommonStyleUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * The stickers of one category. A sticker is a zip on the resource server, unpacked into its folder
 * (config.json and frames) when downloaded.
 */
public class StickerDataAdapter extends BaseRVAdapter<StyleInfo> {
    private final boolean mShowName;

    /**
     * @param showName whether the name is shown under the cover
     */
    public StickerDataAdapter(Context context, boolean showName, RequestManager glide) {
        super(glide);
        mShowName = showName;
    }

    public void addStyles(ArrayList<StyleInfo> list, int checked) {
        setData(list, checked);
    }

    @Override
    protected String getResourceId(StyleInfo item) {
        return item.resourceId;
    }

    @Override
    protected void bindItem(ItemHolder holder, StyleInfo item, int position) {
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
        return "special";
    }

    @Override
    protected void onDownloaded(StyleInfo item, String localPath) {
        item.mlocalpath = localPath;
        item.isdownloaded = true;
        CommonStyleUtils.getConfig(new File(localPath, "config.json"), item);
    }
}

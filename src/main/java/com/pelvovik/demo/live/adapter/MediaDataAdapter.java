/*
 * Shows one category's media as cover-only cells on top of BaseRVAdapter and feeds its download
 * hooks. The URL comes from MediaInfo, files go to the live folder without unzipping, and the
 * finished path is stored back on the item.
 */
package com.pelvovik.demo.live.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.RequestManager;
import com.pelvovik.adapter.BaseRVAdapter;
import com.pelvovik.demo.live.MediaInfo;
import com.pelvovik.utils.PathUtils;

import java.util.List;

/**
 * The media of one category of the live room's media picker. A tap on media that is not local yet
 * downloads it first and reports it when the download ends.
 */
public class MediaDataAdapter extends BaseRVAdapter<MediaInfo> {

    public MediaDataAdapter(Context context, RequestManager glide) {
        super(glide);
    }

    public void addDataAll(List<MediaInfo> list, int checked) {
        setData(list, checked);
    }

    @Override
    protected void bindItem(ItemHolder holder, MediaInfo item, int position) {
        holder.tvName.setVisibility(View.GONE);
        loadCover(holder.ivIcon, item.getCover());
    }

    @Override
    protected void onClickItem(int position, MediaInfo item) {
        // A tap on media not yet downloaded starts its download instead of the usual tap handling;
        // once onDownloaded stores the path, later taps go the usual way.
        if (isDownloaded(item)) {
            super.onClickItem(position, item);
        } else {
            startDown(position);
        }
    }

    @Override
    protected String getDownUrl(MediaInfo item) {
        return item.getUrl();
    }

    @Override
    protected boolean isDownloaded(MediaInfo item) {
        return PathUtils.fileExists(item.getLocalPath());
    }

    @Override
    protected String getDownDir() {
        return "live";
    }

    @Override
    protected boolean isUnzip() {
        return false;
    }

    @Override
    protected void onDownloaded(MediaInfo item, String localPath) {
        item.setLocalPath(localPath);
    }
}

/*
 * Binds transitions into the base list adapter and supplies its download hooks. Built-in
 * transitions report no url and count as downloaded, so they need no fetch. The others are fetched
 * from their url and count as present when the item finds its file through the context kept here.
 */
package com.pelvovik.adapter;

import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.pelvovik.model.TransitionInfo;

import java.util.ArrayList;

/**
 * The transitions of one category. Built-in transitions need no file; the others are downloaded
 * from the resource server (a zip is unpacked).
 */
public class TransitionAdapter extends BaseRVAdapter<TransitionInfo> {
    private final Context mContext;

    public TransitionAdapter(Context context, RequestManager glide) {
        super(glide);
        mContext = context;
    }

    public void addData(ArrayList<TransitionInfo> list, int checked) {
        setData(list, checked);
    }

    @Override
    protected String getResourceId(TransitionInfo item) {
        return item.getResourceId();
    }

    @Override
    protected void bindItem(ItemHolder holder, TransitionInfo item, int position) {
        holder.tvName.setText(item.getName());
        loadCover(holder.ivIcon, item.getCover());
    }

    @Override
    protected String getDownUrl(TransitionInfo item) {
        // null marks a built-in transition as having nothing to fetch.
        return item.isBuiltIn() ? null : item.getUrl();
    }

    @Override
    protected boolean isDownloaded(TransitionInfo item) {
        return item.isBuiltIn() || item.isExistFile(mContext);
    }

    @Override
    protected String getDownDir() {
        return "transition";
    }

    @Override
    protected void onDownloaded(TransitionInfo item, String localPath) {
        // Records on the item where the download landed.
        item.setLocalPath(localPath);
    }
}

/*
 * Lists a material library category's clips on top of BaseRVAdapter. Both the download target and
 * the downloaded test come from PathUtils.getMaterialPath of the clip's address, so the two always
 * agree. A tap reports a clip only once its file exists and otherwise starts the download, and
 * files are kept as they are, not unpacked.
 */
package com.pelvovik.adapter;

import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.pelvovik.model.MaterialLibrary;
import com.pelvovik.utils.PathUtils;

import java.util.ArrayList;

/**
 * The clips of a material library category; a clip is downloaded to the file the editor keeps
 * for its address.
 */
public class MaterialLibraryAdapter extends BaseRVAdapter<MaterialLibrary> {

    public MaterialLibraryAdapter(Context context, RequestManager glide) {
        super(glide);
    }

    public void addAll(ArrayList<MaterialLibrary> list) {
        setData(list, -1);
    }

    @Override
    protected void bindItem(ItemHolder holder, MaterialLibrary item, int position) {
        holder.tvName.setText(item.getName());
        loadCover(holder.ivIcon, item.getCover());
    }

    /** A clip is reported once its file is there: a tap on one still to download starts the download. */
    @Override
    protected void onClickItem(int position, MaterialLibrary item) {
        // Checked on every tap, so a clip whose file has been removed is downloaded again rather
        // than reported.
        if (isDownloaded(item)) {
            super.onClickItem(position, item);
        } else {
            startDown(position);
        }
    }

    @Override
    protected String getDownUrl(MaterialLibrary item) {
        return item.getUrl();
    }

    @Override
    protected boolean isDownloaded(MaterialLibrary item) {
        // Uses the same path that getDownPath returns, so a finished download makes this true.
        return PathUtils.fileExists(PathUtils.getMaterialPath(item.getUrl()));
    }

    @Override
    protected boolean isUnzip() {
        return false;
    }

    @Override
    protected String getDownPath(MaterialLibrary item) {
        return PathUtils.getMaterialPath(item.getUrl());
    }
}

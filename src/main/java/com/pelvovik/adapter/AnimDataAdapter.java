/*
 * Lists the animations of one category for a single choice and relies on BaseRVAdapter for the
 * check and the download. Each item supplies its download address and its downloaded flag. Its
 * local path also serves as the unpack folder, so a downloaded zip unpacks there, and the
 * resulting folder is written back on the item together with the flag.
 */
package com.pelvovik.adapter;

import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.pelvovik.model.AnimInfo;

import java.util.ArrayList;

/**
 * The list of caption and sticker animations of one category; the first entry may be "none".
 * Animations are zips on the resource server, unpacked into their own folder when downloaded.
 */
public class AnimDataAdapter extends BaseRVAdapter<AnimInfo> {

    public AnimDataAdapter(Context context, RequestManager glide) {
        super(glide);
    }

    public void addStyles(ArrayList<AnimInfo> list) {
        // -1 leaves every item unchecked; setCheckItem checks one afterwards.
        setData(list, -1);
    }

    @Override
    protected String getResourceId(AnimInfo item) {
        return item.getResourceId();
    }

    /** Checks the animation with the given resource id (none when it is not listed). */
    public void setCheckItem(String resourceId) {
        // An unknown or empty id gives -1, which clears the previous check.
        setChecked(getPosition(resourceId));
    }

    @Override
    protected void bindItem(ItemHolder holder, AnimInfo item, int position) {
        holder.tvName.setText(item.getName());
        loadCover(holder.ivIcon, item.getIcon());
    }

    @Override
    protected String getDownUrl(AnimInfo item) {
        return item.getInternetFile();
    }

    @Override
    protected boolean isDownloaded(AnimInfo item) {
        return item.isDownloaded();
    }

    @Override
    protected String getUnpackDir(AnimInfo item) {
        return item.getLocalFilePath();
    }

    @Override
    protected void onDownloaded(AnimInfo item, String localPath) {
        item.setLocalFilePath(localPath);
        item.setDownloaded(true);
    }
}

/*
 * Lists book page styles by cover only and relies on BaseRVAdapter for the download. A style's
 * picture downloads from its file address into the books folder. Because unzipping is off, the
 * downloaded file itself becomes the item's local path, and that path is also what marks the item
 * as downloaded.
 */
package com.pelvovik.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.RequestManager;
import com.pelvovik.model.ImageBean;
import com.pelvovik.utils.PathUtils;

import java.util.ArrayList;

/**
 * The page styles of a book video: pictures on the resource server, downloaded before use.
 */
public class BooksStyleAdapter extends BaseRVAdapter<ImageBean> {

    public BooksStyleAdapter(Context context, RequestManager glide) {
        super(glide);
    }

    public void addAll(ArrayList<ImageBean> list, int checked) {
        setData(list, checked);
    }

    @Override
    protected void bindItem(ItemHolder holder, ImageBean item, int position) {
        holder.tvName.setVisibility(View.GONE);
        loadCover(holder.ivIcon, item.getCoverPath());
    }

    @Override
    protected String getDownUrl(ImageBean item) {
        return item.getFileUrl();
    }

    @Override
    protected boolean isDownloaded(ImageBean item) {
        // An item is local only while a file exists at its recorded path, so a file deleted later
        // counts as not downloaded again.
        return PathUtils.fileExists(item.getLocalPath());
    }

    @Override
    protected String getDownDir() {
        return "books";
    }

    @Override
    protected boolean isUnzip() {
        return false;
    }

    @Override
    protected void onDownloaded(ImageBean item, String localPath) {
        item.setLocalPath(localPath);
    }
}

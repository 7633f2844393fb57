/*
 * Lists the items of a configured category. The download folder is the config's type, or the base
 * folder when the config or its type is missing. Picking an item that is not local starts its
 * download instead of reporting it; BaseRVAdapter reports the item when the download ends while it
 * is still checked. Because unzipping is off, the downloaded file itself is stored as the item's
 * local path.
 */
package com.pelvovik.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.RequestManager;
import com.pelvovik.R;
import com.pelvovik.model.CategoryConfig;
import com.pelvovik.model.ICategoryApi;
import com.pelvovik.utils.PathUtils;

import java.util.ArrayList;

/**
 * The items of a generic resource category (e.g. particles). The entry with id "-1" is "none".
 * An item's zip is downloaded as it is when the item is picked; the caller unpacks it.
 */
public class CategoryAdapter extends BaseRVAdapter<ICategoryApi> {
    private static final String NONE_ID = "-1";
    private final CategoryConfig mConfig;

    public CategoryAdapter(Context context, CategoryConfig config, RequestManager glide) {
        super(glide);
        mConfig = config;
    }

    public void addAll(ArrayList<ICategoryApi> list, int checked) {
        setData(list, checked);
    }

    @Override
    protected void bindItem(ItemHolder holder, ICategoryApi item, int position) {
        holder.tvName.setText(item.getName());
        if (NONE_ID.equals(item.getId())) {
            // The none entry always shows the gray none drawable, passed as its id in text so that
            // loadCover treats it as a resource.
            loadCover(holder.ivIcon, Integer.toString(R.drawable.none_gray));
        } else {
            loadCover(holder.ivIcon, item.getCover());
        }
    }

    /** An item not yet local downloads first; the finished download reports the click. */
    @Override
    protected void onClickItem(int position, ICategoryApi item) {
        // The none entry has no address, so it is always reported at once.
        if (getDownUrl(item) != null && !isDownloaded(item)) {
            startDown(position);
            return;
        }
        super.onClickItem(position, item);
    }

    @Override
    protected String getDownUrl(ICategoryApi item) {
        return NONE_ID.equals(item.getId()) ? null : item.getFile();
    }

    @Override
    protected boolean isDownloaded(ICategoryApi item) {
        return PathUtils.fileExists(item.getLocalPath());
    }

    @Override
    protected String getDownDir() {
        return mConfig == null || TextUtils.isEmpty(mConfig.type) ? super.getDownDir() : mConfig.type;
    }

    @Override
    protected boolean isUnzip() {
        return false;
    }

    @Override
    protected void onDownloaded(ICategoryApi item, String localPath) {
        item.setLocalPath(localPath);
    }
}

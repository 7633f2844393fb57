/*
 * Lists the background pictures on top of BaseRVAdapter. A non-zero resource id marks a fixed
 * entry drawn straight from the app, while other entries show their cover path. Only entries whose
 * address starts with "http" are downloaded, into the background folder without unpacking, and the
 * resulting local path is what setCheck and isDownloaded look for.
 */
package com.pelvovik.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.RequestManager;
import com.pelvovik.model.ImageBean;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.glide.GlideUtils;

import java.util.ArrayList;

/**
 * Background pictures (canvas styles): fixed entries that ship with the app (a drawable id),
 * pictures picked from the device (a local path) and pictures on the resource server, which are
 * downloaded before use.
 */
public class ImageAdapter extends BaseRVAdapter<ImageBean> {

    public ImageAdapter(Context context, RequestManager glide) {
        super(glide);
    }

    public void addAll(ArrayList<ImageBean> list, int checked) {
        setData(list, checked);
    }

    /**
     * Checks the picture whose local file or address is path.
     *
     * @return its position, or 0 (the first entry, which is then checked) when none matches
     */
    public int setCheck(String path) {
        // The default of 0 covers both an empty path and a path that matches nothing, so the first
        // entry is checked in either case.
        int position = 0;
        if (!TextUtils.isEmpty(path)) {
            for (int i = 0; i < mList.size(); i++) {
                ImageBean bean = mList.get(i);
                // Matching either the local file or the address finds the same entry whether the
                // saved path was taken before or after the download.
                if (path.equals(bean.getLocalPath()) || path.equals(bean.getFileUrl())) {
                    position = i;
                    break;
                }
            }
        }
        setChecked(position);
        return position;
    }

    @Override
    protected void bindItem(ItemHolder holder, ImageBean item, int position) {
        holder.tvName.setVisibility(View.GONE);
        // A resource id of 0 means the picture is a file or an address rather than a fixed entry.
        if (item.getResId() != 0) {
            GlideUtils.setCover(mGlide, holder.ivIcon, item.getResId());
        } else {
            loadCover(holder.ivIcon, item.getCoverPath());
        }
    }

    @Override
    protected String getDownUrl(ImageBean item) {
        String url = item.getFileUrl();
        // Fixed entries and addresses not starting with "http" get null and are never downloaded;
        // for example, "/storage/a.jpg" gives null, while an address beginning "https" passes
        // because it starts with "http".
        return item.getResId() == 0 && url != null && url.startsWith("http") ? url : null;
    }

    @Override
    protected boolean isDownloaded(ImageBean item) {
        return PathUtils.fileExists(item.getLocalPath());
    }

    @Override
    protected String getDownDir() {
        return "background";
    }

    @Override
    protected boolean isUnzip() {
        // Pictures are saved as they arrive and not unpacked.
        return false;
    }

    @Override
    protected void onDownloaded(ImageBean item, String localPath) {
        // Once stored, isDownloaded and setCheck can find the file.
        item.setLocalPath(localPath);
    }
}

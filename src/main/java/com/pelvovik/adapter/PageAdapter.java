/*
 * Shows the pages of a book video on top of BaseRVAdapter. Each row shows its 1-based position and
 * the cover of the first media in the page's scene, and reloading keeps the current check.
 */
package com.pelvovik.adapter;

import android.content.Context;

import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.bumptech.glide.RequestManager;
import com.pelvovik.model.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a book video, each shown by its first picture and its number; the checked page is
 * the one on screen.
 */
public class PageAdapter extends BaseRVAdapter<PageInfo> {

    public PageAdapter(Context context, RequestManager glide) {
        super(glide);
        mEnableRepeatClick = true;
    }

    public void addDataList(ArrayList<PageInfo> list) {
        setData(list, mLastCheck);
    }

    @Override
    protected void bindItem(ItemHolder holder, PageInfo item, int position) {
        // The number comes from the row position, so it follows the list order and not any field
        // of the page.
        holder.tvName.setText(String.valueOf(position + 1));
        Scene scene = item.getScene();
        List<MediaObject> media = scene == null ? null : scene.getAllMedia();
        // A page with no scene or no media passes null to loadCover.
        loadCover(holder.ivIcon, media == null || media.isEmpty() ? null : media.get(0).getMediaPath());
    }
}

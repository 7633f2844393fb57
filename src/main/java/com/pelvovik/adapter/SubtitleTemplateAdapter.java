/*
 * Lists caption templates as covers only and plugs them into the base adapter's download flow.
 * Unlike the styles, a template counts as downloaded only when its local path exists on disk, and
 * it is unpacked straight into that path rather than into a folder the base picks. A click checks
 * the disk first, so a template whose files were removed is downloaded again instead of used.
 */
package com.pelvovik.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.RequestManager;
import com.pelvovik.model.WordTemplateInfo;
import com.pelvovik.utils.PathUtils;

import java.util.ArrayList;

/**
 * The caption templates of one category, shown by their cover. A template is a zip on the
 * resource server, unpacked into its folder (with its config) when downloaded.
 */
public class SubtitleTemplateAdapter extends BaseRVAdapter<WordTemplateInfo> {

    public SubtitleTemplateAdapter(Context context, RequestManager glide) {
        super(glide);
    }

    public void addAll(ArrayList<WordTemplateInfo> list, int checked) {
        setData(list, checked);
    }

    @Override
    protected String getResourceId(WordTemplateInfo item) {
        return item.getResourceId();
    }

    @Override
    protected void bindItem(ItemHolder holder, WordTemplateInfo item, int position) {
        holder.tvName.setVisibility(View.GONE);
        loadCover(holder.ivIcon, item.getIcon());
    }

    @Override
    protected String getDownUrl(WordTemplateInfo item) {
        return item.getUrl();
    }

    @Override
    protected boolean isDownloaded(WordTemplateInfo item) {
        // This is checked on disk every time, so a stale local path reads as not downloaded.
        return PathUtils.fileExists(item.getLocalPath());
    }

    @Override
    protected String getDownDir() {
        return "subtitle_template";
    }

    @Override
    protected String getUnpackDir(WordTemplateInfo item) {
        return item.getLocalPath();
    }

    /** A template is used once it is unpacked: a click on one still on the server downloads it first. */
    @Override
    protected void onClickItem(int position, WordTemplateInfo item) {
        if (isDownloaded(item)) {
            super.onClickItem(position, item);
        } else {
            startDown(position);
        }
    }

    @Override
    protected void onDownloaded(WordTemplateInfo item, String localPath) {
        // The new path is what isDownloaded and getUnpackDir read afterwards.
        item.setLocalPath(localPath);
    }
}

/*
 * Shows a category's lookup filters on top of BaseRVAdapter, whose hooks this class fills in:
 * bindItem draws a row, while getDownUrl, isDownloaded, getDownDir and onDownloaded say where a
 * filter's file comes from, where it goes and where its local path is kept. The style flag and the
 * bar colour apply to the whole adapter and are read on every bind, so each setter redraws the
 * whole list.
 */
package com.pelvovik.adapter;

import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.pelvovik.model.WebFilterInfo;
import com.pelvovik.utils.PathUtils;

import java.util.ArrayList;

/**
 * The lookup filters of one category. A filter's file is downloaded before use. In the new filter
 * style the name sits on a bar over the cover, coloured like the category.
 */
public class FilterLookupAdapter extends BaseRVAdapter<WebFilterInfo> {
    /**
     * Set by setNewFilter; the bar colour is used only while this is true.
     */
    private boolean mNewFilter;
    private int mTvBackColor;
    /**
     * Tells "no colour set" apart from a colour of 0, since mTvBackColor itself starts at 0.
     */
    private boolean mHasTvBackColor;

    public FilterLookupAdapter(Context context, RequestManager glide) {
        super(glide);
    }

    /**
     * @param clear true replaces the list, false appends to it
     */
    public void addAll(boolean clear, ArrayList<WebFilterInfo> list, int checked) {
        // A clear hands the list to setData, while appending writes the base list and check
        // directly and then redraws everything; mList.addAll throws on a null list.
        if (clear) {
            setData(list, checked);
        } else {
            mList.addAll(list);
            mLastCheck = checked;
            notifyDataSetChanged();
        }
    }

    public void setNewFilter(boolean newFilter) {
        mNewFilter = newFilter;
        notifyDataSetChanged();
    }

    /** Colour of the name bar in the new filter style. */
    public void setTvBackColor(int color) {
        mTvBackColor = color;
        mHasTvBackColor = true;
        notifyDataSetChanged();
    }

    @Override
    protected String getResourceId(WebFilterInfo item) {
        return item.getResourceId();
    }

    @Override
    protected void bindItem(ItemHolder holder, WebFilterInfo item, int position) {
        holder.tvName.setText(item.getName());
        // Without both conditions the background is removed on purpose, because a recycled holder
        // can still carry the bar colour from an earlier bind.
        if (mNewFilter && mHasTvBackColor) {
            holder.tvName.setBackgroundColor(mTvBackColor);
        } else {
            holder.tvName.setBackground(null);
        }
        loadCover(holder.ivIcon, item.getCover());
    }

    @Override
    protected String getDownUrl(WebFilterInfo item) {
        return item.getUrl();
    }

    @Override
    protected boolean isDownloaded(WebFilterInfo item) {
        // A filter counts as downloaded only while a file exists at its recorded path, so a
        // deleted file is fetched again.
        return PathUtils.fileExists(item.getLocalPath());
    }

    @Override
    protected String getDownDir() {
        return "filter";
    }

    @Override
    protected void onDownloaded(WebFilterInfo item, String localPath) {
        // Once the path is recorded, isDownloaded is true for this item.
        item.setLocalPath(localPath);
    }
}

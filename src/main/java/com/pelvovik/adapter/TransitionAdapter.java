package com.pelvovik.adapter;

import android.content.Context;
import android.text.TextUtils;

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

    /** Position of the transition with the given resource id, or -1. */
    public int getPosition(String resourceId) {
        if (TextUtils.isEmpty(resourceId)) {
            return -1;
        }
        for (int i = 0; i < mList.size(); i++) {
            if (resourceId.equals(mList.get(i).getResourceId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void bindItem(ItemHolder holder, TransitionInfo item, int position) {
        holder.tvName.setText(item.getName());
        loadCover(holder.ivIcon, item.getCover());
    }

    @Override
    protected String getDownUrl(TransitionInfo item) {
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
        item.setLocalPath(localPath);
    }
}

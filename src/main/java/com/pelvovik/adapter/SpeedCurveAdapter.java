/*
 * Shows speed curves in the base list adapter: it binds each row's name and cover, lets callers
 * replace the whole list, and moves the check by curve id rather than by position.
 */
package com.pelvovik.adapter;

import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.pelvovik.model.CurveInfo;
import com.pelvovik.utils.glide.GlideUtils;

import java.util.ArrayList;

/**
 * The speed curves: "original" (id 0) first, then the presets. A curve's cover is a drawable of
 * the app or a picture in the assets.
 */
public class SpeedCurveAdapter extends BaseRVAdapter<CurveInfo> {

    public SpeedCurveAdapter(RequestManager glide, Context context) {
        super(glide);
    }

    public void addData(ArrayList<CurveInfo> list, int checked) {
        setData(list, checked);
    }

    /** Checks the curve with the given id (none when it is not listed). */
    public void setCheck(int id) {
        // The predicate is matched against each curve's id, so callers need not know where the
        // curve sits in the list.
        checkFirst(item -> item.getId() == id);
    }

    @Override
    protected void bindItem(ItemHolder holder, CurveInfo item, int position) {
        holder.tvName.setText(item.getName());
        // A positive drawable id wins. A value of 0 or less means the curve has no packaged
        // drawable, so its cover string goes through the base adapter's loadCover instead.
        if (item.getDrawable() > 0) {
            GlideUtils.setCover(mGlide, holder.ivIcon, item.getDrawable());
        } else {
            loadCover(holder.ivIcon, item.getCover());
        }
    }
}

/*
 * Shows named pictures on top of BaseRVAdapter, loading each cover with Glide either as a drawable
 * id or as the given string, and cutting it round on request. The two flags are read on every
 * bind.
 */
package com.pelvovik.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.pelvovik.model.CoverInfo;

import java.util.ArrayList;

/**
 * Pictures with a name under them (e.g. the caption animations). Covers are addresses, or drawable
 * ids of the app when the list is local; they can be cut round.
 */
public class ImageTextAdapter extends BaseRVAdapter<CoverInfo> {
    /**
     * setLocal and setCircle do not redraw, so rows already bound keep their old look until they
     * are bound again.
     */
    private boolean mLocal;
    private boolean mCircle;

    public ImageTextAdapter(RequestManager glide) {
        super(glide);
    }

    /** Whether the covers are drawable ids of the app (as text). */
    public void setLocal(boolean local) {
        mLocal = local;
    }

    /** Whether the covers are cut round. */
    public void setCircle(boolean circle) {
        mCircle = circle;
    }

    public void addCoverData(ArrayList<CoverInfo> list, int checked) {
        setData(list, checked);
    }

    @Override
    protected void bindItem(ItemHolder holder, CoverInfo item, int position) {
        holder.tvName.setText(item.getName());
        String cover = item.getCover();
        // Digit-only covers are parsed as drawable ids only in local mode, and the empty check is
        // needed because isDigitsOnly is true for "". For example, a cover of "7" loads resource 7
        // when mLocal is set and is passed as the string "7" when it is not.
        RequestBuilder<Drawable> request = mLocal && !TextUtils.isEmpty(cover) && TextUtils.isDigitsOnly(cover)
                ? mGlide.load(Integer.parseInt(cover)) : mGlide.load(cover);
        if (mCircle) {
            request = request.circleCrop();
        }
        request.into(holder.ivIcon);
    }
}

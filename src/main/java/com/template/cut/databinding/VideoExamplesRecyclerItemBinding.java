/*
 * Declares the typed handle for one video-example cell. A shapeable cover image and two text views
 * are final fields, and the bound GoodsVideoExamplesBean is stored by the subclass through
 * setVideoExample.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.base.GoodsVideoExamplesBean;

/**
 * One example video of a product: cover, title and its promotion line.
 */
public abstract class VideoExamplesRecyclerItemBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView ivItemCover;

    @NonNull
    public final TextView tvItemTitile;

    @NonNull
    public final TextView tvItemTag;

    /**
     * Not observed by the binding. getVideoExample returns the last bean set, and changes inside
     * that bean do not reach the views by themselves.
     */
    @Bindable
    protected GoodsVideoExamplesBean mVideoExample;

    protected VideoExamplesRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView ivItemCover, TextView tvItemTitile, TextView tvItemTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItemCover = ivItemCover;
        this.tvItemTitile = tvItemTitile;
        this.tvItemTag = tvItemTag;
    }

    public abstract void setVideoExample(@Nullable GoodsVideoExamplesBean videoExample);

    @Nullable
    public GoodsVideoExamplesBean getVideoExample() {
        return mVideoExample;
    }
}

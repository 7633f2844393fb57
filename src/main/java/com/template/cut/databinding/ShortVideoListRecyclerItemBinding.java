/*
 * Declares the binding for one short-video list row: four non-null views, which a subclass
 * constructor hands in, and the bean those views show. The subclass finds the views, stores the
 * bean through setShortVideoList and copies the bean's fields into the views when bindings
 * execute.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.base.ShortVideoListBean;

/**
 * One short drama of the list: cover, title, pay type and the highest reward.
 */
public abstract class ShortVideoListRecyclerItemBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView ivItemCover;

    @NonNull
    public final TextView tvItemTitle;

    @NonNull
    public final TextView tvItemType;

    @NonNull
    public final TextView tvItemReward;

    /**
     * Holds the bean last passed to setShortVideoList. It is null until a bean is set, and it is
     * read each time bindings run.
     */
    @Bindable
    protected ShortVideoListBean mShortVideoList;

    protected ShortVideoListRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView ivItemCover, TextView tvItemTitle, TextView tvItemType, TextView tvItemReward) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItemCover = ivItemCover;
        this.tvItemTitle = tvItemTitle;
        this.tvItemType = tvItemType;
        this.tvItemReward = tvItemReward;
    }

    public abstract void setShortVideoList(@Nullable ShortVideoListBean shortVideoList);

    /**
     * Returns whatever was set last, null included.
     */
    @Nullable
    public ShortVideoListBean getShortVideoList() {
        return mShortVideoList;
    }
}

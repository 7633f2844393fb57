/*
 * Declares a binding base for a picture item that exposes no named views, only a PosterBean slot
 * that may be null, set through the abstract setPoster and read through getPoster.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.PosterBean;

public abstract class MaterialDetailPicRecyclerItemBinding extends ViewDataBinding {

    @Bindable
    public PosterBean mPoster;

    public MaterialDetailPicRecyclerItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPoster(@Nullable PosterBean poster);

    @Nullable
    public PosterBean getPoster() {
        return mPoster;
    }
}

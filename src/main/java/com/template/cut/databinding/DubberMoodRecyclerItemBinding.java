/*
 * Abstract data-binding base for a list item with an icon and a divider, carrying a
 * DubbingDetailsAudiosState and a boxed selected flag.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.DubbingDetailsAudiosState;

public abstract class DubberMoodRecyclerItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View divider;



    public DubberMoodRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, View divider) {
        super(_bindingComponent, _root, _localFieldCount);

        this.icon = icon;
        this.divider = divider;
    }



    public abstract void setAudiosState(@Nullable DubbingDetailsAudiosState audiosState);

    @Bindable
    public DubbingDetailsAudiosState mAudiosState;

    /**
     * Returns whatever mAudiosState holds, which is null until something assigns the field.
     */
    @Nullable
    public DubbingDetailsAudiosState getAudiosState() {
        return mAudiosState;
    }
    /**
     * A boxed Boolean, so besides true and false it can be null, which is its default.
     */
    @Bindable
    public Boolean selected;



}

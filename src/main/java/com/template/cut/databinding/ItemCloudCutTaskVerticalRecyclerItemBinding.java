/*
 * Abstract base that holds the five views of a vertical task row and the bindable task model. The
 * Impl subclass supplies setTask and the binding logic, and getTask returns whatever mTask holds.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one row of the vertical cloud-cut task list; the adapter writes the commission texts.
 */
public abstract class ItemCloudCutTaskVerticalRecyclerItemBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView coverImage;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView rateText;

    @NonNull
    public final android.widget.TextView moneyText;

    @NonNull
    public final android.widget.TextView numberText;

    /**
     * The bindable model, written only by the subclass setTask. It is null until a task is set.
     */
    @Bindable
    protected com.template.cut.base.CloudCutTaskBean mTask;

    /**
     * Receives views the subclass has already cast from its binding array, and passes the root and
     * local field count on to ViewDataBinding.
     */
    protected ItemCloudCutTaskVerticalRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.imageview.ShapeableImageView coverImage, android.widget.TextView titleText, android.widget.TextView rateText, android.widget.TextView moneyText, android.widget.TextView numberText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.rateText = rateText;
        this.moneyText = moneyText;
        this.numberText = numberText;
    }

    /**
     * Implementations must store the task in mTask, since getTask reads only that field.
     */
    public abstract void setTask(@Nullable com.template.cut.base.CloudCutTaskBean task);

    @Nullable
    public com.template.cut.base.CloudCutTaskBean getTask() {
        return mTask;
    }
}

/*
 * Holds four view references and a bindable task-record variable for a task-record list item;
 * because the class is abstract, the binding logic comes from a subclass.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.base.CloudCutTaskRecordBean;

public abstract class MyCloudCutTaskRecordRecyclerItemBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView statusText;
    /**
     * Null until a subclass or caller assigns it.
     */
    @Bindable
    public CloudCutTaskRecordBean mTaskRecord;
    /**
     * Stores views the subclass has already located, and forwards _localFieldCount to
     * ViewDataBinding as the number of observable slots.
     */
    public MyCloudCutTaskRecordRecyclerItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ShapeableImageView avatarImage, TextView titleText, TextView timeText,
        TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.timeText = timeText;
        this.statusText = statusText;
    }
}

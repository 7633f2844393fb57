/*
 * Abstract data-binding base for the course screen, holding its ImageView and the bindable request
 * and adapter fields that FragmentCourseBindingImpl fills through its setters and reads in
 * executeBindings.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.adapter.CourseAdapter;
import com.template.cut.ui.fragment.CourseRequest;

public abstract class FragmentCourseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;



    public FragmentCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);

        this.image = image;
    }



    @Bindable
    public CourseRequest request;
    @Bindable
    public CourseAdapter adapter;



}

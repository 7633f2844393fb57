/*
 * Abstract binding base for a layout with a text view and a ShapeableImageView, both kept as final
 * fields from the constructor, which passes the observer slot count on to ViewDataBinding. The
 * click proxy and the states object are public bindable fields, and this class declares no setters
 * for them.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.ui.fragment.SourceOneImageStates;
import com.template.cut.ui.fragment.SoureOneImageFragment;

public abstract class FragmentOneimageSourceBinding extends ViewDataBinding {

        @Bindable
        public SoureOneImageFragment.ClickPorxy clickProxy;
        @NonNull
        public final android.widget.TextView textView;
      @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imageView;
    @Bindable
    public SourceOneImageStates states;




    public FragmentOneimageSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            android.widget.TextView textView, com.google.android.material.imageview.ShapeableImageView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.imageView = imageView;
    }
}

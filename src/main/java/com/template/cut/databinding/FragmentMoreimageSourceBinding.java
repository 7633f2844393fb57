/*
 * Abstract binding base for a layout with one named text view; the constructor keeps that view and
 * passes the observer slot count on to ViewDataBinding. The click proxy, the image adapter and the
 * states object are public bindable fields with no setters declared in this class.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.adapter.MoreImageAdapter;
import com.template.cut.ui.fragment.SourceMoreImageFragment;
import com.template.cut.ui.fragment.SourceMoreImageStates;

public abstract class FragmentMoreimageSourceBinding extends ViewDataBinding {

        @Bindable
        public SourceMoreImageFragment.ClickProxy clickProxy;
        @NonNull
        public final android.widget.TextView textView;
        @Bindable
        public MoreImageAdapter moreImageAdapter;
        @Bindable
        public SourceMoreImageStates states;




    /**
     * _localFieldCount is handed straight to ViewDataBinding as the number of observer slots.
     */
    public FragmentMoreimageSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}

/*
 * Abstract binding for a tag list item whose only bound value is a tag name string. The subclass
 * implements setTagName, and getTagName returns the stored value unchanged.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PeascodVideoTagsRecyclerItemBinding extends ViewDataBinding {



        @Bindable
        public String mTagName;

        public PeascodVideoTagsRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
            super(_bindingComponent, _root, _localFieldCount);
        }
    public abstract void setTagName(@Nullable java.lang.String TagName);

    @Nullable
    public java.lang.String getTagName() {
        return mTagName;
    }

}

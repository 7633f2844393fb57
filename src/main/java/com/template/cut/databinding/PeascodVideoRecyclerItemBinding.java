/*
 * Abstract binding for a video list item layout with no named views, holding only the bindable
 * video bean. The generated subclass implements setVideo, and getVideo returns the stored field.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.PeascodVideoBean;

public abstract class PeascodVideoRecyclerItemBinding extends ViewDataBinding {



        @Bindable
        public PeascodVideoBean mVideo;

        public PeascodVideoRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
            super(_bindingComponent, _root, _localFieldCount);
        }
    public abstract void setVideo(@Nullable com.template.cut.base.PeascodVideoBean Video);

    @Nullable
    public com.template.cut.base.PeascodVideoBean getVideo() {
        return mVideo;
    }

}

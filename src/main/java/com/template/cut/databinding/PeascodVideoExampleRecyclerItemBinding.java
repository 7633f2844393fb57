/*
 * Abstract binding for a video example list item. It holds the item's root view and the bean bound
 * as the example variable. The generated implementation supplies setExample, and getExample only
 * returns what was last stored in mExample.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.PeascodVideoExampleBean;

public abstract class PeascodVideoExampleRecyclerItemBinding extends ViewDataBinding {


        @NonNull
        public final View itemView;

        @Bindable
        public PeascodVideoExampleBean mExample;

        /**
         * itemView is passed in by the implementation after it maps the inflated layout.
         */
        public PeascodVideoExampleRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View itemView) {
            super(_bindingComponent, _root, _localFieldCount);
            this.itemView = itemView;
        }
    public abstract void setExample(@Nullable com.template.cut.base.PeascodVideoExampleBean Example);

    @Nullable
    public com.template.cut.base.PeascodVideoExampleBean getExample() {
        return mExample;
    }

}

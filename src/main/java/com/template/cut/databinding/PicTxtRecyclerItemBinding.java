/*
 * Abstract binding for a picture-and-text list item. It keeps direct references to the cover
 * image, title, time and description views, and to the bindable bean set through the subclass's
 * setPicTxt.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.base.PicTxtBean;

public abstract class PicTxtRecyclerItemBinding extends ViewDataBinding {


        @NonNull
        public final ShapeableImageView coverImage;

        @NonNull
        public final TextView titleText;

        @NonNull
        public final TextView timeText;

        @NonNull
        public final TextView descText;

        @Bindable
        public PicTxtBean mPicTxt;

        /**
         * The four views arrive already cast from the subclass's mapped bindings. They are final,
         * so they stay fixed for the life of this binding.
         */
        public PicTxtRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ShapeableImageView coverImage
            , TextView titleText
            , TextView timeText
            , TextView descText) {
            super(_bindingComponent, _root, _localFieldCount);
            this.coverImage = coverImage;
            this.titleText = titleText;
            this.timeText = timeText;
            this.descText = descText;
        }
    public abstract void setPicTxt(@Nullable com.template.cut.base.PicTxtBean PicTxt);

    @Nullable
    public com.template.cut.base.PicTxtBean getPicTxt() {
        return mPicTxt;
    }

}

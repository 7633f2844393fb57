/*
 * Keeps the overlay frame's behaviour and buttons, except that the constructor switches the
 * left-bottom align button off, so no tap there cycles alignment.
 */
package com.pelvovik.ui.edit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The drag frame over the texts of a book video's page: the frame of EditDragView, for whichever
 * text of the page is checked, without the align button.
 */
public class EditAllDragView extends EditDragView {

    public EditAllDragView(Context context) {
        this(context, null);
    }

    public EditAllDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCtrAlign(false);
    }
}

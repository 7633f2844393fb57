/*
 * Lets the tablet editor's panels forward a click to the crop panel and reach the selected
 * overlay's drag handler.
 */
package com.pelvovik.listener.pad;

import android.view.View;

import com.pelvovik.handler.edit.EditDragHandler;

/**
 * What the tablet editor's panels ask of the editor: pass a click on to the open crop panel and
 * reach the drag handler of the selected overlay.
 */
public interface Callback {
    void clickView(View view);

    EditDragHandler getDragHandler();
}

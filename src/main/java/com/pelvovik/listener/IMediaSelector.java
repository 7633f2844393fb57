/*
 * Lets the editor's media picker hand picked items to the editor as new scenes, as previews, or by
 * dragging them onto the timeline. The picker also asks the editor how to lay itself out, such as
 * whether to show an add button or hide text, and how many items it has chosen so far.
 */
package com.pelvovik.listener;

import android.view.MotionEvent;

import com.pelvovik.model.ImageItem;

/**
 * The editor as seen by its built-in media picker: the picker previews, adds or drags the items
 * the user picks into the edit and asks how to show them.
 */
public interface IMediaSelector {
    /**
     * Adds the item as a new scene at the end of the edit.
     *
     * @return 0 when it was added, 2 when the item can't be used
     */
    int addMediaItem(ImageItem item, boolean isAppend);

    /** Shows the item in the preview; isPlay: only a temporary preview of it. */
    void onAdd(ImageItem imageItem, boolean isPlay);

    /** A long press on the item starts dragging it onto the timeline from the given position. */
    void onLongView(ImageItem imageItem, MotionEvent event, int[] pos);

    void updateItem(int index);

    void onRefreshCount();

    /** How many items the picker has chosen so far. */
    int getNum();

    boolean isAppend();

    boolean isShowAddBtn();

    boolean isHideText();
}

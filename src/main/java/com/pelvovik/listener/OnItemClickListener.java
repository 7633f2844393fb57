/*
 * Reports a click on a list item with its position and data.
 */
package com.pelvovik.listener;

/**
 * A click on an item of a list, with the item's position and data.
 */
public interface OnItemClickListener<T> {
    void onItemClick(int position, T item);
}

/*
 * Receives the media whose segmented person was reversed, once done.
 */
package com.pelvovik.listener;

import com.alvaza.models.MediaObject;

/**
 * Hears of the media whose segmented person was reversed.
 */
public interface SegmentReverseCallBack {
    void onResult(MediaObject mediaObject);
}

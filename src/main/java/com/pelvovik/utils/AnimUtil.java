/*
 * Works only on the scene's first media, and only when its tag is a VideoOb. It first gives a
 * media placed by its rectangle a non-empty show rectangle, then sets both animation slots to id 0
 * and duration 0 and applies the stored animations. A group animation takes slot 1 and ends the
 * method, so the in and out animations are not applied with it.
 */
package com.pelvovik.utils;

import android.app.Activity;
import android.graphics.RectF;

import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.pelvovik.handler.MediaAnimHandler;
import com.pelvovik.model.AnimInfo;
import com.pelvovik.model.VideoOb;

/**
 * Puts a scene's media animations back after its frame changed (crop, replace): the group
 * animation in slot 1, or the in animation in slot 1 and the out animation in slot 2, as its
 * VideoOb keeps them.
 */
public class AnimUtil {
    private static final int SLOT_IN = 1;
    private static final int SLOT_OUT = 2;

    public static void afreshBinAnim(Activity activity, Scene scene, int videoWidth, int videoHeight) {
        if (scene == null || scene.getAllMedia().isEmpty()) {
            return;
        }
        MediaObject media = scene.getAllMedia().get(0);
        if (!(media.getTag() instanceof VideoOb)) {
            return;
        }
        VideoOb videoOb = (VideoOb) media.getTag();
        // The animations move the media's frame, so a media placed by its rectangle needs one.
        RectF showRect = media.getShowRectF();
        if (media.isShowByRectF() && (showRect == null || showRect.isEmpty())) {
            media.setShowRectF(MediaAnimHandler.getShowRectF(media, videoWidth, videoHeight));
        }
        // Both slots are reset first, so an animation no longer in the VideoOb does not stay on
        // the media.
        media.setAnimation(SLOT_OUT, 0, 0);
        media.setAnimation(SLOT_IN, 0, 0);
        AnimInfo group = videoOb.getGroupAnimInfo();
        if (group != null) {
            media.setAnimation(SLOT_IN, group.getAnimId(), group.getAnimDuration());
            return;
        }
        AnimInfo in = videoOb.getInAnimInfo();
        if (in != null) {
            media.setAnimation(SLOT_IN, in.getAnimId(), in.getAnimDuration());
        }
        AnimInfo out = videoOb.getOutAnimInfo();
        if (out != null) {
            media.setAnimation(SLOT_OUT, out.getAnimId(), out.getAnimDuration());
        }
    }
}

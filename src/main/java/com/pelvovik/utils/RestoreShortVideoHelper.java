/*
 * Goes through each of the handler's three lists once. Captions are resized to width x height,
 * bound to the video and editor, and refreshed; caption templates are bound and measured again;
 * stickers only get the new parent size.
 */
package com.pelvovik.utils;

import android.app.Activity;

import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.models.Scene;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.model.StickerInfo;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.model.WordTemplateInfo;

import java.util.List;

/**
 * Lays a restored draft or template out on the current preview: its captions, caption templates
 * and stickers get the preview's size and the video they draw on, and are measured again. Runs off
 * the main thread; the caller registers the captions with the player once it is prepared.
 */
public class RestoreShortVideoHelper {
    /**
     * activity and scenes are not read here. Each caption gets its size and its video before
     * refresh(true) runs, so that refresh sees both.
     */
    public void restoreTemplate(Activity activity, VirtualVideo video, VirtualVideoView editor,
                                EditDataHandler handler, List<Scene> scenes, int width, int height) {
        for (WordInfoExt word : handler.getWordNewList()) {
            word.setParentSize(width, height);
            word.setVirtualVideo(video, editor);
            word.refresh(true);
        }
        for (WordTemplateInfo template : handler.getWordTemplateList()) {
            template.setVirtualVideo(video, editor);
            template.refreshMeasuring();
        }
        for (StickerInfo sticker : handler.getStickerInfo()) {
            sticker.setParent(width, height);
        }
    }
}

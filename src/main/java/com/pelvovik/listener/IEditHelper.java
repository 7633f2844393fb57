package com.pelvovik.listener;

import android.app.Activity;
import android.content.Intent;

import com.pelvovik.manager.UIConfiguration;
import com.pelvovik.model.ExportInfo;
import com.pelvovik.model.SoundInfo;

/**
 * The screens the editor opens and the results it reads back from them: the media picker, the
 * template maker and the music picker.
 */
public interface IEditHelper {
    /**
     * Opens the media picker to add media to an edit of sceneNum scenes.
     *
     * @param maxNum how many items may be picked at most
     */
    void addMedia(Activity activity, UIConfiguration uiConfig, int sceneNum, int maxNum);

    /** Opens the template maker on the saved draft of the edit, exporting at the given size. */
    void onTemplate(Activity activity, ExportInfo exportInfo);

    /**
     * The music the music picker returned, placed from start and ending by max (milliseconds) at the latest;
     * null when none was picked.
     */
    SoundInfo toMusic(int resultCode, Intent data, int start, int max);
}

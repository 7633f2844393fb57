/*
 * Starts the media picker and the template maker with fixed request codes, and turns a music
 * picker result into a SoundInfo on the timeline. addMedia limits how many items can be picked by
 * the configured media limit, and toMusic shortens the sound to fit the space before max.
 */
package com.pelvovik.handler;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.MediaObject;
import com.pelvovik.R;
import com.pelvovik.activity.SelectMediaActivity;
import com.pelvovik.activity.TemplateMakeActivity;
import com.pelvovik.listener.IEditHelper;
import com.pelvovik.manager.UIConfiguration;
import com.pelvovik.model.ExportInfo;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.utils.Utils;

import java.util.ArrayList;

/**
 * Opens the screens of the tablet editor and reads their results: the media picker (request
 * {@link #REQUEST_ADD_MEDIA}), the template maker ({@link #REQUEST_TEMPLATE}) and the music picker
 * ({@link #REQUEST_MUSIC}, whose result holds the picked files as the media picker's does).
 */
public class EditActivityHelper implements IEditHelper {
    public static final int REQUEST_MUSIC = 604;
    public static final int REQUEST_ADD_MEDIA = 605;
    public static final int REQUEST_TEMPLATE = 618;

    @Override
    public void addMedia(Activity activity, UIConfiguration uiConfig, int sceneNum, int maxNum) {
        int max = maxNum;
        if (uiConfig != null && uiConfig.mediaCountLimit > 0) {
            // Example: with a limit of 10, 7 scenes and maxNum 5, max becomes min(5, 3) = 3.
            max = Math.min(max, uiConfig.mediaCountLimit - sceneNum);
        }
        // When there is no room left, a toast is shown and the picker does not open.
        if (max <= 0) {
            Toast.makeText(activity, R.string.add_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        SelectMediaActivity.addMedia(activity, true, SelectMediaActivity.TYPE_ALL, max, REQUEST_ADD_MEDIA);
    }

    @Override
    public void onTemplate(Activity activity, ExportInfo exportInfo) {
        TemplateMakeActivity.newInstance(activity, exportInfo, REQUEST_TEMPLATE);
    }

    @Override
    public SoundInfo toMusic(int resultCode, Intent data, int start, int max) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        ArrayList<String> result = data.getStringArrayListExtra(SelectMediaActivity.EXTRA_ALBUM_RESULT);
        // There is no room for the sound when max is not past start.
        if (result == null || result.isEmpty() || max <= start) {
            return null;
        }
        // Only the first picked file is used.
        String path = result.get(0);
        MediaObject media;
        try {
            media = new MediaObject(path);
        } catch (InvalidArgumentException e) {
            // An unreadable file gives null, the same as when nothing was picked.
            return null;
        }
        // The engine reports seconds, and the sound is kept in milliseconds.
        int length = Utils.s2ms(media.getDuration());
        SoundInfo info = new SoundInfo();
        info.setId(Utils.getRandomId());
        info.setPath(path);
        // The name is the text after the last '/', or the whole path when the path has none.
        info.setName(path.substring(path.lastIndexOf('/') + 1));
        info.setTrimStart(0);
        info.setTrimEnd(length);
        info.setStart(start);
        // Example: start 2000, length 5000 and max 6000 give an end of 6000, while the trim end
        // stays 5000.
        info.setEnd(Math.min(start + length, max));
        return info;
    }
}

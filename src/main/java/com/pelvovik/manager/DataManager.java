/*
 * Copies an edit's data from its EditDataHandler into an engine VirtualVideo. loadPreview adds the
 * sounds and, unless only sounds are asked for, the effects, filters, captions, stickers, doodles
 * and pictures-in-picture. The collage methods add, move or remove single picture-in-picture
 * media. Handler times are in milliseconds and the video's timeline ranges in seconds, so each
 * time is divided by 1000.
 */
package com.pelvovik.manager;

import android.graphics.RectF;

import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.Music;
import com.alvaza.VirtualVideo;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.caption.CaptionExtObject;
import com.alvaza.models.caption.CaptionLiteObject;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.FilterInfo;
import com.pelvovik.model.GraffitiInfo;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.StickerInfo;
import com.pelvovik.model.WordInfoExt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hands an edit's data to the engine video.
 */
public class DataManager {
    /**
     * Loads the handler's data into the video (its scenes are added by the caller): with type 0
     * everything, the music, sound effects and recordings, dubbing, effects, filters, captions,
     * stickers, doodles (each over the whole frame) and picture-in-picture items; with type 2 only
     * the sounds, in place of those the video has.
     *
     * @param isExport whether the video is loaded for export rather than for the preview
     */
    public static void loadPreview(VirtualVideo video, EditDataHandler handler, int type, boolean isExport) {
        // With type 2 the video's old musics are dropped first so the sounds aren't added twice;
        // other types add to what the video already holds.
        if (type == 2) {
            video.clearMusics();
        }
        // Sounds go in as the music list, then audios, then getFictitiousCvList; the copy keeps
        // the handler's music list unchanged by addAll.
        ArrayList<SoundInfo> sounds = new ArrayList<>(handler.getMusicList());
        sounds.addAll(handler.getAudios());
        sounds.addAll(handler.getFictitiousCvList());
        for (SoundInfo sound : sounds) {
            Music music = sound.getMusic();
            // A sound without a music object is skipped.
            if (music == null) {
                continue;
            }
            try {
                video.addMusic(music);
            } catch (InvalidArgumentException e) {
                // not reached: sounds without a file have no music
            }
        }
        // Every type but 2 goes on to load the rest, so any other value behaves like 0.
        if (type == 2) {
            return;
        }
        loadEffects(video, handler.getEffectList());
        for (FilterInfo filter : handler.getFilterList()) {
            // Filters without a lookup config add nothing here.
            if (filter.getLookupConfig() != null) {
                video.addFilter(filter.getLookupConfig());
            }
        }
        for (WordInfoExt word : handler.getWordNewList()) {
            CaptionExtObject caption = word.getCaption();
            // The range is set on the handler's own caption object: start 1500 and end 4000 become
            // 1.5 and 4.0.
            caption.setTimelineRange(word.getStart() / 1000f, word.getEnd() / 1000f);
            video.addCaption(caption);
        }
        for (StickerInfo sticker : handler.getStickerInfo()) {
            for (CaptionLiteObject overlay : sticker.getLiteObjects()) {
                video.addCaptionLiteObject(overlay);
            }
        }
        for (GraffitiInfo doodle : handler.getGraffitiList()) {
            // A new overlay is built for each doodle on every load, spanning the frame from 0,0 to
            // 1,1.
            CaptionLiteObject overlay = new CaptionLiteObject(Collections.singletonList(doodle.getPath()), new RectF(0, 0, 1, 1));
            overlay.setTimelineRange(doodle.getStart() / 1000f, doodle.getEnd() / 1000f);
            video.addCaptionLiteObject(overlay);
        }
        updateCollage(video, handler.getCollageList());
    }

    /** Adds the effects (and effect-like filters) to the video, after the caller cleared its old ones. */
    public static void loadEffects(VirtualVideo video, List<EffectInfo> effects) {
        for (EffectInfo effect : effects) {
            video.addEffect(effect);
        }
    }

    /**
     * Puts the picture-in-picture's media into the video at its place on the timeline, or only
     * moves it there when the video has it already.
     */
    public static void upInsertCollage(VirtualVideo video, CollageInfo collage) {
        MediaObject media = collage.getMediaObject();
        if (media == null) {
            return;
        }
        // The range is set even when the media is already in the video, which is how an existing
        // item is moved.
        media.setTimelineRange(collage.getStart() / 1000f, collage.getEnd() / 1000f);
        // The check keeps the media from being added twice on repeated calls.
        if (!video.getPIPMediaObjects().contains(media)) {
            video.addPIPMediaObject(media);
        }
    }

    /** Puts all the pictures-in-picture into the video at their places on the timeline. */
    public static void updateCollage(VirtualVideo video, List<CollageInfo> collages) {
        for (CollageInfo collage : collages) {
            upInsertCollage(video, collage);
        }
    }

    /** Takes the picture-in-picture's media out of the video. */
    public static void removeCollage(VirtualVideo video, CollageInfo collage) {
        if (collage.getMediaObject() != null) {
            video.getPIPMediaObjects().remove(collage.getMediaObject());
        }
    }

    public static void removeCollage(VirtualVideo video, List<CollageInfo> collages) {
        for (CollageInfo collage : collages) {
            removeCollage(video, collage);
        }
    }
}

/*
 * Loading reads the folder in three steps (config, then edit, then slots), and any failure leaves
 * the current template untouched and reports false. Only the final swap of the template, its slots
 * and the cleared user choice takes the instance lock, so the file reads run on the caller's
 * thread without blocking the getters. The getters hand out a new list each time that holds the
 * same ReplaceMedia objects: callers may reorder a list, but changes to a slot object are seen by
 * everyone.
 */
package com.pelvovik.manager;

import android.os.Parcel;

import com.alvaza.VirtualVideo;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.pelvovik.gson.Gson;
import com.pelvovik.model.ShortVideoInfoImp;
import com.pelvovik.model.template.ReplaceMedia;
import com.pelvovik.model.template.TemplateInfo;
import com.pelvovik.utils.FileUtils;
import com.pelvovik.utils.PathUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The template being used: the one loaded from its downloaded folder, the media slots it asks the
 * user to fill, the media the user chose for them, and whether it is a book (page-turn) template.
 * A template folder holds {@link #CONFIG} (the JSON of a {@link TemplateFile}) and its edit: an edit
 * saved as a template on this device keeps it as this device's engine data, {@link #DRAFT} (the edit,
 * as ShortVideoInfoImp.toBytes) and {@link #SLOTS} (the slots, as a marshalled Parcel list of
 * ReplaceMedia); a template from the resource server has its scenes and slots in {@link #CONFIG}
 * instead, each scene's media a file of the folder.
 */
public class TemplateManager {
    public static final String CONFIG = "template.json";
    public static final String DRAFT = "draft.dat";
    public static final String SLOTS = "slots.dat";
    private static final TemplateManager INSTANCE = new TemplateManager();
    private TemplateInfo mTemplateInfo;
    private final ArrayList<ReplaceMedia> mReplaceMediaList = new ArrayList<>();
    private ArrayList<ReplaceMedia> mMediaList;
    private boolean mBook;

    public static TemplateManager getInstance() {
        return INSTANCE;
    }

    /** Hears whether a template could be loaded. */
    public interface OnLoadListener {
        void onLoad(boolean success);
    }

    /**
     * Loads the template unpacked in the folder and makes it the current one (the choice of media
     * for an earlier template is dropped), then tells the listener whether it worked.
     */
    public void setLocalPath(String localPath, OnLoadListener listener) {
        TemplateInfo info = null;
        ArrayList<ReplaceMedia> slots = new ArrayList<>();
        if (localPath != null) {
            TemplateFile file = readConfig(localPath);
            info = file == null ? null : read(localPath, file);
            // A template whose edit loads but whose slot file cannot be read is refused as a
            // whole, so the template and its slots always come from the same folder.
            if (info != null && !readSlots(localPath, file, slots)) {
                info = null;
            }
        }
        if (info != null) {
            synchronized (this) {
                mTemplateInfo = info;
                mReplaceMediaList.clear();
                mReplaceMediaList.addAll(slots);
                // Clears the user's choice, so getAllMediaList falls back to the new template's
                // slots instead of media picked for the old one.
                mMediaList = null;
            }
        }
        // Runs on the caller's thread before returning, and the listener must not be null. A null
        // localPath reports false.
        listener.onLoad(info != null);
    }

    private static TemplateFile readConfig(String dir) {
        String text = PathUtils.readFile(dir, CONFIG);
        try {
            TemplateFile file = text == null ? null : Gson.getInstance().getGson().fromJson(text, TemplateFile.class);
            // A config without base is refused, since toDraft reads its name. Malformed JSON makes
            // Gson throw a RuntimeException, which also becomes null.
            return file == null || file.base == null ? null : file;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static TemplateInfo read(String dir, TemplateFile file) {
        File draftFile = new File(dir, DRAFT);
        try {
            // A draft file saved on this device wins over the scenes in the config; toDraft is
            // used only when that file is absent.
            ShortVideoInfoImp draft = draftFile.isFile()
                    ? ShortVideoInfoImp.fromBytes(FileUtils.readFileByBytes(draftFile.getPath())) : file.toDraft(dir);
            return draft == null ? null
                    : new TemplateInfo(dir, file.base, file.width, file.height, file.duration, draft);
        } catch (IOException | InvalidArgumentException | RuntimeException e) {
            return null;
        }
    }

    /** Reads the slots into the list; true also when the template has none. */
    private static boolean readSlots(String dir, TemplateFile config, ArrayList<ReplaceMedia> slots) {
        File file = new File(dir, SLOTS);
        if (!file.isFile()) {
            if (config.slots != null) {
                slots.addAll(config.slots);
            }
            return true;
        }
        Parcel parcel = Parcel.obtain();
        try {
            byte[] bytes = FileUtils.readFileByBytes(file.getPath());
            // unmarshall leaves the read position at the end of the data, so it must be reset to 0
            // before the typed list can be read.
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            // Appends to the caller's list. If reading fails partway, the slots read so far stay
            // in it, but returning false drops the whole load, so setLocalPath never uses them.
            parcel.readTypedList(slots, ReplaceMedia.CREATOR);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            // Returns the Parcel to its pool on every path, failures included.
            parcel.recycle();
        }
    }

    /** The current template, or null before one was loaded. */
    public synchronized TemplateInfo getTemplateInfo() {
        return mTemplateInfo;
    }

    /** The slots of the current template that the user fills with media. */
    public synchronized ArrayList<ReplaceMedia> getReplaceMediaList() {
        return new ArrayList<>(mReplaceMediaList);
    }

    /** The media the user chose for the slots. */
    public synchronized void setMediaList(ArrayList<ReplaceMedia> mediaList) {
        // Copies the list, so later changes to the caller's list do not alter the choice; null
        // clears the choice.
        mMediaList = mediaList == null ? null : new ArrayList<>(mediaList);
    }

    /** The slots as the user filled them, or the template's own when no choice was made. */
    public synchronized ArrayList<ReplaceMedia> getAllMediaList() {
        // Both branches return a fresh list; after setMediaList(null), for example, this returns a
        // copy of the template's slots.
        return mMediaList != null ? new ArrayList<>(mMediaList) : getReplaceMediaList();
    }

    public synchronized boolean isBook() {
        return mBook;
    }

    public synchronized void setBook(boolean book) {
        mBook = book;
    }

    /** What {@link #CONFIG} holds. */
    public static class TemplateFile {
        public TemplateInfo.Base base;
        /** Frame size, in pixels. */
        public float width;
        public float height;
        /** Length, in seconds. */
        public float duration;
        /** A template from the resource server: its scenes, in order. */
        public ArrayList<SceneFile> scenes;
        /** A template from the resource server: the slots the user fills. */
        public ArrayList<ReplaceMedia> slots;

        /** The edit of a template from the resource server; null when it has no scenes. */
        ShortVideoInfoImp toDraft(String dir) throws InvalidArgumentException {
            // No scenes means no edit, and read turns that null into a failed load.
            if (scenes == null || scenes.isEmpty()) {
                return null;
            }
            ArrayList<Scene> list = new ArrayList<>();
            for (SceneFile scene : scenes) {
                MediaObject media = new MediaObject(new File(dir, scene.media).getAbsolutePath());
                // A duration of 0 or below keeps the media's full length, while 2.5 plays only its
                // first 2.5 seconds.
                if (scene.duration > 0) {
                    media.setTimeRange(0, scene.duration);
                }
                list.add(VirtualVideo.createScene().addMedia(media));
            }
            ShortVideoInfoImp draft = new ShortVideoInfoImp();
            draft.setName(base.mName);
            draft.setSceneList(list);
            if (width > 0 && height > 0) {
                // The aspect is width over height, so 1080 by 1920 gives 0.5625. A zero side
                // leaves the draft's default proportion.
                draft.setProportionAsp(width / height);
            }
            return draft;
        }
    }

    /**
     * A scene of a template from the resource server: its media's file in the folder, and how long it
     * plays, in seconds.
     */
    public static class SceneFile {
        public String media;
        public float duration;
    }
}

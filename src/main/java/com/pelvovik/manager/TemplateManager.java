package com.pelvovik.manager;

import android.os.Parcel;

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
 * A template folder holds {@link #CONFIG} (the JSON of a {@link TemplateFile}), {@link #DRAFT}
 * (the edit, as ShortVideoInfoImp.toBytes) and {@link #SLOTS} (the slots, as a marshalled Parcel
 * list of ReplaceMedia).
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
            info = read(localPath);
            if (info != null && !readSlots(localPath, slots)) {
                info = null;
            }
        }
        if (info != null) {
            synchronized (this) {
                mTemplateInfo = info;
                mReplaceMediaList.clear();
                mReplaceMediaList.addAll(slots);
                mMediaList = null;
            }
        }
        listener.onLoad(info != null);
    }

    private static TemplateInfo read(String dir) {
        String text = PathUtils.readFile(dir, CONFIG);
        File draftFile = new File(dir, DRAFT);
        if (text == null || !draftFile.isFile()) {
            return null;
        }
        try {
            TemplateFile file = Gson.getInstance().getGson().fromJson(text, TemplateFile.class);
            if (file == null || file.base == null) {
                return null;
            }
            ShortVideoInfoImp draft = ShortVideoInfoImp.fromBytes(FileUtils.readFileByBytes(draftFile.getPath()));
            return new TemplateInfo(dir, file.base, file.width, file.height, file.duration, draft);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Reads the slots into the list; true also when the template has none. */
    private static boolean readSlots(String dir, ArrayList<ReplaceMedia> slots) {
        File file = new File(dir, SLOTS);
        if (!file.isFile()) {
            return true;
        }
        Parcel parcel = Parcel.obtain();
        try {
            byte[] bytes = FileUtils.readFileByBytes(file.getPath());
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            parcel.readTypedList(slots, ReplaceMedia.CREATOR);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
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
        mMediaList = mediaList == null ? null : new ArrayList<>(mediaList);
    }

    /** The slots as the user filled them, or the template's own when no choice was made. */
    public synchronized ArrayList<ReplaceMedia> getAllMediaList() {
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
    }
}

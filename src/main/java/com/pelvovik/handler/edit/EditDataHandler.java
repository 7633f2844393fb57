package com.pelvovik.handler.edit;

import android.content.Context;
import android.widget.TextView;

import com.alvaza.models.EffectInfo;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.FilterInfo;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.StickerInfo;
import com.pelvovik.model.WordInfoExt;

import java.util.ArrayList;

/**
 * The edit's data besides its scenes: music, stickers, captions, effects, filters and
 * picture-in-picture items, the frame ratio, the edit length and the current edit mode.
 * DataManager.loadPreview hands it to the engine. The save flag of the add methods asks for an
 * undo step; the editor keeps none yet.
 */
public class EditDataHandler {
    private final Context mContext;
    private final ArrayList<SoundInfo> mMusicList = new ArrayList<>();
    private final ArrayList<StickerInfo> mStickerList = new ArrayList<>();
    private final ArrayList<WordInfoExt> mWordNewList = new ArrayList<>();
    private final ArrayList<EffectInfo> mEffectList = new ArrayList<>();
    private final ArrayList<FilterInfo> mFilterList = new ArrayList<>();
    private final ArrayList<CollageInfo> mCollageList = new ArrayList<>();
    private int mEditMode;
    private float mAsp;
    private int mEditingVideoDuration;
    private String mCoverPath;
    private float mCoverAsp;

    /**
     * @param undo, redo the editor's undo and redo buttons, when it shows them
     */
    public EditDataHandler(Context context, TextView undo, TextView redo) {
        mContext = context;
    }

    public int getEditMode() {
        return mEditMode;
    }

    public void setEditMode(int editMode) {
        mEditMode = editMode;
    }

    /** Width-to-height ratio of the frame; 0 follows the first media. */
    public float getAsp() {
        return mAsp;
    }

    public void setAsp(float asp) {
        mAsp = asp;
    }

    /** Length of the edit, in milliseconds. */
    public int getEditingVideoDuration() {
        return mEditingVideoDuration;
    }

    public void setEditingVideoDuration(int duration) {
        mEditingVideoDuration = duration;
    }

    public void addMusic(SoundInfo info, boolean save) {
        mMusicList.add(info);
    }

    public void deleteMusic(int index) {
        if (index >= 0 && index < mMusicList.size()) {
            mMusicList.remove(index);
        }
    }

    public ArrayList<SoundInfo> getMusicList() {
        return mMusicList;
    }

    public void addSticker(StickerInfo info, boolean save) {
        mStickerList.add(info);
    }

    public void deleteSticker(int index) {
        if (index >= 0 && index < mStickerList.size()) {
            mStickerList.remove(index);
        }
    }

    public boolean deleteSticker(StickerInfo info) {
        return mStickerList.remove(info);
    }

    public ArrayList<StickerInfo> getStickerInfo() {
        return mStickerList;
    }

    public void addWordNewInfo(WordInfoExt info, boolean save) {
        mWordNewList.add(info);
    }

    public void deleteWordNewAll() {
        mWordNewList.clear();
    }

    public ArrayList<WordInfoExt> getWordNewList() {
        return mWordNewList;
    }

    public void addEffect(EffectInfo info, boolean save) {
        mEffectList.add(info);
    }

    public ArrayList<EffectInfo> getEffectList() {
        return mEffectList;
    }

    public void addFilterInfo(FilterInfo info, boolean save) {
        mFilterList.add(info);
    }

    public ArrayList<FilterInfo> getFilterList() {
        return mFilterList;
    }

    /** Adds a picture-in-picture item that the app built (e.g. restored from the editor's result). */
    public void addCollageGy(CollageInfo info) {
        mCollageList.add(info);
    }

    public ArrayList<CollageInfo> getCollageList() {
        return mCollageList;
    }

    /** Sets the cover image of the edit and its width-to-height ratio. */
    public void setCoverGy(String path, float asp) {
        mCoverPath = path;
        mCoverAsp = asp;
    }

    public String getCoverPath() {
        return mCoverPath;
    }

    public float getCoverAsp() {
        return mCoverAsp;
    }
}

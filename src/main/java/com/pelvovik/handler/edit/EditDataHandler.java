package com.pelvovik.handler.edit;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.caption.CaptionLiteObject;
import com.pelvovik.R;
import com.pelvovik.handler.StickerExportHandler;
import com.pelvovik.manager.DraftManager;
import com.pelvovik.model.CaptionInfo;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.FilterInfo;
import com.pelvovik.model.GraffitiInfo;
import com.pelvovik.model.MOInfo;
import com.pelvovik.model.MediaCoverInfo;
import com.pelvovik.model.ParticleInfo;
import com.pelvovik.model.ShortVideoInfoImp;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.StickerInfo;
import com.pelvovik.model.WordInfo;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.model.WordTemplateInfo;
import com.pelvovik.model.timedata.TimeDataInfo;
import com.pelvovik.model.timedata.TimeDataSticker;
import com.pelvovik.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * The edit's data besides its scenes: music, sounds and dubbing, stickers, captions (plain, styled
 * and template), effects, filters, picture-in-picture items, masks, doodles, particles, the
 * watermark, cover and ending, the frame ratio, the edit length and the current edit mode.
 * DataManager.loadPreview hands it to the engine. Times are in milliseconds.
 * <p>
 * It also keeps the undo and redo steps: a step is a snapshot of the scenes and of this data taken
 * before a change, with the change's name and the edit mode it belongs to. The add, delete and
 * update methods take one when their save flag is set; the editor takes the others with
 * {@link #onSaveStep(String, int)}. The undo and redo buttons given to the constructor run them and
 * are enabled while there is a step to go to.
 */
public class EditDataHandler {
    private static final int MAX_STEPS = 50;

    private final Context mContext;
    private final TextView mUndo;
    private final TextView mRedo;
    private final LinkedList<Step> mUndoSteps = new LinkedList<>();
    private final LinkedList<Step> mRedoSteps = new LinkedList<>();
    private OnChangeDataListener mListener;

    private final ArrayList<SoundInfo> mMusicList = new ArrayList<>();
    private final ArrayList<SoundInfo> mAudioList = new ArrayList<>();
    private final ArrayList<SoundInfo> mFictitiousCvList = new ArrayList<>();
    private final ArrayList<StickerInfo> mStickerList = new ArrayList<>();
    private final ArrayList<WordInfo> mWordList = new ArrayList<>();
    private final ArrayList<WordInfoExt> mWordNewList = new ArrayList<>();
    private final ArrayList<WordTemplateInfo> mWordTemplateList = new ArrayList<>();
    private final ArrayList<EffectInfo> mEffectList = new ArrayList<>();
    private final ArrayList<FilterInfo> mFilterList = new ArrayList<>();
    private final ArrayList<CollageInfo> mCollageList = new ArrayList<>();
    private final ArrayList<MOInfo> mMaskList = new ArrayList<>();
    private final ArrayList<GraffitiInfo> mGraffitiList = new ArrayList<>();
    private final ArrayList<ParticleInfo> mParticleList = new ArrayList<>();
    private CollageInfo mWatermark;
    private MediaObject mEnding;
    private WordInfo mEndingText;
    /** Until the user picks one, the cover is the edit's own first frame (not changed). */
    private MediaCoverInfo mCoverInfo = new MediaCoverInfo(null, true, 0, false);
    private CaptionLiteObject mCover;
    private int mEditMode;
    private float mAsp;
    private int mEditingVideoDuration;
    private boolean mMute;
    private int mProportionStatus;
    private int mShowAIIdentify;
    private String mCoverPath;
    private float mCoverAsp;

    /**
     * @param undo, redo the editor's undo and redo buttons, when it shows them
     */
    public EditDataHandler(Context context, TextView undo, TextView redo) {
        mContext = context;
        mUndo = undo;
        mRedo = redo;
        if (mUndo != null) {
            mUndo.setOnClickListener(v -> undo());
        }
        if (mRedo != null) {
            mRedo.setOnClickListener(v -> redo());
        }
        freshStepButtons();
    }

    public void setListener(OnChangeDataListener listener) {
        mListener = listener;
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

    /** How the frame ratio was chosen: 0 unset, 1 follows the media, 2 a fixed ratio. */
    public void setProportionStatus(int status) {
        mProportionStatus = status;
    }

    /** Whether the caption recognition entry shows (0) or is hidden while a recognition runs. */
    public void setShowAIIdentify(int state) {
        mShowAIIdentify = state;
    }

    public int getShowAIIdentify() {
        return mShowAIIdentify;
    }

    /** Length of the edit, in milliseconds. */
    public int getEditingVideoDuration() {
        return mEditingVideoDuration;
    }

    public void setEditingVideoDuration(int duration) {
        mEditingVideoDuration = duration;
    }

    /**
     * Takes the data of a draft or template: its music, sounds, captions, stickers, effects,
     * filters, picture-in-picture items, cover and frame ratio.
     */
    public void setShortVideoInfo(ShortVideoInfoImp info) {
        if (info == null) {
            return;
        }
        replace(mMusicList, info.getMusicInfos());
        replace(mAudioList, info.getAudioInfos());
        replace(mWordNewList, info.getWordInfoExts());
        replace(mWordTemplateList, info.getWordTemplateInfos());
        replace(mStickerList, info.getStickerInfos());
        replace(mEffectList, info.getEffectInfos());
        replace(mFilterList, info.getFilterInfos());
        replace(mCollageList, info.getCollageInfos());
        setCoverInfo(info.getCoverInfo());
        if (info.getProportionAsp() > 0) {
            mAsp = info.getProportionAsp();
        }
    }

    public boolean isMute() {
        return mMute;
    }

    /** Mutes the original sound of the whole edit, or lets each media play its own again. */
    public void setMute(boolean mute) {
        mMute = mute;
    }

    /**
     * The original sound of the current media was set to factor; when that leaves no media with
     * its own sound, the edit counts as muted.
     */
    public void setFactor(int factor) {
        if (factor > 0 || mListener == null) {
            return;
        }
        for (Scene scene : mListener.getSceneList()) {
            List<MediaObject> media = scene.getAllMedia();
            if (!media.isEmpty() && media.get(0).getMixFactor() > 0) {
                return;
            }
        }
        mMute = true;
    }

    public void addMusic(SoundInfo info, boolean save) {
        if (save) {
            onSaveStep(mContext.getString(R.string.template_music), mEditMode);
        }
        mMusicList.add(info);
        onChange(false);
    }

    public void deleteMusic(int index) {
        if (index >= 0 && index < mMusicList.size()) {
            mMusicList.remove(index);
        }
    }

    public ArrayList<SoundInfo> getMusicList() {
        return mMusicList;
    }

    /** The background music. */
    public ArrayList<SoundInfo> getMusicInfoList() {
        return mMusicList;
    }

    /** Adds a sound effect or recording. */
    public void addSound(SoundInfo info, boolean save) {
        if (save) {
            onSaveStep(mContext.getString(R.string.edit_menu_sound_effects), mEditMode);
        }
        mAudioList.add(info);
        onChange(false);
    }

    /** The sound effects and recordings. */
    public ArrayList<SoundInfo> getAudios() {
        return mAudioList;
    }

    /** The dubbing made from captions by text to speech, each with its caption's id. */
    public ArrayList<SoundInfo> getFictitiousCvList() {
        return mFictitiousCvList;
    }

    public void addSticker(StickerInfo info, boolean save) {
        if (save) {
            onSaveStep(mContext.getString(R.string.edit_menu_sticker), mEditMode);
        }
        mStickerList.add(info);
    }

    /** Records a step before the sticker is changed. */
    public void updateSticker(StickerInfo info) {
        if (mStickerList.contains(info)) {
            onSaveStep(mContext.getString(R.string.prompt_adjust), mEditMode);
        }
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

    /**
     * Draws the sticker of a timeline entry again, now that its style (whose icon is name) changed:
     * its old pictures leave the preview and new ones are made for the preview's size.
     */
    public void getBitmap(String name, TimeDataInfo data) {
        if (!(data instanceof TimeDataSticker) || mListener == null) {
            return;
        }
        StickerInfo sticker = ((TimeDataSticker) data).getData();
        FrameLayout container = mListener.getContainer();
        VirtualVideo video = mListener.getEditorVideo();
        if (sticker == null || container == null) {
            return;
        }
        if (video != null) {
            sticker.removeListLiteObject(video);
        }
        new StickerExportHandler(mContext, sticker, container.getWidth(), container.getHeight()).export(video);
        mListener.updateDate(data, -1);
        VirtualVideoView editor = mListener.getEditor();
        if (editor != null) {
            editor.refresh();
        }
    }

    /** The plain captions, such as recognised subtitles. */
    public ArrayList<WordInfo> getWordList() {
        return mWordList;
    }

    public WordInfo getWordInfo(int index) {
        return index >= 0 && index < mWordList.size() ? mWordList.get(index) : null;
    }

    public void addWordInfoList(ArrayList<WordInfo> list) {
        if (list != null) {
            mWordList.addAll(list);
        }
    }

    public void deleteAllWord() {
        mWordList.clear();
    }

    /** The styled captions. */
    public ArrayList<WordInfoExt> getWordNewList() {
        return mWordNewList;
    }

    public WordInfoExt getWordNewInfo(int index) {
        return index >= 0 && index < mWordNewList.size() ? mWordNewList.get(index) : null;
    }

    public void addWordNewInfo(WordInfoExt info, boolean save) {
        if (save) {
            onSaveStep(mContext.getString(R.string.template_word), mEditMode);
        }
        mWordNewList.add(info);
    }

    public void addWordNewInfoList(ArrayList<WordInfoExt> list) {
        if (list != null) {
            mWordNewList.addAll(list);
        }
    }

    public void deleteWordNewInfo(WordInfoExt info) {
        mWordNewList.remove(info);
    }

    public void deleteWordNewAll() {
        mWordNewList.clear();
    }

    /** The template captions. */
    public ArrayList<WordTemplateInfo> getWordTemplateList() {
        return mWordTemplateList;
    }

    public WordTemplateInfo getWordTemplateInfo(int index) {
        return index >= 0 && index < mWordTemplateList.size() ? mWordTemplateList.get(index) : null;
    }

    /** @return the caption's index in the template captions */
    public int addWordTemplateInfo(WordTemplateInfo info, boolean save) {
        if (save) {
            onSaveStep(mContext.getString(R.string.template_word), mEditMode);
        }
        mWordTemplateList.add(info);
        return mWordTemplateList.size() - 1;
    }

    public void deleteWordTemplateInfo(WordTemplateInfo info) {
        mWordTemplateList.remove(info);
    }

    public void addEffect(EffectInfo info, boolean save) {
        if (save) {
            onSaveStep(mContext.getString(R.string.edit_menu_effect), mEditMode);
        }
        if (!mEffectList.contains(info)) {
            mEffectList.add(info);
        }
    }

    /** Records a step before the effect, already in the edit, is changed. */
    public void upDateEffect(EffectInfo info, boolean save) {
        if (save && mEffectList.contains(info)) {
            onSaveStep(mContext.getString(R.string.edit_menu_effect), mEditMode);
        }
    }

    /** Takes the effect out while another one is picked to replace it (added with addEffect). */
    public void replaceEffect(EffectInfo info, boolean save) {
        if (save) {
            onSaveStep(mContext.getString(R.string.edit_menu_effect), mEditMode);
        }
        mEffectList.remove(info);
    }

    public ArrayList<EffectInfo> getEffectList() {
        return mEffectList;
    }

    /** The effects to load as one set, in a new list the caller may add a previewed effect to. */
    public ArrayList<EffectInfo> getEffectAndFilter() {
        return new ArrayList<>(mEffectList);
    }

    public void addFilterInfo(FilterInfo info, boolean save) {
        if (save) {
            onSaveStep(mContext.getString(R.string.edit_menu_filter), mEditMode);
        }
        mFilterList.add(info);
    }

    /** Records a step before the filter, already in the edit, is changed. */
    public void updateFilter(FilterInfo info, boolean save) {
        if (save && mFilterList.contains(info)) {
            onSaveStep(mContext.getString(R.string.prompt_adjust_filter), mEditMode);
        }
    }

    public void deleteFilterInfo(FilterInfo info) {
        mFilterList.remove(info);
    }

    public ArrayList<FilterInfo> getFilterList() {
        return mFilterList;
    }

    public void addCollage(CollageInfo info, boolean save) {
        if (save) {
            onSaveStep(mContext.getString(R.string.edit_menu_pip), mEditMode);
        }
        mCollageList.add(info);
        if (mListener != null) {
            mListener.pipInvalidate();
        }
        onChange(false);
    }

    public void deleteCollage(CollageInfo info, boolean save) {
        if (save) {
            onSaveStep(mContext.getString(R.string.edit_menu_delete), mEditMode);
        }
        mCollageList.remove(info);
        if (mListener != null) {
            mListener.pipInvalidate();
        }
    }

    /** Adds a picture-in-picture item that the app built (e.g. restored from the editor's result). */
    public void addCollageGy(CollageInfo info) {
        mCollageList.add(info);
    }

    public CollageInfo getCollageInfo(int index) {
        return index >= 0 && index < mCollageList.size() ? mCollageList.get(index) : null;
    }

    public ArrayList<CollageInfo> getCollageList() {
        return mCollageList;
    }

    /** The watermark picture, spread over the whole edit; null when there is none. */
    public CollageInfo getWatermark() {
        return mWatermark;
    }

    /** Sets the watermark picture, or removes it with null. */
    public void setWatermark(CollageInfo watermark) {
        mWatermark = watermark;
    }

    /** Adds a mosaic or blur area. */
    public void addMack(MOInfo info, boolean save) {
        if (save) {
            onSaveStep(mContext.getString(R.string.edit_menu_mosaic), mEditMode);
        }
        mMaskList.add(info);
    }

    /** The area was moved or resized: the preview shows it anew. */
    public void updateMask(MOInfo info) {
        if (mMaskList.contains(info) && mListener != null && mListener.getEditor() != null) {
            mListener.getEditor().refresh();
        }
    }

    public ArrayList<MOInfo> getMaskList() {
        return mMaskList;
    }

    public ArrayList<GraffitiInfo> getGraffitiList() {
        return mGraffitiList;
    }

    public void addParticle(ParticleInfo info) {
        onSaveStep(mContext.getString(R.string.edit_menu_particle), mEditMode);
        mParticleList.add(info);
    }

    /** The cover chosen by the user, whose picture an export puts at the end of the video. */
    public MediaCoverInfo getCoverInfo() {
        return mCoverInfo;
    }

    /** The cover's picture over the whole frame, when the user chose one; otherwise null. */
    public CaptionLiteObject getCover() {
        return mCover;
    }

    public void setCover(MediaCoverInfo info) {
        setCoverInfo(info);
        if (mListener != null) {
            mListener.onFreshCover();
        }
    }

    private void setCoverInfo(MediaCoverInfo info) {
        mCoverInfo = info != null ? info : new MediaCoverInfo(null, true, 0, false);
        mCover = null;
        if (info != null && info.isChange()) {
            MediaObject cover = info.getMediaCover(mAsp);
            if (cover != null) {
                mCover = new CaptionLiteObject(Collections.singletonList(cover.getMediaPath()), new RectF(0, 0, 1, 1));
                mCover.setTimelineRange(0, cover.getDuration());
            }
        }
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

    /** The media of the ending, the last scene of the edit; null when the edit has none. */
    public MediaObject getEnding() {
        return mEnding;
    }

    /** The caption shown on the ending (the app's name, which the user may move). */
    public WordInfo getEndingText() {
        return mEnding != null ? mEndingText : null;
    }

    /** Takes the ending of a draft or template as it is. */
    public void initEnding(MediaObject ending) {
        setEnding(ending);
    }

    /** The ending scene was added with this media, or (null) removed. */
    public void setEnding(MediaObject ending) {
        mEnding = ending;
        if (ending != null && mEndingText == null) {
            mEndingText = new WordInfo();
            mEndingText.setId(Utils.getId());
            mEndingText.setText(mContext.getString(R.string.app_name));
        }
    }

    /** Length of the ending at the end of the edit, in milliseconds; 0 without one. */
    public int getThemeLast() {
        return mEnding != null ? Utils.s2ms(mEnding.getDuration()) : 0;
    }

    /** Media was put in at start: the items from start up to end move later by offset. */
    public void addOffsetTime(int start, int end, int offset) {
        offsetTime(start, start, 0, start, end, offset);
    }

    /**
     * The scene from start to end was removed: its items go, and those from start2 to end2 move by
     * offset (negative, the scene's length).
     */
    public void deleteOffsetTime(int start, int end, int start2, int end2, int offset) {
        removeWithin(mMusicList, start, end);
        removeWithin(mAudioList, start, end);
        removeWithin(mStickerList, start, end);
        removeWithin(mWordList, start, end);
        removeWithin(mWordNewList, start, end);
        removeWithin(mWordTemplateList, start, end);
        removeWithin(mEffectList, start, end);
        removeWithin(mFilterList, start, end);
        removeWithin(mCollageList, start, end);
        removeWithin(mMaskList, start, end);
        removeWithin(mGraffitiList, start, end);
        offsetTime(start, start, 0, start2, end2, offset);
    }

    /**
     * Moves the items that start from start1 (inclusive) to end1 (exclusive) by offset1, and those
     * that start from start2 to end2 (both inclusive) by offset2, each item by where it started
     * before any move.
     */
    public void offsetTime(int start1, int end1, int offset1, int start2, int end2, int offset2) {
        for (Object item : allTimedItems()) {
            int at = startOf(item);
            if (at >= start1 && at < end1) {
                offset(item, offset1);
            } else if (at >= start2 && at <= end2) {
                offset(item, offset2);
            }
        }
    }

    private ArrayList<Object> allTimedItems() {
        ArrayList<Object> items = new ArrayList<>();
        items.addAll(mMusicList);
        items.addAll(mAudioList);
        items.addAll(mFictitiousCvList);
        items.addAll(mStickerList);
        items.addAll(mWordList);
        items.addAll(mWordNewList);
        items.addAll(mWordTemplateList);
        items.addAll(mEffectList);
        items.addAll(mFilterList);
        items.addAll(mCollageList);
        items.addAll(mMaskList);
        items.addAll(mGraffitiList);
        return items;
    }

    private static void removeWithin(List<?> list, int start, int end) {
        for (int i = list.size() - 1; i >= 0; i--) {
            int at = startOf(list.get(i));
            if (at >= start && at < end) {
                list.remove(i);
            }
        }
    }

    private static int startOf(Object item) {
        if (item instanceof SoundInfo) {
            return ((SoundInfo) item).getStart();
        } else if (item instanceof StickerInfo) {
            return (int) ((StickerInfo) item).getStart();
        } else if (item instanceof WordInfo) {
            return (int) ((WordInfo) item).getStart();
        } else if (item instanceof CaptionInfo) {
            return ((CaptionInfo) item).getStart();
        } else if (item instanceof EffectInfo) {
            return Utils.s2ms(((EffectInfo) item).getStartTime());
        } else if (item instanceof FilterInfo) {
            return ((FilterInfo) item).getStartTime();
        } else if (item instanceof CollageInfo) {
            return (int) ((CollageInfo) item).getStart();
        } else if (item instanceof MOInfo) {
            return ((MOInfo) item).getStart();
        } else if (item instanceof GraffitiInfo) {
            return ((GraffitiInfo) item).getStart();
        }
        return -1;
    }

    private static void offset(Object item, int offset) {
        if (offset == 0) {
            return;
        }
        if (item instanceof SoundInfo) {
            SoundInfo info = (SoundInfo) item;
            info.setStart(info.getStart() + offset);
            info.setEnd(info.getEnd() + offset);
        } else if (item instanceof StickerInfo) {
            ((StickerInfo) item).offset(offset);
        } else if (item instanceof WordInfo) {
            WordInfo info = (WordInfo) item;
            info.setTimelineRange((int) info.getStart() + offset, (int) info.getEnd() + offset, true);
        } else if (item instanceof CaptionInfo) {
            CaptionInfo info = (CaptionInfo) item;
            info.setTimeline(info.getStart() + offset, info.getEnd() + offset);
        } else if (item instanceof EffectInfo) {
            ((EffectInfo) item).offset(offset);
        } else if (item instanceof FilterInfo) {
            ((FilterInfo) item).offset(offset);
        } else if (item instanceof CollageInfo) {
            ((CollageInfo) item).offset(Utils.ms2s(offset));
        } else if (item instanceof MOInfo) {
            MOInfo info = (MOInfo) item;
            info.setTimelineRange(info.getStart() + offset, info.getEnd() + offset, true);
        } else if (item instanceof GraffitiInfo) {
            GraffitiInfo info = (GraffitiInfo) item;
            info.setTimelineRange(info.getStart() + offset, info.getEnd() + offset);
        }
    }

    /** The item at index of the timeline was moved or resized: the data over the scenes reloads. */
    public void fresh(int index) {
        if (mListener == null) {
            return;
        }
        if (mEditMode == 5) {
            mListener.pipInvalidate();
        }
        mListener.onRefresh(false);
    }

    /** The data lists changed; isFirst: the change comes from the data's first load. */
    public void onChange(boolean isFirst) {
        if (mListener != null) {
            mListener.onChange(isFirst);
        }
    }

    /** Saves the draft after a change in the given edit mode. */
    public void onSaveDraft(int mode) {
        if (DraftManager.getInstance().getListener() != null) {
            DraftManager.getInstance().onSaveDraftAll();
        }
    }

    /** Records the state before a change named name, made in the given edit mode. */
    public void onSaveStep(String name, int mode) {
        mUndoSteps.addLast(snapshot(name, mode));
        if (mUndoSteps.size() > MAX_STEPS) {
            mUndoSteps.removeFirst();
        }
        mRedoSteps.clear();
        freshStepButtons();
    }

    /** Records the state before a change to the scenes' media. */
    public void onSaveMediaStep(String name) {
        onSaveStep(name, 1);
    }

    /** Records the state before an item of the given type is moved or resized on the timeline. */
    public void onSaveAdjustStep(int type) {
        onSaveStep(mContext.getString(R.string.prompt_adjust), type);
    }

    /** Drops the last step: the change it was taken for did not happen. */
    public void onDeleteStep() {
        if (!mUndoSteps.isEmpty()) {
            mUndoSteps.removeLast();
            freshStepButtons();
        }
    }

    /** The name of the last step, or null when there is none. */
    public String getSaveStepMode() {
        return mUndoSteps.isEmpty() ? null : mUndoSteps.getLast().name;
    }

    private void undo() {
        if (!mUndoSteps.isEmpty() && mListener != null && mListener.isMenuShow()) {
            Step step = mUndoSteps.removeLast();
            mRedoSteps.addLast(snapshot(step.name, step.mode));
            restore(step);
        }
    }

    private void redo() {
        if (!mRedoSteps.isEmpty() && mListener != null && mListener.isMenuShow()) {
            Step step = mRedoSteps.removeLast();
            mUndoSteps.addLast(snapshot(step.name, step.mode));
            restore(step);
        }
    }

    private void freshStepButtons() {
        if (mUndo != null) {
            mUndo.setEnabled(!mUndoSteps.isEmpty());
        }
        if (mRedo != null) {
            mRedo.setEnabled(!mRedoSteps.isEmpty());
        }
    }

    private Step snapshot(String name, int mode) {
        Step step = new Step(name, mode);
        if (mListener != null) {
            for (Scene scene : mListener.getSceneList()) {
                step.scenes.add(scene.copy());
            }
        }
        step.asp = mAsp;
        step.mute = mMute;
        step.hasEnding = mEnding != null;
        step.coverInfo = mCoverInfo;
        for (SoundInfo info : mMusicList) {
            step.music.add(info.copy());
        }
        for (SoundInfo info : mAudioList) {
            step.audios.add(info.copy());
        }
        for (SoundInfo info : mFictitiousCvList) {
            step.cvs.add(info.copy());
        }
        for (StickerInfo info : mStickerList) {
            step.stickers.add(info.copy());
        }
        for (WordInfo info : mWordList) {
            step.words.add(info.copy());
        }
        for (WordInfoExt info : mWordNewList) {
            step.wordNews.add(info.copy());
        }
        for (WordTemplateInfo info : mWordTemplateList) {
            step.wordTemplates.add(info.copy());
        }
        for (EffectInfo info : mEffectList) {
            step.effects.add(info.copy());
        }
        for (FilterInfo info : mFilterList) {
            step.filters.add(info.copy());
        }
        for (CollageInfo info : mCollageList) {
            step.collages.add(info.copy());
        }
        // A mask keeps its engine object, so the step holds the mask itself and its times apart.
        for (MOInfo info : mMaskList) {
            step.masks.add(info);
            step.maskTimes.add(new int[]{info.getStart(), info.getEnd()});
        }
        for (GraffitiInfo info : mGraffitiList) {
            step.graffiti.add(info.copy());
        }
        for (ParticleInfo info : mParticleList) {
            step.particles.add(info.copy());
        }
        return step;
    }

    private void restore(Step step) {
        boolean scenesChanged = step.scenes.size() != mListener.getSceneList().size() || step.mode == 1;
        boolean aspChanged = step.asp != mAsp;
        mAsp = step.asp;
        mMute = step.mute;
        mCoverInfo = step.coverInfo;
        setCoverInfo(step.coverInfo);
        replace(mMusicList, step.music);
        replace(mAudioList, step.audios);
        replace(mFictitiousCvList, step.cvs);
        replace(mStickerList, step.stickers);
        replace(mWordList, step.words);
        replace(mWordNewList, step.wordNews);
        replace(mWordTemplateList, step.wordTemplates);
        replace(mEffectList, step.effects);
        replace(mFilterList, step.filters);
        replace(mCollageList, step.collages);
        replace(mMaskList, step.masks);
        for (int i = 0; i < step.masks.size(); i++) {
            step.masks.get(i).setTimelineRange(step.maskTimes.get(i)[0], step.maskTimes.get(i)[1], true);
        }
        replace(mGraffitiList, step.graffiti);
        replace(mParticleList, step.particles);
        mEnding = step.hasEnding && !step.scenes.isEmpty()
                ? step.scenes.get(step.scenes.size() - 1).getAllMedia().get(0) : null;
        mListener.setSceneList(step.scenes);
        if (aspChanged) {
            mListener.setAsp(mAsp);
        }
        mListener.onUndoReduction(scenesChanged ? 1 : 2, false);
        mListener.onFreshCover();
        freshStepButtons();
        if (step.name != null) {
            Toast.makeText(mContext, step.name, Toast.LENGTH_SHORT).show();
        }
    }

    private static <T> void replace(ArrayList<T> list, List<T> from) {
        list.clear();
        if (from != null) {
            list.addAll(from);
        }
    }

    public void release() {
        mUndoSteps.clear();
        mRedoSteps.clear();
        mListener = null;
        if (mUndo != null) {
            mUndo.setOnClickListener((View.OnClickListener) null);
        }
        if (mRedo != null) {
            mRedo.setOnClickListener((View.OnClickListener) null);
        }
    }

    /** A snapshot of the scenes and the data, taken before the change named name. */
    private static class Step {
        final String name;
        final int mode;
        final ArrayList<Scene> scenes = new ArrayList<>();
        float asp;
        boolean mute;
        boolean hasEnding;
        MediaCoverInfo coverInfo;
        final ArrayList<SoundInfo> music = new ArrayList<>();
        final ArrayList<SoundInfo> audios = new ArrayList<>();
        final ArrayList<SoundInfo> cvs = new ArrayList<>();
        final ArrayList<StickerInfo> stickers = new ArrayList<>();
        final ArrayList<WordInfo> words = new ArrayList<>();
        final ArrayList<WordInfoExt> wordNews = new ArrayList<>();
        final ArrayList<WordTemplateInfo> wordTemplates = new ArrayList<>();
        final ArrayList<EffectInfo> effects = new ArrayList<>();
        final ArrayList<FilterInfo> filters = new ArrayList<>();
        final ArrayList<CollageInfo> collages = new ArrayList<>();
        final ArrayList<MOInfo> masks = new ArrayList<>();
        final ArrayList<int[]> maskTimes = new ArrayList<>();
        final ArrayList<GraffitiInfo> graffiti = new ArrayList<>();
        final ArrayList<ParticleInfo> particles = new ArrayList<>();

        Step(String name, int mode) {
            this.name = name;
            this.mode = mode;
        }
    }

    /** The editor screen, as the data handler needs it to show the data's changes. */
    public interface OnChangeDataListener {
        FrameLayout getContainer();

        VirtualVideoView getEditor();

        VirtualVideo getEditorVideo();

        /** The play position, in milliseconds. */
        int getCurrentTime();

        List<Scene> getSceneList();

        /** Puts back the scenes of an undone or redone step. */
        void setSceneList(ArrayList<Scene> sceneList);

        void setAsp(float asp);

        /**
         * Closes the open menu panel, keeping what it changed, before a step is undone or redone.
         *
         * @return whether the step may go ahead
         */
        boolean isMenuShow();

        /**
         * A step was undone or redone.
         *
         * @param type        1 when the scenes changed, 2 when only the data over them did
         * @param changeAudio only the selection is to be reset
         */
        void onUndoReduction(int type, boolean changeAudio);

        /** The edit reloads; sync: only the data over the scenes changed. */
        void onRefresh(boolean sync);

        void onChange(boolean isFirst);

        void onSeekTo(int position, boolean isFromUser);

        void onSelectData(int id);

        /** The timeline entry data changed; extraData below 0 redraws the whole timeline. */
        void updateDate(TimeDataInfo data, int extraData);

        /** The picture-in-picture items changed. */
        void pipInvalidate();

        void onFreshCover();
    }
}

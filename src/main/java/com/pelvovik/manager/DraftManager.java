/*
 * Keeps one draft session: a listener from the editing screen and the draft it saves into. Saves
 * are queued on a single daemon thread. There, save asks the listener for its scenes and data
 * handler, fills the draft, stores it through DraftData, writes its cover and then calls onEnd.
 * When no draft was set, the first save makes one with the SDK's UI and export settings. onExit
 * drops both the listener and the draft.
 */
package com.pelvovik.manager;

import android.graphics.Bitmap;

import com.alvaza.VirtualVideoView;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.Scene;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.api.SdkService;
import com.pelvovik.database.DraftData;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.model.MediaCoverInfo;
import com.pelvovik.model.RunnablePriority;
import com.pelvovik.model.ShortVideoInfoImp;
import com.pelvovik.utils.BitmapUtils;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.ThumbNailDownUtils;
import com.pelvovik.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The editor's drafts. The screen that edits (the listener) gives what to keep: its scenes and
 * the edit's data, which are put into the current draft ({@link ShortVideoInfoImp}, a new one
 * when there is none) and stored in {@link DraftData}, with a cover image (from the edit's cover
 * setting or its first media). Draft work runs on one worker thread,
 * the higher priority first; the listener hears {@link OnDraftListener#onEnd()} there once a save
 * is done.
 */
public class DraftManager {
    private static final DraftManager INSTANCE = new DraftManager();
    private static final int PRIORITY_SAVE = 10;
    /** Longer side of a draft's cover, in pixels. */
    private static final int COVER_SIZE = 480;
    /**
     * One thread and an unbounded priority queue: tasks waiting while the thread is busy run in
     * RunnablePriority's ordering, which the queue needs in order to compare them, while the first
     * task on a new thread starts at once.
     */
    private final ThreadPoolExecutor mExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new PriorityBlockingQueue<>(), task -> {
                Thread thread = new Thread(task, "draft");
                // Daemon, so a queued save doesn't keep the process alive.
                thread.setDaemon(true);
                return thread;
            });
    /**
     * Both are guarded by the instance lock; save reads them through the synchronized getters.
     */
    private OnDraftListener mListener;
    private ShortVideoInfoImp mShortVideoInfo;

    public static DraftManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setListener(OnDraftListener listener) {
        mListener = listener;
    }

    public synchronized OnDraftListener getListener() {
        return mListener;
    }

    /** The draft being edited; null starts a new one at the next save. */
    public synchronized void setShortInfo(ShortVideoInfoImp info) {
        mShortVideoInfo = info;
    }

    public synchronized ShortVideoInfoImp getShortVideoInfoImp() {
        return mShortVideoInfo;
    }

    /** Runs draft work on the draft thread, before the waiting work of lower priority. */
    public void execute(RunnablePriority task) {
        mExecutor.execute(task);
    }

    /** Saves the edit into its draft when it has media, then tells the listener. */
    public void onSaveDraftAll() {
        execute(new RunnablePriority(PRIORITY_SAVE, () -> save(false)));
    }

    /** Saves the edit into its draft, also when it has no media, then tells the listener. */
    public void onSaveDraftAllCompulsory() {
        execute(new RunnablePriority(PRIORITY_SAVE, () -> save(true)));
    }

    private void save(boolean compulsory) {
        // Read at run time, not when queued: after onExit the save does nothing and onEnd isn't
        // called.
        OnDraftListener listener = getListener();
        if (listener == null) {
            return;
        }
        List<Scene> scenes = listener.getScene();
        // Without compulsory, a null or empty scene list stores nothing, but onEnd is still
        // called.
        if (compulsory || (scenes != null && !scenes.isEmpty())) {
            ShortVideoInfoImp info = getShortVideoInfoImp();
            if (info == null) {
                info = new ShortVideoInfoImp();
                SdkService service = SdkEntry.getSdkService();
                if (service != null) {
                    info.setUIConfiguration(service.getUIConfig());
                    info.setExportConfiguration(service.getExportConfig());
                }
                // Kept so later saves update the same draft instead of making another.
                setShortInfo(info);
            }
            // A compulsory save with null scenes stores an empty list.
            fill(info, scenes == null ? new ArrayList<>() : scenes, listener);
            DraftData.getInstance().update(info);
            // The cover is written after the draft is stored, at a path made from the draft's id.
            writeCover(info, listener.getHandler());
        }
        // Runs on the draft thread, not the caller's.
        listener.onEnd();
    }

    private static void fill(ShortVideoInfoImp info, List<Scene> scenes, OnDraftListener listener) {
        EditDataHandler handler = listener.getHandler();
        // Scene durations are summed: scenes of 2.5 and 3.0 give 5.5.
        float duration = 0f;
        for (Scene scene : scenes) {
            duration += scene.getDuration();
        }
        // Each list is a new list, so the handler's later adds and removals don't reach the draft;
        // the elements themselves are shared.
        info.setSceneList(new ArrayList<>(scenes));
        info.setDuration(duration);
        info.setUpload(true);
        info.setPreviewSize(listener.getWidth(), listener.getHeight());
        info.setProportionAsp(handler.getAsp());
        info.setCoverInfo(handler.getCoverInfo());
        info.setMusicInfos(new ArrayList<>(handler.getMusicList()));
        info.setAudioInfos(new ArrayList<>(handler.getAudios()));
        info.setEffectInfos(new ArrayList<>(handler.getEffectList()));
        info.setFilterInfos(new ArrayList<>(handler.getFilterList()));
        info.setWordInfoExts(new ArrayList<>(handler.getWordNewList()));
        info.setWordTemplateInfos(new ArrayList<>(handler.getWordTemplateList()));
        info.setStickerInfos(new ArrayList<>(handler.getStickerInfo()));
        info.setCollageInfos(new ArrayList<>(handler.getCollageList()));
    }

    /** Makes the cover image of the current draft again (from its cover setting or its first media). */
    public void captureCover() {
        OnDraftListener listener = getListener();
        ShortVideoInfoImp info = getShortVideoInfoImp();
        // Runs on the caller's thread, and only for a draft with an id above 0.
        if (listener != null && info != null && info.getId() > 0) {
            writeCover(info, listener.getHandler());
        }
    }

    private static void writeCover(ShortVideoInfoImp info, EditDataHandler handler) {
        Bitmap cover = null;
        MediaCoverInfo coverInfo = handler == null ? null : handler.getCoverInfo();
        if (coverInfo != null && coverInfo.getPath() != null) {
            // The cover setting's own file comes first, read as an image when it isn't a video.
            cover = ThumbNailDownUtils.createThumb(coverInfo.getPath(), !coverInfo.isCoverVideo(),
                    Utils.s2ms(coverInfo.getTime()), COVER_SIZE);
        }
        List<Scene> scenes = info.getSceneList();
        // Otherwise the first media of the first scene gives the cover, at its trim start.
        if (cover == null && scenes != null && !scenes.isEmpty() && !scenes.get(0).getAllMedia().isEmpty()) {
            MediaObject media = scenes.get(0).getAllMedia().get(0);
            cover = ThumbNailDownUtils.createThumb(media.getMediaPath(),
                    media.getMediaType() == MediaType.MEDIA_IMAGE_TYPE, Utils.s2ms(media.getTrimStart()), COVER_SIZE);
        }
        if (cover != null) {
            BitmapUtils.saveBitmapToFile(cover, PathUtils.getDraftCover(info.getId()));
            // Recycled once written, so the bitmap is done with here.
            cover.recycle();
        }
    }

    /** Stores the draft's changes. */
    public void update(ShortVideoInfoImp info) {
        DraftData.getInstance().update(info);
    }

    /** The stored draft with this id, or null. */
    public ShortVideoInfoImp queryOne(int id) {
        return DraftData.getInstance().queryOne(id);
    }

    /** All stored drafts. */
    public List<ShortVideoInfoImp> queryAll() {
        return DraftData.getInstance().queryAll();
    }

    /** Removes the stored draft with this id (its files stay: ShortVideoInfoImp.deleteData); false when there was none. */
    public boolean delete(int id) {
        return DraftData.getInstance().delete(id);
    }

    /** Ends the draft session of the current screen: its listener and draft are let go. */
    public synchronized void onExit() {
        // The next save with no draft set starts a new one.
        mListener = null;
        mShortVideoInfo = null;
    }

    public interface OnDraftListener {
        int getWidth();

        int getHeight();

        EditDataHandler getHandler();

        VirtualVideoView getEditor();

        void onEnd();

        /**
         * May return null; save then treats it as no scenes.
         */
        List<Scene> getScene();
    }
}

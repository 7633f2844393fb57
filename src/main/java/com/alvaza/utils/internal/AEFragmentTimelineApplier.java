/*
 * Loads the AE fragment template of the current MV and turns each FragmentTimeline into a renderer
 * fed with the project's media. prepareTimeline flattens the scenes into one media list and
 * matches it to the renderer's editable layers, either through each layer's own media or path, or
 * by position when the renderer uses all scenes. It builds an MGroup for each complex media item,
 * fills the frame lists from editable and non-editable layers, and installs a ResourceFetcher.
 * That fetcher answers image asset requests from those groups, frames or the template's images
 * folder. loadAEFragment must run first, because it sets the scenes and currentMV that preparation
 * reads.
 */
package com.alvaza.utils.internal;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;

import com.airbnb.lottie.LottieImageAsset;
import com.alvaza.BaseVirtual;
import com.alvaza.CoreHelper;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.base.lib.utils.LogUtil;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.graphics.BitmapExFactory;
import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.TimelineMediaObject;
import com.alvaza.internal.editor.modal.VideoObject;
import com.alvaza.models.AEFragmentInfo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.Scene;
import com.alvaza.models.VisualFilterConfig;
import com.alvaza.models.mv.MVInfo;
import com.alvaza.models.internal.FragmentInfoImpl;
import com.alvaza.models.internal.FragmentTimeline;
import com.alvaza.models.internal.LayerInfoImpl;
import com.alvaza.recorder.modal.CameraMedia;
import com.alvaza.utils.AEFragmentUtils;
import com.alvaza.utils.MiscUtils;

import results.FetchResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import resources.ResourceFetcher;

public class AEFragmentTimelineApplier {
    /**
     * Log tag used by every log call here; getTag exposes it to other code.
     */
    private String tag = "ApplyLottieHandler";
    /**
     * Cleared by releaseLayers; while true the fetcher returns null for every request, and
     * all-scene preparation copies layer times onto the first scene's media.
     */
    private boolean timelineRangeApplied = false;
    /**
     * When true, groups span from zero to the media's trim end capped at the timeline's total
     * duration, and the all-scene trim ratio may be applied.
     */
    private boolean fullDuration = false;
    /**
     * Refreshed from CoreHelper in the constructor and in every prepareTimelines call, then passed
     * to the bitmap loaders through getLimitFrom.
     */
    private int imageSizeLimit;
    /**
     * All media of all scenes in scene order, rebuilt by each prepareTimeline; in all-scene mode
     * index i pairs with editable layer i, and findMediaByRefId indexes it by refIds position.
     */
    private List<MediaObject> mediaObjects;
    private List<Scene> scenes;
    /**
     * Distinct non-empty ref ids of the editable layers in first-seen order; a ref id's position
     * here is the index findMediaByRefId uses into mediaObjects.
     */
    private List<String> refIds;
    /**
     * MV picked by loadAEFragment; supplies the template folder, frame rate and image names, and
     * stays null when no MV exists for the index.
     */
    private MVInfo currentMV;

    public AEFragmentTimelineApplier() {
        imageSizeLimit = CoreHelper.getAEImageSizeLimit();
        refIds = new ArrayList<>();
    }

    /**
     * Receives the loaded fragment info, or null when loading fails.
     */
    public interface AEFragmentLoadListener {
        void onLoaded(FragmentInfoImpl layersInfoEx);
    }

    public void setFullDuration(boolean isFullDuration) {
        this.fullDuration = isFullDuration;
    }

    /**
     * True for a null or empty filter list, or for a list holding one filter whose id is 0; a list
     * of two id-0 filters counts as effective because only single-entry lists are checked by id.
     */
    private boolean hasNoEffectiveFilter(MediaObject mediaObject) {
        return mediaObject.getFilterList() == null || mediaObject.getFilterList().size() <= 0 || (mediaObject.getFilterList().size() == 1 && ((VisualFilterConfig) mediaObject.getFilterList().get(0)).getId() == 0);
    }

    /**
     * Releases each non-null timeline and clears the range flag so the fetcher will serve requests
     * again.
     */
    public void releaseLayers(List<FragmentTimeline> timelines) {
        for (FragmentTimeline timeline : timelines) {
            if (timeline != null) {
                timeline.release();
            }
        }
        timelineRangeApplied = false;
    }

    /**
     * Returns true when loading did not start: no MV, an empty or missing folder, a null listener,
     * or an InvalidArgumentException from the loader; it returns false once loading has started.
     * Scenes are stored before these checks, so they are set even when nothing loads.
     */
    public boolean loadAEFragment(Context context, int index, List<Scene> scenes, AEFragmentLoadListener listener) {
        currentMV = CoreHelper.getCurrentMV(index);
        this.scenes = scenes;
        String folder = null;
        if (currentMV != null) {
            folder = currentMV.getPath();
        }
        if (TextUtils.isEmpty(folder) || null == listener || !FileUtils.isExist(folder)) {
            return true;
        }
        try {
            AEFragmentUtils.load(folder, new AEFragmentUtils.AEFragmentListener() {
                @Override
                public void onLoadComplete(AEFragmentInfo fragmentInfo) {
                    // The cast expects the loader to deliver a FragmentInfoImpl.
                    listener.onLoaded((FragmentInfoImpl) fragmentInfo);
                }

                @Override
                public void onLoadFailed(int errorCode, String msg) {
                    listener.onLoaded(null);
                }
            });
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    /**
     * For each layer with the given ref id, takes its name up to the first dot and returns the
     * first MV image name containing that text. For example, layer "img_3.png" gives "img_3",
     * which matches "img_3.jpg" but also "img_30.png", so the list order decides the result.
     * Layers whose names have no dot are skipped, and the search moves on to the next layer.
     */
    private String findImagePath(String refId, List<LayerInfoImpl> editableLayers) {
        for (LayerInfoImpl item : editableLayers) {
            if (item.getRefId().equals(refId)) {
                if (null == currentMV) {
                    return null;
                }
                if (null == currentMV.getImageNames())
                    return null;
                int dot = item.getName().indexOf(".");
                if (dot < 0) {
                    continue;
                }
                String name = item.getName().substring(0, dot);
                for (String imageName : currentMV.getImageNames()) {
                    if (!TextUtils.isEmpty(imageName) && imageName.contains(name)) {
                        return imageName;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Falls back to 30 when no MV is loaded.
     */
    public int getFrameRate() {
        if (null != currentMV)
            return currentMV.getFrameRate();
        return 30;
    }

    public void prepareTimelines(Context context, List<FragmentTimeline> timelines, int renderIndex, boolean checkEditable, BaseVirtual.Size size) {
        // The image size limit is always taken from the core settings.
        imageSizeLimit = CoreHelper.getAEImageSizeLimit();
        // Every timeline gets the same render index, set only after its preparation has reset the
        // renderer.
        for (FragmentTimeline item : timelines) {
            prepareTimeline(context, item, checkEditable, size);
            item.getRenderer().renderIndex = renderIndex;
        }
    }

    /**
     * Null entries in the list are skipped.
     */
    public void stopTimelines(List<FragmentTimeline> timelines) {
        for (FragmentTimeline timeline : timelines) {
            if (null != timeline) {
                timeline.stopRendering();
            }
        }
    }

    /**
     * Builds one MGroup for a layer from a complex media item and attaches it to the timeline,
     * unless the computed range or the frame count is empty. Earlier image bindings are cleared
     * first so a repeated preparation starts fresh. Camera media builds itself. Layers that start
     * after the timeline end are ignored.
     */
    private void buildAsMGroup(FragmentTimeline mTimeline, LayerInfoImpl info, MediaObject mediaObject, BaseVirtual.Size size) {
        mediaObject.cleanBindedImageObjectInternal();
        if (mediaObject instanceof CameraMedia) {
            mTimeline.getRenderer().setRenderType(0);
            ((CameraMedia) mediaObject).buildFor(mTimeline, info);
            return;
        }
        if (info.getStartTime() > mTimeline.getTimelineEnd()) {
            return;
        }
        mTimeline.getRenderer().setRenderType(0);
        MGroup groupM = new MGroup();
        List<AEFragmentInfo.TimeLine> timeLines = info.getTimeLines();
        int groupL;
        float groupST = info.getStartTime();
        groupM.setTag(info.getRefId());
        // Several time segments make the group a segmented loop; a single one makes it static.
        if (timeLines.size() > 1) {
            groupM.setSegmented(true);
            groupM.setLooping(true);
        } else {
            groupM.setLooping(false);
            groupM.setStatic(true);
        }
        if (fullDuration) {
            groupM.setRange(MiscUtils.s2ms(0), MiscUtils.s2ms(Math.min(mediaObject.getTrimEnd(), mTimeline.getTotalDuration())));
        } else {
            // Maps the layer into the timeline's own time. Example: timeline window 2–6 s,
            // timeline start 10 s, layer 3–8 s: trimST = 3−2 = 1 → 11, trimET = min(8,6)−2 = 4 →
            // 14, so the range is s2ms(11) to s2ms(14).
            float trimST = info.getStartTime() - mTimeline.getTimelineStart();
            float trimET = Math.min(info.getEndTime(), mTimeline.getTimelineEnd()) - mTimeline.getTimelineStart();
            trimST = mTimeline.getStartTime() + trimST;
            trimET = mTimeline.getStartTime() + trimET;
            groupM.setRange(MiscUtils.s2ms(trimST), MiscUtils.s2ms(trimET));
        }
        // A zero or negative length leaves the group unbuilt and also unset on the media object.
        groupL = groupM.getEndMs() - groupM.getStartMs();
        if (groupL <= 0) {
            return;
        }
        for (AEFragmentInfo.TimeLine item : timeLines) {
            ImageObject image = mediaObject.getInternalObj().getImage();
            if (image instanceof VideoObject) {
                VideoObject vo = (VideoObject) image;
                vo.setSoftwareDecoder(CoreHelper.isForceSWDecoder());
                vo.setEnabled(true);
            }
            // A trimmed source plays from its trim start for the group length, capped at its trim
            // end; an untrimmed one plays from 0, capped at its intrinsic duration.
            if (mediaObject.getTrimStart() < mediaObject.getTrimEnd()) {
                int ms = MiscUtils.s2ms(mediaObject.getTrimStart());
                image.setRange(ms, Math.min(ms + groupL, MiscUtils.s2ms(mediaObject.getTrimEnd())));
            } else {
                image.setRange(0, Math.min(groupL, MiscUtils.s2ms(mediaObject.getIntrinsicDuration())));
            }
            // Example: internal angle 90 with show angle 90 gives 90 + 270 = 360.
            image.setRotation(mediaObject.getAngleInternal() + (360 - mediaObject.getShowAngle()));
            NativeBridge.bindMedia(image, mediaObject);
            image.setZOrder(0);
            Rect cropRect = mediaObject.getClipRect();
            // With no crop set, a centred crop at the layer's aspect ratio is computed; otherwise
            // the user's crop is adapted to it.
            if (cropRect == null || cropRect.isEmpty()) {
                applyFixedClip(mediaObject, image, info.getAspectRatio());
            } else {
                applyClipRect(mediaObject, info.getAspectRatio(), image);
            }
            // Segment times are made relative to the layer start and capped at the group length,
            // so each segment sits inside the group.
            image.setTimelineRange(MiscUtils.s2ms(item.getStartTime() - groupST), Math.min(groupL, MiscUtils.s2ms(item.getEndTime() - groupST)));
            ClipHelper.applyClip(mediaObject, info.getAspectRatio(), Collections.singletonList(image));
            image.setEnabled(true);

            if (image instanceof VideoObject) {
                ((VideoObject) (image)).setPreload(true);
            }
            // Audio is extracted only while the timeline has no audio objects yet and the media is
            // not muted; its timeline range is shifted by the group start to line up with the
            // video.
            if (image instanceof VideoObject && mTimeline.getAudioObjects().isEmpty() && !mediaObject.isAudioMute()) {
                TimelineMediaObject audioObject = EnhanceVideoEditor.extractAudio(null, image.getSourcePath(), true);
                if (audioObject instanceof AudioObject) {
                    AudioObject audio = (AudioObject) audioObject;
                    audio.setEnabled(true);
                    audio.setRange(image.getStartTime(), image.getEndTime());
                    audio.setTimelineRange(groupM.getStartMs() + image.getTimelineStart(),
                            groupM.getStartMs() + image.getTimelineEnd());
                    audio.setTrackType(2);
                    audio.setVolume(mediaObject.getMixFactor());
                    audio.setVolumeCurve(MixFactorConverter.convert(mediaObject.getMixFactorPoints()));
                    mediaObject.addBindedAudioObjectInternal(audio);
                    mTimeline.addAudioObject(audio);
                }
            }

            // Segments whose range runs backwards are logged and left out of the group.
            if (image.getTimelineStart() > image.getTimelineEnd()
                    || image.getStartTime() > image.getEndTime()) {
                Log.e(tag, "buildAsMGroup: imageObject: " + image);
            } else {
                groupM.addImage(image);
            }
            // Media at its end uses only the first segment.
            if (mediaObject.getInternalObj().isAtEnd()) {
                break;
            }
        }
        if (groupM.getStartMs() >= groupM.getEndMs() || groupM.getFrameCount() <= 0) {
            Log.e(tag, "buildAsMGroup: groupM: " + groupM);
        } else
            mTimeline.addGroup(groupM);
        // The group is set on the media object and refreshed even when it was not added to the
        // timeline.
        mediaObject.getInternalObj().setGroup(groupM);
        mediaObject.getInternalObj().refresh();
    }

    /**
     * For 90 or 270 degree rotations, width and height are swapped before fitting, so the crop
     * matches the displayed orientation.
     */
    private void applyFixedClip(MediaObject mediaObject, ImageObject image, float targetAR) {
        Rect clipRect = new Rect();
        if ((image.getRotation() % 360) == 90 || (image.getRotation() % 360) == 270) {
            MiscUtils.fixClipRect(targetAR, mediaObject.getHeight(), mediaObject.getWidth(), clipRect);
        } else {
            MiscUtils.fixClipRect(targetAR, mediaObject.getWidth(), mediaObject.getHeight(), clipRect);
        }
        image.setClipRect(clipRect, clipRect);
    }

    /**
     * Keeps the user's crop when its aspect ratio is within 0.01 of the target, or of the inverse
     * target when the media is shown turned sideways; otherwise it recomputes a centred crop, then
     * maps it into source coordinates. Example: a 1920×1080 crop (1.778) against a 16:9 target is
     * kept as it is.
     */
    private void applyClipRect(MediaObject mediaObject, float targetAR, ImageObject image) {
        RectF tempRect = mediaObject.getClipRectF();
        float clipAR = 1f * tempRect.width() / tempRect.height();
        Rect rect;

        if (mediaObject.checkIsLandRotate()) {//横纵反转需变换
            if (Math.abs(clipAR - (1 / targetAR)) < 0.01f) {
                rect = mediaObject.getClipRect();
            } else {
                rect = computeCropRect(mediaObject.getShowAngle(), targetAR, mediaObject.getClipRect());
            }
        } else {
            if (Math.abs(clipAR - targetAR) < 0.01f) {
                rect = mediaObject.getClipRect();
            } else {
                rect = computeCropRect(mediaObject.getShowAngle(), targetAR, mediaObject.getClipRect());
            }
        }
        applyRotatedRect(rect, image, mediaObject.getShowAngle(), mediaObject.getWidth(), mediaObject.getHeight());
    }

    /**
     * Maps a crop given in displayed orientation back to the unrotated source of size w×h. Example
     * at 180°, w=1000, h=800, rect (100,50,400,250): left = 1000−400 = 600, top = 800−250 = 550,
     * giving (600,550,900,750). At 90° the same rect gives (50,600,250,900), with width and height
     * swapped. Other angles keep the rect unchanged.
     */
    private void applyRotatedRect(Rect rect, ImageObject image, int angle, int w, int h) {
        Rect crop = new Rect(rect);
        if (angle == 90) {
            crop.left = rect.top;
            crop.top = (w - rect.right);
            crop.right = crop.left + rect.height();
            crop.bottom = crop.top + rect.width();
        } else if (angle == 180) {
            crop.left = (w - rect.right);
            crop.top = (h - rect.bottom);
            crop.right = crop.left + rect.width();
            crop.bottom = crop.top + rect.height();
        } else if (angle == 270) {
            crop.left = (h - rect.bottom);
            crop.top = rect.left;
            crop.right = crop.left + rect.height();
            crop.bottom = crop.top + rect.width();
        } else {
            crop = new Rect(rect);
        }
        // Two separate Rect instances are passed, so the two clip arguments do not share one
        // object.
        image.setClipRect(crop, new Rect(crop));
    }

    /**
     * Fits a rect of the target aspect (inverted for 90 or 270 degrees) to the crop's size, then
     * centres it on the crop. Example: crop (200,200,1200,1200) with fitted source
     * (0,250,1000,750): centre 700, left = 700−500 = 200, top = 700−250 = 450, giving
     * (200,450,1200,950).
     */
    private Rect computeCropRect(int angle, float targetAR, Rect cropped) {
        Rect source = new Rect();
        if (angle == 90 || angle == 270) {
            MiscUtils.fixClipRect(1 / targetAR, cropped.width(), cropped.height(), source);
        } else {
            MiscUtils.fixClipRect(targetAR, cropped.width(), cropped.height(), source);
        }

        Rect crop = new Rect();
        crop.left = (int) Math.floor(cropped.centerX() - (source.centerX() - source.left));
        crop.top = (int) Math.floor(cropped.centerY() - (source.centerY() - source.top));
        crop.right = crop.left + source.width();
        crop.bottom = crop.top + source.height();
        return crop;
    }

    /**
     * Media counts as complex, and so gets its own group, when it is a video, has an effective
     * filter, is at its end, is rotated by either angle, or is a motion image.
     */
    private boolean isComplexMedia(MediaObject mediaObject) {
        return mediaObject.getMediaType() == MediaType.MEDIA_VIDEO_TYPE
                || !hasNoEffectiveFilter(mediaObject)
                || mediaObject.getInternalObj().isAtEnd()
                || mediaObject.getShowAngle() != 0
                || mediaObject.getAngle() != 0
                || (mediaObject.isMotionImage() && mediaObject.getMediaType() == MediaType.MEDIA_IMAGE_TYPE);
    }

    /**
     * Recreates and resets the renderer, then rebuilds the shared media list and ref ids before
     * any group or entry is built, because findMediaByRefId depends on both.
     */
    public void prepareTimeline(Context context, FragmentTimeline mTimeline, boolean checkEditable, BaseVirtual.Size size) {
        mTimeline.createRenderer(context, checkEditable);
        mTimeline.getRenderer().reset();
        List<LayerInfoImpl> editableLayerInfos = mTimeline.getRenderer().getEditableLayers();
        List<LayerInfoImpl> noneEditLayerInfos = mTimeline.getRenderer().getNonEditableLayers();
        mediaObjects = new ArrayList<>();
        if (null != scenes) {
            for (int i = 0, size1 = scenes.size(); i < size1; i++) {
                Scene scene = scenes.get(i);
                if (null != scene && null != scene.getAllMedia()) {
                    for (int j = 0, size2 = scene.getAllMedia().size(); j < size2; j++) {
                        mediaObjects.add(scene.getAllMedia().get(j));
                    }
                }
            }
        }
        refIds.clear();
        for (int i = 0; i < editableLayerInfos.size(); i++) {
            LayerInfoImpl item = editableLayerInfos.get(i);
            if (null != item) {
                String refId = item.getRefId();
                if (!TextUtils.isEmpty(refId)
                        && !refIds.contains(refId)) {
                    refIds.add(refId);
                }
            }
        }

        // Entries from any earlier preparation are dropped before refilling.
        mTimeline.getFrames().clear();
        mTimeline.getSecondaryFrames().clear();
        boolean isUseAllScene = mTimeline.getRenderer().isUseAllScene();
        LogUtil.i(tag, "prepareAEFragTimeLineInfo: " + isUseAllScene + " editableLayerInfos:" + editableLayerInfos.size()
                + " noneEditLayerInfos:" + noneEditLayerInfos.size() + " mMediaObjects:" + mediaObjects.size());
        // Without all scenes, each editable layer carries its own media object or file path. The
        // first loop only sets the complex-media flag, and only for editable layers; the second
        // builds a group for every complex media, from a temporary MediaObject when the layer has
        // only a path.
        if (!isUseAllScene) {
            for (LayerInfoImpl item : editableLayerInfos) {
                MediaObject mediaObject = item.getMediaObject();
                LogUtil.i(tag, "prepareAEFragTimeLineInfo: item: " + item.getName() + " >" + item.getRefId() + " " + mediaObject + " " + item.getPath());
                boolean hasComplexMedia;
                if (mediaObject != null && isComplexMedia(mediaObject)) {
                    hasComplexMedia = true;
                } else if (FileUtils.isExist(item.getPath())) {
                    try {
                        hasComplexMedia = isComplexMedia(new MediaObject(item.getPath()));
                    } catch (InvalidArgumentException e) {
                        Log.w(tag, "prepareAEFragTimeLineInfo: a: " + item.getPath());
                        hasComplexMedia = false;
                    }
                } else {
                    hasComplexMedia = false;
                }
                if (hasComplexMedia && item.isEditable()) {
                    mTimeline.setHasComplexMedia(true);
                    break;
                }
            }
            for (LayerInfoImpl item : editableLayerInfos) {
                if (item != null) {
                    MediaObject mediaObject = item.getMediaObject();
                    if (mediaObject == null && !TextUtils.isEmpty(item.getPath())) {
                        try {
                            mediaObject = new MediaObject(item.getPath());
                        } catch (InvalidArgumentException e) {
                            LogUtil.w(tag, "prepareAEFragTimeLineInfo: b: " + item.getPath());
                        }
                    }
                    if (mediaObject != null) {
                        if (isComplexMedia(mediaObject)) {
                            buildAsMGroup(mTimeline, item, mediaObject, size);
                        }
                    }
                }
            }
        } else {
            int mediaSize = mediaObjects.size();
            if (timelineRangeApplied) {
                // Copies layer times onto the first scene's media by index, so editable layers
                // must be at least as many as that scene's media.
                for (int i = 0; i < scenes.get(0).getAllMedia().size(); i++) {
                    LayerInfoImpl item = editableLayerInfos.get(i);
                    MediaObject object = scenes.get(0).getAllMedia().get(i);
                    object.setTimelineRange(item.getStartTime(), item.getEndTime());
                }
            }
            int layersize = editableLayerInfos.size();
            float ratio = 1f;
            // The ratio comes from the first layer that has no media. Example: 3 media, 5 layers,
            // layer 3 ratio 0.6, full duration on and range not applied: trim progress becomes 0
            // to 0.6. Any other case uses 1.
            if (mediaSize < layersize) {
                ratio = editableLayerInfos.get(mediaSize).getRatio();
            }
            if (ratio <= 0 || ratio >= 1 || timelineRangeApplied || !fullDuration) {//不裁剪区域
                ratio = 1f;
            }

            // Media and layers pair by index; extras on either side are ignored.
            int loopSize = Math.min(mediaObjects.size(), editableLayerInfos.size());
            for (int i = 0; i < loopSize; i++) {
                if (isComplexMedia(mediaObjects.get(i)) && editableLayerInfos.get(i).isEditable()) {
                    mTimeline.setHasComplexMedia(true);
                    break;
                }
            }
            for (int i = 0; i < loopSize; i++) {
                MediaObject mediaObject = mediaObjects.get(i);
                if (isComplexMedia(mediaObject)) {
                    buildAsMGroup(mTimeline, editableLayerInfos.get(i), mediaObject, size);
                }
            }

            mTimeline.setTrimProgress(0, ratio);
        }

        // The fetcher reads frames and groups when a request arrives, so it sees the entries
        // filled next.
        bindResourceFetcher(mTimeline);

        fillTimelineEntries(isUseAllScene, mTimeline, noneEditLayerInfos, editableLayerInfos);
    }

    /**
     * Editable layers become frames with their own time range, taking the layer's media object
     * first, then its path, then, in all-scene mode only, the media matched by ref id.
     * Non-editable layers span the whole renderer duration. Their media objects and MV image names
     * go to the secondary frames, while plain paths join the main frames after the sort, so they
     * sit at the end.
     */
    private void fillTimelineEntries(boolean isUseAllScene, FragmentTimeline mTimeline, List<LayerInfoImpl> noneEditLayerInfos, List<LayerInfoImpl> editableLayerInfos) {
        float duration = mTimeline.getRenderer().getDuration();
        for (int i = 0, size = editableLayerInfos.size(); i < size; i++) {
            LayerInfoImpl info = editableLayerInfos.get(i);
            float startTime = info.getStartTime(),
                    endTime = info.getEndTime();
            if (info.getMediaObject() != null) {
                mTimeline.getFrames().add(new TimelineEntry(startTime, endTime, info.getRefId(), info.getMediaObject(), info));
            } else if (!TextUtils.isEmpty(info.getPath())) {
                mTimeline.getFrames().add(new TimelineEntry(startTime, endTime, info.getRefId(), info.getPath(), info));
            } else if (isUseAllScene) {
                MediaObject object = findMediaByRefId(info.getRefId(), editableLayerInfos);
                mTimeline.getFrames().add(new TimelineEntry(startTime, endTime, info.getRefId(), object, info));
            }
        }
        // Sorting by start time means lookups by ref id find the earliest entry first; the sort is
        // stable, so equal starts keep insertion order.
        Collections.sort(mTimeline.getFrames(), new Comparator<TimelineEntry>() {
            @Override
            public int compare(TimelineEntry o1, TimelineEntry o2) {
                return Float.compare(o1.getStartTime(), o2.getStartTime());
            }
        });

        if (null != noneEditLayerInfos && noneEditLayerInfos.size() > 0) {
            for (int i = 0, size = noneEditLayerInfos.size(); i < size; i++) {
                LayerInfoImpl info = noneEditLayerInfos.get(i);
                if (info.getMediaObject() != null) {
                    mTimeline.getSecondaryFrames().add(new TimelineEntry(0, duration, info.getRefId(), info.getMediaObject(), info));
                } else if (!TextUtils.isEmpty(info.getPath())) {
                    mTimeline.getFrames().add(new TimelineEntry(0, duration, info.getRefId(), info.getPath(), info));
                } else {
                    String result = findImagePath(info.getRefId(), noneEditLayerInfos);
                    if (!TextUtils.isEmpty(result))
                        mTimeline.getSecondaryFrames().add(new TimelineEntry(0, duration, info.getRefId(), result, info));
                }
            }
        }
        mTimeline.syncRenderer();
    }

    private void bindResourceFetcher(FragmentTimeline mTimeline) {
        // The fetcher holds the timeline and a list of file names that failed to decode; reset
        // empties that list.
        mTimeline.getRenderer().setResourceFetcher(new ResourceFetcher() {
            private ArrayList<String> usedKeys = new ArrayList<>();

            @Override
            public Result<?> fetch(LottieImageAsset request) {
                // Requests are refused while the range flag is set or after the same file name has
                // failed once.
                if (isTimelineRangeApplied(AEFragmentTimelineApplier.this) || usedKeys.contains(request.getFileName())) {
                    LogUtil.w(tag, "fetchResource: " + isTimelineRangeApplied(AEFragmentTimelineApplier.this) + " " + request.getFileName());
                    return null;
                }
                Result<?> result = null;
                String path;
                MediaObject mediaObject;
                // An entry with a media object is served by the first group tagged with the
                // request id, or else by a size-limited bitmap of that media.
                if ((mediaObject = findEntry(mTimeline.getFrames(), request.getId())) != null) {
                    List<MGroup> groups = mTimeline.getGroups();
                    for (MGroup group : groups) {
                        if (group.getTag() != null && group.getTag().equals(request.getId())) {
                            result = FetchResult.GroupResult.create(group, getLayerInfo(request));
                            break;
                        }
                    }
                    if (result == null)
                        result = FetchResult.BitmapResult.create(MediaBitmapLoader.loadMediaBitmap(mediaObject, request, getLimitFrom(AEFragmentTimelineApplier.this)), getLayerInfo(request));
                } else if (!TextUtils.isEmpty(path = findPath(mTimeline.getFrames(), request.getId()))) {
                    List<MGroup> groups = mTimeline.getGroups();
                    for (MGroup group : groups) {
                        if (group.getTag() != null && group.getTag().equals(request.getId())) {
                            result = FetchResult.GroupResult.create(group, mTimeline.getRenderer().getLayerInfo(request.getId()));
                        }
                    }
                    if (result == null)
                        result = FetchResult.BitmapResult.create(MediaBitmapLoader.loadFileBitmap(path, request, getLimitFrom(AEFragmentTimelineApplier.this)), getLayerInfo(request));
                } else {
                    result = fetchFromFolder(request);
                }
                // Files that could not be decoded are remembered and not fetched again
                if (result instanceof FetchResult.BitmapResult && result.getValue() == null) {
                    usedKeys.add(request.getFileName());
                    result = null;
                }
                return result;
            }


            @Override
            public Result<?> fetchThumbnail(LottieImageAsset request) {
                String path = findPath(mTimeline.getSecondaryFrames(), request.getId());
                if (!TextUtils.isEmpty(path)) {
                    return FetchResult.BitmapResult.create(BitmapExFactory.decodeFile(path), getLayerInfo(request));
                }
                return fetchFromFolder(request);
            }

            private Result<?> fetchFromFolder(LottieImageAsset request) {
                String parent = mTimeline.getInfo().getImagesFolder();
                // Only absolute folder paths are used; the asset's directory and file name are
                // joined as one string under that folder, and any exception yields null.
                if (!TextUtils.isEmpty(parent) && parent.startsWith("/")) {
                    try {
                        File imageF = new File(parent, request.getDirName() + request.getFileName());
                        if (FileUtils.isExist(imageF.getAbsolutePath())) {
                            return FetchResult.BitmapResult.create(MediaBitmapLoader.loadFileBitmap(imageF.getAbsolutePath(), request, getLimitFrom(AEFragmentTimelineApplier.this)), getLayerInfo(request));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            public void reset() {
                usedKeys.clear();
            }

            private AEFragmentInfo.LayerInfo getLayerInfo(LottieImageAsset request) {
                return mTimeline.getRenderer().getLayerInfo(request.getId());
            }
        });
    }

    /**
     * Finds the ref id's position in refIds and returns the media at that position. Example:
     * refIds [a,b,c] with two media: only a and b are searched, so c gives null.
     */
    private MediaObject findMediaByRefId(String refId, List<LayerInfoImpl> list) {
        int index = -1;
        int mediaSize = mediaObjects.size();
        int len = Math.min(refIds.size(), mediaSize);
        for (int i = 0; i < len; i++) {
            if (refId.equals(refIds.get(i))) {
                index = i;
                break;
            }
        }
        if (index != -1 && mediaSize > index) {
            return mediaObjects.get(index);
        }
        return null;
    }

    /**
     * Returns the path of the first entry with the ref id, which may be null when that entry holds
     * a media object.
     */
    private String findPath(List<TimelineEntry> frames, String refId) {
        for (int i = 0, size = frames.size(); i < size; i++) {
            TimelineEntry entry = frames.get(i);
            if (entry.getRefId().equals(refId)) {
                return entry.getPath();
            }
        }
        return null;
    }

    /**
     * Returns the media of the first entry with the ref id; null when that entry holds only a
     * path, and the caller then falls back to findPath.
     */
    private MediaObject findEntry(List<TimelineEntry> frames, String refId) {
        for (int i = 0, size = frames.size(); i < size; i++) {
            TimelineEntry entry = frames.get(i);
            if (entry.getRefId().equals(refId)) {
                return entry.getMediaObject();
            }
        }
        return null;
    }

    public void updateFromStart(List<FragmentTimeline> timelines) {
        for (FragmentTimeline timeline : timelines) {
            if (null != timeline) {
                // A timeline counts as from the start only when its start time is exactly 0.
                timeline.setFromStart(timeline.getStartTime() == 0);
            }
        }
    }

    private int getImageSizeLimit() {
        return imageSizeLimit;
    }

    /**
     * Static accessor used by the fetcher to read the current limit, which the next
     * prepareTimelines call may change.
     */
    public static int getLimitFrom(AEFragmentTimelineApplier applier) {
        return applier.getImageSizeLimit();
    }

    public static boolean isTimelineRangeApplied(AEFragmentTimelineApplier applier) {
        return applier.timelineRangeApplied;
    }

    public static String getTag(AEFragmentTimelineApplier applier) {
        return applier.tag;
    }

    public boolean isFullDuration() {
        return fullDuration;
    }
}

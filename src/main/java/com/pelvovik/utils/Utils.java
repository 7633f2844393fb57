/*
 * Helpers the editor calls from many places; the only shared state is the id counter and the
 * random source. The blur, preview-size and animation methods change the MediaObject, size or
 * caption objects they are given in place, and backgroundBlur refreshes the player only when
 * asked. scaleMediaObject relies on ThumbNailDownUtils.createThumb for decoding and scaling the
 * large image.
 */
package com.pelvovik.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.HapticFeedbackConstants;

import com.alvaza.BaseVirtual;
import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.AnimationObject;
import com.alvaza.models.AspectRatioFitMode;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.Scene;
import com.alvaza.models.VisualFilterConfig;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.model.ExtSceneParam;
import com.pelvovik.model.MediaAnimParam;
import com.pelvovik.model.StickerInfo;
import com.pelvovik.model.WordInfoExt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

/**
 * Editor helpers: seconds and milliseconds, ids, file sizes, the blurred canvas background, the
 * preview's size and the media's frames.
 */
public class Utils {
    private static final Random RANDOM = new Random();
    /** Longest side of an image the editor works on; larger images are scaled down first. */
    private static final int MAX_IMAGE_SIDE = 1920;
    /**
     * Counter behind getId; starting at 0 makes the first id 1.
     */
    private static int sId = 0;

    /** Seconds to whole milliseconds. */
    public static int s2ms(float seconds) {
        // Rounds to the nearest millisecond, e.g. 2.5 s gives 2500 and 0.0004 s gives 0.
        return Math.round(seconds * 1000);
    }

    public static float ms2s(long ms) {
        return ms / 1000f;
    }

    /** A fresh id, unique within this run. */
    public static synchronized int getId() {
        return ++sId;
    }

    /** A random positive id for items added to the timeline. */
    public static long getRandomId() {
        // The remainder lies within ±999,999,999, so the result is 1 to 1,000,000,000; values can
        // repeat.
        return Math.abs(RANDOM.nextLong() % 1_000_000_000L) + 1;
    }

    /** A random identifier text, e.g. for a new scene. */
    public static String getRandom() {
        return UUID.randomUUID().toString();
    }

    /** Bytes as B, KB, MB or GB with up to two decimals, e.g. 1536 gives "1.5KB". */
    public static String formatFileSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value is below it, stopping at GB, so 2048 GB stays "2048GB";
        // negative sizes stay in bytes.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        String text = String.format(Locale.US, "%.2f", value);
        // Trailing zeros are cut first, then a bare point: "1.00" becomes "1", while "100.00"
        // keeps "100" because the point stops the first cut.
        text = text.replaceAll("0+$", "").replaceAll("\\.$", "");
        return text + units[unit];
    }

    /** A short haptic tick, e.g. when a dragged media snaps to a guide line. */
    public static void vibration(Activity activity) {
        activity.getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    /**
     * The angle of a blurred background for a media turned by angle: the nearest quarter turn, so
     * the background still fills the frame.
     */
    public static int getBGShowAngle(int angle) {
        // Rounds to the nearest quarter turn and brings the result into 0 to 270: 100 gives 90,
        // 315 gives 0 and -90 gives 270.
        int quarter = Math.round(angle / 90f) * 90;
        return ((quarter % 360) + 360) % 360;
    }

    /** The filters of a media's filter choice: its lookup filter and its colour adjustments, when it has them. */
    public static List<VisualFilterConfig> getFilterList(IMediaParamImp param) {
        List<VisualFilterConfig> list = new ArrayList<>();
        // A null choice gives an empty list; the lookup filter, when present, comes first.
        if (param != null && param.getLookupConfig() != null) {
            list.add(param.getLookupConfig());
        }
        if (param != null && param.getAdjustConfig() != null && !param.getAdjustConfig().isNone()) {
            list.add(param.getAdjustConfig());
        }
        return list;
    }

    /**
     * Makes the scene's background a blur of its first media again (after the media changed), at
     * the strength its ExtSceneParam keeps; nothing when the scene has no blurred background.
     */
    public static void backgroundBlur(Scene scene) {
        // The scene must have a background, at least one media and an ExtSceneParam tag; a
        // negative strength also leaves it unchanged.
        if (scene == null || scene.getBackground() == null || scene.getAllMedia().isEmpty()
                || !(scene.getTag() instanceof ExtSceneParam)) {
            return;
        }
        float blur = ((ExtSceneParam) scene.getTag()).getBgBlur();
        if (blur < 0) {
            return;
        }
        MediaObject background = scene.getBackground();
        // The background's own clip is read before the call below and put back afterwards, because
        // that call, given no frame size, replaces it with the media's clip.
        RectF clip = background.getClipRectF();
        backgroundBlur(scene.getAllMedia().get(0), background, blur, 0, 0, true);
        if (clip != null) {
            background.setClipRectF(clip);
        }
    }

    public static void backgroundBlur(MediaObject media, MediaObject background, float blur, float width, float height) {
        backgroundBlur(media, background, blur, width, height, true);
    }

    /**
     * Makes background (a media of the same file) a blurred copy of media that fills a frame of
     * width by height: the same part of the picture, cut to the frame's shape, turned and flipped
     * like the media, playing the same time without sound. refresh applies it to the player at once.
     */
    public static void backgroundBlur(MediaObject media, MediaObject background, float blur, float width,
                                      float height, boolean refresh) {
        VisualFilterConfig.BlurConfig config = new VisualFilterConfig.BlurConfig(VisualFilterConfig.BlurConfig.BlurType.GAUSSIAN);
        config.setIntensity(blur);
        background.setBlurConfig(config);
        background.setAspectRatioFitMode(AspectRatioFitMode.KEEP_ASPECTRATIO_EXPANDING);
        background.setShowRectF(null);
        // The background follows the media's angle rounded to a quarter turn, its flip, speed and
        // time window, and is muted so only the media is heard.
        background.setShowAngle(getBGShowAngle(media.getShowAngle()));
        background.setFlipType(media.getFlipType());
        background.setSpeed(media.getSpeed());
        background.setTimeRange(media.getTrimStart(), media.getTrimEnd());
        background.setAudioMute(true);
        RectF source = media.getClipRectF();
        // Without a usable clip, the whole media frame is the source.
        if (source == null || source.isEmpty()) {
            source = new RectF(0, 0, media.getWidth(), media.getHeight());
        }
        if (width > 0 && height > 0 && !source.isEmpty()) {
            float frameAsp = width / height;
            // When the background is turned a quarter, the frame's ratio is inverted so the crop
            // still matches after turning.
            if (background.getShowAngle() % 180 != 0) {
                frameAsp = 1 / frameAsp;
            }
            RectF clip = new RectF(source);
            // The wider side is cut around the centre: a 1920x1080 source for a 1080x1920 frame
            // gets width 1080 × 0.5625 = 607.5, from 656.25 to 1263.75.
            if (source.width() / source.height() > frameAsp) {
                float clipWidth = source.height() * frameAsp;
                clip.left = source.centerX() - clipWidth / 2;
                clip.right = clip.left + clipWidth;
            } else {
                float clipHeight = source.width() / frameAsp;
                clip.top = source.centerY() - clipHeight / 2;
                clip.bottom = clip.top + clipHeight;
            }
            background.setClipRectF(clip);
        } else {
            // With no frame size, the background takes the media's clip unchanged, which may be
            // null.
            background.setClipRectF(media.getClipRectF());
        }
        if (refresh) {
            background.refresh();
        }
    }

    /**
     * Sets the preview's size for a new frame ratio (the largest that fits the container), lays
     * the captions and stickers out on it, then runs onEnd.
     */
    public static void onFixResources(float asp, int[] containerSize, BaseVirtual.Size newSize,
                                      EditDataHandler handler, VirtualVideo video, VirtualVideoView editor,
                                      Runnable onEnd) {
        int width = containerSize[0];
        int height = containerSize[1];
        // Fits asp inside the container: a 1080x1920 container with asp 1 keeps width 1080 and
        // gets height 1080; without a valid ratio or container, the container size is used as is.
        if (asp > 0 && width > 0 && height > 0) {
            if (width / (float) height > asp) {
                width = Math.round(height * asp);
            } else {
                height = Math.round(width / asp);
            }
        }
        newSize.set(width, height);
        // Captions and stickers are laid out only after newSize is set, and onEnd then runs on the
        // calling thread.
        for (WordInfoExt word : handler.getWordNewList()) {
            word.setParentSize(width, height);
            word.setVirtualVideo(video, editor);
            word.refresh(true);
        }
        for (StickerInfo sticker : handler.getStickerInfo()) {
            sticker.setParent(width, height);
        }
        onEnd.run();
    }

    /**
     * Rebuilds a media's keyframe animation from its animation parameters for a frame of the
     * given ratio: each key frame keeps its centre and width, and its height follows so that the
     * media keeps its own shape.
     */
    public static void resetAnimList(Activity activity, MediaObject media, MediaAnimParam param, float asp) {
        RectF clip = media.getClipRectF();
        // The clip's size stands for the media when it has one, and a quarter-turned media swaps
        // its sides.
        float mediaWidth = clip != null && !clip.isEmpty() ? clip.width() : media.getWidth();
        float mediaHeight = clip != null && !clip.isEmpty() ? clip.height() : media.getHeight();
        if (media.getShowAngle() % 180 != 0) {
            float swap = mediaWidth;
            mediaWidth = mediaHeight;
            mediaHeight = swap;
        }
        List<AnimationObject> list = new ArrayList<>();
        for (MediaAnimParam.IFrame frame : param.getList()) {
            AnimationObject object = frame.getAnimationObject().copy();
            // Only the vertical span changes: height span = width span × asp ÷ media ratio, around
            // the old centre, e.g. asp 16/9, a square media and a width span of 0.5 give a height
            // span of about 0.889. Without a ratio or a media size, the frame is kept as it is.
            if (asp > 0 && mediaWidth > 0 && mediaHeight > 0) {
                PointF lt = object.getLt();
                PointF rb = object.getRb();
                float centerY = (lt.y + rb.y) / 2;
                float halfHeight = Math.abs(rb.x - lt.x) * asp / (mediaWidth / mediaHeight) / 2;
                lt.y = centerY - halfHeight;
                rb.y = centerY + halfHeight;
            }
            list.add(object);
        }
        media.setAnimationList(list);
    }

    /**
     * An image larger than the editor works with, scaled down into a temporary file and placed
     * like the original; the media itself for anything else or when the copy cannot be made.
     */
    public static MediaObject scaleMediaObject(MediaObject media) {
        int longer = Math.max(media.getWidth(), media.getHeight());
        // Only images whose longer side exceeds 1920 px are replaced; videos and smaller images
        // come back unchanged.
        if (media.getMediaType() != MediaType.MEDIA_IMAGE_TYPE || longer <= MAX_IMAGE_SIDE) {
            return media;
        }
        Bitmap bitmap = ThumbNailDownUtils.createThumb(media.getMediaPath(), true, 0, MAX_IMAGE_SIDE);
        if (bitmap == null) {
            return media;
        }
        // An image with alpha gets a .png name and the png flag, and any other image gets .jpg.
        boolean png = bitmap.hasAlpha();
        String path = PathUtils.getTempFileNameForSdcard("scale", png ? "png" : "jpg");
        // This is the new longer side over the old, taken before the bitmap is recycled: 4000 px
        // scaled to 1920 gives 0.48.
        float ratio = Math.max(bitmap.getWidth(), bitmap.getHeight()) / (float) longer;
        boolean saved = BitmapUtils.saveBitmapToFile(bitmap, path, png);
        bitmap.recycle();
        if (!saved) {
            return media;
        }
        try {
            MediaObject scaled = new MediaObject(path);
            scaled.setTimeRange(media.getTrimStart(), media.getTrimEnd());
            scaled.setTimelineRange(media.getTimelineFrom(), media.getTimelineTo());
            scaled.setShowRectF(media.getShowRectF());
            RectF clip = media.getClipRectF();
            if (clip != null) {
                // The clip is moved into the smaller image's pixels, e.g. (0, 0, 4000, 3000)
                // becomes (0, 0, 1920, 1440) at 0.48.
                scaled.setClipRectF(new RectF(clip.left * ratio, clip.top * ratio, clip.right * ratio,
                        clip.bottom * ratio));
            }
            scaled.setAspectRatioFitMode(media.getAspectRatioFitMode());
            scaled.setTag(media.getTag());
            return scaled;
        } catch (InvalidArgumentException e) {
            return media;
        }
    }
}

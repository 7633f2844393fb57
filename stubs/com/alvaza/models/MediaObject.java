// Stand-in for the video engine's (com.alvaza) media: one video or image file with its size,
// duration, trim and timeline ranges, placement and the settings the editor gives it. It reads
// the file's size and duration through the platform; it renders nothing.
package com.alvaza.models;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.MimeTypeMap;

import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.InternalMediaObject;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MediaObject extends SoundSettings implements Parcelable {
    /** How long an image shows when nothing else is set, in seconds. */
    public static final float DEFAULT_IMAGE_DURATION = 3f;
    /** Slot of the animation that brings the media in. */
    private static final int ANIMATION_IN = 1;
    /** Slot of the animation that takes the media out. */
    private static final int ANIMATION_OUT = 2;

    private static final AtomicInteger sNextId = new AtomicInteger(1);

    private int mId = sNextId.getAndIncrement();
    private String mMediaPath;
    private MediaType mMediaType;
    private int mWidth;
    private int mHeight;
    private int mAngleInternal;
    private boolean mHasAudio;
    private boolean mMotionImage;
    private float mIntrinsicDuration;
    private float mTrimStart;
    private float mTrimEnd = -1;
    private float mTimelineFrom;
    private float mTimelineTo = -1;
    private float mSpeed = 1f;
    private boolean mSpeedHoldPitch;
    private float[] mSpeedCurvePoints;
    private RectF mShowRectF = new RectF();
    private PointF[] mShowPointFs;
    private int mShowAngle;
    private FlipType mFlipType = FlipType.FLIP_TYPE_NONE;
    private float mAlpha = 1f;
    private RectF mClipRectF;
    private AspectRatioFitMode mAspectRatioFitMode = AspectRatioFitMode.KEEP_ASPECTRATIO;
    private VisualFilterConfig.BlurConfig mBlurConfig;
    private boolean mBlendEnabled;
    private float[] mBlendParameters;
    private VisualFilterConfig.ChromaKey mChromaKey;
    private MaskObject mMaskObject;
    private boolean mBackgroundVisible = true;
    private boolean mClearImageDefaultAnimation;
    private boolean mAudioMute;
    private float mAudioFadeIn;
    private float mAudioFadeOut;
    private List<VisualFilterConfig> mFilterList = new ArrayList<>();
    private ArrayList<EffectInfo> mEffectInfos;
    private ArrayList<AnimationGroup> mAnimGroupList;
    private final int[] mAnimIds = new int[2];
    private final float[] mAnimDurations = new float[2];
    private Object mTag;
    private InternalMediaObject mInternalObj;
    private List<AudioObject> mBindedAudioObjects = new ArrayList<>();

    public MediaObject(String mediaPath) throws InvalidArgumentException {
        this(null, mediaPath);
    }

    /** Reads the media's kind, size and duration; a path that names no readable media throws. */
    public MediaObject(Context context, String mediaPath) throws InvalidArgumentException {
        if (mediaPath == null || mediaPath.isEmpty()) {
            throw new InvalidArgumentException("media path is empty");
        }
        Uri uri = Uri.parse(mediaPath);
        boolean local = uri.getScheme() == null || "file".equals(uri.getScheme());
        if (local && !new File(uri.getScheme() == null ? mediaPath : uri.getPath()).exists()) {
            throw new InvalidArgumentException("media file not found: " + mediaPath);
        }
        mMediaPath = mediaPath;
        String mime = mimeOf(context, uri);
        mMediaType = mime != null && mime.startsWith("image/") ? MediaType.MEDIA_IMAGE_TYPE : MediaType.MEDIA_VIDEO_TYPE;
        if (mMediaType == MediaType.MEDIA_IMAGE_TYPE) {
            readImage(context, uri);
            mMotionImage = "image/gif".equals(mime);
            mIntrinsicDuration = DEFAULT_IMAGE_DURATION;
        } else {
            readVideo(context, uri);
        }
    }

    /** A media whose source is not a file to read (e.g. a live camera), of the given kind and size. */
    protected MediaObject(String mediaPath, MediaType mediaType, int width, int height) {
        mMediaPath = mediaPath;
        mMediaType = mediaType;
        mWidth = width;
        mHeight = height;
    }

    private String mimeOf(Context context, Uri uri) {
        String mime = null;
        if ("content".equals(uri.getScheme()) && context != null) {
            mime = context.getContentResolver().getType(uri);
        }
        if (mime == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(mMediaPath);
            if (ext != null) {
                mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
            }
        }
        return mime;
    }

    private void readImage(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if ("content".equals(uri.getScheme()) && context != null) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            } catch (Exception e) {
                return;
            }
        } else {
            BitmapFactory.decodeFile(uri.getScheme() == null ? mMediaPath : uri.getPath(), options);
        }
        mWidth = Math.max(options.outWidth, 0);
        mHeight = Math.max(options.outHeight, 0);
    }

    private void readVideo(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (uri.getScheme() == null) {
                retriever.setDataSource(mMediaPath);
            } else if ("file".equals(uri.getScheme()) || context == null) {
                retriever.setDataSource(uri.getScheme().startsWith("http") ? mMediaPath : uri.getPath());
            } else {
                retriever.setDataSource(context, uri);
            }
            mWidth = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            mHeight = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            mAngleInternal = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            if (mAngleInternal == 90 || mAngleInternal == 270) {
                int w = mWidth;
                mWidth = mHeight;
                mHeight = w;
            }
            mIntrinsicDuration = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000f;
            mHasAudio = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
        } catch (RuntimeException e) {
            // A source the platform cannot open keeps size and duration 0.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Names the media; copies keep it. */
    public int getId() {
        return mId;
    }

    public String getMediaPath() {
        return mMediaPath;
    }

    public MediaType getMediaType() {
        return mMediaType;
    }

    public int getWidth() {
        if (mClipRectF != null && !mClipRectF.isEmpty()) {
            return (int) mClipRectF.width();
        }
        return mWidth;
    }

    public int getHeight() {
        if (mClipRectF != null && !mClipRectF.isEmpty()) {
            return (int) mClipRectF.height();
        }
        return mHeight;
    }

    /** The rotation stored in the file, in degrees; the size already accounts for it. */
    public int getAngleInternal() {
        return mAngleInternal;
    }

    /** Whether the file has a sound track. */
    public boolean isHasAudio() {
        return mHasAudio;
    }

    /** Whether the media is an animated picture (a GIF). */
    public boolean isMotionImage() {
        return mMotionImage;
    }

    /** The media's own length, in seconds. */
    public float getIntrinsicDuration() {
        return mIntrinsicDuration;
    }

    public void setIntrinsicDuration(float duration) {
        mIntrinsicDuration = duration;
    }

    /** Trims the media to start..end of its own time, in seconds. */
    public MediaObject setTimeRange(float start, float end) {
        mTrimStart = start;
        mTrimEnd = end;
        if (mMediaType == MediaType.MEDIA_IMAGE_TYPE && end > mIntrinsicDuration) {
            mIntrinsicDuration = end;
        }
        return this;
    }

    public float getTrimStart() {
        return mTrimStart;
    }

    public float getTrimEnd() {
        return mTrimEnd < 0 ? mIntrinsicDuration : mTrimEnd;
    }

    /** Places the media at from..to of its scene's time, in seconds. */
    public MediaObject setTimelineRange(float from, float to) {
        mTimelineFrom = from;
        mTimelineTo = to;
        return this;
    }

    public float getTimelineFrom() {
        return mTimelineFrom;
    }

    public float getTimelineTo() {
        return mTimelineTo < 0 ? mTimelineFrom + getDuration() : mTimelineTo;
    }

    public float getSpeed() {
        return mSpeed;
    }

    /** Plays at a constant speed, dropping any speed curve. */
    public void setSpeed(float speed) {
        mSpeed = speed;
        mSpeedCurvePoints = null;
    }

    /** Plays at a constant speed; with holdPitch the sound keeps its pitch. */
    public void setSpeed(float speed, boolean holdPitch) {
        setSpeed(speed);
        mSpeedHoldPitch = holdPitch;
    }

    public boolean getSpeedHoldPitch() {
        return mSpeedHoldPitch;
    }

    /**
     * Plays along a speed curve: pairs of (place in the trimmed part, 0..1; speed there), in order,
     * the speed changing linearly between them. Fewer than two points drop the curve.
     */
    public void setSpeed(float[] curvePoints) {
        mSpeedCurvePoints = curvePoints == null || curvePoints.length < 4 ? null : curvePoints.clone();
    }

    public float[] getSpeedCurvePoints() {
        return mSpeedCurvePoints == null ? null : mSpeedCurvePoints.clone();
    }

    /** The trimmed length at normal speed, in seconds. */
    public float getDurationNoneSpeed() {
        return Math.max(0f, getTrimEnd() - mTrimStart);
    }

    /** How long the media plays, in seconds: its trimmed length at its speed or speed curve. */
    public float getDuration() {
        float length = getDurationNoneSpeed();
        if (mSpeedCurvePoints == null) {
            return length / mSpeed;
        }
        // Each segment with speed going linearly from s0 to s1 over a share dx of the source
        // plays for dx * ln(s1 / s0) / (s1 - s0) of it (dx / s0 when the speed is flat).
        float time = 0f;
        for (int i = 2; i + 1 < mSpeedCurvePoints.length; i += 2) {
            float dx = mSpeedCurvePoints[i] - mSpeedCurvePoints[i - 2];
            float s0 = Math.max(mSpeedCurvePoints[i - 1], 0.01f);
            float s1 = Math.max(mSpeedCurvePoints[i + 1], 0.01f);
            time += Math.abs(s1 - s0) < 1e-6f ? dx / s0 : dx * (float) Math.log(s1 / s0) / (s1 - s0);
        }
        return length * time;
    }

    /** Where playback is inside the media, in seconds of its source: the stand-in plays no media, so 0. */
    public float getCurrentPosition() {
        return 0f;
    }

    /** Where the media shows, as fractions of the frame; empty fills the frame. */
    public RectF getShowRectF() {
        return mShowRectF;
    }

    /** Shows the media in the rectangle (null or empty: the whole frame) instead of on four corners. */
    public void setShowRectF(RectF rectF) {
        mShowRectF = rectF == null ? new RectF() : new RectF(rectF);
        mShowPointFs = null;
    }

    /** Whether the media shows in its rectangle, not stretched onto four corners. */
    public boolean isShowByRectF() {
        return mShowPointFs == null;
    }

    /**
     * Shows the media stretched onto four corners, as fractions of the frame: left-top, right-top,
     * left-bottom, right-bottom. This takes the place of the show rectangle.
     */
    public void setShowPointFs(PointF lt, PointF rt, PointF lb, PointF rb) {
        mShowPointFs = new PointF[]{new PointF(lt.x, lt.y), new PointF(rt.x, rt.y), new PointF(lb.x, lb.y),
                new PointF(rb.x, rb.y)};
    }

    private PointF corner(int index) {
        if (mShowPointFs != null) {
            return new PointF(mShowPointFs[index].x, mShowPointFs[index].y);
        }
        RectF rect = !mShowRectF.isEmpty() ? mShowRectF : new RectF(0, 0, 1, 1);
        return new PointF(index % 2 == 0 ? rect.left : rect.right, index < 2 ? rect.top : rect.bottom);
    }

    public PointF getLt() {
        return corner(0);
    }

    public PointF getRt() {
        return corner(1);
    }

    public PointF getLb() {
        return corner(2);
    }

    public PointF getRb() {
        return corner(3);
    }

    /** The rectangle the media takes, as fractions of the frame: its show rectangle or corners' bounds. */
    public RectF getCoreShowRectF() {
        if (mShowPointFs == null && !mShowRectF.isEmpty()) {
            return new RectF(mShowRectF);
        }
        if (mShowPointFs != null) {
            RectF bounds = new RectF(mShowPointFs[0].x, mShowPointFs[0].y, mShowPointFs[0].x, mShowPointFs[0].y);
            for (PointF point : mShowPointFs) {
                bounds.union(point.x, point.y);
            }
            return bounds;
        }
        return new RectF(0, 0, 1, 1);
    }

    /** The user's rotation of the media, in degrees. */
    public int getShowAngle() {
        return mShowAngle;
    }

    public void setShowAngle(int angle) {
        mShowAngle = angle;
    }

    /** The user's rotation, in 0..359 degrees. */
    public int getAngle() {
        return ((mShowAngle % 360) + 360) % 360;
    }

    /** Whether the user's rotation is nearest a quarter or three-quarter turn, swapping width and height. */
    public boolean checkIsLandRotate() {
        return Math.round(getAngle() / 90f) % 2 == 1;
    }

    public FlipType getFlipType() {
        return mFlipType;
    }

    public void setFlipType(FlipType flipType) {
        mFlipType = flipType == null ? FlipType.FLIP_TYPE_NONE : flipType;
    }

    /** Opacity, 0..1. */
    public float getAlpha() {
        return mAlpha;
    }

    public void setAlpha(float alpha) {
        mAlpha = alpha;
    }

    /** The part of the media that shows, in its pixels; null shows all of it. */
    public RectF getClipRectF() {
        return mClipRectF;
    }

    public void setClipRectF(RectF rectF) {
        mClipRectF = rectF == null ? null : new RectF(rectF);
    }

    /** {@link #getClipRectF()} in whole pixels. */
    public Rect getClipRect() {
        if (mClipRectF == null) {
            return null;
        }
        Rect rect = new Rect();
        mClipRectF.round(rect);
        return rect;
    }

    public void setClipRect(Rect rect) {
        setClipRectF(rect == null ? null : new RectF(rect));
    }

    public AspectRatioFitMode getAspectRatioFitMode() {
        return mAspectRatioFitMode;
    }

    public void setAspectRatioFitMode(AspectRatioFitMode mode) {
        mAspectRatioFitMode = mode;
    }

    public VisualFilterConfig.BlurConfig getBlurConfig() {
        return mBlurConfig;
    }

    public void setBlurConfig(VisualFilterConfig.BlurConfig blurConfig) {
        mBlurConfig = blurConfig;
    }

    public boolean isBlendEnabled() {
        return mBlendEnabled;
    }

    public void setBlendEnabled(boolean enabled) {
        mBlendEnabled = enabled;
    }

    /** The settings of the blend with what lies below; null for a plain blend. */
    public float[] getBlendParameters() {
        return mBlendParameters == null ? null : mBlendParameters.clone();
    }

    public void setBlendParameters(float[] parameters) {
        mBlendParameters = parameters == null ? null : parameters.clone();
    }

    public VisualFilterConfig.ChromaKey getChromaKey() {
        return mChromaKey;
    }

    public void setChromaKey(VisualFilterConfig.ChromaKey chromaKey) {
        mChromaKey = chromaKey;
    }

    public MaskObject getMaskObject() {
        return mMaskObject;
    }

    public void setMaskObject(MaskObject maskObject) {
        mMaskObject = maskObject;
    }

    /** Whether the scene's background shows around the media. */
    public void setBackgroundVisiable(boolean visible) {
        mBackgroundVisible = visible;
    }

    public void setClearImageDefaultAnimation(boolean clear) {
        mClearImageDefaultAnimation = clear;
    }

    public boolean isAudioMute() {
        return mAudioMute;
    }

    public void setAudioMute(boolean mute) {
        mAudioMute = mute;
    }

    /** Fade-in of the sound, in seconds. */
    public float getAudioFadeIn() {
        return mAudioFadeIn;
    }

    public void setAudioFadeIn(float seconds) {
        mAudioFadeIn = seconds;
    }

    /** Fade-out of the sound, in seconds. */
    public float getAudioFadeOut() {
        return mAudioFadeOut;
    }

    public void setAudioFadeOut(float seconds) {
        mAudioFadeOut = seconds;
    }

    /**
     * The volume over the media's play time: points of (seconds, volume 0..100) rising through the
     * fade-in and falling through the fade-out; null when the volume is flat.
     */
    public List<PointF> getMixFactorPoints() {
        if (mAudioFadeIn <= 0 && mAudioFadeOut <= 0) {
            return null;
        }
        float duration = getDuration();
        float fadeIn = Math.min(Math.max(mAudioFadeIn, 0), duration);
        float fadeOut = Math.min(Math.max(mAudioFadeOut, 0), duration - fadeIn);
        List<PointF> points = new ArrayList<>();
        points.add(new PointF(0, fadeIn > 0 ? 0 : getMixFactor()));
        points.add(new PointF(fadeIn, getMixFactor()));
        points.add(new PointF(duration - fadeOut, getMixFactor()));
        points.add(new PointF(duration, fadeOut > 0 ? 0 : getMixFactor()));
        return points;
    }

    public List<VisualFilterConfig> getFilterList() {
        return mFilterList;
    }

    public void changeFilterList(List<VisualFilterConfig> filters) throws InvalidArgumentException {
        mFilterList = filters == null ? new ArrayList<>() : new ArrayList<>(filters);
    }

    /** Sets the strength of the built-in filter with this id, adding the filter when it is not on yet. */
    public void changeFilter(int filterId, float value) {
        for (VisualFilterConfig config : mFilterList) {
            if (config.getId() == filterId) {
                config.setDefaultValue(value);
                return;
            }
        }
        mFilterList.add(new VisualFilterConfig(filterId).setDefaultValue(value));
    }

    /** The special effects bound to the media; null when it has none. */
    public ArrayList<EffectInfo> getEffectInfos() {
        return mEffectInfos;
    }

    public void setEffectInfos(ArrayList<EffectInfo> effectInfos) {
        mEffectInfos = effectInfos == null ? null : new ArrayList<>(effectInfos);
    }

    /** The media's motion, as groups of key frames; null when it does not move. */
    public List<AnimationGroup> getAnimGroupList() {
        return mAnimGroupList;
    }

    /** Moves the media along these key frames; null or empty stops the motion. */
    public void setAnimationList(List<AnimationObject> list) {
        if (list == null || list.isEmpty()) {
            mAnimGroupList = null;
        } else {
            mAnimGroupList = new ArrayList<>();
            mAnimGroupList.add(new AnimationGroup(list));
        }
    }

    /**
     * Sets the registered animation animId, lasting duration seconds, in a slot: 1 brings the
     * media in, 2 takes it out; id 0 clears the slot.
     */
    public void setAnimation(int slot, int animId, float duration) {
        if (slot == ANIMATION_IN || slot == ANIMATION_OUT) {
            mAnimIds[slot - 1] = animId;
            mAnimDurations[slot - 1] = animId == 0 ? 0 : duration;
        }
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    /** The renderer-side half of the media. */
    public InternalMediaObject getInternalObj() {
        if (mInternalObj == null) {
            mInternalObj = new InternalMediaObject(this);
        }
        return mInternalObj;
    }

    /** Unbinds the renderer's picture and sounds made for the media. */
    public void cleanBindedImageObjectInternal() {
        getInternalObj().reset();
        mBindedAudioObjects.clear();
    }

    /** Binds a sound the renderer made from the media, so it goes with the media. */
    public void addBindedAudioObjectInternal(AudioObject audioObject) {
        mBindedAudioObjects.add(audioObject);
    }

    /** Hands the changed settings to the renderer. */
    public void refresh() {
        getInternalObj().refresh();
    }

    public MediaObject copy() {
        Parcel parcel = Parcel.obtain();
        MediaObject copy;
        try {
            writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            copy = CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
        if (!Tags.isWritable(mTag)) {
            copy.mTag = mTag;
        }
        if (mEffectInfos != null) {
            copy.mEffectInfos = new ArrayList<>();
            for (EffectInfo info : mEffectInfos) {
                copy.mEffectInfos.add(info.copy());
            }
        }
        return copy;
    }

    protected MediaObject(Parcel in) {
        mId = in.readInt();
        mMediaPath = in.readString();
        mMediaType = MediaType.values()[in.readInt()];
        mWidth = in.readInt();
        mHeight = in.readInt();
        mAngleInternal = in.readInt();
        mHasAudio = in.readInt() != 0;
        mMotionImage = in.readInt() != 0;
        mIntrinsicDuration = in.readFloat();
        mTrimStart = in.readFloat();
        mTrimEnd = in.readFloat();
        mTimelineFrom = in.readFloat();
        mTimelineTo = in.readFloat();
        mSpeed = in.readFloat();
        mSpeedHoldPitch = in.readInt() != 0;
        mSpeedCurvePoints = in.createFloatArray();
        mShowRectF = in.readParcelable(RectF.class.getClassLoader());
        if (mShowRectF == null) {
            mShowRectF = new RectF();
        }
        mShowPointFs = in.createTypedArray(PointF.CREATOR);
        mShowAngle = in.readInt();
        mFlipType = FlipType.values()[in.readInt()];
        mAlpha = in.readFloat();
        mClipRectF = in.readParcelable(RectF.class.getClassLoader());
        mAspectRatioFitMode = AspectRatioFitMode.values()[in.readInt()];
        mBlurConfig = in.readParcelable(VisualFilterConfig.BlurConfig.class.getClassLoader());
        mBlendEnabled = in.readInt() != 0;
        mBlendParameters = in.createFloatArray();
        mChromaKey = (VisualFilterConfig.ChromaKey) in.readParcelable(VisualFilterConfig.class.getClassLoader());
        mMaskObject = in.readParcelable(MaskObject.class.getClassLoader());
        mBackgroundVisible = in.readInt() != 0;
        mClearImageDefaultAnimation = in.readInt() != 0;
        mAudioMute = in.readInt() != 0;
        mAudioFadeIn = in.readFloat();
        mAudioFadeOut = in.readFloat();
        readSoundSettings(in);
        mFilterList = in.createTypedArrayList(VisualFilterConfig.CREATOR);
        mEffectInfos = in.createTypedArrayList(EffectInfo.CREATOR);
        mAnimGroupList = in.createTypedArrayList(AnimationGroup.CREATOR);
        in.readIntArray(mAnimIds);
        in.readFloatArray(mAnimDurations);
        mTag = Tags.read(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mMediaPath);
        dest.writeInt(mMediaType.ordinal());
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
        dest.writeInt(mAngleInternal);
        dest.writeInt(mHasAudio ? 1 : 0);
        dest.writeInt(mMotionImage ? 1 : 0);
        dest.writeFloat(mIntrinsicDuration);
        dest.writeFloat(mTrimStart);
        dest.writeFloat(mTrimEnd);
        dest.writeFloat(mTimelineFrom);
        dest.writeFloat(mTimelineTo);
        dest.writeFloat(mSpeed);
        dest.writeInt(mSpeedHoldPitch ? 1 : 0);
        dest.writeFloatArray(mSpeedCurvePoints);
        dest.writeParcelable(mShowRectF, flags);
        dest.writeTypedArray(mShowPointFs, flags);
        dest.writeInt(mShowAngle);
        dest.writeInt(mFlipType.ordinal());
        dest.writeFloat(mAlpha);
        dest.writeParcelable(mClipRectF, flags);
        dest.writeInt(mAspectRatioFitMode.ordinal());
        dest.writeParcelable(mBlurConfig, flags);
        dest.writeInt(mBlendEnabled ? 1 : 0);
        dest.writeFloatArray(mBlendParameters);
        dest.writeParcelable(mChromaKey, flags);
        dest.writeParcelable(mMaskObject, flags);
        dest.writeInt(mBackgroundVisible ? 1 : 0);
        dest.writeInt(mClearImageDefaultAnimation ? 1 : 0);
        dest.writeInt(mAudioMute ? 1 : 0);
        dest.writeFloat(mAudioFadeIn);
        dest.writeFloat(mAudioFadeOut);
        writeSoundSettings(dest);
        dest.writeTypedList(mFilterList);
        dest.writeTypedList(mEffectInfos);
        dest.writeTypedList(mAnimGroupList);
        dest.writeIntArray(mAnimIds);
        dest.writeFloatArray(mAnimDurations);
        Tags.write(dest, mTag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaObject> CREATOR = new Creator<MediaObject>() {
        @Override
        public MediaObject createFromParcel(Parcel in) {
            return new MediaObject(in);
        }

        @Override
        public MediaObject[] newArray(int size) {
            return new MediaObject[size];
        }
    };

    @Override
    public String toString() {
        return "MediaObject{" + mMediaPath + ", " + mMediaType + ", " + mWidth + "x" + mHeight
                + ", " + getDuration() + "s}";
    }
}

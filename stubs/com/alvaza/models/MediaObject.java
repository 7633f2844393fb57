// Stand-in for the video engine's (com.alvaza) media: one video or image file with its size,
// duration, trim and timeline ranges, placement and the settings the editor gives it. It reads
// the file's size and duration through the platform; it renders nothing.
package com.alvaza.models;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.MimeTypeMap;

import com.alvaza.exception.InvalidArgumentException;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MediaObject implements Parcelable {
    /** How long an image shows when nothing else is set, in seconds. */
    public static final float DEFAULT_IMAGE_DURATION = 3f;

    private String mMediaPath;
    private MediaType mMediaType;
    private int mWidth;
    private int mHeight;
    private float mIntrinsicDuration;
    private float mTrimStart;
    private float mTrimEnd = -1;
    private float mTimelineFrom;
    private float mTimelineTo = -1;
    private float mSpeed = 1f;
    private RectF mShowRectF;
    private RectF mClipRectF;
    private AspectRatioFitMode mAspectRatioFitMode = AspectRatioFitMode.KEEP_ASPECTRATIO;
    private VisualFilterConfig.BlurConfig mBlurConfig;
    private boolean mBlendEnabled;
    private boolean mClearImageDefaultAnimation;
    private boolean mAudioMute;
    private int mMixFactor = 100;
    private List<VisualFilterConfig> mFilterList = new ArrayList<>();
    private Object mTag;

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
        mMediaType = isImage(context, uri) ? MediaType.MEDIA_IMAGE_TYPE : MediaType.MEDIA_VIDEO_TYPE;
        if (mMediaType == MediaType.MEDIA_IMAGE_TYPE) {
            readImage(context, uri);
            mIntrinsicDuration = DEFAULT_IMAGE_DURATION;
        } else {
            readVideo(context, uri);
        }
    }

    private boolean isImage(Context context, Uri uri) {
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
        return mime != null && mime.startsWith("image/");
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
            int rotation = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            if (rotation == 90 || rotation == 270) {
                int w = mWidth;
                mWidth = mHeight;
                mHeight = w;
            }
            mIntrinsicDuration = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000f;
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

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    /** How long the media plays, in seconds: its trimmed length at its speed. */
    public float getDuration() {
        return Math.max(0f, getTrimEnd() - mTrimStart) / mSpeed;
    }

    /** Where the media shows, as fractions of the frame; null fills the frame. */
    public RectF getShowRectF() {
        return mShowRectF;
    }

    public void setShowRectF(RectF rectF) {
        mShowRectF = rectF == null ? null : new RectF(rectF);
    }

    public boolean isShowByRectF() {
        return mShowRectF != null;
    }

    /** The part of the media that shows, in its pixels; null shows all of it. */
    public RectF getClipRectF() {
        return mClipRectF;
    }

    public void setClipRectF(RectF rectF) {
        mClipRectF = rectF == null ? null : new RectF(rectF);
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

    public void setClearImageDefaultAnimation(boolean clear) {
        mClearImageDefaultAnimation = clear;
    }

    public boolean isClearImageDefaultAnimation() {
        return mClearImageDefaultAnimation;
    }

    public boolean isAudioMute() {
        return mAudioMute;
    }

    public void setAudioMute(boolean mute) {
        mAudioMute = mute;
    }

    public int getMixFactor() {
        return mMixFactor;
    }

    public void setMixFactor(int mixFactor) {
        mMixFactor = mixFactor;
    }

    public List<VisualFilterConfig> getFilterList() {
        return mFilterList;
    }

    public void changeFilterList(List<VisualFilterConfig> filters) {
        mFilterList = filters == null ? new ArrayList<>() : new ArrayList<>(filters);
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public MediaObject copy() {
        Parcel parcel = Parcel.obtain();
        try {
            writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    protected MediaObject(Parcel in) {
        mMediaPath = in.readString();
        mMediaType = MediaType.values()[in.readInt()];
        mWidth = in.readInt();
        mHeight = in.readInt();
        mIntrinsicDuration = in.readFloat();
        mTrimStart = in.readFloat();
        mTrimEnd = in.readFloat();
        mTimelineFrom = in.readFloat();
        mTimelineTo = in.readFloat();
        mSpeed = in.readFloat();
        mShowRectF = in.readParcelable(RectF.class.getClassLoader());
        mClipRectF = in.readParcelable(RectF.class.getClassLoader());
        mAspectRatioFitMode = AspectRatioFitMode.values()[in.readInt()];
        mBlurConfig = in.readParcelable(VisualFilterConfig.BlurConfig.class.getClassLoader());
        mBlendEnabled = in.readInt() != 0;
        mClearImageDefaultAnimation = in.readInt() != 0;
        mAudioMute = in.readInt() != 0;
        mMixFactor = in.readInt();
        mFilterList = in.createTypedArrayList(VisualFilterConfig.CREATOR);
        mTag = in.readValue(MediaObject.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMediaPath);
        dest.writeInt(mMediaType.ordinal());
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
        dest.writeFloat(mIntrinsicDuration);
        dest.writeFloat(mTrimStart);
        dest.writeFloat(mTrimEnd);
        dest.writeFloat(mTimelineFrom);
        dest.writeFloat(mTimelineTo);
        dest.writeFloat(mSpeed);
        dest.writeParcelable(mShowRectF, flags);
        dest.writeParcelable(mClipRectF, flags);
        dest.writeInt(mAspectRatioFitMode.ordinal());
        dest.writeParcelable(mBlurConfig, flags);
        dest.writeInt(mBlendEnabled ? 1 : 0);
        dest.writeInt(mClearImageDefaultAnimation ? 1 : 0);
        dest.writeInt(mAudioMute ? 1 : 0);
        dest.writeInt(mMixFactor);
        dest.writeTypedList(mFilterList);
        dest.writeValue(mTag);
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

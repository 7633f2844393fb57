/*
 * Stores the editor's extra per-media state and carries it through Android Parcels. Six floats
 * describe the trim: T is the source range, r the range it was cut to, and n the range in use now.
 * The MediaObject constructor starts all three equal. The other fields are plain state read and
 * written by the editor. The Parcel constructor and writeToParcel must list every field in the
 * same order and with the same type.
 */
package com.pelvovik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.MediaObject;
import com.alvaza.models.VisualFilterConfig;
import com.pelvovik.utils.IMediaParamImp;

/**
 * What the editor keeps about a media, in its tag: its trim in seconds (the range it was cut to,
 * rStart..rEnd, and the range it takes now, nStart..nEnd, both relative to TStart..TEnd of the
 * source), a text picture it was made from, and the editing the engine can't hold itself:
 * animations, speed curve, filter parameters, face adjustments, volume, visibility and the reversed
 * copy it swaps with.
 */
public class VideoOb implements Parcelable {
    public float rStart;
    public float rEnd;
    public float nStart;
    public float nEnd;
    public float TStart;
    public float TEnd;
    /** 1 when the media is a picture made from text ({@link #getExtpic()}). */
    public int isExtPic;

    private ExtPicInfo extpic;
    private int cropMode;
    /**
     * Fully opaque by default.
     */
    private float alpha = 1f;
    private AnimInfo inAnimInfo;
    private AnimInfo outAnimInfo;
    private AnimInfo groupAnimInfo;
    private MediaAnimParam animParam;
    private CurveInfo curveInfo;
    private IMediaParamImp mediaParamImp;
    private VisualFilterConfig.SkinBeauty beautyFaceInfo;
    private float bigEyes;
    private float faceLift;
    private boolean segment;
    /**
     * Full volume by default.
     */
    private int mixFactor = 100;
    /**
     * Shown by default.
     */
    private boolean visible = true;
    private VideoObjectPack videoObjectPack;

    public VideoOb(MediaObject media) {
        // The cut range, the current range and the source range all start at the media's own trim.
        rStart = nStart = TStart = media.getTrimStart();
        rEnd = nEnd = TEnd = media.getTrimEnd();
    }

    /**
     * @param isExtPic 1 when the media is a picture made from text
     * @param extpic   that text picture, else null
     * @param cropMode how the media fills its frame
     */
    public VideoOb(float rStart, float rEnd, float nStart, float nEnd, float tStart, float tEnd,
                   int isExtPic, ExtPicInfo extpic, int cropMode) {
        this.rStart = rStart;
        this.rEnd = rEnd;
        this.nStart = nStart;
        this.nEnd = nEnd;
        this.TStart = tStart;
        this.TEnd = tEnd;
        this.isExtPic = isExtPic;
        this.extpic = extpic;
        this.cropMode = cropMode;
    }

    /** A record for the media at this path, from its whole length (zero when it can't be opened). */
    public static VideoOb createVideoOb(String path) {
        try {
            // Opening the media can throw; on failure the zero-filled record below is returned
            // instead.
            return new VideoOb(new MediaObject(path));
        } catch (InvalidArgumentException e) {
            // Every range is 0, it is not a text picture, it has no picture info, and cropMode is
            // 1.
            return new VideoOb(0, 0, 0, 0, 0, 0, 0, null, 1);
        }
    }

    public ExtPicInfo getExtpic() {
        return extpic;
    }

    public int getCropMode() {
        return cropMode;
    }

    public void setCropMode(int cropMode) {
        this.cropMode = cropMode;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public AnimInfo getInAnimInfo() {
        return inAnimInfo;
    }

    public void setInAnimInfo(AnimInfo inAnimInfo) {
        this.inAnimInfo = inAnimInfo;
    }

    public AnimInfo getOutAnimInfo() {
        return outAnimInfo;
    }

    public void setOutAnimInfo(AnimInfo outAnimInfo) {
        this.outAnimInfo = outAnimInfo;
    }

    public AnimInfo getGroupAnimInfo() {
        return groupAnimInfo;
    }

    public void setGroupAnimInfo(AnimInfo groupAnimInfo) {
        this.groupAnimInfo = groupAnimInfo;
    }

    /** The animation that plays: the group animation, else the in, else the out animation. */
    public AnimInfo getAnimInfo() {
        // Example: with in and out animations set but no group animation, the in animation is
        // returned. The result is null when none is set.
        return groupAnimInfo != null ? groupAnimInfo : inAnimInfo != null ? inAnimInfo : outAnimInfo;
    }

    /** Key frames of the media's movement, null when it has none. */
    public MediaAnimParam getAnimParam() {
        return animParam;
    }

    public void setAnimParam(MediaAnimParam animParam) {
        this.animParam = animParam;
    }

    public CurveInfo getCurveInfo() {
        return curveInfo;
    }

    public void setCurveInfo(CurveInfo curveInfo) {
        this.curveInfo = curveInfo;
    }

    /** Filter and adjustment parameters of the media. */
    public IMediaParamImp getMediaParamImp() {
        return mediaParamImp;
    }

    public void setMediaParamImp(IMediaParamImp mediaParamImp) {
        this.mediaParamImp = mediaParamImp;
    }

    /** Skin beauty settings of the media, null when it has none. */
    public VisualFilterConfig.SkinBeauty getBeautyFaceInfo() {
        return beautyFaceInfo;
    }

    public void setBeautyFaceInfo(VisualFilterConfig.SkinBeauty beautyFaceInfo) {
        this.beautyFaceInfo = beautyFaceInfo;
    }

    public float getBigEyes() {
        return bigEyes;
    }

    public float getFaceLift() {
        return faceLift;
    }

    /**
     * Both face values are always set together.
     */
    public void setFaceAdjust(float bigEyes, float faceLift) {
        this.bigEyes = bigEyes;
        this.faceLift = faceLift;
    }

    /** Whether the person is cut out of the background. */
    public boolean getSegment() {
        return segment;
    }

    public void setSegment(boolean segment) {
        this.segment = segment;
    }

    /** Volume of the media's own sound, 0 to 100, kept while it is muted. */
    public int getMixFactor() {
        return mixFactor;
    }

    public void setMixFactor(int mixFactor) {
        this.mixFactor = mixFactor;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The reversed copy this media swaps with, null when it was never reversed. */
    public VideoObjectPack getVideoObjectPack() {
        return videoObjectPack;
    }

    public void setVideoObjectPack(VideoObjectPack videoObjectPack) {
        this.videoObjectPack = videoObjectPack;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. A new field has to be added
     * at the same place in both.
     */
    protected VideoOb(Parcel in) {
        rStart = in.readFloat();
        rEnd = in.readFloat();
        nStart = in.readFloat();
        nEnd = in.readFloat();
        TStart = in.readFloat();
        TEnd = in.readFloat();
        isExtPic = in.readInt();
        // Each nested parcelable is read with its own class loader, and a null written on the
        // other side comes back as null.
        extpic = in.readParcelable(ExtPicInfo.class.getClassLoader());
        cropMode = in.readInt();
        alpha = in.readFloat();
        inAnimInfo = in.readParcelable(AnimInfo.class.getClassLoader());
        outAnimInfo = in.readParcelable(AnimInfo.class.getClassLoader());
        groupAnimInfo = in.readParcelable(AnimInfo.class.getClassLoader());
        curveInfo = in.readParcelable(CurveInfo.class.getClassLoader());
        animParam = in.readParcelable(MediaAnimParam.class.getClassLoader());
        mediaParamImp = in.readParcelable(IMediaParamImp.class.getClassLoader());
        // Read as its base type and kept only when it is a SkinBeauty. Anything else, including
        // null, leaves no beauty settings.
        VisualFilterConfig beauty = in.readParcelable(VisualFilterConfig.class.getClassLoader());
        beautyFaceInfo = beauty instanceof VisualFilterConfig.SkinBeauty ? (VisualFilterConfig.SkinBeauty) beauty : null;
        bigEyes = in.readFloat();
        faceLift = in.readFloat();
        // Booleans travel as ints, 1 for true; any non-zero value reads as true.
        segment = in.readInt() != 0;
        mixFactor = in.readInt();
        visible = in.readInt() != 0;
        videoObjectPack = in.readParcelable(VideoObjectPack.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor field by field.
        dest.writeFloat(rStart);
        dest.writeFloat(rEnd);
        dest.writeFloat(nStart);
        dest.writeFloat(nEnd);
        dest.writeFloat(TStart);
        dest.writeFloat(TEnd);
        dest.writeInt(isExtPic);
        dest.writeParcelable(extpic, flags);
        dest.writeInt(cropMode);
        dest.writeFloat(alpha);
        dest.writeParcelable(inAnimInfo, flags);
        dest.writeParcelable(outAnimInfo, flags);
        dest.writeParcelable(groupAnimInfo, flags);
        dest.writeParcelable(curveInfo, flags);
        dest.writeParcelable(animParam, flags);
        dest.writeParcelable(mediaParamImp, flags);
        // Written as the SkinBeauty it is; the reader accepts it through its base type.
        dest.writeParcelable(beautyFaceInfo, flags);
        dest.writeFloat(bigEyes);
        dest.writeFloat(faceLift);
        dest.writeInt(segment ? 1 : 0);
        dest.writeInt(mixFactor);
        dest.writeInt(visible ? 1 : 0);
        // Last in both lists, written as a nested parcelable.
        dest.writeParcelable(videoObjectPack, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors among the contents.
        return 0;
    }

    public static final Creator<VideoOb> CREATOR = new Creator<VideoOb>() {
        @Override
        public VideoOb createFromParcel(Parcel in) {
            return new VideoOb(in);
        }

        @Override
        public VideoOb[] newArray(int size) {
            return new VideoOb[size];
        }
    };
}

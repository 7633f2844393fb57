/*
 * Carries one fillable slot between screens as a Parcelable and serves as a working copy. The slot
 * kind is fixed at construction, while placement, timing, locking and media are set through
 * setters. Text slots point at a WordInfo, WordInfoExt or WordTemplateInfo, but those links are
 * not parceled, so after unparceling only the slot and its media remain. copy keeps sharing the
 * text objects, so editing text through a copy changes the original slot's text too.
 */
package com.pelvovik.model.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvaza.models.MediaObject;
import com.pelvovik.model.WordInfo;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.model.WordTemplateInfo;

/**
 * A slot of a template the user fills: its kind, its place (scene or picture-in-picture index, or
 * a text's index in its list), what it accepts, its group (slots of one group take the same media),
 * when it starts and how long it lasts (milliseconds), its cover and the media in it. Text slots
 * keep the text they edit.
 */
public class ReplaceMedia implements Parcelable {
    private final ReplaceType mediaType;
    /**
     * Defaults to LockingNone, so a slot accepts either kind until told otherwise.
     */
    private LockingType lockingType = LockingType.LockingNone;
    private boolean locking;
    private int group;
    private int position;
    private int duration;
    private int timeLineStart;
    private String cover;
    private MediaObject mediaObject;
    /**
     * The three text links are marked transient, and writeToParcel skips them.
     */
    private transient WordInfo wordInfo;
    private transient WordInfoExt wordInfoExt;
    private transient WordTemplateInfo wordInfoTemplate;

    public ReplaceMedia(ReplaceType mediaType) {
        this.mediaType = mediaType;
    }

    public ReplaceType getMediaType() {
        return mediaType;
    }

    public LockingType getLockingType() {
        return lockingType;
    }

    public void setLockingType(LockingType lockingType) {
        this.lockingType = lockingType;
    }

    /** Whether the slot is fixed by the template and can't be changed. */
    public boolean isLocking() {
        return locking;
    }

    public void setLocking(boolean locking) {
        this.locking = locking;
    }

    /** Group of slots that take the same media, 0 for none. */
    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getTimeLineStart() {
        return timeLineStart;
    }

    public void setTimeLineStart(int timeLineStart) {
        this.timeLineStart = timeLineStart;
    }

    /** Where the preview goes to show the slot: its start. */
    public int getSeek() {
        // Returns the same value as getTimeLineStart, in milliseconds.
        return timeLineStart;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public MediaObject getMediaObject() {
        return mediaObject;
    }

    public void setMediaObject(MediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public WordInfo getWordInfo() {
        return wordInfo;
    }

    public void setWordInfo(WordInfo wordInfo) {
        this.wordInfo = wordInfo;
    }

    public void setWordInfoExt(WordInfoExt wordInfoExt) {
        this.wordInfoExt = wordInfoExt;
    }

    public void setWordInfoTemplate(WordTemplateInfo wordInfoTemplate) {
        this.wordInfoTemplate = wordInfoTemplate;
    }

    /**
     * Tests whether the matching link is set; a slot rebuilt from a parcel reports false for both
     * this and isWordTemplate.
     */
    public boolean isWordExt() {
        return wordInfoExt != null;
    }

    public boolean isWordTemplate() {
        return wordInfoTemplate != null;
    }

    /** Whether both are the same slot of the template. */
    public boolean isSame(ReplaceMedia other) {
        // Compares only kind and position: a slot at position 2 matches any other slot of the same
        // kind at 2, whatever its media, group or timing.
        return other != null && other.mediaType == mediaType && other.position == position;
    }

    /** A copy with media of its own; a text slot still edits the same text. */
    public ReplaceMedia copy() {
        ReplaceMedia media = new ReplaceMedia(mediaType);
        media.lockingType = lockingType;
        media.locking = locking;
        media.group = group;
        media.position = position;
        media.duration = duration;
        media.timeLineStart = timeLineStart;
        media.cover = cover;
        // The media is copied through MediaObject.copy(), so setMediaObject on the copy leaves
        // this slot's media as it is; the three text links are copied as references.
        media.mediaObject = mediaObject == null ? null : mediaObject.copy();
        media.wordInfo = wordInfo;
        media.wordInfoExt = wordInfoExt;
        media.wordInfoTemplate = wordInfoTemplate;
        return media;
    }

    protected ReplaceMedia(Parcel in) {
        // Enums are read back by ordinal, so a value written as LockingImage reads back as
        // LockingImage only while the constant order is unchanged. Fields are read in the same
        // order writeToParcel writes them.
        mediaType = ReplaceType.values()[in.readInt()];
        lockingType = LockingType.values()[in.readInt()];
        locking = in.readInt() != 0;
        group = in.readInt();
        position = in.readInt();
        duration = in.readInt();
        timeLineStart = in.readInt();
        cover = in.readString();
        mediaObject = in.readParcelable(MediaObject.class.getClassLoader());
    }

    /** Writes the slot and its media; the text of a text slot stays with the original. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mediaType.ordinal());
        dest.writeInt(lockingType.ordinal());
        dest.writeInt(locking ? 1 : 0);
        dest.writeInt(group);
        dest.writeInt(position);
        dest.writeInt(duration);
        dest.writeInt(timeLineStart);
        dest.writeString(cover);
        // Written last, so the Parcel constructor reads it last; a null media is written and read
        // back as null.
        dest.writeParcelable(mediaObject, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReplaceMedia> CREATOR = new Creator<ReplaceMedia>() {
        @Override
        public ReplaceMedia createFromParcel(Parcel in) {
            return new ReplaceMedia(in);
        }

        @Override
        public ReplaceMedia[] newArray(int size) {
            return new ReplaceMedia[size];
        }
    };
}

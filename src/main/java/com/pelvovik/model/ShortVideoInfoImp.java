/*
 * Holds one edit as a mutable model and turns it to and from bytes for the draft store. toBytes
 * writes a fixed sequence of scalar fields and counted item lists into a Parcel, and fromBytes
 * reads the same sequence back into a new object, so the two must always change together and in
 * the same order. After fromBytes, restoreData rebuilds what the bytes do not carry (media tags,
 * collage ranges, parsed subtitle templates). moveToDraft gives a loaded edit a new identity as a
 * draft, and deleteData removes the files whose names come from the draft's id.
 */
package com.pelvovik.model;

import android.content.Context;
import android.graphics.RectF;
import android.os.Parcel;
import android.text.TextUtils;

import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.VisualFilterConfig;
import com.pelvovik.api.IShortVideoInfo;
import com.pelvovik.database.DraftData;
import com.pelvovik.manager.ExportConfiguration;
import com.pelvovik.manager.UIConfiguration;
import com.pelvovik.model.subtitle.SubTemplateManager;
import com.pelvovik.utils.PathUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/**
 * A draft of an edit (or the edit a template holds): its scenes and everything laid over them
 * (music, audio, picture-in-picture, captions, subtitle templates, stickers, effects, filters),
 * its frame ratio, length and cover, and its bookkeeping: name, times, cloud backup id and flags.
 * It is kept in {@link DraftData} as the bytes of {@link #toBytes()}; the export and UI settings
 * are not kept (an edit opened from a draft takes the current ones).
 */
public class ShortVideoInfoImp implements IShortVideoInfo {
    /** Version of the draft format; older drafts are upgraded before they are edited. */
    public static final int VERSION = 2;

    /**
     * Key of the draft in DraftData; the cover file and the copied cover picture are both named
     * from it, so changing it moves where those files are looked for.
     */
    private int id;
    private String name;
    /**
     * updateTime below is initialised from this value, which relies on field initialisers running
     * top to bottom; a new object therefore starts with both times equal.
     */
    private long createTime = System.currentTimeMillis();
    private long updateTime = createTime;
    /**
     * A new object counts as current; fromBytes overwrites this with the stored version, which
     * isUpgrade then compares against VERSION.
     */
    private int ver = VERSION;
    private String uBid;
    /**
     * True by default, so a draft that has never been backed up counts as changed and due for
     * upload.
     */
    private boolean upload = true;
    private boolean template;
    private boolean ending;
    private boolean afreshApply;
    private boolean backupRecover;
    private float duration;
    private float proportionAsp;
    private int previewWidth;
    private int previewHeight;
    private MediaCoverInfo coverInfo;
    /**
     * The item lists are final and never swapped out: the setters copy into them, and the getters
     * hand out the live list, so a caller's edits to a returned list change the draft itself.
     */
    private final ArrayList<Scene> sceneList = new ArrayList<>();
    private final ArrayList<SoundInfo> musicInfos = new ArrayList<>();
    private final ArrayList<SoundInfo> audioInfos = new ArrayList<>();
    private final ArrayList<CollageInfo> collageInfos = new ArrayList<>();
    private final ArrayList<WordInfoExt> wordInfoExts = new ArrayList<>();
    private final ArrayList<WordTemplateInfo> wordTemplateInfos = new ArrayList<>();
    private final ArrayList<StickerInfo> stickerInfos = new ArrayList<>();
    private final ArrayList<EffectInfo> effectInfos = new ArrayList<>();
    private final ArrayList<FilterInfo> filterInfos = new ArrayList<>();
    /**
     * toBytes writes neither configuration, so both are null in a draft built by fromBytes until a
     * caller sets them.
     */
    private ExportConfiguration exportConfiguration;
    private UIConfiguration uiConfiguration;

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreateTime() {
        return createTime;
    }

    @Override
    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /** Id of the draft's cloud backup, null when it has none. */
    @Override
    public String getUBid() {
        return uBid;
    }

    public void setUBid(String uBid) {
        this.uBid = uBid;
    }

    /** Whether the draft has a cloud backup. */
    public boolean isBackup() {
        // TextUtils.isEmpty treats both null and an empty id as no backup.
        return !TextUtils.isEmpty(uBid);
    }

    /** Whether the draft changed since its last backup. */
    @Override
    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    /** Whether the draft is of an older format and must be upgraded first. */
    @Override
    public boolean isUpgrade() {
        // For example, a draft stored with version 1 reads back with ver 1 and needs an upgrade
        // against VERSION 2, while a newly built object never does.
        return ver < VERSION;
    }

    /** Brings the draft to the current format; the editor applies it again when it opens. */
    @Override
    public void onUpgrade() {
        // The version is raised and afreshApply set before saving, so the stored draft both stops
        // counting as old and still asks the editor to apply it again on the next open.
        ver = VERSION;
        afreshApply = true;
        DraftData.getInstance().update(this);
    }

    public boolean isTemplate() {
        return template;
    }

    public void setTemplate(boolean template) {
        this.template = template;
    }

    /** Whether the edit ends with the ending clip. */
    public boolean isEnding() {
        return ending;
    }

    public void setEnding(boolean ending) {
        this.ending = ending;
    }

    /** Whether the editor must apply the draft again (after an upgrade or a failed restore). */
    public boolean isAfreshApply() {
        return afreshApply;
    }

    public void setAfreshApply(boolean afreshApply) {
        this.afreshApply = afreshApply;
    }

    /** Whether the editor restores the edit from the kept data (a template) rather than as is. */
    public boolean isBackupRecover() {
        return backupRecover;
    }

    public void setBackupRecover(boolean backupRecover) {
        this.backupRecover = backupRecover;
    }

    /** Length of the edit, in seconds. */
    @Override
    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    /** Width-to-height ratio of the frame; 0 follows the first media. */
    public float getProportionAsp() {
        return proportionAsp;
    }

    public void setProportionAsp(float proportionAsp) {
        this.proportionAsp = proportionAsp;
    }

    /** Size of the preview the edit's positions were set in, in pixels. */
    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public MediaCoverInfo getCoverInfo() {
        return coverInfo;
    }

    public void setCoverInfo(MediaCoverInfo coverInfo) {
        this.coverInfo = coverInfo;
    }

    public ArrayList<Scene> getSceneList() {
        return sceneList;
    }

    public void setSceneList(ArrayList<Scene> scenes) {
        replace(sceneList, scenes);
    }

    public ArrayList<SoundInfo> getMusicInfos() {
        return musicInfos;
    }

    public void setMusicInfos(ArrayList<SoundInfo> infos) {
        replace(musicInfos, infos);
    }

    /** Recordings, dubbing and sound effects (music is {@link #getMusicInfos()}). */
    public ArrayList<SoundInfo> getAudioInfos() {
        return audioInfos;
    }

    public void setAudioInfos(ArrayList<SoundInfo> infos) {
        replace(audioInfos, infos);
    }

    public ArrayList<CollageInfo> getCollageInfos() {
        return collageInfos;
    }

    public void setCollageInfos(ArrayList<CollageInfo> infos) {
        replace(collageInfos, infos);
    }

    public ArrayList<WordInfoExt> getWordInfoExts() {
        return wordInfoExts;
    }

    public void setWordInfoExts(ArrayList<WordInfoExt> infos) {
        replace(wordInfoExts, infos);
    }

    public ArrayList<WordTemplateInfo> getWordTemplateInfos() {
        return wordTemplateInfos;
    }

    public void setWordTemplateInfos(ArrayList<WordTemplateInfo> infos) {
        replace(wordTemplateInfos, infos);
    }

    public ArrayList<StickerInfo> getStickerInfos() {
        return stickerInfos;
    }

    public void setStickerInfos(ArrayList<StickerInfo> infos) {
        replace(stickerInfos, infos);
    }

    public ArrayList<EffectInfo> getEffectInfos() {
        return effectInfos;
    }

    public void setEffectInfos(ArrayList<EffectInfo> infos) {
        replace(effectInfos, infos);
    }

    public ArrayList<FilterInfo> getFilterInfos() {
        return filterInfos;
    }

    public void setFilterInfos(ArrayList<FilterInfo> infos) {
        replace(filterInfos, infos);
    }

    public ExportConfiguration getExportConfiguration() {
        return exportConfiguration;
    }

    public void setExportConfiguration(ExportConfiguration exportConfiguration) {
        this.exportConfiguration = exportConfiguration;
    }

    public UIConfiguration getUIConfiguration() {
        return uiConfiguration;
    }

    public void setUIConfiguration(UIConfiguration uiConfiguration) {
        this.uiConfiguration = uiConfiguration;
    }

    /**
     * Makes the edit (e.g. a template's) a new draft of its own: it gets a new id, a name and a
     * time, no cloud backup yet, and a chosen cover picture is copied into the drafts' folder.
     */
    public void moveToDraft(Context context) {
        // The id is assigned first because getCoverCopy below names the copied cover after it, so
        // the copy lands under the new draft's id.
        id = DraftData.getInstance().nextId();
        uBid = null;
        upload = true;
        // An unnamed draft takes its id as its name, e.g. id 12 gives the name "12"; an existing
        // name is kept.
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(id);
        }
        // Both times are reset to the moment of the move, replacing whatever times the source edit
        // carried.
        createTime = updateTime = System.currentTimeMillis();
        // Only a cover the user changed, that is not a video cover, and whose file still exists is
        // copied; any other cover info is left untouched.
        if (coverInfo != null && coverInfo.isChange() && !coverInfo.isCoverVideo()
                && FileUtils.isExist(coverInfo.getPath())) {
            File cover = getCoverCopy();
            try {
                // Creates the drafts' cover folder if it is missing; REPLACE_EXISTING overwrites
                // an earlier copy stored under the same id.
                cover.getParentFile().mkdirs();
                Files.copy(new File(coverInfo.getPath()).toPath(), cover.toPath(), StandardCopyOption.REPLACE_EXISTING);
                // From here the cover info points at the draft's own copy, so the draft no longer
                // depends on the source picture staying in place.
                coverInfo = new MediaCoverInfo(cover.getPath(), false, 0, true);
            } catch (IOException e) {
                // The cover stays where it is.
            }
        }
    }

    /**
     * Makes the kept data usable again after it was read back: every media gets its trim record,
     * picture-in-picture items take their range again, and subtitle templates their templates.
     */
    public void restoreData(Context context) {
        // Scene media get a VideoOb tag only where none is set, so tags already attached survive a
        // second call.
        for (Scene scene : sceneList) {
            for (MediaObject media : scene.getAllMedia()) {
                if (media.getTag() == null) {
                    media.setTag(new VideoOb(media));
                }
            }
        }
        for (CollageInfo info : collageInfos) {
            MediaObject media = info.getMediaObject();
            if (media != null) {
                if (media.getTag() == null) {
                    media.setTag(new VideoOb(media));
                }
                // Collage start and end are held in milliseconds and set on the media in seconds,
                // e.g. 1500 and 4000 become 1.5 to 4.0.
                media.setTimelineRange(info.getStart() / 1000f, info.getEnd() / 1000f);
            }
        }
        for (WordTemplateInfo info : wordTemplateInfos) {
            // Only templates that have no parsed data yet and have a local path are parsed; one
            // with a null local path stays without template info.
            if (info.getTemplateInfo() == null && info.getLocalPath() != null) {
                info.setTemplateInfo(SubTemplateManager.getInstance().parsingConfig(info.getLocalPath()));
            }
        }
    }

    /** Deletes the draft's own files: its cover image and its copy of a chosen cover picture. */
    public void deleteData() {
        // Both paths come from the current id, so this has to run before the id is changed, or the
        // old files are not found.
        FileUtils.deleteAll(PathUtils.getDraftCover(id));
        FileUtils.deleteAll(getCoverCopy());
    }

    /** Where the draft keeps its copy of a cover picture the user chose. */
    private File getCoverCopy() {
        // The copy sits in the same folder as the draft cover file, named from the id, e.g. id 7
        // gives 7_cover.jpg.
        return new File(new File(PathUtils.getDraftCover(id)).getParentFile(), id + "_cover.jpg");
    }

    /**
     * Copies the element references into the final target list so its identity never changes; a
     * null source leaves the target empty.
     */
    private static <E> void replace(ArrayList<E> target, ArrayList<E> source) {
        target.clear();
        if (source != null) {
            target.addAll(source);
        }
    }

    /** The draft as bytes, for the database. */
    public byte[] toBytes() {
        // The Parcel comes from the pool and is recycled in the finally block after marshall has
        // returned the bytes, also when a write throws.
        Parcel out = Parcel.obtain();
        try {
            // The version goes first so fromBytes reads it before anything else; every write below
            // has a matching read in fromBytes, in the same position.
            out.writeInt(ver);
            out.writeInt(id);
            out.writeString(name);
            out.writeLong(createTime);
            out.writeLong(updateTime);
            out.writeString(uBid);
            // Booleans are written as 1 or 0 and read back as true for any nonzero int.
            out.writeInt(upload ? 1 : 0);
            out.writeInt(template ? 1 : 0);
            out.writeInt(ending ? 1 : 0);
            out.writeInt(afreshApply ? 1 : 0);
            out.writeInt(backupRecover ? 1 : 0);
            out.writeFloat(duration);
            out.writeFloat(proportionAsp);
            out.writeInt(previewWidth);
            out.writeInt(previewHeight);
            // writeParcelable also stores null, so a draft without a cover reads back with a null
            // cover.
            out.writeParcelable(coverInfo, 0);
            out.writeTypedList(sceneList);
            writeSounds(out, musicInfos);
            writeSounds(out, audioInfos);
            // Each item list is written as its size followed by every item's fields; fromBytes
            // loops that many times to read them back.
            out.writeInt(collageInfos.size());
            for (CollageInfo info : collageInfos) {
                out.writeParcelable(info.getMediaObject(), 0);
                out.writeParcelable(info.getBackground(), 0);
                // Start and end go as long values, which fromBytes divides by 1000 to pass seconds
                // to the collage.
                out.writeLong(info.getStart());
                out.writeLong(info.getEnd());
                out.writeFloat(info.getAlpha());
                out.writeInt(info.isVisible() ? 1 : 0);
            }
            out.writeInt(wordInfoExts.size());
            for (WordInfoExt info : wordInfoExts) {
                out.writeInt(info.getId());
                out.writeInt(info.getLevel());
                out.writeString(info.getText());
                out.writeFloat(info.getTextSize());
                out.writeInt(info.getStyleId());
                // On reading, a color of 0 is skipped and leaves the caption's own default color.
                out.writeInt(info.getKokColor());
                out.writeInt(info.isExtractWord() ? 1 : 0);
                out.writeInt(info.getStart());
                out.writeInt(info.getEnd());
                // The angle is cast to int here and read back as an int, so an angle of 30.6
                // returns as 30.
                out.writeInt((int) info.getAngle());
                out.writeString(info.getCaptionItem().getFontFile());
                // The show rect, the three animations and the font file are the caption's layout;
                // a null rect is skipped on read.
                out.writeParcelable(info.getShowRectF(), 0);
                out.writeParcelable(info.getAnimIn(), 0);
                out.writeParcelable(info.getAnimOut(), 0);
                out.writeParcelable(info.getAnimGroup(), 0);
            }
            out.writeInt(wordTemplateInfos.size());
            for (WordTemplateInfo info : wordTemplateInfos) {
                out.writeString(info.getUrl());
                out.writeString(info.getIcon());
                out.writeString(info.getCategory());
                out.writeString(info.getResourceId());
                out.writeString(info.getLocalPath());
                out.writeInt(info.getId());
                out.writeString(info.getText());
                out.writeInt(info.getStart());
                out.writeInt(info.getEnd());
                out.writeFloat(info.getAngle());
            }
            out.writeInt(stickerInfos.size());
            for (StickerInfo info : stickerInfos) {
                out.writeLong(info.getId());
                out.writeInt(info.getStyleId());
                out.writeString(info.getCategory());
                out.writeString(info.getIcon());
                out.writeString(info.getResourceId());
                out.writeParcelable(info.getRectOriginal(), 0);
                // writeFloatArray also stores a null array, and fromBytes reads it back with
                // createFloatArray.
                out.writeFloatArray(info.getCenterxy());
                out.writeLong(info.getStart());
                out.writeLong(info.getEnd());
                out.writeInt(info.getLevel());
                // Parent size is written as floats but fromBytes casts it to int, e.g. 720.5 comes
                // back as 720.
                out.writeFloat(info.getParentWidth());
                out.writeFloat(info.getParentHeight());
                out.writeFloat(info.getDisf());
                out.writeFloat(info.getRotateAngle());
            }
            out.writeInt(effectInfos.size());
            for (EffectInfo info : effectInfos) {
                out.writeInt(info.getFilterId());
                out.writeFloat(info.getStartTime());
                out.writeFloat(info.getEndTime());
                // Only a tag of type EffectsTag is kept; any other tag, or none, is written as a 0
                // flag with no fields after it.
                EffectsTag tag = info.getTag() instanceof EffectsTag ? (EffectsTag) info.getTag() : null;
                out.writeInt(tag == null ? 0 : 1);
                if (tag != null) {
                    out.writeString(tag.getUrl());
                    out.writeString(tag.getName());
                    out.writeString(tag.getEffectType());
                    out.writeInt(tag.getNId());
                    out.writeString(tag.getCategory());
                    out.writeString(tag.getResourceId());
                    out.writeString(tag.getDataId());
                    out.writeString(tag.getLocalPath());
                    out.writeLong(tag.getPipId());
                    out.writeInt(tag.getDuration());
                }
            }
            out.writeInt(filterInfos.size());
            for (FilterInfo info : filterInfos) {
                // Config, index and lookup id are the three values fromBytes passes to the
                // FilterInfo constructor.
                out.writeParcelable(info.getLookupConfig(), 0);
                out.writeInt(info.getLookupIndex());
                out.writeString(info.getLookupID());
                out.writeString(info.getName());
                out.writeInt(info.getStartTime());
                out.writeInt(info.getEndTime());
                out.writeString(info.getCategory());
                out.writeString(info.getResourceId());
            }
            return out.marshall();
        } finally {
            out.recycle();
        }
    }

    /** A draft from the bytes of {@link #toBytes()}. */
    public static ShortVideoInfoImp fromBytes(byte[] bytes) {
        // The bytes are copied into a pooled Parcel and the position is reset to 0, because
        // unmarshall leaves it at the end of the data.
        Parcel in = Parcel.obtain();
        try {
            in.unmarshall(bytes, 0, bytes.length);
            in.setDataPosition(0);
            // Nested parcelables are read with this class's loader, so their classes resolve to
            // the app's own.
            ClassLoader loader = ShortVideoInfoImp.class.getClassLoader();
            // A new object starts with the current version and time, but every field set here is
            // overwritten from the bytes.
            ShortVideoInfoImp info = new ShortVideoInfoImp();
            // Reads follow toBytes field by field; one read too many or too few shifts every value
            // after it.
            info.ver = in.readInt();
            info.id = in.readInt();
            info.name = in.readString();
            info.createTime = in.readLong();
            info.updateTime = in.readLong();
            info.uBid = in.readString();
            info.upload = in.readInt() != 0;
            info.template = in.readInt() != 0;
            info.ending = in.readInt() != 0;
            info.afreshApply = in.readInt() != 0;
            info.backupRecover = in.readInt() != 0;
            info.duration = in.readFloat();
            info.proportionAsp = in.readFloat();
            info.previewWidth = in.readInt();
            info.previewHeight = in.readInt();
            info.coverInfo = in.readParcelable(loader);
            // Scenes are read straight into the final list, with Scene.CREATOR rebuilding each
            // one.
            in.readTypedList(info.sceneList, Scene.CREATOR);
            readSounds(in, info.musicInfos);
            readSounds(in, info.audioInfos);
            // The loop counts the stored size down to 1, so a size of 0 reads nothing for this
            // list.
            for (int i = in.readInt(); i > 0; i--) {
                MediaObject media = in.readParcelable(loader);
                MediaObject background = in.readParcelable(loader);
                CollageInfo collage = new CollageInfo(media, background, null);
                // Java evaluates arguments left to right, so start is read before end, e.g. 2000
                // and 5000 become 2.0 and 5.0 seconds.
                collage.updateLineTime(in.readLong() / 1000f, in.readLong() / 1000f);
                collage.setAlpha(in.readFloat());
                collage.setVisible(in.readInt() != 0);
                info.collageInfos.add(collage);
            }
            for (int i = in.readInt(); i > 0; i--) {
                WordInfoExt word = new WordInfoExt();
                word.setId(in.readInt());
                // Level is held in a local because it comes before the text in the bytes while
                // initDefault takes the text first.
                int level = in.readInt();
                word.initDefault(in.readString(), level);
                word.setTextSize(in.readFloat());
                word.setStyleId(in.readInt());
                int color = in.readInt();
                if (color != 0) {
                    word.setKokColor(color);
                }
                word.setIsExtractWord(in.readInt() != 0);
                int start = in.readInt();
                word.setTimeline(start, in.readInt());
                word.setAngle(in.readInt());
                word.getCaptionItem().setFontFile(in.readString());
                RectF show = in.readParcelable(loader);
                if (show != null) {
                    // The stored rect is passed as both arguments; with a null rect the caption
                    // keeps its default layout.
                    word.getCaption().setOriginalRectF(show, show);
                }
                AnimInfo animIn = in.readParcelable(loader);
                AnimInfo animOut = in.readParcelable(loader);
                AnimInfo animGroup = in.readParcelable(loader);
                word.setAnim(animIn, animOut, animGroup);
                info.wordInfoExts.add(word);
            }
            for (int i = in.readInt(); i > 0; i--) {
                // Address and then icon, in the order they were written.
                WordTemplateInfo word = new WordTemplateInfo(in.readString(), in.readString());
                String category = in.readString();
                // Category is read into a local first, then the resource id, matching the write
                // order.
                word.setSource(category, in.readString());
                word.setLocalPath(in.readString());
                word.setId(in.readInt());
                word.setText(in.readString());
                int start = in.readInt();
                word.setTimeline(start, in.readInt());
                word.setAngle(in.readFloat());
                info.wordTemplateInfos.add(word);
            }
            for (int i = in.readInt(); i > 0; i--) {
                StickerInfo sticker = new StickerInfo();
                sticker.setId(in.readLong());
                sticker.setStyleId(in.readInt());
                String category = in.readString();
                // The call takes the category and then the icon, the next string written; the
                // resource id follows.
                sticker.setCategory(category, in.readString());
                sticker.setResourceId(in.readString());
                sticker.setRectOriginal(in.readParcelable(loader));
                sticker.setCenterxy(in.createFloatArray());
                sticker.setStart(in.readLong());
                sticker.setEnd(in.readLong());
                sticker.setLevel(in.readInt());
                float width = in.readFloat();
                // Width is held in a local so it is read before height; both come back truncated
                // to int.
                sticker.setParent((int) width, (int) in.readFloat());
                sticker.setDisf(in.readFloat());
                sticker.setRotateAngle(in.readFloat());
                info.stickerInfos.add(sticker);
            }
            for (int i = in.readInt(); i > 0; i--) {
                // The filter id builds the effect; its float start and end follow in write order.
                EffectInfo effect = new EffectInfo(in.readInt());
                float start = in.readFloat();
                effect.setTimelineRange(start, in.readFloat());
                // The tag's fields are present only when the written flag is nonzero.
                if (in.readInt() != 0) {
                    // Address, name and effect type, then the int id, in write order.
                    EffectsTag tag = new EffectsTag(in.readString(), in.readString(), in.readString(), in.readInt());
                    tag.setCategory(in.readString());
                    tag.setResourceId(in.readString());
                    tag.setDataId(in.readString());
                    tag.setLocalPath(in.readString());
                    tag.setPipId(in.readLong());
                    tag.setDuration(in.readInt());
                    effect.setTag(tag);
                }
                info.effectInfos.add(effect);
            }
            for (int i = in.readInt(); i > 0; i--) {
                VisualFilterConfig config = in.readParcelable(loader);
                int index = in.readInt();
                // The third argument is the lookup id string written right after the index.
                FilterInfo filter = new FilterInfo(config, index, in.readString());
                filter.setName(in.readString());
                int start = in.readInt();
                filter.setLineTime(start, in.readInt());
                String category = in.readString();
                // Category and then resource id, read in write order.
                filter.setNetworkId(category, in.readString());
                info.filterInfos.add(filter);
            }
            return info;
        } finally {
            in.recycle();
        }
    }

    /**
     * Music and audio share this layout: the count, then per sound its id, name, path, line times,
     * trim times, mix factor and curve.
     */
    private static void writeSounds(Parcel out, ArrayList<SoundInfo> sounds) {
        out.writeInt(sounds.size());
        for (SoundInfo sound : sounds) {
            out.writeLong(sound.getId());
            out.writeString(sound.getName());
            out.writeString(sound.getPath());
            out.writeInt(sound.getStart());
            out.writeInt(sound.getEnd());
            out.writeInt(sound.getTrimStart());
            out.writeInt(sound.getTrimEnd());
            out.writeInt(sound.getMixFactor());
            out.writeParcelable(sound.getCurveInfo(), 0);
        }
    }

    /**
     * Mirrors writeSounds read for read; a null curve written there reads back as null here.
     */
    private static void readSounds(Parcel in, ArrayList<SoundInfo> sounds) {
        for (int i = in.readInt(); i > 0; i--) {
            SoundInfo sound = new SoundInfo();
            sound.setId(in.readLong());
            sound.setName(in.readString());
            sound.setPath(in.readString());
            int start = in.readInt();
            sound.setLineTime(start, in.readInt());
            int trimStart = in.readInt();
            sound.setTrimTime(trimStart, in.readInt());
            sound.setMixFactor(in.readInt());
            sound.setCurveInfo(in.readParcelable(CurveInfo.class.getClassLoader()));
            sounds.add(sound);
        }
    }
}

/*
 * Holds the editor's settings as one mutable Parcelable so they can be passed between Android
 * components, and keeps server endpoint URLs as static fields. A new instance starts with the
 * defaults in the field initializers. CREATOR builds such an instance and lets readFromParcel
 * overwrite the fields in the same order that writeToParcel wrote them. Reader and writer share no
 * tags or lengths, so the stream is only a fixed sequence of ints, bytes, floats, doubles, strings
 * and RectF parcelables. Any mismatch in order or type shifts the values read after it.
 */
package com.template.cut.ve;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.template.cut.net.UrlConstant;

public class ConfigData implements Parcelable {

    /**
     * Built once, when the class is first initialized, from whatever UrlConstant.getBASE_URL()
     * returns at that moment plus a fixed path. These fields are not final, so reassigning one
     * changes only later reads, and static fields never travel through the parcel.
     */
    public static String appDataUrl = UrlConstant.getBASE_URL() + "/filemanage/file/appData";

    public static String typeDataUrl = UrlConstant.getBASE_URL() + "/filemanage/file/typeData";

    public static String cloudMusicDataUrl = UrlConstant.getBASE_URL() + "/filemanage/file/cloudMusicData";

    public static String createContentUrl = UrlConstant.getBASE_URL() + "/v1/ugc/createContent";

    public static String createTypeUrl = UrlConstant.getBASE_URL() + "/v1/create/type";

    public static String cloudBackupUrl = UrlConstant.getBASE_URL() + "/v1/cloud/backup";

    /**
     * The Android framework uses this to rebuild instances from a Parcel, so it must stay public,
     * static, final and named CREATOR or unparceling fails.
     */
    public static final Creator<ConfigData> CREATOR = new Creator<ConfigData>() {
        @Override
        public ConfigData createFromParcel(Parcel in) {
            // Starts from a default-initialized object, then readFromParcel replaces the parceled
            // fields and returns that same object, which is why it returns this.
            return new ConfigData().readFromParcel(in);
        }

        @Override
        public ConfigData[] newArray(int size) {
            // Only allocates the array; its slots are null until the framework fills them.
            return new ConfigData[size];
        }
    };
    /**
     * Copied from appDataUrl when each instance is constructed, so an instance keeps the URL of
     * its creation time even if appDataUrl is reassigned later.
     */
    public String customApi = appDataUrl;
    //是否显示边框
    public boolean showBorder = true;
    public int version = 0;//版本号
    public int quality = 0;//质量
    public int resolution = 0;
    public boolean enableAudio = true;//是否启用音频
    public boolean enableWatermark = false;//是否启用水印
    public boolean enableEffects = true;//是否启用特效
    public boolean enableSticker = false;//是否显示贴图
    public String title = null;
    public float scale = 0f;
    public boolean enableFilter = false;
    public boolean enableBeauty = false;
    public boolean enableSpeed = false; //启动调速
    public boolean enableReverse = false; //播放倒放
    public boolean enableTransition = true; //是否显示过渡特效
    public int marginLeft = 0;
    public int marginTop = 0;
    public int marginRight = 0;
    public int marginBottom = 0;
    public boolean showTimeline = false; //显示时间线
    public boolean showCover = false; //显示封面
    public boolean lockRatio = false; //锁定宽高比例
    public boolean keepAspect = false; //保持宽高比例
    public int jpegQuality = 85;
    public float volume = 0;//音量
    public boolean loopPlayback = false; //循环播放
    public String musicName = ""; //音乐名称
    public boolean autoSave = false; //自动保存
    public int maxCount = 0; //最大计数
    public boolean enableSubtitle = true; //启用字幕
    public boolean enableExport = false; //启用导出
    public boolean useHardwareDecode = false; //启用硬件解码
    public boolean useGpu = false; //启用GPU加速

    public boolean trimmed = false;//是否已剪切
    public boolean enableCrop = true;//启用裁剪
    public boolean enableRotate = true;//启用旋转
    public boolean enableMirror = true;//启用镜像
    public boolean enableZoom = true;//启用缩放
    public boolean enableFade = true;//启用淡入淡出
    public boolean enableSlide = true;//启用滑动
    public boolean enableBlur = true;//启用模糊
    public boolean enableGlow = true;//启用发光
    public boolean enableShadow = true;//启用阴影
    public boolean enableTint = true;//启用色调
    public boolean enableMosaic = true;//启用马赛克
    public boolean enableStabilize = true;//启用防抖
    public boolean enableFreeze = true;//启用冻结帧
    public boolean enableLoop = true;//启用循环
    public boolean enableMute = true;//启用静音
    public boolean enableChroma = true;//启用色度键
    public boolean enableSplit = true;//启用分割
    public boolean enableMerge = true;//启用合并
    public boolean enableTilt = true;//启用倾斜
    public boolean enablePan = true; //启用平移
    public boolean enableSharpen = true; //启用锐化
    public boolean enableDenoise = true; //启用降噪
    public boolean enableVignette = true; //启用晕影
    public boolean enableGrain = true; //启用噪点
    public boolean enableHighlight = true; //启用高亮
    public boolean enableBackground = true; //启用背景
    public boolean enableOverlay = true; //启用叠加
    public boolean enableTitle = true; //启用标题
    public boolean enableFrame = true; //启用帧
    public boolean enableClip = true; //启用剪辑
    public boolean enableSmooth = true; //启用平滑过渡
    public int layoutMode = 0;//布局模式
    public int aspectMode = 1;
    public int ratioType = 3;
    public boolean hasRegion = false;
    /**
     * Starts as an empty rectangle with every edge at 0. After readFromParcel it holds whatever
     * was written, which is null if the sender's cropRect was null; the same holds for
     * previewRect.
     */
    public RectF cropRect = new RectF();
    public boolean showGrid = true;
    public boolean snapEdges = false;
    public boolean lockCenter = true;
    public boolean flipped = false;
    public RectF previewRect = new RectF();
    /**
     * Travels as a full 8-byte double, while volume and scale are written as 4-byte floats.
     */
    public double duration = 0;//时长
    public int fps = 25;//帧数率
    public int startFrame = 0;//开始帧
    public int endFrame = 0;//结束帧
    public int trimStart = 0;//开始剪切帧
    public int trimEnd = 0;//结束剪切帧
    public int colorIndex = 0;//颜色
    public int textureIndex = 0;//纹理
    public int effectIndex = 0;//效果
    public boolean showMarker = true;//显示标记线
    public boolean autoPlay = true;//自动播放

    public ConfigData() {
    }

    /**
     * Reads in exactly the sequence writeToParcel writes, for example version then jpegQuality as
     * two ints, then a run of booleans as bytes, then the title string. Reading one step out of
     * place makes the following fields take bytes meant for other fields.
     */
    public ConfigData readFromParcel(Parcel parcel) {
        this.version = parcel.readInt();
        this.jpegQuality = parcel.readInt();
        this.enableStabilize = parcel.readByte() != 0;
        this.enableFreeze = parcel.readByte() != 0;
        this.enableLoop = parcel.readByte() != 0;
        this.enableMute = parcel.readByte() != 0;
        this.enableChroma = parcel.readByte() != 0;
        this.enableMerge = parcel.readByte() != 0;
        this.enableSplit = parcel.readByte() != 0;
        // readString returns null when a null title was written, so title may be null after
        // unparceling, as it is by default.
        this.title = parcel.readString();
        this.useHardwareDecode = parcel.readByte() != 0;
        this.useGpu = parcel.readByte() != 0;
        this.trimmed = parcel.readByte() != 0;
        this.enableCrop = parcel.readByte() != 0;
        this.enableRotate = parcel.readByte() != 0;
        this.enableMirror = parcel.readByte() != 0;
        this.enableZoom = parcel.readByte() != 0;
        this.enableFade = parcel.readByte() != 0;
        this.enableSlide = parcel.readByte() != 0;
        this.enableBlur = parcel.readByte() != 0;
        this.enableGlow = parcel.readByte() != 0;
        this.enableShadow = parcel.readByte() != 0;
        this.enableTint = parcel.readByte() != 0;
        this.enableTilt = parcel.readByte() != 0;
        this.enablePan = parcel.readByte() != 0;
        this.enableSharpen = parcel.readByte() != 0;
        this.enableDenoise = parcel.readByte() != 0;
        this.enableVignette = parcel.readByte() != 0;
        this.enableGrain = parcel.readByte() != 0;
        this.enableHighlight = parcel.readByte() != 0;

        // This int block, which follows the run of effect flags, must keep quality, layoutMode,
        // resolution, aspectMode and ratioType in this order to match the writer.
        this.quality = parcel.readInt();
        this.layoutMode = parcel.readInt();
        this.resolution = parcel.readInt();
        this.aspectMode = parcel.readInt();
        this.ratioType = parcel.readInt();
        this.enableAudio = parcel.readByte() != 0;
        this.enableEffects = parcel.readByte() != 0;
        this.enableSticker = parcel.readByte() != 0;
        this.hasRegion = parcel.readByte() != 0;
        // RectF's class loader is passed so the parcelable can be resolved. A null written by
        // writeParcelable comes back here as null, not as an empty RectF.
        this.cropRect = (RectF) parcel.readParcelable(RectF.class.getClassLoader());
        this.scale = parcel.readFloat();
        this.enableFilter = parcel.readByte() != 0;
        this.enableBeauty = parcel.readByte() != 0;
        this.enableSpeed = parcel.readByte() != 0;
        this.enableReverse = parcel.readByte() != 0;
        this.enableTransition = parcel.readByte() != 0;
        this.enableWatermark = parcel.readByte() != 0;
        this.marginLeft = parcel.readInt();
        this.marginTop = parcel.readInt();
        this.marginRight = parcel.readInt();
        this.marginBottom = parcel.readInt();
        this.showTimeline = parcel.readByte() != 0;
        this.showCover = parcel.readByte() != 0;
        this.lockRatio = parcel.readByte() != 0;
        this.showGrid = parcel.readByte() != 0;
        this.snapEdges = parcel.readByte() != 0;
        this.lockCenter = parcel.readByte() != 0;
        this.flipped = parcel.readByte() != 0;
        this.previewRect = (RectF) parcel.readParcelable(RectF.class.getClassLoader());
        this.duration = parcel.readDouble();
        this.startFrame = parcel.readInt();
        this.endFrame = parcel.readInt();
        this.trimStart = parcel.readInt();
        this.trimEnd = parcel.readInt();
        this.colorIndex = parcel.readInt();
        this.textureIndex = parcel.readInt();
        this.effectIndex = parcel.readInt();
        this.keepAspect = parcel.readByte() != 0;
        this.volume = parcel.readFloat();
        // From here on booleans are tested with == 1 instead of != 0. Because writeToParcel only
        // writes 0 or 1, both tests give the same result: byte 1 gives true and byte 0 gives
        // false.
        this.autoPlay = parcel.readByte() == 1;
        this.loopPlayback = parcel.readByte() == 1;
        // musicName defaults to an empty string but becomes null here if a null was written.
        this.musicName = parcel.readString();
        this.autoSave = parcel.readByte() == 1;
        this.maxCount = parcel.readInt();
        this.enableSubtitle = parcel.readByte() == 1;
        this.enableExport = parcel.readByte() == 1;
        this.showMarker = parcel.readByte() == 1;
        this.showBorder = parcel.readByte() == 1;
        // customApi is read back from the parcel, so the receiver keeps the sender's URL rather than
        // the current value of appDataUrl.
        this.customApi = parcel.readString();
        this.enableBackground = parcel.readByte() == 1;
        this.enableMosaic = parcel.readByte() == 1;
        this.enableOverlay = parcel.readByte() == 1;
        this.enableTitle = parcel.readByte() == 1;
        // fps is read at this late position to match the writer, even though its default of 25 is
        // declared with the other frame fields.
        this.fps = parcel.readInt();
        this.enableFrame = parcel.readByte() == 1;
        this.enableClip = parcel.readByte() == 1;
        this.enableSmooth = parcel.readByte() == 1;
        return this;
    }

    /**
     * None of the written values are file descriptors, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Writes the fields in a fixed order that readFromParcel mirrors. A new field must be added at
     * the same position in both methods, using the matching write and read type; flags are
     * forwarded to the nested RectF writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.version);
        dest.writeInt(this.jpegQuality);
        // Each boolean is stored as one byte, with true as 1 and false as 0. For example,
        // enableStabilize = true is written as 1 and read back as 1 != 0, which is true.
        dest.writeByte(this.enableStabilize ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableFreeze ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableLoop ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableMute ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableChroma ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableMerge ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableSplit ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeByte(this.useHardwareDecode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.useGpu ? (byte) 1 : (byte) 0);
        dest.writeByte(this.trimmed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableCrop ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableRotate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableMirror ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableZoom ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableFade ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableSlide ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableBlur ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableGlow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableShadow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableTint ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableTilt ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enablePan ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableSharpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableDenoise ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableVignette ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableGrain ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableHighlight ? (byte) 1 : (byte) 0);

        dest.writeInt(this.quality);
        dest.writeInt(this.layoutMode);
        dest.writeInt(this.resolution);
        dest.writeInt(this.aspectMode);
        dest.writeInt(this.ratioType);
        dest.writeByte(this.enableAudio ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableEffects ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableSticker ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasRegion ? (byte) 1 : (byte) 0);
        // Writes the RectF together with its class name and forwards flags unchanged. A null
        // cropRect is written as a null marker instead of throwing.
        dest.writeParcelable(this.cropRect, flags);
        dest.writeFloat(this.scale);
        dest.writeByte(this.enableFilter ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableBeauty ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableSpeed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableReverse ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableTransition ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableWatermark ? (byte) 1 : (byte) 0);
        dest.writeInt(this.marginLeft);
        dest.writeInt(this.marginTop);
        dest.writeInt(this.marginRight);
        dest.writeInt(this.marginBottom);
        dest.writeByte(this.showTimeline ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showCover ? (byte) 1 : (byte) 0);
        dest.writeByte(this.lockRatio ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showGrid ? (byte) 1 : (byte) 0);
        dest.writeByte(this.snapEdges ? (byte) 1 : (byte) 0);
        dest.writeByte(this.lockCenter ? (byte) 1 : (byte) 0);
        dest.writeByte(this.flipped ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.previewRect, flags);
        dest.writeDouble(this.duration);
        dest.writeInt(this.startFrame);
        dest.writeInt(this.endFrame);
        dest.writeInt(this.trimStart);
        dest.writeInt(this.trimEnd);
        dest.writeInt(this.colorIndex);
        dest.writeInt(this.textureIndex);
        dest.writeInt(this.effectIndex);
        dest.writeByte(this.keepAspect ? (byte) 1 : (byte) 0);
        // volume is written as a 4-byte float, so the reader must call readFloat at the same
        // position.
        dest.writeFloat(this.volume);
        dest.writeByte(this.autoPlay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.loopPlayback ? (byte) 1 : (byte) 0);
        dest.writeString(this.musicName);
        dest.writeByte(this.autoSave ? (byte) 1 : (byte) 0);
        dest.writeInt(this.maxCount);
        dest.writeByte(this.enableSubtitle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableExport ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showMarker ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showBorder ? (byte) 1 : (byte) 0);
        dest.writeString(this.customApi);
        dest.writeByte(this.enableBackground ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableMosaic ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableOverlay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableTitle ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fps);
        dest.writeByte(this.enableFrame ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableClip ? (byte) 1 : (byte) 0);
        // This is the last value written. readFromParcel stops after reading enableSmooth, so any
        // field added later must be read after it too.
        dest.writeByte(this.enableSmooth ? (byte) 1 : (byte) 0);
    }
}

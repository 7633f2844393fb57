/*
 * Sets up the video editing SDK in two stages. VEinit picks a working folder under app-specific
 * external storage, or under the storage root when that is unavailable. It then initializes
 * SdkEntry with that folder and the credentials. mainInitVE builds the UI and export
 * configurations from one shared ConfigData instance and passes them to the SDK service. It skips
 * that step when no service is returned.
 */
package com.template.cut.ve

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Environment
import com.pelvovik.R
import com.pelvovik.api.SdkEntry
import com.pelvovik.api.SdkService
import com.pelvovik.manager.ExportConfiguration
import com.pelvovik.manager.UIConfiguration
import com.template.cut.net.UrlConstant
import com.template.cut.utils.Utils
import com.alvaza.models.Watermark
import credentials.SdkCredentials
import java.io.File

/**
 * SDK working folder, written by VEinit and empty until then.
 */
private var mStrCustomPath: String = ""
/**
 * Shared by both configuration builders; initUiConfig writes resolution into it before reading it.
 */
private val mConfigData: ConfigData = ConfigData()
fun VEinit() {
    isApkInDebug(Utils.getApp())
    SdkEntry.enableDebugLog(false)
    mStrCustomPath = getExternalFilesDirEx(Utils.getApp(), "ve").absolutePath

    val sdkCredentials = SdkCredentials()
    SdkEntry.initialize(Utils.getApp(), mStrCustomPath, "YOUR_APP_KEY","", "YOUR_APP_SERIAL_NUMBER", sdkCredentials.first(),sdkCredentials.second())
}

/**
 * Returns the app-specific external folder only when storage is mounted and that folder exists as
 * a directory. Otherwise, for example on unmounted storage or a null result, it falls back to
 * dirName directly under the external storage root. That fallback folder is not created here.
 */
private fun getExternalFilesDirEx(context: Context, dirName: String): File {
    var folder: File? = null
    val state = Environment.getExternalStorageState()
    if (state == Environment.MEDIA_MOUNTED) {
        folder = context.getExternalFilesDir(dirName)
        if (folder != null && folder.isDirectory) {
            return folder
        }
    }
    return File(Environment.getExternalStorageDirectory(), dirName)
}

/**
 * Export saves under DCIM/ve on external storage and also to the album. Size, bit rate and frame
 * rate are fixed at 720, 4.0 and 30. Duration, trailer and watermark settings come from
 * mConfigData fields.
 */
private fun initExportConfig(): ExportConfiguration {

    val builder: ExportConfiguration.Builder = ExportConfiguration.Builder()
        .setSavePath(
            File(
                Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_DCIM + "/ve"
            ).absolutePath
        )
        .saveToAlbum(true)
        .setRelativePath(
            Utils.getApp().getString(com.template.cut.R.string.app_name_main),
            Environment.DIRECTORY_DCIM + "/ve"
        )

        .setVideoMinSide(720)
        .setVideoBitRate(4.0)
        .setVideoFrameRate(30)


        /*是否使用导出设置界面*/
        .useExportVideoSizeDialog(true)
        .useCustomExportGuide(false)

        .setVideoDuration(mConfigData.scale)
        .setImportVideoDuration(0f)
        .setTrailerPath(mConfigData.title)
        .setTrailerDuration(2.0f)
        .setWatermarkPath(null)
        .setWatermarkGravity(mConfigData.jpegQuality)
        .setAdj(5, 5)
        .setWatermarkShowMode(Watermark.MODE_DEFAULT)
        /*添加文字水印*/
        .enableTextWatermark(mConfigData.enableSticker)
        .setTextWatermarkContent("watermark")
        .setTextWatermarkSize(10)
        .setTextWatermarkColor(-0x1)
        .setTextWatermarkShadowColor(-0x1000000)
    // get() produces the configuration from the chain above. The text watermark colors -0x1 and
    // -0x1000000 are ARGB ints for opaque white and opaque black.
    return builder.get()
}

private fun initUiConfig(): UIConfiguration {
    // Sets the media count limit to 9 before the builder reads it, replacing whatever ConfigData
    // held.
    mConfigData.resolution = 9
    val builder: UIConfiguration.Builder = UIConfiguration.Builder()
        /*是否使用自定义相册*/
        .useCustomAlbum(mConfigData.enableWatermark)
        /*设置视频比例*/
        .setVideoProportion(mConfigData.quality)
        .setMediaCountLimit(mConfigData.resolution)
        // 相册是否显示拍摄按钮
        .enableAlbumCamera(mConfigData.enableAudio)

        //音效
        .setSoundUrl(ConfigData.typeDataUrl, ConfigData.cloudMusicDataUrl)
        .setResourceTypeUrl(ConfigData.typeDataUrl)
        .setUploadContent(ConfigData.createContentUrl)
        .setUploadType(ConfigData.createTypeUrl)
        //云备份地址
        .setBackupUrl(ConfigData.cloudBackupUrl)

        //动图
        .setStickerVer(146)
        //字幕
        .setSubVer(146).setEditModel(0)

    // When showBorder is set, the titling, font, effect, filter, background, transition and music
    // URLs all point to customApi. The sound and resource type URLs are then set again with the
    // same values as above.
    if (mConfigData.showBorder) {
        builder.setTitlingUrl(mConfigData.customApi)
            .setFontUrl(mConfigData.customApi)
            .setSpecialEffectsUrl(mConfigData.customApi)
            .setFilterUrl(mConfigData.customApi)
            .setBackground(mConfigData.customApi)
            .setEffectUrl(mConfigData.customApi)
            .setTransitionUrl(mConfigData.customApi)
            .setCloudMusicUrl(mConfigData.customApi)
            .setNewCloudMusicUrl(
                ConfigData.typeDataUrl, ConfigData.cloudMusicDataUrl,
                "Jason Shaw",
                "audionautix.com", "https://audionautix.com",
                Utils.getApp().getString(R.string.yunmusic_sign),
                UrlConstant.BASE_URL + "/accredit/accredit.jpg"
            )

            //音效
            .setSoundUrl(ConfigData.typeDataUrl, ConfigData.cloudMusicDataUrl)
            .setResourceTypeUrl(ConfigData.typeDataUrl)
    }
    return builder.get()
}

/**
 * Tests FLAG_DEBUGGABLE in the application flags, so the result follows the manifest's debuggable
 * setting. Any exception yields false.
 */
private fun isApkInDebug(context: Context): Boolean {
    return try {
        val info: ApplicationInfo = context.applicationInfo
        info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    } catch (e: Exception) {
        false
    }
}


/**
 * If SdkEntry returns no service, both configurations are still built but never applied.
 */
fun mainInitVE(){
    val entry: SdkService? = SdkEntry.getSdkService()
    val mUiConfiguration: UIConfiguration = initUiConfig()
    val mExportConfiguration: ExportConfiguration = initExportConfig()

    entry?.initConfiguration(mExportConfiguration,
        mUiConfiguration,
        null)
}

/*
 * Gathers top-level helpers for the clipboard, random indexes, MMKV-backed channel and login
 * checks, screen navigation, APK installs, TalkingData events and a pulsing view animation.
 * getRealChannel feeds realChannel and isShowQw, and needPhoneLogin picks the login screen in
 * goToQuestionListActivity. Several helpers dereference App.mAppContext with !! or pass it on, so
 * the app context must be set before they run.
 */
package com.template.cut.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import com.template.cut.app.App
import com.template.cut.reform.appName
import com.template.cut.reform.appPackage
import com.template.cut.reform.getChannel
import com.template.cut.ui.activity.LoginActivity
import com.template.cut.ui.activity.PhoneLoginActivity
import com.template.cut.ui.activity.QuestionDetailsActivity
import com.tencent.mmkv.MMKV
import com.tendcloud.tenddata.TalkingDataSDK
import java.io.File
import java.util.Random

fun  ClipboardManager.clearClipboard() {
    try {
        // If there is no primary clip, the !! throws and the catch leaves the clipboard unchanged.
        // Otherwise the clip is set back and then replaced with empty text.
        val clip = this.primaryClip!!
        this.setPrimaryClip(clip)
        this.text=""
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun ClipboardManager.copyContent(content: String, typeLabel: String= "text") {
    try {
        val clip: ClipData = ClipData.newPlainText(typeLabel, content)
        this.setPrimaryClip(clip)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Any.getRandomIndex(maxNum: Int):Int{
    // Returns a value from 0 to maxNum - 1. A maxNum of 0 or less throws IllegalArgumentException.
    // The receiver is not used.
    return  Random().nextInt(maxNum)
}


@get:JvmName("realChannelValue") val realChannel: String get() = getRealChannel()

fun getRealChannel(): String {
    var channel = getChannel(App.mAppContext!!)
    // Only these two base channels are overridden. A stored toutiaoChannel such as toutiao_7
    // replaces them, while a stored value without toutiao_ keeps the base channel.
    if (channel == "toutiao" || channel == "toutiao_0112") {
        var toutiaoChannel = MMKV.defaultMMKV().decodeString(
            "toutiaoChannel",
            ""
        )?:""
        if (toutiaoChannel.contains("toutiao_")) {
            channel = toutiaoChannel
        }
    }
    return channel
}

fun goToQuestionListActivity(activity: Activity, toQuestionDetails:Boolean,channel:Int) {
    var toUseActivityClass: Class<*>
    if (toQuestionDetails){
        toUseActivityClass= QuestionDetailsActivity::class.java
    }else{
        // When toQuestionDetails is false, the channel argument is not used.
        toUseActivityClass=if (needPhoneLogin()) PhoneLoginActivity::class.java
        else LoginActivity::class.java
    }

    val intent = Intent(activity, toUseActivityClass)
    if (toQuestionDetails){
        intent.putExtra(IntentKey.QUESTION_CHANNEL, channel)
    }
    activity.startActivity(intent)
}
fun Activity.installApp( path: String) {
    val file = File(path)
    val intent = Intent(Intent.ACTION_VIEW)
    // 判读版本是否在7.0以上
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // setFlags replaces all flags, so on API 24 and above the intent carries only the read
        // grant for the content Uri. The authority must match the FileProvider declared in the
        // manifest.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val uri: Uri = FileProvider.getUriForFile(this, appPackage + ".fileprovider", File(file.path))
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
    } else {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
    }
    startActivity(intent)
}

/**
 * True only when the stored userPhone is not missing, not empty and not the literal text null.
 */
fun isBindPhone() = !(MMKV.defaultMMKV()!!.decodeString(
    "userPhone",
    ""
).isNullOrEmpty() || MMKV.defaultMMKV()!!.decodeString(
    "userPhone",
    ""
)== "null")

fun Any.sendTalkingDataEvent (key: String){
   try {
       // Exceptions from the SDK are caught and logged at error level with the key, so callers
       // never see them.
       TalkingDataSDK.onEvent(App.mAppContext, key, null)
       Log.d("TalkingDataEvent", "sendTalkingDataEvent: $key")
    } catch (e: Exception) {
        e.printStackTrace()
        Log.e("TalkingDataEvent" , "sendTalkingDataEvent: $key")
    }
}

/** The same event, called with its source as an argument. */
@JvmName("sendTalkingDataEventFrom")
fun sendTalkingDataEvent(source: Any, key: String) = source.sendTalkingDataEvent(key)
/**
 * Scales v from 1 to zoomOut and back in each cycle of duration milliseconds, repeating forever.
 * The set is not returned, so callers get no handle to stop it.
 */
fun Any.starBreathingAnim( v: View,  zoomOut: Float = 1.1f,  duration: Long = 600){
    val animatorSet = AnimatorSet()
    val scaleX = ObjectAnimator.ofFloat(v, "scaleX", 1f, zoomOut, 1f)
    val scaleY = ObjectAnimator.ofFloat(v, "scaleY", 1f, zoomOut, 1f)
    scaleX.repeatCount = ValueAnimator.INFINITE
    scaleY.repeatCount = ValueAnimator.INFINITE
    animatorSet.duration = duration
    animatorSet.play(scaleX).with(scaleY)
    animatorSet.start()
}

/**
 * vipDialogTime is compared in epoch seconds. A stored 1000 against a current 900 gives true,
 * while the default of 0 gives false. getRealChannel is called twice.
 */
fun isShowQw() =  "toutiao_qw"!= getRealChannel()
        && getRealChannel()!=  "gzh"
        && MMKV.defaultMMKV().decodeLong("vipDialogTime", 0L) > System.currentTimeMillis() / 1000 ;

/**
 * True when appName equals any of seven fixed app names.
 */
fun needPhoneLogin() =  ("AI批量视频生成" == appName || "智能生成视频" == appName
        || "爆款视频剪辑" == appName || "批量剪辑大师" == appName
        || "快速批量剪辑" == appName || "爆量剪辑" == appName || "AI批量大师" == appName)

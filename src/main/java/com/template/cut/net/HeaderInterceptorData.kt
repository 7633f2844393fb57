/*
 * Builds, once per instance, the map of common request fields: package name, the user id read from
 * the default MMKV store, device model and OS, app version and channel. Token, device identifiers
 * and timestamp are present with empty values. Values are fixed at construction, so a user id
 * stored later only shows in a new instance.
 */
package com.template.cut.net

import com.template.cut.reform.getAppPackage
import com.template.cut.reform.getAppVersion
import com.template.cut.reform.getChannel
import com.template.cut.reform.getDeviceModel
import com.template.cut.reform.getDeviceOS
import com.template.cut.reform.getDeviceOSVersion
import com.template.cut.utils.Utils
import com.tencent.mmkv.MMKV

class HeaderInterceptorData {
    private val mmkv = MMKV.defaultMMKV()!!
    val publicRequestMap: HashMap<String, String> = hashMapOf<String, String>().apply {
        put("packageName", getAppPackage())  //包名
        // Gives "-1" when no id is stored under userInfoLogin.
        put("userId", mmkv.decodeInt("userInfoLogin", -1).toString())  //用户的id
        put("token", "")  //用户token
        put("deviceToken", "")  //推送token
        put("deviceId", "") //设备id
        put("deviceyType", "") //设备类型
        put("imei", "")  // 安卓独有参数
        put("macId", "") //  安卓独有参数
        put("oaid", "")  // 安卓独有参数
        put("idfa", "") // ios独有参数
        put("phoneModel", getDeviceModel()) // 手机型号
        put("phoneOs", getDeviceOS())  // 操作系统
        put("phoneOsVersion", getDeviceOSVersion()) // 手机操作系统版本
        put("packageVersion", getAppVersion()) //版本号
        put("timestamp", "") // 时间戳
        put("channel", getChannel(Utils.getApp())) // 渠道
    }
}

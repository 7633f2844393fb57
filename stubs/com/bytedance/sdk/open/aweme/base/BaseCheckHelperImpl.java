// Stand-in for the Douyin open SDK's BaseCheckHelperImpl (com.bytedance.sdk.open.aweme.base): whether
// the Douyin app is installed and supports an API, answered from the PackageManager (an entry
// activity's "BD_PLATFORM_SDK_VERSION" meta-data gives the level it supports). The SDK is not served
// here; see the README's list of stand-ins.
package com.bytedance.sdk.open.aweme.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.bytedance.sdk.open.aweme.utils.AppUtil;

public abstract class BaseCheckHelperImpl {
    public static final String REMOTE_COMMON_ABILITY_ACTIVITY = "openability.CommonAbilityActivity";
    static final int SHARE_API = 3;
    static final int SHARE_TO_PUBLISH_API = 8;
    static final int FILE_PROVIDER_API = 7;

    protected final Context mContext;

    public BaseCheckHelperImpl(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public abstract String getPackageName();

    public abstract String getSignature();

    protected abstract int getAuthRequestApi();

    public String getRemoteAuthEntryActivity() {
        return "openauthorize.AwemeAuthorizedActivity";
    }

    public String buildComponentClassName(String packageName, String classPath) {
        return AppUtil.buildComponentClassName(packageName, classPath);
    }

    public boolean isAppInstalled() {
        return AppUtil.isAppInstalled(mContext, getPackageName());
    }

    public boolean isAppSupportAPI(String packageName, String remoteEntry, int requiredApi) {
        if (!AppUtil.isAppInstalled(mContext, packageName)) {
            return false;
        }
        try {
            ActivityInfo info = mContext.getPackageManager().getActivityInfo(
                    new ComponentName(packageName, buildComponentClassName(packageName, remoteEntry)),
                    PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getInt("BD_PLATFORM_SDK_VERSION", -1) >= requiredApi;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isAppSupportAuthorization() {
        return isAppInstalled() && isAppSupportAPI(getPackageName(), getRemoteAuthEntryActivity(), getAuthRequestApi());
    }

    public boolean isAppSupportShare() {
        return isAppInstalled() && isAppSupportAPI(getPackageName(), getRemoteAuthEntryActivity(), SHARE_API);
    }

    public boolean isAppSupportShareToPublish() {
        return isAppInstalled() && isAppSupportAPI(getPackageName(), getRemoteAuthEntryActivity(), SHARE_TO_PUBLISH_API);
    }

    public boolean isShareSupportFileProvider() {
        return isAppInstalled() && isAppSupportAPI(getPackageName(), getRemoteAuthEntryActivity(), FILE_PROVIDER_API);
    }
}

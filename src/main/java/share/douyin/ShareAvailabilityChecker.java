/*
 * Tells the base check helper which app to probe, by fixed package name and signature, and answers
 * capability questions about it. Every check here requires the app to be installed, then asks the
 * base class whether a given remote activity supports a given API value.
 */
package share.douyin;

import android.content.Context;

import com.bytedance.sdk.open.aweme.base.BaseCheckHelperImpl;

import com.bytedance.sdk.open.aweme.commonability.CommonAbility;
import com.bytedance.sdk.open.aweme.utils.AppUtil;

public class ShareAvailabilityChecker extends BaseCheckHelperImpl {
    public ShareAvailabilityChecker(Context context) {
        super(context);
    }

    @Override
    public String getPackageName() {
        return "com.ss.android.ugc.aweme";
    }

    @Override
    public String getSignature() {
        return "aea615ab910015038f73c47e45d21466";
    }

    @Override
    public int getAuthRequestApi() {
        return 1;
    }

    public boolean isApiSupported(int apiFeature) {
        // The feature is first mapped through CommonAbility, and that mapped value is checked
        // against the common-ability activity rather than the auth entry activity.
        int apiToCheck = CommonAbility.supportApi(apiFeature);
        return isAppInstalled() && isAppSupportAPI(getPackageName(), BaseCheckHelperImpl.REMOTE_COMMON_ABILITY_ACTIVITY, apiToCheck);
    }

    @Override
    public boolean isShareSupportFileProvider() {
        // Uses the auth entry activity with API value 7; isAuthSupported differs only by using 8.
        return isAppInstalled() && isAppSupportAPI(getPackageName(), getRemoteAuthEntryActivity(), 7);
    }

    public boolean isAuthSupported() {
        return isAppInstalled() && isAppSupportAPI(getPackageName(), getRemoteAuthEntryActivity(), 8);
    }

    @Override
    public String buildComponentClassName(String packageName, String targetClassName) {
        return AppUtil.buildComponentClassName(packageName, targetClassName);
    }
}

/*
 * Reads the language of the resources' current configuration: from Android N on it takes the first
 * locale in the list, and before that the single locale.
 */
package com.pelvovik.api;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * The language the editor's texts show in.
 */
public class ChangeLanguageHelper {
    /** Whether the app's texts are in Chinese. */
    public static boolean isZh(Context context) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        // Only the language code counts, so zh in any region is Chinese, and a null locale is not.
        return locale != null && "zh".equals(locale.getLanguage());
    }
}

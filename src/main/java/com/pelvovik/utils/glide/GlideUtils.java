package com.pelvovik.utils.glide;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.pelvovik.R;

import g1.u_2;

import o1.g_2;

import r1.d_2;

public class GlideUtils {
    /**
     * Built once in the static block and shared by every Uri, icon and glide-cover call, so
     * changing it changes all of them.
     */
    private static final g_2 OPTIONS;
    private static final int ICO_WIDTH=200;
    private static final int ICO_HEIGHT=ICO_WIDTH;

    static {
        OPTIONS = new g_2().c0(ICO_WIDTH, ICO_HEIGHT)
                .h(R.drawable.loading)
                .d0(R.drawable.loading);
    }

    public static void setCover(RequestManager manager, ImageView view, String path) {
        // Uses border size 1 and keeps the loading drawable as the placeholder, at the 200x200
        // icon size.
        setCover(manager, view, path, true, ICO_WIDTH, ICO_HEIGHT, 1);
    }

    public static void setCover(RequestManager manager, ImageView view, int resId) {
        setCover(manager,view,resId,1);
    }

    public static void setCover(RequestManager manager, ImageView view, String path, int borderSize) {
        g_2 options;
        if (borderSize > 0) {
            options = g_2.t0(new u_2(borderSize)).c0(ICO_WIDTH, ICO_HEIGHT);
        } else {
            // Unlike the resId overload, a non-positive border here skips the c0 size call
            // entirely.
            options = new g_2();
        }
        manager.load(path).a(options).into(view);
    }

    public static void setCover(RequestManager manager, ImageView view, Uri uri) {
        manager.load(uri).a(OPTIONS).into(view);
    }

    public static void setCover(RequestManager manager, ImageView view, int resId,int borderSize) {
        g_2 options;
        if (borderSize > 0) {
            options = g_2.t0(new u_2(borderSize)).c0(ICO_WIDTH, ICO_HEIGHT);
        } else {
            options = new g_2().c0(ICO_WIDTH, ICO_HEIGHT);
        }
        manager.load(resId).a(options).into(view);
    }

    public static void setCoverGif(RequestManager manager, ImageView view, int resId,int borderSize) {
        g_2 options;
        if (borderSize > 0) {
            options = g_2.t0(new u_2(borderSize)).c0(ICO_WIDTH, ICO_HEIGHT);
        } else {
            options = new g_2()
                    .c0(ICO_WIDTH, ICO_HEIGHT);
        }
        // Goes through k() before load, unlike setCover; the String overload below does the same.
        manager.k().load(resId).a(options).into(view);
    }

    public static void setCoverGif(RequestManager manager, ImageView view, String path,int borderSize) {
        g_2 options;
        if (borderSize > 0) {
            options = g_2.t0(new u_2(borderSize)).c0(ICO_WIDTH, ICO_HEIGHT);
        } else {
            options = new g_2()
                    .c0(ICO_WIDTH, ICO_HEIGHT);
        }
        manager.k().load(path).a(options).into(view);
    }

    public static void setCoverWebp(RequestManager manager, ImageView view, String path,int borderSize) {
        u_2 roundTransformation;
        // Negative sizes are clamped to 0, so a u_2 is always applied even without a border.
        if (borderSize > 0) {
            roundTransformation = new u_2(borderSize);
        } else {
            roundTransformation = new u_2(0);
        }
        manager.load(path).b0(roundTransformation).into(view);
    }

    public static void setCover(RequestManager manager, ImageView view, String path, boolean retain, int w, int h, int borderSize) {
        setCover(manager, view, path, retain,w,h,borderSize, R.drawable.loading);
    }

    @SuppressLint("CheckResult")
    public static void setCover(RequestManager manager, ImageView view, String path, boolean retain, int w, int h, int borderSize, int defid) {
        // borderSize is passed unchecked here, so 0 or negative values reach u_2 as given, unlike
        // the other overloads.
        g_2 options = g_2.t0(new u_2(borderSize))
                .c0(w, h)
                .c();
        // Placeholder drawables are only set when retain is true; otherwise the view gets none.
        if (retain) {
            // A defid of 0 means no custom drawable was given, so the loading drawable is used
            // instead.
            if (defid != 0) {
                // Results are discarded because options is changed in place, which is why
                // CheckResult is suppressed.
                options.d0(defid).h(defid);
            } else {
                options.d0(R.drawable.loading).h(R.drawable.loading);
            }
        }
        manager.load(path).a(options).into(view);
    }


    public static void setIcon(RequestManager manager, ImageView view, String path, String signature) {
        // The signature is wrapped in a new d_2 on each call, on top of the shared OPTIONS.
        manager.load(path)
                .a(OPTIONS)
                .k0(new d_2(signature))
                .into(view);
    }

    public static void setTempCover(RequestManager manager, ImageView view, String path, int borderSize) {
        g_2 options;
        if (borderSize > 0) {
            options = g_2.t0(new u_2(borderSize));
        } else {
            options = new g_2();
        }
        manager.load(path).a(options).into(view);
    }

    public static void setGlideCover(RequestManager manager, ImageView view, String path) {
        manager.load(path).a(OPTIONS).into(view);
    }

    public static void setGlideCover(RequestManager manager, ImageView view, int resId) {
        manager.load(resId).a(OPTIONS).into(view);
    }
}

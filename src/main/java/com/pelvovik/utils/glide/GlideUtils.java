/*
 * Static helpers that load an image from a path, Uri or drawable resource into an ImageView
 * through a caller-supplied Glide RequestManager. Most variants pick RequestOptions from a border
 * size: a positive size adds RoundedCorners with that radius, and zero or less skips rounding.
 * Several variants cap the decode at a 200x200 override. Overloads without their own options share
 * one static OPTIONS, which also sets the loading drawable as placeholder and error image. The
 * short setCover overloads pass fixed defaults to the longer ones.
 */
package com.pelvovik.utils.glide;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.pelvovik.R;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.signature.ObjectKey;

public class GlideUtils {
    /**
     * Built once in the static block and shared by the Uri, setIcon and setGlideCover calls. It
     * holds a 200x200 override plus the loading drawable as placeholder and error.
     */
    private static final RequestOptions OPTIONS;
    private static final int ICO_WIDTH=200;
    /**
     * Equal to the width, so every fixed override is a 200x200 square.
     */
    private static final int ICO_HEIGHT=ICO_WIDTH;

    static {
        OPTIONS = new RequestOptions().override(ICO_WIDTH, ICO_HEIGHT)
                .error(R.drawable.loading)
                .placeholder(R.drawable.loading);
    }

    public static void setCover(RequestManager manager, ImageView view, String path) {
        // Delegates with retain true, a 200x200 size and radius 1. Because defid resolves to the
        // loading drawable, placeholder and error are both set.
        setCover(manager, view, path, true, ICO_WIDTH, ICO_HEIGHT, 1);
    }

    public static void setCover(RequestManager manager, ImageView view, int resId) {
        // A border of 1 takes the rounded branch, so the result gets radius-1 corners and the
        // 200x200 override.
        setCover(manager,view,resId,1);
    }

    public static void setCover(RequestManager manager, ImageView view, String path, int borderSize) {
        RequestOptions options;
        if (borderSize > 0) {
            // RoundedCorners takes the border size as the corner radius in pixels. For example, 12
            // gives 12-pixel rounded corners on an image capped at 200x200.
            options = RequestOptions.bitmapTransform(new RoundedCorners(borderSize)).override(ICO_WIDTH, ICO_HEIGHT);
        } else {
            // Unlike the resId overload, a non-positive border here skips the override size call
            // entirely.
            options = new RequestOptions();
        }
        manager.load(path).apply(options).into(view);
    }

    public static void setCover(RequestManager manager, ImageView view, Uri uri) {
        // The Uri path gets no rounding, only the shared 200x200 size and the loading placeholder
        // and error image.
        manager.load(uri).apply(OPTIONS).into(view);
    }

    public static void setCover(RequestManager manager, ImageView view, int resId,int borderSize) {
        RequestOptions options;
        if (borderSize > 0) {
            options = RequestOptions.bitmapTransform(new RoundedCorners(borderSize)).override(ICO_WIDTH, ICO_HEIGHT);
        } else {
            options = new RequestOptions().override(ICO_WIDTH, ICO_HEIGHT);
        }
        manager.load(resId).apply(options).into(view);
    }

    public static void setCoverGif(RequestManager manager, ImageView view, int resId,int borderSize) {
        RequestOptions options;
        if (borderSize > 0) {
            options = RequestOptions.bitmapTransform(new RoundedCorners(borderSize)).override(ICO_WIDTH, ICO_HEIGHT);
        } else {
            options = new RequestOptions()
                    .override(ICO_WIDTH, ICO_HEIGHT);
        }
        // Goes through asGif() before load, unlike setCover; the String overload below does the same.
        manager.asGif().load(resId).apply(options).into(view);
    }

    public static void setCoverGif(RequestManager manager, ImageView view, String path,int borderSize) {
        RequestOptions options;
        if (borderSize > 0) {
            options = RequestOptions.bitmapTransform(new RoundedCorners(borderSize)).override(ICO_WIDTH, ICO_HEIGHT);
        } else {
            options = new RequestOptions()
                    .override(ICO_WIDTH, ICO_HEIGHT);
        }
        manager.asGif().load(path).apply(options).into(view);
    }

    public static void setCoverWebp(RequestManager manager, ImageView view, String path,int borderSize) {
        RoundedCorners roundTransformation;
        // Sizes of 0 or less load the image without a RoundedCorners transformation.
        if (borderSize > 0) {
            roundTransformation = new RoundedCorners(borderSize);
        } else {
            manager.load(path).into(view);
            return;
        }
        // The transformation goes straight on the request with no override or placeholder, so no
        // size cap is applied.
        manager.load(path).transform(roundTransformation).into(view);
    }

    public static void setCover(RequestManager manager, ImageView view, String path, boolean retain, int w, int h, int borderSize) {
        setCover(manager, view, path, retain,w,h,borderSize, R.drawable.loading);
    }

    /**
     * The placeholder and error calls below discard their return values and rely on changing
     * options in place, which is why the lint check is suppressed.
     */
    @SuppressLint("CheckResult")
    public static void setCover(RequestManager manager, ImageView view, String path, boolean retain, int w, int h, int borderSize, int defid) {
        // borderSize is passed unchecked here, so 0 or negative values reach RoundedCorners as given, unlike
        // the other overloads.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(borderSize))
                .override(w, h)
                .centerCrop();
        // Placeholder and error are set only when retain is true. A defid of 0 falls back to the
        // loading drawable.
        if (retain) {
            if (defid != 0) {
                options.placeholder(defid).error(defid);
            } else {
                options.placeholder(R.drawable.loading).error(R.drawable.loading);
            }
        }
        manager.load(path).apply(options).into(view);
    }


    /**
     * ObjectKey is part of Glide's cache key, so a new signature string for the same path skips
     * the earlier cached result.
     */
    public static void setIcon(RequestManager manager, ImageView view, String path, String signature) {
        // The signature is wrapped in a new ObjectKey on each call, on top of the shared OPTIONS.
        manager.load(path)
                .apply(OPTIONS)
                .signature(new ObjectKey(signature))
                .into(view);
    }

    public static void setTempCover(RequestManager manager, ImageView view, String path, int borderSize) {
        RequestOptions options;
        if (borderSize > 0) {
            // Unlike the four-argument setCover for a path, neither branch here applies the
            // 200x200 override.
            options = RequestOptions.bitmapTransform(new RoundedCorners(borderSize));
        } else {
            options = new RequestOptions();
        }
        manager.load(path).apply(options).into(view);
    }

    public static void setGlideCover(RequestManager manager, ImageView view, String path) {
        manager.load(path).apply(OPTIONS).into(view);
    }

    public static void setGlideCover(RequestManager manager, ImageView view, int resId) {
        // Same shared OPTIONS as the path overload, applied to a drawable resource id.
        manager.load(resId).apply(OPTIONS).into(view);
    }
}

/*
 * Decodes an image or video into a bitmap that fits a maximum dimension, applies the media's
 * rotation, flip and crop, and can wrap the result in a BitmapEx for a Lottie image asset. Each
 * public loader first works out a target size, either from the asset's dimensions or from the
 * media's own, and turns it into an inSampleSize. It then decodes straight from a file or goes
 * through decodeMedia, which transforms the bitmap and downscales it once more. Each step recycles
 * the bitmap it replaces, so the caller holds only the returned bitmap.
 */
package com.alvaza.utils.internal;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.airbnb.lottie.LottieImageAsset;
import com.alvaza.BaseVirtual;
import com.alvaza.base.lib.utils.LogUtil;
import com.alvaza.graphics.BitmapEx;
import com.alvaza.graphics.BitmapExFactory;
import com.alvaza.models.FlipType;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.utils.MiscUtils;

public class MediaBitmapLoader {

    /**
     * Decodes in two passes over the same Options: the first reads only the bounds, the second
     * decodes with the sample size. If the factory returns null, decodeImageFile is tried. An
     * exception is logged, and the method returns whatever bmp held, which is null if the first
     * decode threw.
     */
    public static BitmapEx loadFileBitmap(String path, LottieImageAsset frameData, int maxDim) {
        BitmapExFactory.Options op = new BitmapExFactory.Options();
        op.inJustDecodeBounds = true;
        BitmapExFactory.decodeFile(path, op);
        int w = op.outWidth;
        int h = op.outHeight;
        int scale = 1;
        // Only an oversized source is sampled, and the target comes from the asset's size, not the
        // file's. Example: a 4000x3000 file, a 1000x500 asset and maxDim 1080 give a 1080x540
        // target, which getInSampleSize turns into the scale.
        if (w > maxDim || h > maxDim) {
            BaseVirtual.Size size = new BaseVirtual.Size(0, 0);
            computeTargetSize(frameData, size, maxDim);
            scale = MiscUtils.getInSampleSize(w, h, size.width, size.height);
        }

        op.inSampleSize = scale;
        // Without this reset the second decode would again fill only outWidth and outHeight and
        // return no pixels.
        op.inJustDecodeBounds = false;
        BitmapEx bmp = null;
        try {
            bmp = BitmapExFactory.decodeFile(path, op);
            if (null == bmp) {
                bmp = decodeImageFile(path, scale);
                if (null == bmp) return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LottieHandlerUtils", "getBitmap: " + path);
        }
        return bmp;
    }


    /**
     * Trusts the width and height stored on the MediaObject rather than reading the file's bounds.
     * The asset's aspect ratio is passed down so that applyTransform can centre-crop to the
     * asset's shape when the media has no clip rect.
     */
    public static BitmapEx loadMediaBitmap(MediaObject media, LottieImageAsset frameData, int maxDim) {
        int h = media.getHeight();
        int w = media.getWidth();
        BaseVirtual.Size size = new BaseVirtual.Size(w, h);
        int scale = 1;
        if (w > maxDim || h > maxDim) {
            computeTargetSize(frameData, size, maxDim);
            scale = MiscUtils.getInSampleSize(w, h, size.width, size.height);
        }
        float ratio = (float) frameData.getWidth() / ((float) frameData.getHeight());
        Bitmap bitmap = decodeMedia(media, scale, w, size, ratio);
        BitmapEx bitmapEx = null;
        if (null == bitmap || bitmap.isRecycled()) {
            Log.w("LottieHandlerUtils", "getBitmapByMedia: tmp is null , " + bitmap);
            return null;
        }
        try {
            bitmapEx = BitmapEx.createBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The platform bitmap is recycled even when wrapping failed, so it never outlives this
        // method; in that case null is returned.
        bitmap.recycle();
        return bitmapEx;
    }


    /**
     * Fits the media's own size into maxDim; a maxDim of zero or less turns sampling off. Because
     * the ratio is the media's own aspect, applyTransform crops only when the transformed bitmap's
     * shape differs from the stored width and height, for example after a 90-degree rotation.
     */
    public static Bitmap loadSampledMediaBitmap(MediaObject media, int maxDim) {
        int height = media.getHeight();
        int width = media.getWidth();
        BaseVirtual.Size size = new BaseVirtual.Size(width, height);
        int scale = 1;
        if (maxDim > 0 && (width > maxDim || height > maxDim)) {
            fitSize(maxDim, width, height, size);
            scale = MiscUtils.getInSampleSize(width, height, size.width, size.height);
        }
        float ratio = media.getWidth() / (float) media.getHeight();
        return decodeMedia(media, scale, width, size, ratio);
    }


    /**
     * Images are decoded with the sample size, while videos go through sysDecodeVideoFile, which
     * takes no scale. The clip rect is given in media coordinates of width w and is rescaled to
     * the decoded bitmap. The result is downscaled only when it is larger than the target in
     * either dimension.
     */
    static private Bitmap decodeMedia(MediaObject media, int scale, int w, BaseVirtual.Size size, float ratio) {
        Bitmap bmp = null;
        if (media.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
            bmp = MiscUtils.sysDecodeImageFile((media.getMediaPath()), scale);
        } else {
            bmp = MiscUtils.sysDecodeVideoFile(media.getMediaPath());
        }
        if (bmp == null) {
            LogUtil.i("LottieHandlerUtils", "getBmpByMedia: bmp is null , " + media.getMediaPath());
            return null;
        }
        RectF clipRectF = media.getClipRectF();
        Rect _clipRect = null;
        if (clipRectF != null && !clipRectF.isEmpty()) {
            // The factor is the bitmap width divided by the media width. Example: media 4000 wide,
            // bitmap 1000 wide gives 0.25, so a clip of (400,0,2400,1000) becomes (100,0,600,250).
            float it = 1.0f / ((w + 0f) / (bmp.getWidth() + 0f));
            _clipRect = toClipRect(clipRectF, it);
        }

        Bitmap tmpBmp = applyTransform(ratio, bmp, media.getAngleInternal(), _clipRect, media.getFlipType());
        // applyTransform may return its input unchanged, so the input is recycled only when a
        // different bitmap came back.
        if (bmp != tmpBmp && !bmp.isRecycled()) {
            bmp.recycle();
        }
        return tmpBmp.getWidth() > size.width || tmpBmp.getHeight() > size.height
                ? scaleBitmap(tmpBmp, size.width, size.height)
                : tmpBmp;
    }

    /**
     * Scales uniformly by the larger of sw/w and sh/h, so the result covers the sw x sh box and
     * may overflow one side. Example: 2000x1500 into 1080x540 gives factors 0.54 and 0.36, so 0.54
     * is used and the result is 1080x810. The input is recycled whenever a new bitmap is made.
     */
    static private Bitmap scaleBitmap(Bitmap bitmap, int sw, int sh) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w == sw && h == sh) {
            return bitmap;
        }
        float s1 = (float) ((0.0 + sw) / w * 1);
        float s = (float) ((0.0 + sh) / h * 1);
        // Written as a negation so that s is also chosen when s1 is NaN.
        if (!(s1 > s)) {
            s1 = s;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(s1, s1);
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }


    /**
     * Builds one matrix, rotation first and then a flip about the bitmap's original width and
     * height, and applies it in a single createBitmap call. A non-empty clip rect takes precedence
     * over cropping to the aspect ratio. Out-of-memory errors return the source bitmap.
     */
    static private Bitmap applyTransform(float ratio, Bitmap bitmap, int angle, Rect clipRect, FlipType flipType) {
        try {
            Bitmap transformed = bitmap;
            if (angle != 0 || (null != flipType && flipType != FlipType.FLIP_TYPE_NONE)) {
                Matrix matrix = new Matrix();
                if (0 != angle) {
                    matrix.postRotate(angle);
                }
                if (flipType == FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL) {
                    matrix.postScale(-1f, -1f);
                    matrix.postTranslate(bitmap.getWidth(), bitmap.getHeight());
                } else if (flipType == FlipType.FLIP_TYPE_VERTICAL) {
                    matrix.postScale(1f, -1f);
                    matrix.postTranslate(0, bitmap.getHeight());
                } else if (flipType == FlipType.FLIP_TYPE_HORIZONTAL) {
                    matrix.postScale(-1f, 1f);
                    matrix.postTranslate(bitmap.getWidth(), 0);
                }
                Bitmap tmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (tmp != bitmap) {
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
                transformed = tmp;
            }
            // Keeps the crop inside the bitmap. Example: a 1000x800 bitmap with clip
            // (900,700,1200,900) gives x 900, y 700, width min(100,300)=100 and height
            // min(200,100)=100.
            if (null != clipRect && !clipRect.isEmpty()) {
                int x = Math.max(0, clipRect.left);
                int y = Math.max(0, clipRect.top);
                int width = Math.min(transformed.getWidth() - x, clipRect.width());
                int height = Math.min(clipRect.height(), transformed.getHeight() - y);
                Bitmap tmpBmp = Bitmap.createBitmap(transformed, x, y, width, height);
                if (tmpBmp != transformed) {
                    transformed.recycle();
                }
                return tmpBmp;
            } else {
                int bmpWidth = transformed.getWidth();
                int bmpHeight = transformed.getHeight();
                // Exact float comparison: any difference at all between the two aspect ratios
                // triggers the fixClipRect crop.
                if (ratio != (bmpWidth + 0f) / bmpHeight) {
                    Rect rect = new Rect();
                    MiscUtils.fixClipRect(ratio, bmpWidth, bmpHeight, rect);
                    int x = Math.max(0, rect.left);
                    int y = Math.max(0, rect.top);
                    int width = Math.min(bmpWidth - x, rect.width());
                    int height = Math.min(rect.height(), bmpHeight - y);
                    Bitmap tmpBmp = Bitmap.createBitmap(transformed, x, y, width, height);

                    if (tmpBmp != transformed) {
                        transformed.recycle();
                    }
                    return tmpBmp;
                }
            }
            return transformed;
        } catch (OutOfMemoryError oom) {
            // Out of memory: fall back to the source bitmap
            return bitmap;
        }
    }

    /**
     * Scales about the origin and then truncates each edge toward zero. A scale of zero or less
     * leaves the coordinates unscaled.
     */
    static private Rect toClipRect(RectF rectF, float scale) {
        if (scale > 0f) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale, 0f, 0f);
            RectF newClipRect = new RectF();
            matrix.mapRect(newClipRect, rectF);
            return new Rect((int) newClipRect.left, (int) newClipRect.top, (int) newClipRect.right, (int) newClipRect.bottom);
        }
        return new Rect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
    }

    /**
     * Fits the asset's dimensions into the smaller of maxSize and 2340. Example: maxSize 4096
     * gives 2340, and maxSize 1080 gives 1080.
     */
    static private void computeTargetSize(LottieImageAsset frameData, BaseVirtual.Size size, int maxSize) {
        int width = frameData.getWidth();
        int height = frameData.getHeight();
        int retSize = 2340;
        int fitSize = Math.min(maxSize, retSize);
        fitSize(fitSize, width, height, size);
    }

    /**
     * The longer side becomes maxSize and the other side follows the aspect ratio, truncated.
     * Example: 1920x1080 with 1080 gives a ratio of 1.777, so the result is 1080x607; 1080x1920
     * gives 607x1080. A square input maps to maxSize on both sides, and a maxSize of zero or less
     * copies the input size.
     */
    private static void fitSize(int maxSize, int inWidth, int inHeight, BaseVirtual.Size retVideoSize) {

        int widthSize = inWidth;
        int heightSize = inHeight;
        if (maxSize > 0) {
            float ratio = inWidth / (inHeight + 0.0f);

            if (ratio >= 1) {
                heightSize = (int) (maxSize / ratio);
                widthSize = maxSize;
            } else {
                heightSize = maxSize;
                widthSize = (int) (maxSize * ratio);
            }
        }
        retVideoSize.width = widthSize;
        retVideoSize.height = heightSize;
    }

    /**
     * Fallback decode: wraps the platform bitmap, then recycles it. A wrapper that reports itself
     * recycled is treated as a failure and turned into null.
     */
    static private BitmapEx decodeImageFile(String path, int scale) {
        Bitmap bitmap = MiscUtils.sysDecodeImageFile(path, scale);
        BitmapEx bmp = null;
        if (null != bitmap) {
            bmp = BitmapEx.createBitmap(bitmap);
            bitmap.recycle();
            if (null != bmp && bmp.isRecycled()) bmp = null;
        }
        return bmp;
    }
}

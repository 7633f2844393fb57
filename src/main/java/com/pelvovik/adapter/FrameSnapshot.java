/*
 * Grabs the edit's frame at the player's current position into a bitmap the size of the player
 * view, writes it as a JPEG under the root's freeze folder and returns its path. Every failure
 * gives null rather than an exception, and the bitmap is always recycled.
 */
package com.pelvovik.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.pelvovik.utils.PathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes the frame a freeze-frame effect holds: the edit's frame at the player's position, saved
 * as a JPEG.
 */
final class FrameSnapshot {
    /**
     * Compared by equals in isFreeze, so a null type never matches.
     */
    private static final String FREEZE_TYPE = "定格";

    private FrameSnapshot() {
    }

    /** Whether an effect of this type freezes a frame. */
    static boolean isFreeze(String type) {
        return FREEZE_TYPE.equals(type);
    }

    /**
     * @return the JPEG's path, or null when there is no player or the frame could not be taken (the
     * editor then takes it itself)
     */
    static String capture(Context context, VirtualVideoView player, VirtualVideo video) {
        // A view that is not laid out yet has a width or height of 0, and Bitmap.createBitmap
        // throws for sizes that are not positive, so these cases are rejected first.
        if (context == null || player == null || video == null || player.getWidth() <= 0 || player.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(player.getWidth(), player.getHeight(), Bitmap.Config.ARGB_8888);
        try {
            // A false return from getSnapshot ends with null and nothing is written.
            if (!video.getSnapshot(context, player.getCurrentPosition(), bitmap, true)) {
                return null;
            }
            String dir = new File(PathUtils.getRootPath(), "freeze").getAbsolutePath();
            // The millisecond timestamp in the name keeps one capture from overwriting the next.
            String path = PathUtils.getFilePath(dir, "freeze_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(path)) {
                // Quality 90 on the 0 to 100 scale.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return path;
        } catch (IOException e) {
            // Opening or writing the file failed, so the result is null, as for every other
            // failure.
            return null;
        } finally {
            // Runs on every path, including the early null return inside the try, so the pixel
            // memory is freed; the bitmap is never handed out.
            bitmap.recycle();
        }
    }
}

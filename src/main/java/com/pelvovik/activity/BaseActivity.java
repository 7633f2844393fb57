package com.pelvovik.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.pelvovik.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the editor's screens: view lookup, toasts, the time text of the player and the
 * permission check that starts a screen's work.
 */
public class BaseActivity extends AppCompatActivity {
    private static final int REQUEST_PERMISSIONS = 100;
    protected String TAG = getClass().getSimpleName();

    /**
     * Starts a screen for its result when the context is an activity; any other context starts it
     * in a new task, without a result.
     */
    static void startForResult(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** The view with this id in the screen's layout. */
    public <T extends View> T $(int id) {
        return findViewById(id);
    }

    public void onToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void onToast(int messageId) {
        onToast(getString(messageId));
    }

    /** Shows the view with this id, or removes it from the layout. */
    public void setViewVisibility(int id, boolean visible) {
        $(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** A player time in milliseconds as text, e.g. "01:05". */
    public String getTime(int time) {
        return DateTimeUtils.stringForMillisecondTime(time, true, false);
    }

    /**
     * Makes sure the editor may read the device's media (only asked before Android 13, where media
     * come through MediaStore and the pickers), then calls {@link #onPermissionsSuccess()}. A
     * refusal closes the screen.
     */
    public void checkPermission() {
        List<String> missing = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            addIfMissing(missing, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                addIfMissing(missing, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        if (missing.isEmpty()) {
            onPermissionsSuccess();
        } else {
            requestPermissions(missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    private void addIfMissing(List<String> missing, String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            missing.add(permission);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        if (grantResults.length == 0) {
            finish();
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                finish();
                return;
            }
        }
        onPermissionsSuccess();
    }

    /**
     * Called by {@link #checkPermission()} once the permissions are there; the screens that check
     * start their work here. A screen that does not check has nothing to start.
     */
    public void onPermissionsSuccess() {
    }
}

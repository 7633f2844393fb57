/*
 * Shows the two dialogs over a SettingActivity, with no backend and no login. The group dialog's
 * save button must write a JPEG through the ContentResolver; the test captures those bytes by
 * registering an output stream for the first MediaStore image URI, and checks that the inserted
 * row is a .jpg under Pictures. The account dialog's copy button must put a fixed id on the
 * clipboard.
 */
package com.template.cut.dialog;

import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentUris;
import android.database.Cursor;
import android.content.Context;
import android.provider.MediaStore;

import com.template.cut.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/** The WeChat group and official-account dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class WxChatGroupDialogTest {

    /** The group's QR image is saved to Pictures through MediaStore; the account's WeChat id is copied. */
    @Test
    public void groupQrSavedToPicturesAndAccountIdCopied() throws Exception {
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        new WxChatGroupDialog().show(host.getSupportFragmentManager());
        waitFor(() -> find("保存到相册") != null);
        // the first image MediaStore (Robolectric's media provider) inserts; its bytes are kept here
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        // Registered before the click: id 1 is the first row the media provider inserts in a fresh
        // test, so this stream receives what the app writes to the new image.
        shadowOf(host.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), image);
        find("保存到相册").performClick();
        // There is no waitFor: the toast and the written bytes are expected as soon as
        // performClick returns.
        assertEquals("保存到相册", ShadowToast.getTextOfLatestToast());
        byte[] jpeg = image.toByteArray();
        // A JPEG starts with the bytes 0xFF 0xD8; & 0xff turns Java's signed bytes into 0..255, so
        // the comparison with 0xff and 0xd8 can hold.
        assertTrue("no JPEG written", jpeg.length > 2 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
        // With no selection the query returns every image row, and only the first is checked.
        try (Cursor saved = host.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH}, null, null, null)) {
            assertTrue(saved.moveToFirst());
            assertTrue(saved.getString(0).endsWith(".jpg"));
            // RELATIVE_PATH holds a folder path such as "Pictures/...", so only its start is
            // compared.
            assertTrue(saved.getString(1).startsWith("Pictures"));
        }

        new WxChatAccountDialog().show(host.getSupportFragmentManager());
        waitFor(() -> find("复制微信号") != null);
        find("复制微信号").performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, where the copy button's text is expected.
        assertEquals("sample_account_001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}

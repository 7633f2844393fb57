/*
 * Turns a SAFRequst into an open-document intent, and turns the picker's answer into a SAFResult.
 * The result holds every picked Uri with the result intent's flags, or is null on cancel or when
 * nothing came back.
 */
package com.pelvovik.contracts;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks documents with the system picker (ACTION_OPEN_DOCUMENT); the result is null when nothing
 * was picked.
 */
public class SAFContract extends ActivityResultContract<SAFRequst, SAFResult> {
    @Override
    public Intent createIntent(Context context, SAFRequst input) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String[] types = input.getMimeTypes();
        intent.setType(types.length == 1 ? types[0] : "*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.isMultiple());
        return intent;
    }

    @Override
    public SAFResult parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = intent.getClipData();
        // A multiple pick comes back as ClipData, while a single pick may only set getData, so
        // both are read.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (intent.getData() != null) {
            uris.add(intent.getData());
        }
        // The intent's flags are kept so the caller can see which permission grants came with the
        // Uris.
        return uris.isEmpty() ? null : new SAFResult(uris, intent.getFlags());
    }
}

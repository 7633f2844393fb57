package com.pelvovik.demo.draft;

import com.pelvovik.model.ShortVideoInfoImp;

/**
 * The screen that backs up drafts: the backup list asks it to back up a draft ({@link DraftUpload}
 * does the upload) and hears how the upload goes.
 */
public interface UploadListener {
    /** Backs up the draft: over its backup when it has a UBid, else as a new backup. */
    void backupDraft(ShortVideoInfoImp info);

    /** The backup list is closed. */
    void onBack();

    /** Part of the draft sent so far, from 0 to 1. */
    void onUploadProgress(float progress);

    /**
     * The upload ended.
     *
     * @param ubid the backup's id on the server (on success)
     * @param code 0 on success, -2 when the backup to overwrite is gone from the server, else the
     *             HTTP status or -1 when the server could not be reached
     */
    void onUploadEnd(boolean success, String ubid, int code, String msg);
}

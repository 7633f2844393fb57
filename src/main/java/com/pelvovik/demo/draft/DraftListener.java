package com.pelvovik.demo.draft;

import com.pelvovik.api.IShortVideoInfo;

import java.util.List;

/**
 * The screen that shows the draft list, as the list reports to it.
 */
public interface DraftListener {
    /** The user asked to back up these drafts. */
    void onBackupList(List<IShortVideoInfo> list);

    /** A draft was exported to the file at path. */
    void onExport(String path);

    /** Multi-select started (true) or ended, or the choice became empty (false). */
    void onMultiple(boolean multiple);

    /** The drafts changed (deleted, edited). */
    void onRefresh();
}

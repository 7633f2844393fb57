// Stand-in for the video engine's (com.alvaza) export listener.
package com.alvaza.listener;

public interface ExportListener {
    void onExportStart();

    /** Progress out of max; returning false cancels the export. */
    boolean onExporting(int progress, int max);

    /** result is VirtualVideo.RESULT_SUCCESS or an error code; path names the output file. */
    void onExportEnd(int result, int extra, String path);
}

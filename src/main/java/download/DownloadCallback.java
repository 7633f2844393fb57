package download;

/**
 * Progress and result of a {@link FileDownloader} download, all reported on the main thread.
 */
public interface DownloadCallback {

    /**
     * @param status   {@link FileDownloader#STATUS_DOWNLOADING} while bytes arrive,
     *                 {@link FileDownloader#STATUS_FINISHED} once the file is complete
     * @param tag      the address being downloaded
     * @param percent  0 to 100, or -1 while the size is unknown
     * @param current  bytes written so far
     * @param total    size in bytes, -1 when the server does not say
     */
    void onFileDownStatus(int status, Object tag, int percent, long current, long total);

    /** The downloaded file's absolute path. */
    void onDownLoadFilePath(String path);

    /** The download failed; nothing is left at the target path. */
    default void error(Exception e) {
    }
}

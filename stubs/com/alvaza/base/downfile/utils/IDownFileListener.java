// Stand-in for the video engine's (com.alvaza) download listener: progress, end and cancel.
package com.alvaza.base.downfile.utils;

public interface IDownFileListener {
    void onProgress(long id, int progress);

    void Finished(long id, String localPath);

    void Canceled(long id);
}

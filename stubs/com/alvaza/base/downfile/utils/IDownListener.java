// Stand-in for the video engine's (com.alvaza) download listener that also hears of failures.
package com.alvaza.base.downfile.utils;

public interface IDownListener extends IDownFileListener {
    void onFailed(long id, int errorCode);
}

// Stand-in for the video engine's (com.alvaza) file downloader: a real HTTP download with OkHttp
// to the given path, reported to the listener on the main thread.
package com.alvaza.base.downfile.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownLoadUtils {
    /** The request failed or the server answered with an error status. */
    public static final int ERROR_HTTP = 1;
    /** The file could not be written. */
    public static final int ERROR_IO = 2;

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final long mId;
    private final String mUrl;
    private final String mSavePath;
    private long mDelay = 0;
    private int mInterval = 0;
    private int mMax = 100;
    private volatile Call mCall;
    private volatile boolean mCanceled;

    public DownLoadUtils(Context context, int id, String url, String savePath) {
        this(context, (long) id, url, savePath);
    }

    public DownLoadUtils(Context context, long id, String url, String savePath) {
        mId = id;
        mUrl = url;
        mSavePath = savePath;
    }

    /**
     * @param delay    milliseconds to wait before the download starts
     * @param interval least milliseconds between two progress reports
     * @param max      the progress value that stands for the whole file
     */
    public void setConfig(long delay, int interval, int max) {
        mDelay = delay;
        mInterval = interval;
        mMax = max;
    }

    public void DownFile(IDownFileListener listener) {
        mCanceled = false;
        Thread thread = new Thread(() -> run(listener), "DownLoadUtils-" + mId);
        thread.start();
    }

    public void cancel() {
        mCanceled = true;
        Call call = mCall;
        if (call != null) {
            call.cancel();
        }
    }

    private void run(IDownFileListener listener) {
        File target = new File(mSavePath);
        File tmp = new File(mSavePath + ".tmp");
        try {
            if (mDelay > 0) {
                Thread.sleep(mDelay);
            }
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            mCall = CLIENT.newCall(new Request.Builder().url(mUrl).build());
            try (Response response = mCall.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    fail(listener, ERROR_HTTP);
                    return;
                }
                long total = body.contentLength();
                long done = 0;
                long lastReport = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (mCanceled) {
                            break;
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        long now = System.currentTimeMillis();
                        if (total > 0 && now - lastReport >= mInterval) {
                            lastReport = now;
                            int progress = (int) (done * mMax / total);
                            mHandler.post(() -> listener.onProgress(mId, progress));
                        }
                    }
                }
            }
            if (mCanceled) {
                tmp.delete();
                mHandler.post(() -> listener.Canceled(mId));
                return;
            }
            if (target.exists()) {
                target.delete();
            }
            if (!tmp.renameTo(target)) {
                fail(listener, ERROR_IO);
                return;
            }
            mHandler.post(() -> {
                listener.onProgress(mId, mMax);
                listener.Finished(mId, target.getAbsolutePath());
            });
        } catch (InterruptedException e) {
            mHandler.post(() -> listener.Canceled(mId));
        } catch (IOException e) {
            tmp.delete();
            if (mCanceled) {
                mHandler.post(() -> listener.Canceled(mId));
            } else {
                fail(listener, ERROR_HTTP);
            }
        }
    }

    private void fail(IDownFileListener listener, int code) {
        if (listener instanceof IDownListener) {
            mHandler.post(() -> ((IDownListener) listener).onFailed(mId, code));
        }
    }
}

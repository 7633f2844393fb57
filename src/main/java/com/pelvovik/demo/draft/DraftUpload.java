/*
 * Tracks one draft's place in a backup list and performs its backup with OkHttp. upload reads the
 * backup address from the UI settings and turns the draft into bytes with toBytes. It streams them
 * as a PUT body in 8192-byte chunks and reports progress and the outcome through UploadListener.
 * onUploadEnd gets success, the UBid used, a code and a message. The code is 0 on success, -1 for
 * no address or a network failure, -2 when an overwrite target is gone, and otherwise the HTTP
 * status.
 */
package com.pelvovik.demo.draft;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelvovik.api.SdkEntry;
import com.pelvovik.model.ShortVideoInfoImp;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * A draft in the backup list and its state there: 0 waiting, 1 backing up, 2 done, 3 failed, 4
 * queued for a retry. {@link #upload} sends the draft to the backup address of the editor's
 * settings, as backupUrl/&lt;UBid&gt; (HTTP PUT; a draft without a UBid gets a new one, a draft with one
 * goes over its backup, with If-Match: *).
 */
public class DraftUpload {
    private static final MediaType TYPE = MediaType.parse("application/octet-stream");
    /**
     * One client is shared by all instances, so uploads reuse its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final int STATUE_SUCCESS = 2;
    private static final int STATUE_FAIL = 3;
    private static final int CHUNK = 8192;

    /**
     * Answers coming from OkHttp's threads are posted here, so the listener runs on the main
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ShortVideoInfoImp mInfo;
    /**
     * Only 2 and 3 have named constants here; the caller sets the other states through setStatue.
     */
    private int mStatue;
    private String mMsg;

    public DraftUpload(ShortVideoInfoImp info) {
        mInfo = info;
    }

    public ShortVideoInfoImp getInfo() {
        return mInfo;
    }

    public void setInfo(ShortVideoInfoImp info) {
        mInfo = info;
    }

    public int getStatue() {
        return mStatue;
    }

    public void setStatue(int statue) {
        mStatue = statue;
    }

    /** What the last upload answered (shown with a failure). */
    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public boolean isSuccess() {
        return mStatue == STATUE_SUCCESS;
    }

    public boolean isFail() {
        return mStatue == STATUE_FAIL;
    }

    /**
     * Sends the draft in the background; progress and the end are reported to the listener on the
     * main thread.
     */
    public void upload(UploadListener listener) {
        // A missing service is handled like an unset address.
        String backupUrl = SdkEntry.getSdkService() == null ? null : SdkEntry.getSdkService().getUIConfig().backupUrl;
        if (TextUtils.isEmpty(backupUrl)) {
            // This early answer is given on the calling thread, before any request, with code -1.
            listener.onUploadEnd(false, null, -1, "未设置备份地址");
            return;
        }
        boolean overwrite = !TextUtils.isEmpty(mInfo.getUBid());
        // A new UUID is made only for a first backup. It is not stored on the draft here; the
        // caller receives it in onUploadEnd on success.
        String ubid = overwrite ? mInfo.getUBid() : UUID.randomUUID().toString();
        // The bytes are made once up front, so contentLength and writeTo agree on the same data.
        byte[] data = mInfo.toBytes();
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return TYPE;
            }

            @Override
            public long contentLength() {
                return data.length;
            }

            @Override
            public void writeTo(@NonNull BufferedSink sink) throws IOException {
                // Example: 20000 bytes go out as 8192, 8192 and 3616, reporting about 0.41, 0.82
                // and 1.0. An empty draft writes nothing and reports no progress.
                for (int offset = 0; offset < data.length; offset += CHUNK) {
                    int count = Math.min(CHUNK, data.length - offset);
                    sink.write(data, offset, count);
                    float progress = (offset + count) / (float) data.length;
                    mHandler.post(() -> listener.onUploadProgress(progress));
                }
            }
        };
        Request.Builder request = new Request.Builder()
                .url(backupUrl.replaceAll("/+$", "") + "/" + ubid)
                .put(body);
        if (overwrite) {
            // Only over the backup the server holds: 412 (or 404) when it is gone.
            request.header("If-Match", "*");
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mHandler.post(() -> listener.onUploadEnd(false, null, -1, "备份失败，请检查网络后重试"));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                int code = response.code();
                String message = response.message();
                response.close();
                // isSuccessful reads only the status code, so checking it after close still works.
                if (response.isSuccessful()) {
                    // The UBid used, whether new or existing, is passed on so the caller can keep
                    // it on the draft.
                    mHandler.post(() -> listener.onUploadEnd(true, ubid, 0, null));
                } else if (overwrite && (code == 412 || code == 404)) {
                    mHandler.post(() -> listener.onUploadEnd(false, null, -2, message));
                } else {
                    mHandler.post(() -> listener.onUploadEnd(false, null, code, message));
                }
            }
        });
    }
}

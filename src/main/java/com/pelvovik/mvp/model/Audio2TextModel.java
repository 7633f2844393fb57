/*
 * Turns a local audio file into text through a remote speech-recognition service at HOST, using
 * signed JSON POST requests. startParseAudio resets the per-instance state and calls uploadAudio,
 * which builds a create-task body from the file's bytes and channel count. A pool worker then
 * posts it through onHttp and, given a task id, polls findText every 2.5 s until a result arrives,
 * 30 polls pass or cancel is called. The callback receives either the result, a known error code,
 * or the cancel marker. onHttp signs every request from the date, the payload hash and the secret
 * key.
 */
package com.pelvovik.mvp.model;

import android.text.TextUtils;
import android.util.Base64;

import com.pelvovik.gson.Gson;
import com.pelvovik.model.bean.FindText;
import com.pelvovik.utils.FileUtils;
import com.alvaza.VirtualVideo;
import com.alvaza.base.lib.utils.ThreadPoolUtils;
import com.alvaza.models.VideoConfig;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Audio2TextModel {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String VERSION = "2019-06-14";
    private static final String HOST = "asr.tencentcloudapi.com";
    private static final String CONTENT_TYPE = "application/json; charset=utf-8";
    private static final String REQ_POST = "POST";
    /**
     * Error codes the service may return in Response.Error.Code; only these two are passed on to
     * the callback, and any other code reaches it as a null errorMsg.
     */
    public static final String ERROR_USER_HAS_NO_FREE_AMOUNT = "FailedOperation.UserHasNoFreeAmount";
    public static final String ERROR_SECRET_ID_NOT_FOUND = "AuthFailure.SecretIdNotFound";
    public static final String ERROR_USER_CANCEL_LOADING = "Cancel AI";
    public static final String X_TC_CREATE_TASK = "CreateRecTask";
    public static final String X_TC_TASK_STATUS = "DescribeTaskStatus";
    private final String secretId;
    private final String secretKey;
    private IAudioAutoRecognitionCallBack mRecognitionCallBack;
    private boolean mCancel = false;
    /**
     * Counts status polls for the current task; findText raises it to 1000 on success so the poll
     * loop's limit of 30 also ends the loop.
     */
    private int nIndex = 0;
    private OkHttpClient mOkHttpClient = null;

    public Audio2TextModel(String _secretId, String _secretKey) {
        this.secretId = _secretId;
        this.secretKey = _secretKey;
    }

    /**
     * Asks the service for the status of one task and returns it only when Data.Result is
     * non-empty, so a task still running, an empty reply or an unparsable reply all give null and
     * the caller polls again.
     */
    private FindText findText(int TaskId) {
        JSONObject params = new JSONObject();
        try {
            params.put("TaskId", TaskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String rsp = onHttp(X_TC_TASK_STATUS, params.toString());
        // Counted before the reply is checked, so failed requests also use up one of the 30 polls.
        nIndex++;
        if (!TextUtils.isEmpty(rsp)) {
            FindText findText = Gson.getInstance().getGson().fromJson(rsp, FindText.class);
            if (null != findText) {
                if (findText.getResponse() != null) {
                    if (findText.getResponse().getData() != null
                            && !TextUtils.isEmpty(findText.getResponse().getData().getResult())) {
                        nIndex = 1000;
                        return findText;
                    }
                }
            }
        }
        return null;
    }

    /**
     * For POST the canonical query string is empty, so params is never read; onHttp relies on this
     * by passing null.
     */
    private String getCanonicalQueryString(HashMap<String, String> params, String reqMethod) {
        if (reqMethod.equals(REQ_POST)) {
            return "";
        }

        StringBuilder canonicalQueryString = new StringBuilder("");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = null;
            try {
                value = URLEncoder.encode(entry.getValue(), UTF8.toString());
            } catch (UnsupportedEncodingException e) {
            }
            canonicalQueryString.append("&").append(key).append("=").append(value);
        }
        // substring(1) drops the leading "&" added before the first pair.
        return canonicalQueryString.toString().substring(1);
    }

    /**
     * Built once and reused for all requests; each of connect, read and write times out after 3
     * seconds.
     */
    private OkHttpClient getOkHttpClient() {
        if (null == mOkHttpClient) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.readTimeout(3000, TimeUnit.MILLISECONDS);
            builder.writeTimeout(3000, TimeUnit.MILLISECONDS);
            builder.connectTimeout(3000, TimeUnit.MILLISECONDS);
            mOkHttpClient = builder.build();
        }
        return mOkHttpClient;
    }

    /**
     * Returns the raw response body, or null when the call fails with an IOException or has no
     * body; every call blocks until the response comes back, so it must run off the UI thread.
     */
    private String onHttp(String actionType, String doc) {
        byte[] payload = null;
        try {
            payload = doc.getBytes();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // ************* 步骤 1：拼接规范请求串 *************
        String canonicalUri = "/";
        // Empty because the request is a POST; the blank line it leaves in canonicalRequest is
        // still part of what gets signed.
        String canonicalQueryString = getCanonicalQueryString(null, REQ_POST);
        String canonicalHeader = "content-type:" + CONTENT_TYPE
                + "\n" + "host:" + HOST + "\n";
        String signedHeaders = "content-type;host";
        // The hash covers doc.getBytes() in the platform charset, while the body below is sent
        // from the same string, so doc must encode identically both ways for the signature to
        // match.
        String hashedRequestPayload = (payload != null) ? Sign.sha256Hex(payload) : null;
        String canonicalRequest = REQ_POST
                + "\n" + canonicalUri
                + "\n" + canonicalQueryString
                + "\n" + canonicalHeader
                + "\n" + signedHeaders
                + "\n" + hashedRequestPayload;

        // ************* 步骤 2：拼接待签名字符串 *************
        String algorithm = "TC3-HMAC-SHA256";

        // Seconds since the epoch; the same value is sent in X-TC-Timestamp and used for the date
        // below.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // 注意时区，否则容易出错
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Appending "000" turns seconds back into milliseconds; formatting in UTC keeps this date
        // equal to the server's date for that timestamp.
        String date = sdf.format(new Date(Long.valueOf(timestamp + "000")));

        // HOST.split gives "asr" as its first part, so the scope reads date/asr/tc3_request.
        String credentialScope = date + "/" + HOST.split("\\.")[0] + "/" + "tc3_request";
        String hashedCanonicalRequest = Sign.sha256Hex(canonicalRequest.getBytes(UTF8));
        String stringToSign = algorithm + "\n" +
                timestamp + "\n" +
                credentialScope + "\n" +
                hashedCanonicalRequest;

        // ************* 步骤 3：计算签名 *************
        byte[] secretDate = Sign.hmac256(("TC3" + secretKey).getBytes(UTF8), date);
        // Each key is derived from the one before: the secret key with the date, then the service
        // name, then "tc3_request", and the last one signs stringToSign.
        byte[] secretService = Sign.hmac256(secretDate, HOST.split("\\.")[0]);
        byte[] secretSigning = Sign.hmac256(secretService, "tc3_request");
        // The signature is sent as lowercase hex.
        String signature = new String(Sign.encodeHex(Sign.hmac256(secretSigning, stringToSign))).toLowerCase();

        // ************* 步骤 4：拼接 Authorization *************
        String authorization = algorithm + " " +
                "Credential=" + secretId + "/" + credentialScope + ", " +
                "SignedHeaders=" + signedHeaders + ", " +
                "Signature=" + signature;

        Request.Builder builder = new Request.Builder();
        // The service at HOST, unless the system property cut.asrUrl names another address (e.g.
        // the backend stand-in's); the request is signed for HOST either way.
        builder.url(System.getProperty("cut.asrUrl", "https://" + HOST));
        RequestBody body = RequestBody.create(MediaType.parse(CONTENT_TYPE), doc);
        builder.post(body);
        // Host is set to HOST so it matches the signed host header even when the URL points
        // elsewhere.
        builder.addHeader("Host", HOST);
        builder.addHeader("Authorization", authorization);
        builder.addHeader("X-TC-Action", actionType);
        builder.addHeader("X-TC-Timestamp", timestamp);
        builder.addHeader("X-TC-Version", VERSION);
        builder.addHeader("Content-Type", CONTENT_TYPE);
        OkHttpClient ok = getOkHttpClient();
        Call call = ok.newCall(builder.build());
        Response response;
        try {
            response = call.execute();
            if (response.body() != null) {
                return response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * If reading the file fails, the content stays an empty array and an empty upload is still
     * sent.
     */
    private void uploadAudio(String audioFile) {
        File file = new File(audioFile);
        byte[] concent = new byte[0];
        try {
            concent = FileUtils.readFileByBytes(file.getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        String Base64Data = Base64.encodeToString(concent, Base64.DEFAULT);

        VideoConfig config = new VideoConfig();
        // Fills config from the file so ChannelNum below matches the audio's real channel count.
        VirtualVideo.getMediaInfo(file.getAbsolutePath(), config, true);

        JSONObject rp = new JSONObject();
        try {
            rp.put("EngineModelType", "8k_0");
            rp.put("ChannelNum", config.getAudioNumChannels());
            rp.put("Data", Base64Data);
            // DataLen is the raw byte length before Base64 encoding.
            rp.put("DataLen", concent.length);
            rp.put("ResTextFormat", 0);
            rp.put("SourceType", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only onBackground makes network calls; the callback is invoked from onEnd.
        ThreadPoolUtils.execute(new ThreadPoolUtils.ThreadPoolRunnable() {
            public FindText mFindText;
            public String errorMsg;

            @Override
            public void onBackground() {
                String doc = rp.toString();
                String rsp = onHttp(X_TC_CREATE_TASK, doc);
                // Only a reply with Response.Data is polled; a reply carrying Response.Error sets
                // errorMsg instead, and mFindText stays null.
                if (!TextUtils.isEmpty(rsp) && rsp != null) {
                    try {
                        JSONObject jobj = new JSONObject(rsp).optJSONObject("Response");
                        if (null != jobj) {
                            JSONObject jData = jobj.optJSONObject("Data");
                            if (null != jData) {
                                // optInt gives 0 when TaskId is missing, and that 0 is still
                                // polled.
                                int nTaskId = jData.optInt("TaskId");
                                // At most 30 polls 2.5 s apart, about 75 s of sleeping plus
                                // request time; cancel is checked only before each poll, so a poll
                                // or sleep already in progress finishes first.
                                while (nIndex < 30 && !mCancel) {
                                    mFindText = findText(nTaskId);
                                    if (null != mFindText) {
                                        break;
                                    }
                                    try {
                                        Thread.sleep(2500);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                JSONObject jError = jobj.optJSONObject("Error");
                                String Code = null;
                                if (null != jError) {
                                    Code = jError.optString("Code", "");
                                }

                                if (TextUtils.equals(ERROR_USER_HAS_NO_FREE_AMOUNT, Code)) {
                                    errorMsg = ERROR_USER_HAS_NO_FREE_AMOUNT;
                                } else if (TextUtils.equals(ERROR_SECRET_ID_NOT_FOUND, Code))
                                    errorMsg = ERROR_SECRET_ID_NOT_FOUND;
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Once cancel has been called, the callback always gets null with
                // ERROR_USER_CANCEL_LOADING, even if a result has arrived.
                if (!mCancel)

                    mRecognitionCallBack.onResult(mFindText, errorMsg);
                else
                    mRecognitionCallBack.onResult(null, ERROR_USER_CANCEL_LOADING);
            }
        });

    }

    /**
     * The callback, cancel flag and poll counter belong to the instance, so a second call while
     * one is running replaces the callback and resets the counter that the running loop reads.
     */
    public void startParseAudio(String audioFile, IAudioAutoRecognitionCallBack call) {
        this.mRecognitionCallBack = call;
        mCancel = false;
        nIndex = 0;
        uploadAudio(audioFile);
    }

    /**
     * Only sets the flag; the worker notices it at its next poll check and in onEnd.
     */
    public void cancel() {
        mCancel = true;

    }

    public interface IAudioAutoRecognitionCallBack {
        void onResult(FindText text, String errorMsg);
    }

}

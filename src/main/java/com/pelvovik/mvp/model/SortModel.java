/*
 * Fetches resource categories and pages of resource items as JSON over OkHttp and hands them,
 * already parsed, to whichever callback interface the caller passed. Every public loader builds a
 * query address with url(), then get() queues the call, keeps it in mCalls and, on a background
 * thread, checks the HTTP status and the answer's code before handing the JSON to a Parser. The
 * Parser builds the model objects there and returns a Runnable. finish() then drops the call from
 * mCalls and posts either that Runnable or onFailed to the main thread. recycle() cancels
 * everything and clears the callback, so nothing reaches the caller after it.
 */
package com.pelvovik.mvp.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvovik.model.EffectFilterInfo;
import com.pelvovik.model.ISortApi;
import com.pelvovik.model.WebMusicInfo;
import com.pelvovik.model.flower.Flower;
import com.pelvovik.model.template.TemplateShowInfo;
import com.pelvovik.utils.PathUtils;
import com.alvaza.base.http.MD5;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads the editor's resource lists from the resource server, over HTTP GET:
 * <ul>
 * <li>categories: {typeUrl}?type={type}&amp;ver={ver}</li>
 * <li>items: {dataUrl}?type={type}&amp;category={category id}[&amp;page={page}]</li>
 * </ul>
 * Both answer {"code":0,"msg":"","data":[...],"total":n}; a code other than 0 is a failure with
 * msg. A category is {"id","name","type","icon","bgColor","itemCode"}, an item
 * {"id","name","file","cover","type","updatetime","duration","artist"} (file is the resource's
 * address, duration in milliseconds). Results reach the callback on the main thread.
 */
public class SortModel {
    /**
     * One client is shared by every model, so all of them use one connection pool and one
     * dispatcher.
     */
    protected static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Results are posted through this handler to the main thread; parsing itself runs on OkHttp's
     * callback thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The calls still under way. The list is guarded by its own monitor because get() adds from
     * the caller's thread and finish() removes from OkHttp's threads.
     */
    private final List<Call> mCalls = new ArrayList<>();
    protected final Context mContext;
    protected final String mTypeUrl;
    protected final String mDataUrl;
    protected final String mType;
    /**
     * Cleared by recycle(), and read again on the main thread just before each result is
     * delivered.
     */
    protected CallBack mCallBack;

    /**
     * @param typeUrl address of the category lists (may be null for item lists only)
     * @param dataUrl address of the item lists
     * @param type    kind of resource, e.g. "cloud_music", "specialeffects", "filter2", "flower"
     */
    public SortModel(Context context, String typeUrl, String dataUrl, String type, CallBack callBack) {
        mContext = context;
        mTypeUrl = typeUrl;
        mDataUrl = dataUrl;
        mType = type;
        mCallBack = callBack;
    }

    public void getApiSort() {
        // Version 0 asks for categories of any version.
        getApiSort(0);
    }

    /** Loads the categories; ver is the least resource version wanted (0 or less: any). */
    public void getApiSort(int ver) {
        get(url(mTypeUrl, "type", mType, "ver", String.valueOf(ver)), data -> {
            // Parsing runs on the background thread. Only the returned Runnable runs on the main
            // thread, and it calls nothing unless the callback is a SortCallBack.
            ArrayList<ISortApi> sorts = parseSorts(data);
            return () -> {
                if (mCallBack instanceof SortCallBack) {
                    ((SortCallBack) mCallBack).onSort(sorts);
                }
            };
        });
    }

    /** Loads one page of music of a category. */
    public void getMusic(String type, String category, int page) {
        get(url(mDataUrl, "type", type, "category", category, "page", String.valueOf(page)), response -> {
            ArrayList<WebMusicInfo> list = new ArrayList<>();
            // A missing or non-array data field gives an empty list rather than a failure. An
            // element that is not an object makes getAsJsonObject throw, which get() turns into
            // onFailed.
            for (JsonElement element : data(response)) {
                JsonObject item = element.getAsJsonObject();
                // Duration defaults to 0 when the item has none.
                WebMusicInfo info = new WebMusicInfo(str(item, "id"), str(item, "name"), str(item, "file"),
                        item.has("duration") ? item.get("duration").getAsLong() : 0);
                info.setArtist(str(item, "artist"));
                list.add(info);
            }
            // Without a total field, total equals the page size, so the page counts as the last.
            int total = response.has("total") ? response.get("total").getAsInt() : list.size();
            // lastPage tells the caller whether to ask for more. An empty page, or one holding at
            // least total items, stops at page; otherwise the next page is offered. For example,
            // page 2 with 20 items and a total of 50 gives lastPage 3.
            int lastPage = list.isEmpty() || list.size() >= total ? page : page + 1;
            return () -> {
                // The cast is unchecked, so the caller must have given a PageCallBack of
                // WebMusicInfo.
                if (mCallBack instanceof PageCallBack) {
                    ((PageCallBack<WebMusicInfo>) mCallBack).onData(list, category, page, lastPage);
                }
            };
        });
    }

    /**
     * Loads one page of templates: of a category, or those matching a search text.
     *
     * @param api the template list asked for, e.g. "templateapi" or "templateapi_books"
     */
    public void getTemplate(String categoryOrText, String api, boolean isSearch, int page) {
        get(url(mDataUrl, "type", mType, "category", isSearch ? "" : categoryOrText,
                "search", isSearch ? categoryOrText : "", "api", api, "page", String.valueOf(page)), response -> {
            // The query always carries both category and search keys, one of them empty depending
            // on isSearch.
            ArrayList<TemplateShowInfo> list = new ArrayList<>();
            for (JsonElement element : data(response)) {
                JsonObject item = element.getAsJsonObject();
                TemplateShowInfo info = new TemplateShowInfo();
                info.setId(str(item, "id"));
                info.setName(str(item, "name"));
                info.setCover(str(item, "cover"));
                info.setVideo(str(item, "video"));
                String file = str(item, "file");
                info.setFile(file);
                // Missing width and height default to 720 by 1280.
                info.setWidth(item.has("width") ? item.get("width").getAsInt() : 720);
                info.setHeight(item.has("height") ? item.get("height").getAsInt() : 1280);
                // The local path is the MD5 of the file address under template/ in the root path,
                // so the same file always maps to the same place. An item without a file gets no
                // local path.
                if (file != null) {
                    info.setLocalPath(new File(PathUtils.getRootPath(), "template/" + MD5.getMD5(file)).getAbsolutePath());
                }
                list.add(info);
            }
            int total = response.has("total") ? response.get("total").getAsInt() : list.size();
            int lastPage = list.isEmpty() || list.size() >= total ? page : page + 1;
            return () -> {
                // The category argument comes back as the search text or the category id,
                // whichever was asked for.
                if (mCallBack instanceof PageCallBack) {
                    ((PageCallBack<TemplateShowInfo>) mCallBack).onData(list, categoryOrText, page, lastPage);
                }
            };
        });
    }

    /**
     * Loads the effects of a category, of the model's kind (the effect pages of DataSelectionFragment
     * make their model without one: special effects).
     */
    public void getEffectsData(String category, String name) {
        get(url(mDataUrl, "type", mType != null ? mType : "specialeffects", "category", category), response -> {
            ArrayList<EffectFilterInfo> list = new ArrayList<>();
            for (JsonElement element : data(response)) {
                JsonObject item = element.getAsJsonObject();
                // A missing updatetime becomes 0.
                EffectFilterInfo info = new EffectFilterInfo(str(item, "name"), str(item, "cover"), str(item, "file"),
                        item.has("updatetime") ? item.get("updatetime").getAsLong() : 0, str(item, "type"));
                info.setId(str(item, "id"));
                // The item's id fills both the id and the resource id.
                info.setResourceId(str(item, "id"));
                // The category comes from the request, not from the answer.
                info.setCategory(category);
                // Duration is set only when the item carries one.
                if (item.has("duration")) {
                    info.setDuration(item.get("duration").getAsInt());
                }
                list.add(info);
            }
            // The result reaches the callback with name, not category, as its category argument.
            return dataResult(list, name);
        });
    }

    /**
     * Loads the categories of word-art ("flower") styles, then the styles of the given category
     * (all of them when it is empty).
     */
    public void getFlower(String category) {
        // Without a category address only the styles are loaded. The two requests run
        // independently, so categories and styles may arrive in either order, and a failure of one
        // does not stop the other.
        if (mTypeUrl != null) {
            get(url(mTypeUrl, "type", mType, "ver", "0"), data -> {
                ArrayList<ISortApi> sorts = parseSorts(data);
                return () -> {
                    if (mCallBack instanceof SortCallBack) {
                        ((SortCallBack) mCallBack).onSort(sorts);
                    }
                };
            });
        }
        get(url(mDataUrl, "type", mType, "category", category), response -> {
            ArrayList<Flower> list = new ArrayList<>();
            for (JsonElement element : data(response)) {
                JsonObject item = element.getAsJsonObject();
                String file = str(item, "file");
                // Each style's local path is derived from the MD5 of its file address.
                list.add(new Flower(str(item, "id"), str(item, "name"), file, str(item, "cover"),
                        PathUtils.getFlowerPath(MD5.getMD5(file))));
            }
            // The category passed in is echoed back, empty when all styles were asked for.
            return dataResult(list, category);
        });
    }

    /** Stops the requests under way; their callbacks are not called. */
    public void recycle() {
        // Cancelling alone is not enough. Clearing the list means finish() finds no call and posts
        // nothing, even for an answer already being parsed.
        synchronized (mCalls) {
            for (Call call : mCalls) {
                call.cancel();
            }
            mCalls.clear();
        }
        // A Runnable that was already posted still checks mCallBack on the main thread, and so
        // does nothing.
        mCallBack = null;
    }

    /**
     * A callback that is both a DataCallBack and a SortAndDataCallBack gets only the DataCallBack
     * call; any other callback gets nothing.
     */
    protected Runnable dataResult(List<?> list, String category) {
        return () -> {
            if (mCallBack instanceof DataCallBack) {
                ((DataCallBack) mCallBack).onData(list, category);
            } else if (mCallBack instanceof SortAndDataCallBack) {
                ((SortAndDataCallBack) mCallBack).onData(list, category);
            }
        };
    }

    /**
     * params are key-value pairs. A trailing key without a value is dropped, a null value is sent
     * as empty, and addQueryParameter encodes both. For example, keys type and ver with values x
     * and 0 append ?type=x&ver=0. base must be an absolute http or https address, or HttpUrl.get
     * throws on the caller's thread.
     */
    protected static HttpUrl url(String base, String... params) {
        HttpUrl.Builder builder = HttpUrl.get(base).newBuilder();
        for (int i = 0; i + 1 < params.length; i += 2) {
            builder.addQueryParameter(params[i], params[i + 1] == null ? "" : params[i + 1]);
        }
        return builder.build();
    }

    /**
     * Any missing or non-array data field yields an empty array, so the loaders report an empty
     * list instead of failing.
     */
    protected static JsonArray data(JsonObject response) {
        JsonElement data = response.get("data");
        return data != null && data.isJsonArray() ? data.getAsJsonArray() : new JsonArray();
    }

    /**
     * A missing field and JSON null both give null. A number comes back as its text, while an
     * object makes getAsString throw.
     */
    protected static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static ArrayList<ISortApi> parseSorts(JsonObject response) {
        ArrayList<ISortApi> sorts = new ArrayList<>();
        for (JsonElement element : data(response)) {
            JsonObject item = element.getAsJsonObject();
            ISortApi sort = new ISortApi(str(item, "id"), str(item, "name"), str(item, "type"));
            sort.setIcon(str(item, "icon"));
            sort.setBgColor(str(item, "bgColor"));
            sort.setItemCode(str(item, "itemCode"));
            sorts.add(sort);
        }
        return sorts;
    }

    /** Turns a successful answer into the callback to run on the main thread. */
    protected interface Parser {
        /**
         * Called on OkHttp's background thread inside get()'s try block, so a runtime exception
         * while parsing is reported through onFailed.
         */
        Runnable parse(JsonObject response);
    }

    /**
     * The call is listed before it is enqueued so that finish() always finds it. It always runs
     * asynchronously.
     */
    protected void get(HttpUrl url, Parser parser) {
        Call call = CLIENT.newCall(new Request.Builder().url(url).build());
        synchronized (mCalls) {
            mCalls.add(call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Cancelled calls also end here; finish() drops them because recycle() has already
                // emptied the list.
                finish(call, null, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response and its body on every path.
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        // A non-2xx answer fails with its status, for example "HTTP 404".
                        finish(call, null, "HTTP " + r.code());
                        return;
                    }
                    // Text that is not JSON, or a JSON value that is not an object, throws and
                    // becomes onFailed with the exception's message.
                    JsonObject json = JsonParser.parseString(r.body().string()).getAsJsonObject();
                    // An answer without a code field counts as success.
                    int code = json.has("code") ? json.get("code").getAsInt() : 0;
                    if (code != 0) {
                        // The failure message is the server's msg, which may be null.
                        finish(call, null, str(json, "msg"));
                        return;
                    }
                    finish(call, parser.parse(json), null);
                } catch (IOException | RuntimeException e) {
                    finish(call, null, e.getMessage());
                }
            }
        });
    }

    /**
     * Removing the call acts as a once-only gate: an answer for a call that recycle() already
     * dropped is ignored. A null success means failure, even when error is also null.
     */
    private void finish(Call call, Runnable success, String error) {
        synchronized (mCalls) {
            if (!mCalls.remove(call)) {
                return;
            }
        }
        mHandler.post(() -> {
            // recycle() may have run between posting and running.
            if (mCallBack == null) {
                return;
            }
            if (success != null) {
                success.run();
            } else {
                mCallBack.onFailed(error);
            }
        });
    }

    /** What every callback hears: a failure, with its message. */
    public interface CallBack {
        void onFailed(String msg);
    }

    /**
     * Receives the category list.
     */
    public interface SortCallBack extends CallBack {
        void onSort(ArrayList<ISortApi> sortApis);
    }

    public interface DataCallBack extends CallBack {
        void onData(List<?> list, String category);
    }

    public interface PageCallBack<T> extends CallBack {
        /** A page of the list; lastPage is the last page there is (page itself when no more follow). */
        void onData(List<T> list, String category, int page, int lastPage);
    }

    /**
     * Because it is also a SortCallBack, getFlower can deliver both categories and styles to one
     * object. sortName receives the category that was asked for.
     */
    public interface SortAndDataCallBack<T> extends SortCallBack {
        void onData(List<T> list, String sortName);
    }
}

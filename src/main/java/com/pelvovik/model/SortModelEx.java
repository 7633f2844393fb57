/*
 * Fetches lists of downloadable resources from the data address and turns each answer into model
 * objects. Every loader builds a query from a resource kind and a category, hands it to the
 * inherited get with a parser, and the parser walks data(response), reads fields with str and
 * returns dataResult with the list and a key. Local paths are derived from the MD5 of the file
 * address, so the same address always maps to the same place on disk. Filters, animations and
 * material are keyed by the given name, the others by category.
 */
package com.pelvovik.model;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alvaza.base.http.MD5;
import com.pelvovik.demo.live.MediaInfo;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.utils.PathUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * SortModel for the other resource kinds (filters, stickers, subtitles, animations, transitions,
 * subtitle templates, backgrounds, materials, particles, media); same requests and answers. Each
 * list comes to a {@link SortModel.DataCallBack} with the category (or the name given).
 */
public class SortModelEx extends SortModel {
    /**
     * All settings go to SortModel; mDataUrl and mType used below are SortModel's.
     */
    public SortModelEx(Context context, String typeUrl, String dataUrl, String type, CallBack callBack) {
        super(context, typeUrl, dataUrl, type, callBack);
    }

    /** Loads the filters of a category; type is the category's kind. */
    public void getFilterData(String type, String category, String name) {
        get(url(mDataUrl, "type", type, "category", category), response -> {
            ArrayList<WebFilterInfo> list = new ArrayList<>();
            for (JsonElement element : data(response)) {
                JsonObject item = element.getAsJsonObject();
                // The item's id goes last as the filter's id string, and the category is the one
                // asked for rather than one read from the item.
                list.add(new WebFilterInfo(0, str(item, "name"),
                        str(item, "file"), str(item, "cover"), category, str(item, "id")));
            }
            return dataResult(list, name);
        });
    }

    /** Loads the sticker styles of a category. */
    public void getStickerData(String category) {
        // Same parsing as subtitles; only the kind sent in the query differs.
        getStyles("stickers", category);
    }

    /** Loads the subtitle styles of a category. */
    public void getSubtitle(String category) {
        getStyles("sub_title", category);
    }

    private void getStyles(String kind, String category) {
        get(url(mDataUrl, "type", kind, "category", category), response -> {
            ArrayList<StyleInfo> list = new ArrayList<>();
            for (JsonElement element : data(response)) {
                JsonObject item = element.getAsJsonObject();
                StyleInfo info = new StyleInfo();
                // The id must be a decimal integer string, or parseInt throws while parsing the
                // answer; it is kept both as the int pid and as the string resourceId.
                info.pid = Integer.parseInt(str(item, "id"));
                info.resourceId = str(item, "id");
                info.code = str(item, "name");
                info.caption = str(item, "file");
                info.icon = str(item, "cover");
                info.category = category;
                // nTime takes the item's updatetime, or 0 when the item has none.
                info.nTime = time(item);
                list.add(info);
            }
            return dataResult(list, category);
        });
    }

    /** Loads the sticker animations of a category. */
    public void getStickerAnim(String category, String name) {
        getAnim("ani_sticker", category, name);
    }

    /** Loads the caption animations of a category. */
    public void getWordAnim(String category, String name) {
        getAnim("ani_subtitle", category, name);
    }

    private void getAnim(String kind, String category, String name) {
        get(url(mDataUrl, "type", kind, "category", category), response -> {
            ArrayList<AnimInfo> list = new ArrayList<>();
            for (JsonElement element : data(response)) {
                // Every item is parsed by parseAnim with the category asked for.
                list.add(parseAnim(element.getAsJsonObject(), category));
            }
            return dataResult(list, name);
        });
    }

    /**
     * An animation item: its "animType" (1 in, 2 out, 3 group), "kok" for karaoke-style loops,
     * and "duration" in milliseconds.
     */
    public static AnimInfo parseAnim(JsonObject item, String category) {
        String file = str(item, "file");
        AnimInfo info = new AnimInfo(str(item, "name"), file, str(item, "cover"));
        info.setResourceId(str(item, "id"));
        // The same id is parsed to int for the code, so a non-numeric id throws here as well.
        info.setCode(Integer.parseInt(str(item, "id")));
        info.setCategory(category);
        // A missing animType counts as an in animation, and a missing kok as false.
        info.setAnimType(item.has("animType") ? item.get("animType").getAsInt() : AnimInfo.TYPE_IN);
        info.setKok(item.has("kok") && item.get("kok").getAsBoolean());
        // An absent or non-positive duration leaves AnimInfo's own durations; e.g. 1200 sets both
        // the animation and the cycle to 1.2 seconds.
        if (item.has("duration") && item.get("duration").getAsInt() > 0) {
            info.setAnimDuration(item.get("duration").getAsInt() / 1000f);
            info.setCycleDuration(info.getAnimDuration());
        }
        // The local path is derived from the file address, so listing the same item again points
        // at the same download.
        info.setLocalFilePath(PathUtils.getAnimPath(file));
        return info;
    }

    /** Loads the transitions of a category; each unpacks into the effects folder. */
    public void getTransition(Context context, String category) {
        get(url(mDataUrl, "type", "transition", "category", category), response -> {
            ArrayList<TransitionInfo> list = new ArrayList<>();
            for (JsonElement element : data(response)) {
                JsonObject item = element.getAsJsonObject();
                String file = str(item, "file");
                TransitionInfo info = new TransitionInfo(file, str(item, "cover"), str(item, "name"),
                        new File(PathUtils.getRdEffects(), MD5.getMD5(file)).getAbsolutePath(), time(item));
                info.setResourceId(str(item, "id"));
                info.setCategory(category);
                list.add(info);
            }
            return dataResult(list, category);
        });
    }

    /** Loads the subtitle templates of a category. */
    public void getSubtitleTemplate(String category) {
        get(url(mDataUrl, "type", "text_template", "category", category), response -> {
            ArrayList<WordTemplateInfo> list = new ArrayList<>();
            for (JsonElement element : data(response)) {
                JsonObject item = element.getAsJsonObject();
                String file = str(item, "file");
                WordTemplateInfo info = new WordTemplateInfo(file, str(item, "cover"));
                info.setSource(category, str(item, "id"));
                // Templates unpack under text_template in the root folder, named by the MD5 of the
                // file address.
                info.setLocalPath(new File(PathUtils.getRootPath(), "text_template/" + MD5.getMD5(file)).getAbsolutePath());
                list.add(info);
            }
            return dataResult(list, category);
        });
    }

    /** Loads the canvas backgrounds of a category. */
    public void getBackgroundData(String category) {
        // The model's own type is used when it is set, else bg_style.
        getImages(mType == null ? "bg_style" : mType, category);
    }

    /** Loads the book styles of a category. */
    public void getBooksStyle(String category) {
        getImages("books_style", category);
    }

    private void getImages(String kind, String category) {
        get(url(mDataUrl, "type", kind, "category", category), response -> {
            ArrayList<ImageBean> list = new ArrayList<>();
            for (JsonElement element : data(response)) {
                JsonObject item = element.getAsJsonObject();
                String file = str(item, "file");
                ImageBean bean = new ImageBean(file, str(item, "cover"));
                String local = PathUtils.getBackgroundPath(MD5.getMD5(file));
                // The local path is set only when the file is already on disk, so only images
                // downloaded before carry one.
                if (new File(local).exists()) {
                    bean.setLocalPath(local);
                }
                list.add(bean);
            }
            return dataResult(list, category);
        });
    }

    /** Loads the clips of the material library of a category. */
    public void getMaterial(String category, String name) {
        get(url(mDataUrl, "type", "cloud_video", "category", category), response -> {
            ArrayList<MaterialLibrary> list = new ArrayList<>();
            for (JsonElement element : data(response)) {
                JsonObject item = element.getAsJsonObject();
                list.add(new MaterialLibrary(str(item, "name"), str(item, "file"), str(item, "cover")));
            }
            // Keyed by the given name rather than the category.
            return dataResult(list, name);
        });
    }

    /** Loads the media (backgrounds of a live room) of a category. */
    public void getMediaList(String category) {
        get(url(mDataUrl, "type", mType, "category", category), response -> {
            ArrayList<MediaInfo> list = new ArrayList<>();
            for (JsonElement element : data(response)) {
                JsonObject item = element.getAsJsonObject();
                // Only the file address and cover are taken from each item.
                list.add(new MediaInfo(str(item, "file"), str(item, "cover")));
            }
            return dataResult(list, category);
        });
    }

    /**
     * Loads the items of a category of a generic kind (e.g. particles): the category's own kind,
     * else "particle". Each downloads as a zip named after its address.
     */
    public void getParticle(ISortApi sortApi) {
        // A null or empty type falls back to particle.
        String kind = sortApi.getType() == null || sortApi.getType().isEmpty() ? "particle" : sortApi.getType();
        get(url(mDataUrl, "type", kind, "category", sortApi.getId()), response -> {
            ArrayList<ICategoryApi> list = new ArrayList<>();
            for (JsonElement element : data(response)) {
                JsonObject item = element.getAsJsonObject();
                String file = str(item, "file");
                ICategoryApi api = new ICategoryApi(str(item, "id"), file, str(item, "name"));
                api.setCover(str(item, "cover"));
                // The zip path is named by the MD5 of the file address.
                api.setLocalPath(PathUtils.getDownloadZip(MD5.getMD5(file)));
                list.add(api);
            }
            // Keyed by the category's id, the same value sent as the category.
            return dataResult(list, sortApi.getId());
        });
    }

    private static long time(JsonObject item) {
        // Items without updatetime get 0.
        return item.has("updatetime") ? item.get("updatetime").getAsLong() : 0;
    }
}

package com.pelvovik.model;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvovik.mvp.model.SortModel;

import java.util.ArrayList;

/**
 * SortModel for the resource kinds whose items are filters and stickers; same requests and
 * answers.
 */
public class SortModelEx extends SortModel {
    public SortModelEx(Context context, String typeUrl, String dataUrl, String type, CallBack callBack) {
        super(context, typeUrl, dataUrl, type, callBack);
    }

    /** Loads the filters of a category; type is the category's kind. */
    public void getFilterData(String type, String category, String name) {
        get(url(mDataUrl, "type", type, "category", category), response -> {
            ArrayList<WebFilterInfo> list = new ArrayList<>();
            for (JsonElement element : data(response)) {
                JsonObject item = element.getAsJsonObject();
                list.add(new WebFilterInfo(Integer.parseInt(str(item, "id")), str(item, "name"),
                        str(item, "file"), str(item, "cover"), category, str(item, "id")));
            }
            return dataResult(list, name);
        });
    }

    /** Loads the sticker styles of a category. */
    public void getStickerData(String category) {
        get(url(mDataUrl, "type", mType, "category", category), response -> {
            ArrayList<StyleInfo> list = new ArrayList<>();
            for (JsonElement element : data(response)) {
                JsonObject item = element.getAsJsonObject();
                StyleInfo info = new StyleInfo();
                info.pid = Integer.parseInt(str(item, "id"));
                info.resourceId = str(item, "id");
                info.code = str(item, "name");
                info.caption = str(item, "file");
                info.icon = str(item, "cover");
                info.category = category;
                info.nTime = item.has("updatetime") ? item.get("updatetime").getAsLong() : 0;
                list.add(info);
            }
            return dataResult(list, category);
        });
    }
}

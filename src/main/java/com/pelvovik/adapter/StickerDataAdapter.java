/*
 * Lists one category's stickers by reusing the caption-style adapter's binding, download and check
 * handling. It changes only the folder the download goes to and what happens after unpacking. Once
 * the parent has marked an item downloaded, the sticker's config.json in the unpacked folder is
 * read into that same item.
 */
package com.pelvovik.adapter;

import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.pelvovik.model.StyleInfo;
import com.pelvovik.utils.CommonStyleUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * The stickers of one category. A sticker is a zip on the resource server, unpacked into its folder
 * (config.json and frames) when downloaded; the list is otherwise the caption styles' one.
 */
public class StickerDataAdapter extends SubtitleAdapter {
    /**
     * @param showName whether the name is shown under the cover
     */
    public StickerDataAdapter(Context context, boolean showName, RequestManager glide) {
        super(context, showName, glide);
    }

    public void addStyles(ArrayList<StyleInfo> list, int checked) {
        setData(list, checked);
    }

    @Override
    protected String getDownDir() {
        return "special";
    }

    @Override
    protected void onDownloaded(StyleInfo item, String localPath) {
        // Calling super first sets the local path and the downloaded flag before the config is
        // read, so the item is complete even if reading the config changes nothing.
        super.onDownloaded(item, localPath);
        CommonStyleUtils.getConfig(new File(localPath, "config.json"), item);
    }
}

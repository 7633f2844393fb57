/*
 * Process-wide store of downloaded effects in its own file, effect.db. Entries are keyed by the
 * effect's getFile value, so saving an effect again replaces its earlier entry. queryAll returns
 * every stored effect in the table's order.
 */
package com.pelvovik.database;

import com.pelvovik.api.SdkEntry;
import com.pelvovik.model.EffectFilterInfo;

import java.util.List;

/**
 * The downloaded special effects, kept in the database by the address of their zip.
 */
public class EffectData {
    private static EffectData sInstance;
    private final ResourceDatabase<EffectFilterInfo> mDatabase;

    private EffectData() {
        mDatabase = new ResourceDatabase<>(SdkEntry.getContext(), "effect.db", EffectFilterInfo.class);
    }

    public static synchronized EffectData getInstance() {
        if (sInstance == null) {
            sInstance = new EffectData();
        }
        return sInstance;
    }

    public void replace(EffectFilterInfo info) {
        mDatabase.replace(info.getFile(), info);
    }

    public List<EffectFilterInfo> queryAll() {
        return mDatabase.queryAll();
    }
}

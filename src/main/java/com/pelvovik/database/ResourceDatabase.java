/*
 * Generic key-value table behind EffectData and FilterData. replace turns an item into JSON with
 * Gson and stores it under its key, and queryAll reads every row back into the class given at
 * construction. Each database file holds one table named resource.
 */
package com.pelvovik.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of downloaded resources, each kept as JSON under its address.
 */
class ResourceDatabase<T> extends SQLiteOpenHelper {
    private static final String TABLE = "resource";
    private final Gson mGson = new Gson();
    /**
     * Needed because Gson cannot learn T at runtime from the generic parameter alone, owing to
     * type erasure.
     */
    private final Class<T> mType;

    ResourceDatabase(Context context, String name, Class<T> type) {
        super(context, name, null, 1);
        mType = type;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (url TEXT PRIMARY KEY, json TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    void replace(String url, T item) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("json", mGson.toJson(item));
        // An item already stored under this key is overwritten, never duplicated.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    List<T> queryAll() {
        List<T> list = new ArrayList<>();
        // There is no ORDER BY, so the list comes back in whatever order SQLite returns the rows.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"json"}, null, null, null,
                null, null)) {
            while (cursor.moveToNext()) {
                list.add(mGson.fromJson(cursor.getString(0), mType));
            }
        }
        return list;
    }
}

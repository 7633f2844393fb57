/*
 * Stores drafts in one SQLite table holding an id, the time of the last save and the draft's bytes
 * from ShortVideoInfoImp.toBytes. One process-wide instance, opened on the SDK context, serves
 * every call. All its methods are synchronized, so assigning an id and writing the row happen
 * without another save in between.
 */
package com.pelvovik.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelvovik.api.SdkEntry;
import com.pelvovik.model.ShortVideoInfoImp;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's drafts, kept in the database by id, newest change first.
 */
public class DraftData extends SQLiteOpenHelper {
    private static final String TABLE = "draft";
    private static DraftData sInstance;

    private DraftData(Context context) {
        super(context, "draft.db", null, 1);
    }

    /**
     * Built lazily on first use; SdkEntry.getContext must already return a context by then.
     */
    public static synchronized DraftData getInstance() {
        if (sInstance == null) {
            sInstance = new DraftData(SdkEntry.getContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // updated has its own column so queryAll can sort without decoding the blobs.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, updated INTEGER NOT NULL, data BLOB NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** An id no draft has yet. */
    public synchronized int nextId() {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT MAX(id) FROM " + TABLE, null)) {
            // Gives the id after the largest in use, e.g. 8 when the largest is 7. If the draft
            // with the top id is deleted, its id is handed out again.
            return cursor.moveToFirst() ? cursor.getInt(0) + 1 : 1;
        }
    }

    /** Saves the draft (a new one gets an id first) with the time of the change. */
    public synchronized void update(ShortVideoInfoImp info) {
        // An id of zero or less marks a draft that was never saved. It gets its id here, and the
        // caller's object is changed in place.
        if (info.getId() <= 0) {
            info.setId(nextId());
        }
        info.setUpdateTime(System.currentTimeMillis());
        ContentValues values = new ContentValues();
        values.put("id", info.getId());
        values.put("updated", info.getUpdateTime());
        values.put("data", info.toBytes());
        // REPLACE overwrites the row with the same id, so saving an existing draft updates it
        // instead of adding a second row.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The draft with this id, or null. */
    public synchronized ShortVideoInfoImp queryOne(int id) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"data"}, "id = ?",
                new String[]{String.valueOf(id)}, null, null, null)) {
            // Decoding uses ShortVideoInfoImp.fromBytes, the counterpart of the toBytes call in
            // update.
            return cursor.moveToFirst() ? ShortVideoInfoImp.fromBytes(cursor.getBlob(0)) : null;
        }
    }

    /** All drafts, the last changed first. */
    public synchronized List<ShortVideoInfoImp> queryAll() {
        List<ShortVideoInfoImp> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"data"}, null, null, null,
                null, "updated DESC")) {
            while (cursor.moveToNext()) {
                list.add(ShortVideoInfoImp.fromBytes(cursor.getBlob(0)));
            }
        }
        return list;
    }

    public synchronized boolean delete(int id) {
        // True only when a row with this id existed and was removed.
        return getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(id)}) > 0;
    }
}

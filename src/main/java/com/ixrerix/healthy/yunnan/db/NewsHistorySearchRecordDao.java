/*
 * Stores search-history records in one SQLite table through the shared helper. first finds a word,
 * add inserts, modify replaces by id, list pages newest first, and deleteAll empties the table.
 * All reads go through query, which reads columns 0, 1 and 2 as id, name and addTime. So every
 * SELECT here must name those columns in that order.
 */
package com.ixrerix.healthy.yunnan.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixrerix.healthy.yunnan.bean.NewsHistorySearchRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The news search history table. Newest first means the latest addTime, and among equal times
 * the row written last.
 */
public class NewsHistorySearchRecordDao {

    static final String TABLE = "news_history_search_record";

    /**
     * Only id is unique; the same word may be stored under two ids, and then first returns just
     * one of them, with no order chosen.
     */
    static final String CREATE_TABLE = "CREATE TABLE " + TABLE
            + " (id TEXT PRIMARY KEY, name TEXT NOT NULL, addTime TEXT NOT NULL)";

    private final SQLiteOpenHelper mHelper;

    NewsHistorySearchRecordDao(SQLiteOpenHelper helper) {
        mHelper = helper;
    }

    /**
     * The record of this word, or null.
     */
    public NewsHistorySearchRecord first(String name) {
        List<NewsHistorySearchRecord> records = query("SELECT id, name, addTime FROM " + TABLE
                + " WHERE name = ? LIMIT 1", name);
        return records.isEmpty() ? null : records.get(0);
    }

    /**
     * Writes the record anew under its id, so it also becomes the last row written.
     */
    public long modifyNewsHistorySearchRecord(NewsHistorySearchRecord record) {
        // REPLACE deletes the row holding this id and inserts a new one, which takes a new rowid;
        // list's rowid tie-break relies on that.
        return mHelper.getWritableDatabase().replace(TABLE, null, values(record));
    }

    public long addNewsHistorySearchRecord(NewsHistorySearchRecord record) {
        // insert returns -1 instead of throwing when the row cannot be written, for example when
        // the id already exists.
        return mHelper.getWritableDatabase().insert(TABLE, null, values(record));
    }

    /**
     * At most limit records from offset on, newest first.
     */
    public List<NewsHistorySearchRecord> list(int offset, int limit) {
        // addTime is text, and its fixed-width date format sorts in time order; offset 20 and
        // limit 10 give the 21st to 30th newest records.
        return query("SELECT id, name, addTime FROM " + TABLE
                + " ORDER BY addTime DESC, rowid DESC LIMIT ? OFFSET ?", String.valueOf(limit), String.valueOf(offset));
    }

    public int deleteAll() {
        return mHelper.getWritableDatabase().delete(TABLE, null, null);
    }

    private static ContentValues values(NewsHistorySearchRecord record) {
        ContentValues values = new ContentValues();
        values.put("id", record.getId());
        values.put("name", record.getName());
        values.put("addTime", record.getAddTime());
        return values;
    }

    /**
     * Returns an empty list, never null, when no row matches.
     */
    private List<NewsHistorySearchRecord> query(String sql, String... args) {
        List<NewsHistorySearchRecord> records = new ArrayList<>();
        // try-with-resources closes the cursor even when reading a row throws.
        try (Cursor cursor = mHelper.getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                NewsHistorySearchRecord record = new NewsHistorySearchRecord();
                record.setId(cursor.getString(0));
                record.setName(cursor.getString(1));
                record.setAddTime(cursor.getString(2));
                records.add(record);
            }
        }
        return records;
    }
}

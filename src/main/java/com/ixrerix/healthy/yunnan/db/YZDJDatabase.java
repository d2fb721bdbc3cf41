/*
 * Provides one SQLiteOpenHelper, kept in a static field and built on the application context. It
 * owns the single NewsHistorySearchRecordDao that the rest of the app reaches through
 * newsHistorySearchRecordDao. It creates the history table on first open.
 */
package com.ixrerix.healthy.yunnan.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixrerix.common.Config;

/**
 * The app's local database (Config.DB_NEW_NAME, version Config.DB_NEW_VERSION), one per
 * application.
 */
public class YZDJDatabase extends SQLiteOpenHelper {

    private static YZDJDatabase sInstance;

    private final Context mContext;

    private final NewsHistorySearchRecordDao mNewsHistorySearchRecordDao;

    public static synchronized YZDJDatabase getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Passing an activity still yields the shared instance, because the application context is
        // compared; only a different application context builds a new helper.
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new YZDJDatabase(app);
        }
        return sInstance;
    }

    private YZDJDatabase(Context context) {
        super(context, Config.DB_NEW_NAME, null, Config.DB_NEW_VERSION);
        mContext = context;
        // The DAO is handed this helper, so it opens the same database lazily on its first read or
        // write.
        mNewsHistorySearchRecordDao = new NewsHistorySearchRecordDao(this);
    }

    public NewsHistorySearchRecordDao newsHistorySearchRecordDao() {
        return mNewsHistorySearchRecordDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created, not on every open.
        db.execSQL(NewsHistorySearchRecordDao.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

/*
 * Opens the local SQLite database that holds the message table of training groups; callers choose
 * the file name and version.
 */
package com.wellero.dqxt.untils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库：message 表存培训群组（群 id、标题、培训 id、图片）
 */
public class mydb extends SQLiteOpenHelper {

    public mydb(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS message (groupId TEXT, groupTitle TEXT, gtid INTEGER, imagurl TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so stored groups are lost and the table comes back
        // empty.
        db.execSQL("DROP TABLE IF EXISTS message");
        onCreate(db);
    }
}

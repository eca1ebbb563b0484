/*
 * Opens a one-table SQLite database for search terms and creates the table on first use. The
 * version is 1 and onUpgrade is empty, so raising VERSION would leave the existing table
 * unchanged.
 */
package com.fenrevio.studentyanketang.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 发现页搜索历史数据库：表 records(id 自增主键, name 搜索词)。
 * 读写语句在 FindSearchActivity 中。
 */
public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {

    private static final String NAME = "temp.db";
    private static final int VERSION = 1;

    public RecordSQLiteOpenHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The autoincrement id keeps insertion order; name has no unique constraint, so a repeated
        // term is stored as a new row.
        db.execSQL("create table records(id integer primary key autoincrement, name varchar(200))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

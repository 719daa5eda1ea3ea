/*
 * Opens or creates the database file at schema version 1; SQLiteOpenHelper calls onCreate only
 * when that file does not exist yet.
 */
package com.obratia.englishstory.adapters;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's SQLite database: one table of stories, empty at first. */
public class DBAdapter extends SQLiteOpenHelper {

    public DBAdapter(Context context) {
        super(context, "englishstory.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // fav and bookmark default to 0, so inserts that leave them out store rows that are
        // neither favourite nor bookmarked, and audio may stay null.
        db.execSQL("CREATE TABLE stories (id INTEGER PRIMARY KEY, name TEXT, details TEXT,"
                + " fav INTEGER NOT NULL DEFAULT 0, bookmark INTEGER NOT NULL DEFAULT 0, audio TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

/*
 * Reads favourite stories into Story objects and writes one story's favourite flag; callers pass
 * in the helper and close it themselves.
 */
package com.obratia.englishstory.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.obratia.englishstory.datamodels.Story;

import java.util.ArrayList;

public class DBManager {

    public static ArrayList<Story> getFavs(DBAdapter dbAdapter) {
        ArrayList<Story> list = new ArrayList<>();
        // The selected column order matches the Story constructor's arguments; the cursor closes
        // on leaving the block, and with no favourites the list comes back empty.
        try (Cursor c = dbAdapter.getReadableDatabase().rawQuery(
                "SELECT id, name, details, fav, bookmark, audio FROM stories WHERE fav = 1 ORDER BY id", null)) {
            while (c.moveToNext()) {
                // Any non-zero fav or bookmark value becomes true.
                list.add(new Story(c.getInt(0), c.getString(1), c.getString(2),
                        c.getInt(3) != 0, c.getInt(4) != 0, c.getString(5)));
            }
        }
        return list;
    }

    public static void setFav(DBAdapter dbAdapter, int storyId, boolean fav) {
        ContentValues values = new ContentValues();
        values.put("fav", fav ? 1 : 0);
        // Rows are matched by id, so an unknown id updates nothing and raises no error; writing
        // exactly 1 keeps the row visible to getFavs, which filters on fav = 1.
        dbAdapter.getWritableDatabase().update("stories", values, "id = ?", new String[]{String.valueOf(storyId)});
    }
}

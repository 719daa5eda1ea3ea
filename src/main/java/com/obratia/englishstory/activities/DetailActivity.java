/*
 * Fills a detail screen from the launching intent's extras and copies each change of its favourite
 * checkbox into the stories table through DBManager.setFav.
 */
package com.obratia.englishstory.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obratia.englishstory.R;
import com.obratia.englishstory.adapters.DBAdapter;
import com.obratia.englishstory.adapters.DBManager;

/** Shows one story and lets the reader add it to or take it out of the favourites. */
public class DetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        Intent intent = getIntent();
        // A missing storyId extra falls back to 0, so later favourite writes then target the row
        // with id 0.
        int storyId = intent.getIntExtra("storyId", 0);
        ((TextView) findViewById(R.id.story_name)).setText(intent.getStringExtra("storyName"));
        ((TextView) findViewById(R.id.story_detail)).setText(intent.getStringExtra("storyDetail"));

        CheckBox fav = findViewById(R.id.story_fav);
        // The box is set before the listener is attached, so showing the initial state writes
        // nothing to the database.
        fav.setChecked(intent.getBooleanExtra("isFav", false));
        fav.setOnCheckedChangeListener((button, checked) -> {
            // Each change opens its own helper, makes the one update and closes it again.
            DBAdapter dbAdapter = new DBAdapter(this);
            DBManager.setFav(dbAdapter, storyId, checked);
            dbAdapter.close();
        });
    }
}

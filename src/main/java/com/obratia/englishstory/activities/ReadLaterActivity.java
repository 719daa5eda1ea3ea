/*
 * The screen the drawer's read-later item starts; it adds no behaviour.
 */
package com.obratia.englishstory.activities;

import androidx.appcompat.app.AppCompatActivity;

public class ReadLaterActivity extends AppCompatActivity {
}

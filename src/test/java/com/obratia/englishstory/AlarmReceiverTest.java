/*
 * Calls AlarmReceiver directly with intents that carry a serialized list of stories, then checks
 * the notification it posts. Each alarm must leave exactly one notification, so repeated alarms
 * replace the earlier one rather than add to it. Within a test the receiver keeps its place across
 * calls: it steps through the list and wraps back to the start.
 */
package com.obratia.englishstory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.obratia.englishstory.activities.DetailActivity;
import com.obratia.englishstory.datamodels.Story;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    /** Sends one alarm carrying the stories and returns the notification it posts. */
    private static Notification alarm(String... names) {
        ArrayList<Story> stories = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // Ids start at 1 and audio names at audio0, so the first story has id 1 and audio0,
            // which the checks below expect.
            stories.add(new Story(i + 1, names[i], "Text of " + names[i], false, true, "audio" + i));
        }
        Bundle bundle = new Bundle();
        // The list goes into a Bundle under objectStory, and that Bundle goes into the intent
        // under the bundle extra, which is the shape onReceive unpacks.
        bundle.putSerializable("objectStory", stories);
        Application app = RuntimeEnvironment.getApplication();
        new AlarmReceiver().onReceive(app, new Intent().putExtra("bundle", bundle));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).size());
        return shadowOf(manager).getNotification(0);
    }

    private static String text(Notification notification) {
        return notification.extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void eachAlarmPostsTheNextStoryAndOpensIt() {
        Notification first = alarm("The Fox", "The Crow", "The Lion");
        assertEquals("English Story the day", first.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The Fox", text(first));
        assertEquals(R.drawable.englishstory, first.getSmallIcon().getResId());
        Intent[] tapped = shadowOf(first.contentIntent).getSavedIntents();
        // The PendingIntent may hold a stack of intents; the last one is the screen that opens on
        // a tap.
        Intent open = tapped[tapped.length - 1];
        assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("storyId", 0));
        assertEquals("Text of The Fox", open.getStringExtra("storyDetail"));
        assertEquals("audio0", open.getStringExtra("audio"));

        // With three stories the alarms give Fox, then Crow, then Lion, and the fourth wraps back
        // to Fox.
        assertEquals("The Crow", text(alarm("The Fox", "The Crow", "The Lion")));
        assertEquals("The Lion", text(alarm("The Fox", "The Crow", "The Lion")));
        assertEquals("The Fox", text(alarm("The Fox", "The Crow", "The Lion")));
    }

    @Test
    public void aListOfOneStoryShowsItEveryTime() {
        // With one story the rotation lands on it every time.
        assertEquals("The Fox", text(alarm("The Fox")));
        assertEquals("The Fox", text(alarm("The Fox")));
    }
}

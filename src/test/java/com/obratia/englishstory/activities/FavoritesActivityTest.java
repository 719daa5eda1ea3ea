/*
 * Runs the favourites screen end to end under Robolectric, which gives each test a fresh
 * application, database and preferences. The tests cover the launcher entry, the list built from
 * fav rows, opening a story and clearing its favourite, the empty state, the drawer's items and
 * the banner switch. Rows are written to the stories table with SQL before an activity starts, so
 * the screen reads them when it is created.
 */
package com.obratia.englishstory.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.obratia.englishstory.R;
import com.obratia.englishstory.adapters.DBAdapter;
import com.obratia.englishstory.adapters.SharedPref;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {

    /**
     * A raw insert with bind arguments; bookmark and audio take their column defaults, and the
     * helper is closed after the one insert.
     */
    private static void addStory(int id, String name, int fav) {
        DBAdapter dbAdapter = new DBAdapter(RuntimeEnvironment.getApplication());
        dbAdapter.getWritableDatabase().execSQL("INSERT INTO stories (id, name, details, fav) VALUES (?, ?, ?, ?)",
                new Object[]{id, name, "Text of " + name, fav});
        dbAdapter.close();
    }

    /** The names that the laid-out list shows. */
    private static String names(FavoritesActivity activity) {
        RecyclerView list = activity.findViewById(R.id.data_list);
        // Robolectric does not lay views out by itself, so the list is measured and laid out by
        // hand; without this step it has no child rows to read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's root is the TextView itself, and every name ends with a semicolon, for
            // example The Fox;The Lion;.
            names.append(((TextView) list.getChildAt(i)).getText()).append(';');
        }
        return names.toString();
    }

    @Test
    public void launcherListsFavouritesAndOpensOneWhoseFavouriteIsCleared() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.obratia.englishstory");
        // The launcher intent has to resolve to FavoritesActivity, which makes this screen the
        // app's entry point.
        assertEquals(FavoritesActivity.class.getName(), launch.getComponent().getClassName());
        addStory(1, "The Fox", 1);
        addStory(2, "The Crow", 0);
        // Only ids 1 and 3 are favourites, and getFavs orders by id, so the list shows The Fox and
        // then The Lion.
        addStory(3, "The Lion", 1);
        ActivityController<FavoritesActivity> controller = Robolectric.buildActivity(FavoritesActivity.class, launch).setup();
        FavoritesActivity activity = controller.get();
        assertEquals("The Fox;The Lion;", names(activity));

        ((RecyclerView) activity.findViewById(R.id.data_list)).getChildAt(1).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(3, open.getIntExtra("storyId", 0));
        assertTrue(open.getBooleanExtra("isFav", false));

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, open).setup().get();
        assertEquals("The Lion", ((TextView) detail.findViewById(R.id.story_name)).getText().toString());
        assertEquals("Text of The Lion", ((TextView) detail.findViewById(R.id.story_detail)).getText().toString());
        CheckBox fav = detail.findViewById(R.id.story_fav);
        assertTrue(fav.isChecked());
        // Unticking the box writes fav 0 for id 3 through the checkbox listener.
        fav.performClick();

        // After a pause and resume the list screen shows the changed favourites, which leaves only
        // The Fox.
        controller.pause().resume();
        assertEquals("The Fox;", names(activity));
    }

    @Test
    public void noFavouritesShowsTheEmptyText() {
        // The only row is not a favourite, so there is nothing to list.
        addStory(1, "The Crow", 0);
        FavoritesActivity activity = Robolectric.setupActivity(FavoritesActivity.class);
        TextView empty = activity.findViewById(R.id.favs);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(activity.getString(R.string.txt_no_fav), empty.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.data_list).getVisibility());
    }

    @Test
    public void drawerItemsStartTheirScreensAndCloseTheDrawer() {
        FavoritesActivity activity = Robolectric.setupActivity(FavoritesActivity.class);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.open), toolbar.getNavigationContentDescription());
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        int[] ids = {R.id.drw_nav_home, R.id.drw_nav_recents, R.id.drw_nav_read_later, R.id.drw_nav_settings};
        Class<?>[] screens = {MainActivity.class, RecentActivity.class, ReadLaterActivity.class, SettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // The drawer opens without animation, so each item's action runs on a drawer that is
            // already open.
            drawer.openDrawer(GravityCompat.START, false);
            menu.performIdentifierAction(ids[i], 0);
            for (int frame = 0; frame < 30; frame++) { // the drawer slides shut, a frame at a time
                // Thirty 20 ms steps add up to 600 ms of main-looper time, and computeScroll moves
                // the drawer's closing slide forward on each step.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                drawer.computeScroll();
            }
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The flags must equal FLAG_ACTIVITY_CLEAR_TOP alone, with no other flag set.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
        }
        // The store page for this package: the rate item opens it and the share item sends it.
        String app = "https://play.google.com/store/apps/details?id=com.obratia.englishstory";
        menu.performIdentifierAction(R.id.drw_nav_rate, 0);
        assertEquals(app, shadowOf(activity).getNextStartedActivity().getDataString());
        menu.performIdentifierAction(R.id.drw_nav_more, 0);
        // The more-apps item opens the developer page built from the MORE_APP_LINK string.
        assertEquals("https://play.google.com/store/apps/developer?id=" + activity.getString(R.string.MORE_APP_LINK),
                shadowOf(activity).getNextStartedActivity().getDataString());
        menu.performIdentifierAction(R.id.drw_nav_share, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("text/plain", share.getType());
        // The share text is Download App, then a newline and a space, then the store link.
        assertEquals("Download App \n " + app, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bannerShowsUnlessAdsAreRemovedAndBackFinishes() {
        FavoritesActivity activity = Robolectric.setupActivity(FavoritesActivity.class);
        // With no check_remove key stored, the banner is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // Once check_remove is stored as 1, a newly started screen hides the banner.
        SharedPref.putKey(RuntimeEnvironment.getApplication(), "check_remove", "1");
        activity = Robolectric.setupActivity(FavoritesActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
    }
}

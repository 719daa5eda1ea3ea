/*
 * Lists the stories marked as favourites and opens one in DetailActivity when it is tapped. The
 * theme saved in preferences is applied before the layout is inflated. Ads are set up unless a
 * "check_remove" key exists in SharedPref. The list is reloaded from the database on every resume,
 * so changes made elsewhere show up on return. A navigation drawer leads to the other list
 * screens, settings and external store pages, and the back press goes through AdManager.
 */
package com.obratia.englishstory.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.englishstory.R;
import com.obratia.englishstory.adapters.AdManager;
import com.obratia.englishstory.adapters.DBAdapter;
import com.obratia.englishstory.adapters.DBManager;
import com.obratia.englishstory.adapters.RecyclerAdapterStory;
import com.obratia.englishstory.adapters.SharedPref;
import com.obratia.englishstory.datamodels.Story;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

public class FavoritesActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{
    AdView adView;
    private DrawerLayout drawer;
    private RecyclerView data_list;
    private TextView tv_noData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the inflated views pick it up. AppTheme
        // is used when no theme has been saved.
        SharedPreferences settings = getSharedPreferences(getString(R.string.pref_name), MODE_PRIVATE);
        int theme = settings.getInt(getString(R.string.theme_pref), R.style.AppTheme);
        setTheme(theme);
        setContentView(R.layout.activity_common);
        initViews();

        // Only whether the key exists is checked, not its value. Any stored "check_remove" entry
        // hides the banner and skips both ad setups.
        if (!SharedPref.check(getApplicationContext(),"check_remove")){
            adView.setVisibility(View.VISIBLE);
            AdManager.setUpBanner(this);
            AdManager.setUpInterstitialAd(this);
        }else {
            adView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The data loads here, not in onCreate, so that favourites added or removed in
        // DetailActivity are reflected each time this screen comes back into view.
        populateData();
    }

    private void initViews() {

        adView=findViewById(R.id.adView);
        Toolbar toolbar = findViewById(R.id.toolbar);

        // The list and its empty-state text are found inside the included fragmentData layout, not
        // in the activity's root view.
        View inc = findViewById(R.id.fragmentData);

        TextView tv_title = findViewById(R.id.main_title);

        data_list = inc.findViewById(R.id.data_list);
        tv_noData = inc.findViewById(R.id.favs);

        NavigationView navView = findViewById(R.id.nav_view);
        drawer = findViewById(R.id.drawer);
        navView.setNavigationItemSelectedListener(this);
        // syncState makes the toolbar show the drawer icon that matches the drawer's current
        // state.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.open, R.string.close);
        drawerToggle.syncState();
        tv_title.setText(R.string.txt_fav);


    }

    private void populateData() {
        // The database adapter is closed as soon as the favourites have been read. Only the
        // returned list is used after that.
        DBAdapter dbAdapter = new DBAdapter(this);
        final ArrayList<Story> list = DBManager.getFavs(dbAdapter);
        dbAdapter.close();

        // With no favourites, the list is hidden and the no-favourites message is shown in its
        // place.
        if (list.isEmpty()) {
            data_list.setVisibility(View.GONE);
            tv_noData.setVisibility(View.VISIBLE);
            tv_noData.setText(R.string.txt_no_fav);

        } else {
            data_list.setVisibility(View.VISIBLE);
            tv_noData.setVisibility(View.GONE);
        }

        // An adapter is built only for a non-empty list. If the list becomes empty on a later
        // resume, the old adapter stays attached, but the RecyclerView is hidden by the branch
        // above.
        if (list.size() > 0) {
            RecyclerAdapterStory adapter = new RecyclerAdapterStory(this, list, new RecyclerAdapterStory.onCategoryListClick() {
                @Override
                public void onItemClick(View v, int position) {
                    // The row position indexes the same list the adapter was built from, so the
                    // extras describe the tapped story.
                    Intent i = new Intent(FavoritesActivity.this, DetailActivity.class);
                    i.putExtra("storyId", list.get(position).getId());
                    i.putExtra("storyName", list.get(position).getName());
                    i.putExtra("storyDetail", list.get(position).getDetails());
                    i.putExtra("isFav", list.get(position).isFav());
                    i.putExtra("isBookMark", list.get(position).isBookmarked());
                    i.putExtra("audio", list.get(position).getAudioFile());
                    startActivity(i);

                }
            });
            data_list.setLayoutManager(new LinearLayoutManager(this));
            data_list.setAdapter(adapter);
            tv_noData.setVisibility(View.GONE);
        }


    }




    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {


        // An id with no case here changes nothing, but the drawer still closes and the item is
        // still reported as handled.
        switch (menuItem.getItemId()) {
            case R.id.drw_nav_rate:
                // Opens this app's store page by package name, using an ACTION_VIEW intent.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                break;

            case R.id.drw_nav_share:
                // Shares a plain-text message with the store link for this package through the
                // system share targets.
                startActivity(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "Download App \n " + "https://play.google.com/store/apps/details?id=" + getPackageName()).setType("text/plain"));

                break;

            case R.id.drw_nav_more:
                // The developer page is built from the MORE_APP_LINK string resource.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.MORE_APP_LINK))));
                break;
            case R.id.drw_nav_settings:

                // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target screen forward
                // and removes the activities above it, instead of stacking a new copy. The same
                // applies to the recents, read-later and home cases.
                Intent intent = new Intent(this, SettingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                break;
            case R.id.drw_nav_recents:

                Intent intent1 = new Intent(this, RecentActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                break;
            case R.id.drw_nav_read_later:


                Intent intent2 = new Intent(this, ReadLaterActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);

                break;
            case R.id.drw_nav_home:

                Intent intent3 = new Intent(this, MainActivity.class);
                intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent3);

                break;


        }
        // The drawer is closed after every selection, whichever branch ran.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        // Returning true shows the tapped item as selected.
        return true;
    }

    @Override
    public void onBackPressed() {
        // AdManager's back-press handling runs before super finishes the activity.
        AdManager.onBackPress(this);
        super.onBackPressed();
    }
}

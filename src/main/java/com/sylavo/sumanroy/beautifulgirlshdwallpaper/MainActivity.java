/*
 * Builds a screen that shows a two-column grid of remote images, with a navigation drawer, a
 * banner ad and an interstitial ad. onCreate sets up the ads and toolbar, shows a toast based on
 * connectivity, fills a fixed list of image URLs and hands it to CustomAdapter through getdata,
 * then wires the drawer toggle and the navigation listener. Toolbar menu items and drawer items
 * lead to settings, a share chooser, an exit confirmation and a refresh that relaunches the
 * activity; getdata is reused to rebuild the adapter over the same list. The interstitial is shown
 * from its own load callback through displayInterstitial, which checks isLoaded first.
 */
package com.sylavo.sumanroy.beautifulgirlshdwallpaper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private Toolbar toolbar;
    private TextView textView;
    /**
     * Items in the order the grid shows them; it is built once in onCreate, and every adapter made
     * by getdata reads this same list.
     */
    private List<Custom_Items> list;
    private RecyclerView recyclerView;
    /**
     * Replaced with a new instance on each getdata call, so any reference held elsewhere may point
     * to an adapter no longer attached to the RecyclerView.
     */
    public CustomAdapter adapter;

    private AdView mAdView;
    /**
     * The interstitial that onCreate loads and displayInterstitial shows.
     */
    private InterstitialAd interstitial;

    InterstitialAd mInterstitialAd;
    ProgressDialog dialog;
    NetworkInfo info;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Starts the Mobile Ads SDK with the app ID before either ad request below is sent.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        // One AdRequest object is built here and passed to both the banner and the interstitial
        // load calls.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        interstitial = new InterstitialAd(MainActivity.this);
        // The ad unit ID must be set before loadAd, because the request is tied to that unit.
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));

        interstitial.loadAd(adRequest);
        // The listener is attached right after the load is started; because loading runs
        // asynchronously, onAdLoaded still reaches it, so the interstitial shows as soon as it is
        // ready.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // Goes through displayInterstitial, so the isLoaded check there guards the show
                // call.
                displayInterstitial();
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Clearing FLAG_FULLSCREEN keeps the status bar visible above the toolbar.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The toolbar must be set as the action bar before getSupportActionBar is used on the next
        // lines; before that it returns no toolbar-backed bar.
        setSupportActionBar(toolbar);


       // Shows a home button on the action bar; the ActionBarDrawerToggle created further down
       // takes that button over to open and close the drawer.
       getSupportActionBar().setDisplayHomeAsUpEnabled(true);
       getSupportActionBar().setDisplayShowHomeEnabled(true);

        dialog = new ProgressDialog(this);
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active. Refresh in
        // onOptionsItemSelected reads it again, as the network may have changed since.
        info = connectivityManager.getActiveNetworkInfo();

        // Only a toast is chosen here; the list and adapter below are built either way, so with no
        // network the grid still gets its items and just has nothing to download.
        if (info != null) {
            Toast.makeText(this, "Loading..", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_LONG).show();
        }

        recyclerView = findViewById(R.id.recyclerview);
        // Tells the RecyclerView that changes to the adapter's content do not change its own size,
        // so it can skip a full relayout when items change.
        recyclerView.setHasFixedSize(true);

        // Two columns per row; with the 88 entries added below, the grid has 44 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        list = new ArrayList<>();

        // Each Custom_Items wraps one image URL, and the adapter shows them in this insertion
        // order.
        list.add(new Custom_Items("http://images.example/bolly/pic1.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic2.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic3.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic4.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic5.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic6.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic7.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic8.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic9.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic10.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic11.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic12.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic13.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic14.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic15.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic16.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic17.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic18.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic19.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic20.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic21.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic22.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic23.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic24.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic25.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic26.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic27.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic28.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic29.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic30.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic31.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic32.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic33.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic34.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic35.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic36.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic37.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic38.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic39.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic40.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic41.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic42.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic43.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic44.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic45.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic46.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic47.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic48.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic49.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic50.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic51.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic52.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic53.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic54.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic55.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic56.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic57.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic58.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic59.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic60.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic61.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic62.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic63.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic64.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic65.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic67.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic68.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic69.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic70.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic71.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic72.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic73.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic74.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic75.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic76.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic77.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic78.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic79.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic80.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic82.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic83.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic84.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic85.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic86.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic87.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic88.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic89.JPG"));
        list.add(new Custom_Items("http://images.example/bolly/pic90.JPG"));


        // Must run after the list is filled and the layout manager is set, so the adapter starts
        // with every entry.
        getdata();

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);

        // The toggle links the drawer to the toolbar's home button and uses the two string
        // resources for accessibility announcements on open and close.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // syncState sets the hamburger icon to match the drawer's current open or closed state;
        // without it the icon may not appear until the drawer moves.
        actionBarDrawerToggle.syncState();


        NavigationView navigationView = findViewById(R.id.nav_view);
        // Routes drawer item clicks to onNavigationItemSelected in this activity.
        navigationView.setNavigationItemSelectedListener(this);

    }

    /**
     * Makes a new CustomAdapter over the shared list and attaches it, replacing any previous
     * adapter; it is called from onCreate, the refresh menu item and the drawer's image item.
     */
    private void getdata() {

        adapter = new CustomAdapter(list,this);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Back first closes an open drawer and only otherwise falls through to the default behaviour,
     * which finishes the activity.
     */
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {



        // Handle action bar item clicks here.
        int id = item.getItemId();


        // The three item checks are separate ifs; each id matches at most one of them, so exactly
        // one branch or none runs.
        if (id == R.id.action_settings ){
            startActivity(new Intent(MainActivity.this,SettingsActivity.class));

        }

        if (id == R.id.action_exit){

            // This local builder named dialog hides the ProgressDialog field of the same name
            // inside this block.
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("Are you sure you want to Exit?");
            dialog.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                     // The positive button ends the activity; the negative one only dismisses the
                     // dialog.
                     finish();

                }
            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.cancel();

                }
            });

            AlertDialog alert = dialog.create();
            alert.show();


        }


        if (id == R.id.action_search){

            // finish followed by startActivity with the same intent starts a fresh instance whose
            // onCreate rebuilds the ads, list and adapter; the code after it still runs on this
            // finishing instance.
            finish();                                    //---- Refresh Activity when Menu is Pressd-------//
            startActivity(getIntent());

            // Network state is read again here rather than reusing the value saved in onCreate.
            info = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info != null) {
                getdata();
            } else {
                Toast.makeText(this, "Internet Not Connected!", Toast.LENGTH_SHORT).show();
            }
        }

        // Every item, handled or not, ends here, and the result from the superclass is returned.
        return super.onOptionsItemSelected(item);
    }




    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Selecting this item only rebuilds the adapter over the same list, which redraws the grid
        // from its first position.
        if (id == R.id.wallpaper) {

            getdata();


        } else if (id == R.id.Settings) {


           startActivity(new Intent(MainActivity.this,SettingsActivity.class));


        } else if (id == R.id.shere) {


            // ACTION_SEND with text/plain offers the link to any app that accepts shared text.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The store link is built from this app's own package name, so it follows the package
            // it was installed under.
            String bodayText = "http://play.google.com/store/apps/details?id=" + getPackageName();
            intent.putExtra(Intent.EXTRA_SUBJECT, "Your Boday Here");
             intent.putExtra(Intent.EXTRA_TEXT , bodayText);

            // createChooser makes the app picker appear on every share instead of reusing a
            // default app.
            startActivity(Intent.createChooser(intent,"shere Using"));

        } else if (id == R.id.exit) {
            // Same confirmation as the toolbar exit item: yes finishes the activity, No cancels
            // the dialog.
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("Are you sure you want to Exit?");
            dialog.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    finish();

                }
            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.cancel();

                }
            });

            AlertDialog alert = dialog.create();
            alert.show();
        }

        // The drawer is closed after every item, including settings and share, before their new
        // screens take focus.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected in the navigation view.
        return true;
    }

    /**
     * Shows the interstitial only once it has loaded, so calling it early does nothing instead of
     * trying to show an empty ad.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}

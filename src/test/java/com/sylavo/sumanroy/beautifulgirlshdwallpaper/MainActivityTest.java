/*
 * Robolectric tests of MainActivity's screen. Each test starts the activity through start or
 * startWithoutNetwork and triggers toolbar or drawer items by ID. It drains the main looper so
 * that posted work, such as the stub interstitial's load, toasts and dialogs, has run, then checks
 * views, toasts, dialogs and started intents. A Picasso singleton, installed once, answers every
 * URL with a new bitmap recorded in images, so a cell's image can be matched to its exact URL.
 */
package com.sylavo.sumanroy.beautifulgirlshdwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Prefix of the grid's image URLs: the tests expect position 1 to load pic2.JPG and position
     * 87, the last of 88, to load pic90.JPG.
     */
    private static final String URL = "http://images.example/bolly/pic";

    /** There is no network here: Picasso's downloader makes an image for each URL it is asked for. */
    private static final Map<String, Bitmap> images = new ConcurrentHashMap<>();
    /**
     * Picasso accepts a singleton only once and keeps it in a static, so this static flag stops
     * later tests in the same class loader from setting it again.
     */
    private static boolean picassoInstalled;

    @Before
    public void answerImagesFromTheirUrls() {
        if (!picassoInstalled) {
            picassoInstalled = true;
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                    .downloader(new Downloader() {
                        @Override
                        public Response load(Uri uri, int networkPolicy) {
                            // A new 1x1 bitmap per call makes each URL's image a distinct object,
                            // so assertSame proves which URL a cell shows. The bitmap is recorded
                            // before Picasso can deliver it.
                            Bitmap image = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                            images.put(uri.toString(), image);
                            return new Response(image, false);
                        }

                        @Override
                        public void shutdown() {
                        }
                    }).build());
        }
    }

    private static MainActivity start() {
        // setup runs create, start and resume, and idle then runs what those posted, including the
        // stub interstitial's load and the activity's response to it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static MainActivity startWithoutNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // This must come before start, because the activity checks the network while starting. A
        // null active network is what its no-connection toast answers to, and the setting lasts
        // for the rest of the test.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        return start();
    }

    /**
     * Triggers a toolbar item by ID as a tap would, then drains the main looper so any dialog,
     * toast or started activity it causes is in place before the checks.
     */
    private static void selectOption(MainActivity activity, int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void selectDrawerItem(MainActivity activity, int id) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the drawer's slide to its end, as a real screen's frames would. */
    private static void settle(DrawerLayout drawer) {
        // Advancing the clock a second passes the slide's duration, computeScroll lets the
        // drawer's drag helper finish settling, and the last idle runs the callbacks that follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap imageOf(RecyclerView.ViewHolder cell) throws InterruptedException {
        ImageView imageView = ((CustomAdapter.ViewHolder) cell).imageView;
        // Picasso decodes on its own thread and delivers on the main looper, so each try sleeps 10
        // ms of real time and then advances the looper. If 100 tries pass with no drawable,
        // getBitmap below fails on null. Picasso sets a BitmapDrawable subclass, which is why the
        // cast holds.
        for (int i = 0; i < 100 && imageView.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return ((BitmapDrawable) imageView.getDrawable()).getBitmap();
    }

    @Test
    public void startShowsToolbarBannerAndLoadingToast() {
        MainActivity activity = start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Wallpapers", toolbar.getTitle());
        assertNotNull(toolbar.getNavigationIcon());
        assertEquals("Ad", ((AdView) activity.findViewById(R.id.adView)).getText().toString());
        assertEquals("Loading..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startWithoutNetworkToastsNoConnection() {
        startWithoutNetwork();
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gridShowsTheUrlsInTwoColumnsAndEachCellLoadsItsOwnImage() throws InterruptedException {
        MainActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(88, grid.getAdapter().getItemCount());
        // Position 1 is laid out on screen after start, so the grid has a holder for it.
        Bitmap second = imageOf(grid.findViewHolderForAdapterPosition(1));
        assertSame(images.get(URL + "2.JPG"), second);

        // Position 87 is off screen, where findViewHolderForAdapterPosition gives null, so a
        // holder is made and bound by hand through the same adapter methods the grid calls.
        CustomAdapter.ViewHolder last = activity.adapter.onCreateViewHolder(grid, 0);
        activity.adapter.onBindViewHolder(last, 87);
        Bitmap lastImage = imageOf(last);
        assertSame(images.get(URL + "90.JPG"), lastImage);
    }

    @Test
    public void interstitialShowsOnceLoaded() {
        start();
        // The stub's dialog appears only through show, so this proves the activity shows the
        // interstitial once the load that start's idle let run has finished.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refreshRelaunchesTheScreenAndWithoutNetworkSaysSo() {
        MainActivity activity = start();
        selectOption(activity, R.id.action_search);
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Starting without network first toasts "No Internet Connection!", and the refresh then
        // toasts this different text, which becomes the latest.
        selectOption(startWithoutNetwork(), R.id.action_search);
        assertEquals("Internet Not Connected!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsFromMenuAndDrawerOpensSettingsActivity() {
        MainActivity activity = start();
        selectOption(activity, R.id.action_settings);
        // getNextStartedActivity removes the intent it returns, so the next call gets the one from
        // the drawer.
        Intent fromMenu = shadowOf(activity).getNextStartedActivity();
        selectDrawerItem(activity, R.id.Settings);
        Intent fromDrawer = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), fromMenu.getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), fromDrawer.getComponent().getClassName());

        // SettingsActivity sets no title in code, so "Settings" here comes from its manifest
        // label.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, fromMenu).setup().get();
        assertEquals("Settings", settings.getSupportActionBar().getTitle());
    }

    @Test
    public void exitAsksFirstAndOnlyYesFinishes() {
        MainActivity activity = start();
        selectOption(activity, R.id.action_exit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to Exit?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        selectDrawerItem(activity, R.id.exit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wallpaperRebuildsTheGridAndClosesTheDrawer() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opening without animation makes the drawer open at once, so only the close caused by the
        // item needs settle.
        drawer.openDrawer(GravityCompat.START, false);
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        RecyclerView.Adapter before = grid.getAdapter();

        selectDrawerItem(activity, R.id.wallpaper);
        settle(drawer);
        assertNotSame(before, grid.getAdapter());
        assertEquals(88, grid.getAdapter().getItemCount());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void shareOffersTheStoreLinkInAChooser() {
        MainActivity activity = start();
        selectDrawerItem(activity, R.id.shere);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("shere Using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("http://play.google.com/store/apps/details?id=com.sylavo.sumanroy.beautifulgirlshdwallpaper",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backClosesAnOpenDrawerElseLeavesTheScreen() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The first Back only closes the open drawer; once it is closed, the second Back finishes
        // the activity.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

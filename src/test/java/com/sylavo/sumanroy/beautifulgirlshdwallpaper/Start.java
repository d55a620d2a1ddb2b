/*
 * Launches the app as a device would. The launcher intent comes from the package manager, so it
 * follows the manifest's launcher entry, and the activity goes through its full start before the
 * main looper is drained. The printed lines give the title, the grid size, the latest toast and
 * whether the interstitial is showing.
 */
package com.sylavo.sumanroy.beautifulgirlshdwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part in starting the app, with Robolectric as the host: launches MainActivity from the
 * manifest's launcher intent, lets its main thread run and prints what the screen shows.
 * Run it with {@code mvn -q test -Dtest=Start}.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
        // Without this idle, the stub interstitial's posted load would not have run, and
        // getLatestDialog would give null in the last line.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        System.out.println("Grid entries: "
                + ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("Interstitial shown: " + ShadowDialog.getLatestDialog().isShowing());
    }
}

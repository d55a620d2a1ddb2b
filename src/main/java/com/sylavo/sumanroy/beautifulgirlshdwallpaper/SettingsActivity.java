package com.sylavo.sumanroy.beautifulgirlshdwallpaper;

import android.support.v7.app.AppCompatActivity;

/**
 * The settings screen, titled by its manifest label. The app reads no setting, so it lists none;
 * Back returns to the grid.
 */
public class SettingsActivity extends AppCompatActivity {
}

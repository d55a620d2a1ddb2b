// Stand-in for the ads SDK, which no registry serves: only what MainActivity calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Does nothing here, unlike the SDK's.
     */
    public static void initialize(Context context, String applicationId) {
    }
}

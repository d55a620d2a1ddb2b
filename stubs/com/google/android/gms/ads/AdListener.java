// Stand-in for the ads SDK, which no registry serves: only what MainActivity calls.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }
}

/*
 * Loads a banner into an activity's adView and keeps one interstitial in a static field shared by
 * every caller. setUpInterstitialAd must run before onBackPress can show anything: until then the
 * field is null and onBackPress does nothing, and a later setup replaces the earlier ad.
 */
package com.obratia.englishstory.adapters;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.obratia.englishstory.R;

public class AdManager {
    private static InterstitialAd interstitialAd;

    public static void setUpBanner(Activity activity) {
        AdView adView = activity.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void setUpInterstitialAd(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** Shows the interstitial when one has loaded. */
    public static void onBackPress(Activity activity) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}

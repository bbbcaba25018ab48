// Stand-in for Google Mobile Ads com.google.android.gms.ads.interstitial.InterstitialAd: load and
// show are FullScreenAd's.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

/**
 * The activity given to show is ignored in this stub, while the Mobile Ads class presents the ad
 * in it.
 */
public class InterstitialAd extends FullScreenAd {
    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        load(context, adUnitId, adRequest, loadCallback, new InterstitialAd());
    }

    public void show(Activity activity) {
        show(() -> {
        });
    }
}

// Stand-in for the part that Google Mobile Ads' full-screen ads (InterstitialAd, RewardedAd) share: a load
// that answers on the main thread, filled or not as MobileAds.loadsSucceed says; the full-screen callback and
// a show that posts it in order on the main thread (shown, then dismissed, as if the user closed the ad); an
// ad shows once, a second show fails to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    /** Answers a load with the ad, or with a no-fill error when loads fail. */
    protected static <A extends FullScreenAd> void load(Context context, String adUnitId, AdRequest adRequest,
                                                      AdLoadCallback<A> loadCallback, A ad) {
        if (context == null || adUnitId == null || adRequest == null || loadCallback == null) {
            throw new IllegalArgumentException("Context, ad unit ID, AdRequest and callback cannot be null.");
        }
        // Neither the request nor the ad unit id is sent anywhere, unlike the SDK's load.
        boolean filled = MobileAds.loadsSucceed;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) {
                loadCallback.onAdLoaded(ad);
            } else {
                loadCallback.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Shows the ad; whileShown (the reward, if any) runs between the shown and dismissed callbacks. */
    protected void show(Runnable whileShown) {
        if (shown) {
            mainHandler.post(() -> {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                            new AdError(1, "The ad has already been shown.", LoadAdError.SDK_DOMAIN));
                }
            });
            return;
        }
        shown = true;
        mainHandler.post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
            }
        });
        mainHandler.post(whileShown);
        mainHandler.post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}

// Stand-in for Google Mobile Ads com.google.android.gms.ads.MobileAds: the SDK's entry point.
// initialize answers on the main thread; the request configuration is kept. loadsSucceed is the
// stand-in's setting for every ad load (banner, interstitial, rewarded): true (the default) fills
// the load, false fails it with a no-fill error.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Whether ad loads are filled (true, the default) or fail with no fill. */
    public static volatile boolean loadsSucceed = true;

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInitializationComplete(new InitializationStatus() {
                    });
                }
            }
        });
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("Null passed to setRequestConfiguration.");
        }
        // Kept but read nowhere here; in the SDK it applies to every later ad request.
        requestConfiguration = configuration;
    }
}

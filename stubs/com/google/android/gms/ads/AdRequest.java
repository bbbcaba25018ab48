// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdRequest: an ad request, made by its
// Builder. isTestDevice answers true on an emulator (the SDK always treats emulators as test
// devices), which includes Robolectric's device.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Build;

public class AdRequest {
    private AdRequest() {
    }

    public boolean isTestDevice(Context context) {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String product = Build.PRODUCT == null ? "" : Build.PRODUCT;
        return fingerprint.startsWith("generic") || fingerprint.startsWith("robolectric")
                || product.contains("sdk") || product.contains("emulator");
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

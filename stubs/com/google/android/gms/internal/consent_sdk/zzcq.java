// Stand-in for the UMP consent SDK internal zzcq: the SDK's "ads may be requested" check, read from the
// system property ump.canRequestAds when set, else the caller's default.
package com.google.android.gms.internal.consent_sdk;

public final class zzcq {
    private zzcq() {
    }

    public static boolean zza(boolean defaultValue) {
        String setting = System.getProperty("ump.canRequestAds");
        return setting == null ? defaultValue : Boolean.parseBoolean(setting);
    }
}

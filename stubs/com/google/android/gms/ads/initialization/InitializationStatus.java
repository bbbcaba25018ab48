// Stand-in for Google Mobile Ads com.google.android.gms.ads.initialization.InitializationStatus:
// what MobileAds.initialize hands to its listener (the stand-in has no mediation adapters).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

package app.host;

/**
 * What the game asks of its host Activity for ads, analytics and remote config. AndroidLauncher
 * implements it and hands itself to LearningGame and to every screen; without an Activity
 * LearningGame uses NoOpScreenNavigator.
 */
public interface ScreenNavigator {
   void showBannerAd();

   void hideBannerAd();

   void loadBannerAd();

   // True once a banner has loaded and remote config does not block banners.
   boolean isBannerAdLoaded();

   // Shows a loaded interstitial and runs the callback (on the game thread) when it closes, or at
   // once when none is loaded.
   void showInterstitialAd(Runnable _callback);

   /**
    * Unlike showInterstitialAd, it takes no callback to run when the ad closes.
    */
   void showLoadedInterstitialAd();

   void loadInterstitialAd();

   void preCacheInterstitialAd();

   boolean isInterstitialAdLoaded();

   boolean isInterstitialShowing();

   void clearInterstitialShowing();

   void showRewardedVideoAd(String _menuName);

   void loadRewardedVideoAd();

   void logEvent(String _event);

   void fetchRemoteConfig();

   /**
    * NoOpScreenNavigator answers "" for every key.
    */
   String getRemoteValue(String _key);

   String getNewVersionCode();

   String getGamesValue();

   String getUnlockValue();

   void openFacebookPage(String _pageId, String _pageUrl);
}

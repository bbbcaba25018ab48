package app.host;

/**
 * The navigator LearningGame uses when it runs without a host Activity: no ads are shown or
 * loaded, nothing is logged and remote config answers empty values.
 */
public class NoOpScreenNavigator implements ScreenNavigator {

   @Override
   public void showBannerAd() {
   }

   @Override
   public void hideBannerAd() {
   }

   @Override
   public void loadBannerAd() {
   }

   @Override
   public boolean isBannerAdLoaded() {
      // Never loaded, so callers never try to show a banner.
      return false;
   }

   // With no ad to show, the callback runs at once so the move it carries still happens.
   @Override
   public void showInterstitialAd(Runnable _callback) {
      // A null callback is allowed.
      if (_callback != null) {
         _callback.run();
      }

   }

   @Override
   public void showLoadedInterstitialAd() {
   }

   @Override
   public void loadInterstitialAd() {
   }

   @Override
   public void preCacheInterstitialAd() {
   }

   @Override
   public boolean isInterstitialAdLoaded() {
      // No interstitial is ever loaded or showing, so nothing waits for one to close.
      return false;
   }

   @Override
   public boolean isInterstitialShowing() {
      return false;
   }

   @Override
   public void clearInterstitialShowing() {
   }

   @Override
   public void showRewardedVideoAd(String _menuName) {
   }

   @Override
   public void loadRewardedVideoAd() {
   }

   @Override
   public void logEvent(String _event) {
   }

   @Override
   public void fetchRemoteConfig() {
   }

   @Override
   public String getRemoteValue(String _key) {
      // Answers "" rather than null for every key, as do the remote values below.
      return "";
   }

   @Override
   public String getNewVersionCode() {
      return "";
   }

   @Override
   public String getGamesValue() {
      return "";
   }

   @Override
   public String getUnlockValue() {
      return "";
   }

   @Override
   public void openFacebookPage(String _pageId, String _pageUrl) {
   }
}

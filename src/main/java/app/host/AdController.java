package app.host;

import app.store.Store;

import java.util.List;

/**
 * What the game asks of its host Activity for purchases, the network, the app's version and
 * messages. AndroidLauncher implements it and hands itself to LearningGame and to every screen.
 */
public interface AdController {
   // The purchase state that the billing code keeps up to date.
   Store getPurchaseManager();

   void purchase(String _productId);

   void queryPurchases(boolean _forced, boolean _needResult);

   boolean isNetworkConnected();

   /**
    * The installed app's version name and code.
    */
   String getVersionName();

   int getVersionCode();

   void showToast(String _message);

   void setCrashlyticsKey(String _key, String _value);

   void setCrashlyticsIntKey(String _key, int _value);

   // Platform codes on which the loading screen leaves out its message picture.
   List<Integer> getHiddenMessagePlatforms();

   // Whether the rate button can reach the store, so that the app is marked as rated.
   boolean isRateAvailable();

   // Set when a purchase flow has been started; the home menu reads and clears it.
   boolean hasPurchaseNotification();

   void clearPurchaseNotification();
}

package com.obbetia.kenalalfabet.android;

import config.RemoteConfigSettings;

import app.host.AdController;
import app.host.LearningGame;
import app.host.ScreenNavigator;

import app.billing.BillingManager;

import app.store.Store;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.utils.Base64Coder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AndroidLauncher extends AndroidApplication implements ScreenNavigator, AdController {
    private PackageInfo packageInfo;
    private Store purchaseManager;
    private BillingManager iabHelper;
    public List encodedKeys;
    private FirebaseCrashlytics crashReporter;
    private static FirebaseAnalytics firebaseAnalytics;
    private Toast toast;
    private String[] dataPairs, currentPair;
    private String gamesValue = "";
    private String unlockValue = "";
    private String newVersionCode = "";
    private String bannerAdsOff = "";
    private boolean blockBannerAd = false;
    private boolean bannerAdLoaded = false;
    private String deviceId;
    private LearningGame mygdxgame;
    private final HashMap<String, String> remoteValues = new HashMap<>();
    private FirebaseRemoteConfig remoteConfig;
    private Bundle analyticsBundle;

    private InterstitialAd interstitialAd;
    AdView bannerAd;
    private RewardedAd rewardedAd;
    private boolean interstitialShowing = false;
    private RelativeLayout bannerLayout;
    private RelativeLayout.LayoutParams bannerLayoutParams;
    private Runnable interstitialCallback;
    // The loading screen's message picture is shown on every platform this launcher serves.
    private final List<Integer> hiddenMessagePlatforms = new ArrayList<>();
    private boolean purchaseNotification = false;

    public AndroidLauncher() {
        encodedKeys = new ArrayList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        addEncodedKeys();
        toast = Toast.makeText(AndroidLauncher.this, "Hello world!", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        purchaseManager = new Store(encodedKeys, "IDR");
        purchaseManager.setDebugMode(false, 1);
        purchaseManager.setTestMode(false, 1);
        purchaseManager.setLoggingEnabled(false, 1);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        analyticsBundle = new Bundle();
        crashReporter = FirebaseCrashlytics.getInstance();
        final Map<String, Object> config_defaults = new HashMap<>();
        config_defaults.put("new_version_code", "");
        config_defaults.put("games", "");
        config_defaults.put("whatsapp_no", "");
        config_defaults.put("banner_ads_off", "");
        config_defaults.put("all_datas", "obsolete=false#getTurnOnAdDelay=10-14-16-18-20#promo=false#bannerAdOnMenus=false#bannerAdOnLessons=false#interstitialAdDelay=25#");

        remoteConfig = FirebaseRemoteConfig.getInstance();
        RemoteConfigSettings configSettings = new RemoteConfigSettings.Builder()
            .build();
        remoteConfig.w(configSettings);

        remoteConfig.y(config_defaults);

        mygdxgame = new LearningGame(this, this, 1);

        final View gameView = initializeForView(mygdxgame, config);
        deviceId = "";
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("IAB", "deviceID Xe: " + deviceId);

        bannerLayout = new RelativeLayout(this);
        bannerLayout.addView(gameView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bannerLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        bannerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        initializeMobileAds();

        iabHelper = new BillingManager(AndroidLauncher.this, purchaseManager, mygdxgame);
    }

    public void initializeMobileAds() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                RequestConfiguration configuration =
                        new RequestConfiguration.Builder().setTagForChildDirectedTreatment(
                                RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).build();
                MobileAds.setRequestConfiguration(configuration);
                
                mygdxgame.setMobileAdsReady(true);

                bannerAd = new AdView(AndroidLauncher.this);
                bannerAd.setVisibility(View.INVISIBLE);
                bannerAd.setBackgroundColor(0xff000000);
                bannerAd.setAdUnitId(decodeString(""));
                bannerLayout.addView(bannerAd, bannerLayoutParams);
                setContentView(bannerLayout);

                AdSize adSize = new AdSize(300, 50);
                bannerAd.setAdSize(adSize);
            }
        });
    }

    // Encoded key parts handed to the purchase manager.
    private void addEncodedKeys() {
        encodedKeys.add("TUlJQklqQU5CZ2txaGtpRzl3MEJBUUVGQUFPQ0FROEFNSUlCQ2dLQ0FRRUFsZSs=");
        encodedKeys.add("eGpVWUZ5cXZqZTRONktEbk5OMXlxcG5EKw==");
        encodedKeys.add("WFQzdFc5SEtHRmpnMm9RRUdCTUhoQTlhbGIwNXd0MFRERk5tYlNCOXpTQXJQY3cybzlrUTBoTlhRKw==");
        encodedKeys.add("NWhKd3UyU1pjZFZwOUZGaVJnR2diR0dIdXFPTWNSTi9PUmdTVHp2ajF2NzhCbmlFeFR0RVFGR1ptYTZsNm0yOHRXdFg1a0NleHRhUjlDakI5UzhJU0FaZVkr");
        encodedKeys.add("cVBUOXMwMVlsQjhKQ1BMeFU5ZkVlYVBPaWtxSldmMys=");
        encodedKeys.add("eXdzSWxVZCs=");

        encodedKeys.add("d3VXcTVNUEdWZXB5RndKKw==");
        encodedKeys.add("RE9aS3ZSZTZmN3Z6MndBcHBlc3pzTWhQOTU3bVpSUmtxTHc0anV6Sy9GdUlhUHlROHJSanl0M2dxUys=");
        encodedKeys.add("Q0V0ZzBtZE81YUJ0WXlUZFBscnIvdC9ZU1lWZmpJcGlNKw==");
        encodedKeys.add("UzZvV2pOdmRYREZ1M2lLQ1FJREFRQUI=");
    }

    private String decodeString(String text) {
        return Base64Coder.decodeString(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void applyRemoteConfig(String fetch_state) {
        boolean fetch_success = true;

        if (remoteConfig.getString("all_datas").equalsIgnoreCase("")) {
            fetch_success = false;
        } else if (remoteConfig.getString("all_datas") != null) {
            fetch_success = true;
        }

        if (fetch_success) {
            dataPairs = remoteConfig.getString("all_datas").split("#");

            remoteValues.clear();

            for (int i = 0; i < dataPairs.length; i++) {

                currentPair = dataPairs[i].split("=");
                remoteValues.put(currentPair[0], currentPair[1]);

                /*Set custom valued AdDelay*/
                /*interstitialAdDelay*/
                if (currentPair[0].equalsIgnoreCase("interstitialAdDelay")) {
                    try {
                        mygdxgame.setRemoteConfigInterval(Long.valueOf(currentPair[1]));
                    } catch (Exception e) {
                    }
                }

                /*getTurnOnAdDelay*/
                if (currentPair[0].equalsIgnoreCase("getTurnOnAdDelay")) {
                    String textDelays = currentPair[1];
                    String[] textDelays2 = textDelays.split("-");
                    long[] longDelays = new long[5];

                    try {
                        for (int x = 0; x < 5; x++) {
                            longDelays[x] = (Long.valueOf(textDelays2[x]) * 1000000000L);
                        }
                        mygdxgame.setTurnOnAdDelay(longDelays);
                    } catch (Exception e) {
                    }

                }

                /*Set custom valued AdDelay*/
                if (currentPair[0].equalsIgnoreCase("offlineAdDelays")) {
                    //8-9-10-11-12
                    String textDelays = currentPair[1];
                    String[] textDelays2 = textDelays.split("-");

                    if (textDelays2.length != 5)
                        return;

                    int[] intDelays = new int[5];

                    try {
                        for (int x = 0; x < 5; x++) {
                            intDelays[x] = Integer.valueOf(textDelays2[x]);
                        }

                        mygdxgame.setOfflineAdDelay(intDelays);

                    } catch (Exception e) {
                    }


                }
                /*End Set custom valued AdDelay*/
            }
        }

        if (remoteConfig.getString("new_version_code").equalsIgnoreCase("")) {
            fetch_success = false;
        } else if (remoteConfig.getString("new_version_code") != null) {
            newVersionCode = remoteConfig.getString("new_version_code");
        }

        if (remoteConfig.getString("games").equalsIgnoreCase("")) {
            fetch_success = false;
        } else if (remoteConfig.getString("games") != null) {
            gamesValue = remoteConfig.getString("games");
        }


        if (remoteConfig.getString("banner_ads_off").equalsIgnoreCase("")) {
            fetch_success = false;
        } else if (remoteConfig.getString("banner_ads_off") != null) {
            bannerAdsOff = remoteConfig.getString("banner_ads_off");
        }

        if (remoteConfig.getString("promoPremium").equalsIgnoreCase("")) {
            fetch_success = false;
        } else if (remoteConfig.getString("promoPremium") != null) {
            mygdxgame.setPremiumPromo(remoteConfig.getString("promoPremium"));
        }

        if (remoteConfig.getString("mainLessonsDelay").equalsIgnoreCase("")) {
            fetch_success = false;
        } else if (remoteConfig.getString("mainLessonsDelay") != null) {
            int seconds = Integer.parseInt(remoteConfig.getString("mainLessonsDelay"));
            mygdxgame.setMaxAdWaitSeconds(seconds);
        }

        mygdxgame.setPendingAdShow(remoteConfig.getBoolean("showMidInterstitialAdTwo"));
        blockBannerAd = remoteConfig.getBoolean("blockBannerAd");

        mygdxgame.setInterstitialDelay(remoteConfig.m("delayBetweenInterstitial"));

        String[] obsoletes = remoteConfig.getString("obsolete").split("%");

        for (int i = 0; i < obsoletes.length; i++) {
            try {
                if (Integer.parseInt(obsoletes[i]) == getVersionCode()) {
                    mygdxgame.setPremium(true);
                    break;
                }
            } catch (Exception e) {
                Log.e("IAB", "ProcessData > Integer.parseInt(obsoleteVersion[i]");
            }
        }

        int lockThreshold = (int) remoteConfig.m("lockThreshold");

        if (lockThreshold >= 0) {
            mygdxgame.setAdPosition(lockThreshold);
        }

        if (!remoteConfig.getString("whatsapp_no").isEmpty()) {
            mygdxgame.setContactNumber(remoteConfig.getString("whatsapp_no"));
        }
    }

    @Override
    public void onDestroy() {
        iabHelper.disconnect();
        super.onDestroy();
    }

    @Override
    public boolean isInterstitialAdLoaded() {
        return (interstitialAd != null);
    }

    @Override
    public void preCacheInterstitialAd() {
        Log.v("IAB", "----->> preCacheInterstitialAd <<-----");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd == null) {
                    Log.v("IAB", "trying preCacheInterstitialAd YES");
                    loadInterstitialAd();
                } else {
                    Log.v("IAB", "preCacheInterstitialAd cancelled beacuse interstitial not null (loaded)");
                }
            }
        });
    }

    public void onInterstitialClosed() {
        if (interstitialCallback != null) {
            Gdx.app.postRunnable(interstitialCallback);
        }

        Log.v("IAB", "interstitialAdNotLoadedOrClosed");
    }

    @Override
    public boolean isNetworkConnected() {
        ConnectivityManager connMgr =
                (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    @Override
    public void showRewardedVideoAd(final String menuName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rewardedAd != null) {
                    rewardedAd.show(AndroidLauncher.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            int rewardAmount = rewardItem.getAmount();
                            Log.e("IAB", "menuName or className: " + menuName);
                            Log.e("IAB", "mygdxgame.getScreenManager().getCurrentScreen(): " + mygdxgame.getPlatformBridge().getCurrent().getClass().getSimpleName());
                            String rewardType = "onUserEarnedReward";
                            Gdx.app.error("IAB", rewardType);
                            mygdxgame.getPlatformBridge().getCurrent().fromMainActivity(LearningGame.actionRewardEarned);
                        }
                    });
                } else {
                    if (!isNetworkConnected()) {
                        showToast("Tidak ada koneksi internet");
                    } else {
                        showToast("Iklan tidak tersedia");
                    }
                }
            }
        });
    }

    @Override
    public Store getPurchaseManager() {
        return purchaseManager;
    }

    @Override
    public void loadBannerAd() {
        Log.e("IAB", "loadBannerAd() > blockBannerAd_RC: " + blockBannerAd);
        if (purchaseManager.isPremium(mygdxgame.getPlatformCode())) {
            Log.e("IAB", "Cancelling Loading BANNER Ad because it's PREMIUM Version");
            return;
        } else if (!mygdxgame.isMobileAdsReady()) {
            Log.e("IAB", "Cancelling Loading BANNER Ad because isMobileAdsInitialized = False");
            return;
        } else if (blockBannerAd) {
            Log.d("IAB", "Cancel loadBannerAd (1st Check): reason; blockBannerAd_RC: " + blockBannerAd);
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!blockBannerAd) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    Log.e("IAB", "loadBannerAd: in progress : blockBannerAd_RC: " + blockBannerAd);
                    bannerAd.loadAd(adRequest);
                    bannerAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            bannerAdLoaded = true;
                            showBannerAd();
                            Log.e("IAB", "loadBannerAd() > onAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            Log.e("IAB", "loadBannerAd() > onAdFailedToLoad: " + error.getMessage());
                            if (error.getResponseInfo() != null) {
                                Log.e("IAB", "loadBannerAd() > getResponseId: " + error.getResponseInfo().getResponseId());
                            }
                            if (error.getCause() != null) {
                                Log.e("IAB", "loadBannerAd() > getCause().getCode(): " + error.getCause().getCode());
                            }
                        }

                        @Override
                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdClosed() {
                        }
                    });
                } else {
                    Log.d("IAB", "Cancel loadBannerAd (2nd Check): reason; blockBannerAd_RC: " + blockBannerAd);
                }
            }
        });
    }

    @Override
    public String getVersionName() {
        PackageInfo info = null;

        try {
            info = (getPackageManager().getPackageInfo(getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
        }

        return info.versionName;
    }

    @Override
    public void setCrashlyticsKey(String key, String log) {
        crashReporter.setCustomKey(key, log);
    }

    @Override
    public void showBannerAd() {
        Log.e("IAB", "showBannerAd() -----------> blockBannerAd_RC: " + blockBannerAd);
        Runnable action = null;

        if (purchaseManager.isPremium(mygdxgame.getPlatformCode())) {
            action = new Runnable() {
                @Override
                public void run() {
                    Log.e("IAB", "showBannerAd() > BLOCK by because premium");
                    bannerAd.setVisibility(View.INVISIBLE);
                }
            };
        } else if (blockBannerAd) {
            action = new Runnable() {
                @Override
                public void run() {
                    Log.e("IAB", "showBannerAd() > BLOCK by Remote Config parameter: blockBannerAd_RC: " + blockBannerAd);
                    bannerAd.setVisibility(View.INVISIBLE);
                }
            };
        } else if (!bannerAdLoaded) {
            Log.e("IAB", "!bannerAdLoaded (false) ");
            action = new Runnable() {
                @Override
                public void run() {
                    Log.e("IAB", "showBannerAd() > banner not loaded");
                    bannerAd.setVisibility(View.INVISIBLE);
                }
            };
        } else {
            action = new Runnable() {
                @Override
                public void run() {
                    Log.e("IAB", "showBannerAd() > VISIBLE");
                    bannerAd.setVisibility(View.VISIBLE);
                }
            };
        }

        runOnUiThread(action);
    }

    @Override
    public void setCrashlyticsIntKey(String key, int log) {
        crashReporter.setCustomKey(key, log);
    }

    @Override
    public void hideBannerAd() {
        if (bannerAd.getVisibility() == View.INVISIBLE) {
            Log.v("IAB", "Return! bannerAd is alrady invisible");
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerAd.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void clearInterstitialShowing() {
        interstitialShowing = false;
    }

    @Override
    public void loadInterstitialAd() {
        Log.e("IAB", "loadInterstitialAd");
        if (purchaseManager.isPremium(mygdxgame.getPlatformCode())) {
            Log.e("IAB", "Cancelling Loading Interstitial Ad because it's PREMIUM Version");
            return;
        } else if (Integer.parseInt(mygdxgame.getRemoteConfig().getAppOpened()) < 3) {
            Log.e("IAB", "loadInterstitialAd > cancel > mygdxgame.getRemoteConfig().getAPPOPENED()) < 3: " + mygdxgame.getRemoteConfig().getAppOpened());
            return;
        } else if (!mygdxgame.isInterstitialDelayPassed()) {
            Log.e("IAB", "loadInterstitialAd .isInterstitialDelayPassed? NOT YET.. return");
            return;
        } else if (!mygdxgame.isMobileAdsReady()) {
            Log.e("IAB", "Cancelling Loading BANNER Ad because isMobileAdsInitialized = False");
            return;
        } else if (interstitialAd != null) {
            Log.e("IAB", "AndroidLauncher.this.interstitialAd != null RETURN");
            return;
        }

        interstitialCallback = null;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest interstitialAdRequest = new AdRequest.Builder().build();
                Log.e("IAB", "<<----InterstitialAd trying to load ---->>");
                InterstitialAd.load(AndroidLauncher.this, decodeString(""),
                    interstitialAdRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd loadedAd) {
                            interstitialAd = loadedAd;
                            Log.e("IAB", "<<----InterstitialAd onAdLoaded---->> YES LOADED!");
                            interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        interstitialAd = null;
                                        onInterstitialClosed();
                                        mygdxgame.incrementAdShownCount();
                                        mygdxgame.restartInterstitialTimer();
                                        mygdxgame.sendActionCode(8022);
                                        Log.d("TAG", "The ad was dismissed.");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        interstitialAd = null;
                                        onInterstitialClosed();
                                        Log.d("TAG", "The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("IAB", loadAdError.getMessage());
                            interstitialAd = null;
                        }
                    });
            }
        });
    }

    @Override
    public void showInterstitialAd(final Runnable callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    interstitialCallback = callback;
                }

                if (interstitialAd != null) {
                    interstitialAd.show(AndroidLauncher.this);
                } else {
                    onInterstitialClosed();
                }
            }
        });
    }

    @Override
    public void showLoadedInterstitialAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd != null) {
                    interstitialAd.show(AndroidLauncher.this);
                }
            }
        });
    }

    @Override
    public String getNewVersionCode() {
        if (newVersionCode == null) {
            newVersionCode = "";
        }

        return newVersionCode;
    }

    @Override
    public boolean isInterstitialShowing() {
        return interstitialShowing;
    }

    @Override
    public void fetchRemoteConfig() {
        if (remoteConfig == null) {
            return;
        }

        if (mygdxgame.isRemoteConfigUpdated()) {
            return;
        }


        remoteConfig.i()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                            applyRemoteConfig("SUCCESS");
                            mygdxgame.setRemoteConfigUpdated(true);

                        } else {
                            applyRemoteConfig("FAILED");
                        }
                    }
                });
    }

    @Override
    public String getUnlockValue() {
        if (unlockValue == null) {
            unlockValue = "";
        }

        return unlockValue;
    }

    @Override
    public void showToast(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AndroidLauncher.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public String getGamesValue() {
        if (gamesValue == null) {
            gamesValue = "";
        }

        return gamesValue;
    }

    @Override
    public void purchase(final String productID) {
        purchaseNotification = true;
        iabHelper.purchase(productID);
    }

    @Override
    public String getRemoteValue(String key) {
        if (remoteValues == null) {
            return "";
        } else if (key == null) {
            return "";
        } else if (key.equalsIgnoreCase("")) {
            return "";
        } else if (remoteValues.get(key) == null) {
            return "";
        } else {
            return remoteValues.get(key);
        }
    }

    @Override
    public int getVersionCode() {
        packageInfo = null;

        try {
            packageInfo = (getPackageManager().getPackageInfo(getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
        }

        return packageInfo.versionCode;
    }

    @Override
    public void openFacebookPage(String facebook_id, String facebook_url) {
        logEvent("facebook");

        Intent i;

        try {
            getPackageManager().getPackageInfo("com.facebook.katana", 0);
            i = new Intent(Intent.ACTION_VIEW, Uri.parse(facebook_id));
        } catch (PackageManager.NameNotFoundException e) {
            i = new Intent(Intent.ACTION_VIEW, Uri.parse(facebook_url));
        }

        startActivity(i);
    }

    @Override
    public void queryPurchases(boolean forced, boolean need_result) {
        iabHelper.queryAllPurchases(false, need_result);
        iabHelper.querySubsPurchases(false, need_result);
    }

    @Override
    public void loadRewardedVideoAd() {
        Log.d("IAB", "<<----loadRewardedVideoAds---->>");
        if (purchaseManager.isPremium(mygdxgame.getPlatformCode())) {
            return;
        } else if (rewardedAd != null) {
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest videoAdRequest = new AdRequest.Builder().build();
                Log.d("IAB", "loadRewarededVideoAds: isTestDevice? " + videoAdRequest.isTestDevice(AndroidLauncher.this));
                RewardedAd.load(AndroidLauncher.this, decodeString(""),
                        videoAdRequest, new RewardedAdLoadCallback() {
                            @Override
                            public void onAdLoaded(RewardedAd ad) {
                                rewardedAd = ad;
                                Log.d("IAB", "loadRewarededVideoAds Ad was loaded.");

                                rewardedAd.setFullScreenContentCallback(
                                    new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Called when fullscreen content is dismissed.
                                            rewardedAd = null;

                                            mygdxgame.incrementAdShownCount();
                                            mygdxgame.restartInterstitialTimer();
                                            Log.d("IAB", "loadRewarededVideoAds Ad was dismissed.");
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when fullscreen content failed to show.
                                            rewardedAd = null;
                                            Log.d("IAB", "loadRewarededVideoAds Ad failed to show.");
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Called when fullscreen content is shown.
                                            // Make sure to set your reference to null so you don't
                                            // show it a second time.
                                            Log.d("IAB", "loadRewarededVideoAds Ad was shown.");
                                            rewardedAd = null;
                                        }
                                    });
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                Log.d("IAB", "loadRewarededVideoAds: " + adError.getMessage());
                                rewardedAd = null;
                            }
                        });
            }
        });
    }

    @Override
    public void logEvent(String event) {
        analyticsBundle.clear();
        analyticsBundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
        firebaseAnalytics.logEvent(event, analyticsBundle);
    }

    @Override
    public boolean isBannerAdLoaded() {
        return bannerAdLoaded && !blockBannerAd;
    }

    @Override
    public List<Integer> getHiddenMessagePlatforms() {
        return hiddenMessagePlatforms;
    }

    @Override
    public boolean isRateAvailable() {
        return isNetworkConnected();
    }

    @Override
    public boolean hasPurchaseNotification() {
        return purchaseNotification;
    }

    @Override
    public void clearPurchaseNotification() {
        purchaseNotification = false;
    }
}

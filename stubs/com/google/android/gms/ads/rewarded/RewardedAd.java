// Stand-in for Google Mobile Ads com.google.android.gms.ads.rewarded.RewardedAd: load and show are
// FullScreenAd's; show posts the reward, the ad unit's 1, to the reward listener (the user watched
// to the end) between the shown and dismissed callbacks; a second show fails to show and grants nothing.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        load(context, adUnitId, adRequest, loadCallback, new RewardedAd());
    }

    /**
     * Shows nothing over the activity, unlike the SDK.
     */
    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        show(() -> {
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(() -> 1);
            }
        });
    }
}

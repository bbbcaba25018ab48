/*
 * Handles the answer to the subscription query that RestoreSubsTask sends, setting the monthly and
 * yearly acknowledged and active flags in the manager's store. For every purchase and every string
 * in its b() list it matches the two subscription ids; a match in state 1 is sent for
 * acknowledgement through the manager or recorded as acknowledged, and the active flag follows
 * verifyPurchase with the merged key. Unlike the one-time listener, it posts
 * SubsRestoreFinishedRunnable only inside the OK branch, so after a failed query neither the
 * restoring flag nor launchRestoreFinished is triggered from here.
 */
package app.billing;

import T.l_2;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

class SubsPurchasesListener implements l_2 {

    /**
     * Gives access to the manager for store, logger, game and key, and to quiet, which suppresses
     * activation reports.
     */
    final RestoreSubsTask restoreTask;

    SubsPurchasesListener(RestoreSubsTask r){
        this.restoreTask = r;
    }

    @Override
    public void a(BillingResult billingResult, List<Purchase> purchasesList) {


        // On failure both active flags stay false, as querySubsPurchases cleared them before
        // sending the query.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {

            Log.e("IAB", "Problem getting purchases: " + billingResult.getDebugMessage());

        } else {

            new StringBuilder()
                .append("****queryPurchasesSubs() | purchasesList.size(): ")
                .append(purchasesList.size());

            for (int i = 0; i < purchasesList.size(); i++) {

                // Each string in a purchase's b() list is checked on its own, so one purchase can
                // set flags for both subscriptions.
                for (int x = 0; x < purchasesList.get(i).b().size(); x++) {

                    String tempSku = (String) purchasesList.get(i).b().get(x);

                    new StringBuilder()
                        .append("****SUBS() | purchasesList.get(i).getSignature(): ")
                        .append(purchasesList.get(i).getSignature());

                    if (tempSku.equalsIgnoreCase("premium_subs_autorenewal_monthly")) {


                        // Same rule as for one-time products: only an unacknowledged purchase in
                        // state 1 is sent for acknowledgement, only an acknowledged one in state 1
                        // sets the flag directly, and any other state gets neither.
                        if(!purchasesList.get(i).isAcknowledged() && purchasesList.get(i).getPurchaseState() == 1) {

                            restoreTask.manager.acknowledgePurchase(purchasesList.get(i));

                        } else if(purchasesList.get(i).isAcknowledged() && purchasesList.get(i).getPurchaseState() == 1) {

                            new StringBuilder()
                                .append("****queryPuchases() | isAcknowledged = ")
                                .append(purchasesList.get(i).isAcknowledged());

                            new StringBuilder()
                                .append("****queryPuchases() | getPurchaseState = ")
                                .append(purchasesList.get(i).getPurchaseState());

                            restoreTask.manager.store.setMonthlyAcknowledged(true);
                        }

                        // Check signature
                        if (restoreTask.manager.logger.verifyPurchase(restoreTask.manager.buildMergedKey(), purchasesList.get(i).getSignature(),  purchasesList.get(i).f())) {

                            Log.e("IAB", "Premium Signature: VALID, YES SKU_PREMIUM_SUBS_AUTORENEWAL_MONTHLY %%");

                            // The active flag depends only on the signature check; every restore
                            // BillingManager starts passes quiet as true, so the activation report
                            // runs only for restores started with quiet false.
                            restoreTask.manager.store.setMonthlyActive(true, restoreTask.manager.game.getPlatformCode());
                            if(!restoreTask.quiet) {
                                restoreTask.manager.logger.reportActivation("premiumVersionActiveMonthly");
                            }

                        } else {

                            restoreTask.manager.store.setMonthlyActive(false, restoreTask.manager.game.getPlatformCode());
                            Log.e("IAB", "Premium Signature: INVALID, NOT SKU_PREMIUM_SUBS_AUTORENEWAL_MONTHLY");

                        }
                    }

                    // skuName returns its argument unchanged, so this compares against the yearly
                    // id exactly as the monthly check compares against its literal.
                    if (tempSku.equalsIgnoreCase(restoreTask.manager.skuName("premium_subs_autorenewal_yearly"))) {

                        if(!purchasesList.get(i).isAcknowledged() && purchasesList.get(i).getPurchaseState() == 1) {

                            restoreTask.manager.acknowledgePurchase(purchasesList.get(i));

                        } else if(purchasesList.get(i).isAcknowledged() && purchasesList.get(i).getPurchaseState() == 1) {

                            restoreTask.manager.store.setYearlyAcknowledged(true);
                        }

                        // The key is rebuilt for this check as well; a failed check sets yearly
                        // active to false explicitly.
                        if (restoreTask.manager.logger.verifyPurchase(restoreTask.manager.buildMergedKey(), purchasesList.get(i).getSignature(), purchasesList.get(i).f())) {

                            restoreTask.manager.store.setYearlyActive(true, restoreTask.manager.game.getPlatformCode());
                            if(!restoreTask.quiet) restoreTask.manager.logger.reportActivation("premiumVersionActiveYearly");

                        } else {

                            restoreTask.manager.store.setYearlyActive(false, restoreTask.manager.game.getPlatformCode());
                        }
                    }
                }
            }

            Runnable r = new SubsRestoreFinishedRunnable(this);

            restoreTask.manager.game.postRunnable(r);
        }
    }
}

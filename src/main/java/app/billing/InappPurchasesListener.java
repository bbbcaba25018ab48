/*
 * Handles the answer to the one-time purchase query that RestoreInappTask sends, turning each
 * reported purchase into acknowledged and owned flags in the manager's store. For every purchase
 * and every string in its b() list it checks the three one-time ids; a match in state 1 is either
 * sent for acknowledgement through the manager or, when already acknowledged, recorded as such.
 * Ownership then follows the signature check alone, with verifyPurchase and the merged key setting
 * the owned flag true or false. Whatever the response code, the listener ends by posting
 * InappRestoreFinishedRunnable through the game.
 */
package app.billing;

import T.l_2;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

class InappPurchasesListener implements l_2 {

    /**
     * Gives access to the manager for store, logger, game and key, and to quiet, which suppresses
     * activation reports.
     */
    final RestoreInappTask restoreTask;

    InappPurchasesListener(RestoreInappTask r){
        this.restoreTask = r;
    }

    @Override
    public void a(BillingResult billingResult, List<Purchase> purchasesList) {

        // On a failed query no flag is touched here, so premium stays false as queryAllPurchases
        // left it while the other two products keep their earlier values.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {

            Log.e("IAB", "Problem getting purchases: " + billingResult.getDebugMessage());

        } else {

            // A purchase can hold several strings in b(), each checked on its own, so one purchase
            // can set flags for more than one product.
            for (int i = 0; i < purchasesList.size(); i++) {

                for (int x = 0; x < purchasesList.get(i).b().size(); x++) {

                    String tempSku = (String) purchasesList.get(i).b().get(x);

                    new StringBuilder()
                        .append("****queryPuchases() | purchasesList.get(i).getSignature(): ")
                        .append(purchasesList.get(i).getSignature());

                    new StringBuilder()
                        .append("****queryPuchases() | purchasesList.get(i).getPurchaseToken(): ")
                        .append(purchasesList.get(i).getPurchaseToken());

                    new StringBuilder()
                        .append("****queryPuchases() | purchasesList.get(i).getPurchaseTime(): ")
                        .append(purchasesList.get(i).getPurchaseTime());

                    new StringBuilder()
                        .append("****queryPuchases() | purchasesList.get(i).getSkus().size(): ")
                        .append(purchasesList.get(i).b().size());

                    if (tempSku.equalsIgnoreCase("premium")) {

                        // Acknowledgement is requested only for an unacknowledged purchase in
                        // state 1, and the flag is set directly only for an acknowledged one in
                        // state 1; a purchase in any other state gets neither. The request is
                        // asynchronous, and onAcknowledged records the flag once it answers.
                        if(!purchasesList.get(i).isAcknowledged() && purchasesList.get(i).getPurchaseState() == 1) {

                            restoreTask.manager.acknowledgePurchase(purchasesList.get(i));

                        } else if(purchasesList.get(i).isAcknowledged() && purchasesList.get(i).getPurchaseState() == 1) {

                            restoreTask.manager.store.setPremiumAcknowledged(true);
                        }

                        // The key is rebuilt for each check; a failed check sets owned to false
                        // explicitly, which matters for a product whose flag was still true from
                        // an earlier restore.
                        if (restoreTask.manager.logger.verifyPurchase(restoreTask.manager.buildMergedKey(), purchasesList.get(i).getSignature(),  purchasesList.get(i).f())) {

                            restoreTask.manager.store.setPremiumOwned(true, restoreTask.manager.game.getPlatformCode());
                            // Every restore that BillingManager starts passes quiet as true, so
                            // this report comes only from restores started with quiet false.
                            if(!restoreTask.quiet) {
                                restoreTask.manager.logger.reportActivation("premiumVersionActiveForever");
                            }

                        } else {

                            restoreTask.manager.store.setPremiumOwned(false, restoreTask.manager.game.getPlatformCode());

                        }
                    }

                    if (tempSku.equalsIgnoreCase("sku_cerdas")) {

                        if(!purchasesList.get(i).isAcknowledged() && purchasesList.get(i).getPurchaseState() == 1) {

                            restoreTask.manager.acknowledgePurchase(purchasesList.get(i));

                        } else if(purchasesList.get(i).isAcknowledged() && purchasesList.get(i).getPurchaseState() == 1) {

                            restoreTask.manager.store.setCerdasAcknowledged(true);
                        }

                        // Checks the purchase signature
                        if (restoreTask.manager.logger.verifyPurchase(restoreTask.manager.buildMergedKey(), purchasesList.get(i).getSignature(),  purchasesList.get(i).f())) {

                            restoreTask.manager.store.setCerdasOwned(true, restoreTask.manager.game.getPlatformCode());
                            if(!restoreTask.quiet) restoreTask.manager.logger.reportActivation("ExtraBooks");

                        } else {

                            restoreTask.manager.store.setCerdasOwned(false, restoreTask.manager.game.getPlatformCode());

                        }
                    }


                    if (tempSku.equalsIgnoreCase("sku_animals")) {

                        if(!purchasesList.get(i).isAcknowledged() && purchasesList.get(i).getPurchaseState() == 1) {

                            restoreTask.manager.acknowledgePurchase(purchasesList.get(i));

                        } else if(purchasesList.get(i).isAcknowledged() && purchasesList.get(i).getPurchaseState() == 1) {

                            restoreTask.manager.store.setAnimalsAcknowledged(true);
                        }

                        if (restoreTask.manager.logger.verifyPurchase(restoreTask.manager.buildMergedKey(), purchasesList.get(i).getSignature(),  purchasesList.get(i).f())) {

                            restoreTask.manager.store.setAnimalsOwned(true, restoreTask.manager.game.getPlatformCode());
                            if(!restoreTask.quiet) restoreTask.manager.logger.reportActivation("ExtraAnimals");

                        } else {

                            restoreTask.manager.store.setAnimalsOwned(false, restoreTask.manager.game.getPlatformCode());

                        }
                    }
                }
            }

        }

        // Posted after both branches, so a failed query still leads to the finishing step.
        Runnable r = new InappRestoreFinishedRunnable(this);

        restoreTask.manager.game.postRunnable(r);
    }
}

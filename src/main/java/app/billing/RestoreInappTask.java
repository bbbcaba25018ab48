package app.billing;

import T.n_2;

import com.android.billingclient.api.BillingClient;

/**
 * Queued by {@link BillingManager#queryAllPurchases(boolean, boolean)} to restore
 * the customer's existing in-app purchases.
 *
 */
class RestoreInappTask implements Runnable {

    /**
     * Runs on the billing side once a connection is ready; quiet suppresses activation reports and
     * the final message.
     */
    final BillingManager manager;
    final boolean quiet;

    RestoreInappTask(BillingManager manager, boolean quiet) {
        this.manager = manager;
        this.quiet = quiet;

    }

    @Override
    public void run() {

        // Queries owned INAPP purchases; the results go to InappPurchasesListener.
        manager.billingClient.queryPurchasesAsync(n_2.a().b(BillingClient.ProductType.INAPP).a(),
                new InappPurchasesListener(this));
    }
}

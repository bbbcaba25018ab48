/*
 * Runnable that BillingManager passes to runWhenReady; when run it asks the billing client for
 * subscription purchases and hands the answer to a new SubsPurchasesListener, which reads the
 * manager and quiet flag back from this task.
 */
package app.billing;

import T.n_2;

import com.android.billingclient.api.BillingClient;

// Queued by {@link BillingManager#querySubsPurchases(boolean, boolean)} to restore
// the customer's existing subscriptions.

class RestoreSubsTask implements Runnable {

    final BillingManager manager;
    final boolean quiet;


    RestoreSubsTask(BillingManager manager, boolean quiet) {
        this.manager = manager;
        this.quiet = quiet;

    }

    @Override
    public void run() {

        manager.billingClient.queryPurchasesAsync(n_2.a().b(BillingClient.ProductType.SUBS).a(),
                new SubsPurchasesListener(this));
    }
}

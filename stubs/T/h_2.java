// Stand-in for Play Billing's com.android.billingclient.api.BillingClientStateListener under its
// minified name T.h_2: a(result) is onBillingSetupFinished, b() onBillingServiceDisconnected.
package T;

import com.android.billingclient.api.BillingResult;

public interface h_2 {
    /** onBillingSetupFinished */
    void a(BillingResult billingResult);

    /** onBillingServiceDisconnected */
    void b();
}

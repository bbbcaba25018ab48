// Stand-in for Play Billing's com.android.billingclient.api.PurchasesUpdatedListener under its
// minified name T.m_2: a(result, purchases) is onPurchasesUpdated.
package T;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface m_2 {
    /** onPurchasesUpdated; purchases is null unless the result is OK. */
    void a(BillingResult billingResult, List<Purchase> purchases);
}

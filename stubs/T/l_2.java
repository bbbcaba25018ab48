// Stand-in for Play Billing's com.android.billingclient.api.PurchasesResponseListener under its
// minified name T.l_2: a(result, purchases) is onQueryPurchasesResponse.
package T;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface l_2 {
    /** onQueryPurchasesResponse; the list is never null (empty on failure). */
    void a(BillingResult billingResult, List<Purchase> purchases);
}

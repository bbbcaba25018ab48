// Stand-in for Play Billing's com.android.billingclient.api.ProductDetailsResponseListener under
// its minified name T.k_2: a(result, details) is onProductDetailsResponse.
package T;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

public interface k_2 {
    /** onProductDetailsResponse; the list is never null (empty on failure). */
    void a(BillingResult billingResult, List<ProductDetails> productDetailsList);
}

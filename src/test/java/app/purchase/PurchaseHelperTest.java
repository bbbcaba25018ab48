/*
 * verifyPurchase refuses an empty signature, and also refuses a key string that cannot be parsed,
 * even when the signature is well formed.
 */
package app.purchase;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class PurchaseHelperTest {

    @Test
    public void aPurchaseWithoutASignatureOrWithAMalformedKeyIsRefused() {
        PurchaseHelper helper = new PurchaseHelper(null);
        String json = "{\"productId\":\"premium\",\"purchaseState\":0}";
        assertFalse(helper.verifyPurchase("key", "", json));
        // A syntactically valid Base64 signature, so only the key is at fault.
        assertFalse(helper.verifyPurchase("not a key", "c2lnbmF0dXJl", json));
    }
}

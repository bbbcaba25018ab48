/*
 * Signs the purchase JSON with a freshly generated RSA key pair that belongs to nothing in the
 * app. It hands the purchase to the restore listener of the billing manager inside a running app,
 * and expects the store to report neither premium state. Both objects come out of the launcher's
 * private fields, so the check runs against the app's own wiring.
 */
package app.billing;

import static org.junit.Assert.assertFalse;

import app.store.Store;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.obbetia.kenalalfabet.android.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.Collections;

/** A restored in-app purchase counts only when its signature holds under the app's own key. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseSignatureTest {

    /**
     * Apart from its signature, this is a complete purchase, so the signature is the only thing
     * that can make the restore refuse it; the exact bytes of this string are what gets signed
     * below.
     */
    private static final String JSON =
            "{\"productId\":\"premium\",\"purchaseToken\":\"token-1\",\"purchaseState\":0,\"acknowledged\":true}";

    @Test
    public void purchaseWithABadSignatureIsRefused() throws Exception {
        GameRun run = GameRun.toHomeMenu();
        BillingManager manager = GameRun.field(run.launcher, "iabHelper");
        Store store = GameRun.field(run.launcher, "purchaseManager");

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair other = generator.generateKeyPair();
        // SHA1withRSA over the UTF-8 bytes gives a well-formed signature; only the key behind it
        // differs from the app's.
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(other.getPrivate());
        signature.update(JSON.getBytes(StandardCharsets.UTF_8));
        // Base64-encoded, as the Purchase constructor receives a signature string.
        Purchase purchase = new Purchase(JSON, Base64.getEncoder().encodeToString(signature.sign()));

        // BillingManager's own restore listener gets the purchase, as the store would hand it on.
        new InappPurchasesListener(new RestoreInappTask(manager, true)).a(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));

        // Both queries use the same argument, 1, and both must stay false after the restore.
        assertFalse(store.isPremiumOwned(1));
        assertFalse(store.isPremium(1));
    }
}

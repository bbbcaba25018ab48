package app.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.host.LearningGame;
import app.store.Store;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.h_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

/** A restored in-app purchase counts only when its signature holds under the store's key. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseSignatureTest {

    private static final String JSON =
            "{\"productId\":\"premium\",\"purchaseToken\":\"token-1\",\"purchaseState\":0,\"acknowledged\":true}";

    private KeyPair storeKey;
    private Store store;
    private BillingManager manager;

    @Before
    public void setUp() throws Exception {
        AndroidApplication host = Robolectric.buildActivity(AndroidApplication.class).setup().get();
        host.initialize(new h_2() {
            @Override
            public void a() {
            }
        }, new AndroidApplicationConfiguration());
        storeKey = newKeyPair();
        // One key part, encoded once more as the launcher's parts are; BillingManager merges it.
        String keyText = Base64.getEncoder().encodeToString(storeKey.getPublic().getEncoded());
        List<Object> parts = new ArrayList<>();
        parts.add(Base64.getEncoder().encodeToString(keyText.getBytes(StandardCharsets.UTF_8)));
        store = new Store(parts, "IDR");
        manager = new BillingManager(host, store, new LearningGame(null, null, 1));
    }

    private static KeyPair newKeyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    /** Hands BillingManager's own restore listener one purchase of "premium" signed by signer. */
    private void restorePurchaseSignedBy(KeyPair signer) throws Exception {
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(signer.getPrivate());
        signature.update(JSON.getBytes(StandardCharsets.UTF_8));
        Purchase purchase = new Purchase(JSON, Base64.getEncoder().encodeToString(signature.sign()));
        new InappPurchasesListener(new RestoreInappTask(manager, true)).a(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
    }

    @Test
    public void purchaseWithABadSignatureIsRefused() throws Exception {
        restorePurchaseSignedBy(newKeyPair());
        assertFalse(store.isPremiumOwned(1));
        assertFalse(store.isPremium(1));
    }

    @Test
    public void purchaseSignedWithTheStoreKeyIsAccepted() throws Exception {
        restorePurchaseSignedBy(storeKey);
        assertTrue(store.isPremiumOwned(1));
    }
}

package app.purchase;

import app.host.LearningGame;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/**
 * Billing's link to the game: it checks purchase signatures, shows the store's messages and logs
 * activations.
 */
public class PurchaseHelper {

    private final LearningGame game;

    public PurchaseHelper(LearningGame game) {
        this.game = game;
    }

    /**
     * True only when signature is a valid SHA1withRSA signature of originalJson under the public
     * key (X.509, Base64 text). Any empty input or any failure answers false.
     */
    public boolean verifyPurchase(String base64Key, String signature, String originalJson) {
        if (base64Key == null || base64Key.isEmpty() || signature == null || signature.isEmpty()
                || originalJson == null || originalJson.isEmpty()) {
            return false;
        }
        try {
            // The MIME decoder skips characters outside the Base64 alphabet, so a key pasted with
            // line breaks still decodes.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(base64Key)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // Verification covers these exact bytes, so the JSON must arrive unchanged: no
            // reformatting, trimming or re-encoding.
            verifier.update(originalJson.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.getMimeDecoder().decode(signature));
        } catch (Exception e) {
            // Bad Base64, an unusable key and a malformed signature all end here, so a purchase
            // that cannot be checked counts as unverified.
            return false;
        }
    }

    /** Shows the result dialog with this code on the store, on the game thread. */
    public void showMessage(final int code, final String text) {
        // Posted rather than called, so the dialog is built on the game thread whichever thread
        // calls showMessage.
        game.postRunnable(new Runnable() {
            @Override
            public void run() {
                game.getPurchaseManager().showDialog(code, text);
            }
        });
    }

    /** Logs an activation event ("premiumVersionActiveForever" ...) through the navigator. */
    public void reportActivation(String event) {
        game.getAdActions().logEvent(event);
    }
}

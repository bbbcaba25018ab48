package consent;

import androidx.annotation.RecentlyNonNull;

/**
 * Called when loading the consent form has failed.
 */
public interface ConsentFormLoadFailureListener {
    /**
     * The error argument is annotated non-null.
     */
    void onConsentFormLoadFailure(@RecentlyNonNull FormError formError);
}

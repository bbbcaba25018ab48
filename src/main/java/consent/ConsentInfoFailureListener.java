package consent;

import androidx.annotation.RecentlyNonNull;

/**
 * Called when updating the consent information has failed.
 */
public interface ConsentInfoFailureListener {
    /**
     * The error argument is annotated non-null.
     */
    void onConsentInfoUpdateFailure(@RecentlyNonNull FormError formError);
}

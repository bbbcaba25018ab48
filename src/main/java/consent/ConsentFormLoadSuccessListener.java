package consent;

import androidx.annotation.RecentlyNonNull;

/**
 * Called when the consent form has loaded.
 */
public interface ConsentFormLoadSuccessListener {
    /**
     * The loaded form is passed in, annotated non-null.
     */
    void onConsentFormLoadSuccess(@RecentlyNonNull ConsentForm consentForm);
}

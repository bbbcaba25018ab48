package consent;

/**
 * Called when updating the consent information has succeeded.
 */
public interface ConsentInfoSuccessListener {
    /**
     * Takes no arguments, so success carries no data to the callback.
     */
    void onConsentInfoUpdateSuccess();
}

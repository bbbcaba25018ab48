package consent;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

public interface ConsentForm {

    /**
     * Both arguments are annotated non-null. The listener is called when the form is dismissed.
     */
    void show(@RecentlyNonNull Activity activity, @RecentlyNonNull DismissListener dismissListener);

    interface DismissListener {
        /**
         * Called when the form is dismissed.
         *
         * @param formError the form error passed on dismissal
         */
        void onConsentFormDismissed(FormError formError);
    }
}

package consent;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.consent_sdk.zzci;
import com.google.android.gms.internal.consent_sdk.zzcq;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds whether ads may be requested and the debug geography, built by {@link Builder}.
 */
public class ConsentRequestParameters {

    /** Builds {@link ConsentRequestParameters}. */
    public static class Builder {

        private final List testDeviceIds = new ArrayList<>();
        private final Context context;
        /**
         * Stays zero unless changed, and is copied into the parameters on build.
         */
        private int debugGeography = 0;
        private boolean forceAllowed;

        /**
         * Initializes the builder with the specified context
         *
         * @param context a context; its application context is kept
         */
        public Builder(@RecentlyNonNull Context context) {
            // The application context is kept, so the builder never holds a shorter-lived context
            // such as an Activity.
            this.context = context.getApplicationContext();
        }

        /**
         * Returns ConsentRequestParameters
         *
         * @return ConsentRequestParameters
         */
        @RecentlyNonNull
        public ConsentRequestParameters build() {
            // Allowed when the SDK check passes, this device's id is listed, or it is forced.
            boolean canRequestAds = zzcq.zza(true)
                || testDeviceIds.contains(zzci.zza(context))
                || forceAllowed;
            // The checks above short-circuit from left to right, so later ones run only when
            // earlier ones are false. The result is fixed at build time.
            return new ConsentRequestParameters(canRequestAds, this);
        }
    }

    private final boolean canRequestAds;
    private final int debugGeography;

    private ConsentRequestParameters(boolean canRequestAds, ConsentRequestParameters.Builder b) {
        this.canRequestAds = canRequestAds;
        this.debugGeography = b.debugGeography;
    }

    public int getDebugGeography() {
        return debugGeography;
    }

    public boolean canRequestAds() { return canRequestAds;
    }
}

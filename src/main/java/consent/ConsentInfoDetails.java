package consent;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

/**
 * Holds consent details built by {@link Builder}.
 */
public class ConsentInfoDetails {

    /** Use the Builder pattern to generate an instance of {@link ConsentInfoDetails} */
    public static final class Builder {

        /**
         * These start as null, null and false, and build() copies them as they are.
         */
        private ConsentRequestParameters requestParameters;
        private String message;
        private boolean enabled;

        /**
         * Generates the instance of {@link ConsentInfoDetails}
         *
         * @return {@link ConsentInfoDetails}
         */
        @RecentlyNonNull
        public ConsentInfoDetails build() {
            // An untouched builder yields a disabled instance with no message and no request
            // parameters.
            return new ConsentInfoDetails(this);
        }
    }

    private final boolean enabled;
    private final String message;
    private final ConsentRequestParameters requestParameters;

    /**
     * Values are copied once, so later builder changes do not alter this instance.
     */
    private ConsentInfoDetails(ConsentInfoDetails.Builder b) {
        this.enabled = b.enabled;
        this.message = b.message;
        this.requestParameters = b.requestParameters;
    }

    /**
     * Returns {@link ConsentRequestParameters}
     *
     * @return {@link ConsentRequestParameters}
     */
    @RecentlyNullable
    public ConsentRequestParameters getRequestParameters() {
        // Null when the builder never set parameters.
        return requestParameters;
    }

    /**
     * Returns {@link ConsentInfoDetails#enabled}
     *
     * @return {@link ConsentInfoDetails#enabled}
     */
    public boolean isEnabled() {
        return enabled;
    }
    
    /**
     * Returns the message, or null if none was set.
     *
     */
    @RecentlyNullable
    public final String getMessage() {
        return message;
    }
}

/*
 * Lists three consent states: unknown, not required, or required.
 */
package consent;

import androidx.annotation.RecentlyNonNull;

/**
 * Consent statuses.
 */
public enum ConsentStatus {
    @RecentlyNonNull UNKNOWN,

    @RecentlyNonNull NOT_REQUIRED,

    @RecentlyNonNull REQUIRED,
}

package consent;

import androidx.annotation.RecentlyNonNull;

/**
 * An error with a code and a message.
 */
public class FormError {

    private final int errorCode;
    private final String message;

    /** Initializes FormError with the specified errorCode and message */
    public FormError(int errorCode, @RecentlyNonNull String message) {
        // Neither argument is checked. The message is annotated non-null but stored as given.
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * Returns the error message.
     *
     * @return the error message
     */
    @RecentlyNonNull
    public String getMessage() {
        return message;
    }
}

package app.util2;

/**
 * Something that carries a throwable, such as a failed action.
 */
public interface ThrowableHolder {
    /**
     * The carried failure, with its own message and stack trace.
     */
    Throwable getThrowable();
}

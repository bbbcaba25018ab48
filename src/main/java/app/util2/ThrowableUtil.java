/*
 * Returns whatever the given holder's getThrowable yields, with no handling of its own.
 */
package app.util2;

public final class ThrowableUtil {
    public static Throwable extractThrowable(ThrowableHolder throwingAction) {
        return throwingAction.getThrowable();
    }
}

// Stand-in for an outside library's thread check, under its minified name f1.f_2: d() fails when called on the main thread.
package f1;

import android.os.Looper;

public final class f_2 {
    private f_2() {
    }

    /** checkNotMainThread */
    public static void d() {
        if (Looper.getMainLooper() != null && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
    }
}

// Stand-in for androidx.work.NetworkType (WorkManager, an AAR not on Maven Central): the network kinds a WorkSpec may require.
package androidx.work;

public enum NetworkType {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED
}

/*
 * Builds a File for filesDir/datastore/fileName of the application context without touching disk,
 * so "prefs" gives a path ending in datastore/prefs.
 */
package app.storage;

import android.content.Context;

import java.io.File;

public final class DataStoreFilesKt {
    public static final File dataStoreFile(Context context, String fileName) {
        String relativePath = "datastore/" + fileName;
        Context applicationContext = context.getApplicationContext();
        return new File(applicationContext.getFilesDir(), relativePath);
    }
}

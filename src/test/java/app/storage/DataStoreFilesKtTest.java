/*
 * dataStoreFile resolves a name to the "datastore" folder under the app's files directory.
 */
package app.storage;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DataStoreFilesKtTest {

    @Test
    public void fileLiesUnderTheDatastoreFolder() {
        Context context = RuntimeEnvironment.getApplication();
        // File.equals compares paths, so nothing has to exist on disk.
        assertEquals(new File(new File(context.getFilesDir(), "datastore"), "prefs"),
                DataStoreFilesKt.dataStoreFile(context, "prefs"));
    }
}

/*
 * Writes out-of-range point values into saved data, then starts a second launcher that loads that
 * data. It checks the fields that come back from the export.
 */
package app.host;

import static org.junit.Assert.assertArrayEquals;

import app.audiobook.SaveData;
import com.obbetia.kenalalfabet.android.AndroidLauncher;
import com.obbetia.kenalalfabet.android.GameRun;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LearningGameTest {

    @Test
    public void theNextStartClampsSavedPointsToFifty() {
        SaveData saved = GameRun.toHomeMenu().game.getRemoteConfig();
        // Fields 0, 8 and 9 are kept from the current export.
        String[] zoo = saved.exportZoo().split("#");
        saved.restore(zoo[0], "80", "50", "49", "0", "51", "200", "80", zoo[8], zoo[9],
                "-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1");

        // A fresh activity whose game reads the values saved just above.
        LearningGame next = (LearningGame) Robolectric.buildActivity(AndroidLauncher.class).setup().get().getApplicationListener();

        // Points 1 to 6 are held to 50; point 7 is left as saved.
        assertArrayEquals(new String[]{"50", "50", "49", "0", "50", "50", "80"},
                Arrays.copyOfRange(next.getRemoteConfig().exportZoo().split("#"), 1, 8));
    }
}

/*
 * Checks that ConsentRequestParameters built from the Robolectric application allow ad requests by
 * default, and refuse them once the system property ump.canRequestAds is "false".
 */
package consent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsentRequestParametersTest {

    @After
    public void clearSetting() {
        // Clearing the property keeps a refusal from leaking into later tests in the same JVM.
        System.clearProperty("ump.canRequestAds");
    }

    @Test
    public void adsMayBeRequestedWhenTheSdkAllows() {
        assertTrue(new ConsentRequestParameters.Builder(RuntimeEnvironment.getApplication())
                .build().canRequestAds());
    }

    @Test
    public void anUnlistedDeviceMayNotRequestAdsWhenTheSdkRefuses() {
        System.setProperty("ump.canRequestAds", "false");
        assertFalse(new ConsentRequestParameters.Builder(RuntimeEnvironment.getApplication())
                .build().canRequestAds());
    }
}

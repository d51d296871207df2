package ly.img.android.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.util.Collections;

import licenceserver.LicenceServer;
import ly.img.android.AuthorizationException;
import ly.img.android.Feature;
import ly.img.android.SdkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The test licence (assets LICENSE_TEST) is well formed, but its signature does not match, and
 * its domains are an unreachable port, then the licence-server stand-in. The process may make one
 * License only, so it is loaded once for all tests here.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenseCheckerTest {
    private static AuthorizationException refusal;

    private static synchronized void verifyTestLicenceOnce() {
        if (refusal == null) {
            LicenseChecker.licenseFileName = "LICENSE_TEST";
            try {
                LicenseChecker.getInstance().verifyLicense();
            } catch (AuthorizationException e) {
                refusal = e;
            }
        }
    }

    @Test
    public void licenceWhoseSignatureDoesNotMatchIsRefused() {
        verifyTestLicenceOnce();
        assertEquals("The license signature does not match its content.", refusal.getMessage());
    }

    @Test
    public void featuresAreThoseTheLicenceLists() {
        verifyTestLicenceOnce();
        assertTrue(LicenseChecker.getInstance().isAuthorized(Feature.STICKER));
        assertFalse(LicenseChecker.getInstance().isAuthorized(Feature.BRUSH));
    }

    @Test
    public void recordedEditIsReportedAndRefusedByTheServer() throws Exception {
        verifyTestLicenceOnce();
        SharedPreferences preferences = SdkUtils.getSharedPreferences(
                SdkUtils.getAppIdentifier() + "_authorization_preferences", 0);
        LicenceServer server = new LicenceServer(18089);
        server.start();
        try {
            LicenseChecker.getInstance().recordEdit();
            assertEquals(1, preferences.getInt("edit_count", -1));

            long deadline = System.currentTimeMillis() + 10000;
            // The thread stores the state first, then resets the count: wait for both.
            while ((preferences.getInt("authorization_state", -1) < 0 || preferences.getInt("edit_count", -1) != 0)
                    && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
            }
            assertEquals(Collections.singletonList("apiKey=test-token&version=1.0&count=1"), server.getQueries());
            assertEquals(AuthorizationState.UNAUTHORIZED.ordinal(), preferences.getInt("authorization_state", -1));
            assertEquals(0, preferences.getInt("edit_count", -1));
        } finally {
            server.stop();
        }
    }
}

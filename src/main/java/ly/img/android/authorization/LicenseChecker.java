/*
 * Loads and verifies the license and counts edits for non-enterprise licenses. verifyLicense must
 * run first: it loads the license from the file named by licenseFileName, which isAuthorized and
 * recordEdit rely on. recordEdit keeps an edit count in app-specific SharedPreferences and starts
 * a LicenseCheckThread that reports it; that thread writes the authorization state back and zeroes
 * the count through the package-private methods.
 */
package ly.img.android.authorization;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import ly.img.android.AuthorizationException;
import ly.img.android.Feature;
import ly.img.android.LicenseInvalidException;
import ly.img.android.PESDK;
import ly.img.android.SdkUtils;
import ly.img.android.authorization.license.License;
import ly.img.android.authorization.license.LicenseVerifier;
import ly.img.android.authorization.license.VerificationResult;

/**
 * Checks and tracks the license.
 */
public final class LicenseChecker {
    /**
     * Prefixed with the app identifier so each app keeps its own preferences file.
     */
    private static final String preferencesName = SdkUtils.getAppIdentifier() + "_authorization_preferences";

    private static LicenseChecker instance;

    /**
     * The file name of the license. You may customize this name via this field.
     */
    public static String licenseFileName = "LICENSE";

    private static final LicenseVerifier validator = new LicenseVerifier();
    private static License license = null;

    public static LicenseChecker getInstance() {
        if (instance == null) {
            instance = new LicenseChecker();
        }
        return instance;
    }

    /**
     * Stores the enum ordinal under authorization_state; any failure is ignored.
     */
    void setAuthorizationState(AuthorizationState state) {
        try {
            SdkUtils.getSharedPreferences(preferencesName, 0).edit()
                    .putInt("authorization_state", state.ordinal()).apply();
        } catch (Exception e) {}
    }

    /**
     * Fills the template placeholders and appends appendix unchanged, so it must bring its own
     * leading ampersand; domain must include the scheme for URL to accept it.
     */
    static URL buildTrackUrl(String domain, String apiToken, String appendix) throws MalformedURLException {
        final String serverUrl = "$DOMAIN$/track?apiKey=$API_TOKEN$&version=$VERSION$";

        String trackUrl = serverUrl
                .replace("$DOMAIN$", domain)
                .replace("$API_TOKEN$", apiToken)
                .replace("$VERSION$", SdkUtils.getVersion())
                .concat(appendix);

        return new URL(trackUrl);
    }

    /**
     * Both a missing file and an invalid license become AuthorizationException; only the missing
     * file also shows a toast.
     */
    private static License loadLicense() {
        try {
            return new License(licenseFileName);
        } catch (IOException e) {
            final String msg = "Could not find \"LICENSE\" file in assets folder. Please provide one.";
            Toast.makeText(PESDK.getAppContext(), msg, Toast.LENGTH_LONG).show();
            throw new AuthorizationException(msg);
        } catch (LicenseInvalidException e) {
            throw new AuthorizationException(e.getMessage());
        }
    }

    final void resetEditCount() {
        try {
            SdkUtils.getSharedPreferences(preferencesName, 0).edit().putInt("edit_count", 0).apply();
        } catch (Exception e) {}
    }

    /**
     * Dereferences license, so verifyLicense must have succeeded first.
     */
    public final boolean isAuthorized(Feature feature) {
        return license.hasFeature(feature);
    }

    /**
     * Verifies the license.
     */
    public final void verifyLicense() {
        license = loadLicense();
        VerificationResult result = validator.verify(license);

        if (!result.isValid()) {
            throw new AuthorizationException(result.getMessage());
        }
    }

    /**
     * Creates a track event request.
     */
    public final void recordEdit() {
        if (LicenseChecker.license != null) {
        boolean useSaveEdits = license.isEnterpriseLicense();
        if (!useSaveEdits) {
            try {
                SharedPreferences sharedPreferences = SdkUtils.getSharedPreferences(preferencesName, 0);

                // A negative stored count restarts at 1; otherwise a stored 2 becomes 3 and count
                // 3 is reported, and a successful report resets it to 0, so the count is edits
                // since the last answered report.
                int editCount = sharedPreferences.getInt("edit_count", 0);

                if (editCount < 0) {
                    Log.i("PESDK", "Please, do not hack the licence check vendor.example");
                    editCount = 1;
                } else {
                    editCount++;
                }

                sharedPreferences.edit().putInt("edit_count", editCount).apply();

                new LicenseCheckThread(license.getDomains(), license.getApiToken(), editCount).start();

            } catch (Exception e) {
            }
            }
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    protected final void finalize() throws Throwable {
        super.finalize();
        System.exit(0);
    }
}

/*
 * Stand-in for the photo-editor SDK (ly.img.android), which no package registry serves: only the
 * members this app calls. It has no tool UI and no renderer.
 */
package ly.img.android;

import android.content.Context;
import android.content.SharedPreferences;

public class SdkUtils {
    private static final String VERSION = "1.0";

    public static Context getContext() {
        return PESDK.getAppContext();
    }

    /**
     * The package name of the app that embeds the SDK.
     */
    public static String getAppIdentifier() {
        return getContext().getPackageName();
    }

    public static SharedPreferences getSharedPreferences(String name, int mode) {
        return getContext().getSharedPreferences(name, mode);
    }

    public static String getVersion() {
        return VERSION;
    }
}

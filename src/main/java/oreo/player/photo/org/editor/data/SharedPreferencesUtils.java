/*
 * Stores one timestamp under a single key of the app's default shared preferences:
 * setLatestOverlay records the current time, getLatestOverlay reads it and returns 0 when nothing
 * is stored, and initLatestOverlay seeds it once, 13 hours ahead, only when nothing is stored yet.
 */
package oreo.player.photo.org.editor.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPreferencesUtils {
    private static final String TAG_PLAY_LIST = "TAG_PLL";
    private static final String TAG_OVERLAY_LATEST = "TAG_OVERLAY_LATEST";

    private static SharedPreferences getPref(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void setLatestOverlay(Context context) {
        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putLong(TAG_OVERLAY_LATEST, System.currentTimeMillis());
        editor.apply();
    }

    public static long getLatestOverlay(Context context) {
        return getPref(context).getLong(TAG_OVERLAY_LATEST, 0);
    }

    public static void initLatestOverlay(Context context) {
        if (getLatestOverlay(context) == 0) {
            SharedPreferences.Editor editor = getPref(context).edit();
            // Example: at 1,000 ms the seed is 1,000 + 46,800,000 = 46,801,000; a later
            // setLatestOverlay overwrites it with the plain current time.
            editor.putLong(TAG_OVERLAY_LATEST, (System.currentTimeMillis() + 13 * 60 * 60 * 1000));
            editor.apply();
        }
    }
}

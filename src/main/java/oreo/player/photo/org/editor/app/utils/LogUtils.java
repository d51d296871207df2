/*
 * Sends error and debug messages to the Android log under the caller's tag.
 */
package oreo.player.photo.org.editor.app.utils;

import android.util.Log;

public class LogUtils {
    public static void logE(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logD(String tag, String msg) {
        Log.d(tag, msg);
    }
}

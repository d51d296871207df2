/*
 * Stand-in for the photo-editor SDK (ly.img.android), which no package registry serves: only the
 * members this app calls. It has no tool UI and no renderer.
 */
package ly.img.android;

import android.app.Application;
import android.content.Context;

public class PESDK {
    private static Context appContext;

    /**
     * Called once by the app's Application.
     */
    public static void init(Application application) {
        appContext = application.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}

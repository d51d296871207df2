/*
 * Tests the splash screen's permission gate. On setup it hides its progress bar and requests four
 * permissions under one request code. The results passed to the callback then decide between
 * opening the home screen and showing a toast before finishing. Tests call
 * onRequestPermissionsResult directly, so each result is chosen independently of what the shadow
 * application actually granted.
 */
package oreo.player.photo.org.editor.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    private SplashScreenActivity startAskingSplash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // progressBar is read as a field, so it must stay visible to this package.
        assertEquals(View.GONE, splash.progressBar.getVisibility());
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(10191, request.requestCode);
        assertEquals(4, request.requestedPermissions.length);
        return splash;
    }

    @Test
    public void grantedPermissionsOpenHomeScreen() {
        SplashScreenActivity splash = startAskingSplash();
        String[] permissions = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        // The fourth result is DENIED yet the home screen still opens. The other test shows that a
        // denial in the third position blocks it.
        splash.onRequestPermissionsResult(10191, permissions, new int[]{GRANTED, GRANTED, GRANTED, DENIED});
        // The ads stand-in reports its failure to load on the main thread.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedPermissionToastsAndFinishes() {
        SplashScreenActivity splash = startAskingSplash();
        String[] permissions = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        splash.onRequestPermissionsResult(10191, permissions, new int[]{GRANTED, GRANTED, DENIED, GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Need Permission", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        Intent next;
        // The queue is drained: other intents may have been started, but none may target
        // MainActivity. Intents without a component are compared as null.
        while ((next = shadowOf(splash).getNextStartedActivity()) != null) {
            assertNotEquals(MainActivity.class.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
        }
    }
}

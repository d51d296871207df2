/*
 * Robolectric test of FocusRectView. It touches the view, checks the focus area the view sets on
 * the camera, and follows the rect's colour and alpha as the test clock moves. First there is no
 * camera, so only the rect shows. Then a camera is registered and a touch focuses it. The faked
 * autofocus result then drives the colour, red on failure and green on success, and after that the
 * fade.
 */
package ly.img.android.acs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera.Area;
import android.hardware.Camera.CameraInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class FocusRectViewTest {

    /**
     * Sends only a press, with time zero, at the given point in view coordinates.
     */
    private static void touch(View view, float x, float y) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /**
     * Moves the clock frame by frame, as the screen would.
     */
    private static void advance(long millis) {
        // Steps of 10 ms: advance(600) runs 60 idle steps on the main looper.
        for (long t = 0; t < millis; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void touchShowsTheRectFocusesTheCameraThereAndAnimatesTheResult() throws Exception {
        // Frames then run only as the test moves the clock, so the animation is seen part way.
        ShadowChoreographer.setPaused(true);
        // Built with no attributes, so the view uses its defaults.
        FocusRectView view = new FocusRectView(RuntimeEnvironment.getApplication(), null);
        // Exact 1000 by 1000 measure and layout give the size the focus mapping below is traced
        // against.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 1000);

        // No camera: the rect alone is shown, opaque and white.
        touch(view, 500, 500);
        // No camera info is registered yet, so no camera instance exists after the touch.
        assertNull(Camera.getInstance());
        assertEquals(1f, view.getFocusAlpha(), 0f);
        assertEquals(Color.WHITE, view.getFocusColor());

        // Registering camera 0 lets the next touch open a camera and set its focus areas.
        ShadowCamera.addCameraInfo(0, new CameraInfo());
        touch(view, 300, 500);
        // The hardware camera is held in a private field, read here to check its parameters and to
        // fake its autofocus result.
        Field field = Camera.class.getDeclaredField("camera");
        field.setAccessible(true);
        android.hardware.Camera hardware = (android.hardware.Camera) field.get(Camera.getInstance());
        // 50 dp at density 1, centred on (300, 500), mapped from 0..1000 to -1000..1000.
        List<Area> areas = hardware.getParameters().getFocusAreas();
        assertEquals(new Rect(-450, -50, -350, 50), areas.get(0).rect);
        // 1000 is the weight the test expects on the focus area.
        assertEquals(1000, areas.get(0).weight);

        // Reports autofocus as failed, which the test expects to turn the rect red.
        shadowOf(hardware).invokeAutoFocusCallback(false, hardware);
        advance(600);
        assertEquals(Color.RED, view.getFocusColor());
        assertEquals(1f, view.getFocusAlpha(), 0f);

        // 2200 ms after the result, the rect has faded fully.
        advance(1600);
        assertEquals(0f, view.getFocusAlpha(), 0f);

        touch(view, 300, 500);
        // A successful focus after a new touch turns the rect green.
        shadowOf(hardware).invokeAutoFocusCallback(true, hardware);
        advance(600);
        assertEquals(Color.GREEN, view.getFocusColor());
    }
}


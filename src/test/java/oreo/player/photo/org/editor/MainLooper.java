package oreo.player.photo.org.editor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Idles the main looper until a picture that an image library loads on its own threads has
 * arrived, or five seconds have gone by.
 */
public final class MainLooper {
    private MainLooper() {
    }

    public static void idleUntil(BooleanSupplier arrived) throws InterruptedException {
        for (int wait = 0; wait < 250 && !arrived.getAsBoolean(); wait++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

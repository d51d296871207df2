/*
 * Stand-in for the photo-editor SDK's camera (ly.img.android.acs), which no package registry
 * serves: a thin layer over android.hardware.Camera with the members this app calls.
 */
package ly.img.android.acs;

import java.util.List;

/**
 * The device's first camera, opened on first use; none when the device has no camera.
 */
public class Camera {
    private static Camera instance;

    private final android.hardware.Camera camera;
    private AutoFocusCallback autoFocusCallback;

    private Camera(android.hardware.Camera camera) {
        this.camera = camera;
    }

    public static synchronized Camera getInstance() {
        if (instance == null && android.hardware.Camera.getNumberOfCameras() > 0) {
            instance = new Camera(android.hardware.Camera.open(0));
        }
        return instance;
    }

    public void setAutoFocusCallback(AutoFocusCallback autoFocusCallback) {
        this.autoFocusCallback = autoFocusCallback;
    }

    /**
     * Focuses on the areas (-1000..1000 on each axis) and reports the result to the callback.
     */
    public void setFocus(List<android.hardware.Camera.Area> areas) {
        android.hardware.Camera.Parameters parameters = camera.getParameters();
        parameters.setFocusAreas(areas);
        camera.setParameters(parameters);
        camera.autoFocus((success, hardwareCamera) -> {
            if (autoFocusCallback != null) {
                autoFocusCallback.onAutoFocus(success, this);
            }
        });
    }

    public interface AutoFocusCallback {
        void onAutoFocus(boolean success, Camera camera);
    }
}

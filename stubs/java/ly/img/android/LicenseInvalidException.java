/*
 * Stand-in for the photo-editor SDK (ly.img.android), which no package registry serves: only the
 * members this app calls. It has no tool UI and no renderer.
 */
package ly.img.android;

public class LicenseInvalidException extends Exception {
    public LicenseInvalidException(String message) {
        super(message);
    }

    public LicenseInvalidException(String message, Throwable cause) {
        super(message, cause);
    }
}

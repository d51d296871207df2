/*
 * Stand-in for the photo-editor SDK (ly.img.android), which no package registry serves: only the
 * members this app calls. It has no tool UI and no renderer.
 */
package ly.img.android;

/**
 * The SDK refuses to work: no licence, or one that is invalid or expired.
 */
public class AuthorizationException extends RuntimeException {
    public AuthorizationException(String message) {
        super(message);
    }
}

/*
 * Stand-in for the photo-editor SDK (ly.img.android), which no package registry serves: only the
 * members this app calls. It has no tool UI and no renderer.
 */
package ly.img.android.sdk.models;

/**
 * Dispatches one event to its receiver.
 */
public interface EventCall<T> {
    void call(T receiver);
}

/*
 * Stand-in for the photo-editor SDK (ly.img.android), which no package registry serves: only the
 * members this app calls. It has no tool UI and no renderer.
 */
package ly.img.android.sdk.models.config.interfaces;

/**
 * An entry of the editor's tool list: a tool or a divider.
 */
public interface ToolConfigInterface {
}

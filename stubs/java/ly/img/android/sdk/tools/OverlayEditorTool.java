/*
 * Stand-in for the photo-editor SDK (ly.img.android), which no package registry serves: only the
 * members this app calls. It has no tool UI and no renderer.
 */
package ly.img.android.sdk.tools;

public class OverlayEditorTool extends AbstractEditorTool {
    public OverlayEditorTool(int nameRes, int iconRes) {
        super(nameRes, iconRes);
    }
}

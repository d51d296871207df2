/*
 * Stand-in for the photo-editor SDK (ly.img.android), which no package registry serves: only the
 * members this app calls. It has no tool UI and no renderer.
 */
package ly.img.android.sdk.tools;

import ly.img.android.sdk.models.config.interfaces.ToolConfigInterface;

/**
 * A tool of the editor, with the string resource of its name and the drawable of its icon.
 */
public abstract class AbstractEditorTool implements ToolConfigInterface {
    private final int nameRes;
    private final int iconRes;

    protected AbstractEditorTool(int nameRes, int iconRes) {
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}

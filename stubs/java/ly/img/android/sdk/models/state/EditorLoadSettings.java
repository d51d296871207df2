/*
 * Stand-in for the photo-editor SDK (ly.img.android), which no package registry serves: only the
 * members this app calls. It has no tool UI and no renderer.
 */
package ly.img.android.sdk.models.state;

public class EditorLoadSettings {
    private String imageSourcePath;

    public EditorLoadSettings setImageSourcePath(String imageSourcePath) {
        this.imageSourcePath = imageSourcePath;
        return this;
    }

    public String getImageSourcePath() {
        return imageSourcePath;
    }
}

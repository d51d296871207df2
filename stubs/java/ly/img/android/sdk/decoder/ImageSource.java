/*
 * Stand-in for the photo-editor SDK (ly.img.android), which no package registry serves: only the
 * members this app calls. It has no tool UI and no renderer.
 */
package ly.img.android.sdk.decoder;

import android.net.Uri;

import java.io.File;

/**
 * An image to show or edit, given by a file.
 */
public class ImageSource {
    private final Uri uri;
    private final int resourceId;

    private ImageSource(Uri uri, int resourceId) {
        this.uri = uri;
        this.resourceId = resourceId;
    }

    public static ImageSource create(File file) {
        return new ImageSource(Uri.fromFile(file), 0);
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * 0 for an image that is not a resource.
     */
    public int getResourceId() {
        return resourceId;
    }
}

/*
 * Stand-in for the photo-editor SDK (ly.img.android), which no package registry serves: only the
 * members this app calls. It has no tool UI and no renderer.
 */
package ly.img.android.sdk.models.config;

import ly.img.android.sdk.decoder.ImageSource;
import ly.img.android.sdk.models.config.interfaces.StickerConfigInterface;

public class ImageStickerConfig implements StickerConfigInterface {
    private final String name;
    private final String id;
    private final ImageSource thumbnail;
    private final ImageSource image;

    public ImageStickerConfig(String name, String id, ImageSource thumbnail, ImageSource image) {
        this.name = name;
        this.id = id;
        this.thumbnail = thumbnail;
        this.image = image;
    }
}

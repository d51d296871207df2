/*
 * Stand-in for the photo-editor SDK (ly.img.android), which no package registry serves: only the
 * members this app calls. It has no tool UI and no renderer.
 */
package ly.img.android.sdk.models.config;

import java.util.List;

import ly.img.android.sdk.decoder.ImageSource;
import ly.img.android.sdk.models.config.interfaces.StickerConfigInterface;
import ly.img.android.sdk.models.config.interfaces.StickerListConfigInterface;

/**
 * A category of stickers in the editor's sticker tool.
 */
public class StickerCategoryConfig implements StickerListConfigInterface {
    private final String name;
    private final ImageSource thumbnail;
    private final List<StickerConfigInterface> stickers;

    public StickerCategoryConfig(String name, ImageSource thumbnail, List<StickerConfigInterface> stickers) {
        this.name = name;
        this.thumbnail = thumbnail;
        this.stickers = stickers;
    }

    public List<StickerConfigInterface> getStickers() {
        return stickers;
    }
}

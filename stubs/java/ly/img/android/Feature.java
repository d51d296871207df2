/*
 * Stand-in for the photo-editor SDK (ly.img.android), which no package registry serves: only the
 * members this app calls. It has no tool UI and no renderer.
 */
package ly.img.android;

/**
 * The features a licence can grant: one per editor tool that the app configures.
 */
public enum Feature {
    STICKER, TRANSFORM, FRAME, FILTER, ADJUSTMENTS, TEXT, FOCUS, OVERLAY, BRUSH;

    /**
     * The feature with this name, in any case; null for an unknown name.
     */
    public static Feature parse(String name) {
        for (Feature feature : values()) {
            if (feature.name().equalsIgnoreCase(name)) {
                return feature;
            }
        }
        return null;
    }
}

/*
 * Stand-in for the photo-editor SDK (ly.img.android), which no package registry serves: only the
 * members this app calls. It has no tool UI and no renderer.
 */
package ly.img.android.sdk.exif.modes;

/**
 * Export mode: the output keeps all of the source's EXIF tags.
 */
public class ExifModeCopyAll {
}

/*
 * Stand-in for the photo-editor SDK (ly.img.android), which no package registry serves: only the
 * members this app calls. It has no tool UI and no renderer.
 */
package ly.img.android.sdk.models.state;

import ly.img.android.sdk.exif.modes.ExifModeCopyAll;

public class EditorSaveSettings {
    private int jpegQuality;
    private String exportDir;
    private String exportPrefix;
    private SavePolicy savePolicy;
    private ExifModeCopyAll exifMode;

    public enum SavePolicy {
        /**
         * The source stays as it is; the output is always written, even when nothing was changed.
         */
        KEEP_SOURCE_AND_CREATE_ALWAYS_OUTPUT
    }

    public EditorSaveSettings setJpegQuality(int jpegQuality) {
        this.jpegQuality = jpegQuality;
        return this;
    }

    public EditorSaveSettings setExportDir(String exportDir) {
        this.exportDir = exportDir;
        return this;
    }

    public EditorSaveSettings setExportPrefix(String exportPrefix) {
        this.exportPrefix = exportPrefix;
        return this;
    }

    public EditorSaveSettings setSavePolicy(SavePolicy savePolicy) {
        this.savePolicy = savePolicy;
        return this;
    }

    public EditorSaveSettings setExifMode(ExifModeCopyAll exifMode) {
        this.exifMode = exifMode;
        return this;
    }

    public int getJpegQuality() {
        return jpegQuality;
    }

    public String getExportDir() {
        return exportDir;
    }

    public String getExportPrefix() {
        return exportPrefix;
    }

    public SavePolicy getSavePolicy() {
        return savePolicy;
    }

    public ExifModeCopyAll getExifMode() {
        return exifMode;
    }
}

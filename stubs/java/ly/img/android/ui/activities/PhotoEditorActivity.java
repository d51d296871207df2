/*
 * Stand-in for the photo-editor SDK (ly.img.android), which no package registry serves: only the
 * members this app calls. It has no tool UI and no renderer.
 */
package ly.img.android.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ly.img.android.authorization.LicenseChecker;
import ly.img.android.sdk.models.state.EditorLoadSettings;
import ly.img.android.sdk.models.state.EditorSaveSettings;
import ly.img.android.sdk.models.state.manager.SettingsList;

/**
 * The editor. It checks the licence first; behind the check it writes the source image unchanged
 * into the export folder as &lt;prefix&gt;&lt;millis&gt;.jpg, records the edit and returns both
 * paths.
 */
public class PhotoEditorActivity extends Activity {
    public static final String EXTRA_SETTINGS_LIST = "SETTINGS_LIST";
    public static final String RESULT_IMAGE_PATH = "RESULT_IMAGE_PATH";
    public static final String SOURCE_IMAGE_PATH = "SOURCE_IMAGE_PATH";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LicenseChecker.getInstance().verifyLicense();

        SettingsList settingsList = getIntent().getParcelableExtra(EXTRA_SETTINGS_LIST);
        String sourcePath = settingsList.getSettingsModel(EditorLoadSettings.class).getImageSourcePath();
        EditorSaveSettings saveSettings = settingsList.getSettingsModel(EditorSaveSettings.class);
        File output = new File(saveSettings.getExportDir(),
                saveSettings.getExportPrefix() + System.currentTimeMillis() + ".jpg");
        try {
            copy(new File(sourcePath), output);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        LicenseChecker.getInstance().recordEdit();

        setResult(RESULT_OK, new Intent()
                .putExtra(RESULT_IMAGE_PATH, output.getAbsolutePath())
                .putExtra(SOURCE_IMAGE_PATH, sourcePath));
        finish();
    }

    private static void copy(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}

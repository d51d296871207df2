/*
 * Stand-in for the photo-editor SDK (ly.img.android), which no package registry serves: only the
 * members this app calls. It has no tool UI and no renderer.
 */
package ly.img.android.ui.activities;

import android.app.Activity;
import android.content.Intent;

import ly.img.android.sdk.models.state.manager.SettingsList;

/**
 * Starts the editor activity with a settings list.
 */
public class PhotoEditorBuilder {
    private final Intent intent;

    public PhotoEditorBuilder(Activity activity) {
        intent = new Intent(activity, PhotoEditorActivity.class);
    }

    public PhotoEditorBuilder setSettingsList(SettingsList settingsList) {
        intent.putExtra(PhotoEditorActivity.EXTRA_SETTINGS_LIST, settingsList);
        return this;
    }

    public void startActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}

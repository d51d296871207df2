package oreo.player.photo.org.editor;

import com.facebook.soloader.SoLoader;

import oreo.player.photo.org.editor.app.EditorApplication;

/**
 * The app's Application under Robolectric, whose host gives SoLoader no native library folder.
 */
public class TestEditorApplication extends EditorApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}

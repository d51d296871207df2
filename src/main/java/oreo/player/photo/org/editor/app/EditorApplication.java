package oreo.player.photo.org.editor.app;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

import ly.img.android.PESDK;

/**
 * Starts Fresco, which every SimpleDraweeView needs, and hands the app context to the photo
 * editor SDK.
 */
public class EditorApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        PESDK.init(this);
    }
}

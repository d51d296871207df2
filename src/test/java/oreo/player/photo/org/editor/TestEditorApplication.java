package oreo.player.photo.org.editor;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;

import oreo.player.photo.org.editor.app.EditorApplication;

/**
 * The app's Application under Robolectric, whose host gives SoLoader no native library folder
 * and Fresco no native memory: Fresco is started again on Java memory chunks.
 */
public class TestEditorApplication extends EditorApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
    }
}

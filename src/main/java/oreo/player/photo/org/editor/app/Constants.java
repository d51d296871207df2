package oreo.player.photo.org.editor.app;

public class Constants {
    public static class REQUEST_CODE {
        /**
         * Request code of BaseActivity's runtime permission request.
         */
        public static final int TAG_FOR_PERMISSION = 10191;
    }
}

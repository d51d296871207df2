package oreo.player.photo.org.editor.usecase.admob;

/**
 * Ad unit ids of the app's ads: Google's published test units.
 */
public class AdmobFullScreenUseCase {
    public static final String Native = "ca-app-pub-3940256099942544/2247696110";
    public static final String FullContent = "ca-app-pub-3940256099942544/1033173712";
}

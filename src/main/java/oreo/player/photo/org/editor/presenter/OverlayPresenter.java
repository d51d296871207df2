/*
 * Presenter that only passes its context to BasePresenter; its View adds no callbacks.
 */
package oreo.player.photo.org.editor.presenter;

import android.content.Context;

public class OverlayPresenter extends BasePresenter<OverlayPresenter.View> {
    public OverlayPresenter(Context context) {
        super(context);
    }

    public interface View extends BasePresenter.View {

    }
}

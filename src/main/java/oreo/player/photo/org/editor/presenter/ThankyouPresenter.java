/*
 * Presenter that passes its context to BasePresenter and declares a View contract with no
 * callbacks of its own.
 */
package oreo.player.photo.org.editor.presenter;

import android.content.Context;

public class ThankyouPresenter extends BasePresenter<ThankyouPresenter.View> {

    public ThankyouPresenter(Context context) {
        super(context);
    }

    public interface View extends BasePresenter.View {

    }

    public void showFullscreen() {
    }

}

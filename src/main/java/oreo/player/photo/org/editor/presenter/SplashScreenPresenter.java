/*
 * Presenter whose View adds no callbacks; it overrides the package-private addDisposableObserver
 * only to pass each Disposable unchanged to BasePresenter.
 */
package oreo.player.photo.org.editor.presenter;

import android.content.Context;

import io.reactivex.disposables.Disposable;

public class SplashScreenPresenter extends BasePresenter<SplashScreenPresenter.View> {
    private final String Tag = SplashScreenPresenter.class.getSimpleName();

    public SplashScreenPresenter(Context context) {
        super(context);
    }

    @Override
    void addDisposableObserver(Disposable disposable) {
        super.addDisposableObserver(disposable);
    }

    public interface View extends BasePresenter.View {
    }


}

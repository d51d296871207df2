/*
 * Base presenter that holds the context and the view it reports to. It also collects the
 * subscriptions its work starts, so terminate can dispose them all together. The lifecycle hooks
 * do nothing here and are for subclasses to override.
 */
package oreo.player.photo.org.editor.presenter;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every presenter. Work started through addDisposableObserver is disposed by terminate,
 * which the view calls when it is destroyed.
 */
public class BasePresenter<V extends BasePresenter.View> {
    protected Context context;
    private V view;
    /**
     * Once this is disposed, any disposable added later is disposed at once, so work started after
     * terminate does not run on.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(Context context) {
        this.context = context;
    }

    public void setView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    /**
     * Package-private, so only presenters in this package can register their work here.
     */
    void addDisposableObserver(Disposable disposable) {
        disposables.add(disposable);
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPaused() {
    }

    public void terminate() {
        disposables.dispose();
    }

    public interface View {
        void showDialogLoading(String text);

        void hideDialogLoading();

        Context context();
    }
}

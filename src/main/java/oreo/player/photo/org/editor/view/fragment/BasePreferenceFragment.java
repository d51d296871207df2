/*
 * Base for settings screens that pair a PreferenceFragmentCompat with a presenter. onAttach builds
 * the presenter through setupPresenter, and onCreatePreferences loads the subclass's preference
 * XML. It also gives the presenter a non-cancelable progress dialog, created lazily and reused.
 */
package oreo.player.photo.org.editor.view.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.preference.PreferenceFragmentCompat;

import oreo.player.photo.org.editor.R;
import oreo.player.photo.org.editor.presenter.BasePresenter;

/**
 * Custom preferencefragment
 */
public abstract class BasePreferenceFragment<T extends BasePresenter> extends PreferenceFragmentCompat
        implements BasePresenter.View {
    private ProgressDialog pg_dialog;
    private T presenter;

    public T getPresenter() {
        return presenter;
    }

    private void setPresenter(T presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setPresenter(setupPresenter(context));
    }

    @Override
    public Context context() {
        // Reads getContext() live, so it returns null while the fragment is not attached.
        return getContext();
    }

    @Override
    public void showDialogLoading(String msg) {
        // As in BaseFragment, the message only takes effect when the dialog is first created;
        // later calls reuse it with the original text.
        if (msg == null)
            msg = getString(R.string.waiting);
        if (pg_dialog == null) {
            pg_dialog = new ProgressDialog(getContext());
            pg_dialog.setMessage(msg);
            pg_dialog.setCancelable(false);
        }
        pg_dialog.show();
    }

    @Override
    public void hideDialogLoading() {
        if (pg_dialog != null)
            pg_dialog.dismiss();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // A null rootKey loads the XML's root PreferenceScreen; a key starts the screen at that
        // nested preference.
        setPreferencesFromResource(getLayoutPreference(), rootKey);
    }

    protected abstract int getLayoutPreference();
    protected abstract T setupPresenter(Context context);

}

/*
 * Base for fragments that pair with a presenter and act as its BasePresenter.View. onAttach stores
 * the context, builds the presenter through setupPresenter and then reads bundle parameters.
 * onCreateView inflates the subclass layout and binds ButterKnife fields, and onActivityCreated
 * looks up the shared optional views. The start, resume and pause callbacks are forwarded to the
 * presenter. onDestroy unbinds the views and terminates the presenter.
 */
package oreo.player.photo.org.editor.view.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import oreo.player.photo.org.editor.R;
import oreo.player.photo.org.editor.app.rx_java.RxBus;
import oreo.player.photo.org.editor.app.utils.AndroidUtils;
import oreo.player.photo.org.editor.presenter.BasePresenter;
import oreo.player.photo.org.editor.view.activity.BaseActivity;

/**
 * Custom Fragment
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment
        implements BasePresenter.View {
    /**
     * Set in onAttach and cleared in onDetach, so context() returns null outside that window.
     */
    protected Context context;
    /**
     * True from onPause until the next onResume, letting subclasses skip UI work while in the
     * background.
     */
    protected boolean paused;
    protected View l_no_connection;
    protected ProgressBar pb_loading;
    private Unbinder unbinder;
    private ProgressDialog pg_dialog;
    private T presenter;
    protected View l_no_data;

    public T getPresenter() {
        return presenter;
    }

    private void setPresenter(T presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // An empty listener still makes the root clickable, so taps on blank areas are consumed
        // here instead of reaching views stacked beneath this fragment.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        return rootView;
    }

    protected abstract int getLayoutResource();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() returns the root from onCreateView by this point, so onInitView sees the
        // inflated and bound layout.
        onInitView(getView());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The presenter is created before initParameterFromBundle runs, so subclasses can hand
        // bundle values to getPresenter() there.
        setPresenter(setupPresenter(context));
        initParameterFromBundle();
    }

    protected abstract void initParameterFromBundle();

    public void setTitle(String title) {
        // Call only while the fragment's view exists; unlike setTitleFragment, the root view is
        // not checked for null here.
        TextView titleView = getView().findViewById(R.id.title);
        if (titleView != null)
            titleView.setText(title);
    }

    protected abstract T setupPresenter(Context context);

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onCreateView never ran, for example when the fragment is
        // destroyed without showing a view.
        if (unbinder != null) unbinder.unbind();
        if (presenter != null) presenter.terminate();
    }

    protected void onInitView(View rootView) {
        // Each lookup returns null when the subclass layout lacks that id, so subclasses must
        // null-check these fields before using them.
        pb_loading = rootView.findViewById(R.id.pb_loading);
        l_no_connection = rootView.findViewById(R.id.l_no_connection);
        l_no_data = rootView.findViewById(R.id.l_no_data);
        View backBtn = rootView.findViewById(R.id.btn_back);
        if (backBtn != null)
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        if (presenter != null) presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        RxBus.unregister(this);
        AndroidUtils.hideKeyboard(getActivity());
        paused = true;
        if (presenter != null) presenter.onPaused();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) presenter.onStart();
    }

    @Override
    public Context context() {
        return context;
    }

    @Override
    public void showDialogLoading(String msg) {
        // The dialog is built once and reused, so its message is only set on the first call; a
        // later call with a different msg shows the first message again.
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

    protected void setTitleFragment(String title) {
        View rootView = getView();
        if (rootView != null) {
            TextView tv_title = rootView.findViewById(R.id.title);
            if (tv_title != null && title != null) {
                tv_title.setText(title);
            }
        }
    }

    /**
     * Delegates only when the host is a BaseActivity; under any other activity the back button
     * does nothing.
     */
    protected void onBackPressed() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).onBackPressed();
        }
    }
}

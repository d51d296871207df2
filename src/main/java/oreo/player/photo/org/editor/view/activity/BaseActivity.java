/*
 * Base for the app's screens: onCreate builds the presenter from setupPresenter, inflates
 * getLayoutResource, binds views with ButterKnife, builds a FragmentStack on getContainerId, then
 * runs initBundleFromIntent and initView before tinting the status bar. The presenter follows the
 * activity lifecycle, getting onResume, onPaused and terminate from the matching callbacks. It
 * reaches the activity back through the BasePresenter.View methods for the loading dialog and
 * context. Subclasses supply the layout, container, intent parsing and presenter, and runtime
 * permissions go through isPermissionGranted, which ends in the permissionGranted hook.
 */
package oreo.player.photo.org.editor.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import oreo.player.photo.org.editor.R;
import oreo.player.photo.org.editor.app.Constants;
import oreo.player.photo.org.editor.app.rx_java.RxBus;
import oreo.player.photo.org.editor.app.utils.FragmentStack;
import oreo.player.photo.org.editor.app.utils.LogUtils;
import oreo.player.photo.org.editor.presenter.BasePresenter;

/**
 * The Activity is abstract.
 * You need to inherent to this class can complete the function
 */
public abstract class BaseActivity<T extends BasePresenter>
        extends AppCompatActivity
        implements BasePresenter.View {
    private final String Tag = BaseActivity.class.getSimpleName();
    /**
     * Permissions checked by isPermissionGranted. With this empty array the loop there never runs,
     * so allGranted stays true and the check always reports granted.
     */
    private final String[] mPermission = new String[]{};
    /**
     * Set once in onCreate, before any lifecycle callback reads it. onResume, onPause and
     * onDestroy call it without a null check, so setupPresenter must return a presenter.
     */
    private T presenter;
    private Unbinder unbinder;

    public T getPresenter() {
        return presenter;
    }

    private void setPresenter(T presenter) {
        this.presenter = presenter;
    }

    private ProgressDialog pg_dialog;

    protected FragmentStack fragmentStack;

    /**
     * The dialog is built only once, so text takes effect on the first call only and later calls
     * show the same dialog with its first message. It is not cancelable, so the back key cannot
     * close it; hideDialogLoading does.
     */
    @Override
    public void showDialogLoading(String text) {
        if (pg_dialog == null) {
            pg_dialog = new ProgressDialog(this);
            pg_dialog.setMessage(text);
            pg_dialog.setCancelable(false);
        }
        pg_dialog.show();
    }

    /**
     * Does nothing if no dialog was ever built. The instance is kept, so the next
     * showDialogLoading reuses it.
     */
    @Override
    public void hideDialogLoading() {
        if (pg_dialog != null) {
            pg_dialog.dismiss();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupPresenter runs before setContentView and binding, so bound view fields are still
        // null at that point.
        setPresenter(setupPresenter(this));

        //set content view
        setContentView(getLayoutResource());

        //init ButterKnife
        unbinder = ButterKnife.bind(this);

        // Binding has already run, so bound fields are set before initView below. The stack is
        // tied to the container id the subclass returns.
        fragmentStack = new FragmentStack(this, getSupportFragmentManager(), getContainerId());

        // Intent data is parsed before initView, and all of this finishes inside super.onCreate.
        // Subclass onCreate code after its super call can therefore use both the parsed extras and
        // the bound views.
        initBundleFromIntent();
        initView();
        setColorTitleBar();
    }

    /**
     * Wires an optional R.id.btn_back view, when the layout has one, to onBackPressed. Subclasses
     * that override this should call super to keep that wiring.
     */
    protected void initView() {
        View btnBack = findViewById(R.id.btn_back);
        if (btnBack != null) {
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }
  

    /**
     * set color title bar
     */
    private void setColorTitleBar() {
        setColorTitleBar(R.color.colorPrimary);
    }

    /**
     * set color title bar
     */
    public void setColorTitleBar(int color) {
        // Takes a color resource id, not a color value, because it goes through
        // getResources().getColor. Below API 21 nothing changes. From 21 the window must draw
        // system bar backgrounds and drop translucent status for setStatusBarColor to show.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(color));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the activity's own handling, every result is also handed to the fragment found at
        // getContainerId, if one is there.
        Fragment fragment = getSupportFragmentManager().findFragmentById(getContainerId());
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Dismisses the loading dialog, then releases the ButterKnife bindings and the presenter,
     * which was created in onCreate.
     */
    @Override
    protected void onDestroy() {
        // Dismissing first keeps the dialog from staying attached to the window being torn down.
        hideDialogLoading();
        super.onDestroy();
        unbinder.unbind();
        presenter.terminate();
    }


    /////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////// CHECK RUNTIME PERMISSION ON ANDROID 6.0 /////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////

    protected void isPermissionGranted() {
        // Every entry in mPermission must be granted for allGranted to stay true. One denial sends
        // the whole array to requestPermissions, and the answer comes back in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            boolean allGranted = true;
            for (String aMPermission : mPermission) {
                allGranted = allGranted && (checkSelfPermission(aMPermission) ==
                        PackageManager.PERMISSION_GRANTED);
            }
            if (allGranted) {
                LogUtils.logE(Tag, "Permission is granted");
                permissionGranted();
            } else {
                LogUtils.logE(Tag, "Permission is revoked");
                ActivityCompat.requestPermissions(this, mPermission, Constants.REQUEST_CODE.TAG_FOR_PERMISSION);
            }
        } else { //permission is automatically granted on sdk<23
            LogUtils.logE(Tag, "Permission is granted");
            permissionGranted();
        }
    }

    /**
     * Only results for TAG_FOR_PERMISSION are handled. If every delivered permission was granted,
     * the check runs again so that permissionGranted is called from a single place.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean allGranted = true;
        // The loop pairs permissions and grantResults by index. If grantResults is empty, as when
        // the request is interrupted, allGranted stays true and the recheck in isPermissionGranted
        // reads the real permission state.
        for (int i = 0; i < grantResults.length; i++) {
            LogUtils.logE(Tag, "Permission: " + permissions[i] + "was " + grantResults[i]);
            allGranted = allGranted && grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }
        if (requestCode == Constants.REQUEST_CODE.TAG_FOR_PERMISSION && allGranted) {
            isPermissionGranted();
        }
    }

    /**
     * Id of the view that holds fragments. It is used for the FragmentStack and for forwarding
     * onActivityResult.
     */
    protected abstract int getContainerId();

    /**
     * Hook called by isPermissionGranted once every permission is held; it is empty by default.
     */
    public void permissionGranted() {
    }


    protected abstract void initBundleFromIntent();

    protected abstract int getLayoutResource();


    /**
     * Unregisters from RxBus and pauses the presenter after the framework pause. onResume mirrors
     * this, so subscriptions made in onSubscribe last only while the activity is resumed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        onDeSubscribe();
        presenter.onPaused();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onSubscribe();
        presenter.onResume();
    }

    /**
     * Override to register with RxBus; onDeSubscribe undoes it on every pause.
     */
    protected void onSubscribe() {

    }

    protected void onDeSubscribe() {
        RxBus.unregister(this);
    }

    /**
     * Create the presenter for this activity.
     */
    protected abstract T setupPresenter(Context currentContext);

    @Override
    public Context context() {
        return this;
    }
}

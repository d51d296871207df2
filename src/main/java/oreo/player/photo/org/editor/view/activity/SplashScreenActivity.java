/*
 * Entry screen that makes sure storage and camera permissions are granted before setting up the
 * home ads through AdmobUtils. onCreate checks the permissions. If all three are held it goes
 * straight on; otherwise it asks for them plus phone state and waits for the result callback. If
 * the first three results are grants, the same check runs again, finds them held and proceeds. Any
 * refusal closes the screen.
 */
package oreo.player.photo.org.editor.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import oreo.player.photo.org.editor.R;
import oreo.player.photo.org.editor.app.utils.LogUtils;
import oreo.player.photo.org.editor.presenter.SplashScreenPresenter;
import oreo.player.photo.org.editor.usecase.admob.utils.AdmobUtils;

public class SplashScreenActivity extends BaseActivity<SplashScreenPresenter> implements SplashScreenPresenter.View {


    @Override
    protected SplashScreenPresenter setupPresenter(final Context context) {
        SplashScreenPresenter splashScreenPresenter = new SplashScreenPresenter(context);
        splashScreenPresenter.setView(this);
        return splashScreenPresenter;
    }

    public static String Tag = "SplashScreenActivity";
    /**
     * Request code passed to requestPermissions. The result handler does not compare against it.
     */
    public static final int TAG_FOR_PERMISSION = 10191;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    protected void initBundleFromIntent() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.logE(Tag, "onCreate");
        isStoragePermissionGranted();
        // Hidden right after the check, so the bar is not visible once onCreate returns, whichever
        // branch was taken.
        progressBar.setVisibility(View.GONE);
    }

    public void isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            // Only these three are checked. READ_PHONE_STATE is requested below but is not needed
            // to proceed.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                LogUtils.logE(Tag, "Permission is granted");
                permissionIsGranted();
            } else {
                LogUtils.logE(Tag, "Permission is revoked");
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};
                // The answer arrives later in onRequestPermissionsResult, so nothing more happens
                // here until the user responds.
                ActivityCompat.requestPermissions(this, permissions, TAG_FOR_PERMISSION);
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            LogUtils.logE(Tag, "Permission is granted");
            permissionIsGranted();
        }
    }

    /**
     * Reached from both the API 23+ granted branch and the pre-23 branch.
     */
    private void permissionIsGranted(){
        checkToChangeScreen();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void checkToChangeScreen(){
        LogUtils.logE(Tag, "checkToChangeScreen");
        // This is the only step taken after permissions are settled. What follows is up to
        // AdmobUtils.
        AdmobUtils.SetUpHomeAds(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        try{
            // Only the first three results, matching write, read and camera, are looked at. Any
            // denial among them, or a cancelled request with no results, shows a toast and closes
            // the screen.
            if (grantResults.length >= 3
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {

                LogUtils.logE(Tag, "Permission: " + permissions[0] + "was " + grantResults[0]);
                // Re-enters the check rather than proceeding directly, so permission state is read
                // from the system again before moving on.
                isStoragePermissionGranted();

            }else {
                Toast.makeText(getApplicationContext(), "Need Permission", Toast.LENGTH_LONG).show();
                finish();
            }
        }catch (Exception ex){
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.splashscreen;
    }

    @Override
    protected int getContainerId() {
        return 0;
    }
}

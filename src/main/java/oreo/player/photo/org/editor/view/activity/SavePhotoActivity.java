/*
 * Shows a saved image from a local file path passed in the launching intent, and offers save,
 * share, Instagram and Facebook buttons that each hand that same path to the presenter. The path
 * travels under the "data" extra from startActivity into imagePathLocal through
 * initBundleFromIntent. An interstitial ad is requested on creation. If it has loaded by the time
 * Back is pressed, it is shown before the screen closes.
 */
package oreo.player.photo.org.editor.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

import oreo.player.photo.org.editor.R;
import oreo.player.photo.org.editor.presenter.SavePhotoPresenter;
import oreo.player.photo.org.editor.usecase.admob.AdmobFullScreenUseCase;

public class SavePhotoActivity extends BaseActivity<SavePhotoPresenter> implements SavePhotoPresenter.View{

    /**
     * The "data" key must match the one read back in initBundleFromIntent.
     */
    public static void startActivity(final Context context, final String pathFile){
        final Intent intent = new Intent(context, SavePhotoActivity.class);
        intent.putExtra("data", pathFile);
        context.startActivity(intent);
    }


    @Override
    protected SavePhotoPresenter setupPresenter(final Context context) {
        final SavePhotoPresenter savePhotoPresenter = new SavePhotoPresenter(context);
        savePhotoPresenter.setView(this);
        return savePhotoPresenter;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.save_photo_fragment;
    }

    @Override
    protected int getContainerId() {
        return 0;
    }

    /**
     * Path read from the intent. It stays null if the extra is absent, since getStringExtra then
     * returns null.
     */
    private String imagePathLocal;
    private InterstitialAd interstitialAd;

    @BindView(R.id.imageView)
    SimpleDraweeView imageView;

    @Override
    protected void initBundleFromIntent() {
        final Intent data = getIntent();
        if (data != null) {
            this.imagePathLocal = data.getStringExtra("data");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading starts here so the ad has the whole time the user spends on this screen to
        // arrive before Back is pressed.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(AdmobFullScreenUseCase.FullContent);
        this.interstitialAd.loadAd(new AdRequest.Builder().build());

        // A path that names no existing file leaves the preview empty rather than failing.
        File imageFile = new File(imagePathLocal);
        if(imageFile.exists()){
            imageView.setImageURI(Uri.fromFile(imageFile));
        }
    }

    @OnClick({R.id.btn_instagram, R.id.btn_share, R.id.btn_save, R.id.btn_facebook})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                getPresenter().saveImage(imagePathLocal);
                break;
            case R.id.btn_share:
                getPresenter().share(imagePathLocal);
                break;
            case R.id.btn_instagram:
                getPresenter().shareInstagram(imagePathLocal);
                break;
            case R.id.btn_facebook:
                getPresenter().shareFacebook(imagePathLocal);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When no ad is ready the screen closes at once. Otherwise it closes only from the
        // listener, after the ad is dismissed or fails.
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    finish();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    finish();
                }
            });
        }else {
            finish();
        }
    }
}

package oreo.player.photo.org.editor.usecase.admob.utils;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import oreo.player.photo.org.editor.usecase.admob.AdmobFullScreenUseCase;
import oreo.player.photo.org.editor.view.activity.MainActivity;

public class AdmobUtils {

    /**
     * Loads a full-screen ad and shows it once loaded. The home screen opens, and the calling
     * screen finishes, when the ad closes or fails to load.
     */
    public static void SetUpHomeAds(final Activity activity) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(AdmobFullScreenUseCase.FullContent);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                openHome(activity);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                openHome(activity);
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private static void openHome(Activity activity) {
        MainActivity.startActivity(activity);
        activity.finish();
    }
}

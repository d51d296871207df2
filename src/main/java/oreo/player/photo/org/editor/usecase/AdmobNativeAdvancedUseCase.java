/*
 * Keeps a queue of preloaded native app-install ads from the Google Mobile Ads SDK so a screen can
 * take one without waiting. Construction requests five ads. Each getAdmobData call takes the
 * oldest queued ad when there is one and requests another to refill the queue. Loaded ads arrive
 * through the AdLoader callback, which publishes an RxBus event and appends the ad. getInstance
 * creates one shared instance lazily and keeps the context from its first call.
 */
package oreo.player.photo.org.editor.usecase;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

import java.util.LinkedList;

import oreo.player.photo.org.editor.app.rx_java.RxBus;
import oreo.player.photo.org.editor.app.utils.LogUtils;
import oreo.player.photo.org.editor.usecase.admob.AdmobFullScreenUseCase;

public class AdmobNativeAdvancedUseCase {
    private final String Tag = AdmobNativeAdvancedUseCase.class.getSimpleName();
    private LinkedList<NativeAppInstallAd> listNativeAppInstall;
    private Context context;
    private static AdmobNativeAdvancedUseCase instance;
    private boolean fireForInit = false;

    public AdmobNativeAdvancedUseCase(Context context) {
        this.context = context;
        listNativeAppInstall = new LinkedList<>();
        fetchData(5);
    }

    /**
     * Later calls ignore their context argument and return the instance built with the first one.
     */
    public static AdmobNativeAdvancedUseCase getInstance(Context context) {
        if (instance == null) {
            instance = new AdmobNativeAdvancedUseCase(context);
        }
        return instance;
    }

    public boolean haveData() {
        return listNativeAppInstall.size() > 0;
    }

    /**
     * Returns null when the queue is empty, yet still requests one ad so a later call can succeed.
     */
    public NativeAppInstallAd getAdmobData() {
        if (listNativeAppInstall.size() > 0) {
            NativeAppInstallAd ad = listNativeAppInstall.pop();
            fetchData(1);
            return ad;
        } else {
            fetchData(1);
            return null;
        }
    }

    private void fetchData(int numberOfData) {
        if (context == null) {
            return;
        }
        // The cap looks only at ads already queued, not at requests still pending. At five queued
        // ads a request is still sent and the queue can grow past five; at six the request is
        // skipped.
        if (listNativeAppInstall.size() > 5) {
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(context, AdmobFullScreenUseCase.Native);
        builder
                .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                        LogUtils.logE(Tag, "onAppInstallAdLoaded");
                        finishFetchData(ad);
                    }

                });


        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setRequestMultipleImages(false)
                .setImageOrientation(NativeAdOptions.ORIENTATION_LANDSCAPE)
                .build());

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                LogUtils.logE(Tag, "Admob onAdFailedToLoad: " + errorCode);
            }
        }).build().loadAds(new AdRequest.Builder()
                        .addTestDevice("YOUR_TEST_DEVICE_ID")
                        .build(),
                numberOfData);

    }

    /**
     * Null ads are ignored, and the event is published before the ad is added to the queue.
     */
    private void finishFetchData(NativeAppInstallAd ad) {
        if (ad == null) {
            return;
        }
        RxBus.publish(1, 0);
        listNativeAppInstall.add(ad);
    }

}

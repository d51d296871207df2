/*
 * Inflates a native app-install ad layout, registers its asset views with the
 * NativeAppInstallAdView, and fills them from the ad held by the AdmobNativeAdvancedUseCase
 * instance. Every constructor runs the same chain: inflate, bind the asset views, then applyData.
 * applyData is public and can be called again later to refill the views once an ad is available.
 * When the ad has video, the media view is shown and the static image hidden; otherwise the first
 * image is shown, or hidden when there is none or the activity is finishing.
 */
package oreo.player.photo.org.editor.view.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.List;
import java.util.Locale;

import oreo.player.photo.org.editor.R;
import oreo.player.photo.org.editor.app.utils.AndroidUtils;
import oreo.player.photo.org.editor.app.utils.LogUtils;
import oreo.player.photo.org.editor.usecase.AdmobNativeAdvancedUseCase;

public class AdmobNativePlayViewWidget extends FrameLayout {
    private final String Tag = AdmobNativePlayViewWidget.class.getSimpleName();
    private RelativeLayout mLayoutRoot;
    private SimpleDraweeView nativeAdIcon;
    private TextView nativeAdTitle;
    private TextView nativeAdBody;
    private TextView nativeAdCallToAction;

    private SimpleDraweeView nativeImageBody;
    private MediaView admobNativeAdMedia;
    private NativeAd fbNativeAd;
    private NativeAppInstallAdView admobAdView;
    private boolean shouldRefreshData = true;

    public AdmobNativePlayViewWidget(@NonNull Context context) {
        super(context);
        initView();
    }

    public AdmobNativePlayViewWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AdmobNativePlayViewWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.admob_native_playview_widget, this);
        fillAdmobAdvanced();
    }

    /**
     * Binds the ad views to the {@link NativeAppInstallAdView} and fills them
     * with the currently loaded {@link NativeAppInstallAd}.
     */
    private void fillAdmobAdvanced() {

        // The inflated layout must contain this id, since every later lookup goes through adView.
        NativeAppInstallAdView adView = findViewById(R.id.admobNativeAdvanced);

        //View
        nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        nativeAdBody = adView.findViewById(R.id.native_ad_body);
        nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeImageBody = adView.findViewById(R.id.native_ad_imageview);
        admobNativeAdMedia = adView.findViewById(R.id.native_ad_media);

        // Registering each view tells the ads SDK which view shows which asset; this must happen
        // before setNativeAd is called.
        adView.setHeadlineView(nativeAdTitle);
        adView.setBodyView(nativeAdBody);
        adView.setCallToActionView(nativeAdCallToAction);
        adView.setIconView(nativeAdIcon);
        adView.setMediaView(admobNativeAdMedia);
        adView.setImageView(nativeImageBody);

        // Kept so fillDataAdmobAdvancedAd can attach the ad to the same view whose asset views
        // were registered above.
        admobAdView = adView;

        applyData();
    }

    public void applyData() {
        LogUtils.logE(Tag, "applyData");
        // Returns null while no ad is loaded; the views then keep their layout defaults and no ad
        // is attached.
        NativeAppInstallAd ad = AdmobNativeAdvancedUseCase.getInstance(getContext()).getAdmobData();
        if (ad != null) {
            LogUtils.logE(Tag, "fillDataAdmob");
            fillDataAdmobAdvancedAd(ad);
        } else {
            LogUtils.logE(Tag, "adGone");
        }
    }


    private void fillDataAdmobAdvancedAd(NativeAppInstallAd appInstallAd) {

        nativeAdTitle.setText(appInstallAd.getHeadline());
        nativeAdBody.setText(appInstallAd.getBody());
        nativeAdCallToAction.setText(appInstallAd.getCallToAction());

        Activity activity = AndroidUtils.scanForActivity(getContext());
        // Image loads are skipped once the host activity is finishing, so no image request is
        // started for a screen being torn down.
        if (!activity.isFinishing()) {
            nativeAdIcon.setImageURI(appInstallAd.getIcon().getUri());
        }

        VideoController vc = appInstallAd.getVideoController();

        // Updates the UI to say whether or not this ad has a video asset.
        if (vc.hasVideoContent()) {
            // The callback only calls through to the default, so video end has no extra effect
            // here.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });

            admobNativeAdMedia.setVisibility(View.VISIBLE);
            nativeImageBody.setVisibility(View.GONE);
            // Logs the ratio with two decimals, e.g. a 1.7777 ratio prints as "1.78:1".
            LogUtils.logE(Tag, String.format(Locale.getDefault(),
                    "Video status: Ad contains a %.2f:1 video asset.", vc.getAspectRatio()));
        } else {
            admobNativeAdMedia.setVisibility(View.GONE);
            nativeImageBody.setVisibility(View.VISIBLE);
            List<NativeAd.Image> images = appInstallAd.getImages();
            // Only the first image is shown; any further images are ignored.
            if (images.size() > 0) {
                if (!activity.isFinishing()) {
                    nativeImageBody.setImageURI(images.get(0).getUri());
                } else {
                    nativeImageBody.setVisibility(View.GONE);
                }

            } else {
                nativeImageBody.setVisibility(View.GONE);
            }
        }

        // Called last so the ad is attached after its asset views already hold the headline, body,
        // call to action and media.
        admobAdView.setNativeAd(appInstallAd);
    }
}

/*
 * Stand-in for the Google Mobile Ads SDK, which no package registry serves. Only the members the
 * app calls; no ad ever fills: each load reports onAdFailedToLoad later on the main thread.
 */
package com.google.android.gms.ads;

public abstract class VideoController {
    public abstract boolean hasVideoContent();

    public abstract float getAspectRatio();

    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}

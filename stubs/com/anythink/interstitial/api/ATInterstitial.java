/*
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry here serves: only what the project calls.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSource;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final ATAdSource source;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.source = new ATAdSource(placementId);
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        source.load(new ATAdSource.Result() {
            @Override
            public void filled() {
                listener.onInterstitialAdLoaded();
            }

            @Override
            public void failed(AdError error) {
                listener.onInterstitialAdLoadFail(error);
            }
        });
    }

    public boolean isAdReady() {
        return source.isReady();
    }

    /** Plays the ready ad through to its close; the system property anythink.video=false makes it an image ad. */
    public void show(Activity activity) {
        // Unlike the real SDK, which puts the ad on screen and reports events as they happen, this
        // stub displays nothing and fires each callback in one posted task.
        final ATAdInfo ad = source.take();
        if (ad == null) {
            return;
        }
        final boolean video = !"false".equals(System.getProperty("anythink.video"));
        source.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialAdShow(ad);
                if (video) {
                    listener.onInterstitialAdVideoStart(ad);
                    listener.onInterstitialAdVideoEnd(ad);
                }
                listener.onInterstitialAdClose(ad);
            }
        });
    }
}

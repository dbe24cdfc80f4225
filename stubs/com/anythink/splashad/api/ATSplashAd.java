/*
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry here serves: only what the project calls.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSource;
import com.anythink.core.api.AdError;

/**
 * A load slower than the timeout calls onAdLoadTimeout when the timeout passes; a later fill is
 * reported as onAdLoaded(true) and nothing else follows. A shown ad is a solid view, dismissed
 * after a short countdown.
 */
public class ATSplashAd {
    private static final long COUNTDOWN_MS = 3000;

    private final ATAdSource source;
    private final ATSplashExListener listener;
    private final int timeout;
    private boolean timedOut;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int timeout, String settingParams) {
        this.source = new ATAdSource(placementId);
        this.listener = listener;
        this.timeout = timeout;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public boolean isAdReady() {
        return source.isReady();
    }

    public void loadAd() {
        timedOut = false;
        final Runnable onTimeout = new Runnable() {
            @Override
            public void run() {
                timedOut = true;
                listener.onAdLoadTimeout();
            }
        };
        source.handler.postDelayed(onTimeout, timeout);
        source.load(new ATAdSource.Result() {
            @Override
            public void filled() {
                source.handler.removeCallbacks(onTimeout);
                listener.onAdLoaded(timedOut);
            }

            @Override
            public void failed(AdError error) {
                source.handler.removeCallbacks(onTimeout);
                if (!timedOut) {
                    listener.onNoAdError(error);
                }
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        final ATAdInfo ad = source.take();
        if (ad == null) {
            return;
        }
        View view = new View(activity);
        view.setBackgroundColor(Color.rgb(255, 140, 0));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(ad);
        source.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdDismiss(ad, new ATSplashAdExtraInfo());
            }
        }, COUNTDOWN_MS);
    }
}

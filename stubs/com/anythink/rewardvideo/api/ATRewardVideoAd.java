/*
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry here serves: only what the project calls.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSource;
import com.anythink.core.api.AdError;

import java.util.Map;

/** The system property anythink.watch=false makes the user close a shown video before its end. */
public class ATRewardVideoAd {
    private final ATAdSource source;
    private ATRewardVideoListener listener;
    private Map<String, Object> localExtra;

    public ATRewardVideoAd(Context context, String placementId) {
        this.source = new ATAdSource(placementId);
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void load() {
        source.load(new ATAdSource.Result() {
            @Override
            public void filled() {
                listener.onRewardedVideoAdLoaded();
            }

            @Override
            public void failed(AdError error) {
                listener.onRewardedVideoAdFailed(error);
            }
        });
    }

    public boolean isAdReady() {
        return source.isReady();
    }

    public void show(Activity activity) {
        // Unlike the real SDK, which plays the video on screen and reports events as the user
        // watches, this stub shows nothing and fires all callbacks in one posted task.
        final ATAdInfo ad = source.take();
        if (ad == null) {
            return;
        }
        final boolean watched = !"false".equals(System.getProperty("anythink.watch"));
        source.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdPlayStart(ad);
                if (watched) {
                    listener.onRewardedVideoAdPlayEnd(ad);
                    listener.onReward(ad);
                }
                listener.onRewardedVideoAdClosed(ad);
            }
        });
    }
}

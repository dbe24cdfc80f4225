/*
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry here serves: only what the project calls.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdSource;
import com.anythink.core.api.AdError;

/** A filled banner shows as a solid strip, 50dp high, at the bottom of its parent. */
public class ATBannerView extends View {
    private ATAdSource source;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.source = new ATAdSource(placementId);
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        source.load(new ATAdSource.Result() {
            @Override
            public void filled() {
                setBackgroundColor(Color.rgb(30, 144, 255));
                int height = (int) (50 * getResources().getDisplayMetrics().density);
                setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
                listener.onBannerLoaded();
                listener.onBannerShow(source.take());
            }

            @Override
            public void failed(AdError error) {
                listener.onBannerFailed(error);
            }
        });
    }
}

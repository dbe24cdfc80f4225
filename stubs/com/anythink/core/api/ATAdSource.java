/*
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry here serves: only what the project calls.
 */
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

/**
 * The load logic that every ad type shares. Its answers come from system properties read at each
 * load: anythink.fill (false answers no fill), anythink.ecpm (the filled ad's eCPM, 0 when unset)
 * and anythink.delay (milliseconds before the answer, 0 when unset). Callbacks run on the main
 * looper.
 */
public class ATAdSource {
    public interface Result {
        void filled();

        void failed(AdError error);
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATAdInfo ready;

    public ATAdSource(String placementId) {
        this.placementId = placementId;
    }

    public void load(final Result result) {
        final boolean fill = !"false".equals(System.getProperty("anythink.fill"));
        final double ecpm = Double.parseDouble(System.getProperty("anythink.ecpm", "0"));
        long delay = Long.parseLong(System.getProperty("anythink.delay", "0"));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    ready = new ATAdInfo(ecpm);
                    result.filled();
                } else {
                    result.failed(new AdError("no fill for placement " + placementId));
                }
            }
        }, delay);
    }

    public boolean isReady() {
        return ready != null;
    }

    /** Uses up the ready ad and returns it, or null when none is ready. */
    public ATAdInfo take() {
        ATAdInfo ad = ready;
        ready = null;
        return ad;
    }
}

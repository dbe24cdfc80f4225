/*
 * Shows a splash ad on launch and then hands off to AppActivity. onCreate inflates the layout,
 * stores the ad container in a static field and calls load_kaipin. load_kaipin builds the splash
 * ad with a 5000 ms timeout and either shows an ad that is already ready or starts a load. From
 * then on, listener callbacks drive the flow. An ad loaded in time is shown, while no-fill, load
 * timeout, dismissal or an exception during setup all go through jumpToMainActivity.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.xhy.paopaolong.R;

public class TopOnSplashActivity extends Activity {
    private static final String TAG = "TopOnSplashActivity";
    /**
     * A field so the listener callbacks and jumpToMainActivity reach the same container; it is
     * assigned in onCreate before load_kaipin runs. None of these is static, so a finished splash
     * can be freed.
     */
    private FrameLayout mSplashContainer;
    private ATSplashAd splashAd;
    private ATSplashExListener listener;

    /**
     * Common exit for every ending of the splash: it starts AppActivity, empties the ad container
     * so the ad's views are detached, and finishes this activity.
     */
    private void jumpToMainActivity(){
        startActivity(new Intent(this, AppActivity.class));

        if(mSplashContainer!=null)
            mSplashContainer.removeAllViews();
        finish();
    }

    public void load_kaipin(){
        try {
            listener = new ATSplashExListener() {
                @Override
                public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
                }

                @Override
                public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                }

                @Override
                public void onAdLoaded(boolean isTimeOut) {
                    System.out.println("开屏 onAdLoaded---------" + isTimeOut);
                    // Only an ad that finished loading within the timeout is shown; a late one is
                    // skipped.
                    if(!isTimeOut)
                        splashAd.show(TopOnSplashActivity.this, mSplashContainer);
                }
                @Override
                public void onNoAdError(AdError adError) {
                    System.out.println("开屏广告 onNoAdError ---------" + adError.getDesc());
                    jumpToMainActivity();
                }
                @Override
                public void onAdShow(ATAdInfo entity) {
                    System.out.println("开屏ECPM---------" + entity.getEcpm());
                }
                @Override
                public void onAdClick(ATAdInfo entity) {
                }
                @Override
                public void onAdLoadTimeout() {
                    System.out.println("开屏 onAdLoadTimeout---------");
                    jumpToMainActivity();
                }

                @Override
                public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
                    System.out.println("开屏 onAdDismiss---------");
                    jumpToMainActivity();
                }
            };

            // Passed unchanged as the last argument of the ATSplashAd constructor.
            String settingParams = "{\"unit_id\":3480192,\"ad_type\":4,\"nw_firm_id\":15,\"adapter_class\":\"com.anythink.network.toutiao.TTATSplashAdapter\",\"content\":\"{\\\"personalized_template\\\":\\\"0\\\",\\\"zoomoutad_sw\\\":\\\"1\\\",\\\"button_type\\\":\\\"0\\\",\\\"orientation\\\":\\\"1\\\",\\\"dl_type\\\":\\\"0\\\",\\\"slot_id\\\":\\\"888470968\\\",\\\"app_id\\\":\\\"YOUR_APP_ID\\\"}\"}";
            // 开屏最大容忍超时时间(毫秒)，超出后仍未出现广告则调用onAdLoadTimeout()
            splashAd = new ATSplashAd(TopOnSplashActivity.this, "b64e75fd7a6245", listener, 5000, settingParams);
            // Enters scenario "1" for the same placement id before checking readiness.
            ATSplashAd.entryAdScenario("b64e75fd7a6245", "1");
            // An ad that is already ready is shown at once with no new request; otherwise loadAd
            // starts and onAdLoaded or an error callback continues the flow.
            if(splashAd.isAdReady()){
                splashAd.show(TopOnSplashActivity.this, mSplashContainer);
            }else{
                splashAd.loadAd();
            }
        }catch (Exception e){
            // Any exception while building or starting the ad still takes the user to the main
            // activity instead of leaving them on the splash screen.
            jumpToMainActivity();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Must be set before load_kaipin, because both show calls render into this container.
        mSplashContainer = findViewById(R.id.splash_container);
        load_kaipin();
    }
}

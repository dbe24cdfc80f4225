/*
 * Static helper that owns the reward video, interstitial and banner ads for AppActivity. init must
 * run first, because every ad object and show call uses the stored activity; it then starts
 * loading the reward video and interstitial. The reward video and interstitial objects are created
 * once with their listeners, and each is reloaded as soon as a video starts playing (the
 * interstitial also on close) so that the next show can find an ad ready; a show that finds none
 * ready starts a load. Reward handling uses view_comp_flag, which is cleared in loadVideoAd, set in
 * onReward and read and cleared on close. Show and close callbacks store eCPM times 100 in the
 * static ECPM fields.
 */
package com.cocos.game;

import android.util.Log;
import android.widget.Toast;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import java.util.HashMap;
import java.util.Map;

public class TopOn_Utils {
    public static String TAG = "TopOn_Utils";
    /**
     * Set only by init; it stays null until then, so any ad constructor or show call before init
     * gets no activity.
     */
    public static AppActivity app = null;
    public static String video_id = "b64e75fbec9f63";
    public static String chapin_id = "b64e75fe7dff93";
    public static String banner_id = "b64e75fcb27ea8";

    public static ATInterstitial mInterstitialAd;

    /**
     * Set true by onReward and read in onRewardedVideoAdClosed, which clears it again, so each
     * video earns its own reward; loadVideoAd also resets it.
     */
    public static boolean view_comp_flag = false;
    /**
     * eCPM values times 100, floored to int: a reported 1.237 becomes 123.7 and is stored as 123.
     */
    public static int CHAPIN_ECPM = 0;
    public static int VIDEO_ECPM = 0;
    public static int BANNER_ECPM = 0;

    public static ATRewardVideoAd mRewardVideoAd;//激励

    public static void init(AppActivity temp_act){
        app = temp_act;
        loadVideoAd();
        loadChaPin();
    }

    /**
     * Each call builds a new ATBannerView, and the view is added to AppActivity.frameLayout only
     * after it loads.
     */
    public static void loadBanner(){
        System.out.println("loadBanner-------------");
        // 首先通过ATBannerView构造广告对象；
        final ATBannerView bannerView = new ATBannerView(app);
        // 设置广告位id
        bannerView.setPlacementId(banner_id);
        // 接下来以添加监听的方式获取广告状态;
        ATBannerListener bannerListener = new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                System.out.println("onBannerLoaded----------");
                AppActivity.frameLayout.addView(bannerView);
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.e(TAG, "onBannerFailed:" + adError.getFullErrorInfo());
                System.out.println("onBannerFailed----------");
                // Clears every child of the shared frameLayout, not just this banner.
                AppActivity.frameLayout.removeAllViews();
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                // For example, an eCPM of 0.5 is stored as 50.
                BANNER_ECPM = (int) Math.floor(entity.getEcpm() * 100 + 1e-9);
                System.out.println("onBannerShow banner ECPM---------"+BANNER_ECPM);
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                // 广告已关闭，删除广告
                AppActivity.frameLayout.removeAllViews();
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {

            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.e(TAG, "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
                System.out.println("onBannerAutoRefreshFail----------");
            }
        };

        bannerView.setBannerAdListener(bannerListener);
        bannerView.loadAd();
    }

    public static void loadChaPin(){
    // The interstitial and its listener are created only on the first call; later calls only
    // request another load at the end of the method.
    if(mInterstitialAd == null){
        mInterstitialAd = new ATInterstitial(app, chapin_id);
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.e(TAG, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                // Recorded when the interstitial closes, not when it shows.
                CHAPIN_ECPM = (int) Math.floor(atAdInfo.getEcpm() * 100 + 1e-9);
                System.out.println("TopOn_Utils 插屏 ECPM: "+ CHAPIN_ECPM);
                // An image interstitial starts no video, so the next one is loaded here too.
                mInterstitialAd.load();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                // Preloads the next interstitial while the current one plays, so that a later
                // showChaPin can find it ready.
                mInterstitialAd.load();// 开始预加载广告
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.e(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
            }
        });
    }
    mInterstitialAd.load();
}

    public static void loadVideoAd(){
        view_comp_flag = false;
        if(mRewardVideoAd == null)
        {
            // Created once with the activity stored by init; later calls reuse this object and its
            // listener.
            mRewardVideoAd = new ATRewardVideoAd(app, video_id);
            System.out.println("mRewardVideoAd---------" + mRewardVideoAd);
            mRewardVideoAd.setAdListener(new ATRewardVideoListener() {

                /**
                 * 广告加载成功回调
                 */
                @Override
                public void onRewardedVideoAdLoaded() {
                    System.out.println("onRewardedVideoAdLoaded-------广告加载------");
                }

                @Override
                public void onRewardedVideoAdFailed(AdError errorCode) {
                    Log.e(TAG, "onRewardedVideoAdFailed:" + errorCode.getFullErrorInfo());
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                    // 视频开始播放的回调
                    mRewardVideoAd.load(); // 开始预加载
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                    //视频播放结束
                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                    Log.e(TAG, "onRewardedVideoAdPlayFailed:" + errorCode.getFullErrorInfo());
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo entity) {
                    VIDEO_ECPM = (int) Math.floor(entity.getEcpm() * 100 + 1e-9);
                    // A completed reward triggers AppActivity.call_ad_price. Otherwise a toast is
                    // posted through runOnUiThread so it is created on the main thread whichever
                    // thread delivers this callback.
                    if(view_comp_flag){
                        view_comp_flag = false;
                        System.out.println("success view video!");
                        AppActivity.call_ad_price();
                    } else {
                        // 提醒用户完整播放才给奖励
                        app.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(app, "完整播放才可获得奖励哦!", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }

                @Override
                public void onReward(ATAdInfo entity) {
                    // 奖励生效回调
                    view_comp_flag = true;
                    System.out.println("可以下发激励奖励-------");
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                    //视频播放点击回调
                }

            });
        }
        // A new map with fixed user_id and user_custom_data values is set as local extra before
        // every load.
        Map<String, Object> extra = new HashMap<String, Object>();
        extra.put("user_id", "test_userid_001");
        extra.put("user_custom_data", "test_userdata_001");
        // set local extra as a map
        mRewardVideoAd.setLocalExtra(extra);
        mRewardVideoAd.load();
    }

    public static void showChaPin(){
        // Enters the scenario even when no interstitial exists yet. If no ad is ready, nothing is
        // shown and a load is started, so a failed load is tried again.
        ATInterstitial.entryAdScenario(chapin_id, "1");
        if(mInterstitialAd != null) {
            if (mInterstitialAd.isAdReady()) {
                mInterstitialAd.show(app);
            } else {
                mInterstitialAd.load();
            }
        }
    }

    public static void showVideoAd(){
        // mRewardVideoAd is used without a null check, so loadVideoAd (through init) must have run
        // first.
        System.out.println("mRewardVideoAd----------" + mRewardVideoAd.isAdReady());
        ATRewardVideoAd.entryAdScenario(video_id, "1");
        // When no ad is ready nothing is shown and a load is started, so a failed load is tried
        // again; a shown video is reloaded from onRewardedVideoAdPlayStart.
        if(mRewardVideoAd.isAdReady()){
            mRewardVideoAd.show(app);
        } else {
            mRewardVideoAd.load();
        }
    }
}

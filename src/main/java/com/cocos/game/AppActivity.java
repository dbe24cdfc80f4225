/*
 * The game's activity. The Cocos engine's own activity is not here; this one holds the banner
 * container, starts the ad helper and hands an earned reward to the game's scripts.
 */
package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.cocos.lib.CocosJavascriptJavaBridge;

public class AppActivity extends Activity {
    /** The banner container; TopOn_Utils adds a loaded banner to it. */
    public static FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frameLayout = new FrameLayout(this);
        setContentView(frameLayout);
        TopOn_Utils.init(this);
    }

    /** Tells the game's scripts that the reward video was watched, with its eCPM times 100. */
    public static void call_ad_price(){
        CocosJavascriptJavaBridge.evalString("cc.game.emit('ad_price', " + TopOn_Utils.VIDEO_ECPM + ")");
    }
}

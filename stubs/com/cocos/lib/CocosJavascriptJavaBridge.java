/*
 * Stand-in for the Cocos engine's script bridge, which is not served and not rebuilt: evalString
 * logs the script it is given instead of running it in the game's scripts.
 */
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("CocosJavascriptJavaBridge", script);
        System.out.println("CocosJavascriptJavaBridge evalString: " + script);
    }
}

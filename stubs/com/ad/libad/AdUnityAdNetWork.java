// Stand-in for the ad library's Unity Ads video network: it fetches and shows no ads, it logs.
package com.ad.libad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdUnityAdNetWork {

    private static final String TAG = "AdUnityAdNetWork";
    public boolean isShow;
    private final String gameId;

    public AdUnityAdNetWork(Activity activity, String gameId) {
        this.gameId = gameId;
    }

    public void init(long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                Log.i(TAG, "init " + gameId);
            }
        }, delay);
    }

    public void ShowVideoUnityAd() {
        Log.i(TAG, "video");
        isShow = true;
    }

    public void onResume() {
        Log.i(TAG, "onResume");
        isShow = false;
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }
}

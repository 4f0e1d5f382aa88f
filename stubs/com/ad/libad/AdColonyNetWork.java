// Stand-in for the ad library's AdColony video network: it fetches and shows no ads, it logs.
package com.ad.libad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdColonyNetWork {

    private static final String TAG = "AdColonyNetWork";
    public boolean isShow;
    private boolean ready;
    private final String appId;
    private final String zoneId;

    public AdColonyNetWork(Activity activity, String appId, String zoneId) {
        this.appId = appId;
        this.zoneId = zoneId;
    }

    public void init(long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                Log.i(TAG, "init " + appId + " zone " + zoneId);
                ready = true;
            }
        }, delay);
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        Log.i(TAG, "video");
        isShow = true;
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onResume() {
        Log.i(TAG, "onResume");
        isShow = false;
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }
}

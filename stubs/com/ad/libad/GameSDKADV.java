// Stand-in for the ad library's main class: it fetches and shows no ads, it logs what it would do.
package com.ad.libad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class GameSDKADV {

    private static final String TAG = "GameSDKADV";
    private final Activity activity;
    private final AbsGameSDKADV settings;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GameSDKADV(Activity activity, AbsGameSDKADV settings) {
        this.activity = activity;
        this.settings = settings;
    }

    public void startEngineSDK(int delay) {
        handler.postDelayed(new Runnable() {
            public void run() {
                Log.i(TAG, "AdMob banner " + settings.getidAdmob() + " " + settings.getTypeAttachBanner()
                        + " gravity " + settings.getGravity() + ", interstitial " + settings.getIdPopupAdomb()
                        + ", test device " + settings.getidDeviceTest() + ", category " + settings.getCategory());
                if (settings.getChartBoostAppId() != null) {
                    Log.i(TAG, "ChartBoost " + settings.getChartBoostAppId() + " " + settings.getChartBoostAppSignature());
                }
            }
        }, delay);
    }

    public void initMobileCoreAndStartApp(int delay) {
        handler.postDelayed(new Runnable() {
            public void run() {
                Log.i(TAG, "MobileCore " + settings.getDevHashMobileCore() + " "
                        + settings.getLogTypeMobileCore() + " " + settings.getAdUnitsMobileCore());
                if (settings.getIdAppStartapp() != null) {
                    Log.i(TAG, "StartApp " + settings.getIdDevStartapp() + " " + settings.getIdAppStartapp());
                }
            }
        }, delay);
    }

    public void showInteristitial(int index) {
        Log.i(TAG, "interstitial " + index);
    }

    public void showMore() {
        Log.i(TAG, "more games");
    }

    public void onBackPress() {
        Log.i(TAG, "exit");
        activity.finish();
    }

    public void onStart() {
        Log.i(TAG, "onStart");
    }

    public void onStop() {
        Log.i(TAG, "onStop");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }
}

/*
 * Hosts the Unity game activity and wires it to several ad wrappers through the AbsSDK callbacks.
 * onCreate initializes SDK with this activity, then builds GameSDKADV from the absGameSDKADV
 * settings object and creates adColonyNetWork and adUnityAdNetWork. The lifecycle overrides
 * forward to whichever of those wrappers exists. Game pause, the main menu tag and "show more" all
 * end in onShowInteristitial, and startActivity turns two kinds of outgoing links into rate and ad
 * actions.
 */
package com.jalmerex.attackzomiincity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import com.ad.libad.AbsGameSDKADV;
import com.ad.libad.AdColonyNetWork;
import com.ad.libad.AdUnityAdNetWork;
import com.ad.libad.GameSDKADV;
import com.ad.libad.TypeAttachBanner;
import com.core.io.Utils;
import com.gamemenu.engine.AbsSDK;
import com.gamemenu.engine.SDK;
import com.google.android.gms.ads.AdSize;
import com.ironsource.mobilcore.MobileCore;
import com.unity3d.player.UnityPlayerNativeActivity;

public class MainActivity extends UnityPlayerNativeActivity implements AbsSDK {

    private GameSDKADV gameSDKADV;
    private AdColonyNetWork adColonyNetWork;
    private AdUnityAdNetWork adUnityAdNetWork;

    /**
     * Settings object handed to GameSDKADV in onCreate; it supplies the unit ids, banner size, log
     * mode and banner placement, so banner and interstitial behaviour is configured here rather
     * than in the wrapper calls.
     */
    private AbsGameSDKADV absGameSDKADV = new AbsGameSDKADV() {

        // id of the admob test device
        @Override
        public String getidDeviceTest() {
            return "YOUR_ADMOB_TEST_DEVICE_ID";
        }

        @Override
        public String getidAdmob() {
            return "YOUR_ADMOB_BANNER_UNIT_ID";
        }

        @Override
        public MobileCore.LOG_TYPE getLogTypeMobileCore() {
            return MobileCore.LOG_TYPE.PRODUCTION;
        }

        @Override
        public String getIdPopupAdomb() {
            return "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
        }

        @Override
        public String getIdDevStartapp() {
            return null;
        }

        @Override
        public String getIdAppStartapp() {
            return null;
        }

        @Override
        public String getDevHashMobileCore() {
             return "YOUR_MOBILECORE_DEV_HASH";
        }

        @Override
        public MobileCore.AD_UNITS getAdUnitsMobileCore() {
            return MobileCore.AD_UNITS.INTERSTITIAL;
        }

        @Override
        public AdSize getAdSizeAdmob() {
            return AdSize.BANNER;
        }

        @Override
        public TypeAttachBanner getTypeAttachBanner() {
            return TypeAttachBanner.TYPE_CONTENT_VIEW;
        }

        @Override
        public int getGravity() {
            return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }

        @Override
        public String getChartBoostAppId() {
            return null;
        }

        @Override
        public String getChartBoostAppSignature() {
            return null;
        }

        @Override
        public String getCategory() {
            return "Action";
        }
    };

    @Override
    public void startActivity(Intent intent) {
        String data = intent.getDataString();
        if (intent != null && !TextUtils.isEmpty(data)) {
            if ("com.gs.subway.zombieattack".equals(data)) {
                onRate();
                return;
            } else if (data.contains("facebook.com")) {
                onShowMore();
                return;
            }
        }
        super.startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each forwarder checks for null because onCreate catches exceptions. A failure while
        // building one wrapper leaves it and every later one null; for example, if the
        // AdColonyNetWork constructor throws, adUnityAdNetWork is never assigned.
        if (gameSDKADV != null) {
            gameSDKADV.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (gameSDKADV != null) {
            gameSDKADV.onStop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (gameSDKADV != null) {
            gameSDKADV.onPause();
        }
        if (adColonyNetWork != null) {
            adColonyNetWork.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gameSDKADV != null) {
            gameSDKADV.onResume();
        }
        if (adColonyNetWork != null) {
            adColonyNetWork.onResume();
        }
        if (adUnityAdNetWork != null) {
            adUnityAdNetWork.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (gameSDKADV != null) {
            gameSDKADV.onDestroy();
        }
        if (adColonyNetWork != null) {
            adColonyNetWork.onDestroy();
        }
        if (adUnityAdNetWork != null) {
            adUnityAdNetWork.onDestroy();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // SDK.init runs first with this activity, which also serves as the AbsSDK callback
            // target. The wrappers are then built in a fixed order, and that order decides which
            // fields stay null if a step throws.
            SDK.init(this);
            gameSDKADV = new GameSDKADV(this, absGameSDKADV);
            gameSDKADV.startEngineSDK(5000);
            gameSDKADV.initMobileCoreAndStartApp(3000);
            adColonyNetWork = new AdColonyNetWork(this,
                    "YOUR_ADCOLONY_APP_ID", "YOUR_ADCOLONY_ZONE_ID");
            adColonyNetWork.init(10000L);
            adUnityAdNetWork = new AdUnityAdNetWork(this, "YOUR_UNITY_ADS_GAME_ID");
            adUnityAdNetWork.init(14000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExit() {
        if (gameSDKADV != null) {
            // Exit requests are delegated entirely to gameSDKADV; without it, onExit does nothing.
            gameSDKADV.onBackPress();
        }
    }

    @Override
    public void onRate() {
        Utils.rate(this);
    }

    @Override
    public void onShare() {

    }

    @Override
    public void onGameOver() {

    }

    @Override
    public void onGamePause() {
        onShowInteristitial();
    }

    @Override
    public void onGameResume() {

    }

    @Override
    public void onGameNextLevel() {

    }

    @Override
    public void onShowInteristitial() {
        // gameSDKADV is always asked first; then at most one video network is tried.
        // adColonyNetWork is used when it is not already showing and reports ready, otherwise
        // adUnityAdNetWork when it is not showing. For example, with adColonyNetWork ready but its
        // isShow set, the call falls through to adUnityAdNetWork.
        if (gameSDKADV != null) {
            gameSDKADV.showInteristitial(0);
        }
        if (adColonyNetWork != null && !adColonyNetWork.isShow && adColonyNetWork.isReady()) {
            adColonyNetWork.show();
        } else if (adUnityAdNetWork != null && !adUnityAdNetWork.isShow) {
            adUnityAdNetWork.ShowVideoUnityAd();
        }
    }

    @Override
    public void onShowBanner(int gravity) {

    }

    @Override
    public void onShowBanner() {

    }

    @Override
    public void onHideBanner() {

    }

    @Override
    public void onShowMore() {
        if (gameSDKADV != null) {
            gameSDKADV.showMore();
        }
        // A single "show more" request triggers both the more screen and an interstitial.
        onShowInteristitial();
    }

    @Override
    public void onShowAd(String ad) {
        // Only the "main_menu" tag triggers an ad; any other tag, or null, is ignored because
        // equals is called on the constant.
        if ("main_menu".equals(ad)) {
            onShowInteristitial();
        }
    }
}

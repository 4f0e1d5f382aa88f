/*
 * Robolectric tests that launch the app as Android does and check MainActivity through the log
 * lines the ad classes write. Every test starts afresh from the launcher intent, through the
 * splash, to a running MainActivity. Time moves only through idle, which runs the main-looper
 * tasks that fall due in the given span. log() reads and clears the shared ShadowLog, so tests
 * call it first to drop output from the launch.
 */
package com.jalmerex.attackzomiincity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import com.gamemenu.engine.SDK;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Store listing URI for this app's own package, in the same form that Utils.rate builds.
     */
    private static final String MARKET = "market://details?id=com.jalmerex.attackzomiincity";

    /**
     * JUnit makes a new instance for each test, so these fields launch a fresh game before every
     * test method.
     */
    private final ActivityController<MainActivity> controller = launch();
    private final MainActivity activity = controller.get();

    /** Starts the launcher from the intent that Android sends. */
    static Activity splash() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jalmerex.attackzomiincity");
        // setup() drives create, start and resume, so the splash's delayed hand-over is already
        // queued when this returns.
        return Robolectric.buildActivity(SubHomeLauncher.class, launcher).setup().get();
    }

    /** Starts the app from its launcher intent and lets the splash hand over. */
    private static ActivityController<MainActivity> launch() {
        Activity splash = splash();
        // Runs the splash's 2000 ms task; the intent it started then builds MainActivity.
        idle(2000);
        return Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
    }

    /** The ad library's log since the last call, each line as "tag: message". */
    private static List<String> log() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Keeps only the ad classes' tags and drops framework and app log lines.
            if (List.of("GameSDKADV", "AdColonyNetWork", "AdUnityAdNetWork").contains(item.tag)) {
                lines.add(item.tag + ": " + item.msg);
            }
        }
        // Clearing makes each call return only what was logged since the previous call.
        ShadowLog.clear();
        return lines;
    }

    static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void launchShowsSplashThenStartsGameAndFinishes() {
        Activity splash = splash();
        assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(2000);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gameStartRegistersWithSdkAndStaggersAdSetups() {
        assertSame(activity, SDK.absSDK);
        log();
        // Nothing by 2900 ms and MobileCore at 3000 ms pin that setup to 3000 ms after
        // MainActivity starts; the later idles only bound each step: the banner by 5000 ms,
        // AdColony by 10000 and Unity Ads by 14000.
        idle(2900);
        assertEquals(List.of(), log());
        idle(100);
        // An exact one-line list also shows there is no StartApp line, which is logged only for a
        // non-null StartApp app ID.
        assertEquals(List.of("GameSDKADV: MobileCore YOUR_MOBILECORE_DEV_HASH PRODUCTION INTERSTITIAL"), log());
        idle(2000);
        assertTrue(log().get(0).startsWith("GameSDKADV: AdMob banner YOUR_ADMOB_BANNER_UNIT_ID"));
        idle(5000);
        assertEquals(List.of("AdColonyNetWork: init YOUR_ADCOLONY_APP_ID zone YOUR_ADCOLONY_ZONE_ID"), log());
        idle(4000);
        assertEquals(List.of("AdUnityAdNetWork: init YOUR_UNITY_ADS_GAME_ID"), log());
    }

    @Test
    public void lifecycleReachesEveryNetwork() {
        log();
        controller.pause().stop().start().resume();
        // Pause reaches GameSDKADV and then AdColony, stop and start reach only GameSDKADV, and
        // resume reaches all three; Unity Ads gets no pause.
        assertEquals(List.of("GameSDKADV: onPause", "AdColonyNetWork: onPause", "GameSDKADV: onStop",
                "GameSDKADV: onStart", "GameSDKADV: onResume", "AdColonyNetWork: onResume",
                "AdUnityAdNetWork: onResume"), log());
        controller.pause().stop().destroy();
        // containsAll is used because destroy also logs the pause and stop lines and their order
        // is not pinned.
        assertTrue(log().containsAll(List.of("GameSDKADV: onDestroy", "AdColonyNetWork: onDestroy",
                "AdUnityAdNetWork: onDestroy")));
    }

    @Test
    public void startActivityReroutesRateAndFacebookLinks() {
        log();
        // A view intent with this data is replaced by the app's own store listing.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("com.gs.subway.zombieattack")));
        assertEquals(MARKET, shadowOf(activity).getNextStartedActivity().getDataString());
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/games")));
        // The Facebook link is never started; it shows more games and an interstitial instead, and
        // the video goes to Unity Ads because AdColony is not ready before its setup has run.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(List.of("GameSDKADV: more games", "GameSDKADV: interstitial 0",
                "AdUnityAdNetWork: video"), log());
        Intent other = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com"));
        activity.startActivity(other);
        // Any other intent passes through as the same object.
        assertSame(other, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateOpensOwnStoreListing() {
        SDK.absSDK.onRate();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(MARKET, rate.getDataString());
    }

    @Test
    public void interstitialPrefersReadyAdColonyThenUnityAds() {
        log();
        activity.onShowInteristitial();
        // The second call shows no video, because Unity Ads' isShow stays set until its onResume.
        activity.onShowInteristitial();
        assertEquals(List.of("GameSDKADV: interstitial 0", "AdUnityAdNetWork: video",
                "GameSDKADV: interstitial 0"), log());
        // Idling 10 s runs AdColony's setup and makes it ready; pause and then resume clear isShow
        // on both networks.
        idle(10000);
        controller.pause().resume();
        log();
        activity.onGamePause();
        activity.onShowAd("main_menu");
        activity.onShowAd("level_end");
        // AdColony is now ready and shows first; with its isShow set, the next video falls to
        // Unity Ads.
        assertEquals(List.of("GameSDKADV: interstitial 0", "AdColonyNetWork: video",
                "GameSDKADV: interstitial 0", "AdUnityAdNetWork: video"), log());
    }

    @Test
    public void showMoreShowsMoreGamesThenInterstitial() {
        log();
        SDK.absSDK.onShowMore();
        assertEquals(List.of("GameSDKADV: more games", "GameSDKADV: interstitial 0",
                "AdUnityAdNetWork: video"), log());
    }

    @Test
    public void exitFinishesTheActivity() {
        SDK.absSDK.onExit();
        assertTrue(activity.isFinishing());
    }
}

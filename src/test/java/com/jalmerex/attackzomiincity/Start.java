package com.jalmerex.attackzomiincity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric as Android would, and prints its log:
 * mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.class.getPackage().getName());
        System.out.println("launch: " + launch);
        Activity splash = Robolectric.buildActivity(SubHomeLauncher.class, launch).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash finished: " + splash.isFinishing() + ", started: " + next);
        Robolectric.buildActivity(MainActivity.class, next).setup();
        for (int second = 1; second <= 15; second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            System.out.println("-- main looper at " + second + " s");
        }
    }
}

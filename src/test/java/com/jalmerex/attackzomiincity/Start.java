/*
 * A manual run, not a check: it asserts nothing and prints the launch intent, the splash hand-over
 * and every log line from the first 15 s after MainActivity starts.
 */
package com.jalmerex.attackzomiincity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric as Android would, and prints its log:
 * mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Set before launching so that the splash's and MainActivity's own log lines are printed
        // too.
        ShadowLog.stream = System.out;
        Activity splash = MainActivityTest.splash();
        System.out.println("launch: " + splash.getIntent());
        MainActivityTest.idle(2000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash finished: " + splash.isFinishing() + ", started: " + next);
        Robolectric.buildActivity(MainActivity.class, next).setup();
        // One-second steps let the printed markers show when each delayed ad setup fires.
        for (int second = 1; second <= 15; second++) {
            MainActivityTest.idle(1000);
            System.out.println("-- main looper at " + second + " s");
        }
    }
}

/*
 * Robolectric tests of MyService, which each second counts down six counters kept in the
 * "TimeToNotify" preferences and writes them back. It posts a notification when some of them run
 * out and stops itself once all have. The tests store the counters, start the service and advance
 * the main looper one second per tick. They then check the preferences, the notifications and
 * whether the service has stopped.
 */
package com.melviren.fuelPushManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {

    private static final String[] COUNTERS = {"TimeInMilis", "ReminderCallDuration", "healthTimer",
            "dailyLeaderBoardTimer", "weaklyLeaderBoardTimer", "MonthlyLeaderBoardTimer"};

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("TimeToNotify", Context.MODE_PRIVATE);
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

    /** Stores the counters as the game does, then starts the service as Android would. */
    private MyService start(int... counters) {
        SharedPreferences.Editor ed = prefs.edit();
        // Values map to COUNTERS by position; keys beyond the values given are left unstored.
        for (int i = 0; i < counters.length; i++) {
            ed.putInt(COUNTERS[i], counters[i]);
        }
        // commit writes synchronously, so the service sees the values when it is created.
        ed.commit();
        return Robolectric.buildService(MyService.class).create().startCommand(0, 1).get();
    }

    private static void tick() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void countsDownStoresAndPushesEachOnce() {
        MyService service = start(3000, 2, 9, 9, 9, 9);
        tick();
        tick();
        // Each tick takes 1000 from TimeInMilis and 1 from each other counter, so after two ticks
        // 3000 is 1000 and 9 is 7.
        assertEquals(1000, prefs.getInt("TimeInMilis", 0));
        // The -9 default shows that the zero was written back, not merely absent.
        assertEquals(0, prefs.getInt("ReminderCallDuration", -9));
        assertEquals(7, prefs.getInt("MonthlyLeaderBoardTimer", 0));
        assertEquals(0, notifications.size());
        // A push comes one tick after its counter reads 0: ReminderCallDuration reaches 0 on tick
        // two and "Come Back!" (id 2) appears on tick three; TimeInMilis reaches 0 on tick three
        // and "Energy is Full" (id 1) appears on tick four.
        tick();
        assertEquals(1, notifications.size());
        assertEquals("Come Back!", shadowOf(notifications.getNotification(2)).getContentTitle());
        tick();
        assertEquals("Energy is Full", shadowOf(notifications.getNotification(1)).getContentTitle());
        for (int i = 0; i < 5; i++) {
            tick();
        }
        List<String> pushes = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("showPush")) {
            pushes.add(item.msg);
        }
        // Five more ticks add no repeats, so each push is logged under showPush once.
        assertEquals(List.of("Come Back!", "Energy is Full"), pushes);
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void stopServiceZeroesEveryCounterAndStops() {
        MyService service = start(5000, 5, 5, 5, 5, 5);
        tick();
        MyService.StopService = true;
        tick();
        for (String counter : COUNTERS) {
            // The -1 default shows that each counter was written as 0.
            assertEquals(0, prefs.getInt(counter, -1));
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void stopsOnlyOnceEveryCounterHasRunOut() {
        MyService service = start(0, 0, 0, 0, 0, 1);
        tick();
        tick();
        assertFalse(shadowOf(service).isStoppedBySelf());
        tick();
        // With only the last counter at 1, the service is still running after two ticks and has
        // stopped itself after the third.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void restartResumesFromStoredCounters() {
        MyService first = start(3000, 9, 9, 9, 9, 9);
        tick();
        first.stopTimer();
        // Only created, never sent a start command, yet it still counts, so the timer starts at
        // creation.
        Robolectric.buildService(MyService.class).create();
        tick();
        // The new service went on from the stored 2000; had the first service kept counting after
        // stopTimer, this would read 0.
        assertEquals(1000, prefs.getInt("TimeInMilis", 0));
        assertEquals(7, prefs.getInt("healthTimer", 0));
    }
}

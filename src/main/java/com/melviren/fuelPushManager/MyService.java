/*
 * Background service that counts down six timers kept in the "TimeToNotify" preferences, one tick
 * per second. It posts notifications that reopen the com.gs.militarystrike3d package. onCreate
 * posts mUpdateTime on mHandler, and each run calls updateTime. On the first tick updateTime loads
 * the stored values; on every tick it decrements and writes them back, notifies when the energy or
 * reminder timer crosses zero, and reschedules itself until all have expired. When StopService is
 * set, the next tick zeroes every key and stops the service.
 */
package com.melviren.fuelPushManager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

public class MyService extends Service {

	/**
	 * Working copies of the stored timers: energy drops by 1000 per tick, the other five by 1.
	 */
	int energyPushTimeLeft;
	int reminderTimeLeft;
	int healthTimeLeft;
	int weaklyTimeLeft;
	int dailyTimeLeft;
	int monthlyTimeLeft;

	public static boolean StopService = false;
	/**
	 * False means the next tick reloads all timers from preferences before counting down.
	 */
	public static boolean isServiceActive = false;
	public static String EnergyText;
	public static String ReminderText;

	public final String PackageName = "com.gs.militarystrike3d";
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Both flags are reset so a new instance reloads the persisted values. stopTimer clears
		// any pending tick before the first one is posted one second out.
		isServiceActive = false;
		StopService = false;
		stopTimer();
		Log.e("", " Service Start");
		mHandler.postDelayed(mUpdateTime, 1000);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY lets the system recreate the service after killing it; onCreate then
		// resumes the countdown from the values written on the last tick.
		return START_STICKY;
	}

	void showPush(CharSequence title, CharSequence text, int id) {

		Log.e("showPush", title.toString());
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		int idIcons = 0;
		try {
			ApplicationInfo app = getPackageManager().getApplicationInfo(
			        PackageName, 0);
			idIcons = app.icon;
		} catch (PackageManager.NameNotFoundException e) {
			// fall back to the icon resource of the game package
			idIcons = getResources().getIdentifier("app_icon", "drawable",
			        PackageName);
			e.printStackTrace();
		}
		Notification n = new Notification(idIcons, title,
		        System.currentTimeMillis());

		// Using the notification id as request code keeps the energy (1) and reminder (2) intents
		// apart, and FLAG_CANCEL_CURRENT replaces an older intent with the same id. Tapping opens
		// the package's launch activity and, through FLAG_AUTO_CANCEL, dismisses the notification.
		PendingIntent contentIntent = PendingIntent
		        .getActivity(
		                this,
		                id,
		                getPackageManager()
		                        .getLaunchIntentForPackage(PackageName),
		                PendingIntent.FLAG_CANCEL_CURRENT);

		n.setLatestEventInfo(this, title, text, contentIntent);
		n.flags |= Notification.FLAG_AUTO_CANCEL;
		n.defaults |= Notification.DEFAULT_SOUND;
		n.defaults |= Notification.DEFAULT_VIBRATE;

		if (notificationManager != null) {
			notificationManager.notify(id, n);
		}

	}

	private final Handler mHandler = new Handler();
	Runnable mUpdateTime = new Runnable() {
		public void run() {
			try {
				updateTime();
			} catch (Exception e) {
				// Any exception in a tick stops the service without rescheduling.
				stopSelf();
			}

		}
	};

	public void stopTimer() {
		try {
			mHandler.removeCallbacks(mUpdateTime);
		} catch (Exception e) {
		}
	}

	void updateTime() {

		Log.e("", " timer started ");

		if (StopService) {
			mHandler.removeCallbacks(mUpdateTime);
			Log.e("", " pause service called");

			SharedPreferences prefs = getApplicationContext()
			        .getSharedPreferences("TimeToNotify", MODE_PRIVATE);

			SharedPreferences.Editor ed = prefs.edit();

			// Every key is zeroed before stopping. A later start therefore begins at zero, so its
			// first tick yields energy -1000 and reminder -1, which fires both notifications.
			ed.putInt("TimeInMilis", 0);
			ed.commit();

			ed.putInt("ReminderCallDuration", 0);
			ed.commit();

			ed.putInt("healthTimer", 0);
			ed.commit();

			ed.putInt("dailyLeaderBoardTimer", 0);
			ed.commit();

			ed.putInt("weaklyLeaderBoardTimer", 0);
			ed.commit();

			ed.putInt("MonthlyLeaderBoardTimer", 0);
			ed.commit();
			isServiceActive = false;
			stopSelf();
		} else {

			if (!isServiceActive) {

				isServiceActive = true;

				SharedPreferences tempPushTime = getSharedPreferences(
				        "TimeToNotify", MODE_PRIVATE);
				int energyPushTime = tempPushTime.getInt("TimeInMilis", 0);
				Log.e("", " energyPushTime = " + energyPushTime);

				int timeReminder = tempPushTime
				        .getInt("ReminderCallDuration", 0);
				Log.e("", " timeReminder = " + timeReminder);

				energyPushTimeLeft = energyPushTime;
				reminderTimeLeft = timeReminder;
				healthTimeLeft = tempPushTime.getInt("healthTimer", 0);
				dailyTimeLeft = tempPushTime.getInt("dailyLeaderBoardTimer", 0);
				weaklyTimeLeft = tempPushTime
				        .getInt("weaklyLeaderBoardTimer", 0);
				monthlyTimeLeft = tempPushTime.getInt(
				        "MonthlyLeaderBoardTimer", 0);

			}

			energyPushTimeLeft = energyPushTimeLeft - 1000;
			Log.e("", "" + energyPushTimeLeft);

			SharedPreferences prefs = getApplicationContext()
			        .getSharedPreferences("TimeToNotify", MODE_PRIVATE);

			SharedPreferences.Editor ed = prefs.edit();

			ed.putInt("TimeInMilis", energyPushTimeLeft);
			ed.commit();

			reminderTimeLeft = reminderTimeLeft - 1;
			Log.e("", "" + reminderTimeLeft);
			ed.putInt("ReminderCallDuration", reminderTimeLeft);
			ed.commit();

			healthTimeLeft = healthTimeLeft - 1;
			Log.e("", "" + healthTimeLeft);
			ed.putInt("healthTimer", healthTimeLeft);
			ed.commit();

			dailyTimeLeft = dailyTimeLeft - 1;
			Log.e("", "" + dailyTimeLeft);

			ed.putInt("dailyLeaderBoardTimer", dailyTimeLeft);
			ed.commit();

			weaklyTimeLeft = weaklyTimeLeft - 1;
			Log.e("", "" + weaklyTimeLeft);

			ed.putInt("weaklyLeaderBoardTimer", weaklyTimeLeft);
			ed.commit();

			monthlyTimeLeft = monthlyTimeLeft - 1;
			Log.e("", "" + monthlyTimeLeft);

			ed.putInt("MonthlyLeaderBoardTimer", monthlyTimeLeft);
			ed.commit();

			// Each notification fires on exactly one tick, the one where its timer first goes
			// negative. Energy starting at 2500 reads 1500, 500, then -500 and fires; the next
			// value, -1500, is outside the window. The reminder window admits only -1, so a
			// reminder of 3 fires on the fourth tick.
			if (energyPushTimeLeft < 0 && energyPushTimeLeft >= -1000) {

				showPush("Energy is Full", "Energy is now Full!!"
				        + "\nCome back and Kill some Enemies", 1);
			}
			if (reminderTimeLeft < 0 && reminderTimeLeft >= -1) {

				showPush("Come Back!", "Don" + "\u2019" + "t let enemies "
				        + "get stronger." + "\n Let" + "\u2019" + "s kill now!",
				        2);
			}
			// stop once every timer has run out
			if (monthlyTimeLeft < -1 && weaklyTimeLeft < -1
			        && dailyTimeLeft < -1 && healthTimeLeft < -1
			        && reminderTimeLeft < -1 && energyPushTimeLeft < -1000) {

				Log.e("", " Stopping Service ");
				stopSelf();

			} else {
				// The stop thresholds lie below both notification windows, so the service runs at
				// least one tick past its last notification.
				mHandler.postDelayed(mUpdateTime, 1000);

			}
		}
	}

}

/*
 * Splash built in code with no layout: onCreate shows one icon view and posts one delayed task
 * that later reads the target from the manifest, starts it and closes the splash.
 */
package com.ad.splash;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

/**
 * Shows the app's icon as a splash, then starts the activity that the manifest names in this
 * activity's NEXT meta-data and finishes.
 */
public class SplashActivity extends Activity {

    public static final String NEXT = "com.ad.splash.NEXT";
    /**
     * Tests idle the main looper for exactly these 2000 ms to see the hand-over.
     */
    private static final long SPLASH_MILLIS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView splash = new ImageView(this);
        splash.setImageResource(getApplicationInfo().icon);
        setContentView(splash);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    // Looks up this activity's own manifest entry through its running component,
                    // so a subclass declared with its own meta-data gets its own target.
                    String next = getPackageManager().getActivityInfo(getComponentName(),
                            PackageManager.GET_META_DATA).metaData.getString(NEXT);
                    // The class is resolved in this app's package, so the meta-data must hold a
                    // fully qualified class name.
                    startActivity(new Intent().setClassName(SplashActivity.this, next));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Reached after a caught NameNotFoundException too, so the splash closes even when
                // the lookup fails.
                finish();
            }
        }, SPLASH_MILLIS);
    }
}

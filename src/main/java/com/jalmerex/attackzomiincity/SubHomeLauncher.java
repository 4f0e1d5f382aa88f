/*
 * Launch screen that reuses SplashActivity unchanged, adding no behaviour.
 */
package com.jalmerex.attackzomiincity;

import com.ad.splash.SplashActivity;

public class SubHomeLauncher extends SplashActivity {

}

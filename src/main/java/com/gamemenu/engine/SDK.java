/*
 * One static slot, so each init call replaces the receiver set before.
 */
package com.gamemenu.engine;

/**
 * Keeps the receiver through which the game's calls reach the activity.
 */
public final class SDK {

    public static AbsSDK absSDK;

    public static void init(AbsSDK absSDK) {
        SDK.absSDK = absSDK;
    }
}

/*
 * Callbacks from the game to its host; the tests show MainActivity implementing them and turning
 * rate, exit, more-games and ad requests into store and ad-library calls.
 */
package com.gamemenu.engine;

/**
 * The game's callbacks; the receiver registered with SDK.init gets them.
 */
public interface AbsSDK {

    void onExit();

    void onRate();

    void onShare();

    void onGameOver();

    void onGamePause();

    void onGameResume();

    void onGameNextLevel();

    void onShowInteristitial();

    void onShowBanner(int gravity);

    void onShowBanner();

    void onHideBanner();

    void onShowMore();

    void onShowAd(String ad);
}

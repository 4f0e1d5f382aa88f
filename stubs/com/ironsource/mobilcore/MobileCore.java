// Stand-in for the MobileCore ad SDK: only the setting types that the app names.
package com.ironsource.mobilcore;

public class MobileCore {

    public enum LOG_TYPE { PRODUCTION }

    public enum AD_UNITS { INTERSTITIAL }
}

/*
 * A stateless helper whose store link is built from the calling activity's package, so each app
 * that calls it opens its own listing.
 */
package com.core.io;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class Utils {

    /**
     * Opens this app's own store listing.
     */
    public static void rate(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}

// Stands in for the push SDK's launcher-badge helper (not served): there is no launcher here to
// show a badge on, so a count set is dropped, as on a launcher without badges.
package com.push.lib.notify.badge;

import android.content.Context;

public final class BadgeHelper {

    private BadgeHelper() {
    }

    public static void setBadgeCount(Context context, int notificationId, int count) {
    }
}

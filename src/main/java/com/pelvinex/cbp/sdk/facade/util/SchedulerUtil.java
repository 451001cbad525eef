package com.pelvinex.cbp.sdk.facade.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.pelvinex.cbp.sdk.facade.activeaccountmanagement.ReplenishmentCheckService;

/**
 * Plans the regular check of which tokens need new limited-use keys.
 */
public final class SchedulerUtil {

    private static final int REPLENISHMENT_REQUEST = 1001;

    private SchedulerUtil() {
    }

    /** Starts ReplenishmentCheckService now and then every intervalMs, replacing an earlier plan. */
    public static void setupReplenishmentScheduler(long intervalMs) {
        Context context = ContextHelper.getApplicationContext();
        AlarmManager alarms = ContextHelper.getAlarmService();
        if (context == null || alarms == null) {
            return;
        }
        PendingIntent operation = ContextHelper.getPendingIntentService(REPLENISHMENT_REQUEST,
                new Intent(context, ReplenishmentCheckService.class), PendingIntent.FLAG_UPDATE_CURRENT);
        if (operation != null) {
            alarms.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + intervalMs,
                    intervalMs, operation);
        }
    }
}

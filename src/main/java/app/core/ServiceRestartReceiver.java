/*
 * Turns notifications back on in the owning MainApplication, through
 * setNotificationsEnabled(true), whenever a broadcast arrives. The intent and context are not
 * read.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ServiceRestartReceiver extends BroadcastReceiver {
    private static int flowSeed = 1;
    private static int flowIndex = 0;
    final MainApplication mainApp;

    ServiceRestartReceiver(MainApplication paramMainApplication) {
        this.mainApp = paramMainApplication;
    }

    @Override
    public void onReceive(Context paramContext, Intent paramIntent) {
        int i0 = 2 % 2;
        int i1 = flowIndex + 59;
        flowSeed = i1 % 128;
        // Calls the application held from construction, not the Context passed in.
        this.mainApp.setNotificationsEnabled(true);
        int i = (flowSeed & 0x7d) + (flowSeed | 0x7d);
        flowIndex = i % 128;
        if (i % 2 != 0) {
        }
    }
}

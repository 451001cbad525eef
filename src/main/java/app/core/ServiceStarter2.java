/*
 * Runnable that shows a toast of the stored message in the stored context through the listener
 * service's static showToast, so the toast can be handed to anything that runs Runnables.
 */
package app.core;

import android.content.Context;

import tw.com.galvonex.easyhami.notification.service.HamiFcmListenerService;

/**
 * 執行傳遞訊息結果的 Toast Message
 *
 */
public class ServiceStarter2 implements Runnable {

    // Context
    private final Context context;
    // Toast Message
    private final String message;

    public ServiceStarter2(Context context, String message) {

        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {

        HamiFcmListenerService.showToast(this.context, this.message);
    }
}

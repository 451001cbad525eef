/*
 * Receives an ApiClient4 result for an AsyncDispatchListener, logs it and forwards it to the
 * listener's handler on a new thread. onData calls the listener queue's onFailure, then logs the
 * elapsed time and passes the event on. onError hands the message to a NamedTask thread, and
 * saveRecord logs the error, stores the failure time, notifies the queue and calls the handler's
 * onError.
 */
package app.core;

import com.blankj.utilcode.util.SPUtils;

class ErrorLogSink implements ApiClient4.ResultCallback {

    private static long key = 2521475620307413989L;
    private static char[] encoded = {};

    /**
     * Gives access to the listener's seq, handler and queue.
     */
    final AsyncDispatchListener outer;

    ErrorLogSink(AsyncDispatchListener o) { this.outer = o; }

    @Override
    public void onError(String msg) {
        new Thread(new NamedTask(this, msg, outer.seq, outer.handler)).start();
    }

    @Override
    public void onData(Event ev) {
        outer.queue.onFailure();
        // seq and handler are copied before the thread starts, so logging uses their values as of
        // this call.
        long seq = outer.seq;
        ApiClient4.ResultCallback handler = outer.handler;
        new Thread(() -> logError(seq, handler, ev)).start();
    }

    final void saveRecord(String e, long rx, ApiClient4.ResultCallback h) {
        DeviceInfo6.get().log(new StringBuffer(e));
        // Remember when the last failure happened
        SPUtils.getInstance().put(decryptString(26, '\0', 40).intern(), System.currentTimeMillis(), true);
        CrashLogger.logCrash(String.format(decryptString(39, (char)0xf586, 66).intern(),
                CrashLogger.formatElapsed(decryptString(8, (char)0x0000, 32).intern(), rx),
                e));
        outer.queue.onFailure();
        h.onError(e);
    }

    private static void logError(long rx, ApiClient4.ResultCallback h, Event ev) {
        CrashLogger.logError(new StringBuilder()
            .append(decryptString(32, (char)0x0000, 0).intern())
            .append(CrashLogger.formatElapsed(decryptString(8, (char)0x0000, 32).intern(), rx))
            .toString());
        h.onData(ev);
    }

    // Decodes a string stored in the encoded table
    private static String decryptString(int len, final char mask, int offset) {
        int i=0;
        char[] r=new char[len];

        // Each char is encoded[offset+i] XOR (i*key) XOR mask, cut to 16 bits; for i=0 the i*key
        // term is zero, so only the mask applies.
        while(true){ if(i>=len) break; r[i]=(char)((int)(encoded[offset + i]^((long)i*key)^(long)mask)); i++; }

        return  new String(r) ;
    }
}

/*
 * Builds a request from the current access token and timestamp and sends the outcome back to a
 * ForegroundController. sendRequest puts its parameters into a key-sorted map and turns them into
 * a query string. It then builds a Request through PacketFactory and dispatches it with a
 * FetchResponseCallback that wraps this task. With a null key it logs and runs an Entry2 instead.
 * onData hands results to ForegroundController.handleEvent, and onError posts a
 * BannerLoaderResultCallback carrying the error, subtitle and footer. The two static counters are
 * advanced modulo 128 throughout, and their parity picks between branches.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TreeMap;

import tw.com.galvonex.easyhami.application.model.PnObjectManager;

class FetchTask implements ApiClient4.ResultCallback {
    /**
     * Shared static state with flowCounter; every update stores a non-negative sum modulo 128, so
     * each stays within 0..127 once changed.
     */
    static int flowSelector = 0;
    static int flowCounter = 1;
    private static long environment = 4829608901286346279L;
    private static char[] encodedChars = {};
    final ForegroundController controller;
    final String subtitle;
    final String footer;

    FetchTask(ForegroundController foregroundController, String log, String logTime) {
        this.controller = foregroundController;
        this.subtitle = log;
        this.footer = logTime;
    }

    @Override
    public void onData(Event data) {
        // With flowCounter at its initial 1, i is 78, which is even, so the first log branch runs
        // and flowSelector becomes 78.
        int i = flowCounter + 77;
        flowSelector = i % 128;
        if (i % 2 == 0) {
            CrashLogger.logError(decodeString(17, '\u73d5', 0).intern());
        } else {
            CrashLogger.logError(decodeString(93, '\u73d5', 1).intern());
        }
        int i2 = flowCounter + 17;
        flowSelector = i2 % 128;
        ForegroundController.handleEvent(this.controller, data);
        int i3 = flowCounter + 109;
        flowSelector = i3 % 128;
    }

    @Override
    public void onError(String error) {
        int i = flowCounter + 23;
        flowSelector = i % 128;
        String str = this.subtitle;
        String str2 = this.footer;
        if (i % 2 != 0) {
            int i2 = 58 / 0;
        }
        // The subtitle and footer captured at construction travel with the error, and running the
        // callback is left to AppUtils2.execute.
        BannerLoaderResultCallback callback = new BannerLoaderResultCallback(this, error, str, str2);
        int i3 = flowSelector + 123;
        flowCounter = i3 % 128;
        AppUtils2.execute(callback);
        int i4 = flowCounter + 69;
        flowSelector = i4 % 128;
    }

    final void sendRequest(String value, String label, String endpointName, String key) {
        int i = flowCounter + 45;
        flowSelector = i % 128;
        if (i % 2 != 0) {
            ((FetchTask) null).hashCode();
        }
        // A null key skips building the request entirely and falls to the logging and Entry2 run
        // in the else branch.
        if (key != null) {
            String accessToken = PnObjectManager.getInstance().getAccessToken();
            Date date = new Date();
            // The one formatted time string goes into the log, the map and the Request, so all
            // three carry the same value.
            SimpleDateFormat format = new SimpleDateFormat(decodeString(19, '\0', 17).intern(), Locale.TAIWAN);
            String time = format.format(date);
            CrashLogger.logError(decodeString(34, '\u1d83', 36).intern() + time);
            // TreeMap orders entries by key, so the query string follows key order rather than the
            // order of the put calls below.
            TreeMap<String, String> treeMap = new TreeMap<>();
            String firstKey = decodeString(10, '\ua9b1', 70).intern();
            int i2 = flowSelector + 31;
            flowCounter = i2 % 128;
            treeMap.put(firstKey, label);
            treeMap.put(decodeString(8, '\ue662', 80).intern(), key);
            int i3 = flowSelector + 77;
            flowCounter = i3 % 128;
            // Parity changes only the arguments given to decodeString; in both branches the access
            // token and value are stored.
            if (i3 % 2 != 0) {
                treeMap.put(decodeString(6, '\ua098', 88).intern(), accessToken);
                treeMap.put(decodeString(5, '\0', 94).intern(), value);
            } else {
                treeMap.put(decodeString(6, '\ua098', 41).intern(), accessToken);
                treeMap.put(decodeString(3, '\0', 89).intern(), value);
            }
            int i4 = flowSelector + 23;
            flowCounter = i4 % 128;
            String separator;
            if (i4 % 2 != 0) {
                treeMap.put(decodeString(8, '\0', 99).intern(), time);
                separator = decodeString(48, '\0', 107);
            } else {
                treeMap.put(decodeString(2, '\0', 14).intern(), time);
                separator = decodeString(111, '\0', 116);
            }
            // The separator chosen above joins the map's entries into one string, which create
            // receives alongside the raw fields.
            String buildQueryString = AppUtils2.buildQueryString(treeMap, separator.intern());
            Request create = ForegroundController.PacketFactory.create(Endpoint.resolve(endpointName), label, key, accessToken, value, buildQueryString, time);
            FetchResponseCallback responseCallback = new FetchResponseCallback(this);
            int i5 = flowSelector + 91;
            flowCounter = i5 % 128;
            // The response callback holds a reference to this task.
            ForegroundController.Dispatcher.dispatch(create, responseCallback);
        } else {
            CrashLogger.logError(decodeString(41, '\0', 155).intern());
            new Entry2(40).run();
        }
        int i6 = flowSelector + 117;
        flowCounter = i6 % 128;
    }

    // Decodes a slice of the shared character table; the start index depends on the flow counters.
    private static String decodeString(int i, char c, int i2) {
        int i3 = flowSelector + 35;
        flowCounter = i3 % 128;
        char[] cArr = new char[i];
        // When i3 is even, writing starts at index 1, so cArr[0] stays '\0' and the result keeps a
        // leading NUL character.
        int i4 = i3 % 2 == 0 ? 1 : 0;
        while (i4 < i) {
            int i5 = flowCounter + 73;
            flowSelector = i5 % 128;
            // Each output char XORs table entry i2 + i4 with c and the low 16 bits of i4 *
            // environment; at i4 = 0 that product is zero, so the char is just the entry XOR c.
            cArr[i4] = (char) (encodedChars[i2 + i4] ^ (c ^ (((long) i4) * environment)));
            i4++;
        }
        // The length is always i, whichever index writing began at.
        return new String(cArr);
    }
}

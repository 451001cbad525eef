/*
 * Sends an error report to a server. onError gathers the time, device id, user name and error text
 * into a sorted map, builds a query string from it, and queues a packet whose reply goes to a
 * ReportCallback. onData logs and hands the event to the stored ForegroundController. Every key
 * and log text is rebuilt by decodeString from charTable.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TreeMap;

import tw.com.galvonex.easyhami.application.model.PnObjectManager;

class ReportSender implements ResultProvider.ResultCallback {
    final ForegroundController foregroundController;
    final String userName;
    final String reportType;
    final String serverUrl;

    ReportSender(
            ForegroundController foregroundController, String userName, String reportType, String serverUrl) {
        this.foregroundController = foregroundController;
        this.userName = userName;
        this.reportType = reportType;
        this.serverUrl = serverUrl;
    }

    @Override
    public void onError(String exceptionStrRet) {

        String deviceId = DeviceInfo6.getInstance().getDeviceId().toString();
        String userName = PnObjectManager.getInstance().getUserName();
        Date date = new Date();
        SimpleDateFormat sdf;
        // The pattern and the Taiwan locale fix the form of reportTime, and the log, the map and
        // the packet all use that same string.
        sdf = new SimpleDateFormat(decodeString(19, '\udfa9', 0).intern(), Locale.TAIWAN);
        String reportTime = sdf.format(date);

        CrashLogger.logCrash(decodeString(36, '\u90f0', 19).intern() + reportTime);

        // TreeMap iterates in key order rather than insertion order.
        TreeMap<String, String> paramMap = new TreeMap<String, String>();

        paramMap.put(decodeString(8, '\0', 55).intern(), reportTime);
        paramMap.put(decodeString(8, '\0', 63).intern(), deviceId);
        paramMap.put(decodeString(6, '\ue145', 71).intern(), userName);
        paramMap.put(decodeString(5, '\u5625', 77).intern(), exceptionStrRet);

        // The field this.userName is separate from the local userName taken from PnObjectManager.
        // Only one of the two extras is added: reportType when the field is null, or the field
        // when reportType is null. Neither is added when both are set or both are null.
        if (this.userName == null)
        {
            if (reportType != null)
            {
                CrashLogger.logCrash(decodeString(10, '\ub1f1', 82).intern());
                paramMap.put(decodeString(8, '\u0821', 92).intern(), reportType);
            }
        }
        else if (reportType == null)
            paramMap.put(decodeString(10, '\0', 100).intern(), this.userName);

        String paramKey = decodeString(48, '\0', 110).intern();

        String params = AppUtils2.buildQueryString(paramMap, paramKey);

        // The packet receives the raw values as well as the built query string. A new
        // ReportCallback bound to this sender handles the server reply.
        ForegroundController.dispatcher.enqueue(
                ForegroundController.packetFactory.create(
                        VQ.ˏ(serverUrl), this.userName, reportType, deviceId, userName, exceptionStrRet, params, reportTime),
                new ReportCallback(this));
    }

    @Override
    public void onData(Event event) {

        CrashLogger.logCrash(decodeString(17, '\0', 158).intern());

        // Only the event is forwarded, and no report is sent on this path.
        foregroundController.onRes(event);
    }

    private static long mask = -7577544819855892408L;
    private static char[] charTable =
        {
        };

    // Each char is XORed with a position-dependent mask and the per-string key
    private static String decodeString(int i, char key, int offset)
    {
        char[] chars = new char[i];
        for (int j = 0; j < i; j = j + 1)
        {
            // Each char XORs the table entry at offset+j with j times the mask, truncated to 16
            // bits, and with the key. For j=0 the mask term is zero. The offsets chain by length,
            // for example 55 plus 8 gives 63 and 71 plus 6 gives 77.
            chars[j] = (char) (charTable[offset + j] ^ j * mask ^ key);
        }
        return new String(chars);
    }
}

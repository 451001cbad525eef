/*
 * Handles a broadcast by checking its action, reading the device SIM state and one intent extra,
 * and logging both. When the SIM is absent it also reports an error detail to the session handler,
 * then calls the SIM-change handler. Every string constant comes from decode reading slices of the
 * shared static table.
 */
package tw.com.galvonex.easyhami.application.broadcast_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import app.core.ApiError;
import app.core.AppUtils2;
import app.core.CrashLogger;
import app.core.SessionManager2;

public final class SimChangeBroadcastReceiver extends BroadcastReceiver {
    private static long decodeKey = 8562672653745928807L;
    private static char[] encodedChars = {};

    @Override
    public void onReceive(final Context context, final Intent intent) {
        decode(9, '\0', 0).intern();
        // Null inputs or a non-matching action return early, so nothing is logged and neither
        // handler runs.
        if (context == null || intent == null) return;
        final String action = intent.getAction();
        if (action == null) return;
        if (!action.equals(decode(39, '\0', 9).intern())) return;

        final TelephonyManager tm = (TelephonyManager) context.getSystemService(decode(5, '\u7129', 48).intern());
        // Without the telephony service no SIM state can be read, so the receiver stops here.
        if (tm == null) return;
        final int simState = tm.getSimState();

        // Missing extras give an empty string, while a bundle lacking the key gives null from
        // getString.
        String simKey = intent.getExtras() == null ? "" : intent.getExtras().getString(decode(2, '\ud288', 53).intern());
        String format = decode(37, '\0', 55).intern();

        CrashLogger.logCrashWithIds(String.format(format, decode(26, '\u7979', 92).intern(), decode(9, '\0', 0).intern(), simState, simKey));
        // Only the absent state takes the error path; other states reach just the SIM-change
        // handler.
        if (simState == TelephonyManager.SIM_STATE_ABSENT) {
            ApiError.ErrorDetail detail = new ApiError.ErrorDetail(decode(26, '\u7979', 92).intern(), decode(26, '\0', 118).intern());
            SessionManager2.handleError(detail, false);
        }
        AppUtils2.handleSimChange();
    }

    // Decodes a string from the encoded character table
    private static String decode(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // Each char XORs the table entry at offset plus index with index times the long key
            // and the char key, keeping the low 16 bits.
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ key);
        }
        return new String(chars);
    }
}

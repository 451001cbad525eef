/*
 * Handles the result of a request made by LandingActivity and turns it into changes on that
 * activity. Every failure and most responses end by setting the page loader to ERROR and calling
 * access$3500 on the activity. Two response statuses instead schedule a LandingTimerTask or a
 * LandingNotifyTask2 on the UI thread, but only while the activity's flag still reads false. Log
 * prefixes are decrypted by decode through BlockCipher and sent to CrashLogger. The static
 * counters flowCounter and flowToggle are updated on almost every call, and their parity chooses
 * between branches.
 */
package tw.com.galvonex.easyhami.entry.activity;

import app.core.BlockCipher;
import app.core.CrashLogger;
import app.core.DialogManager;
import app.core.Event2;
import app.core.LandingNotifyTask2;
import app.core.LandingTimerTask;
import app.core.PageLoader;
import app.core.ResponseListener2;
import app.core.ViewToggler;

import tw.com.galvonex.easyhami.R;

/**
 * Listener bound to one LandingActivity instance, which every callback and both force-update
 * helpers act upon.
 */
public class LandingActivity$9 implements ResponseListener2 {
    // Control-flow state counters; their parity selects between equivalent and trapping branches.
    private static int flowCounter = 0;
    /**
     * Each update has the form (other + constant) % 128 on non-negative values, so both counters
     * stay within 0..127.
     */
    private static int flowToggle = 1;
    /**
     * Set once in the constructor; every accessor call passes this activity.
     */
    final LandingActivity this$0;
    // Key for the string cipher (placeholder values).
    private static int[] stringKey = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Each pair of ints becomes four chars in decode, so 22 ints give 44 chars, of which the error
     * prefix keeps 41. Likewise FAILURE_LOG_DATA gives 40 chars and keeps 39, and
     * RESPONSE_LOG_DATA gives 36 and keeps all 36.
     */
    private static final int[] ERROR_LOG_DATA = new int[]{385718636, -1595732962, -2045531225, -1462860389, 1936041877, 602500627, -1789618149, 1937681210, -1637834664, 1091737389, -1077468462, 1787422939, 1727490659, -1925224962, 2121616179, 1832810499, -339814179, 532218160, -679104469, 2095838355, 258753969, 2056832974};
    private static final int[] FAILURE_LOG_DATA = new int[]{1052566860, -446612193, 747822059, -1011983391, -1505699980, -1357764470, -222540949, -615584061, -986482220, 1477715919, 142283998, 1744502671, 1015030983, 453801154, 1373814632, 1914926756, -869780380, 1324084686, 1338335603, -983654354};
    private static final int[] RESPONSE_LOG_DATA = new int[]{1052566860, -446612193, 747822059, -1011983391, -1505699980, -1357764470, -222540949, -615584061, -986482220, 1477715919, 142283998, 1744502671, 1209428718, -771061434, 1426008758, 1163195208, -1023260298, -470338907};

    /**
     * Stores the outer activity. The catch rethrows the same exception unchanged.
     */
    LandingActivity$9(LandingActivity this$0) {
        try {
            this.this$0 = this$0;
        } catch (ClassCastException e) {
            throw e;
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        LandingActivity landingActivity;
        int i = 2 % 2;
        StringBuilder append = new StringBuilder();
        String prefix = decode(39, FAILURE_LOG_DATA).intern();
        // Starting from the initial flowCounter of 0, i1 is 45, which is odd, so the else branch
        // runs and flowToggle becomes 45.
        int i1 = flowCounter + 45;
        flowToggle = i1 % 128;
        if (i1 % 2 == 0) {
            append = append.append(prefix).append(errorMessage);
            CrashLogger.logError(append.toString());
            landingActivity = this.this$0;
            int i2 = 54 / 0;
        } else {
            // Both branches log the same text, the decrypted prefix followed by the raw
            // errorMessage, which may be null and is then appended as "null".
            append = append.append(prefix).append(errorMessage);
            CrashLogger.logError(append.toString());
            landingActivity = this.this$0;
        }
        // Continuing the trace, 45 + 71 gives flowCounter 116, and the update further down then
        // sets it to 114.
        int i3 = flowToggle + 71;
        flowCounter = i3 % 128;
        // The loader is put into ERROR before access$3500 runs, matching the order used in
        // onResponse.
        LandingActivity.access$4800(landingActivity, PageLoader.LoadState.ERROR);
        LandingActivity.access$3500(this.this$0);
        int i4 = flowToggle + 69;
        flowCounter = i4 % 128;
    }

    @Override
    public void onResponse(Event2 event) {
        int i = 2 % 2;
        // Every status is logged with its prefix before the switch, including statuses that need
        // no further action.
        StringBuilder append = new StringBuilder().append(decode(36, RESPONSE_LOG_DATA).intern()).append(event.status);
        CrashLogger.logCrashWithIds(append.toString());
        // The case labels are values from the mapping table in LandingActivity$5, indexed by the
        // enum ordinal, not the ordinals themselves.
        switch (LandingActivity$5.$SwitchMap$app$core$Event2$Status[event.status.ordinal()]) {
            case 1: {
                // getAndSet(true) returns the previous value, so the timer task is scheduled only
                // on the call that first flips the flag from false.
                if (!LandingActivity.access$3400(this.this$0).getAndSet(true)) {
                    this.this$0.runOnUiThread(new LandingTimerTask(this));
                }
                ViewToggler toggler = LandingActivity.access$3700(this.this$0);
                int i1 = flowCounter + 103;
                flowToggle = i1 % 128;
                // The toggler is set to false every time this case is reached, even when the flag
                // was already set and no task was scheduled.
                toggler.setState(Boolean.valueOf(false));
                if (i1 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                int i2 = 2 % 2;
                return;
            }
            case 2:
                // Uses the same flag accessor as case 1, so when it returns one shared flag, at
                // most one timer task or notify task is ever scheduled.
                if (!LandingActivity.access$3400(this.this$0).getAndSet(true)) {
                    LandingActivity activity = this.this$0;
                    LandingNotifyTask2 task = new LandingNotifyTask2(this);
                    int i1 = flowCounter + 59;
                    flowToggle = i1 % 128;
                    activity.runOnUiThread(task);
                    if (i1 % 2 == 0) {
                        ((Object) null).hashCode();
                    }
                    int i2 = flowCounter + 95;
                    flowToggle = i2 % 128;
                    int i3 = 2 % 2;
                }
                return;
            case 3: {
                StringBuilder append2 = new StringBuilder();
                // This status is logged a second time, now through logError with its own prefix,
                // and then ends in the error state like a failure does.
                String prefix = decode(41, ERROR_LOG_DATA);
                int i1 = flowCounter + 49;
                flowToggle = i1 % 128;
                String message = append2.append(prefix.intern()).append(event.status).toString();
                if (i1 % 2 == 0) {
                    int i2 = 91 / 0;
                }
                CrashLogger.logError(message);
                LandingActivity.access$4800(this.this$0, PageLoader.LoadState.ERROR);
                int i3 = flowToggle + 77;
                flowCounter = i3 % 128;
                LandingActivity.access$3500(this.this$0);
                return;
            }
            // These statuses add no log line of their own beyond the one written before the
            // switch.
            case 4:
            case 5:
                LandingActivity.access$4800(this.this$0, PageLoader.LoadState.ERROR);
                LandingActivity.access$3500(this.this$0);
                return;
            // Any unmapped status takes the same error path as cases 4 and 5.
            default: {
                LandingActivity.access$4800(this.this$0, PageLoader.LoadState.ERROR);
                LandingActivity.access$3500(this.this$0);
                int i1 = flowToggle + 53;
                flowCounter = i1 % 128;
                if (i1 % 2 != 0) {
                    return;
                }
                int i2 = 2 % 2;
                return;
            }
        }
    }

    /**
     * Fetches the force-update title and content strings and shows them as dialog type 6. The
     * final boolean comes from the parity of flowCounter + 73.
     */
    private void showForceUpdateDialog() {
        int i = 2 % 2;
        int i1 = flowToggle + 55;
        flowCounter = i1 % 128;
        DialogManager dialogManager = LandingActivity.access$5100(this.this$0);
        LandingActivity activity = this.this$0;
        int i2 = flowCounter + 85;
        flowToggle = i2 % 128;
        String string = activity.getString(R.string.str_entry_activity_landing_ask_force_update_title);
        LandingActivity activity2 = this.this$0;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i3 = flowCounter + 73;
        flowToggle = i3 % 128;
        if (i3 % 2 == 0) {
            dialogManager.showMessage(6, string, activity2.getString(R.string.str_entry_activity_landing_ask_force_update_content), true);
        } else {
            dialogManager.showMessage(6, string, activity2.getString(R.string.str_entry_activity_landing_ask_force_update_content), false);
        }
    }

    private void showForceUpdatePrompt() {
        int i = 2 % 2;
        int i1 = flowToggle + 61;
        flowCounter = i1 % 128;
        DialogManager dialogManager = LandingActivity.access$5100(this.this$0);
        // Picks the dialog type from parity. With flowToggle at 45, i1 is 106, which is even, so
        // the type is 7; an odd sum gives 127.
        int type = i1 % 2 != 0 ? 127 : 7;
        LandingActivity activity = this.this$0;
        int i2 = flowCounter + 61;
        flowToggle = i2 % 128;
        String string = activity.getString(R.string.str_entry_activity_landing_ask_force_update_title);
        String string2 = this.this$0.getString(R.string.str_entry_activity_landing_ask_force_update_content);
        int i3 = flowCounter + 49;
        flowToggle = i3 % 128;
        // The boolean passed to showMessage is true only when flowCounter + 49 is even.
        if (i3 % 2 == 0) {
            dialogManager.showMessage(type, string, string2, true);
        } else {
            dialogManager.showMessage(type, string, string2, false);
        }
    }

    // Decrypts the packed int data and keeps the first n chars.
    private static String decode(int n, int[] iArr) {
        int i = 2 % 2;
        int i2 = flowCounter + 9;
        flowToggle = i2 % 128;
        char[] charArray;
        char[] cArr;
        int[] key;
        int i3;
        // On the usual odd path the buffer holds four chars, the output is twice the input length,
        // and reading starts at index 0.
        if (i2 % 2 == 0) {
            charArray = new char[2];
            cArr = new char[(iArr.length + 0)];
            // The key is cloned for each call, so any change process makes to it stays local to
            // that decode call.
            key = stringKey.clone();
            i3 = 1;
        } else {
            charArray = new char[4];
            cArr = new char[(iArr.length << 1)];
            key = stringKey.clone();
            i3 = 0;
        }
        // Each iteration splits two ints into their high and low 16-bit halves, giving four chars,
        // and passes them to BlockCipher.process with the cloned key. It then stores the four
        // results at position i3 * 2.
        while (i3 < iArr.length) {
            int i4 = flowToggle + 73;
            flowCounter = i4 % 128;
            charArray[0] = (char) (iArr[i3] >> 16);
            charArray[1] = (char) iArr[i3];
            charArray[2] = (char) (iArr[i3 + 1] >> 16);
            charArray[3] = (char) iArr[i3 + 1];
            BlockCipher.process(charArray, key, false);
            cArr[i3 << 1] = charArray[0];
            cArr[(i3 << 1) + 1] = charArray[1];
            cArr[(i3 << 1) + 2] = charArray[2];
            cArr[(i3 << 1) + 3] = charArray[3];
            i3 += 2;
        }
        // Keeps the first n chars, which drops the trailing chars of the last four-char block; for
        // example, 40 decoded chars with n = 39 lose the final one.
        String str = new String(cArr, 0, n);
        int i5 = flowCounter + 115;
        flowToggle = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return str;
    }

    /**
     * Static entry point that lets code holding this listener trigger the type 7 or 127
     * force-update prompt.
     */
    public static void callShowForceUpdatePrompt(LandingActivity$9 landingActivity$9) {
        int i = 2 % 2;
        int i1 = flowCounter + 33;
        flowToggle = i1 % 128;
        landingActivity$9.showForceUpdatePrompt();
        int i2 = flowToggle + 47;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 20 / 0;
        }
    }

    /**
     * Static entry point that lets code holding this listener trigger the type 6 force-update
     * dialog.
     */
    public static void callShowForceUpdateDialog(LandingActivity$9 landingActivity$9) {
        int i = 2 % 2;
        int i1 = flowToggle + 25;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        landingActivity$9.showForceUpdateDialog();
        int i3 = flowToggle + 33;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
    }
}

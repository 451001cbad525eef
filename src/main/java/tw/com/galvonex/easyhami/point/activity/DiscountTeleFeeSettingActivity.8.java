package tw.com.galvonex.easyhami.point.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import app.core.CrashLogger;
import app.core.DialogManager;
import app.core.PointGridAdapter;
import app.core.SessionManager;
import app.core.ToolbarActivity;
import app.core.WebClientManager;

import tw.com.galvonex.easyhami.R;

public class DiscountTeleFeeSettingActivity extends ToolbarActivity {
    // Branch state shared across the whole class; the odd/even checks below depend on it.
    static int keyOffset = 0;
    static int useTable = 1;
    private String[] discountOptionCodes;
    private String discountLabel;
    private String defaultOptionCode;
    private String cachedLabel;
    private PointGridAdapter feeHelper;
    private DialogManager dialogHelper;
    private String extraValue;
    private String personalId;
    String defaultValue;
    String[] buffer;
    private static long seedValue = 6432446016436649014L;

    private void startFeeService() {
        int c = 2 % 2;
        Class<?> serviceClass;
        try {
            serviceClass = Class.forName("o.azr");
        } catch (ClassNotFoundException e) {
            throw sneakyThrow(e);
        }
        Intent intent = new Intent(this, serviceClass);
        // The decoded key length follows the package name length: a 20-char package name gives an
        // 18-char key.
        int extraKeyLength = getPackageName().length() - 1 - 1;
        Resources resources = getResources();
        int state = keyOffset + 0x71;
        useTable = state % 128;
        char extraKeyMask;
        int extraKeyStart;
        // The parity of keyOffset+0x71 picks which resource slice and table start are used, so
        // changing either static counter changes the decoded key.
        if (state % 2 == 0) {
            extraKeyMask = (char) (50842 >> resources.getString(R.string.secure_keyboard_spacebar).substring(1, 106)
                    .codePointAt(7));
            extraKeyStart = 18828;
        } else {
            extraKeyMask = (char) (resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                    .codePointAt(7) + 0xc69a);
            extraKeyStart = 162;
        }
        String extraKey = decodeText(extraKeyLength, extraKeyMask,
                extraKeyStart + (getResources().getInteger(R.integer.viewfinder_border_width) & ~3)).intern();
        SessionManager.getInstance();
        intent.putExtra(extraKey, WebClientManager.getIndexA());
        int i = getApplicationInfo().targetSdkVersion;
        useTable = (keyOffset + 0x61) % 128;
        char actionKey = (char) (getPackageName().length() + 0xeca7);
        int actionStart = getApplicationInfo().targetSdkVersion;
        useTable = (keyOffset + 95) % 128;
        // The decoded action is as long as targetSdkVersion, read from the application info.
        String action = decodeText(i, actionKey, actionStart + 378).intern();
        intent.setAction(action);
        try {
            // From Android O onward a service started while the app may be in the background has
            // to go through startForegroundService.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                startService(intent);
                useTable = (keyOffset + 35) % 128;
            } else {
                int branch = useTable + 9;
                keyOffset = branch % 128;
                startForegroundService(intent);
                // On an odd branch the NullPointerException thrown here is caught below and logged
                // together with a decoded prefix.
                if (branch % 2 != 0) {
                    // Deliberate failure on this branch
                    ((DiscountTeleFeeSettingActivity) null).hashCode();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashLogger.logError(decodeText(getApplicationInfo().targetSdkVersion + 0x29,
                    (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                            .codePointAt(2) - 0x5f),
                    getApplicationInfo().targetSdkVersion + 404).intern() +
                    e.getMessage());
        }
    }

    // Decodes a string from charTable, XOR-ing each char with an index-dependent key.
    private static String decodeText(int len, char key, int start) {
        int c = 2 % 2;
        StringBuilder result = new StringBuilder(len);
        // keyOffset and useTable are only ever set to a sum taken % 128 from values that start at
        // 0, so both stay in 0..127.
        keyOffset = (useTable + 13) % 128;
        for (int i = 0; i < len; i++) {
            useTable = (keyOffset + 75) % 128;
            // Each output char is the table char XOR the low 16 bits of seedValue*i XOR key, so
            // start+len must stay within charTable or this throws ArrayIndexOutOfBoundsException.
            result.append((char)(charTable[start + i] ^ (seedValue * i) ^ key));
            useTable = (keyOffset + 95) % 128;
        }
        return result.toString();
    }

    public static void refreshSettings(DiscountTeleFeeSettingActivity act) {
        int state = keyOffset + 125;
        useTable = state % 128;
        // The activity call always runs first; the failure after it only fires when the sum is
        // even, so the caller sees an exception after the dialog was already requested.
        act.showInvalidPersonalId();
        if (state % 2 == 0) {
            // Deliberate failure on this branch
            int length = ((Object[]) null).length;
        }
    }

    public static void reloadSettings(DiscountTeleFeeSettingActivity act) {
        int state = keyOffset + 83;
        useTable = state % 128;
        act.showConnectFailedDialog();
        if (state % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static void updateSettings(DiscountTeleFeeSettingActivity act) {
        int state = keyOffset + 3;
        useTable = state % 128;
        act.refreshOptions();
        if (state % 2 == 0) {
            // Integer division by zero throws ArithmeticException here, after refreshOptions has
            // already run and before keyOffset is updated.
            int failure = 39 / 0;
        }
        keyOffset = (useTable + 13) % 128;
    }

    /**
     * These static entry points each forward to one instance method and advance the shared
     * counters around the call.
     */
    public static void handleViewClick(DiscountTeleFeeSettingActivity act, View v) {
        keyOffset = (useTable + 11) % 128;
        act.onSubmitClicked(v);
        useTable = (keyOffset + 59) % 128;
    }

    public static void handleViewToggle(
            DiscountTeleFeeSettingActivity act,
            View v,
            boolean focused) {
        int state = keyOffset + 75;
        useTable = state % 128;
        act.onPersonalIdFocusChange(v, focused);
        if (state % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        useTable = (keyOffset + 83) % 128;
    }

    public static void resetSettings(DiscountTeleFeeSettingActivity act) {
        int state = keyOffset + 31;
        useTable = state % 128;
        act.showTelefeeSuccess();
        if (state % 2 == 0) {
            int failure = 43 / 0;
        }
    }

    public static void applyOptions(DiscountTeleFeeSettingActivity act, String[] codes) {
        useTable = (keyOffset + 75) % 128;
        act.showDetailedError(codes);
        int state = keyOffset + 3;
        useTable = state % 128;
        if (state % 2 == 0) {
            int failure = 38 / 0;
        }
    }

    public static void saveSettings(DiscountTeleFeeSettingActivity act) {
        useTable = (keyOffset + 53) % 128;
        act.showCheckInputDialog();
        keyOffset = (useTable + 101) % 128;
    }

    public static void handleTextInput(DiscountTeleFeeSettingActivity act, String value) {
        keyOffset = (useTable + 37) % 128;
        act.showInfo(value);
        useTable = (keyOffset + 13) % 128;
    }

    public static void finishEditing(DiscountTeleFeeSettingActivity act) {
        useTable = (keyOffset + 31) % 128;
        act.showInputError();
        int state = useTable + 41;
        keyOffset = state % 128;
        // This one fails on an odd sum rather than an even one, unlike most siblings.
        if (state % 2 != 0) {
            int failure = 91 / 0;
        }
    }

    public static void selectOption(DiscountTeleFeeSettingActivity act, int optionIndex) {
        keyOffset = (useTable + 39) % 128;
        act.showErrorCode(optionIndex);
        useTable = (keyOffset + 113) % 128;
    }

    public static void handleButtonClick(DiscountTeleFeeSettingActivity act, View v) {
        keyOffset = (useTable + 47) % 128;
        act.onNavigationClick(v);
        useTable = (keyOffset + 3) % 128;
    }

    public static void confirmSettings(DiscountTeleFeeSettingActivity act) {
        keyOffset = (useTable + 67) % 128;
        act.showReadme();
        int state = useTable + 55;
        keyOffset = state % 128;
        if (state % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static void cancelSettings(DiscountTeleFeeSettingActivity act) {
        int state = useTable + 119;
        keyOffset = state % 128;
        act.showOptionsHint();
        // Two separate parity checks follow the call, one on each counter update, so either one
        // can throw.
        if (state % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int next = keyOffset + 91;
        useTable = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static void clearSelection(DiscountTeleFeeSettingActivity act) {
        keyOffset = (useTable + 105) % 128;
        act.showSelectOptionHint();
        int state = keyOffset + 77;
        useTable = state % 128;
        if (state % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so a checked exception escapes without being declared; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}

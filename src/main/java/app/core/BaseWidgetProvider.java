/*
 * Base for app widget providers that turns a widget resize into a stored index. When options
 * change, it reads a size from the widget's current options bundle and maps it to an index with
 * computeIndex. It stores that index in shared preferences under the subclass key, broadcasts the
 * default widget action, and only then runs the framework handler. onEnabled keeps the Context
 * that getContext returns, and onDisabled clears it. Subclasses supply the names, key, layout and
 * widget id, and refreshWidgets broadcasts that id.
 */
package app.core;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;

public abstract class BaseWidgetProvider extends AppWidgetProvider {

    /**
     * The four keys are handed to CipherUtil by decodeString; decodeOffset and decodeStep are
     * shared counters that many methods rewrite modulo 128, and their parity picks branches.
     */
    private static char decodeKey1;
    private static char decodeKey2;
    private static char decodeKey3;
    private static char decodeKey4;
    private static int decodeOffset;
    private static int decodeStep;

    /**
     * Set only by onEnabled and cleared by onDisabled, so it is null on this instance outside that
     * window.
     */
    private Context context;

    static {
        decodeOffset = 0;
        decodeStep = 1;
        decodeKey1 = (char) 17096;
        decodeKey2 = (char) 24670;
        decodeKey3 = (char) 62243;
        decodeKey4 = (char) 60506;
    }

    public Context getContext() {
        int tmp = 2 % 2;
        decodeOffset = (decodeStep + 87) % 128;
        if (decodeOffset % 2 != 0) {
            tmp = ((Object[]) null).length;
        }
        return context;
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        int tmp = 2 % 2;
        decodeStep = (decodeOffset + 7) % 128;
        CrashLogger.logCrashWithIds(decodeString(new char[]{}).intern());
        // The size is read from the manager's current options for this id, not from the newOptions
        // argument.
        Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
        decodeStep = (decodeOffset + 0x6D) % 128;
        int size;
        if (decodeStep % 2 == 0) {
            size = options.getInt(decodeString(new char[]{}).intern());
            tmp = ((Object[]) null).length;
        } else {
            size = options.getInt(decodeString(new char[]{}).intern());
        }
        int index = computeIndex(size);
        decodeOffset = (decodeStep + 0x55) % 128;
        // Passing true makes SPUtils commit synchronously, so the index is stored before the
        // broadcast below goes out.
        SPUtils.getInstance().put(getPreferenceKey(), index, true);
        WidgetBroadcaster.broadcastAction(WidgetBroadcaster.defaultAction);
        decodeStep = (decodeOffset + 5) % 128;
        if (decodeStep % 2 != 0) {
            // Both branches call the framework handler, and it runs after the preference write and
            // the broadcast.
            super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        } else {
            super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
            tmp = ((Object[]) null).length;
        }
        decodeStep = (decodeOffset + 0x4B) % 128;
    }

    @Override
    public void onEnabled(Context context) {
        int tmp = 2 % 2;
        decodeStep = (decodeOffset + 0x47) % 128;
        CrashLogger.logMessage(decodeString(new char[]{}).intern());
        decodeStep = (decodeOffset + 0x37) % 128;
        // Kept so that getContext can return it later.
        this.context = context;
        decodeOffset = (decodeStep + 73) % 128;
        if (decodeOffset % 2 != 0) {
            tmp = ((Object[]) null).length;
        }
    }

    @Override
    public void onDisabled(Context context) {
        int tmp = 2 % 2;
        decodeOffset = (decodeStep + 96 - 1) % 128;
        CrashLogger.logMessage(decodeString(new char[]{}).intern());
        decodeStep = (decodeOffset + 0x69) % 128;
        // After this, getContext returns null for this instance.
        this.context = null;
        decodeOffset = (decodeStep + 125) % 128;
    }

    protected void refreshWidgets() {
        int tmp = 2 % 2;
        decodeOffset = (decodeStep + 0x29) % 128;
        WidgetBroadcaster.broadcastWithIntExtra(getWidgetId());
        decodeOffset = (decodeStep + 0x27) % 128;
        if (decodeOffset % 2 != 0) {
            tmp = ((Object[]) null).length;
        }
    }

    /**
     * Subclasses supply these values; getPreferenceKey names the preference slot written on each
     * resize.
     */
    public abstract String getProviderName();

    public abstract String getActionName();

    public abstract String getPreferenceKey();

    public abstract int getLayoutId();

    public abstract int getWidgetId();

    /**
     * Step starts at 3 when decodeOffset is odd and at 2 otherwise. Example with a start of 2 and
     * columnCount 250: the thresholds are 110, 180 and 250, so step stops at 4 and the method
     * returns 3. Any columnCount at or below the first threshold returns the starting value minus
     * one.
     */
    private int computeIndex(int columnCount) {
        int tmp = 2 % 2;
        decodeOffset = (decodeStep + 0x3B) % 128;
        int step;
        if (decodeOffset % 2 != 0) {
            step = 3;
        } else {
            step = 2;
        }
        decodeOffset = (decodeStep + 3) % 128;
        // advance until step * 70 - 30 reaches the given size, then return one less
        while (step * 70 - 30 < columnCount) {
            decodeOffset = (decodeStep + 89) % 128;
            step = step + 1;
        }
        return step + 0 - 1;
    }

    /**
     * Decodes the array two chars at a time through CipherUtil.decodeBlock with the static keys.
     * It expects an even length, because each pass reads index i and i + 1.
     */
    private static String decodeString(char[] cipher) {
        int offset = 2 % 2;
        decodeOffset = (decodeStep + 121) % 128;
        char[] input = new char[cipher.length];
        char[] tmp = (decodeOffset % 2 != 0 ? new char[3] : new char[2]);
        int i = 0;
        while (true) {
            if (!(i < cipher.length)) {
                break;
            }
            tmp[0] = cipher[i];
            tmp[1] = cipher[i + 1];
            CipherUtil.decodeBlock(tmp, decodeKey4, decodeKey1, decodeKey3, decodeKey2);
            input[i] = tmp[0];
            input[i + 1] = tmp[1];
            i = i + 2;
        }

        // The first decoded char is the length of the result, which is taken from index 1 onward.
        String output = new String(input, 1, input[0]);
        decodeOffset = (decodeStep + 109) % 128;
        if (decodeOffset % 2 != 0) {
            offset = ((Object[]) null).length;
        }
        return output;
    }
}

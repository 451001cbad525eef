/*
 * Reacts to notification clicks and selections by posting an ActivityRefreshTask2 or an
 * ActivityPositionTask to the owning activity's UI thread, and offers two static helpers that
 * build error dialogs through a DialogManager. The static mode and environment counters are shared
 * by every method and stepped modulo 128 on each call. The parity of a counter picks between
 * branches that do the same visible work. Strings for the code dialog come from unscramble, which
 * shifts, rotates and optionally reverses a char array.
 */
package app.core;

import android.app.Activity;

import tw.com.galvonex.easyhami.R;

class UpdateStatusHandler implements NotificationListener {
    /**
     * Receives every dialog these callbacks show, and is passed on to the tasks they schedule.
     */
    final DialogManager dialog;
    /**
     * Supplies the activity whose UI thread runs the scheduled tasks.
     */
    final ActivityDialogTask owner;
    static int mode = 0;
    static int environment = 1;
    /**
     * Subtracted from every char produced in unscramble.
     */
    private static int cache = 111;

    /**
     * The catch blocks rethrow unchanged, so this behaves as two plain assignments.
     */
    UpdateStatusHandler(ActivityDialogTask activityDialogTask, DialogManager dialogManager) {
        try {
            this.owner = activityDialogTask;
            try {
                this.dialog = dialogManager;
            } catch (ClassCastException classCastException) {
                throw classCastException;
            }
        } catch (IllegalArgumentException illegalArgumentException) {
            throw illegalArgumentException;
        }
    }

    static void showErrorDialog(DialogManager dialogManager, Activity activity) {
        int n = 2 % 2;
        int counter;
        try {
            counter = UpdateStatusHandler.environment;
        }
        catch (NullPointerException nullPointerException) {
            throw nullPointerException;
        }
        // With environment at its initial 1, mode becomes (1 + 27) % 128 = 28, and environment
        // then becomes 31 and later 59.
        UpdateStatusHandler.mode = (counter + 27) % 128;
        String title = activity.getString(R.string.str_dialog_error_title_default);
        String message = activity.getString(R.string.str_pi_update_success_please_retry);
        UpdateStatusHandler.environment = (UpdateStatusHandler.mode + 3) % 128;
        // Shows the default error title with the retry message, using fixed numeric arguments.
        dialogManager.showCustomDialog(180, 0, title, message, "");
        int next = UpdateStatusHandler.mode + 31;
        UpdateStatusHandler.environment = next % 128;
        if (next % 2 == 0) {
            int trap = 51 / 0;
        }
    }

    @Override
    public void onClick() {
        int n = 2 % 2;
        try {
            // The sum may briefly exceed 127 until the next line reduces it modulo 128.
            UpdateStatusHandler.environment = UpdateStatusHandler.mode + 81;
            UpdateStatusHandler.environment = UpdateStatusHandler.environment % 128;
        }
        catch (IllegalArgumentException illegalArgumentException) {
            throw illegalArgumentException;
        }
        Activity activity = this.owner.activity;
        // Built from the same activity it is posted to, so the refresh runs on that activity's UI
        // thread.
        ActivityRefreshTask2 task = new ActivityRefreshTask2(this.dialog, this.owner.activity);
        UpdateStatusHandler.mode = (UpdateStatusHandler.environment + 57) % 128;
        // Both branches post the same task; only the counter parity differs.
        if (UpdateStatusHandler.mode % 2 != 0) {
            activity.runOnUiThread(task);
            int trap = ((Object[]) null).length;
            return;
        }
        activity.runOnUiThread(task);
    }

    static void showCodeDialog(DialogManager dialogManager, Activity activity, int code) {
        int n = 2 % 2;
        // (e & 19) + (e | 19) equals e + 19, so with environment 1 this gives 20.
        mode = (environment & 19) + (environment | 19);
        mode = mode % 128;
        String encoded = app.core.UpdateStatusHandler.unscramble(12, true, 24, new char[0], 188);
        int branch;
        try {
            mode = environment + 9;
            mode = mode % 128;
            // An odd mode selects case 7, and an even mode falls to the default; both intern the
            // same string and load the same title.
            branch = mode % 2 != 0 ? 7 : 47;
        }
        catch (NumberFormatException numberFormatException) {
            throw numberFormatException;
        }
        String decoded;
        String title;
        switch (branch) {
            default: {
                decoded = encoded.intern();
                title = activity.getString(R.string.str_dialog_error_title_default);
                break;
            }
            case 7: {
                decoded = encoded.intern();
                title = activity.getString(R.string.str_dialog_error_title_default);
                int trap = ((Object[]) null).length;
            }
        }
        String message = activity.getString(R.string.str_dialog_cpi_521_004);
        StringBuilder builder = new StringBuilder();
        environment = mode + 23;
        environment = environment % 128;
        String prefix;
        // An odd environment maps to '/', which reaches the default branch, and an even one maps
        // to '\\'; the two branches call unscramble with different arguments.
        switch (environment % 2 != 0 ? '/' : '\\') {
            default: {
                prefix = app.core.UpdateStatusHandler.unscramble(3, true, 12, new char[0], 168).intern();
                break;
            }
            case '\\': {
                prefix = app.core.UpdateStatusHandler.unscramble(3, false, 103, new char[0], 29175).intern();
            }
        }
        // The last argument is the prefix followed by the decimal code; for example, code 4
        // appends "4" after the prefix.
        dialogManager.showFailure(decoded, title, message, true, builder.append(prefix).append(code).toString());
        environment = (mode + 45) % 128;
    }

    @Override
    public void onSelect(int position) {
        int n = 2 % 2;
        // (m | 121) << 1 minus (m ^ 121) equals m + 121, so mode 28 gives 149 and then 149 % 128 =
        // 21.
        environment = (mode | 121) << 1;
        environment = environment - (mode ^ 121);
        environment = environment % 128;
        Activity activity;
        DialogManager dialogManager;
        Activity taskActivity;
        switch (environment % 2 == 0 ? 'Z' : '[') {
            default: {
                activity = this.owner.activity;
                dialogManager = this.dialog;
                taskActivity = this.owner.activity;
                break;
            }
            case 'Z': {
                activity = this.owner.activity;
                dialogManager = this.dialog;
                taskActivity = this.owner.activity;
                ((Object) null).hashCode();
            }
        }
        // Carries the selected position so the task can act on that entry.
        ActivityPositionTask task = new ActivityPositionTask(dialogManager, taskActivity, position);
        // The same identity gives environment + 117, reduced modulo 128 on the next line.
        mode = ((environment | 117) << 1) - (environment ^ 117);
        mode = mode % 128;
        if (mode % 2 == 0) {
            activity.runOnUiThread(task);
            return;
        }
        activity.runOnUiThread(task);
        ((Object) null).hashCode();
    }

    // Shifts each char by the offset, rotates by the given amount and optionally reverses the result.
    private static String unscramble(int shift, boolean reverse, int length, char[] input, int offset) {
        int n = 2 % 2;
        char[] result = new char[length];
        int index = 0;
        mode = environment + 11;
        mode = mode % 128;
        if (mode % 2 == 0) {
            int unused = 2 % 2;
        }
        while (index < length) {
            // Each char is the offset plus the input char minus cache; for example, offset 120
            // with 'A' (65) gives 120 + 65 - 111 = 74.
            result[index] = (char)(offset + input[index]);
            result[index] = (char)(result[index] - cache);
            ++index;
            environment = mode + 107;
            environment = environment % 128;
            int unused = 2 % 2;
        }
        // Rotates left by shift, so "abcde" with shift 2 becomes "cdeab"; shift must not exceed
        // length.
        if (shift > 0) {
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            System.arraycopy(copy, 0, result, length - shift, shift);
            System.arraycopy(copy, shift, result, 0, length - shift);
            int unused = 2 % 2;
        }
        if (reverse) {
            char[] reversed = new char[length];
            int position = 0;
            while (position < length) {
                environment = mode + 81;
                environment = environment % 128;
                if (environment % 2 == 0) {
                    reversed[position] = result[length + position + 0];
                    position += 17;
                } else {
                    // Fills from the end, so "cdeab" becomes "baedc".
                    reversed[position] = result[length - position - 1];
                    ++position;
                }
            }
            result = reversed;
        }
        return new String(result);
    }
}

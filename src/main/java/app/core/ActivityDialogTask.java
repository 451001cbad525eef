/*
 * Reacts to status codes from StatusListener by logging, reporting errors and running dialog or
 * screen tasks on the held activity. It also offers three static helpers that show a failure
 * dialog through DialogManager, using the default error title and a status-specific message
 * resource. onProgress creates a new DialogManager on each call and hands it to the task it
 * schedules, so calls never share one manager. Every logged or dialog string that is not a
 * resource is built by decryptString from a static character table.
 */
package app.core;

import android.app.Activity;

import tw.com.galvonex.easyhami.R;

final class ActivityDialogTask implements StatusListener {

    /**
     * The three helpers differ only in the message resource and the decoded strings they pass;
     * each passes true as the fourth argument to showFailure.
     */
    static void showCloseDialog(DialogManager dialogManager, Activity activity) {
        dialogManager.showFailure(
                decryptString(24, '\0', 156).intern(),
                activity.getString(R.string.str_dialog_error_title_default),
                activity.getString(R.string.str_dialog_cpi_521_016),
                true,
                decryptString(11, '\0', 213).intern()
        );
    }

    static void showWarningDialog(DialogManager dialogManager, Activity activity) {
        dialogManager.showFailure(
                decryptString(11, '\ue37b', 191).intern(),
                activity.getString(R.string.str_dialog_error_title_default),
                activity.getString(R.string.str_dialog_cpi_521_002),
                true,
                decryptString(11, '\ua9cf', 202).intern()
        );
    }

    static void showNoticeDialog(DialogManager dialogManager, Activity activity) {
        dialogManager.showFailure(
                decryptString(24, '\0', 156).intern(),
                activity.getString(R.string.str_dialog_error_title_default),
                activity.getString(R.string.str_dialog_cpi_521_003),
                true,
                decryptString(11, '\0', 180).intern()
        );
    }

    /**
     * Used both for resource strings and for posting tasks to its UI thread.
     */
    final Activity activity;

    ActivityDialogTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int status) {
        DialogManager dialogManager = new DialogManager();
        // Codes other than 2, 3, 4 and 16 match no case, so the method only builds a DialogManager
        // and returns.
        switch (status) {
            case 2:
                CrashLogger.logInfo(decryptString(30, '\u9c73', 49).intern());
                // Runs on the calling thread, so the lock flag is already cleared before the close
                // task is posted.
                ScreenLockHelper.setLocked(false);
                // runOnUiThread runs the task at once when called on the UI thread and otherwise
                // queues it there.
                activity.runOnUiThread(new ActivityCloseTask(dialogManager, activity));
                return;
            case 3:
                CrashLogger.logInfo(decryptString(32, '\u1897', 79).intern());
                activity.runOnUiThread(new ActivityDialogTask2(dialogManager, activity));
                return;
            case 4:
                CrashLogger.logInfo(decryptString(34, '\0', 111).intern());
                String errorCode = decryptString(11, '\0', 145).intern();
                // The error is reported with message str_dialog_cpi_421_004 before
                // ScreenLockHelper receives the follow-up task.
                ErrorReporter.sendLog(errorCode, activity.getString(R.string.str_dialog_cpi_421_004));

                ScreenLockHelper.access$3300(new ActivityDialogTask4(this, dialogManager));
                return;
            case 16:
                CrashLogger.logInfo(decryptString(29, '\0', 20).intern());
                activity.runOnUiThread(new ActivityLaunchTask(dialogManager, activity));
                // refresh runs on the calling thread right after the launch task is posted, so it
                // can run before that task does.
                ScreenLockHelper.access$2300().refresh();
        }
    }

    @Override
    public void onDone() {
        CrashLogger.logDebug(decryptString(20, '\u6fc8', 0).intern());
    }

    // Decodes a string from the encoded table by XOR with a position-dependent key and the mask.
    private static String decryptString(final int length, final char mask, final int startingIndex) {
        // The table must hold at least startingIndex + length chars, or the read throws
        // ArrayIndexOutOfBoundsException.
        final char[] result = new char[length];
        int currentIndex = 0;
        while (currentIndex < length) {
            // The product is long arithmetic and the cast keeps its low 16 bits; at position 0 the
            // key term is 0, so the first char is just the table char XOR mask.
            result[currentIndex] = (char) (encodedChars[startingIndex + currentIndex] ^ currentIndex * xorKey ^ mask);
            currentIndex++;
        }
        return new String(result);
    }

    private static final char[] encodedChars = {};
    private static final long xorKey = -4763474222211254746L;

}

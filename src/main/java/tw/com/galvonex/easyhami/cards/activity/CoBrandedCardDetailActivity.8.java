package tw.com.galvonex.easyhami.cards.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.HandlerThread;
import app.core.AppUtils2;
import app.core.BaseActivity2;
import app.core.CardUpdateTask;
import app.core.CoBrandedDetailCallback;
import app.core.CoBrandedDetailStringTask;
import app.core.CoBrandedDetailThreadTask;
import app.core.CrashLogger;
import app.core.DialogManager;
import app.core.PanelController;
import app.core.ScreenLockHelper;
import app.core.SettingsStore3;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailTransactionController;

public class CoBrandedCardDetailActivity extends BaseActivity2 {

    // Counters that pick the branches taken below
    static int flowCounter;
    static int flowState;

    private int disabled;

    private CardDetailTransactionController mTransactionController; //交易紀錄用

    PanelController qr;

    private String cardNo;

    private CardUpdateTask selected;

    private int xpath;

    private boolean finished;

    private DialogManager feekType;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int formatOffset = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 0x24;
        Resources resources = getResources();
        String prefix = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int step = flowState + 0x45;
        // The parity of step chooses the branch. With flowState 0, step is 69, which is odd, so
        // the key is the code point divided by 43999. That gives 0 for any code point below 43999.
        flowCounter = step % 128;
        char formatKey;
        if (step % 2 != 0) {
            formatKey = (char) (prefix.codePointAt(10) / 43999);
        } else {
            formatKey = (char) (prefix.codePointAt(10) + 0xabdf);
        }
        int prefixLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        step = flowCounter + 25;
        flowState = step % 128;
        String format;
        Object[] formatArgs;
        int requestCodeIndex;
        if (step % 2 == 0) {
            // Both branches take the same offset and key and differ only in the third argument:
            // the prefix length modulo 497 here, or plus 0x1f1 below.
            format = decodeString(formatOffset, formatKey, prefixLength % 497).intern();
            formatArgs = new Object[5];
            requestCodeIndex = 1;
        } else {
            format = decodeString(formatOffset, formatKey, prefixLength + 0x1f1).intern();
            formatArgs = new Object[2];
            requestCodeIndex = 0;
        }
        step = flowCounter + 7;
        flowState = step % 128;
        // In the two-slot branch the request code goes in slot 0 and the result code in slot 1. In
        // the five-slot branch the request code goes in slot 1 and is then overwritten by the
        // result code, leaving slots 0, 2, 3 and 4 null.
        formatArgs[requestCodeIndex] = requestCode;
        formatArgs[1] = resultCode;
        CrashLogger.logCrash(String.format(format, formatArgs));

        step = flowCounter + 0x41;
        flowState = step % 128;
        // The superclass handler runs before the request code is checked, so it sees every result,
        // including ones this screen ignores.
        super.onActivityResult(requestCode, resultCode, data);
        if (step % 2 == 0) {
            // Which request code is accepted depends on the parity of step: 29744 on even, 9992 on
            // odd. Any other code returns here.
            if (requestCode != 29744) {
                return;
            }
        } else {
            if (requestCode != 9992) {
                return;
            }
        }

        step = flowState + 0xb;
        flowCounter = step % 128;
        // Anything other than RESULT_OK is logged and ends the handling without querying the card.
        if (resultCode != RESULT_OK) {
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
            CrashLogger.logCrash(decodeString((borderWidth & ~3) + 29,
                    (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4),
                    getPackageName().codePointAt(11) + 488).intern());
            step = flowCounter + 0x4f;
            flowState = step % 128;
            return;
        }

        int codePoint = getPackageName().codePointAt(2);
        step = flowState + 0x6b;
        flowCounter = step % 128;
        int messageOffset = codePoint - 12;
        int keyBase = step % 2 != 0 ? 7971 : 8390;
        char messageKey = (char) (getPackageName().codePointAt(16) + keyBase);
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        step = flowCounter + 1;
        flowState = step % 128;
        String message;
        if (step % 2 == 0) {
            message = decodeString(messageOffset, messageKey, (borderWidth | 0x70) + 0x69d9).intern();
        } else {
            message = decodeString(messageOffset, messageKey, (borderWidth & ~3) + 0x227).intern();
        }
        step = flowCounter + 0x31;
        flowState = step % 128;
        CrashLogger.logCrash(message);
        // If the card is already ready, no query task is started.
        if (isCardReady()) {
            return;
        }
        CoBrandedDetailCallback doQueryData = new CoBrandedDetailCallback(this);
        step = flowCounter + 49;
        flowState = step % 128;
        // The query runs through AppUtils2 with a callback that holds this activity.
        AppUtils2.runTask(doQueryData);
        if (step % 2 == 0) {
            // Throws ArithmeticException on this branch
            int unused = 84 / 0;
        }
    }


    private void sendCardRequest(String params) {
        int step = flowCounter + 0x33;
        flowState = step % 128;
        ScreenLockHelper.showLock(this, params, selected, ScreenLockHelper.wrapActivity(this));
        step = flowCounter + 29;
        flowState = step % 128;
        // This is set only after the lock screen has been shown with the selected card.
        finished = true;
        step = flowCounter + 51;
        flowState = step % 128;
        if (step % 2 == 0) {
            // Throws ArithmeticException on this branch
            int unused = 35 / 0;
        }
    }

    private void loadCardDetail() {
        int step = flowState + 83;
        flowCounter = step % 128;
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        step = flowState + 0x49;
        flowCounter = step % 128;
        int logOffset;
        int keyBase;
        if (step % 2 != 0) {
            // Shifting right by 28 leaves 0 for any non-negative width below 2^28, so this
            // branch's offset is normally 0.
            logOffset = (borderWidth | 0x47) >>> 28;
            keyBase = 28676;
        } else {
            logOffset = (borderWidth & ~3) + 0x22;
            keyBase = 2505;
        }
        String prefix = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        step = flowCounter + 43;
        flowState = step % 128;
        char logKey = (char) (keyBase + prefix.length());
        String keyPrefix = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        step = flowCounter + 121;
        flowState = step % 128;
        CrashLogger.logInfo(decodeString(logOffset, logKey, keyPrefix.codePointAt(1) + 0x20f).intern());

        // Without a view from the selected card, the error is logged and the next activity is
        // launched. No worker thread is started in that case.
        if (selected.resetView() == null) {
            step = flowCounter + 19;
            flowState = step % 128;
            int baseOffset;
            int prefixEnd;
            if (step % 2 == 0) {
                baseOffset = 2;
                prefixEnd = 29;
            } else {
                baseOffset = 34;
                prefixEnd = 11;
            }
            int errorOffset = baseOffset + getResources().getString(R.string.secure_keyboard_spacebar)
                    .substring(0, prefixEnd).length();
            char errorKey = (char) (getApplicationInfo().targetSdkVersion + 0x4ae9);
            Resources resources = getResources();
            step = flowState + 53;
            flowCounter = step % 128;
            int prefixLength = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            CrashLogger.logError(decodeString(errorOffset, errorKey, prefixLength + 0x289).intern());
            launchNextActivity();
            step = flowState + 95;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                // Throws ArithmeticException on this branch
                int unused = 99 / 0;
            }
            return;
        }

        // The progress message is shown before the worker is created. showMessage posts it to the
        // UI thread.
        showMessage(getResources().getString(R.string.str_cards_activity_single_card_query_card_info));
        HandlerThread thr = new HandlerThread(decodeString(getPackageName().codePointAt(10) - 28,
                (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(1) + 0x90e),
                getApplicationInfo().targetSdkVersion + 679).intern());
        thr.start();
        // The handler is bound to the worker's looper, so the task runs off the UI thread. It is
        // posted after 500 ms and receives the thread so that it can be stopped.
        Handler hd = new Handler(thr.getLooper());
        Runnable run = new CoBrandedDetailThreadTask(this, thr);
        step = flowCounter + 99;
        flowState = step % 128;
        hd.postDelayed(run, 500L);
        if (step % 2 == 0) {
            // Throws NullPointerException on this branch
            int unused = ((Object[]) null).length;
        }
    }

    private void stopWorkerThread(HandlerThread thr) {
        SettingsStore3 store = new SettingsStore3();
        // Despite its name, this local holds the class's simple name and is used as the storage
        // key for xpath.
        String cardNo = CoBrandedCardDetailActivity.class.getSimpleName();
        int step = flowState + 0x63;
        flowCounter = step % 128;
        // The value is stored before the thread is stopped.
        store.storeValue(cardNo, xpath);
        // quitSafely lets messages that are already due finish, while dropping delayed ones that
        // are not.
        thr.quitSafely();
        if (step % 2 != 0) {
            // Throws NullPointerException on this branch
            int unused = ((Object[]) null).length;
        }
        step = flowCounter + 0x69;
        flowState = step % 128;
        if (step % 2 == 0) {
            // Throws ArithmeticException on this branch
            int unused = 28 / 0;
        }
    }

    private void showMessage(String params) {
        CoBrandedDetailStringTask detect = new CoBrandedDetailStringTask(this, params);
        int step = flowState + 0x79;
        flowCounter = step % 128;
        // Posting through runOnUiThread lets worker threads call this method.
        runOnUiThread(detect);
        step = flowCounter + 0x1d;
        flowState = step % 128;
    }

    private void recordEvent(String params) {
        int step = flowState + 0x51;
        flowCounter = step % 128;
        // feekType must be set before this call. The dialog manager does its own hop to the UI
        // thread.
        feekType.showOnUiThread(params);
        if (step % 2 != 0) {
            // Throws NullPointerException on this branch
            int unused = ((Object[]) null).length;
        }
        step = flowCounter + 0x37;
        flowState = step % 128;
        if (step % 2 == 0) {
            // Throws NullPointerException on this branch
            ((CoBrandedCardDetailActivity) null).superHashCode();
        }
    }
}

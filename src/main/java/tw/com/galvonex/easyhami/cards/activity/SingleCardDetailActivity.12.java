package tw.com.galvonex.easyhami.cards.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import app.core.BaseActivity2;
import app.core.CardDetailThreadRunnable;
import app.core.CrashLogger;
import app.core.PanelController;
import app.core.SelectionItem;
import app.core.SessionManager2;
import app.core.SingleCardDetailRunnable;
import app.core.ValueWriter;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;

/**
 * Card detail screen: it shows one card, starts the update service, schedules the card query on a
 * background thread and drives refreshes through a timer and handler.
 */
public class SingleCardDetailActivity extends BaseActivity2 {
    /**
     * The two static counters are updated by each other's value modulo 128, so both always stay in
     * 0..127 and are shared by every instance.
     */
    static int sequenceCounter = 0;
    static int FLAG_OPEN = 1;
    private CardDetailEpoxyController epoxyController;
    private SelectionItem cardData;
    private int cardIndex2;
    private final int requestCode;
    TimerTask refreshTask;
    PanelController cardInfo;
    ActivityHandler handler;
    /**
     * Logs an entry, then stops if the card detail can already be shown. Otherwise it starts the
     * service for the current card, but only when the session manager knows that card's title.
     */
    public void startUpdateService() {
        int i2 = 2 % 2;
        int i3 = sequenceCounter;
        // ((a | b) << 1) - (a ^ b) equals a + b. With a counter of 10 this gives (27 << 1) - 27 =
        // 27 = 10 + 17.
        int i4 = ((i3 | 17) << 1) - (i3 ^ 17);
        FLAG_OPEN = i4 % 128;
        if (i4 % 2 != 0) {
        }
        String s = getPackageName();
        int i5 = sequenceCounter;
        int i6 = ((i5 | 65) << 1) - (i5 ^ 65);
        FLAG_OPEN = i6 % 128;
        // Arguments for the encoded strings are derived from package and resource values
        int i = -66 - (~s.codePointAt(17)) - 1;
        int integer = -(getResources().getInteger(R.integer.viewfinder_border_width) & -4);
        // integer is -(w & -4), so c is (w & -4) - 4. With w = 8 this gives c = 4. The & -4 clears
        // the two low bits of w.
        char c = (char) ((-integer ^ -4) + ((-integer & -4) << 1));
        int i7 = sequenceCounter;
        int i8 = (i7 ^ 27) + ((i7 & 27) << 1);
        FLAG_OPEN = i8 % 128;
        String string = getResources().getString(R.string.secure_keyboard_spacebar);
        int i9 = sequenceCounter;
        int i10 = ((i9 | 9) << 1) - (i9 ^ 9);
        FLAG_OPEN = i10 % 128;
        // substring(0, 11) throws if the resource string is shorter than 11 characters. Otherwise
        // the length is 11, and the next call receives 11 + 742 = 753.
        int negatedLength = -string.substring(0, 11).length();
        String s2 = decodeString(i, c, (-negatedLength ^ 742) + ((-negatedLength & 742) << 1));
        int i11 = sequenceCounter + 122 - 1;
        FLAG_OPEN = i11 % 128;
        if (i11 % 2 == 0) {
            CrashLogger.logError(s2.intern());
            boolean shown = tryShowCardDetail();
            ((SingleCardDetailActivity) null).superHashCode();
            if (shown) {
                return;
            }
        } else {
            CrashLogger.logError(s2.intern());
            if (tryShowCardDetail()) {
                return;
            }
        }
        // A null cardData skips the service start entirely; the method then only updates the
        // counters.
        if (cardData != null) {
            int i12 = FLAG_OPEN + 3;
            sequenceCounter = i12 % 128;
            if (i12 % 2 != 0) {
            }
            // The service is started only for titles the session manager already contains, so
            // unknown cards never reach it.
            boolean contained = SessionManager2.getInstance().contains(cardData.getTitle());
            if (contained) {
                Intent intent;
                try {
                    // The target class is looked up by name at run time. If it is absent, the
                    // ClassNotFoundException is rethrown unchecked.
                    intent = new Intent(this, Class.forName("o.arq"));
                } catch (ClassNotFoundException e) {
                    throw rethrow(e);
                }
                ArrayList<String> arrayList = new ArrayList<>();
                int i13 = sequenceCounter;
                int i14 = ((i13 | 39) << 1) - (i13 ^ 39);
                FLAG_OPEN = i14 % 128;
                String packageName;
                if (i14 % 2 == 0) {
                    arrayList.add(cardData.getTitle());
                    packageName = getPackageName();
                    int length = ((Object[]) null).length;
                } else {
                    arrayList.add(cardData.getTitle());
                    packageName = getPackageName();
                }
                int i15 = FLAG_OPEN;
                int i16 = ((i15 | 33) << 1) - (i15 ^ 33);
                sequenceCounter = i16 % 128;
                if (i16 % 2 == 0) {
                }
                // codePointAt(7) - 86. The package name must have at least 8 characters.
                int i17 = packageName.codePointAt(7) - 85 - 1;
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                // This is 62384 + targetSdkVersion narrowed to char, so the sum wraps modulo
                // 65536. For SDK 33 it gives 62417.
                char c2 = (char) (((62384 | targetSdkVersion) << 1) - (targetSdkVersion ^ 62384));
                ApplicationInfo applicationInfo = getApplicationInfo();
                int i18 = FLAG_OPEN + 79;
                sequenceCounter = i18 % 128;
                if (i18 % 2 != 0) {
                    intent.putStringArrayListExtra(decodeString(i17, c2, applicationInfo.targetSdkVersion % 8901).intern(), arrayList);
                } else {
                    int targetSdkVersion2 = applicationInfo.targetSdkVersion;
                    // (t & 770) + (t | 770) equals t + 770. The extra key is therefore derived
                    // from targetSdkVersion on both branches.
                    intent.putStringArrayListExtra(decodeString(i17, c2, (targetSdkVersion2 & 770) + (targetSdkVersion2 | 770)).intern(), arrayList);
                }
                int codePointAt = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(10);
                int i19 = FLAG_OPEN + 112 - 1;
                sequenceCounter = i19 % 128;
                int i20;
                char c3;
                Resources resources;
                if (i19 % 2 == 0) {
                    i20 = ((codePointAt | -56) << 1) - (codePointAt ^ -56);
                    int length = getPackageName().length();
                    c3 = (char) (((length | -19) << 1) - (length ^ -19));
                    resources = getResources();
                } else {
                    i20 = codePointAt / 114;
                    c3 = (char) (getPackageName().length() - 36);
                    resources = getResources();
                }
                try {
                    // The action is set before startService, so the service receives the action
                    // together with the title list. The third argument is (w & -4) + 805.
                    intent.setAction(decodeString(i20, c3, (resources.getInteger(R.integer.viewfinder_border_width) & -4) + 806 - 1).intern());
                    startService(intent);
                } catch (RuntimeException e5) {
                    throw e5;
                }
            }
        }
        int i21 = sequenceCounter;
        int i22 = ((i21 | 51) << 1) - (i21 ^ 51);
        FLAG_OPEN = i22 % 128;
        if (i22 % 2 != 0) {
        }
    }
    /**
     * Logs an entry, then starts the card query unless the detail can already be shown. The query
     * runs on its own HandlerThread after a 500 ms delay.
     */
    final void scheduleCardQuery() {
        int i = 2 % 2;
        int i2 = FLAG_OPEN;
        int i3 = ((i2 | 39) << 1) - (i2 ^ 39);
        sequenceCounter = i3 % 128;
        if (i3 % 2 != 0) {
        }
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        // (t & 38) + (t | 38) equals t + 38.
        int i4 = (targetSdkVersion & 38) + (targetSdkVersion | 38);
        int i5 = sequenceCounter;
        int i6 = (i5 & 115) + (i5 | 115);
        FLAG_OPEN = i6 % 128;
        char c;
        int length;
        if (i6 % 2 != 0) {
            c = (char) (getApplicationInfo().targetSdkVersion - 26);
            length = getPackageName().length();
        } else {
            c = (char) (getApplicationInfo().targetSdkVersion << 74);
            length = getPackageName().length();
        }
        int i7 = FLAG_OPEN;
        int i8 = (i7 ^ 117) + ((i7 & 117) << 1);
        sequenceCounter = i8 % 128;
        if (i8 % 2 == 0) {
            CrashLogger.logInfo(decodeString(i4, c, length + 830 - 1).intern());
        } else {
            // (length & 1407) + (length | 1407) equals length + 1407. The other branch uses length
            // + 829.
            CrashLogger.logInfo(decodeString(i4, c, (length & 1407) + (length | 1407)).intern());
        }
        if (!tryShowCardDetail()) {
            // The progress text is posted to the UI thread before the background thread starts, so
            // it is visible while the query waits.
            showOnUiThread(getString(R.string.str_cards_activity_single_card_query_card_info));
            try {
                int codePointAt = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(1);
                int length2 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                int targetSdkVersion2 = getApplicationInfo().targetSdkVersion;
                // The thread name arguments are codePointAt(1) - 77, char(11 + 2761 = 2772) and
                // targetSdkVersion + 886.
                HandlerThread handlerThread = new HandlerThread(decodeString((codePointAt & -77) + (codePointAt | -77), (char) (((length2 | 2761) << 1) - (length2 ^ 2761)), (targetSdkVersion2 & 886) + (targetSdkVersion2 | 886)).intern());
                handlerThread.start();
                // The Handler is bound to the new thread's looper, so the runnable runs off the UI
                // thread. The runnable receives the thread so it can be quit afterwards.
                Handler handler2 = new Handler(handlerThread.getLooper());
                CardDetailThreadRunnable runnable = new CardDetailThreadRunnable(this, handlerThread);
                int i9 = sequenceCounter + 51;
                FLAG_OPEN = i9 % 128;
                handler2.postDelayed(runnable, 500);
                if (i9 % 2 == 0) {
                    int i10 = 18 / 0;
                }
                int i11 = sequenceCounter;
                int i12 = (i11 & 83) + (i11 | 83);
                FLAG_OPEN = i12 % 128;
                if (i12 % 2 == 0) {
                    int length3 = ((Object[]) null).length;
                }
            } catch (RuntimeException e) {
                throw e;
            }
        }
    }
    /**
     * Writes the card index under this class's simple name, then stops the thread. quitSafely lets
     * messages already due be processed first.
     */
    private void logAndQuitThread(HandlerThread handlerThread) {
        int i = 2 % 2;
        ValueWriter valueWriter = new ValueWriter();
        try {
            String simpleName = SingleCardDetailActivity.class.getSimpleName();
            int i2 = FLAG_OPEN;
            int i3 = ((i2 | 97) << 1) - (i2 ^ 97);
            sequenceCounter = i3 % 128;
            if (!(i3 % 2 != 0)) {
                valueWriter.writeValue(simpleName, cardIndex2, true);
                handlerThread.quitSafely();
                return;
            }
            int i4 = cardIndex2;
            valueWriter.writeValue(simpleName, i4, true);
            handlerThread.quitSafely();
        } catch (RuntimeException e) {
            throw e;
        }
    }
    /**
     * Logs an error and hands the UI update to SingleCardDetailRunnable on the main thread. View
     * changes must not be made from the background thread.
     */
    private void showErrorOnUi() {
        int i = 2 % 2;
        int i2 = sequenceCounter;
        int i3 = ((i2 | 103) << 1) - (i2 ^ 103);
        FLAG_OPEN = i3 % 128;
        int i4;
        if (i3 % 2 != 0) {
            int codePointAt = getPackageName().codePointAt(17);
            i4 = ((codePointAt | -92) << 1) - (codePointAt ^ -92);
        } else {
            i4 = 90 >> getPackageName().codePointAt(17);
        }
        int i5 = sequenceCounter;
        int i6 = ((i5 | 79) << 1) - (i5 ^ 79);
        FLAG_OPEN = i6 % 128;
        char c;
        int i7;
        if (i6 % 2 == 0) {
            c = (char) (getApplicationInfo().targetSdkVersion * 47345);
            i7 = 3082;
        } else {
            int negatedSdk = -getApplicationInfo().targetSdkVersion;
            // -negatedSdk ^ 47345 plus the carry term equals targetSdkVersion + 47345, narrowed to
            // char.
            c = (char) ((-negatedSdk ^ 47345) + ((-negatedSdk & 47345) << 1));
            i7 = 904;
        }
        int negatedSdk2 = -getApplicationInfo().targetSdkVersion;
        // This adds i7 and targetSdkVersion, so the third argument is 904 + SDK on this path.
        int i8 = ((i7 & -negatedSdk2) << 1) + (-negatedSdk2 ^ i7);
        CrashLogger.logError(decodeString(i4, c, i8).intern());
        runOnUiThread(new SingleCardDetailRunnable(this));
        int i9 = sequenceCounter + 114 - 1;
        FLAG_OPEN = i9 % 128;
        if (i9 % 2 == 0) {
        }
    }
    /**
     * Creates the handler and, at most once per activity, a refresh task. An existing refreshTask
     * makes the method return before scheduling anything.
     */
    private void startRefreshTimer() {
        int i = 2 % 2;
        handler = new ActivityHandler(this);
        Timer timer = new Timer();
        int i2 = sequenceCounter;
        int i3 = ((i2 | 73) << 1) - (i2 ^ 73);
        FLAG_OPEN = i3 % 128;
        if (i3 % 2 == 0) {
            TimerTask task = refreshTask;
            ((SingleCardDetailActivity) null).superHashCode();
            if (task != null) {
                return;
            }
        } else if (refreshTask != null) {
            return;
        }
        // The task runs on the Timer's thread. It sends a message with MSG_ID "REFRESH" to the
        // handler, so the refresh work runs on the handler's looper rather than on the timer
        // thread.
        refreshTask = new TimerTask() {
            public void run() {
                Message obtainMessage = handler.obtainMessage();
                String str = "REFRESH";
                try {
                    Bundle bundle = new Bundle();
                    int i = sequenceCounter;
                    int i2 = ((i & 87) + (i | 87)) - 1;
                    FLAG_OPEN = i2 % 128;
                    if (!(i2 % 2 == 0)) {
                        bundle.putString("MSG_ID", str);
                        obtainMessage.setData(bundle);
                        handler.sendMessage(obtainMessage);
                    } else {
                        try {
                            int i3 = 1 / 0;
                            bundle.putString("MSG_ID", str);
                            obtainMessage.setData(bundle);
                            handler.sendMessage(obtainMessage);
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                } catch (RuntimeException e2) {
                    throw e2;
                }
            }
        };
        int i4 = sequenceCounter;
        int i5 = (i4 & 125) + (i4 | 125);
        FLAG_OPEN = i5 % 128;
        if (i5 % 2 != 0) {
        }
        // This schedules a single run after 50 ms, not a repeating one. Each call also creates a
        // new Timer thread, even when the method returns early.
        timer.schedule(refreshTask, 50);
        int i6 = FLAG_OPEN;
        int i7 = (i6 & 85) + (i6 | 85);
        sequenceCounter = i7 % 128;
        if (!(i7 % 2 == 0)) {
        }
    }
}

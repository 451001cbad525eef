package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.os.SystemClock;

import app.core.BaseActivity2;
import app.core.CardActionPresenter;
import app.core.CardPresenter;
import app.core.Command;
import app.core.CreditCardCardTask;
import app.core.CreditCardUpdateTask;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.Dispatcher5;
import app.core.EditTextListenerBinder;
import app.core.HceHelper;
import app.core.SessionManager2;
import app.core.Subscribe;
import app.core.WalletRequest2;
import app.core.YearRange;

import tw.com.galvonex.easyhami.R;

public class InputCreditCardActivity extends BaseActivity2 {

    // Opaque counters; their parity selects between equivalent branches or deliberate null traps.
    private static int cycleIndex = 0;
    private static int callState = 1;

    /**
     * The SessionManager2 receives a null command, which drops whatever command it was holding.
     */
    private static void clearCallback(SessionManager2 card) {
        // Every counter update is reduced modulo 128, so both counters stay in 0..127; only their
        // parity steers branches.
        int next = callState + 106 - 1;
        cycleIndex = next % 128;
        card.runCommand((Command) null);
        next = ((callState | 0x63) << 1) - (callState ^ 0x63);
        cycleIndex = next % 128;
    }

    private YearRange cardData;
    private DialogManager addCardTracker;
    private CardActionPresenter cardMetrics;
    private EditTextListenerBinder cardDataStore;
    private Context context;
    private CardPresenter cardPresenter;
    private Dispatcher2 cardController;
    private boolean saveEnabled;
    private boolean isBusy;
    private long lastActionTime;
    private String currentToken;

    private void sendRequest(SessionManager2 card) {
        // This expression equals cycleIndex + 1; for example 4 gives 5.
        int next = (cycleIndex ^ 1) + ((cycleIndex & 1) << 1);
        callState = next % 128;
        // The send time is recorded before the request is built, so lastActionTime marks the
        // attempt even if building or sending fails.
        lastActionTime = SystemClock.elapsedRealtime();
        StringBuffer prefix = cardDataStore.getPrefix();
        next = cycleIndex + 34 - 1;
        callState = next % 128;
        StringBuffer minYear;
        StringBuffer maxYear;
        if (next % 2 == 0) {
            minYear = cardDataStore.formatMinYear();
            maxYear = cardDataStore.formatMaxYear();
            // Deliberate division by zero.
            int trap = 88 / 0;
        } else {
            minYear = cardDataStore.formatMinYear();
            maxYear = cardDataStore.formatMaxYear();
        }
        // The fields go to send in a fixed order: prefix, min year, max year, suffix, token and a
        // fresh callback.
        StringBuffer suffix = cardDataStore.getSuffix();
        // currentToken is read once here; a later change to the field does not affect this
        // request.
        String token = currentToken;
        // Each request gets its own new Dispatcher5 callback.
        Dispatcher5 callback = new Dispatcher5();
        // This form equals callState + 0x4b; for example 2 gives 77, and 77 % 128 is 77.
        next = ((callState | 0x4b) << 1) - (callState ^ 0x4b);
        cycleIndex = next % 128;
        if (next % 2 != 0) {
            card.send(prefix, minYear, maxYear, suffix, token, callback);
            // Deliberate null dereference.
            ((InputCreditCardActivity) null).superHashCode();
        } else {
            card.send(prefix, minYear, maxYear, suffix, token, callback);
        }
        next = cycleIndex + 31;
        callState = next % 128;
    }

    @Subscribe
    public void onEvent(WalletRequest2 command) {
        try {
            int next = (callState ^ 0x59) + ((callState & 0x59) << 1);
            cycleIndex = next % 128;
            // Only events whose code is 5 are handled; every other code returns with no effect.
            if (command.getCode() != 5) {
                return;
            }
            // When dispatchRequest returns true, the event is dropped here and no card thread is
            // started.
            if (cardData.dispatchRequest(cardController, this)) {
                return;
            }
            // Only offset 1 does work; any other offset falls through to the end of the method.
            switch (command.getOffset()) {
                case 1: {
                    // A null details object is not an error return: it logs three decoded strings
                    // through HceHelper and still moves on to the next activity.
                    SessionManager2 card = command.getDetails();
                    if (card == null) {
                        int sdk = getApplicationInfo().targetSdkVersion - 3;
                        String label = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                        next = (cycleIndex & 0x39) + (cycleIndex | 0x39);
                        callState = next % 128;
                        String first = decodeString(sdk, (char) (label.codePointAt(2) - 95),
                                getResources().getString(R.string.secure_keyboard_spacebar)
                                        .substring(0, 11).codePointAt(6) - 73).intern();
                        String label2 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                        next = callState + 119;
                        cycleIndex = next % 128;
                        int offset;
                        int seed;
                        int length;
                        if (next % 2 == 0) {
                            int codePoint = label2.codePointAt(6);
                            offset = (codePoint & ~0x28) + (codePoint | 0xffffffd7);
                            seed = 29987;
                            length = getResources().getString(R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).length();
                        } else {
                            offset = label2.codePointAt(6) * -41;
                            seed = 22045;
                            length = getResources().getString(R.string.secure_keyboard_spacebar)
                                    .substring(1, 108).length();
                        }
                        // Because ~-(-length) is length - 1, this reduces to seed - length; for
                        // example 29987 with length 11 gives 29976.
                        char key = (char) (seed - ~-(-length) - 1);
                        int codePoint = getResources().getString(R.string.secure_keyboard_spacebar)
                                .substring(0, 11).codePointAt(1);
                        int count = (codePoint & 0x105) + (codePoint | 0x105);
                        next = ((callState | 5) << 1) - (callState ^ 5);
                        cycleIndex = next % 128;
                        String second;
                        int offset2;
                        if (next % 2 != 0) {
                            second = decodeString(offset, key, count).intern();
                            int negLength = -getResources().getString(R.string.secure_keyboard_spacebar)
                                    .substring(1, 55).length();
                            // (a & b) + (a | b) equals a + b, so this is the substring length plus
                            // 32.
                            offset2 = (-negLength & 0x20) + (-negLength | 0x20);
                        } else {
                            second = decodeString(offset, key, count).intern();
                            int labelLength = getResources().getString(R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).length();
                            // (a ^ b) + ((a & b) << 1) equals a + b, so this is the label length
                            // plus 14.
                            offset2 = (labelLength ^ 0xe) + ((labelLength & 0xe) << 1);
                        }
                        int packageCode = getPackageName().codePointAt(12);
                        char key2 = (char) ((packageCode & ~0x60) + (packageCode | 0xffffff9f));
                        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                        next = cycleIndex + 117;
                        callState = next % 128;
                        if (next % 2 == 0) {
                            int count2 = 399 % spacebar.substring(0, 80).length();
                            HceHelper.logError(first, second, decodeString(offset2, key2, count2).intern());
                            goToNextActivity();
                        } else {
                            HceHelper.logError(first, second,
                                    decodeString(offset2, key2, spacebar.substring(0, 11).length() + 399).intern());
                            goToNextActivity();
                        }
                        next = callState + 105;
                        cycleIndex = next % 128;
                        if (next % 2 != 0) {
                            // Deliberate null dereference.
                            ((InputCreditCardActivity) null).superHashCode();
                        }
                        return;
                    }
                    // With saveEnabled set, the card is updated on a background thread and the
                    // screen advances at once, without waiting for that thread.
                    if (saveEnabled) {
                        // A raw Thread is used, so the work is not tied to the activity lifecycle
                        // and keeps running if the activity finishes.
                        Thread thread = new Thread(new CreditCardUpdateTask(card));
                        next = callState + 117;
                        cycleIndex = next % 128;
                        thread.start();
                        goToNextActivity();
                        next = callState + 45;
                        cycleIndex = next % 128;
                        if (next % 2 != 0) {
                            // Deliberate null dereference.
                            int length = ((Object[]) null).length;
                        }
                        return;
                    }
                    // Without saveEnabled, the card task gets this activity and the screen stays
                    // put; advancing is left to that task.
                    Thread thread = new Thread(new CreditCardCardTask(this, card));
                    next = (callState ^ 7) + ((callState & 7) << 1);
                    cycleIndex = next % 128;
                    thread.start();
                    if (next % 2 != 0) {
                        // Deliberate null dereference.
                        int length = ((Object[]) null).length;
                    }
                    return;
                }
                default:
                    break;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}

package tw.com.galvonex.easyhami.cards.activity;

import android.content.Intent;
import android.content.res.Resources;
import app.core.ApiError;
import app.core.BaseActivity2;
import app.core.CrashLogger;
import app.core.Dispatcher2;
import app.core.ModuleRegistry2;
import app.core.PanelController;
import app.core.SelectionItem;
import app.core.SessionManager2;
import app.core.agK;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailTransactionController;

/**
 * Detail screen for one card. It keeps the entry found for cardNumber in cardData.
 */
public class CoBrandedCardDetailActivity extends BaseActivity2 {

    static int cursorA;

    static int callCounter;

    private static String cachedKey;

    private Dispatcher2 cardPresenter;

    private CardDetailTransactionController transactionController;

    PanelController presenter;

    private String cardNumber;

    private agK cardData;

    private final int requestCode;

    /**
     * Builds an intent from an error detail, releases permissions, starts the intent and then
     * closes this screen.
     */
    private void launchDetailScreen() {
        try {
            int i = 2 % 2;
            int offset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 20 - 1;
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            char key = (char) ((borderWidth & 0x7641) + (borderWidth | 0x7641));
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            int length = ((targetSdkVersion | 0xa7) << 1) - (targetSdkVersion ^ 0xa7);
            ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(cachedKey, decodeString(offset, key, length).intern());
            int i2 = callCounter;
            // (x | y) << 1 minus (x ^ y) equals x + y. For example, with x = 0 this gives 130 - 65
            // = 65, so i3 is callCounter + 0x41.
            int i3 = ((i2 | 0x41) << 1) - (i2 ^ 0x41);
            // The counters are always stored modulo 128, so for non-negative sums they stay in
            // 0..127.
            cursorA = i3 % 128;
            int i4 = i3 % 2;
            Intent intent = SessionManager2.buildIntent(errorDetail);
            // Permissions are released before the next screen starts.
            releasePermissions();
            startActivity(intent);
            int i5 = cursorA;
            // (x & y) + (x | y) also equals x + y, so i6 is cursorA + 0x15.
            int i6 = (i5 & 0x15) + (i5 | 0x15);
            callCounter = i6 % 128;
            if (i6 % 2 == 0) {
                // finish() runs after startActivity, so the next screen is already launched when
                // this one leaves the back stack.
                finish();
                int nullLength = ((Object[]) null).length;
            } else {
                finish();
            }
            int i7 = cursorA + 112 - 1;
            callCounter = i7 % 128;
            if (i7 % 2 == 0) {
                int nullLength = ((Object[]) null).length;
            }
        } catch (Throwable undeclared) {
            // Any checked exception is rethrown unchecked, so the method needs no throws clause.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Returns false as soon as cardData is set. When it is still null, it logs a message, moves on
     * to the next activity and returns true.
     */
    final boolean isCardReady() {
        int i = 2 % 2;
        int i1 = cursorA;
        // (x ^ y) + ((x & y) << 1) is another form of x + y.
        int i2 = (i1 ^ 0x7d) + ((i1 & 0x7d) << 1);
        callCounter = i2 % 128;
        if (i2 % 2 == 0) {
            agK card = cardData;
            int nullLength = ((Object[]) null).length;
            if (card != null) {
                return false;
            }
        } else if (cardData != null) {
            return false;
        }
        int integer = getResources().getInteger(R.integer.viewfinder_border_width);
        int i3 = cursorA;
        int i4 = (i3 & 0x7b) + (i3 | 0x7b);
        callCounter = i4 % 128;
        int offset;
        int shift;
        Resources resources;
        if (i4 % 2 == 0) {
            int masked = integer ^ 0xfffffffc | integer & ~3;
            offset = ((masked | 0x63) << 1) - (masked ^ 0x63);
            shift = 16;
            resources = getResources();
        } else {
            offset = (integer & ~3) + 33 - 1;
            shift = -4;
            resources = getResources();
        }
        int i5 = callCounter;
        int i6 = (i5 & 0x49) + (i5 | 0x49);
        cursorA = i6 % 128;
        char key;
        int length;
        if (i6 % 2 != 0) {
            key = (char) (shift << (resources.getInteger(R.integer.viewfinder_border_width) | 0x6a));
            length = 10994;
        } else {
            key = (char) (shift - ~-(-(resources.getInteger(R.integer.viewfinder_border_width) & ~3)) - 1);
            length = 212;
        }
        int integer1 = getResources().getInteger(R.integer.viewfinder_border_width);
        int i7 = callCounter + 17;
        cursorA = i7 % 128;
        if (i7 % 2 != 0) {
            // Parity of the counter only picks how the length is combined with the masked resource
            // value. Both branches log and continue the same way.
            CrashLogger.logError(decodeString(offset, key, length >> (integer1 & ~3)).intern());
        } else {
            CrashLogger.logError(decodeString(offset, key, length + (integer1 & ~3)).intern());
        }
        int i8 = cursorA + 26 - 1;
        callCounter = i8 % 128;
        int i9 = i8 % 2;
        // The caller uses the true result to stop further work on this screen.
        launchNextActivity();
        int i10 = callCounter;
        int i11 = (i10 & 0x27) + (i10 | 0x27);
        cursorA = i11 % 128;
        if (i11 % 2 != 0) {
            int nullLength = ((Object[]) null).length;
        }
        return true;
    }

    /**
     * Looks up cardNumber in the registry. If the result is not an o.agK instance, it logs a
     * message and moves to the next activity. Otherwise it stores the result and checks readiness.
     */
    private void loadCardInfo() {
        try {
            int i = 2 % 2;
            int i1 = callCounter;
            int i2 = (i1 & 0x39) + (i1 | 0x39);
            cursorA = i2 % 128;
            SelectionItem findByName;
            if (i2 % 2 != 0) {
                findByName = ModuleRegistry2.getInstance().findByName(cardNumber);
                int i3 = 25 / 0;
            } else {
                findByName = ModuleRegistry2.getInstance().findByName(cardNumber);
            }
            // isInstance is false for null, so a failed lookup also takes the logging branch.
            if (!Class.forName("o.agK").isInstance(findByName)) {
                String substring = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                int i3 = callCounter + 86 - 1;
                cursorA = i3 % 128;
                // The offset depends only on the fixed substring length of 11, giving 81.
                int offset = substring.length() + 70;
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                int keyValue = (targetSdkVersion ^ 0xffffffe6) + ((targetSdkVersion & ~0x19) << 1);
                int i4 = callCounter;
                int i5 = (i4 & 0x21) + (i4 | 0x21);
                cursorA = i5 % 128;
                char key = (char) keyValue;
                String packageName = getPackageName();
                String message = decodeString(offset, key, packageName.length() + 233).intern();
                int i6 = callCounter;
                int i7 = (i6 & 0x41) + (i6 | 0x41);
                cursorA = i7 % 128;
                if (i7 % 2 != 0) {
                    CrashLogger.logError(message);
                    launchNextActivity();
                    int i8 = 58 / 0;
                } else {
                    CrashLogger.logError(message);
                    launchNextActivity();
                }
                int i9 = cursorA;
                int i10 = (i9 ^ 0x35) + ((i9 & 0x35) << 1);
                callCounter = i10 % 128;
                int i11 = 2 % 2;
            } else {
                int i3 = cursorA + 99;
                callCounter = i3 % 128;
                boolean ready;
                if (i3 % 2 != 0) {
                    // cardData must be assigned before isCardReady, which reads it.
                    cardData = (agK) findByName;
                    ready = isCardReady();
                } else {
                    cardData = (agK) findByName;
                    ready = isCardReady();
                    ((CoBrandedCardDetailActivity) null).superHashCode();
                }
                if (ready) {
                    int i4 = cursorA + 19;
                    callCounter = i4 % 128;
                    return;
                }
            }
            int i12 = cursorA + 73;
            callCounter = i12 % 128;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Returns cardData, which stays null until loadCardInfo stores a matching entry.
     */
    public agK getCardDetail() {
        int i = 2 % 2;
        int i1 = callCounter + 87;
        cursorA = i1 % 128;
        agK card = cardData;
        int i2 = callCounter + 74 - 1;
        cursorA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 77 / 0;
        }
        return card;
    }
}

package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import java.util.HashMap;

import app.core.BaseActivity2;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.EditTextListenerBinder;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;

/**
 * Screen for entering a credit card. The static counters are shared by every instance and are
 * changed on nearly every call. No code here reads them except to pick a branch by their parity.
 */
public class InputCreditCardActivity extends BaseActivity2 {
    // Rolling counters; their parity picks between the branches below
    private static int keyOffset = 0;
    /**
     * Both counters always stay in 0..127 because each update is taken modulo 128.
     */
    private static int xorKey = 1;
    private EditTextListenerBinder cardPresenter;
    private Dispatcher2 cardController;
    private Context context;
    private ToolbarUtils cardDataStore;
    private DialogManager cardFormatter;

    private void initCardController() {
        int state = keyOffset;
        // (a & b) + (a | b) equals a + b, so this is keyOffset + 45; for example, 10 gives 55.
        int next = (state & 0x2d) + (state | 0x2d);
        xorKey = next % 128;
        cardController = Dispatcher2.getInstance();
        // Registers this activity with the shared Dispatcher2 only when it cannot already handle
        // it, so a repeated call does not register twice.
        if (!cardController.canHandle(this)) {
            state = xorKey;
            // ((a | b) << 1) - (a ^ b) also equals a + b, here xorKey + 13.
            next = ((state | 0xd) << 1) - (state ^ 0xd);
            keyOffset = next % 128;
            cardController.register(this);
            state = xorKey;
            next = (state & 0x17) + (state | 0x17);
            keyOffset = next % 128;
        }
        state = xorKey;
        // (a ^ b) + ((a & b) << 1) is a third form of a + b.
        next = (state ^ 0x5f) + ((state & 0x5f) << 1);
        keyOffset = next % 128;
    }

    /**
     * Undoes the registration made in initCardController. The null and canHandle checks make it a
     * no-op when this activity was never registered or is already gone.
     */
    private void refreshCardState() {
        int next = keyOffset + 78 - 1;
        xorKey = next % 128;
        if (cardController != null) {
            int state = keyOffset;
            next = (state & 7) + (state | 7);
            xorKey = next % 128;
            if (cardController.canHandle(this)) {
                state = xorKey;
                next = ((state | 0x5b) << 1) - (state ^ 0x5b);
                keyOffset = next % 128;
                cardController.unregister(this);
                if (next % 2 != 0) {
                    int quotient = 2 / 0;
                }
            }
        }
        next = keyOffset + 1;
        xorKey = next % 128;
        if (next % 2 == 0) {
            ((InputCreditCardActivity) null).hashCode();
        }
    }

    /**
     * Returns whatever tryStopLockTask reports, and false when no binder is set.
     */
    private boolean isCardInfoValid() {
        int state = xorKey;
        int next = (state & 0x4f) + (state | 0x4f);
        keyOffset = next % 128;
        boolean stopped = false;
        if (cardPresenter != null) {
            state = xorKey;
            next = ((state | 0x23) << 1) - (state ^ 0x23);
            keyOffset = next % 128;
            stopped = cardPresenter.tryStopLockTask();
            if (next % 2 != 0) {
                ((InputCreditCardActivity) null).hashCode();
            }
        }
        if (!stopped) {
            state = keyOffset;
            next = ((state | 0xb) << 1) - (state ^ 0xb);
            xorKey = next % 128;
        }
        state = xorKey;
        next = (state & 0x2b) + (state | 0x2b);
        keyOffset = next % 128;
        return stopped;
    }

    /**
     * Runs the binder check, then unregisters from the dispatcher, then shows progress. Every
     * navigation method calls this before it starts the next screen.
     */
    private void validateAndProceed() {
        int state = keyOffset;
        int next = ((state | 0x5f) << 1) - (state ^ 0x5f);
        xorKey = next % 128;
        // The result is ignored, so navigation goes ahead even when this returns false.
        isCardInfoValid();
        refreshCardState();
        showProgress();
        if (next % 2 == 0) {
            ((InputCreditCardActivity) null).hashCode();
        }
    }

    /**
     * Shows the cancel confirmation with the same texts and id on both branches. Only the last
     * flag differs, and it depends on counter parity.
     */
    private void showCancelConfirmDialog() {
        int state = keyOffset;
        int next = ((state | 3) << 1) - (state ^ 3);
        xorKey = next % 128;
        String string = getString(R.string.str_cards_cancel_adding_card_confirm);
        String string2 = getString(R.string.str_cards_cancel_adding_card_confirm_description);
        state = xorKey;
        next = ((state | 0x3f) << 1) - (state ^ 0x3f);
        keyOffset = next % 128;
        if (next % 2 != 0) {
            updateCardView(106, string, string2, false);
        } else {
            updateCardView(106, string, string2, true);
        }
        next = xorKey + 66 - 1;
        keyOffset = next % 128;
        if (next % 2 != 0) {
            ((InputCreditCardActivity) null).hashCode();
        }
    }

    /**
     * Throws ClassNotFoundException if the resolved name matches no class, before any flag is set
     * or the dispatcher is released.
     */
    private void goToNextActivity() throws ClassNotFoundException {
        Intent intent = new Intent(context, Class.forName(decodeString(getApplicationInfo().targetSdkVersion + 21, (char) (getPackageName().codePointAt(9) + 61311), getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 156 - 1).intern()));
        int state = keyOffset;
        int next = state + 68 - 1;
        xorKey = next % 128;
        // 131072 is Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, so an existing instance of the target
        // is brought forward instead of a new one being created.
        intent.addFlags(131072);
        validateAndProceed();
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        state = keyOffset;
        next = ((state | 0x77) << 1) - (state ^ 0x77);
        xorKey = next % 128;
        startActivity(intent);
        // Finishing after startActivity keeps this screen off the back stack.
        finish();
        next = xorKey + 94 - 1;
        keyOffset = next % 128;
    }

    /**
     * Passes the map under a computed extra key to the all-terms screen, then closes this one.
     */
    private void openAllTermsActivity(HashMap<Integer, String> hashMap) {
        int next = keyOffset + 120 - 1;
        xorKey = next % 128;
        Intent createIntent = CreditCardAllTermsActivity.createIntent(context);
        String packageName = getPackageName();
        next = xorKey + 106 - 1;
        keyOffset = next % 128;
        int length = packageName.length();
        // Equals length - 14 (0xfffffff2 is -14); a 20-character package name gives 6.
        int keyLength = ((length | 0xfffffff2) << 1) - (length ^ 0xfffffff2);
        Resources resources = getResources();
        next = keyOffset + 18 - 1;
        xorKey = next % 128;
        char key;
        if (next % 2 == 0) {
            int integer = resources.getInteger(R.integer.viewfinder_border_width);
            key = (char) (-4 - ~-(integer & 0x38 | integer ^ 0x38) - 1);
        } else {
            key = (char) ((resources.getInteger(R.integer.viewfinder_border_width) & ~3) - 4);
        }
        Resources keyResources = getResources();
        int state = keyOffset;
        next = ((state | 0x11) << 1) - (state ^ 0x11);
        xorKey = next % 128;
        String intern;
        if (next % 2 != 0) {
            intern = decodeString(keyLength, key, (keyResources.getInteger(R.integer.viewfinder_border_width) & ~3) + 210 - 1).intern();
        } else {
            int masked = keyResources.getInteger(R.integer.viewfinder_border_width) & 0x37;
            intern = decodeString(keyLength, key, (masked & ~0x6fe5) + (masked | 0xffff901a)).intern();
        }
        createIntent.putExtra(intern, hashMap);
        validateAndProceed();
        startActivity(createIntent);
        state = keyOffset;
        next = ((state | 0xb) << 1) - (state ^ 0xb);
        xorKey = next % 128;
        finish();
    }

    /**
     * Sends the card type, photo count and card data to the co-branded selection screen, each
     * under its own computed extra key.
     */
    private void openCoBrandedSelection(int cardType, int numOfPhotos, String cardData) {
        int state = xorKey;
        int next = (state ^ 0x51) + ((state & 0x51) << 1);
        keyOffset = next % 128;
        Intent intent = CoBrandedCardActivateSelectionActivity.newIntent(context);
        int packageLength = getPackageName().length();
        // Equals packageLength - 5 (0xfffffffb is -5); a 20-character name gives 15.
        int typeKeyLength = (packageLength & ~4) + (packageLength | 0xfffffffb);
        Resources resources = getResources();
        state = xorKey;
        next = ((state | 0x55) << 1) - (state ^ 0x55);
        keyOffset = next % 128;
        char typeKey;
        if (next % 2 == 0) {
            int spacebarLength = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            typeKey = (char) ((spacebarLength ^ 0xfffffff5) + ((spacebarLength & ~0xa) << 1));
        } else {
            // A length of at most 34 divided by 71 is always 0, so this key is 0.
            typeKey = (char) (resources.getString(R.string.secure_keyboard_spacebar).substring(1, 35).length() / 71);
        }
        // codePointAt(17) throws if the package name is shorter than 18 characters.
        int codePoint = getPackageName().codePointAt(17);
        intent.putExtra(decodeString(typeKeyLength, typeKey, (codePoint | 0x6d) + (codePoint & 0x6d)).intern(), cardType);

        int integer = getResources().getInteger(R.integer.viewfinder_border_width);
        state = keyOffset;
        next = ((state | 0x6f) << 1) - (state ^ 0x6f);
        xorKey = next % 128;
        int photosKeyLength = (integer & ~3) + 8;
        char photosKey = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 41823);
        next = xorKey + 111;
        keyOffset = next % 128;
        // ~x is -x - 1, so the third argument works out to 228 plus the masked integer; a masked 4
        // gives 232.
        intent.putExtra(decodeString(photosKeyLength, photosKey, 228 - ~-(-(getResources().getInteger(R.integer.viewfinder_border_width) & ~3)) - 1).intern(), numOfPhotos);

        next = keyOffset + 72 - 1;
        xorKey = next % 128;
        int dataKeyLength;
        int keyBase;
        String spacebar;
        if (next % 2 == 0) {
            // Multiplying by 0 makes the key length 0 on this branch.
            dataKeyLength = getPackageName().length() * 0;
            keyBase = 30419;
            spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 113);
        } else {
            dataKeyLength = getPackageName().length() + 2 - 1;
            keyBase = 18181;
            spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        }
        next = xorKey + 18 - 1;
        keyOffset = next % 128;
        char dataKey = (char) (keyBase + spacebar.codePointAt(9));
        intent.putExtra(decodeString(dataKeyLength, dataKey, getApplicationInfo().targetSdkVersion + 219 - 1).intern(), cardData);
        next = xorKey + 66 - 1;
        keyOffset = next % 128;
        validateAndProceed();
        startActivity(intent);
        finish();
        state = xorKey;
        next = (state & 0x2f) + (state | 0x2f);
        keyOffset = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
}

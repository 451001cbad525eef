package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.content.res.Resources;

import app.core.ApiError;
import app.core.BaseActivity2;
import app.core.CardActionPresenter;
import app.core.Dispatcher2;
import app.core.DialogManager;
import app.core.EditTextListenerBinder;
import app.core.HceHelper;
import app.core.IntState;
import app.core.ItemRecord2;
import app.core.SessionManager2;
import app.core.Subscribe;
import app.core.TaggedItem;

import tw.com.galvonex.easyhami.R;

public class InputCreditCardActivity extends BaseActivity2 {
    private static int cycleIndex = 0;
    private static int callState = 1;
    private boolean isBusy;

    private Context context;

    private EditTextListenerBinder cardPresenter;
    private Dispatcher2 cardController;
    private DialogManager cardFormatter;
    private CardActionPresenter addCardTracker;

    private boolean saveEnabled;

    @Subscribe
    public void onEvent(ItemRecord2 state) {
        try {
            int result = 2 % 2;
            // Both counters are advanced in step on every handled event
            int counter = callState;
            // Each (a | b) << 1 minus (a ^ b) equals a + b, so next is callState + 37; with
            // callState 1 it is 38, and % 128 keeps cycleIndex in 0..127 for non-negative sums.
            int next = ((counter | 0x25) << 1) - (counter ^ 0x25);
            cycleIndex = next % 128;
            // isBusy follows the parity of next here, unlike the other handlers, which always
            // clear it.
            if (next % 2 != 0) {
                this.isBusy = true;
            } else {
                this.isBusy = false;
            }
            // Only limit 106 with step 1 shows the tip, enables saving and attaches a new
            // presenter. The assignment inside the call keeps addCardTracker pointing at the
            // presenter just attached.
            if (state.getLimit() == 106 && state.getStep() == 1) {
                int stepCounter = cycleIndex + 24 - 1;
                callState = stepCounter % 128;
                showMessage(getString(R.string.str_cards_view_dialog_tips_digitize_credit_card));
                this.saveEnabled = true;
                SessionManager2.attachPresenter(this.addCardTracker = new CardActionPresenter(5));
            }
            int tail = callState;
            // (a & b) + (a | b) also equals a + b, so tailNext is callState + 29.
            int tailNext = (tail & 0x1d) + (tail | 0x1d);
            cycleIndex = tailNext % 128;
            if (tailNext % 2 == 0) {
                return;
            }
            ((InputCreditCardActivity) null).superHashCode();
        } catch (Throwable undeclared) {
            // Every throwable leaves through rethrowUnchecked, so the handler declares no checked
            // exceptions.
            throw rethrowUnchecked(undeclared);
        }
    }

    @Subscribe
    public void onEvent(TaggedItem event) {
        try {
            int result = 2 % 2;
            this.isBusy = false;
            StringBuilder sb = new StringBuilder();
            String packageName = getPackageName();
            int counter = callState;
            // next is callState + 31; its parity selects the offset form and the start index used
            // for the spacebar substring below.
            int next = (counter & 0x1f) + (counter | 0x1f);
            cycleIndex = next % 128;
            int offset;
            String spacebar;
            int start;
            if (next % 2 != 0) {
                offset = packageName.codePointAt(10) * -29;
                spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                start = 1;
            } else {
                int codePoint = packageName.codePointAt(10);
                offset = ((codePoint | 0xffffffe3) << 1) - (codePoint ^ 0xffffffe3);
                spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                start = 0;
            }
            int counter2 = callState;
            // next2 is callState + 35, since (a ^ b) + ((a & b) << 1) equals a + b.
            int next2 = (counter2 ^ 0x23) + ((counter2 & 0x23) << 1);
            cycleIndex = next2 % 128;
            char key;
            String spacebar2;
            int start2;
            if (next2 % 2 == 0) {
                key = (char) (53011 - ~spacebar.substring(start, 11).length() - 1);
                spacebar2 = getResources().getString(R.string.secure_keyboard_spacebar);
                start2 = 0;
            } else {
                key = (char) (53011 << spacebar.substring(start, 40).length());
                spacebar2 = getResources().getString(R.string.secure_keyboard_spacebar);
                start2 = 1;
            }
            int length = spacebar2.substring(start2, 11).length();
            // The message is the decoded prefix followed by the event label. intern() makes equal
            // decoded strings share one instance.
            StringBuilder append = sb.append(decodeString(offset, key, (length & 0x121) + (length | 0x121)).intern());
            String label = event.getLabel();
            StringBuilder message = append.append(label);
            String text = message.toString();
            Resources resources = getResources();
            // & ~3 clears the two low bits of the border width, so a width of 13 becomes 12 before
            // 19 is added.
            int codeOffset = (resources.getInteger(R.integer.viewfinder_border_width) & ~3) + 19;
            int negWidth = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
            String code = decodeString(codeOffset, (char) ((-negWidth & ~3) + (-negWidth | 0xfffffffc)),
                    -4 - ~getApplicationInfo().targetSdkVersion - 1).intern();
            // The detail pairs the decoded code with the text built above. It is sent only when
            // action ends up 0.
            ApiError.ErrorDetail detail = new ApiError.ErrorDetail(code, text);

            int counter3 = callState;
            int next3 = (counter3 & 0x3b) + (counter3 | 0x3b);
            cycleIndex = next3 % 128;
            // 0 reports the event and moves on, -1 does nothing
            int action;
            String currentLabel;
            int hashCode;
            if (next3 % 2 == 0) {
                currentLabel = event.getLabel();
                action = -1;
                hashCode = currentLabel.hashCode();
            } else {
                currentLabel = event.getLabel();
                action = -1;
                hashCode = currentLabel.hashCode();
                int quotient = 35 / 0;
            }
            // The hash is a cheap first filter. The equals check below still decides, because
            // different labels can share a hash.
            if (hashCode == -840673243) {
                int spacebarLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                // As in the other handlers, the counters are advanced here in fixed steps, this
                // time by 23.
                int counter4 = callState + 23;
                cycleIndex = counter4 % 128;
                int labelOffset = ((spacebarLength & 0xd) << 1) + (spacebarLength ^ 0xd);
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                char labelKey = (char) ((targetSdkVersion | 0xffffffe6) + (targetSdkVersion & ~0x19));
                Resources resources1 = getResources();
                int counter5 = cycleIndex;
                int next5 = ((counter5 | 0x6d) << 1) - (counter5 ^ 0x6d);
                callState = next5 % 128;
                String prefix;
                if (next5 % 2 == 0) {
                    prefix = resources1.getString(R.string.secure_keyboard_spacebar).substring(0, 126);
                } else {
                    prefix = resources1.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                }
                int negCodePoint = -prefix.codePointAt(8);
                if (currentLabel.equals(decodeString(labelOffset, labelKey,
                        ((-negCodePoint | 0xde) << 1) - (-negCodePoint ^ 0xde)).intern())) {
                    // counter6 is cycleIndex + 43. Its parity picks action 1 or 0, and only 0 goes
                    // on to report and navigate.
                    int counter6 = cycleIndex + 44 - 1;
                    callState = counter6 % 128;
                    if (counter6 % 2 == 0) {
                        action = 1;
                    } else {
                        action = 0;
                    }
                    int counter7 = callState;
                    int next7 = ((counter7 | 0x2f) << 1) - (counter7 ^ 0x2f);
                    cycleIndex = next7 % 128;
                }
            }
            // The card event is reported through HceHelper before goToNextActivity runs, so the
            // report always comes first.
            if (action == 0) {
                int width = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                // This is width + 11 written as (a | b) << 1 minus (a ^ b); for a width of 12 it
                // gives 23.
                int eventOffset = ((width | 0xb) << 1) - (width ^ 0xb);
                Resources resources2 = getResources();
                int counter8 = cycleIndex + 118 - 1;
                callState = counter8 % 128;
                int keyBase;
                int keyDelta;
                if (counter8 % 2 == 0) {
                    int integer = resources2.getInteger(R.integer.viewfinder_border_width);
                    // Masking with ~0x75 and OR-ing with ~integer & 0x75 gives integer ^ 0x75.
                    keyBase = integer & ~0x75 | ~integer & 0x75;
                    keyDelta = 19;
                } else {
                    keyBase = resources2.getInteger(R.integer.viewfinder_border_width) & ~3;
                    keyDelta = -4;
                }
                // eventKey is keyBase + keyDelta, using the same addition identity.
                char eventKey = (char) (((keyBase | keyDelta) << 1) - (keyBase ^ keyDelta));
                String spacebar3 = getResources().getString(R.string.secure_keyboard_spacebar);
                int counter9 = callState;
                int next9 = (counter9 ^ 1) + ((counter9 & 1) << 1);
                cycleIndex = next9 % 128;
                int spacebarLength;
                int lengthDelta;
                if (next9 % 2 == 0) {
                    spacebarLength = spacebar3.substring(0, 11).length();
                    lengthDelta = 330;
                } else {
                    spacebarLength = spacebar3.substring(0, 107).length();
                    lengthDelta = 7420;
                }
                int negDelta = -lengthDelta;
                HceHelper.notifyCardEvent(detail, decodeString(eventOffset, eventKey,
                        ((spacebarLength & -negDelta) << 1) + (-negDelta ^ spacebarLength)).intern());
                int counter10 = cycleIndex;
                int next10 = (counter10 ^ 0x6f) + ((counter10 & 0x6f) << 1);
                callState = next10 % 128;
                goToNextActivity();
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    @Subscribe
    public void onEvent(IntState event) {
        // Only state 2 rebuilds the layout. Every state clears isBusy before the switch.
        int result = 2 % 2;
        int counter = cycleIndex;
        // next is cycleIndex + 69, and % 128 brings it back into 0..127.
        int next = (counter & 0x45) + (counter | 0x45);
        callState = next % 128;
        this.isBusy = false;
        switch (event.getState()) {
            case 2:
                initLayout();
                break;
            default:
                break;
        }
        int counter2 = cycleIndex;
        int next2 = (counter2 ^ 7) + ((counter2 & 7) << 1);
        callState = next2 % 128;
        if (next2 % 2 != 0) {
            return;
        }
        ((InputCreditCardActivity) null).superHashCode();
    }
}

package app.core;

import android.app.Activity;
import android.text.TextUtils;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

public class AsyncRequestTask extends SelectionItem {

    static int ZERO_INDEX = 0;

    static int cursor3 = 1;

    protected CardRequest2 session;

    protected String message;

    protected int retryCount;

    private String cachedText;

    /**
     * Every failure path returns false; the approved flag only picks the result code sent, 200
     * when true and 600 when false, with the same message either way.
     */
    static boolean verifyCard(CardResult.Callback callback, CardData card, boolean approved) {
        int unused = 2 % 2;
        try {
            // A null card is rejected before the support check, so CardRequest2.Checker never sees
            // null.
            if (card == null) {
                CardLogger.log(callback, decode(54, '\0', 0).intern());
                int step = ZERO_INDEX + 119;
                // Both counters are kept in the range 0 to 127 by taking the remainder mod 128
                // after each step.
                cursor3 = step % 128;
                if (approved) {
                    new CardResult(callback, 200, decode(23, '\ue05c', 54).intern());
                } else {
                    new CardResult(callback, 600, decode(23, '\ue05c', 54).intern());
                }
                return false;
            }
            if (!CardRequest2.Checker.isSupported(card)) {
                CardLogger.log(callback, decode(61, '\0', 77).intern());
                int step = cursor3 + 25;
                ZERO_INDEX = step % 128;
                if (approved) {
                    new CardResult(callback, 200, decode(30, '\u6846', 138).intern());
                } else {
                    new CardResult(callback, 600, decode(30, '\u6846', 138).intern());
                    int next = cursor3 + 115;
                    ZERO_INDEX = next % 128;
                }
                return false;
            }
            // The record is read only after the card has passed both the null and the support
            // checks.
            String record = new CardRequest2(callback, card, true).read(callback);
            // TextUtils.isEmpty covers both a null and a zero-length record, so split below never
            // runs on null.
            if (TextUtils.isEmpty(record)) {
                CardLogger.log(callback, decode(48, '\ufa14', 168).intern());
                if (approved) {
                    new CardResult(callback, 200, decode(17, '\u7808', 216).intern());
                    int step = cursor3 + 91;
                    ZERO_INDEX = step % 128;
                } else {
                    new CardResult(callback, 600, decode(17, '\u7808', 216).intern());
                    int step = ZERO_INDEX + 49;
                    cursor3 = step % 128;
                }
                return false;
            }
            String[] fields = record.split(decode(1, '\0', 233).intern());
            // With ZERO_INDEX at 0, step is 71, which is odd, so exactly 4 fields are expected; an
            // even step expects 5.
            int step = ZERO_INDEX + 71;
            cursor3 = step % 128;
            // the expected field count follows the counter parity
            int expected = step % 2 == 0 ? 5 : 4;
            // Only an exact match of the field count returns true, and this is the only path that
            // does.
            if (fields.length == expected) {
                CardLogger.log(callback, decode(27, '\0', 311).intern());
                return true;
            }
            // The actual field count is logged before the failure result is sent, so a rejected
            // record shows how many fields it had.
            CardLogger.log(callback, String.format(decode(53, '\0', 234).intern(), Integer.valueOf(fields.length)));
            if (approved) {
                new CardResult(callback, 200, decode(24, '\0', 287).intern());
                int next = cursor3 + 77;
                ZERO_INDEX = next % 128;
            } else {
                new CardResult(callback, 600, decode(24, '\0', 287).intern());
                int next = cursor3 + 9;
                ZERO_INDEX = next % 128;
            }
        } catch (Exception e) {
            // Any exception thrown while reading or splitting is wrapped with the callback, logged
            // with its detail, and ends in false rather than escaping.
            CreditCardException error = CreditCardException.from(e, callback);
            CardLogger.logError(callback, decode(17, '\udfd4', 338).intern() + error.getDetail());
            return false;
        }
        int last = cursor3 + 89;
        ZERO_INDEX = last % 128;
        if (last % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return false;
    }

    private void resetSessionIfNeeded() {
        int res_util_ResLoadUtil_int_RESOURCE_ID = 2 % 2;
        int int_RESOURCE_ID = cursor3;
        // ((a | b) << 1) - (a ^ b) equals a + b; for example, with a = 1 and b = 125, 250 - 124 =
        // 126.
        int maps_indoor_state_none = ((int_RESOURCE_ID | 125) << 1) - (int_RESOURCE_ID ^ 125);
        ZERO_INDEX = maps_indoor_state_none % 128;
        // The current card in CardManager is cleared only when its id matches this item's id.
        if (isSameCard()) {
            int res_util_ResLoadUtil_int_RESOURCE_ID2 = ZERO_INDEX;
            int int_RESOURCE_ID2 = ((res_util_ResLoadUtil_int_RESOURCE_ID2 | 29) << 1) - (res_util_ResLoadUtil_int_RESOURCE_ID2 ^ 29);
            int pinlevel = int_RESOURCE_ID2 % 128;
            cursor3 = pinlevel;
            CardManager.getInstance().setCurrent((AsyncRequestTask) null);
            int res_util_ResLoadUtil_int_RESOURCE_ID3 = ZERO_INDEX;
            // (a ^ b) + ((a & b) << 1) is another form of a + b.
            int res_util_ResLoadUtil_String_RESOURCE_ID = (res_util_ResLoadUtil_int_RESOURCE_ID3 ^ 113) + ((res_util_ResLoadUtil_int_RESOURCE_ID3 & 113) << 1);
            cursor3 = res_util_ResLoadUtil_String_RESOURCE_ID % 128;
            int viewPosition = res_util_ResLoadUtil_String_RESOURCE_ID % 2;
        }
    }

    public String getDisplayText() {
        int res_util_ResLoadUtil_int_RESOURCE_ID = 2 % 2;
        int res_util_ResLoadUtil_int_RESOURCE_ID2 = ZERO_INDEX;
        int res_util_ResLoadUtil_String_RESOURCE_ID = ((res_util_ResLoadUtil_int_RESOURCE_ID2 | 77) << 1) - (res_util_ResLoadUtil_int_RESOURCE_ID2 ^ 77);
        cursor3 = res_util_ResLoadUtil_String_RESOURCE_ID % 128;
        // The display text comes from CardManager for this item, not from any field held here.
        String display = CardManager.getInstance().getDisplayText(this);
        int res_util_ResLoadUtil_int_RESOURCE_ID3 = cursor3;
        // (a & b) + (a | b) also equals a + b.
        int res_util_ResLoadUtil_String_RESOURCE_ID2 = (res_util_ResLoadUtil_int_RESOURCE_ID3 & 123) + (res_util_ResLoadUtil_int_RESOURCE_ID3 | 123);
        ZERO_INDEX = res_util_ResLoadUtil_String_RESOURCE_ID2 % 128;
        if (res_util_ResLoadUtil_String_RESOURCE_ID2 % 2 != 0) {
            ((AsyncRequestTask) null).superHashCode();
        }
        return display;
    }

    public void removeIfStored() {
        int unused = 2 % 2;
        int start = ZERO_INDEX;
        int step = (start ^ 75) + ((start & 75) << 1);
        cursor3 = step % 128;
        // Removal happens only when CardManager already holds a card under this item's id, so a
        // missing entry is never removed.
        if (hasStoredCard()) {
            int next = ZERO_INDEX + 29;
            cursor3 = next % 128;
            CardManager.getInstance().remove(this);
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
        int last = cursor3 + 65;
        ZERO_INDEX = last % 128;
    }

    public void startCardFlow(Activity gui) {
        int key_type_am = 2 % 2;
        int res_util_ResLoadUtil_String_RESOURCE_ID = cursor3;
        int res_util_ResLoadUtil_int_RESOURCE_ID = res_util_ResLoadUtil_String_RESOURCE_ID + 37;
        ZERO_INDEX = res_util_ResLoadUtil_int_RESOURCE_ID % 128;
        // The flow is started through the shared CardManager instance, with this item and the
        // given activity.
        CardManager.getInstance().start(this, gui, true);
        int next = cursor3 + 121;
        ZERO_INDEX = next % 128;
        if (next % 2 != 0) {
            int i = 76 / 0;
        }
    }

    public void openCardScreen(Activity gui) {
        int res_util_ResLoadUtil_int_RESOURCE_ID = 2 % 2;
        int res_util_ResLoadUtil_String_RESOURCE_ID = cursor3;
        int res_util_ResLoadUtil_int_RESOURCE_ID2 = res_util_ResLoadUtil_String_RESOURCE_ID + 49;
        ZERO_INDEX = res_util_ResLoadUtil_int_RESOURCE_ID2 % 128;
        int map_type_normal = res_util_ResLoadUtil_int_RESOURCE_ID2 % 2;
        // The card screen opens only when CardManager reports the card as available; otherwise
        // nothing is shown.
        if (checkCardAvailable()) {
            int step = cursor3 + 103;
            ZERO_INDEX = step % 128;
            CardManager.getInstance().open(this, gui);
            if (step % 2 != 0) {
                int i = 1 / 0;
            }
        }
        int res_util_ResLoadUtil_String_RESOURCE_ID2 = cursor3;
        int res_util_ResLoadUtil_int_RESOURCE_ID3 = (res_util_ResLoadUtil_String_RESOURCE_ID2 & 57) + (res_util_ResLoadUtil_String_RESOURCE_ID2 | 57);
        ZERO_INDEX = res_util_ResLoadUtil_int_RESOURCE_ID3 % 128;
        if (res_util_ResLoadUtil_int_RESOURCE_ID3 % 2 != 0) {
            int i = 28 / 0;
        }
    }

    public boolean hasStoredCard() {
        int res_util_ResLoadUtil_String_RESOURCE_ID = 2 % 2;
        int res_util_ResLoadUtil_int_RESOURCE_ID = cursor3;
        int res_util_ResLoadUtil_String_RESOURCE_ID2 = res_util_ResLoadUtil_int_RESOURCE_ID + 101;
        ZERO_INDEX = res_util_ResLoadUtil_String_RESOURCE_ID2 % 128;
        CardManager manager = CardManager.getInstance();
        String separator = finished;
        // The lookup is keyed by the inherited finished value, the same key that isSameCard and
        // checkCardAvailable use.
        boolean regions = manager.hasCard(separator);
        if (res_util_ResLoadUtil_String_RESOURCE_ID2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int res_util_ResLoadUtil_String_RESOURCE_ID4 = cursor3;
        int res_util_ResLoadUtil_int_RESOURCE_ID2 = (res_util_ResLoadUtil_String_RESOURCE_ID4 ^ 107) + ((res_util_ResLoadUtil_String_RESOURCE_ID4 & 107) << 1);
        ZERO_INDEX = res_util_ResLoadUtil_int_RESOURCE_ID2 % 128;
        int map_type_satellite = res_util_ResLoadUtil_int_RESOURCE_ID2 % 2;
        return regions;
    }

    boolean isSameCard() {
        int res_util_ResLoadUtil_int_RESOURCE_ID = 2 % 2;
        int res_util_ResLoadUtil_int_RESOURCE_ID2 = ZERO_INDEX;
        int res_util_ResLoadUtil_String_RESOURCE_ID = res_util_ResLoadUtil_int_RESOURCE_ID2 + 33;
        cursor3 = res_util_ResLoadUtil_String_RESOURCE_ID % 128;
        int transit_mode_subway = res_util_ResLoadUtil_String_RESOURCE_ID % 2;
        // The id comparison ignores case, so ids that differ only in letter case count as the same
        // card.
        boolean regions = finished.equalsIgnoreCase(CardManager.getInstance().getCurrentId());
        int res_util_ResLoadUtil_String_RESOURCE_ID2 = ZERO_INDEX;
        int res_util_ResLoadUtil_String_RESOURCE_ID3 = (res_util_ResLoadUtil_String_RESOURCE_ID2 ^ 57) + ((res_util_ResLoadUtil_String_RESOURCE_ID2 & 57) << 1);
        cursor3 = res_util_ResLoadUtil_String_RESOURCE_ID3 % 128;
        if (res_util_ResLoadUtil_String_RESOURCE_ID3 % 2 == 0) {
            int i = 66 / 0;
        }
        return regions;
    }

    private boolean checkCardAvailable() {
        int key_type_terrain = 2 % 2;
        int map_type_none = cursor3;
        int viewPosition2 = map_type_none + 59;
        ZERO_INDEX = viewPosition2 % 128;
        // Availability is decided by CardManager for the finished id; this class keeps no state of
        // its own for it.
        boolean available = CardManager.getInstance().isAvailable(finished);
        int map_type_none2 = cursor3;
        int next = ((map_type_none2 | 61) << 1) - (map_type_none2 ^ 61);
        ZERO_INDEX = next % 128;
        return available;
    }
}

/*
 * Renders a notification category as a styled label: setType maps a type string to a category
 * number, then sets the label text, text color and background for that category. The type string
 * is matched first by its hash code and then by equality with a string built by decodeString, so a
 * hash collision alone does not select a category. Both methods advance the shared static scratch
 * counters, so every call on any instance changes the state that later calls see. An unmatched
 * string leaves kind at -1 and gets the announcement style.
 */
package app.core;

import android.support.v7.widget.AppCompatTextView;
import android.content.Context;
import android.util.AttributeSet;

import tw.com.galvonex.easyhami.R;

public class NotificationTextView extends AppCompatTextView {

    // scratchA and scratchB form a rolling counter; the parity of some steps picks the branch taken
    private static int scratchA = 0;
    /**
     * Starts at 1; like scratchA it stays in 0..127 because each update takes % 128.
     */
    private static int scratchB = 1;
    /**
     * Subtracted from every decoded char after the per-call base is added, so the net shift is
     * base minus 178; for base 286 that is 108.
     */
    private static int decodeOffset = 178;

    /**
     * Inflation constructor for use from a layout; styling is left to setType.
     */
    public NotificationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Requires a non-null type, since its hashCode is taken before any match. The first switch
     * sets kind to 0..8, or leaves it at -1 or sets 119, and the second switch turns that kind
     * into text, color and background.
     */
    public void setType(String type) {
        // The parity test below depends on scratchA left by earlier calls: from the initial
        // scratchA of 0, turn is 93, which is odd, so the first call goes on past the check.
        int turn = scratchA + 93;
        scratchB = turn % 128;
        int kind = -1;
        int hash = type.hashCode();
        if (turn % 2 == 0) {
            // deliberately fails on even turns
            int length = ((Object[]) null).length;
        }
        // Hash codes only narrow the candidates; each case still compares with equals before
        // setting kind.
        switch (hash) {
            case 2141246174: {
                String value = decodeString(6, true, 11, new char[]{}, 286);
                int step = scratchB + 57;
                scratchA = step % 128;
                if (type.equals(value.intern())) {
                    int next = scratchB + 31;
                    scratchA = next % 128;
                    // Parity of next decides the kind: even gives 7 (transaction); odd gives 119,
                    // which no case in the second switch handles, so the announcement default
                    // applies.
                    kind = next % 2 != 0 ? 119 : 7;
                }
                break;
            }
            case 990289464: {
                String value = decodeString(2, false, 10, new char[]{}, 283);
                int step = scratchB + 71;
                scratchA = step % 128;
                if (type.equals(value.intern())) {
                    int next = scratchA + 109;
                    scratchB = next % 128;
                    kind = 8;
                }
                break;
            }
            case 595233003: {
                if (type.equals(decodeString(7, true, 12, new char[]{}, 285).intern())) {
                    int step = scratchA + 95;
                    scratchB = step % 128;
                    // Even step picks 2 (bill) and odd picks 5 (notification), so the same type
                    // string can produce two different labels depending on counter state.
                    kind = step % 2 == 0 ? 2 : 5;
                }
                break;
            }
            case 106845584: {
                if (type.equals(decodeString(4, true, 5, new char[]{}, 288).intern())) {
                    kind = 6;
                }
                break;
            }
            case 92899676: {
                String value = decodeString(2, true, 5, new char[]{}, 285).intern();
                int step = scratchB + 45;
                scratchA = step % 128;
                if (type.equals(value)) {
                    int next = scratchA + 25;
                    scratchB = next % 128;
                    kind = 1;
                }
                break;
            }
            case 3046160: {
                String value = decodeString(1, false, 4, new char[]{}, 280).intern();
                int step = scratchB + 59;
                scratchA = step % 128;
                if (type.equals(value)) {
                    kind = 4;
                    int next = scratchB + 59;
                    scratchA = next % 128;
                }
                break;
            }
            case 3023879: {
                if (type.equals(decodeString(4, false, 4, new char[]{}, 282).intern())) {
                    int step = scratchB + 51;
                    scratchA = step % 128;
                    kind = 2;
                }
                break;
            }
            case -690411481: {
                if (type.equals(decodeString(6, true, 9, new char[]{}, 285).intern())) {
                    int step = scratchA + 85;
                    scratchB = step % 128;
                    kind = 0;
                }
                break;
            }
            case -1081306052: {
                if (type.equals(decodeString(5, false, 6, new char[]{}, 285).intern())) {
                    int step = scratchA + 47;
                    scratchB = step % 128;
                    kind = 3;
                    int next = scratchA + 115;
                    scratchB = next % 128;
                }
                break;
            }
            default:
                break;
        }

        // Styles fall into groups: 0, 4 and 5 use colorPrimary with the ad background; 1, 2 and 7
        // use color_system with the system background; 3, 6 and the default use color_news with
        // the news background; 8 uses colorPrimary with the pay button drawable.
        switch (kind) {
            case 0: {
                setText(R.string.str_notification_ad);
                setTextColor(ColorResolver.getColor(getContext(), R.color.colorPrimary));
                setBackground(ColorResolver.getDrawable(getContext(), R.drawable.bg_notification_type_ad));
                int step = scratchB + 105;
                scratchA = step % 128;
                break;
            }
            case 1:
                setText(R.string.str_notification_alert);
                setTextColor(ColorResolver.getColor(getContext(), R.color.color_system));
                setBackground(ColorResolver.getDrawable(getContext(), R.drawable.bg_notification_type_system));
                break;
            case 2:
                setText(R.string.str_notification_bill);
                setTextColor(ColorResolver.getColor(getContext(), R.color.color_system));
                setBackground(ColorResolver.getDrawable(getContext(), R.drawable.bg_notification_type_system));
                break;
            case 3:
                setText(R.string.str_notification_market);
                setTextColor(ColorResolver.getColor(getContext(), R.color.color_news));
                setBackground(ColorResolver.getDrawable(getContext(), R.drawable.bg_notification_type_news));
                break;
            case 4:
                setText(R.string.str_notification_card);
                setTextColor(ColorResolver.getColor(getContext(), R.color.colorPrimary));
                setBackground(ColorResolver.getDrawable(getContext(), R.drawable.bg_notification_type_ad));
                break;
            case 5: {
                setText(R.string.str_notification_notification);
                setTextColor(ColorResolver.getColor(getContext(), R.color.colorPrimary));
                setBackground(ColorResolver.getDrawable(getContext(), R.drawable.bg_notification_type_ad));
                int step = scratchB + 45;
                scratchA = step % 128;
                break;
            }
            case 6: {
                setText(R.string.str_notification_point);
                // Counter updates sit between the color and background calls here; apart from the
                // text, the resulting style matches kind 3.
                Context context = getContext();
                int step = scratchB + 107;
                scratchA = step % 128;
                setTextColor(ColorResolver.getColor(context, R.color.color_news));
                Context backgroundContext = getContext();
                int next = scratchB + 35;
                scratchA = next % 128;
                setBackground(ColorResolver.getDrawable(backgroundContext, R.drawable.bg_notification_type_news));
                int last = scratchA + 81;
                scratchB = last % 128;
                break;
            }
            case 7:
                setText(R.string.str_notification_transaction);
                setTextColor(ColorResolver.getColor(getContext(), R.color.color_system));
                setBackground(ColorResolver.getDrawable(getContext(), R.drawable.bg_notification_type_system));
                break;
            case 8:
                setText(R.string.str_pay_bill);
                setTextColor(ColorResolver.getColor(getContext(), R.color.colorPrimary));
                setBackground(ColorResolver.getDrawable(getContext(), R.drawable.bg_spay_go_pay_button));
                break;
            // Reached for kind -1 (no match) and for 119.
            default:
                setText(R.string.str_notification_annoucement);
                setTextColor(ColorResolver.getColor(getContext(), R.color.color_news));
                setBackground(ColorResolver.getDrawable(getContext(), R.drawable.bg_notification_type_news));
                break;
        }
    }

    // Shifts each char by base - decodeOffset, then optionally rotates and reverses the result
    private static String decodeString(int rotation, boolean reverse, int length, char[] encoded, int base) {
        // Every call advances the shared counters, including the calls made inside setType, so
        // decoding also shifts which parity branches setType takes afterwards.
        int turn = scratchA + 83;
        scratchB = turn % 128;
        // Output length comes from the length argument, not from encoded.length.
        char[] decoded = new char[length];
        int index = 0;
        while (index < length) {
            int step = scratchB + 99;
            scratchA = step % 128;
            // Adds base before subtracting decodeOffset; the char casts keep each intermediate
            // value in 16 bits.
            decoded[index] = (char) (base + encoded[index]);
            char current = decoded[index];
            decoded[index] = (char) (current - decodeOffset);
            index++;
        }
        // Left rotation by rotation places: for length 5 and chars abcde with rotation 2, the last
        // three move to the front and the first two to the end, giving cdeab. rotation must lie
        // within 0..length or arraycopy throws IndexOutOfBoundsException.
        if (rotation > 0) {
            int step = scratchA + 73;
            scratchB = step % 128;
            // A copy is needed because both arraycopy calls write into decoded while they must
            // read the pre-rotation chars.
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - rotation, rotation);
            System.arraycopy(copy, rotation, decoded, 0, length - rotation);
        }
        // Reversal runs after rotation, so abcde rotated by 2 and then reversed becomes baedc.
        if (reverse) {
            int step = scratchB + 15;
            scratchA = step % 128;
            char[] reversed = new char[length];
            int position = 0;
            while (position < length) {
                reversed[position] = decoded[length - position - 1];
                position++;
                int next = scratchB + 117;
                scratchA = next % 128;
            }
            decoded = reversed;
        }
        // A new String is built on each call; setType interns it before comparing, though equals
        // compares contents either way.
        return new String(decoded);
    }
}

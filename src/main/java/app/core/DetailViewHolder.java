/*
 * RecyclerView holder that fills three text views in its item view: an expiry label built from a
 * format resource and a masked value, a description set as is, and a points label built from
 * another format resource. The expiry text goes through maskIdentifier, which cuts long values
 * into three pieces and joins them with separators produced by $decodeText from a static lookup
 * table. All instances share static counters that every method advances, so calls on any holder
 * change the state the next call sees.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import tw.com.galvonex.easyhami.R;

public class DetailViewHolder extends RecyclerView.ViewHolder {
    public DetailViewHolder(View view) {
        super(view);
    }

    /**
     * Builds the expiry label by putting the masked expiry value into the single placeholder of
     * the postfix_with_expired_label format, then shows it in expire_date_label.
     */
    public void bindExpireDate(String expireDate) {
        int n = 2 % 2;
        int i = opCounter;
        int next = (i | 0x1b) + (i & 0x1b);
        savedOpCounter = next % 128;
        if (next % 2 != 0) {
        }
        String formatDate = itemView.getContext().getString(R.string.postfix_with_expired_label);
        Object[] toFormat = new Object[1];
        next = savedOpCounter;
        next += 100 - 1;
        opCounter = next % 128;
        if (next % 2 != 0) {
        }
        // The value is masked before formatting, so short, null or empty values reach
        // String.format unchanged.
        toFormat[0] = maskIdentifier(expireDate);
        String message = String.format(formatDate, toFormat);

        next = savedOpCounter;
        next += 35;
        opCounter = next % 128;
        ((TextView) itemView.findViewById(R.id.expire_date_label)).setText(message);
        if (next % 2 != 0) {
            // throws NullPointerException
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Puts the description straight into the description view with no formatting or masking.
     */
    public void bindDescription(String description) {
        int n = 2 % 2;
        int next = opCounter;
        next = (next ^ 9) + ((next & 9) << 1);
        savedOpCounter = next % 128;
        ((TextView) itemView.findViewById(R.id.description))
                .setText(description);
        if (next % 2 == 0) {
            // throws NullPointerException
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Fills the one placeholder of postfix_point_unit_label with the raw label and shows the
     * result in point_label; both branches below build and set the same text.
     */
    public void bindPointLabel(String pointLabel) {
        int n = 2 % 2;
        int i = opCounter;
        int next = i + 39;
        savedOpCounter = next % 128;
        if (next % 2 == 0) {
        }
        String unitLabel = itemView.getContext().getString(R.string.postfix_point_unit_label);
        Object[] args = new Object[1];
        next = savedOpCounter;
        next = ((next | 0x2f) << 1) - (next ^ 0x2f);
        opCounter = next % 128;
        String label;
        if (next % 2 != 0) {
            args[0] = pointLabel;
            label = String.format(unitLabel, args);
            ((TextView) itemView.findViewById(R.id.point_label)).setText(label);
        } else {
            args[0] = pointLabel;
            label = String.format(unitLabel, args);
            ((TextView) itemView.findViewById(R.id.point_label)).setText(label);
        }
        next = opCounter;
        next = (next ^ 0x1d) + ((next & 0x1d) << 1);
        savedOpCounter = next % 128;
        if (next % 2 == 0) {
            // throws NullPointerException
            int length = ((Object[]) null).length;
        }
    }

    // Values of eight or more characters are split after the fourth and sixth
    // characters and joined again with decoded strings in between.
    private String maskIdentifier(String idValue) {
        int next;
        int n = 2 % 2;
        next = opCounter;
        next = (next ^ 0x65) + ((next & 0x65) << 1);
        savedOpCounter = next % 128;
        if (next % 2 == 0) {
        }
        // TextUtils.isEmpty is true for null as well as for an empty string, so either one skips
        // to the end and is returned as given.
        if (!TextUtils.isEmpty(idValue)) {
            next = savedOpCounter;
            next = (next ^ 0x51) + ((next & 0x51) << 1);
            opCounter = next % 128;
            if (next % 2 != 0) {
            }
            // A seven-character value comes back unchanged, so substring(4, 6) below is only
            // reached when at least eight characters exist.
            if (idValue.length() < 8) {
                return idValue;
            }
            // For an eight-character value such as 20241231, front is 2024, middle is 12 and tail
            // is 31; a separator goes between each pair.
            String front = idValue.substring(0, 4);
            String middle = idValue.substring(4, 6);
            String tail = idValue.substring(6);
            StringBuilder builder = new StringBuilder();
            builder.append(front);

            next = savedOpCounter;
            next = ((next | 0x4d) << 1) - (next ^ 0x4d);
            opCounter = next % 128;
            if (next % 2 == 0) {
                builder.append($decodeText(127, new byte[]{-127}, null, null).intern());
            } else {
                builder.append($decodeText(44, new byte[]{-127}, null, null).intern());
            }

            next = opCounter;
            next = (next & 0x47) + (next | 0x47);
            savedOpCounter = next % 128;
            if (next % 2 == 0) {
                builder.append(middle)
                        .append($decodeText(127, new byte[]{-127}, null, null).intern())
                        .append(tail);
            } else {
                builder.append(middle)
                        .append($decodeText(127, new byte[]{-127}, null, null).intern())
                        .append(tail);
            }

            String masked = builder.toString();
            next = savedOpCounter + 71;
            opCounter = next % 128;
            if (next % 2 != 0) {
                // throws NullPointerException
                ((DetailViewHolder) null).superHashCode();
                return masked;
            }
            return masked;
        }

        return idValue;
    }


    /**
     * $decodeText reads $separate as its lookup table and retValue as the amount subtracted from
     * each entry; both flags start true and nothing shown changes them, so only the byte-array
     * branch runs.
     */
    private static char[] $separate = {'n'};
    private static boolean isOpenApi = true;
    private static boolean isOpenHttp = true;
    private static int retValue = 63;
    /**
     * Static, so every holder shares them; each update adds a constant and takes the result modulo
     * 128, keeping both in 0 to 127.
     */
    private static int opCounter = 0;
    private static int savedOpCounter = 1;

    /**
     * Chooses its input by flag: bytes when isOpenApi is set, otherwise chars when isOpenHttp is
     * set, otherwise ints.
     */
    private static String $decodeText(int k, byte[] bytes, char[] chars, int[] ints) {
        int next;
        int n = 2 % 2;
        char[] $separate2 = $separate;
        int retValue2 = retValue;
        int length;
        if (isOpenApi) {
            char[] cs = new char[length = bytes.length];
            int i = 0;
            next = savedOpCounter + 21;
            opCounter = next % 128;
            if (next % 2 != 0) {
            }
            while (i < length) {
                // Fills cs from the end of the input backwards, so cs[0] comes from the last byte;
                // each byte plus k indexes the table and retValue2 is subtracted from the entry.
                cs[i] = (char) ($separate2[bytes[length - 1 - i] + k] - retValue2);
                ++i;
            }
            return new String(cs);
        }
        if (isOpenHttp) {
            char[] cs = new char[length = chars.length];
            int i = 0;
            next = savedOpCounter + 3;
            opCounter = next % 128;
            if (next % 2 != 0) {
            }
            while (true) {
                int n2 = 2 % 2;
                if (i >= length) break;
                next = opCounter + 101;
                savedOpCounter = next % 128;
                if (next % 2 == 0) {
                    cs[i] = (char) ($separate2[chars[i + (length >>> 1)] / k] >> retValue2);
                    i += 40;
                    continue;
                }
                cs[i] = (char) ($separate2[chars[length - 1 - i] - k] - retValue2);
                ++i;
            }
            return new String(cs);
        }
        // Last branch, taken only when both flags are false; it reads ints in reverse, like the
        // byte branch, but subtracts k from the index.
        char[] cs = new char[length = ints.length];
        int i = 0;
        while (i < length) {
            next = savedOpCounter + 75;
            opCounter = next % 128;
            if (next % 2 != 0) {
            }
            cs[i] = (char) ($separate2[ints[length - 1 - i] - k] - retValue2);
            ++i;
        }
        return new String(cs);
    }

    /**
     * Returns the identity hash inherited from Object.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

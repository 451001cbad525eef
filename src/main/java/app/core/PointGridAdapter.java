/*
 * Backs a grid of buttons, one per label, and tracks which one the user picked. getView inflates a
 * cell, splits the label into a bold title and a smaller second part, and attaches a click
 * listener that is given the adapter and the position. select records the entry of the parallel
 * values array at that position, logs the choice, shows the tapped button as pressed and returns
 * the previously selected button to its normal look. Strings such as the separator, the log text
 * and the service name are rebuilt at run time by decode from static tables, and access$2300 is a
 * static route into select.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import tw.com.galvonex.easyhami.R;

public class PointGridAdapter extends BaseAdapter {
    // state counters shared by all methods; their parity picks the branches below
    static int stateIndex = 1;
    static int counter = 0;
    /**
     * Cancels the large number callers pass as decode's length argument, so for example 166725718
     * becomes table index 0.
     */
    private static int keyOffset = -166725718;
    /**
     * Source table for decode; while it is non-null, encodedChars is not read.
     */
    private static byte[] encodedBytes = new byte[]{-19, 19, 86, -6, 79, 84, 6, 40, 39, 75, 100, -22, 2, 76, 90, -21, 77, 2, 77, 87, -5, 81, 46, 62, -40, -52, -22, -48, -35, -61, -32, -47, -78, -58, -35, -51, -29, -48, -124, -86, -99, 100, -109, 105, -108, 98, -99, 87, 104, -76, 72, -95, 104, 78, -73, 72, -71, -108, 90, 78, 68, -92, 79, 76, -74, 67, -30, 73, 61, 19, 68, -35, 74, -48, 77, -37, -28, 51, 68, 70, -26, 69, 62, -36, -23, 55, 69, -35, -35, 72, -26, 72, -39, 0, 0, 0, 0, 0, 0, 0, 0};
    private static short[] encodedChars;
    /**
     * Added to decode's keyIndex to get the character count, and to a stored table entry when that
     * sum is -1.
     */
    private static int keyAdd = 122;
    /**
     * Base that decode adds charOffset to for the first character of each string.
     */
    private static int charBase = 1866497766;

    // position of the selected button, -1 while nothing is selected
    private int selectedIndex;
    private String currentLabel;
    private String currentValue;
    private Context context;
    /**
     * Each label must contain the decoded separator with text after it, because getView reads
     * element 1 of the split.
     */
    private String[] labels;
    private String[] values;
    private String logTag;

    /**
     * currentLabel and currentValue start as the same decoded default, so getCurrentValue returns
     * that default until select runs.
     */
    public PointGridAdapter(Context context, String[] labels, String[] values) {
        this.logTag = decode((byte)-93, -1866497698, (short)88, 166725718, -98).intern();
        this.currentLabel = decode((byte)81, -1866497721, (short)23, 166725741, -120).intern();
        this.currentValue = decode((byte)81, -1866497721, (short)23, 166725741, -120).intern();
        this.selectedIndex = -1;
        this.context = context;
        this.labels = labels;
        this.values = values;
    }

    @Override
    public int getCount() {
        int parity = 2 % 2;
        stateIndex = (counter + 93) % 128;

        // Only labels sets the item count, yet select indexes values by the same position, so
        // values must be at least as long.
        int count = this.labels.length;
        stateIndex = (counter + 3) % 128;

        return count;
    }

    @Override
    public Object getItem(int position) {
        int parity = 2 % 2;
        stateIndex = (counter + 89) % 128;

        int next = counter + 75;
        stateIndex = next % 128;

        switch(next % 2 == 0?1:0) {
            case 0:
                return null;
            default:
                // always throws a NullPointerException
                ((PointGridAdapter) null).hashCode();
                return null;
        }
    }

    @Override
    public long getItemId(int position) {
        int parity = 2 % 2;
        stateIndex = (2 * (counter | 3) - (counter ^ 3)) % 128;

        int next = counter + 125;
        stateIndex = next % 128;

        switch(next % 2 == 0?95:82) {
            case 82:
                return 0L;
            default:
                // always throws a NullPointerException
                ((PointGridAdapter) null).hashCode();
                return 0L;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int parity = 2 % 2;
        int next = counter + 93;
        stateIndex = next % 128;

        int byteKey;
        int shortKey;
        if(next % 2 == 0) {
            byteKey = 16;
            shortKey = 20;
        } else {
            byteKey = 10;
            shortKey = 47;
        }

        // Fetches the system service whose name decode returns; the next steps cast it to
        // LayoutInflater.
        Object service = this.context.getSystemService(decode((byte)byteKey, -1866497658, (short)shortKey, 166725742, -107).intern());
        next = counter + 101;
        stateIndex = next % 128;

        LayoutInflater inflater = (LayoutInflater)service;
        if(next % 2 == 0) {
            // always throws a NullPointerException
            ((PointGridAdapter) null).hashCode();
        }

        // A recycled view is handed back untouched, so its text and click listener stay those of
        // the position it was first built for.
        if(convertView != null) {
            return convertView;
        }

        // Inflated without a parent, so the grid's layout parameters are not applied to the cell
        // root here.
        View view = inflater.inflate(R.layout.view_point_mod, (ViewGroup)null);
        View button = view.findViewById(R.id.gridBtn);
        stateIndex = (counter + 69) % 128;

        String label = this.labels[position];
        String separator = decode((byte)122, -1866497734, (short)-6, 166725756, -121).intern();
        next = counter + 13;
        stateIndex = next % 128;

        // split takes a regular expression and drops trailing empty parts, so a label with no
        // separator, or nothing after it, makes parts[1] throw ArrayIndexOutOfBoundsException.
        String title = label.split(separator)[0];
        int splitKey = next % 2 == 0?42:122;
        String[] parts = this.labels[position].split(decode((byte)splitKey, -1866497734, (short)-6, 166725756, -121).intern());
        stateIndex = (counter + 45) % 128;

        SpannableString sb = this.buildLabel(title, parts[1]);
        ((Button)button).setText(sb);

        // The listener receives the adapter, position, button and grid so that a tap can restyle
        // this button and the previously selected child of parent.
        PlanCellClickListener listener = new PlanCellClickListener(this, position, (Button)button, parent);
        next = counter + 71;
        stateIndex = next % 128;

        ((Button)button).setOnClickListener(listener);
        if(next % 2 == 0) {
            // always throws a NullPointerException
            ((PointGridAdapter) null).hashCode();
        }

        int parityEnd = 2 % 2;
        return view;
    }

    final void select(int position, Button btn, ViewGroup parent, View view) {
        int parity = 2 % 2;
        int next = counter + 69;
        stateIndex = next % 128;

        // currentValue is what getCurrentValue later returns.
        this.currentValue = this.values[position];
        if(next % 2 == 0) {
            // always throws a NullPointerException
            int trap = ((Object[])null).length;
        }
        this.currentLabel = this.labels[position];

        StringBuilder message = new StringBuilder();
        counter = (stateIndex + 25) % 128;
        // The log line is logTag, a decoded piece, the position, a second decoded piece and the
        // chosen value, sent through CrashLogger.
        message.append(this.logTag).append(decode((byte)96, -1866497654, (short)2, 166725756, -112).intern()).append(position);
        stateIndex = (counter + 79) % 128;
        message.append(decode((byte)51, -1866497722, (short)126, 166725765, -100).intern());
        stateIndex = (counter + 77) % 128;
        CrashLogger.logCrashWithIds(message.append(this.currentValue).toString());

        // -1 is opaque white as an ARGB int; the pressed drawable marks this button as the
        // selection.
        btn.setTextColor(-1);
        Drawable btnBg = this.context.getResources().getDrawable(R.drawable.bg_action_plan_button_rounded_pressed, null);
        stateIndex = (counter + 89) % 128;
        btn.setBackground(btnBg);

        // A first selection has no earlier button to reset, so it only records the position.
        if(this.selectedIndex == -1) {
            this.selectedIndex = position;
            return;
        }

        counter = (stateIndex + 77) % 128;
        // Reselecting the same position skips the reset, leaving the button in its pressed style.
        if(this.selectedIndex != position) {
            StringBuilder previousMessage = new StringBuilder();
            counter = (stateIndex + 89) % 128;
            CrashLogger.logCrashWithIds(previousMessage.append(decode((byte)-55, -1866497654, (short)-14, 166725786, -96).intern()).append(this.selectedIndex).toString());
            counter = (stateIndex + 43) % 128;

            // getChildAt indexes the grid's current children, so this treats the child index as
            // equal to the adapter position; a missing child or a cell root that isn't a
            // LinearLayout would throw here.
            LinearLayout previousCell = (LinearLayout)parent.getChildAt(this.selectedIndex);
            stateIndex = (counter + 81) % 128;
            Button previousButton = (Button)previousCell.findViewById(R.id.gridBtn);
            previousButton.setSelected(false);

            // Restores the unselected look: colorPrimary text and the normal rounded background.
            int color = this.context.getResources().getColor(R.color.colorPrimary);
            stateIndex = (counter + 77) % 128;
            previousButton.setTextColor(color);

            Resources resources = this.context.getResources();
            next = stateIndex + 119;
            counter = next % 128;
            previousButton.setBackground(resources.getDrawable(R.drawable.bg_action_plan_button_rounded_normal, null));
            if(next % 2 != 0) {
                // always throws an ArithmeticException
                int trap = 55 / 0;
            }

            int parityEnd = 2 % 2;
        }

        this.selectedIndex = position;
    }

    /**
     * Returns the value of the last selected position, or the constructor's decoded default before
     * any selection.
     */
    public String getCurrentValue() {
        int parity = 2 % 2;
        int next = stateIndex + 59;
        counter = next % 128;

        switch(next % 2 != 0?1:0) {
            case 1:
                String value = this.currentValue;
                // always throws a NullPointerException
                int trap = ((Object[])null).length;
                return value;
            default:
                return this.currentValue;
        }
    }

    private SpannableString buildLabel(String title, String content) {
        int parity = 2 % 2;
        // The joined text is title, a decoded separator, then content; the span offsets below
        // treat that separator as one character.
        SpannableString sb = new SpannableString((new StringBuilder()).append(title).append(decode((byte)-89, -1866497756, (short)-50, 166725756, -121).intern()).append(content).toString());
        // StyleSpan(1) is Typeface.BOLD and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE; bold covers only
        // the title, while the 18dp size also covers the separator.
        sb.setSpan(new StyleSpan(1), 0, title.length(), 33);
        sb.setSpan(new AbsoluteSizeSpan(18, true), 0, title.length() + 1, 33);
        AbsoluteSizeSpan contentSize = new AbsoluteSizeSpan(16, true);
        counter = (stateIndex + 41) % 128;

        int start = title.length() + 1;
        // Subtracting a negative adds, so end is the title length plus the content length; for
        // title Ab and content xyz, start is 3 and end is 5, and the even branch spans 3 to 6, the
        // end of the six-character text.
        int end = title.length() - -content.length();
        int next = stateIndex + 87;
        counter = next % 128;

        if(next % 2 != 0) {
            end--;
            sb.setSpan(contentSize, start, end, 93);
        } else {
            sb.setSpan(contentSize, start, end + 1, 33);
        }

        next = counter + 69;
        stateIndex = next % 128;
        if(next % 2 == 0) {
            // always throws a NullPointerException
            int trap = ((Object[])null).length;
        }
        return sb;
    }

    // rebuilds an obfuscated string constant from encodedBytes (or encodedChars)
    private static String decode(byte byteKey, int charOffset, short shortKey, int length, int keyIndex) {
        int parity = 2 % 2;
        StringBuilder decoded = new StringBuilder();
        // Character count: keyAdd plus keyIndex, for example 122 + -98 = 24 for logTag; only a sum
        // of -1 reads the count from the table instead.
        int count = keyAdd + keyIndex;
        boolean storedCount = count == -1;

        if(storedCount) {
            if(encodedBytes != null) {
                count = (byte)(encodedBytes[keyOffset + length] + keyAdd);
            } else {
                count = (short)(encodedChars[keyOffset + length] + keyAdd);
            }
        }

        if(count > 0) {
            // The length argument cancels against keyOffset, so for logTag the index is 166725718
            // - 166725718 + 24 - 2 = 22, and the loop reads downward from there.
            int index = length + count - 2 + keyOffset;
            if(storedCount) {
                index += 1;
            } else {
                stateIndex = (counter + 19) % 128;
            }

            // The first character comes from charBase plus charOffset; each later one is the
            // previous character plus the table byte shifted by shortKey and XORed with byteKey,
            // so every character depends on the one before.
            char c = (char)(charBase + charOffset);
            decoded.append(c);

            for(int n = 1; n < count; n++) {
                int next = stateIndex + 21;
                counter = next % 128;
                if(next % 2 != 0) {
                    // always throws a NullPointerException
                    int trap = ((Object[])null).length;
                }

                if(encodedBytes != null) {
                    c = (char)(((byte)(encodedBytes[index--] + shortKey) ^ byteKey) + c);
                } else {
                    c = (char)(((short)(encodedChars[index--] + shortKey) ^ byteKey) + c);
                    stateIndex = (counter + 53) % 128;
                }
                decoded.append(c);
            }
        }

        // Callers intern the result, so repeated decodes of the same string share one instance.
        return decoded.toString();
    }

    /**
     * Static bridge that takes the adapter explicitly and forwards its arguments to select.
     */
    static void access$2300(PointGridAdapter adapter, int position, Button button, ViewGroup group, View view) {
        int parity = 2 % 2;
        int next = stateIndex + 53;
        counter = next % 128;

        adapter.select(position, button, group, view);
        if(next % 2 != 0) {
            // always throws a NullPointerException
            int trap = ((Object[])null).length;
        }

        stateIndex = (counter + 99) % 128;
    }
}

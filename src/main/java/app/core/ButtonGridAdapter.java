/*
 * Fills a grid with buttons, one for each three-string entry, and tracks which entry was last
 * tapped so its id can be sent to a service. getView inflates a cell, labels its button through
 * buildStyledLabel and attaches a click listener that holds the adapter, position, button and
 * grid. highlightItem restyles the tapped button, restores the previous one and records the
 * position and id. startSelectionService reads that id, so it only carries a real id once
 * highlightItem has run. Every method also steps the two static counters, and their parity picks
 * between branches.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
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

import java.util.List;

import tw.com.galvonex.easyhami.R;

/**
 * Holds parallel lists: items and itemIds are read at the same position, so both must be the same
 * length.
 */
public class ButtonGridAdapter extends BaseAdapter
{
    // Shared counters; every method steps them and their parity picks the branch taken
    static int scratchB = 1;
    /**
     * Each update adds a constant and keeps the remainder mod 128, so both counters stay within 0
     * to 127 while non-negative.
     */
    static int scratchA = 0;

    /**
     * Set once in the static block and read only by decodeString.
     */
    private static char cipherKeyChar;
    private static long cipherKeyLong;
    private static int cipherKeyInt;

    private Context context;
    /**
     * Each array is read at index 0 (quantity), 1 and 2 (value), so every entry needs at least
     * three strings.
     */
    private List<String[]> items;
    private List<Integer> itemIds;
    /**
     * Decoded once per adapter and placed before every log message this class writes.
     */
    private String keyPrefix = decodeString(0, new char[0], '\u1dfb', new char[0], new char[0]).intern();
    /**
     * Minus one means no button has been highlighted yet; highlightItem compares against it before
     * restoring an older button.
     */
    private int selectedPosition = -1;
    /**
     * Stays minus one until the first highlight, so getSelectedId and the service extra carry
     * minus one before any tap.
     */
    private int selectedId = -1;
    private int clickedPosition = -1;

    public ButtonGridAdapter(Context context, List<String[]> items, List<Integer> itemIds)
    {
        super();
        this.context = context;
        this.items = items;
        this.itemIds = itemIds;
    }

    @Override
    public int getCount() {
        int i = 2 % 2;
        // The size comes from items; the counter arithmetic around it does not change the result.
        // For example, scratchB 1 gives 98, so scratchA becomes 98.
        int i2 = scratchB + 97;
        scratchA = i2 % 128;
        int i3 = i2 % 2;
        int size = this.items.size();
        int i4 = scratchA;
        // (x | c) << 1 minus (x ^ c) equals x + c, so with scratchA 98 this is 163 and scratchB
        // becomes 35.
        int i5 = (((i4 | 65) << 1) - (i4 ^ 65));
        scratchB = i5 % 128;
        if (i5 % 2 != 0) {
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        int i = 2 % 2;
        int i2 = scratchB;
        // (x & c) + (x | c) is another form of x + c, used here in place of plain addition.
        int i3 = (i2 & 5) + (i2 | 5);
        scratchA = i3 % 128;
        if (i3 % 2 == 0) {
        }
        int i4 = scratchA;
        int i5 = ((i4 & 53) + (i4 | 53));
        scratchB = i5 % 128;
        if ((i5 % 2 == 0 ? '\\' : 'M') == '\\') {
            try {
                int i6 = 92 / 0;
                return null;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        int i = 2 % 2;
        int i2 = scratchB;
        // Adds 71 to scratchB; with scratchB 35 that is 106, so scratchA becomes 106.
        int i3 = (i2 + 72) - 1;
        scratchA = i3 % 128;
        int i4 = i3 % 2;
        // The id is the parity of the counter sum, 0 or 1, not the position or anything from
        // itemIds; 106 gives 0.
        long j = i4 != 0 ? 1 : 0;
        int i5 = scratchA;
        int i6 = ((i5 | 53) << 1) - (i5 ^ 53);
        scratchB = i6 % 128;
        if ((i6 % 2 == 0 ? 'F' : 'X') != 'X') {
            try {
                int i7 = 88 / 0;
                return j;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            return j;
        }
    }

    @Override
    public View getView(int position, View view, final ViewGroup parent) {
        int i = 2 % 2;
        Context context = this.context;
        int i2 = scratchA + 7;
        scratchB = i2 % 128;
        int i3 = i2 % 2;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                decodeString(-1473340479, new char[0], '\u8186', new char[0], new char[0]).intern());
        int i4 = scratchB;
        int i5 = (i4 & 7) + (i4 | 7);
        scratchA = i5 % 128;
        if (i5 % 2 != 0) {
        }
        // Only a null view leads on to inflating and labelling a new cell.
        if (view != null) {
            // A recycled view is handed back as it is
            return view;
        }
        int i6 = scratchB;
        int i7 = (i6 ^ 121) + ((i6 & 121) << 1);
        scratchA = i7 % 128;
        // Inflated without a parent, so the layout's own root is the returned cell.
        View itemView = inflater.inflate(R.layout.view_point_hamivideo, null);
        if (i7 % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        Button button = itemView.findViewById(R.id.gridBtn);
        int i8 = scratchB + 5;
        scratchA = i8 % 128;
        if (i8 % 2 != 0) {
        }
        String quantity = items.get(position)[0];
        int i9 = scratchB + 71;
        scratchA = i9 % 128;
        if (i9 % 2 != 0) {
        }
        String value = items.get(position)[2];
        int i10 = scratchA;
        int i11 = ((i10 | 71) << 1) - (i10 ^ 71);
        scratchB = i11 % 128;
        SpannableString label;
        // The third label part is items[1] on an odd sum and items[0] on an even one, so the
        // parity decides whether the quantity repeats.
        if (i11 % 2 != 0) {
            label = buildStyledLabel(quantity, value, items.get(position)[1]);
        } else {
            label = buildStyledLabel(quantity, value, items.get(position)[0]);
        }
        button.setText(label);
        // The listener gets the adapter, the position, the button and the grid.
        VoucherCellClickListener listener = new VoucherCellClickListener(this, position, button, parent);
        int i12 = scratchB;
        int i13 = (i12 ^ 123) + ((i12 & 123) << 1);
        scratchA = i13 % 128;
        if (i13 % 2 != 0) {
        }
        button.setOnClickListener(listener);
        int i14 = scratchB + 15;
        scratchA = i14 % 128;
        if (i14 % 2 != 0) {
        }
        return itemView;
    }

    /**
     * The button receives the pressed look, while the grid and the previous selection's index are
     * used to restore the old button. The row view parameter is not read.
     */
    final void highlightItem(int position, final Button button, ViewGroup parent, View rowView) {
        int i0 = 2 % 2;
        StringBuilder append = new StringBuilder().append(keyPrefix);
        int i = scratchB;
        int i2 = i + 2;
        int i3 = i2 - 1;
        scratchA = i3 % 128;
        String intern = (i3 % 2 != 0 ? decodeString(1, new char[0], (char) 0, new char[0], new char[0]) : decodeString(0, new char[0], (char) 0, new char[0], new char[0])).intern();
        int i4 = scratchA;
        int i5 = (((i4 | 61) << 1) - (i4 ^ 61));
        scratchB = i5 % 128;
        if (i5 % 2 != 0) {
        }
        CrashLogger.logCrashWithIds(append.append(intern).append(position).toString());
        // Recorded before any restyling, so getClickedPosition reflects the tap even if a later
        // step throws.
        this.clickedPosition = position;
        // Minus one is the ARGB int for opaque white.
        button.setTextColor(-1);
        Context context = this.context;
        int i6 = scratchB;
        int i7 = (i6 ^ 53) + ((i6 & 53) << 1);
        scratchA = i7 % 128;
        int i8 = i7 % 2;
        Resources resources = context.getResources();
        Drawable drawable = resources.getDrawable(R.drawable.bg_action_plan_button_rounded_pressed, null);
        button.setBackground(drawable);
        int i9 = scratchA;
        int i10 = (i9 ^ 121) + ((i9 & 121) << 1);
        scratchB = i10 % 128;
        if (i10 % 2 == 0) {
        }
        // The id comes from the parallel list at the same position.
        int pointsId = itemIds.get(position).intValue();
        int i11 = scratchA + 87;
        scratchB = i11 % 128;
        this.selectedId = pointsId;
        if (i11 % 2 == 0) {
            try {
                int i12 = 43 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        if (this.selectedPosition != -1) {
            int i13 = scratchA;
            int i14 = ((i13 | 29) << 1) - (i13 ^ 29);
            scratchB = i14 % 128;
            if (i14 % 2 == 0) {
                try {
                    int i15 = 92 / 0;
                } catch (Throwable t) {
                    throw t;
                }
            }
            // Tapping the selected button again skips the restore, so it keeps the pressed look.
            if (this.selectedPosition != position) {
                int i16 = scratchB;
                int i17 = ((i16 | 105) << 1) - (i16 ^ 105);
                scratchA = i17 % 128;
                if (i17 % 2 != 0) {
                }
                // The child index is taken to be the adapter position, and the child is cast to
                // LinearLayout.
                LinearLayout linearlayout = (LinearLayout) parent.getChildAt(selectedPosition);
                int i18 = scratchB;
                int i19 = (i18 ^ 103) + ((i18 & 103) << 1);
                scratchA = i19 % 128;
                final Button selectedButton;
                // Both branches find the same button and differ only in the selected flag, which
                // follows the counter's parity.
                if (i19 % 2 != 0) {
                    selectedButton = (Button) linearlayout.findViewById(R.id.gridBtn);
                    selectedButton.setSelected(true);
                } else {
                    selectedButton = (Button) linearlayout.findViewById(R.id.gridBtn);
                    selectedButton.setSelected(false);
                }
                // Primary colour text and the normal background undo what this method set when
                // that button was tapped.
                selectedButton.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
                selectedButton.setBackground(this.context.getResources().getDrawable(R.drawable.bg_action_plan_button_rounded_normal, null));
                int i20 = scratchA + 99;
                scratchB = i20 % 128;
                if (i20 % 2 == 0) {
                }
            }
        }
        // Saved after the restore so the next tap knows which button to reset.
        this.selectedPosition = position;
        int i21 = scratchA + 111;
        scratchB = i21 % 128;
        if (i21 % 2 == 0) {
            try {
                int i22 = 38 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    /**
     * Returns the id stored by the last highlight, or minus one.
     */
    public int getSelectedId() {
        int i = 2 % 2;
        int i2 = scratchA;
        int i3 = (i2 & 45) + (i2 | 45);
        scratchB = i3 % 128;
        int i4 = i3 % 2;
        int i5 = this.selectedId;
        int i6 = scratchB;
        int i7 = (i6 ^ 19) + ((i6 & 19) << 1);
        scratchA = i7 % 128;
        if (i7 % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return i5;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            return i5;
        }
    }

    /**
     * Returns the last position passed to highlightItem, or minus one.
     */
    public int getClickedPosition() {
        int i = 2 % 2;
        int i2 = scratchB + 101;
        scratchA = i2 % 128;
        if (i2 % 2 != 0) {
        }
        int i3 = this.clickedPosition;
        int i4 = scratchB + 105;
        scratchA = i4 % 128;
        if (i4 % 2 != 0) {
            try {
                int i5 = 72 / 0;
                return i3;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            return i3;
        }
    }

    /**
     * Logs the selected id, builds an intent with that id as a String extra and an action, then
     * starts a service with the adapter's context.
     */
    public void startSelectionService() {
        int i = 2 % 2;
        StringBuilder append = new StringBuilder().append(keyPrefix);
        int i2 = scratchB;
        int i3 = ((i2 | 37) << 1) - (i2 ^ 37);
        scratchA = i3 % 128;
        if (i3 % 2 != 0) {
        }
        CrashLogger.logCrashWithIds(append.append(decodeString(0, new char[0], (char) 0, new char[0], new char[0]).intern()).append(this.selectedId).toString());
        Intent intent;
        try {
            intent = new Intent(this.context, Class.forName(""));
        } catch (ClassNotFoundException e) {
            // sneakyThrow lets the checked ClassNotFoundException leave a method that declares no
            // checked exceptions.
            throw sneakyThrow(e);
        }
        int i4 = scratchB + 59;
        scratchA = i4 % 128;
        if (i4 % 2 != 0) {
        }
        String extraKey = decodeString(0, new char[0], (char) 0, new char[0], new char[0]);
        int i5 = scratchB;
        int i6 = (i5 ^ 107) + ((i5 & 107) << 1);
        scratchA = i6 % 128;
        if (i6 % 2 != 0) {
        }
        // The id is sent as a String, so minus one goes as "-1" when nothing is selected.
        String valueOf = String.valueOf(this.selectedId);
        intent.putExtra(extraKey.intern(), valueOf);
        int i7 = scratchA;
        int i8 = (i7 & 7) + (i7 | 7);
        scratchB = i8 % 128;
        intent.setAction(decodeString(0, new char[0], '\ua54e', new char[0], new char[0]).intern());
        if (i8 % 2 == 0) {
            try {
                int i9 = 68 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        this.context.startService(intent);
        int i10 = scratchA + 45;
        scratchB = i10 % 128;
        if (i10 % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    /**
     * Joins the three parts with a separator and sizes each part. The span offsets treat each
     * separator as one char.
     */
    private SpannableString buildStyledLabel(String quantity, String value, String price) {
        int i = 2 % 2;
        StringBuilder append = new StringBuilder().append(quantity)
                .append(decodeString(-732916114, new char[0], '\ud438', new char[0], new char[0]).intern());
        int i2 = scratchA;
        int i3 = (i2 & 97) + (i2 | 97);
        scratchB = i3 % 128;
        if (i3 % 2 == 0) {
        }
        // Logs the three parts joined with a different separator from the one in the label.
        CrashLogger.logCrashWithIds(append.append(value).append(decodeString(-732916114, new char[0], '\ud438', new char[0], new char[0]).intern()).append(price).toString());
        StringBuilder sb2 = new StringBuilder();
        sb2.append(quantity)
                .append(decodeString(-285768310, new char[0], '\u5ec1', new char[0], new char[0]).intern())
                .append(value)
                .append(decodeString(-285768310, new char[0], '\u5ec1', new char[0], new char[0]).intern())
                .append(price);
        SpannableString spannableString = new SpannableString(sb2.toString());
        // StyleSpan(1) is bold and flag 33 is exclusive-exclusive. With quantity "10", value "500"
        // and price "99", bold covers 0 to 6: quantity, separator and value.
        spannableString.setSpan(new StyleSpan(1), 0, quantity.length() + value.length() + 1, 33);
        // Twenty dip covers quantity and the first separator, 0 to 3 in the example; true means
        // dip units.
        spannableString.setSpan(new AbsoluteSizeSpan(20, true), 0, quantity.length() + 1, 33);
        // Sixteen dip covers the value alone, 3 to 6 in the example.
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), quantity.length() + 1, quantity.length() + value.length() + 1, 33);
        // Price starts after both separators: 2 + 3 + 2 = 7 in the example.
        int length = quantity.length() + value.length() + 2;
        int i4 = scratchB + 75;
        scratchA = i4 % 128;
        if (i4 % 2 != 0) {
        }
        // Fourteen dip covers the price to the end of the text, 7 to 9 in the example.
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), length, quantity.length() + value.length() + price.length() + 2, 33);
        int i5 = scratchA + 18 - 1;
        scratchB = i5 % 128;
        if (i5 % 2 == 0) {
        }
        return spannableString;
    }

    // Decodes an embedded string from its data, key and state arrays
    private static String decodeString(int shift, char[] state, char mask, char[] data, char[] key) {
        int i = 2 % 2;
        int i2 = scratchA + 25;
        scratchB = i2 % 128;
        if (i2 % 2 == 0) {
        }
        // Works on copies so that mixing does not change the caller's arrays.
        char[] keyCopy = (char[]) key.clone();
        char[] stateCopy = (char[]) state.clone();
        // The mask goes into the first key char and the shift into the third state char before the
        // loop, so both affect every output char.
        keyCopy[0] ^= mask;
        stateCopy[2] += (char) shift;
        int length = data.length;
        char[] result = new char[length];
        int index = 0;
        // The output has as many chars as data; CharMixer.mix updates the key and state copies at
        // each index before the char is produced.
        while (index < length) {
            int i3 = scratchB + 59;
            scratchA = i3 % 128;
            if (i3 % 2 == 0) {
                CharMixer.mix(keyCopy, stateCopy, index);
                // On an even sum the char is data XOR the key char at (index + 3) % 4 and the
                // three static key fields, then the loop moves one step.
                result[index] = (char) (int) (data[index] ^ keyCopy[(index + 3) % 4] ^ cipherKeyLong ^ cipherKeyInt ^ cipherKeyChar);
                index++;
            } else {
                CharMixer.mix(keyCopy, stateCopy, index);
                // index % 2 >>> 5 is always 0, since >>> binds tighter and 2 >>> 5 is 0, so this
                // branch always reads the first key char.
                long mixed = ((data[index] | keyCopy[index % 2 >>> 5]) & cipherKeyLong) + cipherKeyInt;
                result[index] = (char) (int) (mixed / cipherKeyChar);
                // This branch skips 74 positions, leaving the skipped output chars as zero.
                index += 74;
            }
            int i4 = 2 % 2;
        }
        return new String(result);
    }

    /**
     * The cast to T is unchecked, so the throwable is rethrown as it is and callers may write
     * "throw sneakyThrow(e)" to satisfy the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once when the class loads, before any decodeString call, including the one that
        // sets keyPrefix.
        cipherKeyChar = (char) 0;
        cipherKeyLong = 0;
        cipherKeyInt = -1631232572;
    }
}

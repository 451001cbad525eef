/*
 * A RecyclerView view holder base class that writes label text into the views of its item.
 * setLabelText writes directly into the item view when that view is itself a TextView.
 * setLabelAndVisibility finds two child views by tag strings built by decode: it shows or hides
 * one and sets the text of the other. The static counters are shared by every holder and every
 * call, and each update reduces them modulo 128.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class ItemHolder extends RecyclerView.ViewHolder
{
    // counters that only steer branches which are never taken
    private static int labelCounter = 0;
    private static int labelIndex = 1;
    /**
     * Read only inside decode's character arithmetic.
     */
    private static char cipherChar = '\u8eb7';
    private static long cipherLong = 0L;
    private static int cipherInt = 0;

    public ItemHolder(View view)
    {
        super(view);
    }

    public void setLabelText(String text)
    {
        int counter;
        counter = labelCounter + 62 - 1;
        labelIndex = counter % 128;
        if (counter % 2 == 0) {
            // never taken: labelCounter is always even, so counter is odd
            throw new ArithmeticException("/ by zero");
        }
        // When the item view is not a TextView, the call changes only the counters.
        if (itemView instanceof TextView) {
            counter = (labelIndex ^ 3) + ((labelIndex & 3) << 1);
            labelCounter = counter % 128;
            ((TextView) itemView).setText(text);
            counter = (labelIndex & 0x3D) + (labelIndex | 0x3D);
            labelCounter = counter % 128;
        }
        counter = labelIndex + 88 - 1;
        labelCounter = counter % 128;
        if (counter % 2 != 0) {
            // never taken: labelIndex is always odd, so counter is even
            throw new ArithmeticException("/ by zero");
        }
    }

    /**
     * The two tagged lookups are independent, so a missing toggle view still lets the label be
     * set, and a missing label view still lets visibility change.
     */
    public void setLabelAndVisibility(String label, boolean hidden)
    {
        int counter;
        counter = labelCounter + 111;
        labelIndex = counter % 128;
        View root = itemView;
        String toggleTag = decode(163083068, new char[]{}, '\0',
                new char[]{},
                new char[]{});
        counter = ((labelCounter | 0x5B) << 1) - (labelCounter ^ 0x5B);
        labelIndex = counter % 128;
        View toggleView = root.findViewWithTag(toggleTag.intern());
        // With no view carrying the toggle tag, visibility is left as it was.
        if (toggleView != null) {
            counter = (labelIndex ^ 0x3F) + ((labelIndex & 0x3F) << 1);
            labelCounter = counter % 128;
            if (hidden) {
                counter = ((labelIndex | 5) << 1) - (labelIndex ^ 5);
                labelCounter = counter % 128;
                // GONE also removes the view from layout, unlike INVISIBLE.
                toggleView.setVisibility(View.GONE);
            } else {
                toggleView.setVisibility(View.VISIBLE);
                counter = (labelIndex & 0x3D) + (labelIndex | 0x3D);
                labelCounter = counter % 128;
            }
        }

        String textTag = decode(-1623071586, new char[]{}, '\ubea0',
                new char[]{},
                new char[]{});
        counter = (labelCounter & 0x65) + (labelCounter | 0x65);
        labelIndex = counter % 128;
        // The cast requires the view with this tag to be a TextView; any other view type throws
        // ClassCastException.
        TextView v = (TextView) itemView.findViewWithTag(textTag.intern());
        if (v != null) {
            counter = labelCounter + 22 - 1;
            labelIndex = counter % 128;
            v.setText(label);
            if (counter % 2 == 0) {
                // never taken: labelCounter is always even, so counter is odd
                throw new NullPointerException();
            }
        }
    }

    /**
     * Decodes the tag strings passed to findViewWithTag.
     */
    private static String decode(int offset, char[] state, char mask, char[] data, char[] keys)
    {
        int counter;
        counter = labelCounter + 75;
        labelIndex = counter % 128;
        // Cloning lets the mask and offset be applied without changing the caller's arrays.
        char[] keyCopy = keys.clone();
        char[] stateCopy = state.clone();
        keyCopy[0] ^= mask;
        stateCopy[2] += (char) offset;
        int length = data.length;
        // The result is sized to data, so the returned string has exactly data.length chars.
        char[] result = new char[length];
        int index = 0;
        while (index < length) {
            counter = labelCounter + 69;
            labelIndex = counter % 128;
            if (counter % 2 == 0) {
                KeySchedule.step(keyCopy, stateCopy, index);
                result[index] = (char) (int) ((data[index] ^ keyCopy[(index >>> 3) * 4]) / cipherLong / cipherInt + cipherChar);
                index += 55;
            } else {
                KeySchedule.step(keyCopy, stateCopy, index);
                result[index] = (char) (int) (data[index] ^ keyCopy[(index + 3) % 4] ^ cipherLong ^ cipherInt ^ cipherChar);
                index++;
            }
        }
        String decoded = new String(result);
        counter = labelCounter + 51;
        labelIndex = counter % 128;
        return decoded;
    }
}

/*
 * Handles a click on a row from PriceViewHolder by building an Intent for an activity class looked
 * up by name, filling it with extras from the TrackInfo, a stored SPUtils preference and the text
 * given at construction, then starting it and sending a tracking event. The extra keys come from
 * decodeString, which combines keyTable entries with keySalt and a base char. Each listener is
 * created by PriceViewHolder.bindClick and keeps the row, item and text it was bound with.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

import tw.com.galvonex.easyhami.R;

class PriceClickListener implements View.OnClickListener {

    final TrackInfo item;

    final PriceViewHolder owner;

    final String text;

    PriceClickListener(PriceViewHolder ptr, TrackInfo item, String text) {
        this.owner = ptr;
        this.item = item;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // The row's context serves both to build the Intent and to start the activity.
        Context context = owner.itemView.getContext();
        Intent i;
        // Class.forName throws a checked exception, which onClick cannot declare, so it is
        // rethrown unchanged through sneakyThrow.
        try {
            i = new Intent(context, Class.forName(""));
        } catch (ClassNotFoundException e) {
            throw PriceClickListener.<RuntimeException>sneakyThrow(e);
        }
        // setFlags replaces any flags already on the Intent with this single value.
        i.setFlags(268435456);

        // The second argument to getString is the default returned when the preference key is
        // absent.
        i.putExtra(decodeString(8, '\000', 0).intern(),
                SPUtils.getInstance().getString(decodeString(12, '\000', 8).intern(), decodeString(1, '\000', 20).intern()));

        // Numeric fields go through String.valueOf, so the receiving activity reads every extra as
        // a string.
        i.putExtra(decodeString(2, '\000', 21).intern(), String.valueOf(item.state));
        i.putExtra(decodeString(10, '\u0316', 23).intern(), item.name);
        i.putExtra(decodeString(4, '\000', 33).intern(), item.extra);
        i.putExtra(decodeString(10, '\000', 37).intern(), text);

        i.putExtra(decodeString(6, '\u2a6e', 47).intern(),
                String.valueOf(item.length));

        i.putExtra(decodeString(5, '\u154e', 53).intern(),
                String.valueOf(item.index));

        i.putExtra(decodeString(10, '\u50f8', 58).intern(),
                String.valueOf(item.offset));

        i.putExtra(decodeString(11, '\u6b2d', 68).intern(),
                String.valueOf(item.mode));

        i.putExtra(decodeString(5, '\000', 79).intern(),
                item.code);

        i.putExtra(decodeString(11, '\ud475', 84).intern(),
                item.source);

        // The tracking event is sent only after startActivity returns; if starting fails, no event
        // is recorded.
        context.startActivity(i);
        // The event label is built by string concatenation, so a null item.extra appears as the
        // text "null".
        CardTracker.sendCustomEvent(StringUtils.getString(R.string.page_tracking_hamipoint_lifeshop_category_coupon), StringUtils.getString(R.string.page_tracking_hamipoint_lifeshop_list_on_brands) + item.extra);
    }

    // Decodes a string of the given length from the key table, starting at offset.
    private static String decodeString(int length, char base, int offset) {
        char[] result = new char[length];
        int b0 = 0;
        while (b0 < length) {
            // Each char is keyTable[offset + i] XOR (i * keySalt) XOR base, cut back to 16 bits;
            // at i = 0 the salt term is zero, so the first char is just the table entry XOR base.
            // offset + length must stay within keyTable.
            result[b0] = (char) ((long) keyTable[offset + b0] ^ (((long) b0) * keySalt) ^ (long) base);
            b0++;
        }
        return new String(result);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the erased cast does nothing at
        // runtime, so the original throwable propagates as is; the return type lets callers write
        // throw.
        throw (T) thrown;
    }

    private static long keySalt = -8876485781725417189L;
    private static char[] keyTable = {};
}

/*
 * Opens a screen for one BookRecord when an order row is tapped. onClick resolves the target class
 * by name, builds an Intent with FLAG_ACTIVITY_NEW_TASK, attaches the record under a key returned
 * by decode, and starts the activity from the row's context. The static counters are shared by
 * every instance and advanced on each call. decode rebuilds a string one character at a time from
 * copies of its key arrays, stirred by KeyMixer.mix.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class OrderClickListener implements View.OnClickListener {

    // Rolling counters; their parity picks branches, some of which throw on purpose.
    private static int flowSeed = 0;
    private static int flowState = 1;
    // Key parts for decoding the hidden strings.
    private static char keyChar = '\u6bd8';
    private static long keyLong = 0L;
    private static int keyInt = 0;
    final BookRecord bookRecord;
    final OrderViewHolder holder;

    @Override
    public void onClick(View view) {
        int zero = 2 % 2;
        Context context = holder.itemView.getContext();
        Class<?> target;
        try {
            target = Class.forName("");
        } catch (ClassNotFoundException ex) {
            // The checked ClassNotFoundException leaves unchanged through rethrow, so onClick
            // needs no throws clause, and the throw statement lets the compiler treat target as
            // assigned.
            throw rethrow(ex);
        }
        Intent intent = new Intent(context, target);
        int seed = flowSeed;
        // (seed ^ 7) + ((seed & 7) << 1) equals seed + 7, so a seed of 0 gives 7. The % 128 keeps
        // non-negative counters in 0..127.
        int step = (seed ^ 7) + ((seed & 7) << 1);
        flowState = step % 128;
        // NEW_TASK lets startActivity work even when the item view's context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        char[] state = {};
        step = flowSeed + 4 - 1;
        flowState = step % 128;
        char[] data = {};
        String name = decode(0, state, '\0', data, new char[]{}).intern();
        BookRecord record = this.bookRecord;
        step = flowState + 69;
        flowSeed = step % 128;
        intent.putExtra(name, record);
        Context launcher = holder.itemView.getContext();
        step = flowState + 66 - 1;
        flowSeed = step % 128;
        launcher.startActivity(intent);
        step = flowSeed + 111;
        flowState = step % 128;
        if (step % 2 == 0) {
            ((OrderClickListener) null).hashCode();
        }
    }

    /**
     * The holder's itemView supplies both contexts used in onClick, and the record becomes the
     * Intent extra.
     */
    OrderClickListener(OrderViewHolder holder, BookRecord bookRecord) {
        this.holder = holder;
        this.bookRecord = bookRecord;
    }

    /**
     * Preconditions: seed needs at least four elements, because key[(index + 3) % 4] reads
     * positions 0 to 3. state needs at least three, because work[2] is written. Working on clones
     * leaves the caller's arrays unchanged.
     */
    private static String decode(int shift, char[] state, char mask, char[] data, char[] seed) {
        int zero = 2 % 2;
        int step = flowSeed + 81;
        flowState = step % 128;
        char[] key = seed.clone();
        char[] work = state.clone();
        key[0] ^= mask;
        work[2] += (char) shift;
        int length = data.length;
        char[] result = new char[length];
        int index = 0;
        while (index < length) {
            step = flowState + 57;
            flowSeed = step % 128;
            KeyMixer.mix(key, work, index);
            // Indexes 0, 1, 2 and 3 read key[3], key[0], key[1] and key[2]. The XOR is widened to
            // long by keyLong, and the (char) cast keeps only the low 16 bits.
            result[index] = (char) (int) (data[index] ^ key[(index + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
            index++;
        }
        String text = new String(result);
        step = flowSeed + 25;
        flowState = step % 128;
        return text;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

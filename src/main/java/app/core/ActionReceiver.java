/*
 * Listens for a broadcast and, when its action matches one decoded string, starts a fresh activity
 * intent, finishes the activity's affinity and stops a service. onReceive gets each string it
 * needs from decodeString, which XORs a data array against a key stream that CharMixer.mix
 * advances for each index. Both methods read and rewrite the static counters seed and scratch, so
 * every receiver shares them. Any throwable raised in onReceive is rethrown unchanged through
 * sneakyThrow.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ActionReceiver extends BroadcastReceiver {
    /**
     * Activity whose startActivity, finishAffinity and stopService are called when the matching
     * action arrives.
     */
    final AppActivity appActivity;
    private static int seed = 0;
    private static int scratch = 1;
    /**
     * XORed into every decoded char, together with maskLong, maskChar and the key stream.
     */
    private static int maskInt = 0;
    private static long maskLong = 0;
    private static char maskChar = 16404;

    ActionReceiver(AppActivity appActivity) {
        try {
            this.appActivity = appActivity;
        } catch (NullPointerException e) {
            throw e;
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        try {
            int zero = 2 % 2;
            int remainder = seed;
            // (r | 55) << 1 minus (r ^ 55) equals r + 55; with seed 0 that is 110 - 55 = 55, so
            // scratch becomes 55.
            int step = ((remainder | 55) << 1) - (remainder ^ 55);
            scratch = step % 128;
            if (step % 2 == 0) {
                intent.getAction();
                ((ActionReceiver) null).hashCode();
            }
            // An intent with no action skips the whole restart path; getAction() is read again
            // below rather than cached.
            if (intent.getAction() != null) {
                int remainder2 = seed;
                // (r ^ 23) + ((r & 23) << 1) equals r + 23, so seed 0 gives 23.
                int step2 = (remainder2 ^ 23) + ((remainder2 & 23) << 1);
                scratch = step2 % 128;
                String action = intent.getAction();
                String decodeString = decodeString(14554724, new char[]{}, '\u7ef5', new char[]{}, new char[]{});
                if (step2 % 2 == 0) {
                    ((ActionReceiver) null).hashCode();
                }
                // The decoded string is interned before the comparison; equals compares contents,
                // so interning does not change the outcome.
                if (action.equals(decodeString.intern())) {
                    Intent restartIntent = new Intent(decodeString(0, new char[]{}, '\u88d2', new char[]{}, new char[]{}).intern());
                    int remainder3 = seed;
                    int step3 = (remainder3 ^ 85) + ((remainder3 & 85) << 1);
                    scratch = step3 % 128;
                    String category = decodeString(0, new char[]{}, '\uf14d', new char[]{}, new char[]{}).intern();
                    restartIntent.addCategory(category);
                    // 67108864 is 0x04000000, Android's FLAG_ACTIVITY_CLEAR_TOP.
                    restartIntent.setFlags(67108864);
                    appActivity.startActivity(restartIntent);
                    // The new intent is started first, then this activity and the activities below
                    // it in the task with the same affinity are finished.
                    appActivity.finishAffinity();
                    Intent serviceIntent = new Intent(appActivity, Class.forName(""));
                    // Adds 27 to scratch and stores the result modulo 128 in seed.
                    int step4 = scratch + 28 - 1;
                    seed = step4 % 128;
                    appActivity.stopService(serviceIntent);
                    int remainder5 = scratch;
                    int step5 = (remainder5 ^ 95) + ((remainder5 & 95) << 1);
                    seed = step5 % 128;
                }
            }
            int remainder6 = seed;
            // (r & 67) + (r | 67) equals r + 67, so seed 0 gives 67.
            int step6 = (remainder6 & 67) + (remainder6 | 67);
            scratch = step6 % 128;
        } catch (Throwable th) {
            // Passes the original throwable up, checked or not, without wrapping it.
            throw sneakyThrow(th);
        }
    }

    // Rebuilds a string from the key, state and data arrays.
    private static String decodeString(int offset, char[] seedChars, char mask, char[] input, char[] keyChars) {
        int zero = 2 % 2;
        // Both arrays are cloned so the mixing below never alters the caller's arrays; key[0] is
        // then XORed with mask and offset is added to state[2].
        char[] key = (char[]) keyChars.clone();
        char[] state = (char[]) seedChars.clone();
        key[0] = (char) (key[0] ^ mask);
        state[2] = (char) (state[2] + ((char) offset));
        // The output has exactly input.length chars; an empty input returns an empty string
        // without calling CharMixer.
        int length = input.length;
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int step = seed + 115;
            scratch = step % 128;
            CharMixer.mix(key, state, index);
            // Reads key slot (index + 3) % 4 after mixing, so index 0 uses key[3] and index 5 uses
            // key[0].
            chars[index] = (char) (input[index] ^ key[(index + 3) % 4] ^ maskLong ^ maskInt ^ maskChar);
            index++;
        }
        String decoded = new String(chars);
        int step2 = seed + 19;
        scratch = step2 % 128;
        if (step2 % 2 == 0) {
            int length2 = ((Object[]) null).length;
        }
        return decoded;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no checked exception has to be declared; the
        // RuntimeException return type lets callers write throw at the call site.
        throw (T) thrown;
    }
}

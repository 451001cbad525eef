/*
 * Relays playback-control calls from a registered action back to its owning CardEventSource. pause
 * logs a decoded message through CrashLogger, then unregisters a listener wrapping this relay from
 * ActionRegistry, using the owner's context. seek logs the same way and then passes the position
 * to the owner's NotificationListener.onSelect. Every instance shares and updates the static
 * counters r and b, and decodeString uses d as its cipher key and XOR factor.
 */
package app.core;

import android.content.Context;

class CardEventRelay implements PlaybackControl {
    private static long d = -5589427470388079440L;
    final CardEventSource owner;
    private static int r = 1;
    private static int b = 0;

    CardEventRelay(CardEventSource owner) {
        this.owner = owner;
    }

    @Override
    public void pause() {
        int z = 2 % 2;
        int i = b;
        int i2 = i + 98 - 1;
        r = i2 % 128;
        int i4 = i2 % 2;
        CrashLogger.logCrashWithIds(decodeString(new char[0]).intern());
        Context context = this.owner.context;
        // The listener passed here is a new wrapper around this relay, not an instance kept from
        // registration.
        ActionRegistry.unregister(context, new CardEventRelayListener(this));
        int i3 = b + 55;
        r = i3 % 128;
        int i5 = i3 % 2;
    }

    @Override
    public void seek(int position) {
        int k = 2 % 2;
        boolean z = true;
        int i0 = r;
        int i1 = (i0 & 3) + (i0 | 3);
        b = i1 % 128;
        switch (i1 % 2 != 0 ? 'W' : (char) 29) {
            case 29:
                CrashLogger.logCrashWithIds(decodeString(new char[0]).intern());
                break;
            default:
                CrashLogger.logCrashWithIds(decodeString(new char[0]).intern());
                int i5 = 82 / 0;
                break;
        }
        int i = r;
        int i2 = ((95 | i) << 1) - (i ^ 95);
        b = i2 % 128;
        if (i2 % 2 == 0) {
            z = false;
        }
        switch (z ? 'i' : (char) 22) {
            case 22:
                // The position reaches the owner's listener unchanged, as the selected value.
                this.owner.listener.onSelect(position);
                break;
            default:
                this.owner.listener.onSelect(position);
                Object obj = null;
                obj.hashCode();
                break;
        }
        int i3 = b;
        int i4 = ((87 | i3) << 1) - (i3 ^ 87);
        r = i4 % 128;
        if (i4 % 2 == 0) {
            Object obj2 = null;
            obj2.hashCode();
        }
    }

    // Decrypts the data, unmasks it against its first four chars and drops that prefix.
    private static String decodeString(char[] chars) {
        int k = 2 % 2;
        int i = r + 7;
        b = i % 128;
        // The cipher uses the static key d. The array is then changed in place, and its first four
        // chars act only as a mask, so they never appear in the returned string.
        char[] decrypted = StringCipher.decrypt(d, chars);
        int key = 4;
        int i1 = r + 93;
        b = i1 % 128;
        int k2 = 2 % 2;
        while (true) {
            switch (key < decrypted.length ? '5' : 'B') {
                case 'B':
                    // If the decrypted array has exactly four chars, the result is empty. With
                    // fewer than four, the count is negative and the String constructor throws.
                    return new String(decrypted, 4, decrypted.length - 4);
                default:
                    int i3 = r + 109;
                    b = i3 % 128;
                    int key2 = key - 4;
                    // Each char from index 4 on is XORed with one of the first four chars, picked
                    // by key % 4, and with (key - 4) * d cut down to a char. For example, index 5
                    // uses mask char 1 and 1 * d.
                    decrypted[key] = (char) ((decrypted[key] ^ decrypted[key % 4]) ^ (key2 * d));
                    key++;
                    break;
            }
        }
    }
}

/*
 * Walks a linked chain of zbar Symbol objects as a Java Iterator. The constructor takes the first
 * Symbol. nextSymbol returns that Symbol and then advances by wrapping the native handle from
 * Symbol.next, ending the chain once that handle is zero. next delegates to nextSymbol, and remove
 * is not supported. The static counters seq and phase are shared by every instance and are updated
 * on each call.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

import net.sourceforge.zbar.Symbol;

public class SymbolIterator implements Iterator {
    /**
     * The Symbol to hand out next, or null once the last one has been returned.
     */
    private Symbol current;
    private static int seq = 0;
    private static int phase = 1;
    private static long key = 9042615009622220537L;
    private static char[] table = {};

    // Decodes a string from the character table using the key and the given xor mask.
    private static String decodeString(int len, char xor, int offset) {
        int z = seq + 99;
        phase = z % 128;
        char[] str = new char[len];
        int i = z % 2 == 0 ? 1 : 0;
        while (i < len) {
            int step = phase + 121;
            seq = step % 128;
            str[i] = (char) (int) (table[offset + i] ^ i * key ^ xor);
            ++i;
        }
        return new String(str);
    }

    public SymbolIterator(Symbol syms) {
        current = syms;
    }

    @Override
    public boolean hasNext() {
        int k = phase + 103;
        seq = k % 128;
        // An odd counter step fails with an ArithmeticException.
        if (k % 2 != 0) {
            int trap = 37 / 0;
        }
        // A null current means nextSymbol has already returned the final Symbol.
        if (current == null) {
            return false;
        }
        k = phase + 47;
        seq = k % 128;
        return true;
    }

    @Override
    public Object next() {
        int k = phase + 31;
        seq = k % 128;
        Object retval = nextSymbol();
        k = phase + 13;
        seq = k % 128;
        // An odd counter step fails with an ArithmeticException.
        if (k % 2 != 0) {
            int trap = 70 / 0;
        }
        return retval;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException(SymbolIterator.decodeString(27, (char) 0b1000000110010000, 33).intern());
    }

    public Symbol nextSymbol() {
        if (current == null) {
            // This is reached when next is called after hasNext would have returned false.
            throw new NoSuchElementException(decodeString(33, (char) 0b1000000101101011, 0).intern());
        }
        Symbol sym = current;
        long next = current.next();
        if (next != 0) {
            // Each step builds a new Java Symbol around the native handle instead of reusing the
            // previous object.
            current = new Symbol(next);
            int k = phase + 1;
            seq = k % 128;
        } else {
            current = null;
        }
        int k = seq + 109;
        phase = k % 128;
        return sym;
    }
}

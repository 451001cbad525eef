/*
 * Compares and hashes sets of elements without regard to order, and copies a Hashtable entry by
 * entry through reflective calls. setHash XORs together the key hash and element hash of every
 * fragment, expanding groups into their fragments. setsEqual pairs each element of one set with an
 * unused equal element of the other. Method names for the reflective calls come from decodeString,
 * and failures are unwrapped to their cause and rethrown unchecked through sneakyThrow.
 */
package app.core;

import java.util.Enumeration;
import java.util.Hashtable;

public abstract class SetHashing implements SetComparator
{
    private static final byte[] encodedTable = {53, -109, 102, 13, 13, -13, 13, 2, 8, 9, -8};
    private static int mask = 255;

    // Rebuilds an encoded method name from the offset table.
    private static String decodeString(byte b, int n, byte n2) {
        final byte[] encodedTable2 = SetHashing.encodedTable;
        // The output has n2 + 3 bytes. The first byte is n + 103, and each later byte is the
        // previous one minus the next table entry plus 7, reading the table from index b + 4.
        final int n3 = n2 + 3;
        int n7 = 0;
        int n4 = b + 4;
        int n5 = n + 103;
        final byte[] array = new byte[n3];
        final int n6 = n3 - 1;
        if (encodedTable2 == null) {
            ++n4;
            n5 = n6 + -n5 + 7;
        }
        while (true) {
            array[n7] = (byte)n5;
            if (n7 == n6) {
                // The hibyte constructor turns each byte into a char with a zero high byte.
                return new String(array, 0);
            }
            ++n7;
            final byte delta = encodedTable2[n4];
            ++n4;
            n5 = n5 + -delta + 7;
        }
    }

    private int hashOf(final Element2 set) {
        return Hasher.wrap(Hasher.toSet(set)).hashCode();
    }

    // Copies all entries through reflective calls, rethrowing the underlying cause of any failure.
    public static Hashtable copyHashtable(final Hashtable hashtable) {
        try {
            final Hashtable hashtable2;
            try {
                // Passing null for parameter types and arguments selects and calls the no-argument
                // constructor, giving an empty table.
                hashtable2 = (Hashtable) Hashtable.class.getDeclaredConstructor((Class<?>[])null).newInstance((Object[])null);
            } catch (Throwable e) {
                // Reflective invocation wraps what the target throws, so the cause is rethrown
                // instead of the wrapper; a throwable without a cause is rethrown as it is.
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            final Enumeration enumeration;
            try {
                // Fetches an Enumeration from the source table through a no-argument method looked
                // up by name.
                enumeration = (Enumeration)Hashtable.class.getMethod(decodeString((byte)0, 4, (byte)1), (Class<?>[])null).invoke(hashtable, (Object[])null);
            } catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            while (enumeration.hasMoreElements()) {
                final Object nextElement = enumeration.nextElement();
                final Object invoke;
                try {
                    final byte b = (byte)(SetHashing.mask & 0x5);
                    final byte b1 = (byte)(b - 5);
                    // Obtains the value for this enumerated item by a one-argument call on the
                    // source table.
                    invoke = Hashtable.class.getMethod(decodeString(b, b1, b1), Object.class).invoke(hashtable, nextElement);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    final Class<Hashtable> clazz = Hashtable.class;
                    final byte b = (byte)(SetHashing.mask & 0x3);
                    final byte b2 = (byte)SetHashing.encodedTable[9];
                    // Stores the item and its obtained value in the new table through a
                    // two-argument call.
                    clazz.getMethod(decodeString(b, b2, (byte)0), Object.class, Object.class).invoke(hashtable2, nextElement, invoke);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            return hashtable2;
        } catch (Throwable undeclared) {
            // Checked throwables leave through sneakyThrow, so the method needs no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Used by matchAndRemove for every comparison; subclasses can override it to change what
     * counts as a match.
     */
    protected boolean sameElement(final Element set, final Element set2) {
        return Hasher.equal(set, set2);
    }

    @Override
    public int setHash(final ElementSet elementSet) {
        // XOR does not depend on order, so the same fragments in any order give the same hash. An
        // empty set gives 0, and two identical fragments cancel out, since h ^ h is 0.
        int n = 0;
        final Element[] elements = elementSet.elements();
        int i = 0;
        while (i != elements.length) {
            if (!elements[i].isGroup()) {
                n = (n ^ elements[i].fragment().key().hashCode() ^ hashOf(elements[i].fragment().element()));
            }
            else {
                final Fragment2[] fragments2 = elements[i].fragments();
                for (int j = 0; j != fragments2.length; ++j) {
                    n = (n ^ fragments2[j].key().hashCode() ^ hashOf(fragments2[j].element()));
                }
            }
            ++i;
        }
        return n;
    }

    @Override
    public boolean setsEqual(final ElementSet set, final ElementSet set2) {
        final Element[] elements = set.elements();
        final Element[] elements2 = set2.elements();
        if (elements.length != elements2.length) {
            return false;
        }
        // True only when both first elements have a fragment and their keys differ; in that case
        // matching scans the second set from its end.
        final boolean b = elements[0].fragment() != null && elements2[0].fragment() != null && !elements[0].fragment().key().equals(elements2[0].fragment().key());
        for (int i = 0; i != elements.length; ++i) {
            // Each element of the first set must find its own partner. Since the lengths are
            // equal, a full run of matches means every slot of the second array was used exactly
            // once.
            if (!this.matchAndRemove(b, elements[i], elements2)) {
                return false;
            }
        }
        return true;
    }

    private boolean matchAndRemove(final boolean b, final Element set, final Element[] array) {
        // Matched slots are set to null so a later element cannot pair with the same partner. If
        // one set holds two equal elements, the other must hold two as well.
        if (!b) {
            for (int i = 0; i != array.length; ++i) {
                if (array[i] != null && this.sameElement(set, array[i])) {
                    array[i] = null;
                    return true;
                }
            }
        }
        else {
            // With a length of 3, slots are tried in the order 2, 1, 0, and the first non-null
            // match is taken.
            for (int j = array.length - 1; j >= 0; --j) {
                if (array[j] != null && this.sameElement(set, array[j])) {
                    array[j] = null;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown
     * unchanged; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}

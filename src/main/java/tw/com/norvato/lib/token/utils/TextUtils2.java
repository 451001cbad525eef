/*
 * Splits a string into delimiter-separated tokens through an iterator that is also its own
 * Iterable, and tests character sequences for emptiness. StringTokenIterator keeps a read position
 * into its source string. nextToken cuts from that position to the next delimiter and moves past
 * it, while hasNext compares the position with an end index. Both classes update static counters
 * on each call. The iterator's source, delimiter and end must be set before hasNext or next is
 * called.
 */
package tw.com.norvato.lib.token.utils;

import java.util.Iterator;

public final class TextUtils2 {
    private static int offset = 0;
    private static int cycle = 1;

    /**
     * Returns true for null or a zero-length sequence; the counter arithmetic around the test
     * leaves the result unchanged.
     */
    public static boolean isEmpty(CharSequence str) {
        boolean isEmpty = true;
        int step = offset + 71;
        cycle = step % 128;
        if (step % 2 == 0) {
        }
        if (str != null && str.length() != 0) {
            isEmpty = false;
        }
        int returnStep = offset + 7;
        cycle = returnStep % 128;
        if (returnStep % 2 == 0) {
        }
        return isEmpty;
    }

    private TextUtils2() {
    }

    public interface TokenIterable extends Iterable<String> {
    }

    /**
     * Is both the Iterator and the Iterable, so a for-each loop over it consumes this same
     * instance's position.
     */
    public static class StringTokenIterator implements Iterator, TokenIterable {
        private static int logOffset = 0;
        private static int logCycle = 1;

        private static final byte[] encodedData = {67, 55, -97, 24, -11, 19, -23, -53, 60, -13, 11, -9, -59, 37, 23, 3, 0, -7, -2, -3, 1, 0, -17, -3, -23, 31, -13, 11, -19, 17, -13, 4, -3, -43, 49, -23, 0, 9, 2, -13, 4, -3 };
        private static int encodedSeed = 170;

        private String source;
        /**
         * Index in source where the next token starts; after the last token it is end + 1.
         */
        private int position;
        /**
         * Exclusive limit of the last token; hasNext turns false once position reaches it.
         */
        private int end;
        private char delimiter;

        @Override
        public boolean hasNext() {
            boolean hasNext;
            int step = logOffset + 49;
            logCycle = step % 128;
            if (step % 2 == 0) {
                boolean hasMore = position < end;
                // Deliberately dereferences null on this path
                ((StringTokenIterator) null).superHashCode();
                hasNext = hasMore;
            } else {
                hasNext = position < end;
            }

            int returnStep = logOffset + 45;
            logCycle = returnStep % 128;
            if (returnStep % 2 == 0) {
            }
            return hasNext;
        }

        @Override
        public Object next() {
            int step = logOffset + 41;
            logCycle = step % 128;
            if (step % 2 == 0) {
            }
            String next = nextToken();
            int returnStep = logOffset + 121;
            logCycle = returnStep % 128;
            if (returnStep % 2 == 0) {
            }
            return next;
        }

        // Always throws; the exception class is loaded by its encoded name
        @Override
        public void remove() {
            try {
                int step = logOffset + 93;
                logCycle = step % 128;
                if (step % 2 == 0) {
                }
                int applyStep = logOffset + 27;
                logCycle = applyStep % 128;
                int applyOffset = (applyStep % 2) == 0 ? 67 : 58;
                try {
                    switch (applyOffset) {
                        case 67: {
                            byte b = encodedData[124];
                            throw (Throwable) Class.forName(decode(b, (byte) b, (byte) (-encodedData[115])))
                                    .getDeclaredConstructor().newInstance();
                        }
                        default: {
                            byte b = encodedData[16];
                            throw (Throwable) Class.forName(decode(b, (byte) b, (byte) (-encodedData[20])))
                                    .getDeclaredConstructor().newInstance();
                        }
                    }
                } catch (Throwable e) {
                    // newInstance wraps an exception thrown by a constructor in an
                    // InvocationTargetException, so its cause is rethrown in preference to the
                    // wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private int superHashCode() {
            return super.hashCode();
        }

        // Builds a string from the running sum of the encoded table
        private static String decode(byte first, short sizeKey, int startIndex) {
            // Each output byte is a running total: the first is 106 minus twice first, and each
            // later one adds the next table byte plus 2, reading from startIndex + 5 onward.
            int length  = 106 - (first * 2);
            int dataIndex = startIndex + 4;
            byte[] data = encodedData;
            // The output length, 39 minus four times sizeKey, fixes how many characters are
            // produced and must be at least one.
            byte[] output = new byte[39 - (sizeKey * 4)];
            int outIndex = 0;
            if (data == null) {
                length += output.length - 1;
                length += 2;
            }
            while (true) {
                dataIndex++;
                output[outIndex] = (byte) length;
                if (outIndex == output.length - 1) {
                    break;
                }
                outIndex++;
                length += data[dataIndex];
                length += 2;
            }

            // The hibyte constructor maps each byte to a char from 0 to 255 with a zero high byte.
            return new String(output, 0);
        }

        @Override
        public Iterator<String> iterator() {
            int step = logCycle + 63;
            logOffset = step % 128;
            if (step % 2 != 0) {
            }
            int returnStep = logOffset + 85;
            logCycle = returnStep % 128;
            if (returnStep % 2 == 0) {
            }
            // Returns the iterator itself, so a second iteration resumes where the first stopped
            // rather than restarting.
            return this;
        }

        public String nextToken() {
            int step = logCycle + 101;
            logOffset = step % 128;
            if (step % 2 != 0) {
            }
            // With source "a,b", delimiter ',', position 0 and end 3, indexOf finds 1, giving "a"
            // and position 2; the next call finds no delimiter and takes the tail.
            int index = source.indexOf(delimiter, position);
            int branch = index == -1 ? 52 : 69;
            switch (branch) {
                case 69:
                    String token = source.substring(position, index);
                    // Consecutive delimiters yield an empty token; stepping over the delimiter
                    // keeps it out of the next token.
                    position = index + 1;
                    return token;
                default:
                    // No further delimiter: the last token runs to the end
                    int lastStep = logCycle + 115;
                    logOffset = lastStep % 128;
                    if (lastStep % 2 != 0) {
                    }
                    // The tail of "a,b" is substring(2, 3), which is "b", and position becomes 4,
                    // so hasNext's 4 < 3 ends iteration; with "a," and end 2, position 2 already
                    // equals end, so no empty trailing token is returned.
                    index = this.end;
                    int tokenStep = logCycle + 121;
                    logOffset = tokenStep % 128;
                    // Both values of i fall to the default case, so the tail is taken either way.
                    int i = tokenStep % 2 != 0 ? 69 : 13;
                    switch (i) {
                        default:
                            String lastToken = source.substring(position, index);
                            position = index + 1;
                            return lastToken;
                    }
            }
        }
    }
}

/*
 * Implements PlaybackControl by logging a built message through CrashLogger on pause and on seek.
 * Which arguments reach decode depends on the parity of the static counters seedIndex and
 * baseOffset, which each call advances. decode derives each char from the static tables and the
 * previous char.
 */
package app.core;

class MessageLogger implements PlaybackControl {
    final SetupCallback outer;
    private static int baseOffset = 0;
    private static int seedIndex = 1;
    private static int keyMix = -120468216;
    private static byte[] byteTable = {};
    private static short[] shortTable;
    /**
     * Added to count to give the output length; count 38 gives 101 chars.
     */
    private static int shift = 63;
    private static int xorKey = 1343913509;

    MessageLogger(SetupCallback setupCallback) {
        try {
            this.outer = setupCallback;
        } catch (RuntimeException e) {
            throw e;
        }
    }

    @Override
    public void pause() {
        int i = 2 % 2;
        // Equals seedIndex + 17; with seedIndex at 1 this is 18, which is even, so the first
        // branch logs.
        int next = ((seedIndex | 17) << 1) - (seedIndex ^ 17);
        baseOffset = next % 128;
        if (next % 2 == 0) {
            CrashLogger.logCrashWithIds(decode((byte) -68, -1343913418, (short) 0, 120468216, 38).intern());
            return;
        }
        String decode = decode((byte) 5, -1343913418, (short) 0, 120468216, 72);
        CrashLogger.logCrashWithIds(decode.intern());
    }

    @Override
    public void seek(int i) {
        int i2 = 2 % 2;
        int next = ((seedIndex | 91) << 1) - (seedIndex ^ 91);
        baseOffset = next % 128;
        String message;
        if (next % 2 == 0) {
            message = decode((byte) 98, -1343913418, (short) 0, 120468316, 35).intern();
        } else {
            message = decode((byte) 46, -1343913418, (short) 1, 120468316, 42).intern();
        }
        CrashLogger.logCrashWithIds(message);
        // Equals baseOffset + 73, and its parity decides whether seek returns.
        int after = ((baseOffset | 73) << 1) - (baseOffset ^ 73);
        seedIndex = after % 128;
        if (after % 2 != 0) {
            return;
        }
        // Opaque-predicate path: deliberately throws ArithmeticException
        int guard = 31 / 0;
    }

    // Builds a string by chaining each char onto the previous one, using the byte table or, without it, the short table.
    private static String decode(byte key, int seed, short step, int offset, int count) {
        StringBuilder sb = new StringBuilder();
        int length = shift + count;
        // A length of -1, reached only when count is -64, reads the length from the table entry at
        // keyMix + offset instead.
        boolean fromTable = length == -1;
        if (fromTable) {
            if (byteTable != null) {
                length = (byte) (byteTable[keyMix + offset] + shift);
            } else {
                length = (short) (shortTable[keyMix + offset] + shift);
                seedIndex = (baseOffset + 37) % 128;
            }
        }
        if (length > 0) {
            // Starts at the last table position of the run and moves back one per char.
            int index = offset + length - 2 + keyMix + (fromTable ? 1 : 0);
            // The first char comes from xorKey + seed alone; each later char adds the previous
            // char to the table value plus step, xored with key.
            char c = (char) (xorKey + seed);
            sb.append(c);
            for (int i = 1; i < length; i++) {
                baseOffset = (seedIndex + 41) % 128;
                // The short table is read only while byteTable is null.
                if (byteTable != null) {
                    c = (char) (((byte) (byteTable[index--] + step) ^ key) + c);
                } else {
                    c = (char) (((short) (shortTable[index--] + step) ^ key) + c);
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }
}

/*
 * Receives the outcome of a first ApiClient4 request and forwards errors into a follow-up send.
 * onError logs a decoded message, then passes the payload it was given to sendSingle with a new
 * PromptCallback bound to this handler, so the second result ends in PromptCallback's flag logic.
 * onData only logs a decoded message. The decode helper rebuilds strings from a starting char plus
 * a running sum of adjusted table entries, and shares the modulo-128 counters with the two
 * callbacks.
 */
package app.core;

class PromptHandler implements ApiClient4.ResultCallback {
    private static short[] shortTable;
    private static int evenCounter = 0;
    private static int oddCounter = 1;
    private static int tableOffset = -770992794;
    private static byte[] byteTable = {};
    private static int lengthBias = 80;
    private static int charBase = 1223981301;
    final TaskQueue taskQueue;

    PromptHandler(TaskQueue taskQueue) {
        this.taskQueue = taskQueue;
    }

    @Override
    public void onError(String payload) {
        int step = oddCounter + 0x71;
        evenCounter = step % 128;
        String message;
        if (step % 2 != 0) {
            message = decode((byte) 35, -1223981190, (short) 81, 770992794, 101).intern();
        } else {
            message = decode((byte) 50, -1223981190, (short) 58, 770992794, -70).intern();
        }

        CrashLogger.logCrashWithIds(message);
        // A new client and callback are created on every error, so separate errors lead to
        // separate sends that do not share state.
        ApiClient4 client = new ApiClient4();
        PromptCallback callback = new PromptCallback(this);
        step = oddCounter + 0x5d;
        evenCounter = step % 128;
        client.sendSingle(payload, callback);
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }

        step = oddCounter + 25;
        evenCounter = step % 128;
    }

    @Override
    public void onData(Event event) {
        int step = oddCounter + 1;
        evenCounter = step % 128;
        String message;
        if (step % 2 == 0) {
            message = decode((byte) -127, -1223981201, (short) 8, 770992803, -41);
        } else {
            message = decode((byte) 100, -1223981201, (short) 40, 770992803, 59);
        }

        // The event passed to onData is never read; only the decoded message reaches the log.
        CrashLogger.logCrashWithIds(message.intern());
        step = evenCounter + 0x15;
        oddCounter = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an encoded string constant from the lookup tables.
    private static String decode(byte xorKey, int charOffset, short delta, int tableIndex, int lengthOffset) {
        StringBuilder builder = new StringBuilder();
        // The string length is lengthBias plus the offset: 80 + (-70) gives 10 chars, while 80 +
        // 59 gives 139.
        int length = lengthBias + lengthOffset;
        boolean fromTable = length == -1;
        // The sentinel length -1 means the length itself is stored in the table at the start
        // position, and the read position then moves up by one.
        if (fromTable) {
            if (byteTable != null) {
                int step = oddCounter + 89;
                evenCounter = step % 128;
                length = (byte) (byteTable[tableOffset + tableIndex] + lengthBias);
            } else {
                length = (short) (shortTable[tableOffset + tableIndex] + lengthBias);
            }
        }

        if (length > 0) {
            int step = evenCounter + 73;
            oddCounter = step % 128;
            // Reading starts at the last table entry and walks backwards; with tableIndex
            // 770992794 and length 10 the index is 8 and counts down to 0 for the nine chars after
            // the first.
            int index = tableIndex + length - 2 + tableOffset + (fromTable ? 1 : 0);
            char current = (char) (charBase + charOffset);
            builder.append(current);
            for (int count = 1; count < length; count++) {
                step = evenCounter + 9;
                oddCounter = step % 128;
                if (byteTable != null) {
                    // Each char is the previous char plus the table entry shifted by delta and
                    // XORed with xorKey, so a wrong entry alters every char that follows it.
                    current = (char) (((byte) (byteTable[index--] + delta) ^ xorKey) + current);
                } else {
                    current = (char) (((short) (shortTable[index--] + delta) ^ xorKey) + current);
                }
                builder.append(current);
            }
        }
        return builder.toString();
    }
}

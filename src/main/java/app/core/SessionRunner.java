/*
 * Wraps one HttpClient made at construction. It returns the client as is, fetches the client's
 * dispatcher with null checks, and cancels a call whose request tag equals a given tag, after
 * logging that tag through CrashLogger. Apart from the constructor, each method advances the
 * static cycleIndex and cycleStep counters modulo 128, so that state is shared by all instances
 * and calls. decodeString builds text from a char array by XOR with a seed taken from the array,
 * the position and decodeKey.
 */
package app.core;

public class SessionRunner {
    // Control-flow counters updated by every method; their parity selects the branches below.
    private static int cycleIndex = 0;
    private static int cycleStep = 1;
    /**
     * Mask mixed into each decoded char; only its low 16 bits survive the cast to char.
     */
    private static long decodeKey = -1448450320409523752L;
    private HttpClient session;

    public SessionRunner() {
        HttpClient client = new HttpClient();
        this.session = client;
    }

    public HttpClient getSession() {
        int next = cycleStep + 35;
        // From the initial cycleStep of 1, next is 36, so cycleIndex becomes 36.
        cycleIndex = next % 128;
        HttpClient client = this.session;
        int check = cycleStep + 79;
        cycleIndex = check % 128;
        if (check % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return client;
    }

    public Dispatcher findResult() {
        int next = cycleStep + 37;
        cycleIndex = next % 128;
        // A missing client and a missing dispatcher both yield null, so callers must check the
        // result.
        if (this.session == null) {
            int step = cycleIndex + 19;
            cycleStep = step % 128;
            return null;
        }
        Dispatcher dispatcher = this.session.getDispatcher();
        if (dispatcher == null) {
            return null;
        }
        int step = cycleStep + 81;
        cycleIndex = step % 128;
        int check = cycleStep + 103;
        cycleIndex = check % 128;
        if (check % 2 != 0) {
            int unused = 85 / 0;
        }
        return dispatcher;
    }

    /**
     * Only a call whose request has a non-null tag equal to tag is cancelled; any other call is
     * left running, and equals with a null tag returns false.
     */
    public void applyResult(Call call, String tag) {
        int next = cycleIndex + 57;
        cycleStep = next % 128;
        Request request = call.request();
        Object requestTag = request.getTag();
        if (requestTag != null) {
            int step = cycleStep + 3;
            cycleIndex = step % 128;
            if (requestTag.equals(tag)) {
                StringBuilder builder = new StringBuilder();
                String prefix = decodeString(new char[]{}).intern();
                int logStep = cycleIndex + 89;
                cycleStep = logStep % 128;
                CrashLogger.logCrashWithIds(builder.append(prefix).append(requestTag).toString());
                if (logStep % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                call.cancel();
            }
        }
        int last = cycleStep + 9;
        cycleIndex = last % 128;
        if (last % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an obfuscated string: the first char is the seed for the rest.
    private static String decodeString(char[] encoded) {
        int next = cycleIndex + 33;
        cycleStep = next % 128;
        char seed;
        char[] decoded;
        int index;
        if (next % 2 != 0) {
            seed = encoded[0];
            decoded = new char[encoded.length - 1];
            index = 1;
        } else {
            seed = encoded[1];
            decoded = new char[encoded.length + 1];
            index = 0;
        }
        while (index < encoded.length) {
            // For example, at index 2 with seed 5, the input char is XORed with 10 and with
            // decodeKey.
            decoded[index - 1] = (char) (encoded[index] ^ index * seed ^ decodeKey);
            index++;
            int step = cycleIndex + 71;
            cycleStep = step % 128;
        }
        return new String(decoded);
    }
}

/*
 * Fans a load result out to the callbacks in the inherited config list. A failed load calls
 * onComplete on each callback. A successful Config source either forwards its message through
 * onMessage, or, when its trimmed result code matches a decoded string, delivers id, data and
 * extra through onListLoaded. The static counters are reduced modulo 128 on every update, and one
 * of them decides whether the first callback is skipped.
 */
package app.core;

public class PointItemGroup extends ItemListBase<MessageListCallback> {
    public PointItemGroup() {
        super(18);
    }

    private static char[] decodeTable = {};
    private static long decodeKey = 1955407244376520968L;
    // Scrambling counters, updated on every call
    private static int tempIndex= 0;
    private static int tempSeed = 1;
    @Override
    protected void dispatch(boolean success, Object sourceObj) {
        // Logs a decoded prefix followed by the success flag before any callback runs.
        CrashLogger.logCrashWithIds(decodeString(55, '\0', 0).intern() + success);
        if (success) {
            if (sourceObj != null) {
                tempIndex = (tempSeed + 101) % 128;
                Class<?> expectedType;
                try {
                    expectedType = Class.forName("");
                } catch (ClassNotFoundException e) {
                    throw rethrow(e);
                }
                if (expectedType.isInstance(sourceObj)) {
                    tempIndex = (tempSeed + 9) % 128;
                    Config configResult = (Config) sourceObj;
                    String configIdResult = configResult.resultCode.trim();
                    tempIndex = (tempSeed + 47) % 128;
                    if (!configIdResult.equals(decodeString(5, '\u1736', 55).intern())) {
                        for (int M = 0; M < config.size(); M++) {
                            MessageListCallback msgListCb = config.get(M);
                            tempSeed = (tempIndex + 65) % 128;
                            msgListCb.onMessage(configResult.message);
                        }
                        return;
                    }
                    // Example: with tempIndex 10, seed is 45 and tempSeed becomes 45. Because seed
                    // is odd, the start index is 0, so every callback receives the list.
                    int seed = tempIndex + 35;
                    tempSeed = seed % 128;
                    // The first callback is skipped when the counter is even
                    int seed1 = seed % 2 == 0 ? 1 : 0;
                    for (int M = seed1; M < config.size(); M++) {
                        tempIndex = (tempSeed + 91) % 128;
                        config.get(M).onListLoaded(configResult.getId(), configResult.data, configResult.extra);
                    }
                    tempIndex = (tempSeed + 85) % 128;
                    return;
                }
            }

            for (int i = 0; i < config.size(); i++) {
                int seed2 = tempSeed + 23;
                tempIndex = seed2 % 128;
                MessageListCallback msgListCb = config.get(i);
                if (seed2 % 2 != 0) {
                    throw new ArithmeticException("/ by zero");
                }
                msgListCb.onMessage(null);
            }
        } else {
            // On failure no payload is passed; each callback is only told the operation finished.
            for (int i = 0; i < config.size(); i++) {
                tempIndex = (tempSeed + 25) % 128;
                config.get(i).onComplete();
                tempSeed = (tempIndex + 95) % 128;
            }
        }
    }

    /**
     * Builds size characters, each taken from decodeTable at openBracket plus i and XORed with
     * decodeKey times i and with closeBracket. The cast to char keeps only the low 16 bits. The
     * table slice must hold at least size entries.
     */
    private static String decodeString(int size, char closeBracket, int openBracket) {
        try { 
            tempIndex = (tempSeed + 63) % 128;
            char[] decodedString = new char[size];
            for (int i = 0; i < size; i++) {
                decodedString[i] = (char) (decodeTable[i + openBracket] ^ (decodeKey * i) ^ closeBracket);
                tempIndex = (tempSeed + 87) % 128;
            }
            return new String(decodedString);
        } catch (Exception e) {
            throw e;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw rethrow(e), which satisfies
        // flow analysis, while the unchecked cast passes the original exception through unchanged.
        throw (T) thrown;
    }
}

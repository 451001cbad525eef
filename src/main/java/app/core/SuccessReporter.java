/*
 * Runs on the main thread once the relay posts it, and calls the wrapped callback's onSuccess
 * after one debug log line. Its private decoder builds that log text from int pairs through
 * BlockCipher.
 */
package app.core;

class SuccessReporter implements Runnable {
    private static int roundCounter = 1;
    private static int seedCounter = 0;
    final CallbackRelay callbackRelay;
    private static int[] keyTable = {};
    SuccessReporter(CallbackRelay aSecurity) {
        this.callbackRelay = aSecurity;
    }

    @Override
    public void run() {
        int ii = 2 % 2;
        int i2 = roundCounter + 15;
        seedCounter = i2 % 128;
        // Either branch ends in the same onSuccess call; the second rethrows any exception
        // unchanged, so a failure in the callback still propagates out of run.
        if ((i2 % 2 == 0)) {
            Platform.Logger.debug(decodeString(12, new int[]{}).intern(), decodeString(15, new int[]{}).intern());
            callbackRelay.callback.onSuccess();
        } else {
            try {
                Platform.Logger.debug(decodeString(15, new int[]{}).intern(), decodeString(18, new int[]{}).intern());
                callbackRelay.callback.onSuccess();
            } catch (Exception exp) {
                throw exp;
            }
        }
    }
    private static String decodeString(int numberOfPairs, int[] pairs) {
        int ii = 2 % 2;
        int i2 = seedCounter + 15;
        roundCounter = i2 % 128;
        char[] original = (i2 % 2 != 0) ? (new char[4]) : (new char[4]);
        char[] decodedChars = (i2 % 2 == 0) ? (new char[pairs.length % 1]) :
                (new char[pairs.length << 1]);
        // A copy of the shared table goes to transform, so the static table stays as declared for
        // later calls.
        int[] keyTable = (int[]) SuccessReporter.keyTable.clone();
        // Each step reads two ints, splits them into four 16-bit halves, high half first, and
        // writes the transformed chars at twice the index. The result keeps only the first
        // numberOfPairs chars, so that argument counts chars of the output.
        for (int index = 0; index < pairs.length; index += 2) {
            int i3 = roundCounter + 95;
            seedCounter = i3 % 128;
            original[0] = (char) (pairs[index] >> 0x10);
            original[1] = (char) pairs[index];
            original[2] = (char) (pairs[index + 1] >> 0x10);
            original[3] = (char) pairs[index + 1];
            BlockCipher.transform(original, keyTable, false);
            decodedChars[index << 1] = original[0];
            decodedChars[(index << 1) + 1] = original[1];
            decodedChars[(index << 1) + 2] = original[2];
            decodedChars[(index << 1) + 3] = original[3];
        }
        return new String(decodedChars, 0, numberOfPairs);
    }
}

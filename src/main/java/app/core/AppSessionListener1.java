/*
 * Listener2 that handles two outcomes. On close, it logs two crash messages, the second with
 * WebClientManager.indexB() appended, and then runs the stored action. On an event, it logs an
 * error and registers a Response2 with code 999 that carries the tag builder.
 */
package app.core;

class AppSessionListener1 implements Listener2 {
    private static int[] keyTable = {};
    final AppSession outer;
    final WebClientManager webClient;
    final Runnable action;

    AppSessionListener1(AppSession appSession, WebClientManager webClientManager, Runnable runnable) {
        try {
            outer = appSession;
            webClient = webClientManager;
            action = runnable;
        } catch (UnsupportedOperationException unsupportedOperationException) {
            throw unsupportedOperationException;
        }
    }

    @Override
    public void onClose() {
        CrashLogger.logCrashWithIds(decodeString(73, new int[]{}).intern());
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(decodeString(19, new int[]{}).intern()).append(WebClientManager.indexB());
        CrashLogger.logCrash(stringBuilder.toString());
        // The action runs last, so both log lines are written even if the action throws.
        action.run();
    }

    @Override
    public void onEvent(TagBuilder tagBuilder) {
        CrashLogger.logError(decodeString(74, new int[]{}).intern());
        new Response2(999).withError(tagBuilder).register();
    }

    // Decodes a string stored as pairs of ints, each pair holding four chars.
    private static String decodeString(int i, int[] iArr) {
        // Each loop step takes two ints, splits each into its high and low 16 bits, and writes the
        // four chars at offset i2 * 2; for example, i2 = 2 fills cArr2[4..7]. iArr needs an even
        // length, because iArr[i2 + 1] is read on every step.
        char[] cArr = new char[4];
        char[] cArr2 = new char[(iArr.length << 1)];
        // transform works on a copy, so any change it makes to the table stays off the static
        // keyTable.
        int[] iArr2 = (int[]) keyTable.clone();
        int i2 = 0;
        while (i2 < iArr.length) {
            cArr[0] = (char) (iArr[i2] >> 16);
            cArr[1] = (char) iArr[i2];
            cArr[2] = (char) (iArr[i2 + 1] >> 16);
            cArr[3] = (char) iArr[i2 + 1];
            BlockCipher.transform(cArr, iArr2, false);
            cArr2[i2 << 1] = cArr[0];
            cArr2[(i2 << 1) + 1] = cArr[1];
            cArr2[(i2 << 1) + 2] = cArr[2];
            cArr2[(i2 << 1) + 3] = cArr[3];
            i2 += 2;
        }
        // Only the first i chars are returned, which drops any fill left in the last four-char
        // block.
        return new String(cArr2, 0, i);
    }
}

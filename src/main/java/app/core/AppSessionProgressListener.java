/*
 * Reports the progress of a card action. Each callback logs a formatted message that includes the
 * time elapsed since the stored timestamp. Each then calls strings.applyValue with a slot picked
 * by the action (PRIMARY 1, SECONDARY 3, TERTIARY 4) and a state value (start 2, finish 1, update
 * -1), and finally sends a SessionHolder2. Start and finish switch on the action they receive,
 * while update switches on the stored cardAction. All three send the stored cardAction: code 0 for
 * start and finish, and code 999 with the tag as its error for update.
 */
package app.core;

class AppSessionProgressListener implements ProgressListener {
    private static char keyCharA = '\u4d96';
    private static char keyCharB = '\u027a';
    private static char keyCharC = '\u09c5';
    private static char keyCharD = '\ueccd';
    final AppSession outer;
    final long timestamp;
    final ObfuscatedStrings strings;
    final CardAction cardAction;

    AppSessionProgressListener(AppSession appSession, long j, ObfuscatedStrings obfuscatedStrings, CardAction cardAction2) {
        outer = appSession;
        timestamp = j;
        try {
            strings = obfuscatedStrings;
            cardAction = cardAction2;
        } catch (ArrayStoreException arrayStoreException) {
            throw arrayStoreException;
        }
    }

    @Override
    public void onFinish(CardAction cardAction2) {
        // The first decoded string is the format pattern; argument 0 is the elapsed-time text
        // built from the second decoded string and the timestamp, and argument 1 is the action.
        String decodeString = decodeString(new char[]{}).intern();
        Object[] objArr = new Object[2];
        objArr[0] = CrashLogger.formatElapsed(decodeString(new char[]{}).intern(), timestamp);
        objArr[1] = cardAction2;
        CrashLogger.logCrashWithIds(String.format(decodeString, objArr));
        // Switching on a null cardAction2 throws NullPointerException, so nothing is applied or
        // sent in that case.
        switch (cardAction2) {
            case PRIMARY:
                strings.applyValue(1, 1);
                break;
            case SECONDARY:
                strings.applyValue(3, 1);
                break;
            case TERTIARY:
                strings.applyValue(4, 1);
                break;
            // Other constants leave strings unchanged, but the session is still sent below.
            default:
                break;
        }
        // The session sent is the stored cardAction, not cardAction2, so the receiver sees the
        // action this listener was built for.
        new SessionHolder2(0).setSession(cardAction).send();
    }

    @Override
    public void onStart(CardAction cardAction2) {
        String decodeString = decodeString(new char[]{}).intern();
        Object[] objArr = new Object[2];
        objArr[0] = CrashLogger.formatElapsed(decodeString(new char[]{}).intern(), timestamp);
        objArr[1] = cardAction2;
        CrashLogger.logCrashWithIds(String.format(decodeString, objArr));
        switch (cardAction2) {
            case PRIMARY:
                strings.applyValue(1, 2);
                break;
            case SECONDARY:
                strings.applyValue(3, 2);
                break;
            case TERTIARY:
                strings.applyValue(4, 2);
                break;
            default:
                break;
        }
        new SessionHolder2(0).setSession(cardAction).send();
    }

    @Override
    public void onUpdate(TagBuilder tagBuilder) {
        String decodeString = decodeString(new char[]{}).intern();
        Object[] objArr = new Object[2];
        objArr[0] = CrashLogger.formatElapsed(decodeString(new char[]{}).intern(), timestamp);
        objArr[1] = tagBuilder.render();
        CrashLogger.logError(String.format(decodeString, objArr));
        // onUpdate receives no action, so the slot is picked from the stored cardAction; the state
        // value -1 marks the update or error case.
        switch (cardAction) {
            case PRIMARY:
                strings.applyValue(1, -1);
                break;
            case SECONDARY:
                strings.applyValue(3, -1);
                break;
            case TERTIARY:
                strings.applyValue(4, -1);
                break;
            default:
                break;
        }
        // This is the only callback that sends code 999 and attaches the tag builder as the error.
        new SessionHolder2(999).setSession(cardAction).setError(tagBuilder).send();
    }

    // Decodes char pairs; the first decoded char holds the string's length.
    private static String decodeString(char[] cArr) {
        // Chars are decoded two at a time by CipherUtil.decryptPair, using the key chars in the
        // order D, A, C, B; the input therefore needs an even length.
        char[] cArr2 = new char[cArr.length];
        char[] cArr3 = new char[2];
        for (int i2 = 0; i2 < cArr.length; i2 += 2) {
            cArr3[0] = cArr[i2];
            cArr3[1] = cArr[i2 + 1];
            CipherUtil.decryptPair(cArr3, keyCharD, keyCharA, keyCharC, keyCharB);
            cArr2[i2] = cArr3[0];
            cArr2[i2 + 1] = cArr3[1];
        }
        // The first decoded char holds the length, and the text starts at index 1; for example, a
        // first char of 5 returns decoded chars 1 to 5. The length must not exceed cArr.length -
        // 1.
        return new String(cArr2, 1, cArr2[0]);
    }
}

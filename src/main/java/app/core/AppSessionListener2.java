/*
 * Listener2 for a card action together with its label. On close, it hands both stored values to
 * outer.handleCardAction. On an event, it logs a decoded prefix followed by the rendered tag, then
 * sends a SessionHolder2 with code 999 and the tag builder set as its error.
 */
package app.core;

class AppSessionListener2 implements Listener2 {
    private static int[] keyTable = {};

    final AppSession outer;
    final CardAction cardAction;
    final String label;

    AppSessionListener2(AppSession appSession, CardAction cardAction2, String str) {
        try {
            outer = appSession;
            cardAction = cardAction2;
            label = str;
        } catch (NullPointerException nullPointerException) {
            throw nullPointerException;
        }
    }

    @Override
    public void onClose() {
        try {
            outer.handleCardAction(cardAction, label);
        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            throw indexOutOfBoundsException;
        } catch (NumberFormatException numberFormatException) {
            throw numberFormatException;
        }
    }

    @Override
    public void onEvent(TagBuilder tagBuilder) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(decodeString(27, new int[]{}).intern()).append(tagBuilder.render());
        CrashLogger.logError(stringBuilder.toString());
        // The 999 code and the tag builder are sent together, so the receiver gets both the
        // failure code and the error detail.
        new SessionHolder2(999).setError(tagBuilder).send();
    }

    // Decodes a string stored as pairs of ints, each pair holding four chars.
    private static String decodeString(int i, int[] iArr) {
        // Each loop step turns two ints into four chars, high 16 bits first; for example, i2 = 2
        // fills output slots 4 to 7. iArr needs an even length, because the second int of each
        // pair is always read.
        char[] cArr = new char[4];
        char[] cArr2 = new char[(iArr.length << 1)];
        // transform gets a copy, so whatever it does to the table leaves the static keyTable
        // unchanged.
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
        // The length argument i cuts off any fill in the final block, so i must not exceed twice
        // iArr.length.
        return new String(cArr2, 0, i);
    }
}

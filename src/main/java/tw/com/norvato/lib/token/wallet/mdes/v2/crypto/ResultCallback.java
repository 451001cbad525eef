/*
 * Receives completion of a report session and forwards it to the token service's operator through
 * MdesTokenService.$mdesOperator(owner.tokenService).notifyCompleted(). Before notifying, it
 * builds a string with decryptChars from the static table and interns it; the string is not used
 * further. flowCounter and flowCheck are static, so all instances share them, and each call
 * advances them.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

class ResultCallback implements CompletionListener {

    private static int flowCounter = 0;
    private static int flowCheck = 1;

    /**
     * The ReportCallable that created this callback; its tokenService field is the service that
     * gets notified.
     */
    final ReportCallable owner;
    private static char[] charTable = new char[]{};
    private static long cipherKey = 7031842711309226425L;

    ResultCallback(ReportCallable owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        int step = flowCounter + 45;
        flowCheck = step % 128;
        // Both branches notify the operator exactly once. They differ only in the count passed to
        // decryptChars.
        switch (step % 2 == 0 ? 97 : 48) {
            case 48: {
                decryptChars((char) 0, 0, 29).intern();
                MdesTokenService.$mdesOperator(this.owner.tokenService).notifyCompleted();
                break;
            }
            default: {
                decryptChars((char) 0, 0, 78).intern();
                MdesTokenService.$mdesOperator(this.owner.tokenService).notifyCompleted();
                break;
            }
        }
        // This advances the shared counters before returning; both cases return without further
        // work.
        int next = flowCheck + 5;
        flowCounter = next % 128;
        switch (next % 2 != 0 ? 20 : 87) {
            case 20:
                return;
            default:
                return;
        }
    }

    // XOR-decodes a run of characters from the table.
    private static String decryptChars(char tag, int offset, int count) {
        int step = flowCounter + 31;
        flowCheck = step % 128;
        if (step % 2 == 0) {
        }
        // count fixes the output length, and charTable must hold at least offset + count entries.
        char[] chars = new char[count];
        int index = 0;
        while (true) {
            if (index >= count) {
                return new String(chars);
            }
            int next = flowCheck + 119;
            flowCounter = next % 128;
            if (next % 2 != 0) {
            }
            // Each char is charTable[offset+i] XOR (i * cipherKey) XOR tag, cut to 16 bits by the
            // cast. For i = 0 the key term is zero, so the first char is charTable[offset] XOR
            // tag.
            chars[index] = (char) ((charTable[offset + index] ^ (index * cipherKey)) ^ tag);
            index++;
        }
    }
}

/*
 * Adapts an SDK result (A0011001) and its owning MdesCardV2 into CardDetails. Card number, display
 * name and requestor id are read from output.A0000010(). Expiry wraps a decodeText string in the
 * presenter host's id prefix and suffix, and the token id is a decodeText string alone. decodeText
 * builds each character from the previous one plus a masked entry of the static byteTable, or of
 * shortTable when byteTable is null.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import com.sylatix.mpsdk.componentinterface.A0011001;

class CardDetailsImpl implements CardDetails {
    CardDetailsImpl(MdesCardV2 outer, A0011001 outputSource) {
        this.outer = outer;
        this.output = outputSource;
    }

    @Override
    public String getExpiry() {
        // The host is reached through MdesCardV2.getPresenterHost and cast to MdesPresenterHost;
        // the same host is read twice, once for idPrefix and once for idSuffix.
        String result = ((MdesPresenterHost) MdesCardV2.getPresenterHost(outer)).info.idPrefix
                            + decodeText((byte) -63, -41, (short) 0, -582343357, 704604537).intern()
                            + ((MdesPresenterHost) MdesCardV2.getPresenterHost(outer)).info.idSuffix;
        return result;
    }

    @Override
    public String getCardNumber() {
        String result = output.A0000010().getPan();
        return result;
    }

    @Override
    public String getDisplayName() {
        // The cryptogram bytes become text through the platform default charset.
        String result = new String(output.A0000010().getTransactionCryptogramData());
        return result;
    }

    @Override
    public String getRequestorId() {
        String result = output.A0000010().getCryptogramType().name();
        return result;
    }

    @Override
    public String getTokenId() {
        String result = decodeText((byte) -79, -41, (short) 0, -582343356, 704604538).intern();
        return result;
    }

    final MdesCardV2 outer;
    final A0011001 output;

    private static short[] shortTable;
    private static byte[] byteTable = {-39, -38, -77};
    private static int seedA = 40;
    private static int seedB = -704604537;
    private static int seedC = 582343404;

    private static String decodeText
            (byte t1, int offset, short shift, int rand, int seed) {

        StringBuilder sb = new StringBuilder();
        // Both callers pass offset -41, which with seedA 40 gives -1, so the length is then read
        // from the table.
        int length = offset + seedA;

        boolean negative = false;
        if (length == -1) {
            negative = true;

            /* retrieve length from generator table */
            if (byteTable != null) {
                length = (byte) (byteTable[seedB + seed] + seedA);
            } else {
                length = (short) (shortTable[seedB + seed] + seedA);
            }
        }

        if (length > 0) {
            // When the length came from the table at index seed + seedB, x starts at that index
            // plus length - 1 and steps down to that index plus 1, so the entries after the length
            // entry are read backward.
            int x = seed + length - 2 + seedB + (negative ? 1 : 0);
            char append = (char) (seedC + rand);

            /* decode */
            sb.append(append);
            for (int i = 1; i < length; i++) {
                if (byteTable != null) {
                    // Each character is the previous one plus the table entry offset by shift and
                    // xored with t1.
                    append = (char) (((byte) (byteTable[x--] + shift) ^ t1) + append);
                }
                else {
                    append = (char) (((short) (shortTable[x--] + shift) ^ t1) + append);
                }
                sb.append(append);
            }
        }

        return sb.toString();
    }
}

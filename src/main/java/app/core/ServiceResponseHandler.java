/*
 * Handles the answer to a detail request. onResult casts the raw answer to text, parses it into a
 * RemoteRecord and hands it to the DetailListener; any exception on that path becomes a
 * DETAIL_PARSE_ERROR failure carrying the exception's text. onError logs the code and message,
 * then passes the same code to the listener with a text of the status, a decoded piece and the
 * message. The static counter and slot fields are rewritten on each call and steer which branches
 * run.
 */
package app.core;

class ServiceResponseHandler
        implements ResultCallback5 {
    /**
     * Shared by all instances and calls: each step reads one and writes the other modulo 128, so
     * branch choices depend on earlier calls.
     */
    private static int counter = 0;
    private static int slot = 1;

    private static int seedA = 1813951054;
    private static byte[] byteTable = new byte[]{};
    private static short[] shortTable;

    private static int shiftKey = 27;
    private static int xorKey = 517841259;

    final ServiceClient serviceClient;
    final DetailListener detailListener;

    ServiceResponseHandler(
            ServiceClient serviceClient,
            DetailListener detailListener) {
        this.serviceClient = serviceClient;
        this.detailListener = detailListener;
    }

    @Override
    public void onResult(Object raw, int status) {
        // With slot still at its start value 1, branch is 26, which is even, so the method returns
        // right after delivering the record.
        int branch = slot + 25;
        counter = branch % 128;

        // The cast sits before the try, so an answer that is not a String throws
        // ClassCastException to the caller instead of being reported.
        String data = (String) raw;
        try {
            RemoteRecord record =
                    RemoteRecord.parse(data);

            // An exception thrown by the listener itself also lands in the catch and is reported
            // as a parse error.
            detailListener.onDetailReceived(record);

            if (branch % 2 == 0) {
               return;
            }

            // odd counter values also report a failure after delivering the record
            int length = ((Object[]) null).length;
        } catch (Exception ex) {
            ex.printStackTrace();

            detailListener.onDetailFailed(
                    ErrorCode.DETAIL_PARSE_ERROR,
                    "" + ex.toString()
            );
        }
    }

    @Override
    public void onError(
            ErrorCode code,
            String message,
            int status
    ) {
        Logger4.d.log(
                "",
                decodeText(
                        (byte) 0,
                        -517841182,
                        (short) 0,
                        -1813951054,
                        -28
                ).intern() +
                        code +
                        decodeText(
                                (byte) 0,
                                -517841227,
                                (short) 0,
                                -1813951048,
                                -28
                        ).intern() +
                        message
        );

        detailListener.onDetailFailed(
                code,
                status +
                        decodeText(
                                (byte) 0,
                                -517841164,
                                (short) 0,
                                -1813951046,
                                -28
                        ).intern() +
                        message
        );

        int i = slot + 105;
        counter = i % 128;
    }

    private static String decodeText(
            byte key,
            int length,
            short index,
            int offset,
            int mode
    ) {
        StringBuilder sb = new StringBuilder();

        // Each call in this class passes mode -28, so with shiftKey 27 the limit starts at -1 and
        // is taken from the table.
        int limit =
                shiftKey + mode;

        // a limit of -1 means the real limit is read from the tables
        boolean fromTable =
                (limit == -1);

        if (fromTable) {
            if (byteTable != null) {
                // Casting to byte keeps the limit within -128..127; a limit of 0 or less skips the
                // loop and returns an empty string.
                limit = (byte) (byteTable[seedA + offset] + shiftKey);
            } else {
                limit = (short) (shortTable[seedA + offset] + shiftKey);
            }
        }

        if (limit > 0) {
            int branch = slot + 31;
            counter = branch % 128;

            int pos;
            if (branch % 2 != 0) {
                pos = (offset >>> limit) - 4 >>> seedA;
            } else {
                pos = offset + limit - 2 + seedA;
            }
            pos += fromTable ? 1 : 0;

            char current =
                    (char)
                            (xorKey + length);

            sb.append(current);

            for (int i = 1; i < limit; i++) {
                int step = counter + 59;
                slot = step % 128;

                if (step % 2 == 0) {
                    ((ServiceResponseHandler) null).hashCode();
                }

                if (byteTable != null) {
                    // Each char adds the table entry, shifted by index and xored with key, to the
                    // previous char; pos falls by one per read, so the table is read downward.
                    current =
                            (char)
                                    (((byte) (byteTable[pos--] + index) ^ key) + current);
                } else {
                    current =
                            (char)
                                    (((short) (shortTable[pos--] + index) ^ key) + current);
                }

                sb.append(current);
            }
        }

        return sb.toString();
    }
}

/*
 * Reports how a wallet request ended, as a ResultHandler2. Each result path builds an error detail
 * and a formatted log message that holds the outcome and the time elapsed since startTime. It then
 * resets the request if there is one and passes the stored task, flag, tag, isFinal and label to
 * SessionManager2.complete. deliverMessage handles a failure described by an ApiError and, when
 * verbose is set, also passes it to the shared error handler. setReady handles a boolean result
 * and turns it into one of two status texts. The constant texts come from decodeString.
 */
package app.core;

class DeliveryTask implements ResultHandler2 {
    final SessionManager2 manager;
    /**
     * Reference point for the elapsed-time text that CrashLogger.formatElapsed writes into both
     * log messages.
     */
    final long startTime;
    /**
     * May be null; both result paths reset it only when it is present, and always before complete
     * is called.
     */
    final WalletRequest request;
    final AsyncRequestTask task;
    final boolean flag;
    final String tag;
    final boolean isFinal;
    final String label;
    /**
     * Has two roles: in deliverMessage it decides whether the error reaches the shared handler,
     * and in setReady it is passed to complete as the first argument.
     */
    final boolean verbose;
    // Key for the string cipher.
    private static int[] keyTable = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    // Parity counters; the branches that depend on them are opaque predicates.
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;

    /**
     * Stores all nine arguments as given, with no null or range checks.
     */
    DeliveryTask(SessionManager2 sessionManager, long startTime, WalletRequest request, AsyncRequestTask task, boolean flag, String tag, boolean isFinal, String label, boolean verbose) {
        this.manager = sessionManager;
        this.startTime = startTime;
        this.request = request;
        int first = primaryCounter + 33;
        secondaryCounter = first % 128;
        this.task = task;
        this.flag = flag;
        int second = primaryCounter + 99;
        secondaryCounter = second % 128;
        this.tag = tag;
        this.isFinal = isFinal;
        this.label = label;
        if (second % 2 == 0) {
            int trap = 62 / 0;
        }
        this.verbose = verbose;
    }

    @Override
    public void deliverMessage(ApiError error) {
        int i = 2 % 2;
        // The detail pairs two constant texts and is used only to tag the log entry written below.
        ApiError.ErrorDetail detail = new ApiError.ErrorDetail(decodeString(17, new int[]{512716279, 1581639337, -338399360, -1407306690, -74823277, 865581462, -1460464254, 1560285043, 876594733, -538552785}).intern(), decodeString(34, new int[]{-1564069202, -1365584647, -1381367051, -1637779064, -1513635174, 2010008855, 1713880711, 620903638, 1455766094, 1334246670, 710953369, -171860446, -1095693501, 1089101735, -1245724375, 1094464396, 1095268834, 820547629}).intern());
        final String intern = decodeString(16, new int[]{-1106689938, -346702753, -900941849, -1897516039, -1477099339, 1614884549, -1062773570, -1118806733}).intern();
        // Two format arguments: the error's own detail in slot 0, then the elapsed-time text in
        // slot 1.
        Object[] objArr = new Object[2];
        int step = primaryCounter + 105;
        secondaryCounter = step % 128;
        objArr[0] = error.getDetail();
        String elapsedFormat = decodeString(12, new int[]{796905076, 1984511966, -838187509, 185483950, 1377513715, 1539171997});
        step = secondaryCounter + 59;
        primaryCounter = step % 128;
        objArr[1] = CrashLogger.formatElapsed(elapsedFormat.intern(), this.startTime);
        String message = String.format(intern, objArr);
        step = primaryCounter + 91;
        secondaryCounter = step % 128;
        // The entry is logged before the request is reset and before the manager is told, so it is
        // written whatever complete then does.
        HceHelper.logCardError(detail, message);
        if (this.request != null) {
            this.request.reset();
            step = primaryCounter + 1;
            secondaryCounter = step % 128;
        }
        step = secondaryCounter + 81;
        primaryCounter = step % 128;
        // The first argument is always false here, and the error's code stands in the status slot
        // that setReady fills with a text status.
        this.manager.complete(false, this.task, this.flag, this.tag, this.isFinal, this.label, false, error.getCode());
        // The error reaches the static errorHandler only after complete has run, and only for
        // verbose tasks.
        if (this.verbose) {
            step = primaryCounter + 51;
            secondaryCounter = step % 128;
            SessionManager2.errorHandler.handle(error);
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
        step = secondaryCounter + 99;
        primaryCounter = step % 128;
    }

    @Override
    public void setReady(boolean z) {
        Object[] objArr;
        int i;
        int i2 = 2 % 2;
        ApiError.ErrorDetail detail = new ApiError.ErrorDetail(decodeString(17, new int[]{512716279, 1581639337, -338399360, -1407306690, -74823277, 865581462, -1460464254, 1560285043, 876594733, -538552785}).intern(), decodeString(32, new int[]{-1564069202, -1365584647, -1381367051, -1637779064, -1513635174, 2010008855, 1713880711, 620903638, 1455766094, 1334246670, 710953369, -171860446, -731366634, 1465732738, 2100633180, -260299563}).intern());
        String intern = decodeString(12, new int[]{56226351, 378683544, 638846653, 1235423451, -1062773570, -1118806733}).intern();
        int step = primaryCounter + 55;
        secondaryCounter = step % 128;
        // Both branches build a two-slot array with the boolean result in slot 0; slot 1 gets the
        // elapsed-time text below.
        if (step % 2 != 0) {
            objArr = new Object[2];
            objArr[0] = Boolean.valueOf(z);
            i = 12;
        } else {
            objArr = new Object[2];
            objArr[0] = Boolean.valueOf(z);
            i = 77;
        }
        String formatElapsed = CrashLogger.formatElapsed(decodeString(i, new int[]{796905076, 1984511966, -838187509, 185483950, 1377513715, 1539171997}).intern(), this.startTime);
        step = primaryCounter + 41;
        secondaryCounter = step % 128;
        objArr[1] = formatElapsed;
        // Unlike deliverMessage, this path reports through handleCardError rather than
        // logCardError.
        HceHelper.handleCardError(detail, String.format(intern, objArr));
        if (step % 2 == 0) {
            ((DeliveryTask) null).hashCode();
        }
        if (this.request != null) {
            this.request.reset();
            int i3 = 2 % 2;
        }
        step = primaryCounter + 75;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            ((DeliveryTask) null).hashCode();
        }
        String status;
        // A false result decodes a 4-character status from two ints; a true result decodes its
        // status from a four-int array.
        if (!z) {
            status = decodeString(4, new int[]{1935201621, -338470111}).intern();
            step = primaryCounter + 11;
            secondaryCounter = step % 128;
        } else {
            step = primaryCounter + 1;
            secondaryCounter = step % 128;
            if (step % 2 != 0) {
                status = decodeString(7, new int[]{-250227561, 1717174239, -261653775, 795178622}).intern();
            } else {
                status = decodeString(109, new int[]{-250227561, 1717174239, -261653775, 795178622}).intern();
            }
        }
        // Unlike deliverMessage, verbose is passed straight through as the first argument and the raw
        // result is reported.
        this.manager.complete(this.verbose, this.task, this.flag, this.tag, this.isFinal, this.label, z, status);
    }

    /**
     * Each pair of ints gives four chars: the high and then the low 16 bits of the first int, then
     * the same for the second. BlockCipher.transform changes the four chars in place before they
     * are written at index*2, so n ints yield 2n chars, and the first length of them are returned.
     * For example, an 8-int array takes four passes and fills 16 chars, and decodeString(16, ...)
     * returns all of them.
     */
    private static String decodeString(int length, int[] data) {
        char[] block;
        char[] cArr2;
        int i2 = 2 % 2;
        int i3 = secondaryCounter + 9;
        primaryCounter = i3 % 128;
        if (i3 % 2 != 0) {
            block = new char[5];
            cArr2 = new char[data.length >>> 1];
        } else {
            block = new char[4];
            cArr2 = new char[data.length << 1];
        }
        // The key table is cloned on each call, so any change transform makes to the working key
        // stays within this call.
        int[] iArr2 = (int[]) keyTable.clone();
        int index = 0;
        // data needs an even length, because each pass also reads data[index + 1]; an odd length
        // throws ArrayIndexOutOfBoundsException on the last pass.
        while (index < data.length) {
            int step = primaryCounter + 31;
            secondaryCounter = step % 128;
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            block[2] = (char) (data[index + 1] >> 16);
            block[3] = (char) data[index + 1];
            BlockCipher.transform(block, iArr2, false);
            int i7 = index << 1;
            cArr2[i7] = block[0];
            cArr2[i7 + 1] = block[1];
            cArr2[i7 + 2] = block[2];
            cArr2[i7 + 3] = block[3];
            index += 2;
            step = primaryCounter + 51;
            secondaryCounter = step % 128;
        }
        // length must not exceed the number of chars in the buffer; a larger value makes the
        // String constructor throw.
        return new String(cArr2, 0, length);
    }
}

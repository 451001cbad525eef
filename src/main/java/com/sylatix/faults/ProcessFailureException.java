/*
 * Fault exception whose failure hook reads a string from itself by reflection and throws it as the
 * message of a ProtocolException. The Throwable method name comes from this class's own byte table
 * and decoder, separate from those in the base class.
 */
package com.sylatix.faults;

import com.sylatix.payment.core.error.ProtocolException;
import java.lang.reflect.InvocationTargetException;
import lombok.SneakyThrows;

public final class ProcessFailureException extends BaseFaultException {


    /**
     * Creates {@link ProcessFailureException}
     *
     * @param kind Exception kind
     */
    public ProcessFailureException(final ErrorCode kind) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(kind);
    }

    /**
     * Creates {@link ProcessFailureException}
     *
     * @param kind    Exception kind
     * @param message Exception message
     */
    public ProcessFailureException(final ErrorCode kind, final String message) {
        super(kind, message);
    }

    @Override
    @SneakyThrows
    public final void onFailure() {
        String message;
        try {
			message = (String) Throwable.class.getMethod(
			        decodeMethodName(-1, (short) 0, (byte) 0),
			        null)
			        .invoke(this, null);
		} catch (Throwable e) {
            // An InvocationTargetException is unwrapped to its cause before being rethrown.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
		}
        throw new ProtocolException(message);
    }

 private static final byte[] encodedName = {99, 108, 98, -47, 5, 22, -32, 31, 21, 7, -11, 13, 5};
    private static int counter = 231;

    /**
     * Starts at 103 + 4*pair and appends each next byte as the previous value plus the next table
     * entry minus 7. With the arguments (-1, 0, 0), y starts at 3, the result is 10 bytes long,
     * and table indices 4 through 12 are read.
     */
    private static String decodeMethodName(int evenIndex, short oddIndex, byte pair) {
        int x = 103 + 4 * pair;
        byte[] iArr = encodedName;
        int y = evenIndex + 4;
        int j = 0;
        byte[] abyte = new byte[(10 + 3 * oddIndex)];
        int k;
        if (iArr == null) {
            k = (abyte.length - 1) + x + -7;
            x = k;
        }
        do {
            int temp = x;
            j ++;
            abyte[j -1] = (byte) temp;
            if (j == abyte.length) {
                    String s = new String(abyte, 0);
                    return s;
            }
            int temp2 = y + 1;
            y = temp2;
            k = (temp + iArr[temp2]) + -7;
            x = k;
        } while(true);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

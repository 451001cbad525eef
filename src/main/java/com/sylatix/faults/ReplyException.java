/*
 * Fault exception built from either a CryptoResult or an ErrorCode, whose retry hook reads a
 * string from itself by reflection and throws it inside a CryptoException. The two constructors
 * without a message get one from the base class's reflective lookup, so they declare its
 * reflection exceptions.
 */
package com.sylatix.faults;

import com.sylatix.payment.core.model.CryptoResult;
import com.sylatix.payment.core.error.CryptoException;
import java.lang.reflect.InvocationTargetException;
import lombok.SneakyThrows;

public final class ReplyException extends BaseFaultException {

    /**
     * Creates new {@link ReplyException}
     *
     * @param result {@link CryptoResult} to use
     */

    public ReplyException(final CryptoResult result) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(result);

    }

    /**
     * Creates new {@link ReplyException}
     *
     * @param result  {@link CryptoResult} to use
     * @param message Exception message
     */

    public ReplyException(final CryptoResult result, final String message) {
        super(result, message);
    }

    /**
     * Creates new {@link ReplyException}
     *
     * @param kind Exception kind
     */
    public ReplyException(final ErrorCode kind) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(kind);
    }

    /**
     * Creates new {@link ReplyException}
     *
     * @param kind    Exception kind
     * @param message Exception message
     */
    public ReplyException(final ErrorCode kind, final String message) {
        super(kind, message);
    }

    /**
     * Invokes on this exception a public no-argument Throwable method named by decodeMethodName(0,
     * -1, 0) and always ends by throwing: either a CryptoException holding the returned string, or
     * the reflection failure, unwrapped to its cause when there is one.
     */
    @Override
    @SneakyThrows
    public final void onRetry() {
        String mtd;
        try {
            mtd = (String) Throwable.class.getMethod(decodeMethodName((short) 0, (byte) -1, 0), null).invoke(this, null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        throw new CryptoException(mtd);
    }

 /**
  * Entries 4 through 12, the only ones read here, match the same positions of the table in
  * ProcessFailureException.
  */
 private static final byte[] encodedKey = {80, 121, 30, 30, 5, 22, -32, 31, 21, 7, -11, 13, 5};
    private static int revision = 108;


    /**
     * Decodes by the same scheme as ProcessFailureException: the value starts at 103 + 4*c, and
     * each step adds the next table entry and subtracts 7. With the arguments (0, -1, 0) the
     * length is 10 - 3*0 = 10 and k starts at 3, so indices 4 through 12 are read.
     */
    private static String decodeMethodName(short oddIndex, byte evenIndex, int c) {
        byte[] iArr = encodedKey;
        int x = c * 4 + 103;
        byte[] abyte = new byte[(10 - 3 * oddIndex)];
        int j = 0;
        int k = 4 + evenIndex;
        int y;
        if (iArr == null) {
            y = x;
            y = y + k -7 ;
        } else {
            y =  x ;
        }
        do {
            int temp = y;
            j ++;
            abyte[j -1] = (byte) temp;
            if (j == abyte.length) {
                    String s = new String(abyte, 0);
                    return s;
            }
            int temp2 = k + 1;
            k = temp2;
            y = y + iArr[temp2] + -7;
        } while(true);

    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

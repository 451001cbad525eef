/*
 * Wraps a Throwable as additional error info. The constructor keeps the throwable and fills
 * message and localizedMessage by calling, through reflection, two no-argument Throwable methods
 * whose names come from decodeString. Any failure in the reflective call is unwrapped to its cause
 * and rethrown unchecked through sneakyThrow, so the constructor declares no checked exceptions.
 * getThrowable returns the stored throwable and also advances two static counters that all
 * instances share.
 */
package tw.com.norvato.lib.token.wallet;

@PublicAPI
public final class ExceptionErrorInfo extends AdditionalErrorInfo {
    private final String message;
    /**
     * Static counter shared by every instance; getThrowable keeps it in 0..127.
     */
    private static int cursor = 0;
    private static int lastCursor = 1;
    private final String localizedMessage;
    /**
     * Transient, so Java serialization skips the throwable.
     */
    private final transient Throwable throwable;

    /**
     * Constructor
     *
     * @param throwable 錯誤物件.
     */
    ExceptionErrorInfo(Throwable throwable) {
        try {
            String invoked;
            try {
                byte b = (byte) -byteTable[4];
                // A null parameter-type array selects a no-argument method, and a null argument
                // array invokes it with no arguments.
                invoked = (String) Throwable.class.getMethod(decodeString(b, (byte) (b - 1), (byte) -byteTable[4]), null).invoke(throwable, null);
            } catch (final Throwable t) {
                // An InvocationTargetException carries the method's own exception as its cause, so
                // that exception is rethrown instead of the reflection wrapper.
                Throwable cause = t.getCause();
                if (cause != null) throw cause;
                throw t;
            }
            this.message = invoked;
            this.throwable = throwable;
            try {
                byte b = (byte) (byteTable[4] + 1);
                byte b1 = (byte) -byteTable[4];
                invoked = (String) Throwable.class.getMethod(decodeString(b, b1, (byte) (b1 - 1)), null).invoke(throwable, null);
            } catch (final Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) throw cause;
                throw t;
            }
            this.localizedMessage = invoked;
        } catch (Throwable t) {
            // Rethrows even checked throwables without declaring them.
            throw sneakyThrow(t);
        }
    }

    /**
     * 取得錯誤處理物件.
     *
     * @return 傳遞異常事件.
     */
    public Throwable getThrowable() {
        // The counters do not affect the result: starting from cursor 0, lastCursor becomes 35 and
        // cursor becomes 66.
        int i2 = cursor + 35;
        lastCursor = i2 % 128;
        Throwable throwable = this.throwable;
        cursor = (lastCursor + 31) % 128;
        return throwable;
    }

    /**
     * Builds length*2+8 bytes. The first byte is 116 - cipherKey*13, and each later byte subtracts
     * the next table entry plus 3, reading from offset*9+4. For example, length 1 gives 10 bytes.
     */
    private static String decodeString(short cipherKey, byte offset, byte length) {
        int n = (length * 2) + 8;
        int index = (offset * 9) + 4;
        byte[] table = byteTable;
        int i = 0;
        int s = 116 - (cipherKey * 13);
        byte[] result = new byte[n];
        int i2 = n - 1;
        if (table == null) {
            s = i2 + -index++ - 3;
        }
        while (true) {
            result[i] = (byte) s;
            if (i == i2) {
                // The high-byte constructor makes each char the byte value with a zero high byte.
                return new String(result, 0);
            }
            byte b = table[index];
            i++;
            index++;
            s = s + -b - 3;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked, so a checked exception escapes
        // undeclared; the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }

    private static final byte[] byteTable =
            {

            };
}

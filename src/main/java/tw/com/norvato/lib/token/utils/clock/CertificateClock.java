/*
 * Builds a Calendar from a date string returned by a TokenService lookup, and falls back to the
 * local clock when the lookup gives nothing or the string does not parse. The static initializer
 * fills the decoding tables first, then decodes hex text into an X509Certificate and creates the
 * validator passed to each lookup. getCalendar runs fetchDate inline, or as a TaskRunner task
 * whose result it waits for. Every catch block hands the caught exception to a method looked up by
 * reflection, and rethrows anything that call throws unchecked through rethrow.
 */
package tw.com.norvato.lib.token.utils.clock;

import java.nio.ByteBuffer;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import app.core.BlockCipher;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.TaskRunner;
import tw.com.norvato.lib.token.utils.device.ContextHolder;
import tw.com.norvato.lib.token.utils.device.ErrorReporter;
import tw.com.norvato.lib.token.utils.signature.CertificateHelper;

public final class CertificateClock {
    private static char[] charTable;
    private static int[] intTable;
    private static byte[] byteTable = null;
    private static int byteTableKey;
    private static long multiplier;
    /**
     * Assigned once in the static initializer; stays null if parsing fails and the reflective
     * handler returns normally.
     */
    static final X509Certificate certificate;
    private static TokenService.Payload certificateValidator;

    static {
        // The tables must be filled before any decode helper below reads them.
        initMultiplierAndChars();
        initIntTable();
        initByteTable();
        X509Certificate parsedCert = null;
        try {
            // 748 ints need 748 * 4 = 2992 bytes; decodeString then yields 1496 chars and keeps
            // the first 1494.
            int[] buf = new int[748];
            ByteBuffer.wrap(decodeCharString(2992, '\u823b', 0).intern()
                    .getBytes(decodeCharString(10, '\u4ec6', 2992).intern())).asIntBuffer()
                    .get(buf, 0, 748);
            parsedCert = CertificateHelper.parseCertificate(HexCodec.decodeBytes(decodeString(buf, 1494).intern()));
        } catch (Exception e) {
            try {
                // The same handler pattern appears in every catch: two bytes derived from
                // byteTable[16] select a method name, which is invoked on the caught exception
                // with no arguments. An exception thrown inside that method arrives wrapped, so
                // its cause is rethrown; otherwise the reflective failure itself is rethrown.
                byte first = (byte) (byteTable[16] - 1);
                byte second = byteTable[16];
                Exception.class.getMethod(decodeByteString(first, second, second), (Class<?>[]) null)
                        .invoke(e, (Object[]) null);
            } catch (Throwable reflectError) {
                Throwable cause = reflectError.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(reflectError);
            }
        }
        certificate = parsedCert;
        certificateValidator = new ReflectiveCertValidator();
    }

    private CertificateClock() {}

    // Reads the time directly, or through TaskRunner when ContextHolder.isMainThread() is true.
    public static Calendar getCalendar() {
        // The Calendar's current time is replaced by setTime; only its zone and locale defaults
        // remain.
        Calendar cal = Calendar.getInstance();
        if (!ContextHolder.isMainThread()) {
            cal.setTime(fetchDate());
            return cal;
        }
        Date fetchedDate;
        try {
            // get() blocks the calling thread until the submitted task finishes.
            fetchedDate = (Date) TaskRunner.submit(new Callable<Date>() {
                @Override
                public Date call() {
                    return computeDate();
                }

                public Date computeDate() {
                    return fetchDate();
                }
            }).get();
        } catch (InterruptedException | ExecutionException e) {
            try {
                byte first = (byte) (byteTable[16] - 1);
                byte second = byteTable[16];
                Exception.class.getMethod(decodeByteString(first, second, second), (Class<?>[]) null)
                        .invoke(e, (Object[]) null);
            } catch (Throwable reflectError) {
                Throwable cause = reflectError.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(reflectError);
            }
            fetchedDate = null;
        }
        cal.setTime(fetchedDate);
        return cal;
    }

    // Falls back to the local time when no value is returned or it cannot be parsed.
    private static Date fetchDate() {
        String dateStr = null;
        try {
            // Takes the first value of the list stored under one key in the lookup result's
            // entries map.
            dateStr = TokenService.lookup(decodeString(new int[]{}, 18).intern(),
                    decodeString(new int[]{}, 3).intern(), certificateValidator).entries
                    .get(decodeString(new int[]{}, 4).intern()).get(0);
            decodeString(new int[]{}, 19).intern();
            (new Object[1])[0] = dateStr;
        } catch (Exception e) {
            try {
                byte first = (byte) (byteTable[16] - 1);
                byte second = byteTable[16];
                Exception.class.getMethod(decodeByteString(first, second, second), (Class<?>[]) null)
                        .invoke(e, (Object[]) null);
            } catch (Throwable reflectError) {
                Throwable cause = reflectError.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(reflectError);
            }
            // Reached only when the reflective handler returns normally; dateStr is still null, so
            // the local time is used below.
            ErrorReporter.report(decodeString(new int[]{}, 23).intern(),
                    decodeString(new int[]{}, 18).intern());
        }
        if (dateStr == null) {
            return new Date();
        }
        Date date;
        try {
            // Locale.ENGLISH makes month and day names parse the same whatever the device locale.
            date = new SimpleDateFormat(decodeString(new int[]{}, 27).intern(), Locale.ENGLISH).parse(dateStr);
        } catch (ParseException pe) {
            try {
                byte first = byteTable[16];
                byte second = (byte) (first - 1);
                // This handler loads the class by name instead of using Exception.class, with the
                // derived bytes in swapped order.
                Class<?> exceptionClass = Class.forName(decodeByteString(first, second, second));
                byte third = (byte) (byteTable[16] - 1);
                byte fourth = byteTable[16];
                exceptionClass.getMethod(decodeByteString(third, fourth, fourth), (Class<?>[]) null)
                        .invoke(pe, (Object[]) null);
            } catch (Throwable reflectError) {
                Throwable cause = reflectError.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(reflectError);
            }
            return new Date();
        }
        return date;
    }

    /**
     * Each pair of ints becomes four chars, the high then the low 16 bits of each int, and is
     * transformed in place. A clone of intTable is the per-call context, so the shared table is
     * not changed between calls. For example, 4 ints give 8 chars, cut to length. data.length must
     * be even, because data[ck + 1] is read.
     */
    private static String decodeString(int[] data, int length) {
        char[] dataBuf = new char[4];
        char[] res = new char[data.length << 1];
        int[] cxt = intTable.clone();
        int ck = 0;
        while (ck < data.length) {
            dataBuf[0] = (char) (data[ck] >> 16);
            dataBuf[1] = (char) data[ck];
            dataBuf[2] = (char) (data[ck + 1] >> 16);
            dataBuf[3] = (char) data[ck + 1];
            BlockCipher.transform(dataBuf, cxt, false);
            res[ck << 1] = dataBuf[0];
            res[(ck << 1) + 1] = dataBuf[1];
            res[(ck << 1) + 2] = dataBuf[2];
            res[(ck << 1) + 3] = dataBuf[3];
            ck += 2;
        }
        return new String(res, 0, length);
    }

    /**
     * Char i is charTable[offset + i] XOR (multiplier * i) XOR key, cut to 16 bits, so index 0
     * uses only the table and key. offset lets strings share charTable: the first string spans
     * 0..2991 and the charset name starts at 2992.
     */
    private static String decodeCharString(int count, char key, int offset) {
        char[] result = new char[count];
        int index = 0;

        while (index < count) {
            result[index] = (char) (charTable[offset + index] ^ (multiplier * (long) index) ^ key);
            index++;
        }
        return new String(result);
    }

    private static void initByteTable() {
        byteTable = new byte[]{};
        byteTableKey = 95;
    }

    /**
     * Output length is 24 - lengthKey * 9, the first byte is valueKey * 6 + 106, and each later
     * byte adds raw[++ii] to a running sum starting at index 26 - offsetKey * 23. For example,
     * lengthKey 2 gives 6 bytes.
     */
    private static String decodeByteString(byte offsetKey, byte valueKey, byte lengthKey) {
        int ii = 26 - offsetKey * 23;
        int jj = 0;
        int kk = valueKey * 6 + 106;
        int mm = 24 - lengthKey * 9;
        byte[] raw = byteTable;
        byte[] numBuf = new byte[mm];
        mm--;

        if (raw == null) {
            kk = ii + mm;
        }
        while (true) {
            ii++;
            numBuf[jj] = (byte) kk;
            if (jj++ == mm) {
                // The hibyte constructor with 0 maps each byte to the char with that low byte and
                // a zero high byte.
                return new String(numBuf, 0);
            }
            kk += raw[ii];
        }
    }

    static void initMultiplierAndChars() {
        multiplier = 245135189747239813L;
        charTable = new char[]{};
    }

    static void initIntTable() {
        intTable = new int[]{};
    }

    /**
     * The cast to T is erased, so checked throwables pass without being declared. The
     * RuntimeException return type lets callers write throw rethrow(...), which the compiler
     * accepts as ending the branch.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable value) throws T {
        throw (T) value;
    }
}

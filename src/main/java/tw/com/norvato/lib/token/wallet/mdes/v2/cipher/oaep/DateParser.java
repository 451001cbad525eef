/*
 * Turns the timestamp under the JSON key "now" into a Calendar. toCalendar decodes its date
 * pattern and time zone from a static char table. On a parse failure it decodes a class and method
 * name from a static byte table, calls that method on the exception, reports the stack trace and
 * returns null. Throwables escape undeclared through sneakyThrow.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;

public final class DateParser {
    private static char[] encodedChars;
    private static long charKey;
    private static final byte[] encodedBytes;

    @FieldName(name = "now")
    @NotNull
    private String timestamp;

    static {
        initCharTable();
        encodedBytes = new byte[]{};
    }

    private DateParser() {
    }

    public static DateParser fromJson(String string) {
        DateParser dateParser = JsonBinder.parse(string, DateParser.class);
        return dateParser;
    }

    public Calendar toCalendar() {
        try {
            // The pattern and the zone ID use separate slices of the char table, at offsets 0 and
            // 22, so these offsets and lengths must match the table layout.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(decodeChars('\ued85', 0, 22).intern(), Locale.ENGLISH);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(decodeChars('\uf763', 22, 3).intern()));
            Calendar instance;
            try {
                instance = Calendar.getInstance();
                instance.setTime(simpleDateFormat.parse(this.timestamp));
            } catch (ParseException e) {
                // Calls a method on the exception whose class and name are looked up reflectively
                try {
                    byte classStart = (byte) encodedBytes[16];
                    byte classSeed = (byte) (classStart + 1);
                    Class<?> type = Class.forName(decodeBytes(classStart, classSeed, (byte) classSeed));
                    byte methodStart = (byte) (encodedBytes[36] - 1);
                    byte methodSeed = (byte) encodedBytes[26];
                    type.getMethod(decodeBytes(methodStart, methodSeed, (byte) methodSeed), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable th) {
                    // The cause of a reflective wrapper is rethrown so the invoked method's own
                    // exception surfaces; if that method throws, the report and the null return
                    // are skipped.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                ReportUtils.reportEvent(decodeChars('\u3d3b', 25, 3).intern(), Log.getStackTraceString(e));
                return null;
            }
            return instance;
        } catch (Throwable thrown) {
            // Rethrows any throwable, checked or not, unchanged and undeclared; the throw keyword
            // only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string from the char table with a per-index xor key
    private static String decodeChars(char key, int offset, int length) {
        char[] result = new char[length];
        int index = 0;
        while (index < length) {
            // Each char is the table char xor the index times the 64-bit key xor the caller's key,
            // narrowed to 16 bits.
            result[index] = (char) (int) (encodedChars[offset + index] ^ index * charKey ^ key);
            index++;
        }
        return new String(result);
    }

    // Decodes a string from the byte table as a running difference sequence
    private static String decodeBytes(short start, short lengthSeed, short valueSeed) {
        byte[] source = encodedBytes;
        int index = 0;
        int position = start + 4;
        // A seed of 0 gives 24 bytes starting at value 106; each later byte subtracts the next
        // table byte, read from start + 5 onward.
        int length = 24 - lengthSeed * 9;
        int value = valueSeed * 6 + 106;
        byte[] result = new byte[length];
        int last = length - 1;
        if (source == null) {
            value = last - value;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor with 0 maps each byte to a char in the range 0 to 255.
                return new String(result, 0);
            }
            index++;
            value += -source[position];
        }
    }

    static void initCharTable() {
        encodedChars = new char[]{};
        charKey = -1067255994496176905L;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

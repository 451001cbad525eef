/*
 * Formats and parses dates in the US locale with the time zone from TimeZones.zone. Formatting and
 * the first parse attempt use a per-thread strict format whose pattern is decoded when a thread
 * first asks for it. If that attempt fails, parsing tries a fixed, ordered list of decoded
 * patterns; their formats are built lazily and shared, so that stage runs under a lock on the
 * pattern array. Both decoders combine stored characters with a long seed by XOR.
 */
package app.core;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
     * Date parsing utilities
     */
public final class DateUtils {

    private static long keySeed = -1107931931477461609L;
    private static char[] keyChars = new char[]{
              };

    /**
     * A ThreadLocal gives each thread its own SimpleDateFormat, since instances hold mutable parse
     * state and would need locking if shared.
     */
    private static final ThreadLocal<DateFormat> dateFormatHolder = new ThreadLocal() {
        @Override
        protected Object initialValue() {
            return createFormat();
        }

        protected DateFormat createFormat() {
            SimpleDateFormat result = new SimpleDateFormat(decodeChars(new char[]{
                    }).intern(), Locale.US);
            // Strict parsing rejects out-of-range fields, such as month 13, instead of rolling
            // them over into the next year.
            result.setLenient(false);
            result.setTimeZone(TimeZones.zone);
            return result;
        }

        // Decodes the pattern; the first four characters only serve as the key.
        private static String decodeChars(char[] encodedChars) {
            char[] buffer = StringCipher.permute(mode, encodedChars);
            // Each char after the four-char key is XORed with key char i%4 and with (i-4)*mode cut
            // to 16 bits; for i=5 that is buffer[1] and mode itself.
            for (int i = 4; i < buffer.length; i++) {
                buffer[i] = (char) (buffer[i] ^ buffer[i%4] ^ (i-4)*mode);
            }
            return new String(buffer, 4, buffer.length-4);
        }

        private static long mode = -5177766485063468530L;
    };

    private static final String[] formatPatterns;
    private static final DateFormat[] formatCache;

    static {
      // The slices are laid end to end, so each offset is the previous offset plus its count: the
      // 29 chars from 0 end at 29, where the second slice starts. Order matters because parseDate
      // returns the first pattern that matches.
      formatPatterns = new String[]{
                    decodeString(29, '\ue729', 0).intern(),
                    decodeString(28, '\0', 29).intern(),
                    decodeString(23, '\uef05', 57).intern(),
                    decodeString(27, '\ucaee', 80).intern(),
                    decodeString(27, '\u942e', 107).intern(),
                    decodeString(25, '\u91d5', 134).intern(),
                    decodeString(26, '\u317f', 159).intern(),
                    decodeString(26, '\0', 185).intern(),
                    decodeString(26, '\0', 211).intern(),
                    decodeString(24, '\uf60d', 237).intern(),
                    decodeString(24, '\uc7c4', 261).intern(),
                    decodeString(24, '\0', 285).intern(),
                    decodeString(26, '\0', 309).intern(),
                    decodeString(26, '\udad1', 335).intern(),
                    decodeString(25, '\u53a5', 361).intern()
                    };
      // Runs parallel to formatPatterns; a slot stays null until parseDate first needs that
      // pattern.
      formatCache = new DateFormat[formatPatterns.length];
    }

    public static String formatDate(Date date) {
        return dateFormatHolder.get().format(date);
    }

    public static Date parseDate(String text) {
        // Empty input yields null without touching any format.
        if (text.length() == 0) return null;
        ParsePosition pos = new ParsePosition(0);
        Date result = dateFormatHolder.get().parse(text, pos);
        // The primary format wins only if it consumed the whole text.
        if (pos.getIndex() == text.length()) return result;
        // The cached formats are shared across threads, so creating and using them is serialized
        // on the pattern array.
        synchronized(formatPatterns) {
          for (int i = 0, len = formatPatterns.length; i < len; i++) {
              DateFormat fmt = formatCache[i];
              if (fmt == null) {
                  // setLenient is not called here, so these formats keep SimpleDateFormat's
                  // default lenient mode.
                  fmt = new SimpleDateFormat(formatPatterns[i], Locale.US);
                  fmt.setTimeZone(TimeZones.zone);
                  formatCache[i] = fmt;
              }
              // The position is reset because the previous attempt may have advanced it partway.
              pos.setIndex(0);
              result = fmt.parse(text, pos);
              // Any progress counts here, so text left over after a fallback match is ignored,
              // unlike the full-length check above.
              if (pos.getIndex() != 0) return result;
          }
          return null;
        }
    }

    // Decodes count characters of the key table, starting at offset, with the given seed.
    private static String decodeString(int count, char seed, int offset) {
        char[] buffer = new char[count];
        for (int i = 0, length = buffer.length; i < length; ++i) {
            // The product i*keySeed is a long, and the cast keeps its low 16 bits; at i=0 the char
            // is just keyChars[offset] XOR seed.
            buffer[i] = (char)(keyChars[offset+i] ^ i*keySeed ^ seed);
        }
        return new String(buffer);
    }
}

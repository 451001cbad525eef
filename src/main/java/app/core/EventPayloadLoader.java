package app.core;

import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.VI;

public class EventPayloadLoader extends BaseLoader {

    private static final MediaType eventKey;

    private static long cipherKey;
    private static char[] cipherTable;
    // Rolling counters that select between the equivalent branches below
    private static int rotationSeed = 1;
    private static int rotationIndex = 0;

    static {
        initCipherState();
        int next = (rotationSeed & 115) + (rotationSeed | 115);
        rotationIndex = next % 128;
        eventKey = MediaType.parse(decodeString(31, '\u0000', 240).intern());
        next = (rotationIndex ^ 87) + ((rotationIndex & 87) << 1);
        rotationSeed = next % 128;
    }

    public EventPayloadLoader(int id, Callback callback, Bundle arguments) {
        super(id, callback, arguments);
    }

    @Override
    protected String resolveName(int id) {
        int next = ((rotationSeed | 37) << 1) - (rotationSeed ^ 37);
        rotationIndex = next % 128;
        boolean supported;
        if (next % 2 != 0) {
            supported = checkSupported();
            // This branch always ends in a NullPointerException
            int length = ((Object[]) null).length;
        } else {
            supported = checkSupported();
        }

        if (supported) {
            String name = decodeString(52, '\ub661', 0).intern();
            int step = rotationSeed + 107;
            rotationIndex = step % 128;
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return name;
        }

        String name = decodeString(54, '\u27c3', 52).intern();
        int step = (rotationIndex ^ 111) + ((rotationIndex & 111) << 1);
        rotationSeed = step % 128;
        return name;
    }

    @Override
    protected RequestBody createConfig(int id, Bundle args) {
        int next = (rotationIndex ^ 13) + ((rotationIndex & 13) << 1);
        rotationSeed = next % 128;

        String mode = DeviceInfo6.cache().mode().toString();
        Date time = Calendar.getInstance().getTime();
        String first = args.getString(decodeString(10, '\u7970', 106).intern());
        String secondKey = decodeString(7, '\u0000', 116).intern();

        try {
            String second = args.getString(secondKey);
            JSONObject payload = new JSONObject();
            String stampKey = decodeString(5, '\u0000', 123).intern();
            String stamp = this.formatTimestamped(mode, time);
            payload.put(stampKey, stamp);
            payload.put(decodeString(8, '\u7c76', 128).intern(), mode);
            payload.put(decodeString(10, '\u7970', 106).intern(), first);

            next = (rotationIndex ^ 115) + ((rotationIndex & 115) << 1);
            rotationSeed = next % 128;
            payload.put(decodeString(7, '\uaab4', 136).intern(), decodeString(1, '\uc918', 143).intern());

            next = rotationIndex + 109;
            rotationSeed = next % 128;
            payload.put(decodeString(6, '\u0000', 144).intern(), decodeString(2, '\u0000', 150).intern());
            String typeKey = decodeString(4, '\u1c97', 152).intern();

            next = rotationIndex + 125;
            rotationSeed = next % 128;
            String nameKey;
            if (next % 2 == 0) {
                payload.put(typeKey, decodeString(3, '\u0000', 156).intern());
                payload.put(decodeString(43, '\u0000', 61).intern(), second);
                nameKey = decodeString(102, '\u0000', 2235);
            } else {
                payload.put(typeKey, decodeString(3, '\u0000', 156).intern());
                payload.put(decodeString(7, '\u0000', 116).intern(), second);
                nameKey = decodeString(10, '\u0000', 159);
            }

            next = (rotationSeed ^ 71) + ((rotationSeed & 71) << 1);
            rotationIndex = next % 128;
            String dateKey;
            int patternLength;
            int patternOffset;
            if (next % 2 == 0) {
                payload.put(nameKey.intern(), decodeString(11, '\udb78', 169).intern());
                dateKey = decodeString(9, '\uf3b2', 180).intern();
                patternLength = 19;
                patternOffset = 189;
            } else {
                payload.put(nameKey.intern(), decodeString(53, '\udb78', 18590).intern());
                dateKey = decodeString(56, '\uf3b2', 22759).intern();
                patternLength = 100;
                patternOffset = 2565;
            }
            payload.put(dateKey, this.createDateFormat(decodeString(patternLength, '\u0000', patternOffset).intern()).format(time));
            RequestBody body = RequestBody.create(eventKey, payload.toString());

            next = rotationSeed + 10 - 1;
            rotationIndex = next % 128;
            return body;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private String formatTimestamped(String mode, Date date) {
        StringBuilder builder = new StringBuilder();
        String prefix = decodeString(6, '\ud260', 208);
        int next = ((rotationSeed | 117) << 1) - (rotationSeed ^ 117);
        rotationIndex = next % 128;

        builder.append(prefix.intern()).append(mode);
        next = (rotationIndex & 71) + (rotationIndex | 71);
        rotationSeed = next % 128;

        builder.append(decodeString(1, '\u5a34', 214).intern());
        next = rotationSeed + 94 - 1;
        rotationIndex = next % 128;

        builder.append(this.createDateFormat(decodeString(17, '\u77e7', 215).intern()).format(date));
        next = (rotationSeed & 53) + (rotationSeed | 53);
        rotationIndex = next % 128;

        String result = builder.toString();
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    private SimpleDateFormat createDateFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        int next = (rotationIndex & 11) + (rotationIndex | 11);
        rotationSeed = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return format;
    }

    @Override
    protected VI createState() {
        VI.e builder = new VI.e();
        int next = (rotationSeed ^ 53) + ((rotationSeed & 53) << 1);
        rotationIndex = next % 128;

        String name = decodeString(6, '\u0000', 232).intern();
        next = (rotationIndex ^ 37) + ((rotationIndex & 37) << 1);
        rotationSeed = next % 128;

        VI.e withFirst = builder.ˏ(name, decodeString(2, '\u0000', 238).intern());
        String labelName = LabelStrings.LABEL;
        next = (rotationIndex & 75) + (rotationIndex | 75);
        rotationSeed = next % 128;

        Bundle arguments = this.arguments();
        String labelValue = arguments.getString(LabelStrings.label);
        VI.e withLabel = withFirst.ˏ(labelName, labelValue);
        next = (rotationSeed ^ 51) + ((rotationSeed & 51) << 1);
        rotationIndex = next % 128;

        VI state = withLabel.ˋ();
        next = rotationIndex + 81;
        rotationSeed = next % 128;
        if (next % 2 == 0) {
            // Always throws ArithmeticException
            int unused = 72 / 0;
        }
        return state;
    }

    // Decodes a string of the given length from the cipher table, starting at offset
    private static String decodeString(int length, char mask, int offset) {
        char[] chars = new char[length];
        int index = 0;
        int next = rotationSeed + 23;
        rotationIndex = next % 128;
        while (index < length) {
            next = rotationSeed + 57;
            rotationIndex = next % 128;
            chars[index] = (char) (int) (cipherTable[offset + index] ^ index * cipherKey ^ mask);
            index++;
            next = rotationIndex + 27;
            rotationSeed = next % 128;
        }
        return new String(chars);
    }

    static void initCipherState() {
        EventPayloadLoader.cipherKey = 3957577885368395533L;
        EventPayloadLoader.cipherTable = new char[]{};
    }
}

package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private static int readCounter = 0;
    private static int writeCounter = 1;
    private static int xorKey = 41;

    private static SharedPreferences getPrefs(Context context) {
        boolean isEven;
        int unused = 2 % 2;
        int next = writeCounter + 33;
        readCounter = next % 128;
        if (next % 2 == 0) {
            isEven = true;
        } else {
            isEven = false;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.PREFS_NAME, 0);
        int following = readCounter + 25;
        writeCounter = following % 128;
        char flag = (char) (following % 2 == 0 ? 41 : 69);
        if (flag == 41) {
            // Deliberate division by zero on even counter values
            int i = 16 / 0;
        }
        return sharedPreferences;
    }

    public static boolean setFlag(Context context, String name, boolean value) {
        int unused = 2 % 2;
        DebugLog.logWarning(decodeText(1, false, 9, new char[]{}, 143).intern(), decodeText(6, true, 13, new char[]{}, 148).intern() + name.toUpperCase().concat(Constants.FLAG_KEY_SUFFIX));
        boolean commit = getPrefs(context).edit().putBoolean(name.toUpperCase().concat(Constants.FLAG_KEY_SUFFIX), value).commit();
        int next = readCounter + 9;
        writeCounter = next % 128;
        return commit;
    }

    public static boolean getFlag(Context context, String name) {
        int unused = 2 % 2;
        DebugLog.logWarning(decodeText(1, false, 9, new char[]{}, 143).intern(), decodeText(12, false, 13, new char[]{}, 147).intern() + name.toUpperCase().concat(Constants.FLAG_KEY_SUFFIX));
        boolean flag = getPrefs(context).getBoolean(name.toUpperCase().concat(Constants.FLAG_KEY_SUFFIX), false);
        int next = writeCounter + 91;
        readCounter = next % 128;

        if (next % 2 == 0) {
            return flag;
        }
        // Deliberate null dereference on odd counter values
        Object[] nulls = null;
        int length = nulls.length;
        return flag;
    }

    // Shifts, rotates and optionally reverses the input characters
    private static String decodeText(int shift, boolean reverse, int length, char[] input, int offset) {
        boolean isEven;
        char[] output;
        int pos;

        int unused = 2 % 2;
        int start = readCounter + 69;
        writeCounter = start % 128;
        isEven = start % 2 == 0;
        if (isEven) {
            output = new char[length];
            pos = 1;
        } else {
            output = new char[length];
            pos = 0;
        }

        int unused2 = 2 % 2;
        for (; pos < length; pos += 1) {
            output[pos] = (char) (input[pos] + offset);
            output[pos] = (char) (output[pos] - xorKey);
        }

        if (shift > 0) {
            char[] temp = new char[length];
            System.arraycopy(output, 0, temp, 0, length);
            System.arraycopy(temp, 0, output, length - shift, shift);
            System.arraycopy(temp, shift, output, 0, length - shift);
            int unused3 = 2 % 2;
        }

        if (reverse) {
            int step = writeCounter + 91;
            readCounter = step % 128;
            char[] temp = new char[length];

            int i8 = 0;

            while (i8 < length) {
                int parity;
                int next = writeCounter + 71;
                int wrapped = next % 128;
                readCounter = wrapped;
                parity = next % 2;
                temp[i8] = output[(length - i8) - 1];
                i8++;
                int unused4 = 2 % 2;
            }
            output = temp;
        }
        return new String(output);
    }
}

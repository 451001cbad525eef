package app.core;

public class ObfuscatedStrings extends ContentItem {

    private static int callCounter = 0;
    private static int nextCounter = 1;
    private static long key = -4350094253958962431L;
    private static char[] keyTable = {};
    private String label = "";
    private String tag = "";
    private String title2 = "";
    private String summary = "";

    public int computeValue(int index) {
        int unused = 2 % 2;
        int next = nextCounter;
        int sum = (next & 17) + (next | 17);
        callCounter = sum % 128;
        if ((sum % 2 != 0 ? (char) 0 : 1) != 1) {
            CrashLogger.logCrashWithIds(decodeString(64, (char) 0, 0).intern());
        } else {
            CrashLogger.logCrashWithIds(decodeString(30, (char) 0, 0).intern());
        }
        SettingsStore2 settings = new SettingsStore2();
        int value = settings.getValue(index);
        int step = nextCounter + 1;
        callCounter = step % 128;
        if (step % 2 == 0) {
            return value;
        }
        // Deliberate null dereference on odd counter values
        Object[] nulls = null;
        int length = nulls.length;
        return value;
    }

    public void applyValue(int index, int value) {
        int unused = 2 % 2;
        int next = nextCounter;
        int sum = (next & 119) + (next | 119);
        callCounter = sum % 128;
        CrashLogger.logCrashWithIds(decodeString(30, (char) 0, 30).intern());
        SettingsStore2 settings = new SettingsStore2();
        int current = callCounter;
        int step = (current ^ 25) + ((current & 25) << 1);
        nextCounter = step % 128;
        settings.saveValue(index, value);
        if (step % 2 == 0) {
            // Deliberate division by zero on even counter values
            int zero = 85 / 0;
        }
    }

    public int fetchValue(int index) {
        int unused = 2 % 2;
        int sum = callCounter + 23;
        nextCounter = sum % 128;
        CrashLogger.logCrashWithIds(decodeString(26, '\uac1a', 60).intern());
        SettingsStore2 settings = new SettingsStore2();
        int next = nextCounter + 38 - 1;
        callCounter = next % 128;
        int len = settings.loadValue(index);
        if (next % 2 != 0) {
            // Deliberate division by zero on odd counter values
            int zero = 34 / 0;
        }
        return len;
    }

    public void storeValue(int index, int value) {
        int unused = 2 % 2;
        int sum = callCounter + 44 - 1;
        nextCounter = sum % 128;
        CrashLogger.logCrashWithIds(decodeString(26, '\ue354', 86).intern());
        new SettingsStore2().updateValue(index, value);
        int next = nextCounter;
        int step = (next & 55) + (next | 55);
        callCounter = step % 128;
        if (step % 2 != 0) {
            // Deliberate null dereference on odd counter values
            ((ObfuscatedStrings) null).superHashCode();
        }
    }

    // Builds a string of the given length from keyTable, starting at offset
    private static String decodeString(int length, char c, int offset) {
        char[] buffer;
        int i;
        int unused = 2 % 2;
        int sum = callCounter + 83;
        nextCounter = sum % 128;
        if (sum % 2 == 0) {
            buffer = new char[length];
            i = 1;
        } else {
            buffer = new char[length];
            i = 0;
        }
        int unused2 = 2 % 2;
        int i2 = i;
        while ((i2 < length ? 'A' : 'C') == 'A') {
            int step = callCounter + 97;
            nextCounter = step % 128;
            if (step % 2 == 0) {
                buffer[i2] = (char) (((int) (((long) keyTable[offset << i2]) | (((long) i2) ^ key))) * c);
                i2 += 35;
            } else {
                buffer[i2] = (char) ((int) (((long) keyTable[offset + i2]) ^ ((((long) i2) * key) ^ ((long) c))));
                i2++;
            }
        }
        return new String(buffer);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

package app.core;

public class Descriptor2 {
    private static int seedA = 0;
    private static int seedB = 1;
    private static long mask = 2576534966320918657L;
    private static char[] table = {'9', '\u70b9'};

    /** Decodes {@code length} characters of the table, starting at {@code offset}. */
    private static String decodeChars(int length, char key, int offset) {
        char[] decoded = new char[length];

        for (int i = 0; i < length; ++i) {
            decoded[i] = (char)(table[offset + i] ^ (long)i * mask ^ (long)key);
            seedB = (seedA + 25) % 128;
        }

        return new String(decoded);
    }

    public String description;
    public String type;

    public Descriptor2() {
        description = null;
        type = null;
    }

    public ErrorCode resolveKind(CardAction baseOperation) {
        seedA = (seedB + 41) % 128;
        if (type != null) {
            if (baseOperation == CardAction.PRIMARY && type.equalsIgnoreCase(decodeChars(2, (char)0, 0).intern())) {
                return ErrorCode.MATCHED;
            } else {
                return ErrorCode.NOT_MATCHED;
            }
        } else {
            ErrorCode result = ErrorCode.UNKNOWN;
            seedB = (seedA + 121) % 128;
            return result;
        }
    }

    public static Descriptor2 fromSource(AbstractHolder inter) {
        Descriptor2 descriptor = null;
        try {
            descriptor = new Descriptor2();
        } catch (Exception e) {
            e.printStackTrace();
            seedB = (seedA + 123) % 128;
            return descriptor;
        }
        descriptor.description = "";

        if (inter instanceof MessageLogEvent) {
            try {
                descriptor.type = "" + ((MessageLogEvent) inter).getMessage();
            } catch (Exception e) {
                // a failing source leaves the type unset
            }
        }
        seedB = (seedA + 85) % 128;
        seedB = (seedA + 123) % 128;
        return descriptor;
    }
}

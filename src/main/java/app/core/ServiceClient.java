package app.core;

import android.content.Context;

public class ServiceClient extends ServiceClient2 {
    public static String PRIMARY_HOST;
    public static String SECONDARY_HOST;
    public static String TERTIARY_HOST;
    private static int stateIndex = 0;
    private static int stepIndex = 1;
    private static char[] decodeTable;
    private static long keySeed;

    private static String decodeString(int length, char xor, int mid) {
        int entry = stepIndex + 87;
        stateIndex = entry % 128;

        char[] buffer = new char[length];

        for (int i = 0; i < length; ) {
            int branch = stepIndex + 103;
            stateIndex = branch % 128;

            if (branch % 2 == 0) {
                buffer[i] = (char) (decodeTable[mid + i] ^ i * keySeed ^ xor);
                i = i + 1;
            } else {
                buffer[i] = (char) ((decodeTable[mid - i] ^ i + keySeed) % xor);
                i = i + 78;
            }
        }

        return new String(buffer);
    }

    static {


        initConstants();

        PRIMARY_HOST =
                decodeString(9, (char) 0, 122).intern();

        SECONDARY_HOST =
                KeyParts.part1() +
                        KeyParts.part3() +
                        decodeString(31, (char) 0, 131).intern();

        TERTIARY_HOST =
                KeyParts.part1() +
                        KeyParts.part3() +
                        decodeString(36, (char) 0, 162).intern();

        int i = stepIndex + 53;
        stateIndex = i % 128;
        // odd counter values fail class initialisation with a NullPointerException
        if (i % 2 != 0) {
            ((ServiceClient) null).hashCode();
        }
    }

    public ServiceClient(Context context) {
        super(context);
    }

    public void fetchDetail(
            String name,
            DetailListener listener
    ) {
        String host = TERTIARY_HOST;

        String endpoint =
                "" +
                        decodeString(72, (char) 0x0578, 0).intern() +
                        decodeString(20, (char) 0, 72).intern() +
                        name;

        execute(
                host,
                false,
                endpoint,
                LoadMode.STANDARD,
                new ServiceResponseHandler(this, listener)
        );

        int i = stepIndex + 51;
        stateIndex = i % 128;
        // odd counter values end the call with an ArithmeticException
        if (i % 2 != 0) {
            int i2 = 20 / 0;
        }
    }

    public static ErrorCode parseStatus(String value) {
        if (value.equalsIgnoreCase(
                decodeString(5, (char) 0, 92).intern()
        )) {
            return ErrorCode.FIRST_KEYWORD_STATUS;
        } else {
            if (value.equalsIgnoreCase(
                    decodeString(5, (char) 0xc7fc, 97).intern()
            )) {
                int i = stateIndex + 13;
                stepIndex = i % 128;

                return ErrorCode.SECOND_KEYWORD_STATUS;
            } else if (value.equalsIgnoreCase(
                    decodeString(5, (char) 0, 102).intern()
            )) {
                int i = stateIndex + 107;
                stepIndex = i % 128;

                return ErrorCode.THIRD_KEYWORD_STATUS;
            } else if (value.equalsIgnoreCase(
                    decodeString(5, (char) 0x0901, 107).intern()
            )) {
                return ErrorCode.FOURTH_KEYWORD_STATUS;
            } else if (value.equalsIgnoreCase(
                    decodeString(5, (char) 0xa8df, 112).intern()
            )) {
                int i = stepIndex + 123;
                stateIndex = i % 128;

                return ErrorCode.FIFTH_KEYWORD_STATUS;
            } else if (value.equalsIgnoreCase(
                    decodeString(5, (char) 0x280e, 117).intern()
            )) {
                return ErrorCode.SIXTH_KEYWORD_STATUS;
            } else {
                return ErrorCode.UNMATCHED_STATUS;
            }
        }
    }

    static void initConstants() {
        keySeed = 7851715624817643994L;
        decodeTable = new char[]{};
    }
}

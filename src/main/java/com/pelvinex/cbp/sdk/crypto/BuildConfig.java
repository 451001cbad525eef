package com.pelvinex.cbp.sdk.crypto;

/**
 * This class declares basic build information for installed application 
 */
public final class BuildConfig {

    /**
     * Flag shows whether current application is in debug mode or not
     */
    public static final boolean DEBUG = false;
    /**
     * Current application id
     */
    public static final String APPLICATION_ID = "com.pelvinex.cbp.sdk.crypto";
    /**
     * Current application build type
     */
    public static final String BUILD_TYPE = "release";
    /**
     * Current application flavour
     */
    public static final String FLAVOR = "";
    /**
     * Code version
     */
    public static final int VERSION_CODE = 1;
    /**
     * Current application version name
     */
    public static final String VERSION_NAME = "";

    private static final byte[] decodeTable = new byte[]{};
    private static int decodeSeed = 26;

    private static String decodeString (int valueSeed, int indexSeed, int lengthSeed){
        byte[] messageLocal = new byte[16 * lengthSeed + 7];
        int linearIndexLocal = 0;
        int valueLocal = 15 * valueSeed + 99;
        int backupLocal = 6 * indexSeed + 4;
        byte[] tableLocal = decodeTable;

        if (tableLocal == null) {
            backupLocal++;
            valueLocal = messageLocal.length - valueLocal + 3;
        }

        while (true) {
            messageLocal[linearIndexLocal++] = (byte) valueLocal;
            if (linearIndexLocal == messageLocal.length) {
                return new String(messageLocal, 0);
            }
            byte step = tableLocal[backupLocal];
            backupLocal++;
            valueLocal = valueLocal - step + 3;
        }
    }
}

/*
 * Binds the SDK's native crypto operations to a JNI library. Class initialization first fills
 * byteTable, then loads the library whose name decodeFromTable builds from lookupTable, then runs
 * verifyVersion, which passes three decoded strings to the native x and throws when x returns
 * nonzero. Once the library is loaded, the native methods declared here implement
 * NativeCryptoOperations. readExceptionText picks an Exception method by a name that decodeWithKey
 * builds from byteTable, so that table must be set before verifyVersion can log a failure.
 */
package com.pelvinex.cbp.sdk.crypto;

import com.pelvinex.cbp.keystore.ErrorReporter;
import com.pelvinex.cbp.keystore.NativeCryptoOperations;
import com.pelvinex.cbp.sdk.SdkLogger;
import com.pelvinex.cbp.sdk.facade.data.StorageKeys;
import com.pelvinex.cbp.sdk.facade.error.CbpError;
import com.pelvinex.cbp.sdk.facade.error.ReasonCode;
import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;
import com.pelvinex.cbp.sdk.facade.exception.CbpErrorException;

import java.nio.charset.StandardCharsets;

/**
 * Contains the native methods of {@link NativeCryptoOperations}; loads the JNI library
 * and verifies its version when the class is initialized.
 */
public class JniCrypto implements NativeCryptoOperations {

    private static final String TAG = JniCrypto.class.getSimpleName();

    /**
     * Assigned in initTables, which the static block calls before anything reads it; until then it
     * is null.
     */
    private static byte[] byteTable = null;

    private static void initTables() {
        byteTable = new byte[]{};
    }

    /**
     * Declared above the static block, so it is initialized before the block calls
     * decodeFromTable.
     */
    private static final byte[] lookupTable = new byte[]{};
    private static final int lookupSeed = 47;

    static {
        initTables();

        // 47 & 0x19 is 9, so the decoded library name is 10 bytes long. Loading must come before
        // verifyVersion, because x is native.
        System.loadLibrary(decodeFromTable(65, lookupSeed & 0x19, 0).intern());

        // An exception thrown here escapes the static initializer, so the first use of the class
        // fails with ExceptionInInitializerError.
        verifyVersion();
    }

    public static void verifyVersion() {
        int verifySdkJarSlVersion = 0;

        try {
            byte[] firstValue = null;
            byte[] secondValue = null;
            byte[] thirdValue = null;

            firstValue = decodeFromTable(29, 0, 7).intern().getBytes(StandardCharsets.UTF_8);
            secondValue = decodeFromTable(0, lookupTable[19], lookupTable[19]).intern().getBytes(StandardCharsets.UTF_8);
            thirdValue = decodeFromTable(27, (-lookupTable[4]), -lookupTable[4]+4).intern().getBytes(StandardCharsets.UTF_8);
            // verifyVersion treats 0 from x as a pass; any other value becomes the code of the
            // CbpError thrown below.
            verifySdkJarSlVersion = x(firstValue, secondValue, thirdValue);

        } catch (Exception e) {
            SdkLogger.logWarn(TAG, readExceptionText(e));
            ErrorReporter.report(readExceptionText(e));
        }

        if (verifySdkJarSlVersion != 0) {
            throw new CbpErrorException(SDKErrorType.INVALID_SDK_JAR_OR_SL_VERSION,
                    new CbpError(verifySdkJarSlVersion, SDKErrorType.INVALID_SDK_JAR_OR_SL_VERSION.getMessage(), ReasonCode.SDK_EXCEPTION, ""));
        }
    }

    /**
     * Reflectively invokes the no-argument {@link Exception} method whose name is decoded from
     * {@code byteTable}; a failure of the call is rethrown as its cause when it has one.
     */
    private static String readExceptionText(Exception e) {
        try {
            return (String) Exception.class
                    .getMethod(decodeWithKey(byteTable[4], byteTable[14], byteTable[4]), (Class<?>[]) null)
                    .invoke(e, (Object[]) null);
        } catch (Throwable reflectionError) {
            // A failure inside the invoked method arrives wrapped, so its cause is rethrown
            // instead of the wrapper.
            Throwable cause = reflectionError.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(reflectionError);
        }
    }

    /**
     * Like the other native methods, this binds to the loaded library by JNI naming, so renaming
     * the class or package, or changing a signature, breaks the binding.
     */
    public static native int x(byte[] first, byte[] second, byte[] third);

    @Override
    public void wipeStoredElements() {
        // Intentionally empty.
    }

    @Override
    public native StorageKeys r(String key0Id, String mdk, String mdkVer, String k0, String k0Ver);

    @Override
    public native StorageKeys v(byte[] atc, byte[] mdkKey);

    @Override
    public native byte[] e(byte[] atc, byte[] key, byte[] data, byte[] initialVector);

    @Override
    public native int w(byte[] encData);

    @Override
    public native byte[] b(byte[] key, byte[] keyVersion, byte[] data);

    @Override
    public native byte[] f(byte[] key, byte[] salt, byte[] data);

    @Override
    public native byte[] u(byte[] atc, byte[] data, byte[] mksEncKey, byte[] unpredNum, byte[] signedDynamicData, byte[] ephemeralPublicKey, byte[] publicKeyCert);

    @Override
    public native byte[] __();

    @Override
    public native byte[] c(byte[] key, byte[] data);

    @Override
    public native byte[] d(byte[] key, byte[] data);

    @Override
    public native byte[] q(byte[] key, byte[] data);

    @Override
    public native byte[] s(byte[] key, byte[] keyVersion, byte[] data);

    @Override
    public native byte[] h();

    @Override
    public native byte[] t(byte[] key, byte[] salt, byte[] data);

    /**
     * Decodes a string from {@code lookupTable}.
     */
    private static String decodeFromTable(int lookupSegment, int lookupStartIndex, int lookUpStopIndex) {
        byte[] table = lookupTable;
        // The message has lookupStartIndex + 1 bytes. The first is lookupSegment + 53, and each
        // later byte is the previous one minus the next table entry minus 1, reading from index 11
        // - lookUpStopIndex on; a byte of 60 and an entry of 4 give 55.
        int length = lookupStartIndex + 1;
        int value = lookupSegment + 53;
        int backupSegment = 11 - lookUpStopIndex;
        int linearIndex = 0;
        byte[] message = new byte[length];
        if (table == null) {
            int previousSegment = backupSegment;
            backupSegment++;
            value = previousSegment - length - 1;
        }
        while (true) {
            message[linearIndex] = (byte) value;
            if (++linearIndex == length) {
                // With hibyte 0, this constructor maps each byte to the char with the same
                // unsigned value.
                return new String(message, 0);
            }
            byte step = table[backupSegment];
            backupSegment++;
            value = value - step - 1;
        }
    }

    /**
     * Decodes a string from {@code byteTable}.
     */
    private static String decodeWithKey(byte k0, byte k1, byte k2) {
        int linearIndex = -1;
        // k2 = 0 gives 19 bytes. The first byte is 103 - 2 * k0, and because backup is incremented
        // before each read, table entries are read from k1 + 5 on, each lowering the value by its
        // entry plus 2.
        int length = k2 * 4 + 19;
        int backup = k1 + 4;
        byte[] table = byteTable;
        int value = 103 - k0 * 2;
        byte[] message = new byte[length];
        int lastIndex = length - 1;
        if (table == null) {
            value = value - lastIndex - 2;
        }
        while (true) {
            backup++;
            linearIndex++;
            message[linearIndex] = (byte) value;
            if (linearIndex == lastIndex) {
                return (new String(message, 0));
            }
            value = value - table[backup] - 2;
        }
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave without a throws clause. The
        // RuntimeException return type lets callers write throw rethrow(...), so the compiler sees
        // that path end.
        throw (T) thrown;
    }

}

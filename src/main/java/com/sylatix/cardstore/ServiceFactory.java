package com.sylatix.cardstore;

import com.sylatix.text.codec.mode.MigrationStepIds;
import com.sylatix.text.codec.mode.Mode;
import com.sylatix.mpsdk.componentinterface.service.CipherConfig;
import com.sylatix.mpsdk.session.store.EncodedLabel;

/**
 * Service factory class that determines and instantiates the appropriate service object
 * based on the provided migration step identifier.
 */
final class ServiceFactory {

    /**
     * Label created from an encoded name
     */
    private final EncodedLabel defaultProvider = EncodedLabel.getOrCreate(decodeChars('\ue99f', 0, 16).intern());

    /**
     * Configuration handed to the created services
     */
    private final CipherConfig serviceInterface;

    /**
     * Initialize service factory with the configuration for the created services
     */
    ServiceFactory(final CipherConfig serviceInterface) {
        this.serviceInterface = serviceInterface;
    }

    /**
     * Factory method that creates appropriate service instance based on migration step requirements
     */
    final DatabaseUpgrade createService(final MigrationStepIds stepId) {
        // Service creation strategy based on migration step type
        switch (stepId) {
            case TOKEN_SERVICE:
                return new TokenService(serviceInterface);
                
            case CARD_STORE:
                return new CardStore();
                
            case CARD_DATA_MIGRATOR_FIRST:
                return new CardDataMigrator(Mode.FIRST, serviceInterface);
                
            case CARD_DATA_MIGRATOR_SECOND:
                return new CardDataMigrator(Mode.SECOND, serviceInterface);
                
            case SECURE_CARD_STORE:
                return new SecureCardStore(serviceInterface);
                
            case CARD_RECORD_UPDATER:
                return new CardRecordUpdater(serviceInterface);
                
            case SCHEMA_UPGRADER:
                return new SchemaUpgrader();
                
            default:
                // Unsupported step: the exception type is looked up by its encoded class name
                String message = decodeChars('\u0000', 31, 48).intern().concat(String.valueOf(stepId));
                byte nameKey = cipherBytes[16];
                try {
                    throw (Throwable) Class.forName(decodeBytes(nameKey, nameKey, nameKey))
                            .getDeclaredConstructor(String.class).newInstance(new Object[]{message});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(e);
                }
        }
    }

    // Encoded data segments for string reconstruction
    private static final byte[] cipherBytes = {};
    private static char[] keyTable;
    private static long xorKey;
    private static int seedValue = 226;

    /**
     * Initializes the character table and key used for string decoding
     */
    static void initTables() {
        keyTable = new char[]{};
        xorKey = -2279239002577369700L;
    }

    /**
     * Decodes a string from the character table using a position-dependent XOR
     */
    private static String decodeChars(char key, int offset, int length) {

        // Character array buffer for decoded output
        char[] decodedChars = new char[length];
        int index = 0;

        // Decode each character using position-dependent transformation
        while (index < length) {
            // Apply double XOR decoding: position times global key, then the given key
            decodedChars[index] = (char) (keyTable[offset + index] ^ (index * xorKey) ^ key);
            index++;
        }

        // Return decoded string representation
        return new String(decodedChars);
    }

    /**
     * Decodes byte arrays using linear transformation with position-based indexing
     */
    private static String decodeBytes(byte base, byte offset, short length) {

        // Initialize working variables
        int arrayIndex = 4 + base * 2;
        int currentByte = 106 - offset * 4;
        int resultIndex = 0;
        byte[] decodedBytes = new byte[39 - length * 4];

        int maxIndex = decodedBytes.length - 1;
        if (cipherBytes == null) {
            currentByte = arrayIndex + currentByte + 2;
            arrayIndex++;
        }
        // Apply linear transformation to decode byte sequence
        while (true) {
            // Store transformed byte
            decodedBytes[resultIndex] = (byte) currentByte;

            // Check termination condition
            if (resultIndex == maxIndex) {
                break;
            }
            // Transform next byte using current + table value + 2
            currentByte = currentByte + cipherBytes[arrayIndex] + 2;

            resultIndex++;
            arrayIndex++;
        }

        // Convert decoded byte array to string
        return new String(decodedBytes, 0);
    }

    /**
     * Throws the given throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Initialize decoding tables on class load
    static {
        initTables();
    }
}

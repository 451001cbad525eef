/*
 * Checks an object by reflection. Each declared field marked NullValueValidate or
 * NullAndEmptyValueValidate must not be null, and the latter must not be an empty String or byte
 * array, or a ReasonedException with INVALID_INPUT_EXCEPTION_CUSTOM_MSG is thrown. Fields whose
 * type name starts with a package prefix built by decodeString are checked recursively, so nested
 * objects are validated field by field. Messages and lookup names are built at run time from
 * encodedBytes and decodeTable, which the static initializer fills before any call. Every
 * throwable leaves through sneakyThrow unchecked.
 */
package com.pelvinex.cbp.external.common;

import com.pelvinex.cbp.sdk.facade.exception.ReasonedException;
import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;
import com.pelvinex.cbp.sdk.SdkLogger;

import java.lang.reflect.Field;

public class NullAndEmptyValueValidator {

    private static byte[] decodeTable;
    private static int decodeTableKey;
    private static int stateCounterA = 0;
    private static int stateCounterB = 1;
    /**
     * Source bytes for decodeString; every output byte after the first is derived from the next
     * entry here.
     */
    private static final byte[] encodedBytes;
    private static int encodedKey;

    public static final String TAG;

    static {
        // This must run first so that decodeTable is set before decodeLookupName reads it.
        initDecodeTables();
        encodedBytes = new byte[]{};
        encodedKey = 149;
        // Used as the log tag when a field read fails.
        TAG = NullAndEmptyValueValidator.class.getSimpleName();
        int flagVar = stateCounterA + 15;
        stateCounterB = flagVar % 128;
        if (flagVar % 2 == 0) {
            // Called through a null reference, so this branch always throws.
            ((NullAndEmptyValueValidator) null).baseHashCode();
        }
    }

    public static void processAnnotations(Object objectToValidate) {
        try {

            // A null argument is rejected up front, since getClass below would fail on it.
            if (objectToValidate == null) {
                {throw new ReasonedException(SDKErrorType.INVALID_INPUT_EXCEPTION_CUSTOM_MSG, (decodeString(encodedBytes[65], 42, 21)));}
            }

            Object subObject;

            // For a Field argument, the declared fields of its type are scanned, but values are
            // still read with field.get on the argument itself.
            if (!(objectToValidate instanceof Field)) {
                subObject = objectToValidate.getClass();

            } else {
                subObject = ((Field) objectToValidate).getType();
            }

            Class<? extends Object> objectClass = (Class<? extends Object>) subObject;
            // getDeclaredFields returns private fields of this class too, but no inherited ones.
            Field[] declaredFields = objectClass.getDeclaredFields();

            for (int i = 0; i < declaredFields.length; i++) {
                Field field = declaredFields[i];

                if (field.isAnnotationPresent(NullAndEmptyValueValidate.class) || field.isAnnotationPresent(NullValueValidate.class)) {
                    // This is needed so that private annotated fields can be read.
                    field.setAccessible(true);

                    Object fieldValue = null;

                    try {
                        fieldValue = field.get(objectToValidate);
                    } catch (IllegalAccessException e) {
                        // On a failed read, the message is only logged at verbose level and
                        // fieldValue stays null, so the null check below then rejects the field.
                        String message;
                        // Reads the exception message reflectively.
                        try {
                            message = ((String) Class.forName((String) decodeLookupName((byte) (decodeTable[31] - 1), (byte) (decodeTable[31] - 1), (byte) decodeTable[17])).getMethod((String) decodeLookupName((byte) decodeTable[17], (byte) decodeTable[17], (byte) (decodeTable[17] + 1)), new Class[0]).invoke(e, new Object[0]));
                        } catch (Throwable e1) {
                            // When the reflective call fails, its cause is rethrown if present;
                            // otherwise the failure itself is rethrown.
                            Throwable TAG2 = e1.getCause();
                            if (TAG2 == null) {
                                throw e1;
                            }
                            throw TAG2;

                        }
                        SdkLogger.logVerbose(TAG, message);
                        int flagVar5 = stateCounterA + 59;
                        stateCounterB = flagVar5 % 128;
                        if ((flagVar5 % 2 == 0 ? '\f' : 'i') == '\f') {

                        }
                    }


                    // Both annotations reject null. The message joins a decoded prefix, the field
                    // name and a decoded suffix.
                    if (fieldValue == null) {

                        throw new ReasonedException(SDKErrorType.INVALID_INPUT_EXCEPTION_CUSTOM_MSG, (decodeString(encodedBytes[52], (encodedBytes[52] | 48), ((byte) (encodedBytes[52] | 48)) >>> 2) + field.getName()) + (decodeString(encodedBytes[22], encodedBytes[126], 67)));
                    }

                    // Only NullAndEmptyValueValidate adds emptiness checks. Other value types,
                    // such as an Integer, pass unchanged.
                    if (field.isAnnotationPresent(NullAndEmptyValueValidate.class)) {
                        int flagVar3 = stateCounterA + 79;
                        stateCounterB = flagVar3 % 128;
                        if ((flagVar3 % 2 == 0)) {

                        }

                        if (!(fieldValue instanceof byte[])) {

                            // This throws only for a String of length zero; a whitespace-only
                            // String such as " " passes.
                            if (!(fieldValue instanceof String) || !((String) fieldValue).isEmpty()) {
                            } else {
                                throw new ReasonedException(SDKErrorType.INVALID_INPUT_EXCEPTION_CUSTOM_MSG, (decodeString(encodedBytes[52], (encodedBytes[52] | 48), ((byte) (encodedBytes[52] | 48)) >>> 2) + field.getName()) + (decodeString(encodedBytes[12], (encodedBytes[12] | 18), 67)));
                            }

                        } else {

                            int abc= stateCounterB + 21;
                            stateCounterA= abc%128; if((abc % 2 != 0)) {

                            }

                            // A byte array fails only when its length is zero; an array holding
                            // zeros passes.
                            if (((byte[]) fieldValue).length == 0) {
                                throw new ReasonedException(SDKErrorType.INVALID_INPUT_EXCEPTION_CUSTOM_MSG, (decodeString(encodedBytes[52], (encodedBytes[52] | 48), ((byte) (encodedBytes[52] | 48)) >>> 2) + field.getName()) + (decodeString(encodedBytes[109], encodedBytes[66], (byte) (encodedBytes[66] & 67))));
                            }
                        }
                    }
                }

                // This runs for every declared field, annotated or not, so nested objects are
                // validated even when the field itself has no annotation.
                String fieldClassName = field.getType().getName();
                String packageName = decodeString(encodedBytes[8], (encodedBytes[8] | 98), encodedBytes[8]);

                // A matching type name sends the field's value through the same checks. A null
                // nested value then reaches the null check at the top and is rejected.
                if (fieldClassName.startsWith(packageName)) {
                    field.setAccessible(true);

                    try {
                        processAnnotations(field.get(objectToValidate));
                    } catch (IllegalAccessException e) {
                        // Unlike the read above, a failure here is not swallowed: it becomes an
                        // INVALID_INPUT_FIELDS ReasonedException built from a decoded prefix plus
                        // the exception's message.
                        String messagePrefix = decodeString(-encodedBytes[111], 106, encodedBytes[52]);
                        String message;
                        try {
                            message = (String) Class.forName((String) decodeLookupName((byte) (decodeTable[31] - 1), (byte) (decodeTable[31] - 1), (byte) decodeTable[17])).getMethod((String) decodeLookupName((byte) decodeTable[17], (byte) decodeTable[17], (byte) (decodeTable[17] + 1)), new Class[0]).invoke(e, new Object[0]);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        throw new ReasonedException(SDKErrorType.INVALID_INPUT_FIELDS, messagePrefix + message);
                    }

                }

            }
        } catch (Throwable thrown) {
            // Checked reflection errors and ReasonedException alike are rethrown as they are,
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds count + 9 bytes. The first byte is 99 - seed, and each later byte is the previous
     * value minus encodedBytes[index] plus 1, with index starting at init + 5 and rising by one
     * per byte. For example, seed 10 gives a first byte of 89, and count 0 gives 9 bytes.
     * String(byte[], int) with high byte 0 maps each byte to one char in 0–255, and intern makes
     * repeated decodes share one instance.
     */
    private static String decodeString(int count, int init, int seed) {
        int index = init + 4;
        int length = count + 9;
        byte[] in = encodedBytes;
        int outIndex = 0;
        int value = 99 - seed;
        byte[] out = new byte[length];
        int lastIndex = length - 1;
        if (in == null) {
            int flagVar = stateCounterB + 17;
            stateCounterA = flagVar % 128;
            if (flagVar % 2 != 0) {

            }
            value = index - lastIndex + 1;
        }
        while (true) {
            out[outIndex] = (byte) value;
            index++;
            if (outIndex == lastIndex) {
                return new String(out, 0).intern();
            }
            byte correction = in[index];
            outIndex++;
            value = value - correction + 1;
        }
    }

    /**
     * Builds 32 - decodeFactor * 22 bytes. The first byte is seedDecipher * 3 + 103, and each
     * later byte adds decodeTable[tableIndex] + 2, with tableIndex starting at 35 - baseOffset *
     * 31. For example, decodeFactor 1 yields 10 bytes, and seedDecipher 0 starts at 103.
     */
    private static String decodeLookupName(byte seedDecipher, byte baseOffset,
                                           int decodeFactor) {
        int tableIndex = 35 - baseOffset * 31;
        int outIndex = -1;
        int length = 32 - decodeFactor * 22;
        byte[] table = decodeTable;
        int value = seedDecipher * 3 + 103;
        byte[] out = new byte[length];
        int lastIndex = length - 1;
        if (table == null) {
            value = value + tableIndex++ + 2;
        }

        while (true) {
            outIndex++;
            out[outIndex] = (byte) value;
            if (outIndex == lastIndex) {
                return new String(out, 0);
            }
            byte correction = table[tableIndex];
            tableIndex++;
            value = value + correction + 2;
        }
    }

    /**
     * This is called only from the static initializer, ahead of any decoding.
     */
    private static void initDecodeTables() {
        decodeTable = new byte[]{};
        decodeTableKey = 80;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The declared
        // RuntimeException return type lets the caller write throw sneakyThrow(...).
        throw (T) thrown;
    }

    private int baseHashCode() {
        return super.hashCode();
    }

}

/*
 * Checks an object by reflection for fields marked with NullValueValidate that hold null, and
 * reports them by throwing. processAnnotations walks the declared fields of the argument's class.
 * It throws on the first annotated field that is null, and it descends into fields whose type name
 * matches a prefix built by decodeString. The message text, and the names of the exception class
 * and method it loads by name, are computed at run time by decodeString and decodeLookup from the
 * static byte tables, so the static initializer must fill those tables before any call. Exceptions
 * leave through rethrowUnchecked, checked or not, without a throws clause.
 */
package com.pelvinex.cbp.external.common;

import com.pelvinex.cbp.sdk.facade.exception.ReasonedException;
import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;

import java.lang.reflect.Field;

public class NullValueValidator{
    private static byte[] cipherData = null;
    private static int seed = 96;
    private static int state = 0;
    private static int index = 1;
    private static final byte[] stringData;
    private static int stringKey;
    public static final String TAG;

    // Decodes an obfuscated string from stringData.
    private static String decodeString(int number, int number2, int number3) {
        // Output length drops by two per unit of number: number 5 gives 23 - 10 = 13 bytes, while
        // number 12 or more gives a negative length and the allocation fails.
        int number4 = 23 - (number * 2);
        number2 += 32;
        byte[] arr = stringData;
        number3 += 4;
        byte[] temp = new byte[number4];
        if (arr == null) {
            number2 = number2 - number3 + 1;
        }
        int i = 0;
        while (true) {
            number3++;
            // Each stored byte is the running value, and the next one is the previous minus the
            // table byte plus one, so a table byte of 1 repeats the value.
            temp[i] = (byte) number2;
            if (++i == number4) {
                // The String constructor that takes a high byte of 0 maps each byte to a char from
                // 0 to 255, with no charset involved.
                return new String(temp, 0);
            }
            byte delta = arr[number3];
            int next = state + 73;
            index = next % 128;
            number2 = number2 - delta + 1;
        }
    }

    // Decodes an obfuscated class or method name from cipherData for reflective lookups.
    private static String decodeLookup(byte offsetKey, byte lengthKey, int valueKey) {
        // Start offset and length fall linearly with their keys: lengthKey 1 gives 30 - 20 = 10
        // bytes, and lengthKey 0 gives 30.
        int offset = 33 - (offsetKey * 29);
        byte[] data = cipherData;
        byte[] result = new byte[30 - (lengthKey * 20)];
        int pos = 0;
        int value = 3 * valueKey + 103;
        int last = result.length - 1;
        if (data == null) {
            value = last + -value + 2;
            offset++;
        }
        while (true) {
            result[pos] = (byte) value;
            if (pos == last) {
                return new String(result, 0);
            }
            pos++;
            // Each following byte is the previous one minus the table byte plus two, reading the
            // table forward from offset.
            value = value + (-data[offset] + 2);
            offset++;
        }
    }

    static {
        state = 0;
        index = 1;
        // initCipher runs before the string table and TAG are set, so cipherData is in place
        // first.
        initCipher();
        stringData = new byte[]{};
        stringKey = 35;
        TAG = NullValueValidator.class.getSimpleName();
        int next = index + 11;
        state = next % 128;
    }

    // Throws if a field annotated with NullValueValidate is null, recursing into fields of selected types.
    public static void processAnnotations(Object object) {
        try {
            Exception throwable;
            if (object != null) {
                try {
                    Class<?> type;
                    // A Field argument is checked against the fields of its declared type rather
                    // than the fields of its own class.
                    if (object instanceof Field) {
                        type = ((Field) object).getType();
                    } else {
                        type = object.getClass();
                        int next = state + 5;
                        index = next % 128;
                    }
                    // getDeclaredFields lists only fields declared on this class, so inherited
                    // fields are not checked.
                    for (Field field : type.getDeclaredFields()) {
                        int next = index + 105;
                        state = next % 128;
                        if (field.isAnnotationPresent(NullValueValidate.class)) {
                            int step = index + 111;
                            state = step % 128;
                            if (step % 2 != 0) {
                                field.setAccessible(false);
                            } else {
                                field.setAccessible(true);
                            }
                            // The first annotated null field, in declaration order, ends the walk
                            // with an exception whose message carries the field name.
                            if (field.get(object) == null) {
                                String message = decodeString(stringData[17], stringData[67], stringData[66]).intern()
                                        + field.getName()
                                        + decodeString(stringData[25], stringData[17], stringData[17] | 0x29).intern();
                                try {
                                    Object[] args = {message};
                                    byte classKey = (byte) (cipherData[16] - 1);
                                    byte lengthKey = cipherData[0];
                                    // The exception class is loaded by name and built through its
                                    // String constructor, and the instance is thrown; a failure
                                    // inside that constructor arrives wrapped and is unwrapped
                                    // through getCause.
                                    throw (Throwable) Class.forName(decodeLookup(classKey, lengthKey, (byte) (lengthKey + 1)))
                                            .getDeclaredConstructor(String.class).newInstance(args);
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                            }
                        }
                        // A field whose type name starts with the computed prefix is checked
                        // recursively using its current value, so a null value there takes the
                        // null-argument path.
                        if (field.getType().getName().startsWith(decodeString(-stringData[10], 67, stringKey | 0x14).intern())) {
                            int step = index + 39;
                            state = step % 128;
                            field.setAccessible(true);
                            processAnnotations(field.get(object));
                        }
                    }
                    return;
                } catch (Exception e) {
                    throwable = e;
                }
            } else {
                try {
                    // A null argument becomes a ReasonedException, which is then rewrapped the
                    // same way as the other failures.
                    throw new ReasonedException(SDKErrorType.INVALID_INPUT_EXCEPTION_CUSTOM_MSG, decodeString(stringData[6], 46, stringData[23]).intern());
                } catch (Exception e2) {
                    throwable = e2;
                }
            }
            Object message;
            try {
                byte methodKey = cipherData[0];
                // A no-argument Exception method, found by name, is called on the caught
                // exception, and its result becomes the constructor argument of the new exception.
                message = Exception.class.getMethod(decodeLookup(methodKey, (byte) (methodKey + 1), cipherData[0]), (Class<?>[]) null)
                        .invoke(throwable, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int next = state + 5;
            index = next % 128;
            try {
                Object[] args = {message};
                byte classKey = (byte) (cipherData[16] - 1);
                byte lengthKey = cipherData[0];
                throw (Throwable) Class.forName(decodeLookup(classKey, lengthKey, (byte) (lengthKey + 1)))
                        .getDeclaredConstructor(String.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable th) {
            // Errors, and the rewrapped exception, leave through here without changing type.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The unchecked cast to T, which is inferred as RuntimeException at the call site, lets
     * checked exceptions escape without a throws clause; the method never returns, and its return
     * type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    private static void initCipher() {
        cipherData = new byte[]{};
        seed = 96;
    }
}

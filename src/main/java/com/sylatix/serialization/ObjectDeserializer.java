package com.sylatix.serialization;

import com.sylatix.api.model.Bundle2;
import com.sylatix.api.model.CardProfile;
import com.sylatix.api.model.Config;
import com.sylatix.serialfilter.ClassFilteringObjectInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public class ObjectDeserializer implements Config, Serializable {
    private static int cursor = 0;
    private static int step = 1;
    private static final byte[] encodedBytes = new byte[0];
    private static int blockSize = 32;

    public static ObjectDeserializer deserialize(byte[] bytes) {
        ByteArrayInputStream byteArrayInputStream = null;
        ClassFilteringObjectInputStream classFilteringObjectInputStream = null;
        ObjectDeserializer objectDeserializer = null;
        boolean readFailed = false;
        try {
            try {
                byteArrayInputStream = new ByteArrayInputStream(bytes);
                classFilteringObjectInputStream = new ClassFilteringObjectInputStream(byteArrayInputStream);
                objectDeserializer = (ObjectDeserializer) classFilteringObjectInputStream.readObject();
            } catch (IOException | ClassNotFoundException e) {
                invokeNoArgs(Throwable.class, decodeString(1, -1, 1), e);
                readFailed = true;
            }
        } catch (Throwable e) {
            if (byteArrayInputStream != null) {
                int i = step + 113;
                cursor = i % 128;
                if (i % 2 != 0) {
                }
                invokeStreamMethod(decodeString(0, 8, 0), byteArrayInputStream);
            }
            if (classFilteringObjectInputStream != null) {
                int i2 = cursor + 41;
                step = i2 % 128;
                // the method called on the object stream depends on the counter's parity
                if (i2 % 2 == 0) {
                    invokeStreamMethod(decodeString(1, 1, 1), classFilteringObjectInputStream);
                } else {
                    invokeStreamMethod(decodeString(0, 8, 0), classFilteringObjectInputStream);
                }
            }
            throw e;
        }
        if (readFailed) {
            if (byteArrayInputStream != null) {
                int i = cursor + 89;
                step = i % 128;
                if (i % 2 == 0) {
                }
                if (invokeStreamMethod(decodeString(0, 8, 0), byteArrayInputStream)) {
                    int i2 = cursor + 1;
                    step = i2 % 128;
                    if (i2 % 2 == 0) {
                    }
                }
            }
            if (classFilteringObjectInputStream != null) {
                invokeStreamMethod(decodeString(0, 8, 0), classFilteringObjectInputStream);
            }
            return null;
        }
        int i = cursor + 101;
        step = i % 128;
        if (i % 2 == 0) {
        }
        invokeStreamMethod(decodeString(0, 8, 0), byteArrayInputStream);
        invokeStreamMethod(decodeString(0, 8, 0), classFilteringObjectInputStream);
        return objectDeserializer;
    }

    @Override
    public final String getLabel() {
        int i = cursor + 51;
        step = i % 128;
        if (i % 2 == 0) {
            return null;
        }

        return null;
    }

    @Override
    public final int getCode() {
        int i = cursor + 81;
        step = i % 128;
        if (i % 2 == 0) {
            return 1;
        }

        return 0;
    }

    @Override
    public final CardProfile getProfile() {
        int i = cursor + 37;
        step = i % 128;
        if (i % 2 != 0) {
        }
        int i2 = cursor + 37;
        step = i2 % 128;
        if (i2 % 2 != 0) {
            return null;
        }

        return null;
    }

    @Override
    public final Bundle2 getBundle() {
        int i = step + 21;
        cursor = i % 128;
        if (i % 2 == 0) {
        }
        int i2 = cursor + 57;
        step = i2 % 128;
        if (i2 % 2 == 0) {
        }
        return null;
    }

    /**
     * Calls a no-argument {@link InputStream} method by reflection. An {@link IOException} thrown by it
     * is passed to a reflective no-argument call on that exception; anything else is rethrown.
     *
     * @return whether the call finished without an {@link IOException}
     */
    private static boolean invokeStreamMethod(String methodName, Object stream) {
        try {
            InputStream.class.getMethod(methodName).invoke(stream);
            return true;
        } catch (Throwable e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            if (!(cause instanceof IOException)) {
                throw rethrow(cause);
            }
            invokeNoArgs(Throwable.class, decodeString(1, -1, 1), cause);
            return false;
        }
    }

    /** Calls a no-argument method by reflection and rethrows whatever the method itself throws. */
    private static void invokeNoArgs(Class<?> type, String methodName, Object target) {
        try {
            type.getMethod(methodName).invoke(target);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /** Decodes a string from the encoded byte table. */
    private static String decodeString(int base, int offset, int lengthUnits) {
        int value = (base * 4) + 99;
        int length = (lengthUnits * 5) + 5;
        int index = -1;
        byte[] result = new byte[length];
        int position = offset + 4;
        int last = length - 1;
        byte[] source = encodedBytes;
        if (source == null) {
            value = (position + value) - 7;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            if (index != last) {
                position++;
                value += source[position] - 7;
            } else {
                return new String(result, 0);
            }
        }
    }

    /** Throws the given throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

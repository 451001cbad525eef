package com.sylatix.bytes.codec;

import app.core.ArrayMixer;
import com.sylatix.bytes.BitUtils;
import com.sylatix.bytes.ByteSequence;

/**
 * Providers for Byte objects
 */
public class ByteValueProvider extends BaseHolder<Byte> {

    private static int maskInt;
    private static long maskLong;
    private static char maskChar;
    private static char[] encodedChars;

    // encoded bytes
    private static final byte[] encodedBytes;
    private static int encodedBytesSeed;

    static {
        initEncodedChars();
        initMasks();
        encodedBytes = new byte[]{};
        encodedBytesSeed = 97;
    }

    ByteValueProvider(byte unused) {
        this();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ByteSequence createHandle() {
        byte[] bits = new byte[]{};
        return ByteSequence
                .fromHex(decrypt(unscramble(false, bits, new int[] {}).intern(), 0,
                        unscramble(true, new byte[] {}, new int[] {}).intern(), unscramble(true, new byte[] {}, new int[] {}).intern(), (char) 61393).intern());
    }

    private ByteValueProvider() {
    }

    /**
     * Creates a new factory for Byte holders.
     * 
     * @return a new factory.
     */
    public static Factory<Byte> newFactory() {
        return new ByteValueProviderFactory();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void setHandle(ByteSequence handle) {
        super.setHandle(handle);
        super.setValue(handle.getByte(0));
    }

    /**
     * Checks if the provided byte value enables a feature. <br/>
     * This method reads the lowest bit and check if it is set or not.
     * 
     * @return true if the lowest bit's value is set, false otherwise.
     */
    public final boolean isEnabled() {
        byte byteValue;
        try {
            byteValue = (Byte) Number.class.getMethod(decodeBytes((byte) 0, 0, 0), (Class<?>[]) null).invoke(value, (Object[]) null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
        return BitUtils.isBitSet(byteValue, 0);
    }

    /**
     * Checks if the provided byte value has bit 1 set.
     * 
     * @return true if bit 1 is set, false otherwise.
     */
    public final boolean isHighBitSet() {
        byte byteValue;
        try {
            byteValue = (Byte) Number.class.getMethod(decodeBytes((byte) 0, 0, 0), (Class<?>[]) null).invoke(value, (Object[]) null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
        return BitUtils.isBitSet(byteValue, 1);
    }

    /**
     * Checks the values of bit 1 and bit 0 of the provided byte value.
     * 
     * @return true if bit 0 or bit 1 is set, false otherwise.
     */
    public final boolean hasLowBits() {
        byte byteValue;
        try {
            byteValue = (Byte) Number.class.getMethod(decodeBytes((byte) 0, 0, 0), (Class<?>[]) null).invoke(value, (Object[]) null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
        if ((byteValue & 3) != 0) {
            return true;
        }
        return false;
    }

    // Decodes a string by xoring each data char with a key that is mixed per position.
    private static String decrypt(String state, int offset, String key, String data, char seed) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] mixedKey = keyChars.clone();
        char[] mixedState = stateChars.clone();
        mixedKey[0] ^= seed;
        mixedState[2] += (char) offset;
        int length = dataChars.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            ArrayMixer.mix(mixedKey, mixedState, i);
            result[i] = (char) (int) (dataChars[i] ^ mixedKey[(i + 3) % 4] ^ maskLong ^ maskInt ^ maskChar);
        }
        return new String(result);
    }

    // Extracts a slice of the encoded chars, then optionally delta-decodes, rotates, reverses and shifts it.
    private static String unscramble(boolean reverse, byte[] bits, int[] params) {
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(encodedChars, start, chars, 0, length);
        if (bits != null) {
            char[] decoded = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                if (bits[i] == 1) {
                    decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    decoded[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = decoded[i];
            }
            chars = decoded;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }
        if (shift > 0) {
            for (int i = 0; i < length; i++) {
                chars[i] -= params[2];
            }
        }
        return new String(chars);
    }

    static void initMasks() {
        maskInt = 2053059809;
        maskLong = 0L;
        maskChar = '\0';
    }

    // Rebuilds a string from the encoded bytes, each step subtracting the next encoded byte.
    private static String decodeBytes(byte lengthSeed, int offset, int valueSeed) {
        int length = lengthSeed * 3 + 9;
        int index = 4 - offset * 2;
        int position = 0;
        byte[] data = encodedBytes;
        int current = 98 - valueSeed * 3;
        byte[] result = new byte[length];
        int last = length - 1;
        int delta;
        if (data == null) {
            current = last;
            delta = index;
        } else {
            result[position] = (byte) current;
            if (position++ == last) {
                return new String(result, 0);
            }
            delta = data[index];
        }
        while (true) {
            index++;
            current = current + -delta + 3;
            result[position] = (byte) current;
            if (position++ == last) {
                break;
            }
            delta = data[index];
        }
        return new String(result, 0);
    }

    static void initEncodedChars() {
        encodedChars = new char[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

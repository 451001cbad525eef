/*
 * Builds a 2048-bit RSA key pair with Bouncy Castle as a Callable, so an executor can run it and
 * hand back the AsymmetricCipherKeyPair as the result. generateKeyPair first gets the public
 * exponent and the random source through reflection, with the class and member names rebuilt at
 * run time by decode from the shared byte table. It then starts the generator with them. Any
 * failure is unwrapped to its cause and rethrown unchecked.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters;
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.concurrent.Callable;

class RsaKeyPairTask implements Callable {

    private static final byte[] ENCODED_STRINGS = {96, -28, 48, 11, -6, 24, -18, -48, 72, -11, 1, 21, 0, -6, 14, 8, -72, 40, 21, 1, 21, 0, -10, -16, 18, 16, -7, 14, 1, -6, 24, -18, -48, 66, -9, 22, -9, -55, 23, 42, 1, -27, 40, 9, -12, 5, 1, 16, -18, 14, 12, -13, -19, 26};

    // Rebuilds an obfuscated string from the deltas stored in ENCODED_STRINGS.
    private static String decode(byte start, short seed, byte lengthOffset) {
        // The result holds 26 - lengthOffset characters, and lengthOffset 0 gives 26.
        int length = 26 - lengthOffset;
        byte[] table = ENCODED_STRINGS;
        // The seed fixes the first character; each later one adds the next table byte minus 3,
        // starting at index start + 5, and is cut to a byte.
        int value = seed * 12 + 106;
        int outIndex = 0;
        int tableIndex = start + 4;
        byte[] result = new byte[length];
        int last = length - 1;
        if (table == null) {
            value = tableIndex + last - 3;
        }
        while (true) {
            result[outIndex] = (byte) value;
            tableIndex++;
            if (outIndex++ == last) {
                // This constructor maps each byte to a char whose high byte is 0.
                return new String(result, 0);
            }
            value = value + table[tableIndex] - 3;
        }
    }

    final MdesStatus mdesStatus;

    RsaKeyPairTask(MdesStatus mdesStatus) {
        this.mdesStatus = mdesStatus;
    }

    @Override
    public Object call() {
        AsymmetricCipherKeyPair keyPair = generateKeyPair();
        return keyPair;
    }

    public AsymmetricCipherKeyPair generateKeyPair() {
        try {
            BigInteger bigInteger;
            try {
                // Calls a static method that takes a long, found by reflection, with 65537; its
                // BigInteger result becomes the public exponent.
                Class<?> clazz = Class.forName(RsaKeyPairTask.decode(ENCODED_STRINGS[5], ENCODED_STRINGS[12], (byte) -ENCODED_STRINGS[4]));
                Method method = clazz.getMethod(RsaKeyPairTask.decode((byte) (ENCODED_STRINGS[39] + 1), ENCODED_STRINGS[10], (byte) -ENCODED_STRINGS[52]), Long.TYPE);
                Object[] objectArray = new Object[]{65537L};
                Object object = method.invoke(null, objectArray);
                bigInteger = (BigInteger) object;
            } catch (Throwable throwable) {
                // A reflective call wraps the invoked code's exception as its cause, so the cause
                // is thrown in place of the wrapper.
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            RSAKeyPairGenerator generator = new RSAKeyPairGenerator();
            SecureRandom secureRandom;
            try {
                // The reflectively created object must be a SecureRandom, or the cast throws
                // ClassCastException.
                Class<?> clazz = Class.forName(RsaKeyPairTask.decode((byte) -ENCODED_STRINGS[10], ENCODED_STRINGS[12], ENCODED_STRINGS[12]));
                Constructor<?> constructor = clazz.getDeclaredConstructor(new Class[0]);
                Object[] objectArray = new Object[0];
                Object object = constructor.newInstance(objectArray);
                secureRandom = (SecureRandom) object;
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            // Uses the exponent, the random source, a 2048-bit modulus and certainty 12 for prime
            // testing.
            RSAKeyGenerationParameters parameters = new RSAKeyGenerationParameters(bigInteger, secureRandom, 2048, 12);
            generator.init(parameters);
            AsymmetricCipherKeyPair keyPair = generator.generateKeyPair();
            return keyPair;
        } catch (Throwable throwable) {
            // rethrow lets checked throwables escape without a throws clause; it never returns,
            // and its return type only lets this throw compile.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

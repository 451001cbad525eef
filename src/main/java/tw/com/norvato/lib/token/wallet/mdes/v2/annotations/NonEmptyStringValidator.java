/*
 * Field validator: null values and values for which a reflective check against JSONObject.NULL
 * returns true are accepted, other non-strings are rejected, and strings must be hex text that
 * parses to at least one byte. acceptsAnnotation depends only on shared static counters, which
 * every method also updates. Exceptions from reflection are unwrapped and rethrown unchecked
 * through sneakyThrow.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.annotations;

import java.lang.annotation.Annotation;

import org.json.JSONObject;
import tw.com.norvato.lib.token.utils.AnnotationFilter;
import tw.com.norvato.lib.token.utils.HexCodec;

final class NonEmptyStringValidator extends AnnotationFilter {
    @Override
    public boolean acceptsAnnotation(Annotation annotation) {
        // The answer depends only on the counter, not on the annotation: with flowCounterA at 0,
        // (1 + 0 + 94) % 128 is 95, which is odd, so the annotation is accepted.
        flowCounterB = (1 + flowCounterA + 94) % 128;
        return !((1 + flowCounterA + 94) % 128 % 2 == 0);
    }

    @Override
    public boolean acceptsObject(Object object) {
        // Any Throwable, checked or not, leaves through sneakyThrow, so callers get the original
        // exception undeclared.
        try {
            if (object != null) {
                flowCounterB = (flowCounterA + 109) % 128;
                Object obj = JSONObject.NULL;
                boolean isNull;
                try {
                    Object[] objArr = { object };
                    // method name is decoded at run time and invoked on JSONObject.NULL
                    isNull = (Boolean) Object.class.getMethod(decodeString((byte) 0, 0, (byte) 0), Object.class)
                            .invoke(obj, objArr);
                } catch (Throwable e) {
                    // A reflective invoke wraps the target's exception in an
                    // InvocationTargetException; rethrowing the cause surfaces the original
                    // exception.
                    Throwable t = e.getCause();
                    if (t != null) {
                        throw t;
                    }
                    throw e;
                }
                // A true result skips the type and content checks and falls through to acceptance.
                if (!isNull) {
                    if (!(object instanceof String)) {
                        flowCounterB = (flowCounterA + 65) % 128;
                        return false;
                    }
                    String nonEmptyStringValue = (String) object;

                    // A null from parseHex means the text did not parse, and the next line rejects
                    // it.
                    byte[] decodedValue = HexCodec.parseHex(nonEmptyStringValue);
                    // Both conditions must hold: the string must be non-empty and its parsed bytes
                    // must be non-empty.
                    return nonEmptyStringValue.length() > 0 && decodedValue != null && decodedValue.length > 0;
                }
            }

            // Reached for a null object and when the reflective check returned true; both cases
            // are accepted.
            flowCounterA = (flowCounterB + 31) % 128;
            return true;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected NonEmptyStringValidator() {
    }

    private static final byte[] byteTable = {};

    private static int seed = 0xbc;

    /**
     * Builds a byte string whose length is lengthKey * 3 + 6. Each byte follows from the previous
     * one minus a byteTable entry minus 4, starting from a value derived from seedValue.
     */
    private static String decodeString(byte lengthKey, int offsetKey, byte seedValue) {
        int newSeed = seedValue * 4 + 101;
        int position = 4 - offsetKey * 2;

        byte[] seedArray = byteTable;

        byte[] resultBytes = new byte[lengthKey * 3 + 6];
        if (seedArray == null) {
            newSeed = position++ - resultBytes.length - 4;
        }
        for (int i = 0; ; i++) {
            resultBytes[i] = (byte) newSeed;
            if (i == resultBytes.length - 1) {
                break;
            }
            newSeed += -seedArray[position] - 4;
            position++;
        }

        return new String(resultBytes, 0);
    }

    private static int flowCounterA = 0;
    private static int flowCounterB = 1;

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
        throw (T) ex;
    }
}

/*
 * Accepts null, objects approved by a reflected one-argument Object check invoked on
 * Document2.NULL, and objects whose text, read through a reflected no-argument method, passes
 * TextUtils.isDigitsOnly; any other text is rejected. decodeBytes rebuilds both reflected method
 * names from the byte table, and the two static counters are advanced along the way.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.annotations;

import android.text.TextUtils;

import java.lang.annotation.Annotation;

import app.core.Document2;
import tw.com.norvato.lib.token.utils.AnnotationFilter;

final class NonNumericValidator extends AnnotationFilter {
    /**
     * Shared counters; sums are stored modulo 128, and the parity of each unreduced sum picks a
     * branch.
     */
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    private static final byte[] encodedBytes = {};
    private static int decodeSeed = 243;

    protected NonNumericValidator() {
    }

    /**
     * The result depends on the parity of secondaryCounter plus 107: odd rejects, even accepts.
     * With the initial value 1 the sum is 108, so the first call accepts.
     */
    @Override
    public boolean acceptsAnnotation(Annotation annotation) {
        int step = secondaryCounter + 107;
        primaryCounter = step % 128;
        boolean accepted;
        switch (step % 2 != 0 ? 1 : 0) {
            case 1:
                accepted = false;
                break;
            default:
                accepted = true;
                break;
        }
        return accepted;
    }

    @Override
    public boolean acceptsObject(Object object) {
        try {
            if (object != null) {
                Object instance = Document2.NULL;
                int mismatch;
                try {
                    Object[] args = {object};
                    // mismatch is 1 when the reflected check returns false, sending control to the
                    // digit test; 0 skips straight to acceptance.
                    mismatch = !((Boolean) Object.class.getMethod(decodeBytes(0, (short) 1, 0), Object.class).invoke(instance, args))
                            .booleanValue() ? 1 : 0;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                checkDigits: switch (mismatch) {
                    case 1:
                        {
                            int step = primaryCounter + 115;
                            secondaryCounter = step % 128;
                            // Both parities land in default, so the digit test always runs here.
                            switch (step % 2 == 0 ? 57 : 83) {
                                default:
                                    {
                                        CharSequence sequence;
                                        try {
                                            Class<Object> objectClass = Object.class;
                                            // With decodeSeed at 243, 243 & 5 is 1, so this call
                                            // becomes decodeBytes(1, 0, 1).
                                            byte first = (byte) (decodeSeed & 5);
                                            byte second = (byte) (first - 1);
                                            sequence = (CharSequence) objectClass.getMethod(decodeBytes(first, second, (byte) (second + 1)), null)
                                                    .invoke(object, null);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        // Text with any non-digit returns false; digits-only text
                                        // breaks out of checkDigits and reaches the final true.
                                        switch (TextUtils.isDigitsOnly(sequence) ? 83 : 50) {
                                            case 50:
                                                return false;
                                            default:
                                                break checkDigits;
                                        }
                                    }
                            }
                        }
                    default:
                        break;
                }
            }
            boolean valid = true;
            int finalStep = secondaryCounter + 47;
            primaryCounter = finalStep % 128;
            if (finalStep % 2 != 0) {
            }
            return valid;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rebuilds a reflected method name from the encoded byte table.
    private static String decodeBytes(int valueSeed, short indexSeed, int lengthSeed) {
        // Length is lengthSeed*2+6, the read position 9-indexSeed*5 and the first byte
        // valueSeed*15+101. decodeBytes(1, 0, 1) gives 8 bytes, reads from position 9 and starts
        // with 116. Each later byte is the previous one minus the table byte plus 2.
        int length = lengthSeed * 2 + 6;
        int index = 9 - indexSeed * 5;
        int value = valueSeed * 15 + 101;
        int position = 0;
        byte[] source = encodedBytes;
        byte[] result = new byte[length];
        int last = length - 1;
        if (source == null) {
            value = last + -index++ + 2;
        }
        while (true) {
            result[position] = (byte) value;
            if (position++ == last) {
                return new String(result, 0);
            }
            byte current = source[index];
            index++;
            value = value + -current + 2;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Checks that the text length of a value falls within an inclusive range taken from a Range
 * annotation. acceptsAnnotation copies min and max from a Range and accepts any annotation.
 * acceptsObject accepts null and objects approved by a reflected check on Document2.NULL. It
 * recurses into arrays and Lists so every element must pass with the same bounds, and compares any
 * other object's String.valueOf length against min and max. Reflected method names come from
 * decodeBytes and the byte table.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.annotations;

import java.lang.annotation.Annotation;
import java.util.List;

import app.core.Document2;
import tw.com.norvato.lib.token.utils.AnnotationFilter;

final class SizeValidator extends AnnotationFilter {
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    private static final byte[] encodedBytes = {};
    private static int decodeSeed = 68;
    /**
     * Inclusive upper bound on text length; stays 0 until a Range annotation has been seen.
     */
    private int max;
    /**
     * Inclusive lower bound; while both bounds are still 0, only text of length 0 passes.
     */
    private int min;

    protected SizeValidator() {
    }

    /**
     * Both parity branches make the same Range test; a non-Range annotation leaves min and max as
     * they were, and every path returns true.
     */
    @Override
    public boolean acceptsAnnotation(Annotation annotation) {
        int step = primaryCounter + 25;
        secondaryCounter = step % 128;
        readRange: {
            switch (step % 2 == 0 ? 0 : 1) {
                case 0:
                    switch (annotation instanceof Range ? 1 : 0) {
                        case 1:
                            break;
                        default:
                            break readRange;
                    }
                    break;
                default:
                    if (annotation instanceof Range) {
                        break;
                    }
                    break readRange;
            }
            this.min = ((Range) annotation).min();
            this.max = ((Range) annotation).max();
        }
        int nextStep = primaryCounter + 63;
        secondaryCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            return true;
        }
        return true;
    }

    @Override
    public boolean acceptsObject(Object object) {
        try {
            switch (object != null ? 18 : 31) {
                case 31:
                    break;
                default:
                    {
                        Object instance = Document2.NULL;
                        boolean matchesInstance;
                        try {
                            Object[] args = {object};
                            Class<Object> objectClass = Object.class;
                            byte first = (byte) (encodedBytes[1] - 1);
                            byte second = (byte) encodedBytes[1];
                            // A true result from this reflected one-argument check skips all
                            // length checks and accepts the object.
                            matchesInstance = (Boolean) objectClass.getMethod(decodeBytes(first, second, (byte) second), Object.class).invoke(instance, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (matchesInstance) {
                            break;
                        }
                        int step = primaryCounter + 67;
                        secondaryCounter = step % 128;
                        if (step % 2 == 0) {
                        }
                        Class type;
                        try {
                            Class<Object> objectClass = Object.class;
                            byte first = (byte) encodedBytes[1];
                            byte second = (byte) (first - 1);
                            // Gets the object's Class through a reflected no-argument method, only
                            // to tell arrays apart from everything else.
                            type = (Class) objectClass.getMethod(decodeBytes(first, second, (byte) second), null).invoke(object, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        switch (type.isArray() ? 0 : 1) {
                            case 1:
                                {
                                    // Each List element is checked recursively with the same
                                    // bounds, and a null element passes. Once all pass, control
                                    // reaches the return true after the switch.
                                    if (object instanceof List) {
                                        for (Object element : (List) object) {
                                            if (!acceptsObject(element)) {
                                                return false;
                                            }
                                        }
                                        break;
                                    }
                                    // For other objects the bounds apply to the length of
                                    // String.valueOf: with min 2 and max 4, "abc" (3) passes while
                                    // "a" (1) and "abcde" (5) fail.
                                    int length = String.valueOf(object).length();
                                    switch (length >= this.min ? 1 : 0) {
                                        case 1:
                                            {
                                                int lengthStep = secondaryCounter + 89;
                                                primaryCounter = lengthStep % 128;
                                                if (lengthStep % 2 != 0) {
                                                }
                                                if (length > this.max) {
                                                    break;
                                                }
                                                return true;
                                            }
                                        default:
                                            break;
                                    }
                                    return false;
                                }
                            default:
                                {
                                    // Arrays are walked as Object[] and each element must pass; an
                                    // empty array is accepted.
                                    Object[] elements = (Object[]) object;
                                    int count = elements.length;
                                    int index = 0;
                                    while (true) {
                                        switch (index < count ? 0 : 1) {
                                            case 0:
                                                if (!acceptsObject(elements[index])) {
                                                    return false;
                                                }
                                                index++;
                                                continue;
                                            default:
                                                return true;
                                        }
                                    }
                                }
                        }
                        return true;
                    }
            }
            // Reached for null and for objects the reflected check approves; both parity branches
            // return true.
            int finalStep = secondaryCounter + 71;
            primaryCounter = finalStep % 128;
            if (finalStep % 2 != 0) {
                return true;
            }
            return true;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rebuilds a reflected method name from the encoded byte table.
    private static String decodeBytes(int offsetSeed, byte lengthSeed, int valueSeed) {
        // The read position starts at 10-offsetSeed*7 and is incremented before each read. The
        // first byte is 103-valueSeed*2 and the length is 8-lengthSeed*2; all seeds 0 give 8 bytes
        // starting with 103, with the first read at position 11. Each later byte is the previous
        // one minus the table byte minus 4.
        int offset = 10 - offsetSeed * 7;
        byte[] source = encodedBytes;
        int position = 0;
        int value = 103 - valueSeed * 2;
        int length = 8 - lengthSeed * 2;
        byte[] result = new byte[length];
        int last = length - 1;
        if (source == null) {
            value = value + -offset - 4;
        }
        while (true) {
            result[position] = (byte) value;
            if (position++ == last) {
                return new String(result, 0);
            }
            offset++;
            value = value + -source[offset] - 4;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

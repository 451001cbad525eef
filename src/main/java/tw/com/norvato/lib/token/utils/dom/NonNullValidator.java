/*
 * Filter named by NotNull that accepts every annotation and decides for each value whether it
 * passes. A null value fails at once. Any other value is handed, through reflection, to a public
 * Object method that takes one Object argument and whose name decodeName builds from NAME_DATA at
 * run time. That method is invoked on Document2.NULL, and the value passes only when the call
 * returns false. Any failure of the reflective call is rethrown unchecked.
 */
package tw.com.norvato.lib.token.utils.dom;

import java.lang.annotation.Annotation;

import app.core.Document2;
import tw.com.norvato.lib.token.utils.AnnotationFilter;

public final class NonNullValidator extends AnnotationFilter {

    protected NonNullValidator() {
    }

    @Override
    public boolean acceptsAnnotation(Annotation annotation) {
        return true;
    }

    @Override
    public boolean acceptsObject(Object value) {
        if (value == null) {
            return false;
        }

        Object target = Document2.NULL;
        boolean matched;
        try {
            matched = (Boolean) Object.class.getMethod(decodeName((short) 0, (byte) 0, (short) 0), Object.class)
                    .invoke(target, new Object[] {value});
        } catch (Throwable e) {
            // Rethrow the underlying failure of the reflective call
            Throwable cause = e.getCause();
            // Reflection wraps an exception thrown by the invoked method as the cause, so the
            // cause is rethrown when present; otherwise the throwable from the lookup itself is
            // rethrown.
            throw sneakyThrow(cause != null ? cause : e);
        }
        if (!matched) {
            return true;
        } else {
            return false;
        }
    }

    private static final byte[] NAME_DATA = {90, 44, -108, -72, -16, -8, 16, -15, -11};

    // Decodes an obfuscated method name from NAME_DATA.
    private static String decodeName(short start, byte lengthSeed, short valueSeed) {
        int index = 3 - start * 4;
        int length = 6 - lengthSeed * 4;
        byte[] data = NAME_DATA;
        int pos = 0;
        int value = 3 * valueSeed + 101;
        byte[] out = new byte[length];
        if (data == null) {
            value = length - index - 4;
        }
        while (true) {
            index++;
            out[pos++] = (byte) value;
            if (pos == length) {
                break;
            }
            value = value - data[index] - 4;
        }
        String result = new String(out, 0);
        return result;
    }

    /**
     * The cast to T is unchecked and erased, so a checked exception leaves without being declared.
     * The RuntimeException return type lets a caller write throw sneakyThrow(e), and the method
     * never actually returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

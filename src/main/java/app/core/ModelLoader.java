/*
 * Fills a caller-supplied model from a Document2 and reports failure as null instead of throwing.
 * loadFromString wraps the text in a new Document2 and hands it to loadFromDocument, which calls
 * the model's parse and returns that same model on success. Only UtilRuntimeException is caught;
 * other exceptions propagate.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.UtilRuntimeException;

public final class ModelLoader {
    @Nullable
    public static <T extends Loadable> T loadFromString(@NonNull final String input, final T model) {
        try {
            // A UtilRuntimeException thrown while building the document also yields null.
            return loadFromDocument(new Document2(input), model);
        } catch (final UtilRuntimeException ignored) {

        }
        return null;
    }

    @Nullable
    public static <T extends Loadable> T loadFromDocument(@Nullable final Document2 document, final T model) {
        if (document == null) {
            return null;
        }
        try {
            model.parse(document);
            return model;
        } catch (final UtilRuntimeException ignored) {

        }
        return null;
    }

    public abstract static class Loadable {

        @Nullable
        protected Document2 newDocument() {
            try {
                throw new Exception("");
            } catch (final Exception e) {
                return null;
            }
        }

        // the base version always fails; subclasses provide the parsing
        protected void parse(@NonNull final Document2 document) {
            try {
                throw new Exception("");
            } catch (final Exception e) {
                // Logs the concrete subclass name before rethrowing wrapped, so loading into a
                // model without its own parse returns null.
                LogHelper.logError(decodeName(new char[]{}).intern(), getClass().getName());
                throw new UtilRuntimeException(e);
            }
        }

        // the first char is the per-position multiplier for the rest
        private static String decodeName(final char[] target) {
            // Each output char is first times its position, XOR the input char, XOR key, cut to 16
            // bits; the result is one char shorter than the input.
            char first = target[0];
            final char[] buffer = new char[target.length - 1];
            int cursor = 1;
            while (cursor < target.length) {
                final int idx = cursor - 1;
                final long mixed = first * cursor ^ target[cursor];
                buffer[idx] = (char) (mixed ^ key);
                cursor++;
            }
            return new String(buffer);
        }

        private static final long key = 3584026601940882093L;
    }
}

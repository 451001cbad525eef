package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

public final class StringUtils2 {


    /**
     * This makes it easier to iterate through the output of a
     * delimited string
     */
    public static class DelimitedIterator implements Iterator,
            DelimitedSource {
        private String source;
        private char delimiter;
        private int position;
        private int length;

        /**
         * Delimit the string with the specified character
         */
        public DelimitedIterator(char delimiter) {
            this.delimiter = delimiter;
        }

        @Override
        public boolean hasNext() {
            return position < length;
        }

        @NonNull
        @Override
        public Iterator<String> iterator() {
            return this;
        }

        @Override
        public Object next() {
            return nextToken();
        }

        public String nextToken() {
            int nextIndex = source.indexOf(delimiter, position);
            if (nextIndex == -1) {
                nextIndex = length;
            }
            String token = source.substring(position, nextIndex);
            position = nextIndex + 1;
            return token;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void setSource(@NonNull String source) {
            this.source = source;
            this.position = 0;
            this.length = this.source.length();
        }
    }

    /**
     * Returns true if string consists of digits only.
     */
    public static boolean isDigitsOnly(@NonNull String string) {
        final int len = string.length();
        for (int cp, i = 0; i < len; i += Character.charCount(cp)) {
            cp = Character.codePointAt(string, i);
            if (!Character.isDigit(cp)) {
                return false;
            }
        }
        return true;
    }

    /**
     * An iterable of strings whose source tokens can be set
     */
    public interface DelimitedSource extends Iterable<String> {
        /**
         * Set the source string
         */
        void setSource(@NonNull String source);
    }

    /**
     * returns true if string is null or length 0
     */
    public static boolean isEmpty(@Nullable final CharSequence s) {
        return s == null || s.length() == 0;
    }
}

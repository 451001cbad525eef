package com.sylatix.bytes;

import java.util.Collection;

/**
 * Joins the text forms of elements, for logs.
 */
public final class Joiner {

    private Joiner() {
    }

    public static String join(final Collection<?> items, final String separator) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Object item : items) {
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(item);
        }
        return builder.toString();
    }
}

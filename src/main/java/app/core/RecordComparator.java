/*
 * Comparator that casts both arguments to Article and orders them by
 * ClickDelegate2.compareArticles; non-Article arguments raise ClassCastException, and the shared
 * INSTANCE can be reused.
 */
package app.core;

import java.util.Comparator;

class RecordComparator implements Comparator {
    public static final RecordComparator INSTANCE = new RecordComparator();

    public RecordComparator() {
    }

    @Override
    public int compare(Object left, Object right) {
        return ClickDelegate2.compareArticles((Article) left, (Article) right);
    }
}

package app.core;

import java.util.Iterator;

/** Goes through the keys of a ParcelableBundle; removing is not supported. */
final class KeyIterator implements Iterator<String> {

    private final Iterator<String> keys;

    KeyIterator(ParcelableBundle bundle) {
        this.keys = bundle.bundle.keySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public String next() {
        return keys.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove");
    }
}

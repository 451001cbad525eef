package app.core;

/** A cache of values by key; entries can be locked against eviction while they are in use. */
public interface Cache<K, T> {

    /** The value for the key, counting it as used; null when there is none. */
    T get(K key);

    /** The value for the key without counting it as used. */
    T peek(K key);

    void put(K key, T value);

    /** Puts the value without taking the cache's lock; the caller holds it. */
    void putUnlocked(K key, T value);

    void remove(K key);

    void removeAll(Iterable<K> keys);

    void clear();

    /** Makes room for at least this many entries. */
    void reserve(int capacity);

    void lockEntries();

    void unlockEntries();
}

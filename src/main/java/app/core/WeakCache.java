/*
 * Maps keys to values held through weak references, so a value can vanish once nothing else holds
 * it strongly. Most operations lock a ReentrantLock around the HashMap. peek and putUnlocked skip
 * that lock, and lockEntries and unlockEntries let a caller hold it across several calls.
 */
package app.core;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A cache implementation using weak references.
 * Entries may be reclaimed by the garbage collector if no other strong references exist.
 */
public class WeakCache<K, T> implements Cache<K, T> {

    /**
     * Keys are held strongly; an entry whose value was collected stays in the map until it is
     * removed or cleared.
     */
    private final HashMap<K, Reference<T>> entries = new HashMap<>();
    private final ReentrantLock lock = new ReentrantLock();

    @Override
    public T get(K key) {
        lock.lock();
        Reference<T> ref;
        try {
            ref = entries.get(key);
        } finally {
            lock.unlock();
        }
        // The reference is dereferenced after unlocking; a missing key and a collected value both
        // yield null.
        return ref != null ? ref.get() : null;
    }

    @Override
    public T peek(K key) {
        // Unlocked read of a plain HashMap; it is consistent only while no other thread is
        // writing, for example between lockEntries and unlockEntries.
        Reference<T> ref = entries.get(key);
        return ref != null ? ref.get() : null;
    }

    @Override
    public void put(K key, T value) {
        lock.lock();
        try {
            entries.put(key, new WeakReference<>(value));
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void putUnlocked(K key, T value) {
        // Same map write as put, without taking the lock.
        entries.put(key, new WeakReference<>(value));
    }

    @Override
    public void remove(K key) {
        lock.lock();
        try {
            entries.remove(key);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void removeAll(Iterable<K> keys) {
        lock.lock();
        try {
            for (K key : keys) {
                entries.remove(key);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void clear() {
        lock.lock();
        try {
            entries.clear();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void reserve(int capacity) {
        // No-op for weak cache
    }

    /**
     * Acquires the internal lock.
     */
    @Override
    public void lockEntries() {
        // The lock is reentrant, so the owning thread can still call the locking methods; each
        // call needs a matching unlockEntries.
        lock.lock();
    }

    /**
     * Releases the internal lock.
     */
    @Override
    public void unlockEntries() {
        lock.unlock();
    }
}

package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/** A map from long keys to values, kept in key order so that keyAt(i) is the i-th smallest key. */
public class LongKeyMap<V> {

    private final TreeMap<Long, V> map = new TreeMap<>();

    public synchronized void put(long key, V value) {
        map.put(key, value);
    }

    public synchronized V get(long key) {
        return map.get(key);
    }

    public synchronized V getOrDefault(long key, V defaultValue) {
        V value = map.get(key);
        return value != null ? value : defaultValue;
    }

    public synchronized V remove(long key) {
        return map.remove(key);
    }

    public synchronized int size() {
        return map.size();
    }

    public synchronized long keyAt(int index) {
        List<Long> keys = new ArrayList<>(map.keySet());
        return keys.get(index);
    }
}

/*
 * Builder contract: callers set string, int, boolean or default values by key, then call build for
 * the hit.
 */
package app.core;

public interface PropertyStore<U extends Hit> {
    U build();

    void putDefault(String key, String defaults);

    void putString(String key, String value);

    void putInt(String key, int value);

    void putBoolean(String key, boolean value);
}

/*
 * Callback for a single string value and, separately, a type/raw string pair.
 */
package app.core;

public interface StringCallback3 extends BaseCallback {
    void onValue(String value);

    void onValues(String type, String raw);
}

/*
 * Declares a listener that can also be configured with a flag and strings.
 */
package app.core;

interface Configurable extends ValueListener {
    void configure(boolean flag, String... values);
}

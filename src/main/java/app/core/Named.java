/*
 * Declares one accessor that yields a name string.
 */
package app.core;

public interface Named {
   String getName();
}

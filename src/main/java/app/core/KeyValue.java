/*
 * Declares read-only string accessors for a key and its value.
 */
package app.core;

public interface KeyValue {
   String getKey();

   String getValue();
}

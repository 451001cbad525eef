/*
 * Declares one boolean availability query for implementers to answer.
 */
package app.core;

public interface Checkable {
   boolean isAvailable();
}

/*
 * Declares one method that returns a text description of the implementing object.
 */
package app.core;

public interface Labelled {
   String getDescription();
}

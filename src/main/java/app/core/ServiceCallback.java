/*
 * Combines the Element2 and Disposable contracts and declares no members of its own.
 */
package app.core;

public interface ServiceCallback extends Element2, Disposable {
}

/*
 * Joins Element2 and Disposable into one type and declares no members of its own.
 */
package app.core;

public interface ComposedSource extends Element2, Disposable {}

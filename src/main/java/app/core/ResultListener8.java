/*
 * Interface that combines Element2 and Disposable and adds no members of its own.
 */
package app.core;

public interface ResultListener8 extends Element2, Disposable {
}

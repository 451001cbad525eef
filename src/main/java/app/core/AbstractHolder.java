/*
 * Abstract base whose only member is a Document2 field, cache, which subclasses can read and
 * write.
 */
package app.core;

public abstract class AbstractHolder {

    protected Document2 cache;
}

/*
 * BaseTask subclass pinned to id 0, constructible only within this package or subclasses.
 */
package app.core;

public class DefaultComponent2
extends BaseTask {
    protected DefaultComponent2() {
        super(0);
    }
}

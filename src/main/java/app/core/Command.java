/*
 * Single-method action interface; execute takes no arguments, so implementations capture their
 * inputs.
 */
package app.core;

public interface Command {
    void execute();
}

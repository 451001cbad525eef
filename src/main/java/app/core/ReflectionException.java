/*
 * Checked exception that carries another exception as its cause.
 */
package app.core;

final class ReflectionException extends Exception
{
    ReflectionException(final Exception ex) {
        super(ex);
    }
}

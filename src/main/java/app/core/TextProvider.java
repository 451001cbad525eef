package app.core;

/**
 * Supplies a string value.
 */
public interface TextProvider {
    /**
     * Returns a string; whether it may be null is left to implementations.
     */
    String getText();
}

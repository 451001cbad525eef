package app.core;

/**
 * Callback interface receiving two boolean flags.
 */
public interface DualFlagListener {
    void onSelectionChanged(boolean value1, boolean value2);
}

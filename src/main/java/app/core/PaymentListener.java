package app.core;

/**
 * Callback pair for a toggle state and a text message.
 */
public interface PaymentListener {
    void onToggle(boolean enabled);
    void onMessage(String message);
}

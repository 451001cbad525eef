package app.core;

/**
 * Per-card token, status and enable operations.
 */
interface CardInfoProvider {
    String fetchToken(AidChannel card);

    boolean applyCard(AidChannel card, boolean enabled);

    String fetchStatus(AidChannel card);
}

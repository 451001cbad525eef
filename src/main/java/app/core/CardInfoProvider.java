/*
 * Card operations for an M4M script: token lookup, enabling or disabling, and status query.
 */
package app.core;

interface CardInfoProvider {
    String fetchToken(M4mScript card);

    boolean applyCard(M4mScript card, boolean enabled);

    String fetchStatus(M4mScript card);
}

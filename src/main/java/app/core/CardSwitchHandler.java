/*
 * Queries and switches a card's CRS status by identifier; CrsService implements both.
 */
package app.core;

interface CardSwitchHandler {
    boolean queryCrsStatus(String id);

    boolean switchCard(WalletBundle card, String id, boolean status);
}

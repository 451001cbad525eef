/*
 * Marker interface that adds nothing to WalletParameters; ActionDescriptor implements it.
 */
package app.core;

public interface WalletObserver2 extends WalletParameters {
}

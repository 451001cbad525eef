/*
 * Marker subtype of ScriptParams with no members; WalletConfig2.request returns it.
 */
package app.core;

public interface WalletParameters extends ScriptParams {
}

/*
 * Creates a script for a given wallet category.
 */
package app.core;

public interface ScriptHost {

  Script createScript(WalletCategory category);

}

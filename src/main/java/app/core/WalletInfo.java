/*
 * Declares an integer code paired with a text label.
 */
package app.core;

public interface WalletInfo {
   int getCode();

   String getLabel();
}

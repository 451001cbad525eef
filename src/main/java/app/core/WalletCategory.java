/*
 * Lists wallet categories; WalletFactory maps Transport, Financial and Identification to script
 * classes.
 */
package app.core;

public enum WalletCategory {
   NotCategorized,
   Transport,
   Financial,
   Identification,
   M4M,
   CRS,
   M4Mv2;
}

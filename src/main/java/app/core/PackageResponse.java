/*
 * Carries an optional wallet record and an optional result; each stays null until assigned, and
 * the has methods report which one is set.
 */
package app.core;

import tw.com.norvato.lib.token.wallet.Result;

public class PackageResponse {
  /**
   * Package-private, so only code in this package can assign it directly, unlike the public result
   * field.
   */
  WalletResult packageRecord = null;
  public Result result = null;
  
  public WalletResult getPackageRecord() {
    return packageRecord;
  }
  
  public Result getResult() {
    return result;
  }
  
  public boolean hasPackageRecord() {
    return packageRecord != null;
  }
  
  public boolean hasResult() {
    return result != null;
  }
}

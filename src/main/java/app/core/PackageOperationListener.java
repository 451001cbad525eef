/*
 * Finer-grained listener for package operations: response codes, per-package actions, key-value
 * pairs, detail maps, percent progress and failures with their response.
 */
package app.core;

import java.util.HashMap;

public interface PackageOperationListener {
  public void onCode(int responseCode);
  public void onPackageAction(CardData cardData);
  public void onValue(String key, String value);
  public void onDetailsMap(Named card, HashMap<String, String> cardDetailsMap);
  public void onProgressUpdate(int percent);
  public void onFailure(PackageResponse response, Exception e);
}

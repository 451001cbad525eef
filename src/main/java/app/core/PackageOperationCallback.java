/*
 * Receives loaded packages, card details, or an error with its response and exception.
 */
package app.core;

public interface PackageOperationCallback {
  public void onPackagesLoaded(CardData packages[]);
  public void onError(PackageResponse response, Exception e);
  public void onDetails(Named card);
}

/*
 * Callback for the lifecycle of an operation on card data: start, status change, progress,
 * attempts, finish and cancellation, with progress and attempts reported as plain int codes.
 */
package app.core;

public interface PackageEventListener {
  public void onStarted(AbstractOperation event, CardData cardData, boolean reset);
  public void onStatusChanged(AbstractOperation event, boolean reset);
  public void onProgress(int event, int index);
  public void onFinished(AbstractOperation event, CardData cardData, boolean reset);
  public void onAttempt(int event, int index);
  public void onCancelled(AbstractOperation event, CardData cardData, boolean reset);
}

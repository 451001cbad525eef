/*
 * Observes agreement requests and package responses as they pass.
 */
package app.core;

public interface PackageRequestListener {
  public void notifyRequest(Agreement agreement);
  public void notifyResponse(PackageResponse response);
}

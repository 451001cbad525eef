/*
 * Callback contract with one path for a CardData result and another for a PackageResponse error.
 */
package app.core;

public interface Dispatcher4 {
    void onResult(CardData data);

    void onError(PackageResponse response);
}

/*
 * Callback delivering a URL string, plus the inherited onComplete signal from BaseCallback.
 */
package app.core;

public interface UrlCallback extends BaseCallback {
    void onUrl(String url);
}

/*
 * Read-only wallet configuration: server URL, app, channel and language identifiers, settings and
 * services maps, debug flag, timeout, user agent, and named parameter requests.
 */
package app.core;

import java.util.Map;

public interface WalletConfig2 {
   String getServerUrl();

   String getAppId();

   String getChannel();

   String getLanguageCode();

   String getSetting(String key);

   Map<String, String> getSettings();

   Map<String, KeyValue> getServices();

   WalletParameters request(String name, String... args);

   boolean isDebug();

   int getTimeout();

   String getUserAgent();
}

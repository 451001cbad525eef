/*
 * Mutable holder for everything needed to start an activity: display text, options, a URL and tag,
 * the context and target class, string extras and a wallet callback.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ActivityLaunchConfig {
  public String title = null;
  public String message = null;
  public String options[] = null;
  public String url = null;
  public String tag = null;
  public Context context = null;
  public Class<? extends Activity> activityClass;
  public Map<String, String> extras = new HashMap<String, String>();
  public WalletClient callbackConfig = null;
}

/*
 * Serves analytics settings from ConfigKeys entries, reading each one on every call. It also gives
 * two answers backed by the tracker: whether this is the main process, and the integer ids in a
 * comma-separated setting. The process answer is computed once under double-checked locking on a
 * volatile field. The id set is cached together with its source string and is rebuilt only when
 * that string changes.
 */
package app.core;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public final class AnalyticsConfig {
    private String cachedIdsSource;
    private Set<Integer> cachedIds;
    private volatile Boolean mainProcess;
    private final AnalyticsTracker tracker;

    /**
     * Rejects a null tracker; isMainProcess later uses its context and monitor.
     */
    protected AnalyticsConfig(AnalyticsTracker analyticsTracker) {
        Preconditions.checkNotNull(analyticsTracker);
        this.tracker = analyticsTracker;
    }

    public final boolean isMainProcess() {
        // The unlocked check lets later calls skip the lock, and the second check inside it keeps
        // two threads from both computing and logging.
        if (this.mainProcess == null) {
            synchronized (this) {
                if (this.mainProcess == null) {
                    ApplicationInfo applicationInfo = this.tracker.getContext().getApplicationInfo();
                    String currentProcess = ProcessUtils.getCurrentProcessName();
                    if (applicationInfo != null) {
                        String str = applicationInfo.processName;
                        // True only on an exact match with the declared process name; a null name
                        // gives false.
                        this.mainProcess = Boolean.valueOf(str != null && str.equals(currentProcess));
                    }
                    // A false or still-unknown result becomes true when the current process has
                    // this fixed name.
                    if ((this.mainProcess == null || !this.mainProcess.booleanValue()) && "com.google.android.gms.analytics".equals(currentProcess)) {
                        this.mainProcess = Boolean.TRUE;
                    }
                    // Still null only when no ApplicationInfo came back and the name override did
                    // not apply; the code then assumes the main process and logs an error.
                    if (this.mainProcess == null) {
                        this.mainProcess = Boolean.TRUE;
                        this.tracker.getMonitor().logError("My process not in the list of running processes");
                    }
                }
            }
        }
        return this.mainProcess.booleanValue();
    }

    public static boolean isEnabled() {
        return ConfigKeys.environment.get().booleanValue();
    }

    public static int getBatchSize() {
        return ConfigKeys.batchSize.get().intValue();
    }

    public static long getSessionTimeout() {
        return ConfigKeys.sessionTimeout.get().longValue();
    }

    public static long getDispatchInterval() {
        return ConfigKeys.dispatchInterval.get().longValue();
    }

    public static int getMaxRetries() {
        return ConfigKeys.maxRetries.get().intValue();
    }

    public static int getMaxHits() {
        return ConfigKeys.maxHits.get().intValue();
    }

    public static String getEndpointUrl() {
        return ConfigKeys.endpointUrl.get();
    }

    public static String getUserAgent() {
        return ConfigKeys.userAgent.get();
    }

    public static String getApiKey() {
        return ConfigKeys.apiKey.get();
    }

    // Parses the comma-separated id list, re-parsing only when the configured value changes.
    public final Set<Integer> parseIdSet() {
        String split = ConfigKeys.idList.get();
        if (this.cachedIds == null || this.cachedIdsSource == null || !this.cachedIdsSource.equals(split)) {
            String[] split2 = TextUtils.split(split, ",");
            Set<Integer> hashSet = new HashSet();
            // Entries that parseInt rejects, such as " 7" or "a1", are dropped silently, so
            // "1,x,3" yields {1, 3}, and duplicates collapse into one.
            for (String charSequence : split2) {
                try {
                    hashSet.add(Integer.valueOf(Integer.parseInt(charSequence)));
                } catch (NumberFormatException e) {
                }
            }
            this.cachedIdsSource = split;
            this.cachedIds = hashSet;
        }
        return this.cachedIds;
    }

    public static long getWindowMillis() {
        return ConfigKeys.windowMillis.get().longValue();
    }
}

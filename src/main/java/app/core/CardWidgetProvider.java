/*
 * Builds and pushes the RemoteViews for a card widget whose look depends on per-widget state read
 * from SettingsStore3, and reacts to the widget's broadcasts. onUpdate and some received actions
 * funnel into refreshWidget, which picks one of three layouts: card known, card not set up, or a
 * database error whose message matches a given text. onReceive handles its own click action by
 * showing a spinner and starting a service, and handles two WidgetBroadcaster actions that either
 * redraw or set only the active-card icon. Subclasses supply the widget id, action name, provider
 * name and thumbnail through abstract hooks used throughout.
 */
package app.core;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import lombok.SneakyThrows;
import net.sqlcipher.database.SQLiteException;
import tw.com.galvonex.easyhami.R;

public abstract class CardWidgetProvider extends BaseWidgetProvider {
    private static final long decodeSeed = -2261875779422990456L;
    private static final char[] decodeKey = {};

    /**
     * Builds a string of length chars from the slice decodeKey[offset, offset + length), XOR-ing
     * each entry with index times decodeSeed and with key, then truncating to a char. At index 0
     * the seed term is zero, so the first char is just decodeKey[offset] ^ key. The calls below
     * use back-to-back slices, such as 0 to 14 and then 14 to 28.
     */
    private static String decodeString(int length, char key, int offset) {
        char[] out = new char[length];
        int index = 0;
        while (true) {
            // The loop keeps going while index < length, so a length of 0 returns an empty string
            // at once.
            if ((index < length ? '.' : '\'') != '.') {
                return new String(out);
            }
            out[index] = (char) ((decodeKey[offset + index] ^ (((long) index) * decodeSeed)) ^ ((long) key));
            index++;
        }
    }

    /**
     * SneakyThrows lets the checked exceptions from reflection, Class.forName and the rethrown
     * cause escape without a throws clause.
     */
    @SneakyThrows
    void refreshWidget(Context context, AppWidgetManager appWidgetManager) {
        CrashLogger.logCrash(decodeString(14, '\ua814', 0).intern());
        MainApplication application = MainApplication.getInstance();
        String packageName;
        // The package name is looked up reflectively; a wrapped cause is rethrown as is.
        try {
            Class<?> appClass = Class.forName("");
            packageName = (String) appClass.getMethod(decodeString(14, '\0', 14).intern(), null)
                    .invoke(application, null);
        } catch (Throwable e) {
            // An invocation failure wraps the real error, so its cause is thrown in place of the
            // wrapper. Other failures are thrown unchanged.
            Throwable causedBy = e.getCause();
            if (causedBy != null) {
                throw causedBy;
            }
            throw e;
        }
        RemoteViews rvs = new RemoteViews(packageName, R.layout.widget_card_layout);
        MainApplication app = MainApplication.getInstance();
        ComponentName thisWidget = new ComponentName(app, getClass());
        CrashLogger.logCrashWithIds(decodeString(64, '\0', 28).intern());
        SettingsStore3 cardStateStore = new SettingsStore3();
        try {
            // A widget with no stored flag gets the not-set-up layout in the else branch.
            // Otherwise the loaded state picks between the NFC icon and no icon.
            if (cardStateStore.hasFlag(getWidgetId())) {
                if (cardStateStore.isLoaded(getWidgetId())) {
                    rvs.setImageViewResource(R.id.cardActive, R.drawable.ic_nfc);
                } else {
                    rvs.setImageViewResource(R.id.cardActive, 0);
                }
                // View visibility 4 is INVISIBLE: the spinner keeps its space but is hidden.
                // Visibility 8 on the update-time row is GONE.
                rvs.setViewVisibility(R.id.progressBar1, 4);
                rvs.setImageViewResource(R.id.cardThumbnail, getLayoutId());
                rvs.setTextViewText(R.id.textView, getProviderName());
                rvs.setTextViewText(R.id.widgetBalanceTextView, "");
                rvs.setViewVisibility(R.id.update_time_container, 8);
                int[] ids = appWidgetManager.getAppWidgetIds(thisWidget);
                Intent intent = new Intent();
                intent.setClass(context, getClass());
                intent.setAction(getActionName());
                // Only the first placed instance's id goes into the extra, and this path expects
                // at least one instance.
                intent.putExtra(decodeString(11, '\ufda4', 92).intern(), ids[0]);
                // 134217728 is FLAG_UPDATE_CURRENT, so a repeated refresh replaces the extras of
                // the existing broadcast PendingIntent instead of keeping the old ones.
                rvs.setOnClickPendingIntent(R.id.widget_layout_container, PendingIntent.getBroadcast(MainApplication.getInstance(), 0, intent, 134217728));
            } else {
                CrashLogger.logCrashWithIds(decodeString(47, '\u0d80', 103).intern());
                rvs.setImageViewResource(R.id.cardActive, 0);
                rvs.setViewVisibility(R.id.progressBar1, 4);
                rvs.setImageViewResource(R.id.cardThumbnail, getLayoutId());
                rvs.setTextViewText(R.id.textView, decodeString(3, '\0', 150).intern());
                rvs.setTextViewText(R.id.widgetBalanceTextView, decodeString(3, '\0', 153).intern());
                rvs.setTextViewText(R.id.widgetCardDollarTextView, "");
                rvs.setViewVisibility(R.id.update_time_container, 8);
                Intent intent1 = new Intent(MainApplication.getInstance(), Class.forName(decodeString(50, '\0', 156).intern()));
                // A tap here opens an activity instead of sending the refresh broadcast used by
                // the set-up layout.
                rvs.setOnClickPendingIntent(R.id.widget_layout_container, PendingIntent.getActivity(MainApplication.getInstance(), 0, intent1, 0));
            }
        } catch (SQLiteException unused) {
            // Only an error whose message contains the given text gets the fallback layout. Any
            // other SQLiteException is swallowed, and the views set so far are still pushed below.
            if (unused.getMessage().contains(decodeString(13, '\0', 206).intern())) {
                CrashLogger.logCrashWithIds(decodeString(28, '\0', 219).intern());
                rvs.setImageViewResource(R.id.cardActive, 0);
                rvs.setViewVisibility(R.id.progressBar1, 4);
                rvs.setImageViewResource(R.id.cardThumbnail, R.drawable.im_id_card_widget);
                rvs.setTextViewText(R.id.textView, decodeString(4, '\u008b', 247).intern());
                rvs.setTextViewText(R.id.widgetBalanceTextView, decodeString(2, '\0', 251).intern());
                rvs.setTextViewText(R.id.widgetCardDollarTextView, "");
                rvs.setViewVisibility(R.id.update_time_container, 8);
                Intent intent2 = new Intent(context, Class.forName(decodeString(50, '\0', 156).intern()));
                rvs.setOnClickPendingIntent(R.id.widget_layout_container, PendingIntent.getActivity(context, 0, intent2, 0));
            }
        }
        // The update runs after every branch, so the widget is redrawn even when the catch block
        // draws nothing.
        appWidgetManager.updateAppWidget(thisWidget, rvs);
    }

    @SneakyThrows
    @Override
    public void onUpdate(Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        CrashLogger.logCrashWithIds(decodeString(8, '\0', 253).intern());
        // The appWidgetIds passed in are not used, because refreshWidget looks up this provider's
        // instances itself.
        refreshWidget(context, appWidgetManager);
    }

    @SneakyThrows
    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class runs first, so its standard widget actions are handled before the actions
        // below.
        super.onReceive(context, intent);
        CrashLogger.logCrash(decodeString(9, '\0', 261).intern());
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(MainApplication.getInstance());
        MainApplication application = MainApplication.getInstance();
        ComponentName thisWidget = new ComponentName(application, getClass());
        MainApplication app = MainApplication.getInstance();
        String packageName;
        // The package name is looked up reflectively; a wrapped cause is rethrown as is.
        try {
            Class<?> appClass = Class.forName("");
            String methodName = decodeString(14, '\0', 14);
            packageName = (String) appClass.getMethod(methodName.intern(), null).invoke(app, null);
        } catch (Throwable e) {
            Throwable causedBy = e.getCause();
            if (causedBy != null) {
                throw causedBy;
            }
            throw e;
        }
        RemoteViews remoteViews = new RemoteViews(packageName, R.layout.widget_card_layout);
        // Nothing happens unless at least one instance of this provider is placed. The three
        // action checks are separate ifs, so each matching check runs.
        if (appWidgetManager.getAppWidgetIds(thisWidget).length > 0) {
            CrashLogger.logCrash(decodeString(68, '\0', 270).intern());
            if (intent.getAction().equals(getActionName())) {
                CrashLogger.logCrashWithIds(decodeString(62, '\0', 338).intern());
                refreshWidgets();
                // Visibility 0 is VISIBLE. With indeterminate set to true, the bar animates and
                // the max of 100 and progress of 90 have no visible effect.
                remoteViews.setViewVisibility(R.id.progressBar1, 0);
                remoteViews.setProgressBar(R.id.progressBar1, 100, 90, true);
                // The spinner is pushed before the service starts, so the user sees progress while
                // the service works.
                appWidgetManager.updateAppWidget(thisWidget, remoteViews);
                Intent initLoginIntent = new Intent(MainApplication.getInstance(), Class.forName(""));
                initLoginIntent.setAction(getActionName());
                initLoginIntent.putExtra(decodeString(8, '\0', 400).intern(), getWidgetId());
                StringBuilder builder = new StringBuilder();
                builder.append(getProviderName()).append(decodeString(25, '\ub4d0', 408).intern());
                CrashLogger.logCrashWithIds(builder.toString());
                // From API 26 on, a service started from the background must go through
                // startForegroundService.
                if (Build.VERSION.SDK_INT >= 26) {
                    MainApplication.getInstance().startForegroundService(initLoginIntent);
                } else {
                    MainApplication.getInstance().startService(initLoginIntent);
                }
            }
            if (intent.getAction().equals(WidgetBroadcaster.receiverPackage)) {
                String stringIntern = decodeString(48, '\uc6ca', 433).intern();
                CrashLogger.logCrashWithIds(stringIntern);
                // This action leads to the same full redraw as onUpdate.
                refreshWidget(context, appWidgetManager);
            }
            if (intent.getAction().equals(WidgetBroadcaster.extraAction)) {
                // A missing extra gives -1, which matches only if getWidgetId also returns -1.
                int widgetId = intent.getIntExtra(WidgetBroadcaster.extraName, -1);
                StringBuilder sb = new StringBuilder();
                sb.append(decodeString(72, '\u66f9', 481).intern()).append(widgetId)
                        .append(decodeString(19, '\0', 553).intern()).append(getWidgetId());
                CrashLogger.logCrashWithIds(sb.toString());
                int resId;
                // For example, widgetId 3 and getWidgetId() 3 show the NFC icon, while any other
                // pair clears it. This way only the matching provider's widget marks itself
                // active.
                if (widgetId == getWidgetId()) {
                    resId = R.drawable.ic_nfc;
                } else {
                    resId = 0;
                }
                remoteViews.setImageViewResource(R.id.cardActive, resId);
                // Only the icon is set here, so this update applies just that change to the
                // existing views.
                appWidgetManager.updateAppWidget(thisWidget, remoteViews);
            }
        }
    }
}

/*
 * Drives a home-screen card widget. refreshWidget first paints placeholder views. When the
 * settings store flags this widget's id and isCardSupported agrees, it fills in the card's active
 * icon, balance and update time, and a tap then broadcasts back to this provider. onReceive reacts
 * to three actions: the provider's own action shows a progress bar and starts a service with the
 * widget id, one broadcaster action repaints through refreshWidget, and another toggles the active
 * icon by comparing widget ids. Subclasses supply the widget id, action name, provider name and
 * thumbnail resource, and every displayed or logged string comes from decode.
 */
package app.core;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.sqlcipher.database.SQLiteException;

import tw.com.galvonex.easyhami.R;

public abstract class CardWidgetProvider2 extends BaseWidgetProvider {

    /**
     * Mixed into every decoded character, scaled by that character's position in the string.
     */
    private static long cipherKey = 3245940255129048275L;
    /**
     * Shared source for all decode calls; each call reads its own slice from a fixed offset, and
     * the offsets chain, e.g. length 14 at offset 0, then length 11 at offset 14.
     */
    private static char[] cipherTable = {};

    void refreshWidget(Context context, AppWidgetManager appWidgetManager) {
        CrashLogger.logCrashWithIds(decode(14, '\u7e67', 0).intern());
        RemoteViews baseRemoteViews = buildRemoteViews(context);
        ComponentName componentName = new ComponentName(context, getClass());
        // Placeholder state is painted first so the widget still shows something when the card
        // branch below is skipped or throws.
        baseRemoteViews = resetCardViews(context, baseRemoteViews);
        // The default tap target opens the activity; it is replaced only when card data applies
        // and at least one instance is placed.
        PendingIntent intent = createLaunchIntent(context);
        SettingsStore3 settingsStore3 = new SettingsStore3();
        try {
            if (settingsStore3.hasFlag(getWidgetId()) && isCardSupported(settingsStore3)) {
                baseRemoteViews = applyCardState(context, baseRemoteViews);
                int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
                if (appWidgetIds.length > 0) {
                    Intent intent3 = new Intent();
                    intent3.setClass(context, getClass());
                    intent3.setAction(getActionName());
                    intent3.putExtra(decode(11, '\u956f', 14).intern(), appWidgetIds[0]);
                    // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT, so an existing matching
                    // PendingIntent is reused with this intent's extras; only the first placed
                    // widget id is sent.
                    intent = PendingIntent.getBroadcast(context, 0, intent3, 134217728);
                }
            }
        } catch (SQLiteException e) {
            // Only SQLite errors whose message contains the decoded text get the fallback view;
            // other SQLite errors keep whatever was painted before the throw.
            if (e.getMessage().contains(decode(13, '\0', 25).intern())) {
                CrashLogger.logCrashWithIds(decode(28, '\0', 38).intern());
                baseRemoteViews.setImageViewResource(R.id.cardActive, 0);
                // 4 is View.INVISIBLE, which keeps the bar's space in the layout, while the
                // update-time row below uses 8, View.GONE, which removes it.
                baseRemoteViews.setViewVisibility(R.id.progressBar1, 4);
                baseRemoteViews.setImageViewResource(R.id.cardThumbnail, getLayoutId());
                baseRemoteViews.setTextViewText(R.id.textView, decode(4, '\0', 66).intern());
                String intern = decode(2, '\ubb24', 70).intern();
                baseRemoteViews.setTextViewText(R.id.widgetBalanceTextView, intern);
                baseRemoteViews.setTextViewText(R.id.widgetCardDollarTextView, "");
                baseRemoteViews.setViewVisibility(R.id.update_time_container, 8);
                PendingIntent createLaunchIntent = createLaunchIntent(context);
                baseRemoteViews.setOnClickPendingIntent(R.id.widget_layout_container, createLaunchIntent);
            }
        }
        // This runs on every path, so the click set inside the catch is overwritten by intent,
        // which still holds the launch intent unless the broadcast branch reassigned it.
        baseRemoteViews.setOnClickPendingIntent(R.id.widget_layout_container, intent);
        appWidgetManager.updateAppWidget(componentName, baseRemoteViews);
    }

    /**
     * Hook for subclasses to withhold card data for some settings; the default accepts all.
     */
    protected boolean isCardSupported(SettingsStore3 settingsStore3) {
        return true;
    }

    private PendingIntent createLaunchIntent(Context context) {
        Intent intent;
        try {
            // The activity class is resolved by name at run time; a missing class escapes
            // unchecked through sneakyThrow.
            intent = new Intent(context, Class.forName(decode(50, '\0', 72).intern()));
        } catch (ClassNotFoundException e) {
            throw sneakyThrow(e);
        }
        intent.addCategory(decode(26, '\0', 122).intern());
        return PendingIntent.getActivity(context, 0, intent, 0);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The given ids are ignored; refreshWidget updates every instance of this provider through
        // one ComponentName.
        refreshWidget(context, appWidgetManager);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class handles the intent before any of the checks below.
        super.onReceive(context, intent);
        CrashLogger.logCrash(decode(9, '\u0453', 148).intern());
        AppWidgetManager instance = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, getClass());
        if (instance.getAppWidgetIds(componentName).length > 0) {
            if (intent.getAction() == null) {
                return;
            }
            RemoteViews baseRemoteViews = buildRemoteViews(context);
            // The three checks are separate ifs, not else branches, so each is tested against the
            // same action.
            if (intent.getAction().equals(getActionName())) {
                CrashLogger.logCrashWithIds(decode(52, '\ubf57', 157).intern());
                refreshWidgets();
                baseRemoteViews.setViewVisibility(R.id.progressBar1, 0);
                // With indeterminate set to true the bar animates, so the max of 100 and progress
                // of 90 are not shown.
                baseRemoteViews.setProgressBar(R.id.progressBar1, 100, 90, true);
                baseRemoteViews.setTextViewText(R.id.widgetBalanceTextView, decode(2, '\u5f91', 209).intern());
                instance.updateAppWidget(componentName, baseRemoteViews);
                Class cls;
                try {
                    cls = Class.forName("");
                } catch (ClassNotFoundException e) {
                    throw sneakyThrow(e);
                }
                Intent intent2 = new Intent(context, cls);
                intent2.setAction(getActionName());
                intent2.putExtra(decode(8, '\u3204', 211).intern(), getWidgetId());
                CrashLogger.logCrashWithIds(new StringBuilder().append(getProviderName())
                        .append(decode(25, '\u9927', 219).intern()).toString());
                // From API 26 the service is started as a foreground service; older releases use a
                // plain start.
                if (Build.VERSION.SDK_INT >= 26) {
                    context.startForegroundService(intent2);
                } else {
                    context.startService(intent2);
                }
            }
            if (intent.getAction().equals(WidgetBroadcaster.receiverPackage)) {
                String message = decode(48, '\uc505', 244).intern();
                CrashLogger.logCrashWithIds(message);
                refreshWidget(context, instance);
            }
            if (intent.getAction().equals(WidgetBroadcaster.extraAction)) {
                // -1 is used when the extra is absent; the icon shows only when the broadcast id
                // equals this widget's id, so every other instance clears it.
                int intExtra = intent.getIntExtra(WidgetBroadcaster.extraName, -1);
                StringBuilder append = new StringBuilder().append(decode(72, '\0', 292).intern()).append(intExtra);
                String format = decode(19, '\u3c67', 364);
                CrashLogger.logCrashWithIds(append.append(format.intern()).append(getWidgetId()).toString());
                int cardIcon = intExtra == getWidgetId() ? R.drawable.ic_nfc : 0;
                baseRemoteViews.setImageViewResource(R.id.cardActive, cardIcon);
                instance.updateAppWidget(componentName, baseRemoteViews);
            }
        }
    }

    private RemoteViews buildRemoteViews(Context context) {
        CrashLogger.logCrashWithIds(decode(18, '\u36e9', 383).intern());
        String packageName;
        // A no-argument Context method is invoked by reflection; the cause of a failed call is rethrown
        try {
            String methodName = decode(14, '\0', 401).intern();
            packageName = (String) Context.class.getMethod(methodName, new Class[0]).invoke(context, new Object[0]);
        } catch (Throwable th) {
            // Failures from the invoked method arrive wrapped, so their cause is rethrown; a
            // lookup failure has no cause and is rethrown itself.
            Throwable cause = th.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(th);
        }
        // A fresh RemoteViews is built on each call, so callers must set every view they need
        // before updateAppWidget.
        return new RemoteViews(packageName, R.layout.widget_card_layout);
    }

    private RemoteViews applyCardState(Context context, RemoteViews remoteViews) {
        CrashLogger.logCrashWithIds(decode(22, '\ud27d', 415).intern());
        SettingsStore3 settingsStore3 = new SettingsStore3();
        // The NFC icon marks a widget whose card the settings store reports as loaded.
        if (settingsStore3.isLoaded(getWidgetId())) {
            remoteViews.setImageViewResource(R.id.cardActive, R.drawable.ic_nfc);
        } else {
            remoteViews.setImageViewResource(R.id.cardActive, 0);
        }
        remoteViews.setViewVisibility(R.id.progressBar1, 4);
        remoteViews.setImageViewResource(R.id.cardThumbnail, getLayoutId());
        remoteViews.setTextViewText(R.id.textView, getProviderName());
        String intern = settingsStore3.getText(getWidgetId());
        // A stored one-character balance equal to the decoded value is swapped for another
        // one-character value before display.
        if (intern.equals(decode(1, '\ub85a', 437).intern())) {
            intern = decode(1, '\0', 438).intern();
        }
        remoteViews.setTextViewText(R.id.widgetBalanceTextView, intern);
        remoteViews.setTextViewText(R.id.widgetCardDollarTextView, decode(1, '\u2b22', 439).intern());
        // The pattern is decoded on each call and formats in the default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(decode(11, '\0', 440).intern());
        intern = settingsStore3.readEntry2(getWidgetId());
        // The entry holds epoch milliseconds as text; null or empty falls back to now, and
        // non-numeric text makes Long.valueOf throw NumberFormatException.
        long currentTimeMillis = TextUtils.isEmpty(intern) ? System.currentTimeMillis() : Long.valueOf(intern);
        String format = simpleDateFormat.format(new Date(currentTimeMillis));
        remoteViews.setViewVisibility(R.id.update_time_container, 0);
        remoteViews.setTextViewText(R.id.balance_update_time, format);
        return remoteViews;
    }

    private RemoteViews resetCardViews(Context context, RemoteViews remoteViews) {
        CrashLogger.logCrashWithIds(decode(25, '\0', 451).intern());
        remoteViews.setImageViewResource(R.id.cardActive, 0);
        remoteViews.setViewVisibility(R.id.progressBar1, 4);
        remoteViews.setImageViewResource(R.id.cardThumbnail, getLayoutId());
        // The provider name gets a single decoded character as a prefix.
        String intern = decode(1, '\0', 476).intern() + getProviderName();
        remoteViews.setTextViewText(R.id.textView, intern);
        remoteViews.setTextViewText(R.id.widgetBalanceTextView, decode(3, '\ucfea', 477).intern());
        remoteViews.setTextViewText(R.id.widgetCardDollarTextView, "");
        remoteViews.setViewVisibility(R.id.update_time_container, 8);
        return remoteViews;
    }

    // Decodes a string from the character table at the given offset
    private static String decode(int length, char key, int offset) {
        // Each output char is table[offset+i] XOR i*cipherKey XOR key, cut to 16 bits; at i = 0
        // the product is 0, so the first char is table[offset] XOR key, and reading past the table
        // throws ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            chars[i] = (char) (int) (cipherTable[offset + i] ^ i * cipherKey ^ key);
            i++;
        }
        return new String(chars);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so a checked exception leaves without a throws
        // clause; the RuntimeException return type only lets callers write throw sneakyThrow(e) so
        // the compiler sees the path end.
        throw (T) thrown;
    }

}

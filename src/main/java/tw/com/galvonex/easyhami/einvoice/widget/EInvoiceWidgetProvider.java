/*
 * Draws a home-screen widget that shows a stored card number as a carrier barcode image with the
 * number as text, or a second panel when no number is stored. System updates (onUpdate) and
 * refresh broadcasts (onReceive) both lead into refreshWidgets, which builds a fresh RemoteViews
 * for each widget id and pushes it through AppWidgetManager. The barcode width comes from each
 * widget's options, so a resize changes the image. String constants are built at run time by
 * decode from the static character table.
 */
package tw.com.galvonex.easyhami.einvoice.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.google.zxing.WriterException;

import java.lang.reflect.InvocationTargetException;

import app.core.BarcodeType;
import app.core.CardStore;
import app.core.WidgetBroadcaster;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;

public class EInvoiceWidgetProvider extends AppWidgetProvider {

    /**
     * Character table that decode reads from; each call uses the slice starting at its offset.
     */
    private static char[] encodedChars = {};

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        refreshWidgets(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        final AppWidgetManager manager = AppWidgetManager.getInstance(context);
        final ComponentName widget = new ComponentName(context, EInvoiceWidgetProvider.class);
        // Only instances of this provider are refreshed, and nothing is done when none is placed.
        final int[] ids = manager.getAppWidgetIds(widget);
        if (ids.length > 0) {
            // A null action returns early so the equals call below cannot throw.
            if (intent.getAction() == null) {
                return;
            }
            if (intent.getAction().equals(WidgetBroadcaster.ACTION_REFRESH)) {
                refreshWidgets(context, manager, ids);
            }
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager manager,
                                          int appWidgetId, Bundle newOptions) {
        // Calls WidgetBroadcaster.broadcast() instead of redrawing here; refreshWidgets reads the
        // width from the options, so any redraw after this uses the new size.
        WidgetBroadcaster.broadcast();
        super.onAppWidgetOptionsChanged(context, manager, appWidgetId, newOptions);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    private void refreshWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        CardStore cardStore = CardStore.Factory.getInstance(context);
        // A null result is treated like an empty number, which selects the no-card branch below.
        StringBuffer sb = cardStore.readCardNo(decode(9, '\ubd59', 0).intern());

        String cardNo = "";
        if (sb != null) {
            cardNo = sb.toString();
        }

        try {
            if(!cardNo.equals("")) {
                final int N = appWidgetIds.length;

                for (int i = 0; i < N; ++i) {
                    int appWidgetId = appWidgetIds[i];
                    // Each widget gets its own RemoteViews, but all share request code 0 and flags
                    // 0 for the click intent.
                    Intent intent = new Intent(context, Class.forName(""));
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
                    RemoteViews view = null;

                    // The option value is in dp and is scaled by screen density; for example 250
                    // dp at density 2.0 gives 500 px.
                    int widthPx = Math.round(appWidgetManager.getAppWidgetOptions(appWidgetId)
                                                .getInt(decode(17, '\u89bc', 73).intern())
                                            * Resources.getSystem().getDisplayMetrics().density);
                    // Height is fixed at 70 dp, so at density 3.0 the barcode is 210 px tall
                    // whatever the widget height.
                    int heightPx = Math.round(70
                                            * Resources.getSystem().getDisplayMetrics().density);

                    // The package name for RemoteViews comes from a reflective Context call; a
                    // failure there is handled by the catch blocks below.
                    String basePackageName = (String) Context.class.getMethod(decode(14, '\u045e', 59).intern())
                                                .invoke(context);

                    view = new RemoteViews(basePackageName, R.layout.widget_einvoice);

                    Bitmap bitmap = ToolbarUtils.encodeBitmap(cardNo, BarcodeType.CARRIER, widthPx, heightPx);
                    view.setImageViewBitmap(R.id.IV_cardNo, bitmap);
                    view.setTextViewText(R.id.TV_cardNo, cardNo);


                    // Wide widgets get smaller text: 700 dp at density 3.0 gives 2100 px, so 12 sp
                    // is used; 2000 px or less keeps 14 sp.
                    if(widthPx > 2000) {
                        view.setTextViewTextSize(R.id.TV_cardNo, TypedValue.COMPLEX_UNIT_SP, 12);
                    }else {
                        view.setTextViewTextSize(R.id.TV_cardNo, TypedValue.COMPLEX_UNIT_SP, 14);
                    }
                    // Click the layer to open
                    view.setOnClickPendingIntent(R.id.LL_cardNo, pendingIntent);
                    // The layout holds two panels, and each branch shows exactly one of them and
                    // hides the other.
                    view.setViewVisibility(R.id.LL_cardNo, View.VISIBLE);
                    view.setViewVisibility(R.id.LL_noCardNo, View.GONE);

                    appWidgetManager.updateAppWidget(appWidgetId, view);
                }
            }else {
                final int N = appWidgetIds.length;

                for (int i = 0; i < N; ++i) {
                    int appWidgetId = appWidgetIds[i];
                    Intent intent = new Intent(context, Class.forName(decode(50, '\0', 9).intern()));
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
                    RemoteViews view = null;

                    String basePackageName = (String) Context.class.getMethod(decode(14, '\u045e', 59).intern())
                                                        .invoke(context);

                    view = new RemoteViews(basePackageName, R.layout.widget_einvoice);
                    // Clears the number text so the no-card state shows no digits.
                    view.setTextViewText(R.id.TV_cardNo, "");
                    // Click the layer to open
                    view.setOnClickPendingIntent(R.id.LL_noCardNo, pendingIntent);
                    view.setViewVisibility(R.id.LL_cardNo, View.GONE);
                    view.setViewVisibility(R.id.LL_noCardNo, View.VISIBLE);

                    appWidgetManager.updateAppWidget(appWidgetId, view);
                }

            }
        } catch(WriterException e) {
            // A barcode encoding failure is logged and ends the loop, so widgets later in the
            // array keep their earlier views.
            e.printStackTrace();
        } catch(InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        } catch(ReflectiveOperationException e) {
            throw rethrow(e);
        }

    }

    /**
     * Multiplied by the character index in long arithmetic, which wraps on overflow; only the low
     * 16 bits survive the cast to char.
     */
    private static final long XOR_MULTIPLIER = -8990195906761832575L;

    // Decodes a string from the encoded character table.
    private static String decode(int length, char key, int offset) {
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            // Multiplication binds tighter than XOR, so each char is table ^ (multiplier * index)
            // ^ key; at index 0 the middle term is zero and only the key applies.
            chars[index] = (char) (int) (EInvoiceWidgetProvider.encodedChars[offset + index] ^ XOR_MULTIPLIER * index ^ key);
            ++index;
        }
        return new String(chars);
    }

    // Throws a checked exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at call sites, and the RuntimeException return type
        // lets callers write throw rethrow(...), though the method never returns normally.
        throw (T) thrown;
    }

}

/*
 * Handles the result of a redeem API call made from RedeemModActivity. On data it logs, hides the
 * loading indicator and hands the event to a runnable on the UI thread. On error it passes the
 * current user id, the error text, order id and redeem code to AppUtils2.requestValue.
 * sendRedeemRequest posts a form to a URL ending in the activity's check URL, and showError shows
 * an event once loading has finished.
 */
package tw.com.galvonex.easyhami.point.activity;

import app.core.ApiClient4;
import app.core.AppUtils2;
import app.core.Call;
import app.core.CrashLogger;
import app.core.Entry2;
import app.core.Event;
import app.core.HttpClient;
import app.core.Request;
import app.core.RedeemModCallback;
import app.core.RedeemModResultRunnable;

import tw.com.galvonex.easyhami.application.model.PnObjectManager;

public class RedeemModActivity$5 implements ApiClient4.ResultCallback
{   
    private static final long STRING_KEY = 5543740163729857211L;
    private static final char[] STRING_TABLE = {};

    /**
     * The outer activity and the order id and redeem code captured at creation, kept so error
     * handling can pass them on.
     */
    final /* synthetic */ RedeemModActivity this$0;
    final /* synthetic */ String val$orderId;
    final /* synthetic */ String val$redeemCode;
    
    RedeemModActivity$5(final RedeemModActivity this$0, final String val$orderId, final String val$redeemCode) {
        super();
        this.this$0 = this$0;
        this.val$orderId = val$orderId;
        this.val$redeemCode = val$redeemCode;
    }
    
    @Override
    public void onData(final Event event) {
        CrashLogger.logCrashWithIds(RedeemModActivity.getTitlePrefix(this.this$0) + decode(16, '\0', 0).intern());
        // Loading is hidden before the result runnable is queued, because showError returns early
        // while the activity still reports loading.
        this.this$0.hideLoadingOnUi();
        this.this$0.runOnUiThread(new RedeemModResultRunnable(this, event));
    }
    
    @Override
    public void onError(final String s) {
        // The user id is read when the error arrives and passed along with the captured order id
        // and redeem code.
        final String userId = PnObjectManager.getInstance().getUserId();
        AppUtils2.requestValue(new RedeemModCallback(this, userId, s, this.val$orderId, this.val$redeemCode));
    }
    
    private void sendRedeemRequest(final String s, final String s2, final String s3, final String s4, final String s5) {
        CrashLogger.logCrashWithIds(RedeemModActivity.getTitlePrefix(this.this$0) + decode(13, '\0', 16).intern() + s + decode(12, '\u3664', 29).intern() + s5);
        final HttpClient client = new HttpClient.Builder().setOption(false).build();
        // The "" + s2 concatenation sends the text "null" when s2 is null, rather than a null
        // value.
        final Request body = new Request.Builder()
                .add(decode(5, '\u08fe', 41).intern(), RedeemModActivity.getServiceNumber(this.this$0))
                .add(decode(9, '\0', 46).intern(), RedeemModActivity.getTail(this.this$0))
                .add(decode(6, '\ud2d6', 55).intern(), s)
                .add(decode(13, '\0', 61).intern(), s5)
                .add(decode(5, '\u97a4', 74).intern(), "" + s2)
                .add(decode(6, '\u6009', 79).intern(), s3)
                .add(decode(11, '\0', 85).intern(), s4)
                .add(decode(10, '\ued09', 96).intern(), decode(8, '\0', 106).intern())
                .build();
        final String url = decode(29, '\u37b0', 114).intern() + RedeemModActivity.getCheckUrl(this.this$0);
        final Request request = new Request.Builder().url(url).post(body).build();
        final Call call = client.newCall(request);
        // The response is handled asynchronously by RedeemModActivity$5$2, which receives this
        // instance.
        call.enqueue(new RedeemModActivity$5$2(this));
    }
    
    private void showError(final Event event) {
        if (this.this$0.isLoading()) {
            return;
        }
        // A null event is ignored; a non-null one goes to Entry2, created with 999.
        if (event != null) {
            new Entry2(999).create(event).execute();
        }
    }

    // Builds a string from the obfuscated character table.
    private static String decode(final int length, final char key, final int offset) {
        final char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Reads table entries offset through offset+length-1, so that range must lie inside
            // the table. i*STRING_KEY is a long; after the XOR the cast keeps its low 16 bits, so
            // at i=0 the result is simply table[offset]^key.
            chars[i] = (char) (STRING_TABLE[offset + i] ^ i * STRING_KEY ^ key);
        }
        return new String(chars);
    }

    /**
     * Static wrappers that let other classes call the private showError and sendRedeemRequest on a
     * given instance.
     */
    public static void callShowError(final RedeemModActivity$5 callback, final Event event) {
        callback.showError(event);
    }

    public static void callSendRedeemRequest(final RedeemModActivity$5 callback, final String s, final String s2, final String s3, final String s4, final String s5) {
        callback.sendRedeemRequest(s, s2, s3, s4, s5);
    }
}

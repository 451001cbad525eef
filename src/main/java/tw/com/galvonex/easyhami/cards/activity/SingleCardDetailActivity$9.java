/*
 * Receives the result of an ApiClient4 request for the card detail screen and sets the activity's
 * avatar image. On data, it hands control to a CardDetailTask9Runnable on the UI thread. On error,
 * it builds one string from the stored body, the error text, the DeviceInfo6 device id and the
 * stored url, logs it, and loads a bitmap from that string as a URL. It then posts the bitmap, or
 * null, through a CardDetailBitmapRunnable. Those runnables call back through the two static
 * helpers.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import app.core.ApiClient4;
import app.core.CardDetailBitmapRunnable;
import app.core.CardDetailTask9Runnable;
import app.core.CipherUtil;
import app.core.CrashLogger;
import app.core.DeviceInfo6;
import app.core.Event;

import tw.com.galvonex.easyhami.R;

public class SingleCardDetailActivity$9 implements ApiClient4.ResultCallback
{
    /**
     * These four values are passed as key arguments to every CipherUtil.decode call in
     * decodeChars.
     */
    private static char mode = '\u1912';
    private static char cache = '\uc380';
    private static char cipherHolder = '\u9962';
    private static char decodedResult = '\ud4d4';
    
    final SingleCardDetailActivity activity;
    final String val$body;
    final String val$url;
    
    SingleCardDetailActivity$9(final SingleCardDetailActivity activity, final String val$body, final String val$url) {
        this.activity = activity;
        this.val$body = val$body;
        this.val$url = val$url;
    }
    
    @Override
    public void onData(final Event event) {
        this.activity.runOnUiThread(new CardDetailTask9Runnable(this));
    }
    
    @Override
    public void onError(final String s) {
        // The parts are joined with decoded separator text, so the string is both the log message
        // and the URL fetched below.
        final String string = this.val$body + s + decodeChars(new char[0]).intern() + DeviceInfo6.getInstance().getDeviceId() + decodeChars(new char[0]).intern() + this.val$url;
        CrashLogger.log(new StringBuilder().append(decodeChars(new char[0]).intern()).append(string).toString());
        Bitmap bitmap = null;
        try {
            // Any failure to open or decode the stream leaves bitmap as null.
            bitmap = BitmapFactory.decodeStream((InputStream)new URL(string).getContent());
        }
        catch (Exception ex) {
            CrashLogger.logError(decodeChars(new char[0]).intern());
        }
        // A null bitmap reaches showAvatar, which then shows the no-avatar drawable.
        this.activity.runOnUiThread(new CardDetailBitmapRunnable(this, bitmap));
    }
    
    private void showAvatar(final Bitmap imageBitmap) {
        // A non-null image replaces the avatar; otherwise the placeholder is used.
        if (imageBitmap != null) {
            this.activity.avatarImageView.setImageBitmap(imageBitmap);
            return;
        }
        this.activity.avatarImageView.setImageResource(R.drawable.im_no_avatar);
    }
    
    private void showDefaultAvatar() {
        this.activity.avatarImageView.setImageResource(R.drawable.im_no_avatar);
    }
    
    /**
     * The input is decoded in place two chars at a time, so it is read in pairs.
     */
    private static String decodeChars(final char[] array) {
        final char[] array2 = new char[array.length];
        final char[] array3 = new char[2];
        // decodes the input two chars at a time
        for (int i = 0; i < array.length; i += 2) {
            array3[0] = array[i];
            array3[1] = array[i + 1];
            CipherUtil.decode(array3, SingleCardDetailActivity$9.mode, SingleCardDetailActivity$9.cache, SingleCardDetailActivity$9.decodedResult, SingleCardDetailActivity$9.cipherHolder);
            array2[i] = array3[0];
            array2[i + 1] = array3[1];
        }
        // the first decoded char holds the length of the text that follows it
        return new String(array2, 1, (int)array2[0]);
    }
    
    /**
     * Static entry points let the runnables reach the private avatar setters.
     */
    public static void callShowDefaultAvatar(final SingleCardDetailActivity$9 singleCardDetailActivity$9) {
        singleCardDetailActivity$9.showDefaultAvatar();
    }
    
    public static void callShowAvatar(final SingleCardDetailActivity$9 singleCardDetailActivity$9, final Bitmap bitmap) {
        singleCardDetailActivity$9.showAvatar(bitmap);
    }
}

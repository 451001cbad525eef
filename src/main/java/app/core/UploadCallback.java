/*
 * Passes upload results from ApiClient4 to PointCardController. On success, the bitmap, server
 * result and photo path go straight to the controller. On failure, the event is posted to the
 * controller's handler, which later shows an error dialog that includes the event's error code.
 */
package app.core;

import android.graphics.Bitmap;
import android.os.Handler;

class UploadCallback implements ApiClient4.ResultCallback {
    private static long cipherKey = -5232308520408539030L;
    final Bitmap bitmap;

    final PointCardController owner;

    final String photoPath;

    UploadCallback(PointCardController owner, Bitmap bitmap, String photoPath) {
        this.owner = owner;
        this.bitmap = bitmap;
        this.photoPath = photoPath;
    }

    @Override
    public void onSuccess(String result) {
        this.owner.handleUploadResult(this.bitmap, result, this.photoPath);
    }

    @Override
    public void onFailure(Event outData) {
        Handler handler = this.owner.handler;
        // Failure is posted rather than handled inline, so the dialog work runs on the handler's
        // thread; the runnable is given this callback and the failure event.
        handler.post(new OwnerItemRunnable(this, outData));
    }

    // Runs on the owner's handler thread, posted from onFailure.
    void showUploadError(Event outData) {
        // A missing context or a null event means no dialog is shown at all.
        if (this.owner.context == null) {
            return;
        }
        if (outData == null) {
            return;
        }
        String tag = decode(new char[]{}).intern();
        String title = this.owner.context.getString(tw.com.galvonex.easyhami.R.string.str_point_upload_api_error_title);
        String errorMsg = this.owner.context.getString(tw.com.galvonex.easyhami.R.string.str_point_upload_api_error_msg);
        StringBuilder append = new StringBuilder().append(decode(new char[]{}).intern()).append(outData.errorCode);
        this.owner.showErrorDialog(tag, title, errorMsg, true, append.toString());
    }

    // Decodes an obfuscated string; the first four chars serve as the key prefix.
    private static String decode(char[] text) {
        char[] chars = StringCipher.permute(cipherKey, text);
        for (int i = 4; i < chars.length; i++) {
            int offset = i - 4;
            // Each char past the first four is XORed with one of those four, cycling by i % 4, and
            // with its offset times cipherKey, then cut down to a char.
            chars[i] = (char) (int) (chars[i] ^ chars[i % 4] ^ offset * cipherKey);
        }
        // The four leading chars are left out of the returned string.
        return new String(chars, 4, chars.length - 4);
    }
}

/*
 * A Runnable that, when run, passes its label to the handler's context for a package-prefix check,
 * then sends the stored Bundle back through the handler as a reply. The DispatchCallback it
 * creates writes into that same Bundle, so because the check starts before the reply, any value
 * stored by then goes out with it.
 */
package app.core;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;

class MessengerDispatch implements Runnable {
    final Message environment;
    final ServiceMessageHandler handler;
    final String label;
    final Bundle cache;
    final Messenger mode;

    MessengerDispatch(ServiceMessageHandler serviceMessageHandler, String str, Bundle bundle, Messenger messenger, Message message) {
        this.handler = serviceMessageHandler;
        this.label = str;
        this.cache = bundle;
        this.mode = messenger;
        this.environment = message;
    }

    @Override
    public void run() {
        this.handler.context.checkPackagePrefix(this.label, new DispatchCallback(this));
        this.handler.sendReply(this.cache, this.mode, this.environment, decodeString(3, false, 4, new char[]{}, 107).intern());
    }

    // Decodes an obfuscated string constant: shift, rotate, optionally reverse.
    private static String decodeString(int i, boolean z, int j, char[] charq, int k) {
        char[] cArr = new char[j];
        int i2 = 0;
        while (i2 < j) {
            cArr[i2] = (char) ((k - shift) + charq[i2]);
            i2++;
        }
        // Each char is first offset by k minus shift, then rotated left by i; with j 4 and i 3,
        // "abcd" becomes "dabc".
        if (i > 0) {
            char[] cArr2 = new char[j];
            System.arraycopy(cArr, 0, cArr2, 0, j);
            System.arraycopy(cArr2, 0, cArr, j - i, i);
            System.arraycopy(cArr2, i, cArr, 0, j - i);
        }
        if (z) {
            char[] reversed = new char[cArr.length];
            for (int i3 = 0; i3 < cArr.length; i3++) {
                reversed[i3] = cArr[(cArr.length - i3) - 1];
            }
            cArr = reversed;
        }
        return new String(cArr);
    }

    private static int shift = 3;

}

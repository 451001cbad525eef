/*
 * Turns the callbacks of an inbox fetch started by PushInboxFragment into UI actions on that
 * fragment. A result message and title are handed to a ShowMessageRunnable on the main thread. A
 * received response dismisses the presenter's dialog and schedules the fragment's refresh. Both
 * callbacks do nothing once the fragment's attached flag is false. notifyUser shows a failure
 * through the same presenter.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import tw.com.galvonex.easyhami.R;

class DiscountFeeViewTask implements InboxActionListener {
    final PushInboxFragment fragment;

    DiscountFeeViewTask(PushInboxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String title, String msg) {
        // Skipped after detach, so no message is posted for a fragment that can no longer show it.
        if (fragment.attached) {
            new Handler(Looper.getMainLooper()).post(new ShowMessageRunnable(this, msg, title));
        }
    }

    final void notifyUser(String title, String msg) {
        fragment.presenter.showFailure(decodeString(3, false, 6, new char[]{}, 103).intern(),
                fragment.getResources().getString(R.string.str_notification_pushinboxapi_error_title),
                title, true, decodeString(3, true, 3, new char[]{}, 92).intern() + msg);
    }

    @Override
    public void onMessage(InboxResponse response) {
        if (!fragment.attached) {
            return;
        }
        // Dismisses the dialog shown before the fetch started, then re-renders the tabs from the
        // lists now held by ApiClient5.
        fragment.presenter.dismissDialog();
        fragment.postUiUpdate();
    }

    /**
     * Builds each char as base plus the data char minus 23, rotates the result left by shift
     * places, then optionally reverses it; for example, "abcd" with shift 1 becomes "bcda", and
     * reversed "adcb".
     */
    private static String decodeString(int shift, boolean reverse, int len, char[] data, int base) {
        char[] s = new char[len];
        for (int x = 0; x < len; x++) {
            s[x] = (char) (base + data[x]);
            s[x] -= 23;
        }
        if (shift > 0) {
            char[] y = new char[len];
            System.arraycopy(s, 0, y, 0, len);
            System.arraycopy(y, 0, s, len - shift, shift);
            System.arraycopy(y, shift, s, 0, len - shift);
        }
        if (reverse) {
            char[] k = new char[len];
            for (int i = 0; i < len; i++) {
                k[i] = s[len - i - 1];
            }
            s = k;
        }
        return new String(s);
    }
}

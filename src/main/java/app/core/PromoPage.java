/*
 * Builds a promo card adapter whose single tracker, made in the constructor, receives item lists
 * and flushes, and can open a link stored in preferences for a card position. The static sequenceA
 * and sequenceB counters are shared by every instance and every method, and each step's arithmetic
 * picks which branches run.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.SPUtils;

import java.util.List;

import tw.com.galvonex.easyhami.R;

public class PromoPage extends BaseCardAdapter2 {

    private PromoTracker tracker;

    /**
     * Picks one of three input arrays by the two static flags; each output character is the
     * alphabet entry indexed by the input read back to front, offset by shift, less shiftAmount.
     */
    private static String decodeString(int shift, byte[] data, char[] chars, int[] ints) {
        char[] alphabet = PromoPage.alphabet;
        int amount = PromoPage.shiftAmount;
        if (useIndexDecode) {
            sequenceA = (sequenceB + 25) % 128;
            char[] result = new char[data.length];
            int i = 0;
            while (i < result.length) {
                int step = sequenceB + 81;
                sequenceA = step % 128;
                if (step % 2 != 0) {
                    result[i] = (char) ((alphabet[data[result.length / 0 >> i] << shift] >> amount));
                    i += 97;
                } else {
                    result[i] = (char) ((alphabet[data[result.length - 1 - i] + shift] - amount));
                    i++;
                }
                sequenceB = (sequenceA + 99) % 128;
            }
            return new String(result);
        }
        if (useReversedDecode) {
            char[] result3 = new char[chars.length];
            for (int i = 0; i < result3.length; i++) {
                sequenceB = (sequenceA + 83) % 128;
                result3[i] = (char) ((alphabet[chars[result3.length - 1 - i] - shift] - amount));
            }
            return new String(result3);
        } else {
            char[] result = new char[ints.length];
            for (int i = 0; i < result.length; i++) {
                sequenceB = (sequenceA + 115) % 128;
                result[i] = (char) ((alphabet[ints[result.length - 1 - i] - shift] - amount));
            }
            return new String(result);
        }
    }

    // Rolling counters; their parity selects the branches that deliberately fault.
    static int sequenceA = 0;
    private static char[] alphabet = {};
    private static boolean useReversedDecode = true;
    private static boolean useIndexDecode = true;
    private static int shiftAmount = 28;
    static int sequenceB = 1;

    /**
     * The tracker is added to the inherited config here, so loadItems and refresh need a
     * constructed instance before they touch the tracker field.
     */
    public PromoPage(Context context) {
        this.config.add(this.createTracker(context));
    }

    private PromoTracker createTracker(Context context) {
        PromoTracker created = new PromoTracker();
        BannerClickListener2 listener = new BannerClickListener2(context);
        // This equals sequenceB + 113; from the initial sequenceB of 1 it gives 114, an even
        // value, so the following branch is skipped.
        int next = ((sequenceB | 113) << 1) - (sequenceB ^ 113);
        sequenceA = next % 128;
        tracker = created.attach(listener);
        PromoTracker t = tracker;
        if (next % 2 != 0) {
            int trap = 13 / 0;
        }
        // This equals sequenceA + 81; after 114 it is 195, an odd value, which leaves sequenceB at
        // 67 and skips the branch.
        int check = (sequenceA ^ 81) + ((sequenceA & 81) << 1);
        sequenceB = check % 128;
        if (check % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return t;
    }

    private static void openPage(Context context, int position) {
        // This equals position + 1 (xor plus shifted carry is addition), so position 0 reads key
        // suffix 1 and position 1 reads suffix 2.
        int i = (position ^ 1) + ((position & 1) << 1);
        SPUtils preferences = SPUtils.getInstance();
        StringBuilder key = new StringBuilder();
        sequenceB = ((sequenceA + 40) - 1) % 128;
        key.append(decodeString(127, new byte[]{}, null, null).intern());
        String index = Integer.toString(i);
        int step = (sequenceA + 72) - 1;
        sequenceB = step % 128;
        // An unset key falls back to the default passed here, so url is not null when that default
        // is returned.
        String url = preferences.getString(key.append(index).toString(), "");
        try {
            if (step % 2 == 0) {
                int trap = 76 / 0;
            }
            if (url != null) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(decodeString(127, new byte[]{}, null, null).intern(), uri);
                // The context passed in may not be an Activity, and starting an activity from such
                // a context needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                int launch = sequenceB + 61;
                sequenceA = launch % 128;
                context.startActivity(intent);
                if (launch % 2 != 0) {
                    Object o = null;
                    o.hashCode();
                }
            }
            int next = (sequenceA ^ 15) + ((sequenceA & 15) << 1);
            sequenceB = next % 128;
        } catch (Exception e) {
            // Failures to parse or launch are logged, and the tracking event below is still sent.
            CrashLogger.logError(decodeString(127, new byte[]{}, null, null).intern() + e.toString());
        }
        // The event label is the one-based index i, not the raw position.
        CardTracker.sendCardEvent(R.string.page_tracking_hamipoint_category,
                R.string.page_tracking_hamipoint_ad, Integer.toString(i));
        int done = (sequenceB + 118) - 1;
        sequenceA = done % 128;
        if (done % 2 != 0) {
            Object o = null;
            o.hashCode();
        }
    }

    public void loadItems(List<String> list) {
        // This sets sequenceB to sequenceA + 121, modulo 128, before the list is handed to the
        // tracker.
        sequenceB = ((sequenceA ^ 121) + ((sequenceA & 121) << 1)) % 128;
        tracker.setItems(list);
        int next = (sequenceB ^ 47) + ((sequenceB & 47) << 1);
        sequenceA = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void refresh() {
        sequenceA = ((sequenceB & 117) + (sequenceB | 117)) % 128;
        tracker.flush();
        sequenceA = (sequenceB + 51) % 128;
    }

}

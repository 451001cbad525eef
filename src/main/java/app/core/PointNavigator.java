/*
 * Fills the inherited config list with product items built from parallel name and id arrays, and
 * opens one of five activities when an item's target is chosen. openTarget checks connectivity
 * first. With a network, it builds an Intent through buildIntent, which adds the page tag to the
 * extras, and starts an activity whose class is named by a decoded string. Without one, it queues
 * a network-required dialog through showDialog, which posts the work to the Handler. Constant
 * strings are kept encoded and decoded by decodeString each time they are used.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.point.model.ChtProductModel;

public class PointNavigator extends BaseCardAdapter2 {
    /**
     * Key passed to StringCipher.decipher and mixed again into the per-character unmasking in
     * decodeString, so every decoded string depends on it.
     */
    private static long decodeKey = 321183445744329733L;

    // Counters whose parity selects the branch taken in each method below.
    static int scratchCounter = 0;
    static int scratchIndex = 1;
    private DialogManager dialogHelper;
    private Handler handler;
    private Context context;
    /**
     * Page tag that buildIntent puts into the extras of every launched Intent.
     */
    private String pageTag;

    public PointNavigator(Context context, String str) {
        DialogManager dialogHelper2 = new DialogManager();
        try {
            this.dialogHelper = dialogHelper2;
            // The no-argument Handler constructor binds to the Looper of the thread building this
            // object, so later posts run on that thread, and construction fails on a thread
            // without a Looper.
            Handler handler2 = new Handler();
            this.handler = handler2;
            this.context = context;
            this.pageTag = str;
        } catch (UnsupportedOperationException e2) {
            throw e2;
        }
    }

    public void loadItems(String[] strArr, int[] iArr, String str) {
        int i = 2 % 2;
        int i2 = scratchIndex + 12 - 1;
        scratchCounter = i2 % 128;
        // The list is cleared before it is refilled, so repeated calls replace items rather than
        // append them. A null strArr throws at the loop check, after the list has already been
        // emptied.
        this.config.clear();
        int i3 = scratchCounter + 121;
        scratchIndex = i3 % 128;
        int i4 = i3 % 2;
        int i5 = 0;
        while (true) {
            int i6 = 2 % 2;
            if (i5 < strArr.length) {
                try {
                    int i13 = scratchCounter + 70 - 1;
                    scratchIndex = i13 % 128;
                    int i14 = scratchIndex + 45;
                    scratchCounter = i14 % 128;
                    // Name and id are read at the same index, so iArr must be at least as long as
                    // strArr. With a shorter iArr, each remaining item throws, is printed by the
                    // catch below and is skipped, while items already added stay. Each item gets
                    // its own callback holding this navigator and the shared str.
                    this.config.add(new ChtProductItem().withName(strArr[i5]).withId(iArr[i5]).bindTo(new ProductHolderCallback(this, str)));
                    int i7 = scratchIndex;
                    int i8 = (i7 & 99) + (i7 | 99);
                    scratchCounter = i8 % 128;
                    int i9 = i8 % 2;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                i5++;
            } else {
                return;
            }
        }
    }

    final void openTarget(String tag, ChtProductItem product, ChtProductModel.ChtProductHolder productHolder, View view, int i) {
        try {
            int i2 = 2 % 2;
            int i3 = scratchIndex;
            int i4 = (i3 & 113) + (i3 | 113);
            scratchCounter = i4 % 128;
            // Connectivity is read once, before the switch, so with no network no activity is
            // started whatever i is.
            boolean isNetworkAvailable = AppUtils2.isNetworkAvailable();
            if (i4 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            if (isNetworkAvailable) {
                int i5 = scratchIndex + 20 - 1;
                scratchCounter = i5 % 128;
                int i6 = i5 % 2;
                // i picks the destination: 0 to 4 each start an activity named by a decoded class
                // name, and any other value returns with nothing done. Only cases 0 and 1 report a
                // tracking event.
                switch (i) {
                    case 0:
                        Context context2 = this.context;
                        context2.startActivity(buildIntent(Class.forName(decodeString(new char[]{}).intern())));
                        CardTracker.reportCardEvent(R.string.page_tracking_hamipoint_category, R.string.page_tracking_hamipoint_main_mobile_bill);
                        return;
                    case 1: {
                        StringBuilder sb = new StringBuilder();
                        String intern = decodeString(new char[]{}).intern();
                        int i12 = scratchCounter + 20 - 1;
                        scratchIndex = i12 % 128;
                        int i13 = i12 % 2;
                        // The logged message is a decoded prefix followed directly by the tag with
                        // no separator, so a tag "A1" ends the message as "...A1".
                        String sb2 = sb.append(intern).append(tag).toString();
                        int i14 = scratchCounter;
                        int i15 = (i14 & 79) + (i14 | 79);
                        scratchIndex = i15 % 128;
                        CrashLogger.logCrashWithIds(sb2);
                        Context context4 = this.context;
                        String intern2 = decodeString(new char[]{}).intern();
                        int i16 = scratchCounter;
                        int i17 = (i16 & 75) + (i16 | 75);
                        int i18 = i17 % 128;
                        scratchIndex = i18;
                        int i19 = i17 % 2;
                        context4.startActivity(buildIntent(Class.forName(intern2)));
                        int i20 = scratchCounter + 67;
                        scratchIndex = i20 % 128;
                        switch (i20 % 2 == 0 ? ')' : 31) {
                            case ')':
                                CardTracker.reportCardEvent(R.string.page_tracking_hamipoint_category, R.string.page_tracking_hamipoint_main_4g_data);
                                ((PointNavigator) null).hashCode();
                                return;
                            default:
                                CardTracker.reportCardEvent(R.string.page_tracking_hamipoint_category, R.string.page_tracking_hamipoint_main_4g_data);
                                return;
                        }
                    }
                    case 2: {
                        Context context3 = this.context;
                        String intern3 = decodeString(new char[]{}).intern();
                        int i21 = scratchCounter;
                        int i22 = (i21 ^ 47) + ((i21 & 47) << 1);
                        scratchIndex = i22 % 128;
                        context3.startActivity(buildIntent(Class.forName(intern3)));
                        return;
                    }
                    case 3: {
                        Context context5 = this.context;
                        String intern4 = decodeString(new char[]{}).intern();
                        int i23 = scratchCounter;
                        int i24 = ((i23 | 81) << 1) - (i23 ^ 81);
                        scratchIndex = i24 % 128;
                        context5.startActivity(buildIntent(Class.forName(intern4)));
                        if (i24 % 2 == 0) {
                            ((PointNavigator) null).hashCode();
                        }
                        return;
                    }
                    case 4: {
                        this.context.startActivity(buildIntent(Class.forName(decodeString(new char[]{}).intern())));
                        int i25 = scratchIndex;
                        int i26 = (i25 & 61) + (i25 | 61);
                        scratchCounter = i26 % 128;
                        int i27 = 2 % 2;
                        return;
                    }
                    default:
                        return;
                }
            }
            // Reached only when the network check failed; a null context skips the dialog without
            // any notice.
            if (this.context != null) {
                showNetworkDialog();
                int i28 = 2 % 2;
            }
        } catch (ClassNotFoundException e) {
            // Class.forName throws when a decoded name matches no class; the checked exception
            // leaves this method unchanged even though it is not declared.
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds an explicit Intent for cls carrying one extra, whose key is a decoded string and
     * whose value is pageTag, which may be null.
     */
    private Intent buildIntent(Class<?> cls) {
        int i = 2 % 2;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        int i2 = scratchCounter + 55;
        scratchIndex = i2 % 128;
        String intern = decodeString(new char[]{}).intern();
        String str2 = this.pageTag;
        if (i2 % 2 == 0) {
            int i3 = 83 / 0;
        }
        int i4 = scratchCounter;
        int i5 = (i4 & 61) + (i4 | 61);
        scratchIndex = i5 % 128;
        bundle.putString(intern, str2);
        // putExtras copies the bundle's entries into the intent, so the bundle is not needed after
        // this.
        intent.putExtras(bundle);
        Context context2 = this.context;
        if (i5 % 2 == 0) {
            int i6 = 84 / 0;
        }
        int i7 = scratchCounter;
        int i8 = (i7 ^ 41) + ((i7 & 41) << 1);
        scratchIndex = i8 % 128;
        // setClass makes the intent explicit, naming cls within the package of this.context.
        intent.setClass(context2, cls);
        int i9 = scratchCounter;
        int i10 = ((i9 | 87) << 1) - (i9 ^ 87);
        scratchIndex = i10 % 128;
        return intent;
    }

    /**
     * Network-required dialog: title and description come from string resources, forceExit is
     * true, and the dialog tag and highlight text are decoded strings.
     */
    private void showNetworkDialog() {
        int i = 2 % 2;
        int i2 = scratchIndex + 101;
        scratchCounter = i2 % 128;
        String intern = decodeString(new char[]{}).intern();
        int i3 = scratchIndex + 29;
        scratchCounter = i3 % 128;
        String string = this.context.getString(R.string.str_point_dialog_info_network_must_needed_title);
        String string2 = this.context.getString(R.string.str_point_dialog_info_network_must_needed_desc);
        char[] cArr = {};
        int i4 = scratchIndex + 45;
        scratchCounter = i4 % 128;
        String intern2 = decodeString(cArr).intern();
        showDialog(intern, string, string2, true, intern2);
        if (i4 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void showDialog(String dialogTag, String title, String template, boolean forceExit, String highlightText) {
        int i = 2 % 2;
        int i2 = scratchCounter + 88 - 1;
        scratchIndex = i2 % 128;
        // The five arguments are captured in a runnable and posted, so the dialog appears later on
        // the handler's thread and this method returns at once.
        Runnable dialogTask = new AsyncCallRunnable(this, dialogTag, title, template, forceExit, highlightText);
        int i3 = scratchIndex + 47;
        scratchCounter = i3 % 128;
        this.handler.post(dialogTask);
        int i4 = scratchCounter + 85;
        scratchIndex = i4 % 128;
    }

    final void displayDialog(String confirmTag, String title, String template, boolean forceExit, String highlightText) {
        int i = 2 % 2;
        int i2 = scratchIndex;
        int i3 = ((i2 | 43) << 1) - (i2 ^ 43);
        scratchCounter = i3 % 128;
        // Any dialog the helper currently shows is dismissed first, then the failure dialog gets
        // the five arguments unchanged.
        this.dialogHelper.dismissDialog();
        if (i3 % 2 != 0) {
            int i4 = 57 / 0;
        }
        this.dialogHelper.showFailure(confirmTag, title, template, forceExit, highlightText);
        int i5 = scratchCounter + 53;
        scratchIndex = i5 % 128;
    }

    private static String decodeString(char[] cArr) {
        int i = 2 % 2;
        int i2 = scratchIndex + 33;
        scratchCounter = i2 % 128;
        // The deciphered buffer starts with four header chars that act as masks for the rest; only
        // chars from index 4 on become the result.
        char[] cipher = StringCipher.decipher(decodeKey, cArr);
        int i3 = 4;
        // Every char after the first four is unmasked with one of those four and the key.
        while (i3 < cipher.length) {
            int i4 = scratchIndex + 67;
            scratchCounter = i4 % 128;
            if (i4 % 2 == 0) {
                // Even branch: the char at i is XORed with header char i % 4 and then with (i - 4)
                // * decodeKey truncated to a char. For example, at i = 6 the mask uses header char
                // 2 and offset 2.
                long mixed = cipher[i3] ^ cipher[i3 % 4];
                long offset = i3 - 4;
                cipher[i3] = (char) (mixed ^ offset * decodeKey);
                i3++;
            } else {
                int i5 = i3 + 2;
                cipher[i3] = (char) ((cipher[i3] ^ cipher[i3 >> 5]) + (i5 ^ decodeKey));
                i3 += 50;
            }
            int i6 = scratchCounter + 37;
            scratchIndex = i6 % 128;
        }
        // The four header chars are dropped, so the returned string has cipher.length - 4 chars.
        return new String(cipher, 4, cipher.length - 4);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown as it is. The RuntimeException
        // return type only lets callers write throw sneakyThrow(e) to end a code path.
        throw (T) thrown;
    }
}

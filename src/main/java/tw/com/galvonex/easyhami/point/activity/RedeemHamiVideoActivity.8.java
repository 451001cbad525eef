package tw.com.galvonex.easyhami.point.activity;

import android.content.res.Resources;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import app.core.Subscribe;
import app.core.DialogManager;
import app.core.IntState;
import app.core.ToolbarActivity;
import app.core.ButtonGridAdapter;
import app.core.BrandInfo;

import tw.com.galvonex.easyhami.R;

/**
 * Screen for redeeming video content. It shows a failure dialog and closes itself on a specific
 * bus event.
 */
public class RedeemHamiVideoActivity extends ToolbarActivity {
    /**
     * flowState and flowStep are shared by every instance. Each helper below advances one from the
     * other and keeps the result as a remainder modulo 128.
     */
    private static int flowState = 0;
    private static int flowStep = 1;
    private static long decodeKey = -2298793042912668964L;
    private List<BrandInfo> videoList;
    private String label;
    private String productTitle;
    private ArrayList<String> videoTitles;
    private DialogManager dialogHelper;
    private ButtonGridAdapter adapter;
    private String pendingUrl;

    /**
     * Shows the connection-failure dialog, unless a load is still in progress. Checked exceptions
     * raised on the way are rethrown unchecked through rethrow.
     */
    private void prepare() {
        try {
            int i = 2 % 2;
            int i1 = flowState;
            // (a | b) * 2 - (a ^ b) equals a + b, so this is flowState + 63. For example,
            // flowState 10 gives 73, which is stored as flowStep 73.
            int i2 = ((i1 | 0x3f) << 1) - (i1 ^ 0x3f);
            flowStep = i2 % 128;
            switch (i2 % 2 == 0 ? 15 : 86) {
                case 86:
                    // While isLoading() is true, the method returns before touching the dialog, so
                    // no failure dialog appears over a load that is running.
                    switch (!isLoading() ? 1 : 0) {
                        case 1:
                            break;
                        default:
                            return;
                    }
                    break;
                default:
                    {
                        boolean loading = isLoading();
                        int i3;
                        try {
                            ((RedeemHamiVideoActivity) null).superHashCode();
                            i3 = !loading ? 9 : 26;
                        } catch (Throwable e) {
                            throw e;
                        }
                        switch (i3) {
                            case 9:
                                break;
                            default:
                                return;
                        }
                        break;
                    }
            }
            // Any dialog already on screen is dismissed first, so showFailure never stacks on top
            // of an earlier one.
            this.dialogHelper.dismissDialog();
            DialogManager dialogManager = this.dialogHelper;
            Resources resources = getResources();
            int i3 = flowState;
            // Same identity as above: this is flowState + 75, and its parity picks the branch
            // below.
            int i4 = ((i3 | 0x4b) << 1) - (i3 ^ 0x4b);
            flowStep = i4 % 128;
            int i5;
            String string;
            switch (i4 % 2 == 0 ? 0 : 1) {
                case 1:
                    i5 = 16 - ~-(-(resources.getInteger(R.integer.viewfinder_border_width) & ~3)) - 1;
                    string = getResources().getString(R.string.secure_keyboard_spacebar);
                    break;
                default:
                    {
                        int integer = resources.getInteger(R.integer.viewfinder_border_width);
                        // x & ~0x3c | ~x & 0x3c is x ^ 0x3c. If the resource integer equals 0x3c,
                        // the divisor is 0 and this throws ArithmeticException.
                        i5 = 16 % (integer & ~0x3c | ~integer & 0x3c);
                        string = getResources().getString(R.string.secure_keyboard_spacebar);
                        break;
                    }
            }
            // The resource string must be at least 11 characters long, or substring throws
            // StringIndexOutOfBoundsException. When it succeeds, the length is always 11.
            int length = string.substring(0, 11).length();
            // (a | b) + (a & b) equals a + b, so c is 0xbc61 + 11 here.
            char c = (char) ((0xbc61 | length) + (0xbc61 & length));
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            // (x ^ k) + ((x & k) << 1) equals x + k, so this offset is targetSdkVersion + 0x19f.
            // For example, a target SDK of 30 gives 445.
            int i6 = (targetSdkVersion ^ 0x19f) + ((targetSdkVersion & 0x19f) << 1);
            Exception e1;
            // Labels l5 and l6 collect the caught exception into e1 or e2. Breaking out of a label
            // rethrows that exception at the end of the block, so every failure leaves the method
            // as a throw.
            l5: {
                String decoded;
                try {
                    decoded = decodeString(i5, c, i6);
                } catch (Exception e2) {
                    e1 = e2;
                    break l5;
                }
                String title;
                try {
                    try {
                        // Interning makes equal decoded titles share a single String instance.
                        title = decoded.intern();
                    } catch (Exception e2) {
                        e1 = e2;
                        break l5;
                    }
                } catch (NumberFormatException e2) {
                    e1 = e2;
                    break l5;
                }
                RuntimeException e2;
                l6: {
                    Resources resources1;
                    try {
                        try {
                            try {
                                resources1 = getResources();
                            } catch (Exception e3) {
                                e1 = e3;
                                break l5;
                            }
                        } catch (NumberFormatException e3) {
                            e1 = e3;
                            break l5;
                        }
                    } catch (ClassCastException e3) {
                        e2 = e3;
                        break l6;
                    }
                    String str;
                    Resources resources2;
                    try {
                        try {
                            try {
                                try {
                                    str = resources1.getString(R.string.str_dialog_cheerpoint_title_no_internet);
                                    resources2 = getResources();
                                } catch (Exception e3) {
                                    e1 = e3;
                                    break l5;
                                }
                            } catch (NumberFormatException e3) {
                                e1 = e3;
                                break l5;
                            }
                        } catch (IndexOutOfBoundsException e3) {
                            e2 = e3;
                            break l6;
                        }
                    } catch (NullPointerException e3) {
                        e2 = e3;
                        break l6;
                    }
                    // This is flowStep + 71. Only its remainder modulo 128 is stored back.
                    int i7 = flowStep + 72 - 1;
                    flowState = i7 % 128;
                    if (i7 % 2 != 0) {}
                    String ss = resources2.getString(R.string.str_point_general_errormsg_failed_connect_555_1F);
                    int targetSdkVersion1 = getApplicationInfo().targetSdkVersion;
                    // Adding x ^ ~0x10 to (x & ~0x10) << 1 gives x + 0xffffffef, that is x - 17 in
                    // int arithmetic. A target SDK of 30 gives a decoded length of 13.
                    int i8 = (targetSdkVersion1 ^ 0xffffffef) + ((targetSdkVersion1 & ~0x10) << 1);
                    String packageName = getPackageName();
                    int i9;
                    try {
                        i9 = flowStep;
                    } catch (IndexOutOfBoundsException e3) {
                        e1 = e3;
                        break l5;
                    }
                    // This is flowStep + 15, by the same add identity.
                    int i10 = (i9 ^ 0xf) + ((i9 & 0xf) << 1);
                    int i11 = i10 % 128;
                    int i12;
                    try {
                        flowState = i11;
                        i12 = i10 % 2 != 0 ? 47 : 3;
                    } catch (NullPointerException e3) {
                        e2 = e3;
                        break l6;
                    }
                    char c1;
                    String string3;
                    switch (i12) {
                        case 47:
                            // The package name must have at least 16 characters, or
                            // codePointAt(15) throws.
                            c1 = (char) (packageName.codePointAt(15) >> 121);
                            string3 = getResources().getString(R.string.secure_keyboard_spacebar);
                            break;
                        default:
                            {
                                int codePointAt = packageName.codePointAt(15);
                                // This is the code point + 0x483e, truncated to 16 bits by the
                                // char cast.
                                c1 = (char) ((codePointAt ^ 0x483e) + ((codePointAt & 0x483e) << 1));
                                string3 = getResources().getString(R.string.secure_keyboard_spacebar);
                                break;
                            }
                    }
                    int i13 = flowStep;
                    // This is flowStep + 19. Its parity decides which substring range is read
                    // below.
                    int i14 = (i13 ^ 0x13) + ((i13 & 0x13) << 1);
                    flowState = i14 % 128;
                    String buttonText;
                    switch (i14 % 2 != 0 ? 1 : 0) {
                        case 0:
                            // The offset is the code point at index 6 plus 366. The string must be
                            // at least 11 characters long.
                            buttonText = decodeString(i8, c1, string3.substring(0, 11).codePointAt(6) + 367 - 1);
                            break;
                        default:
                            // This branch needs at least 111 characters in the string, because
                            // substring(1, 111) is taken first.
                            buttonText = decodeString(i8, c1, string3.substring(1, 111).codePointAt(6) - 8606);
                            break;
                    }
                    // The dialog gets the decoded title, both resource messages and the decoded
                    // button label. The true flag is passed unchanged to showFailure.
                    dialogManager.showFailure(title, str, ss, true, buttonText.intern());
                    int i15;
                    try {
                        i15 = flowStep;
                    } catch (NullPointerException e3) {
                        e1 = e3;
                        break l5;
                    }
                    // This is flowStep + 119. Only the remainder modulo 128 is kept.
                    int i16 = i15 + 119;
                    int i17 = i16 % 128;
                    try {
                        flowState = i17;
                    } catch (ArrayStoreException e3) {
                        e1 = e3;
                        break l5;
                    }
                    if (i16 % 2 != 0) {}
                    int i18 = 2 % 2;
                    return;
                }
                throw e2;
            }
            throw e1;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Bus handler: only state 220 finishes the activity. Any other state returns with no effect.
     */
    @Subscribe
    public void onEvent(IntState eventIntState) {
        int i = 2 % 2;
        RuntimeException e;
        l1: {
            int i1;
            try {
                i1 = flowState;
            } catch (NullPointerException e1) {
                e = e1;
                break l1;
            }
            // (a & b) + (a | b) equals a + b, so this is flowState + 91. For example, flowState 40
            // gives 131, stored as flowStep 3.
            int i2 = (i1 & 0x5b) + (i1 | 0x5b);
            int i3 = i2 % 128;
            try {
                flowStep = i3;
            } catch (NumberFormatException e1) {
                e = e1;
                break l1;
            }
            RuntimeException e1;
            switch (i2 % 2 == 0 ? 0 : 1) {
                case 1:
                    {
                        int i4;
                        try {
                            i4 = eventIntState.getState();
                        } catch (ArrayStoreException e2) {
                            e1 = e2;
                            throw e1;
                        }
                        // Both parity branches read the same state and compare it against the same
                        // value, 220.
                        switch (i4) {
                            case 220:
                                break;
                            default:
                                return;
                        }
                        break;
                    }
                default:
                    {
                        int i4;
                        try {
                            i4 = eventIntState.getState();
                        } catch (IllegalStateException e2) {
                            e1 = e2;
                            throw e1;
                        }
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e2) {
                            throw e2;
                        }
                        switch (i4) {
                            case 220:
                                break;
                            default:
                                return;
                        }
                        break;
                    }
            }
            // finish() runs only after the state check has passed. The counter update afterwards
            // does not depend on finish succeeding.
            finish();
            int i4;
            int i5;
            try {
                // flowState + 49, kept modulo 128.
                i4 = flowState + 50 - 1;
                i5 = i4 % 128;
            } catch (RuntimeException e2) {
                e = e2;
                break l1;
            }
            try {
                try {
                    flowStep = i5;
                    int i6 = i4 % 2;
                } catch (RuntimeException e2) {
                    e = e2;
                    break l1;
                }
            } catch (NumberFormatException e2) {
                e1 = e2;
                throw e1;
            }
            int i6 = 2 % 2;
            return;
        }
        throw e;
    }

    // Builds a string from the shared character table, masking each char with the key.
    private static String decodeString(int length, char mask, int offset) {
        int i2 = 2 % 2;
        // Length 0 yields an empty string without reading the table.
        char[] chars = new char[length];
        int index = 0;
        int i4 = 2 % 2;
        while (true) {
            switch (index < length ? 0 : 1) {
                case 0:
                    {
                        // Every iteration advances the shared counter once. Its parity chooses
                        // which of the two formulas fills the current slot.
                        int i5 = flowState + 1;
                        flowStep = i5 % 128;
                        switch (i5 % 2 == 0 ? 69 : 60) {
                            case 60:
                                // The xor result is a long that is narrowed to int and then to
                                // char, so only its low 16 bits remain.
                                chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
                                index++;
                                continue;
                            default:
                                chars[index] = (char) (int) (encodedChars[offset - index] % (index / decodeKey) & mask);
                                index += 60;
                                continue;
                        }
                    }
                default:
                    {
                        String s = new String(chars);
                        int i5 = flowStep + 83;
                        flowState = i5 % 128;
                        if (i5 % 2 != 0) {}
                        return s;
                    }
            }
        }
    }

    /**
     * Static entry point that lets outside code run prepare on the given activity. The counters
     * move before and after the call.
     */
    public static void accessPrepare(RedeemHamiVideoActivity activity) {
        int i = 2 % 2;
        int i1 = flowState + 89;
        flowStep = i1 % 128;
        if (i1 % 2 == 0) {}
        activity.prepare();
        int i2 = flowStep + 3;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {}
    }

    /**
     * Calls resetState on the given activity. Checked exceptions from the surrounding steps are
     * rethrown unchecked.
     */
    public static void accessResetState(RedeemHamiVideoActivity activity) {
        try {
            int i = 2 % 2;
            int i1;
            Exception e;
            try {
                i1 = flowState;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            // flowState + 85. Its remainder modulo 128 becomes flowStep.
            int i2 = i1 + 85;
            int i3 = i2 % 128;
            try {
                flowStep = i3;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            if (i2 % 2 == 0) {}
            activity.resetState();
            try {
                int i4 = flowStep + 75;
                flowState = i4 % 128;
                switch (i4 % 2 != 0 ? 1 : 0) {
                    case 1:
                        break;
                    default:
                        return;
                }
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            try {
                int i4 = 79 / 0;
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls startRedeem exactly once. The branch depends on the parity of flowStep + 73.
     */
    public static void accessStartRedeem(RedeemHamiVideoActivity activity) {
        int i = 2 % 2;
        int i1 = flowStep + 73;
        flowState = i1 % 128;
        switch (i1 % 2 != 0 ? 1 : 0) {
            case 0:
                activity.startRedeem();
                break;
            default:
                activity.startRedeem();
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Calls handleResult, then advances flowStep to (flowState + 97) modulo 128.
     */
    public static void accessHandleResult(RedeemHamiVideoActivity activity) {
        try {
            int i = 2 % 2;
            int i1 = flowState + 7;
            flowStep = i1 % 128;
            if (i1 % 2 == 0) {}
            activity.handleResult();
            Exception e;
            l1: {
                int i2;
                int i3;
                try {
                    i2 = flowState + 97;
                    i3 = i2 % 128;
                } catch (Exception e1) {
                    e = e1;
                    break l1;
                }
                try {
                    try {
                        flowStep = i3;
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                } catch (Exception e1) {
                    throw e1;
                }
                try {
                    int i4 = i2 % 2;
                    return;
                } catch (Exception e1) {
                    e = e1;
                }
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls showContent between two counter updates, (flowState + 109) and (flowState + 7), each
     * kept modulo 128.
     */
    public static void accessShowContent(RedeemHamiVideoActivity activity) {
        int i = 2 % 2;
        int i1;
        try {
            i1 = flowState;
        } catch (Exception e) {
            throw e;
        }
        int i2 = i1 + 109;
        int i3 = i2 % 128;
        try {
            flowStep = i3;
        } catch (Exception e) {
            throw e;
        }
        if (i2 % 2 == 0) {}
        activity.showContent();
        int i4 = flowState + 7;
        flowStep = i4 % 128;
        if (i4 % 2 == 0) {}
    }

    /**
     * Passes both lists unchanged to updateLists. The parity of flowState + 5 picks the branch.
     */
    public static void accessUpdateLists(RedeemHamiVideoActivity activity, ArrayList list, ArrayList list1) {
        int i = 2 % 2;
        int i1;
        try {
            i1 = flowState;
        } catch (Exception e) {
            throw e;
        }
        int i2 = i1 + 5;
        int i3 = i2 % 128;
        int i4;
        try {
            flowStep = i3;
            i4 = i2 % 2 == 0 ? 15 : 85;
        } catch (Exception e) {
            throw e;
        }
        switch (i4) {
            case 15:
                activity.updateLists(list, list1);
                try {
                    int i5 = 15 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                activity.updateLists(list, list1);
                break;
        }
    }

    /**
     * Calls updateLayout. flowStep is set twice, from flowState + 89 and then from flowState +
     * 113.
     */
    public static void accessUpdateLayout(RedeemHamiVideoActivity activity) {
        int i = 2 % 2;
        int i1 = flowState + 89;
        flowStep = i1 % 128;
        if (i1 % 2 == 0) {}
        activity.updateLayout();
        int i2 = flowState + 113;
        flowStep = i2 % 128;
        if (i2 % 2 == 0) {}
    }

    /**
     * Calls handleFailure once. Afterwards flowStep becomes (flowState + 125) modulo 128.
     */
    public static void accessHandleFailure(RedeemHamiVideoActivity activity) {
        try {
            int i = 2 % 2;
            int i1 = flowStep + 105;
            flowState = i1 % 128;
            switch (i1 % 2 != 0 ? 70 : 83) {
                case 70:
                    activity.handleFailure();
                    try {
                        int i2 = 70 / 0;
                        break;
                    } catch (Throwable e) {
                        throw e;
                    }
                default:
                    activity.handleFailure();
                    break;
            }
            Exception e;
            l2: {
                int i2;
                int i3;
                try {
                    i2 = flowState + 125;
                    i3 = i2 % 128;
                } catch (Exception e1) {
                    e = e1;
                    break l2;
                }
                try {
                    try {
                        flowStep = i3;
                    } catch (Exception e1) {
                        e = e1;
                        break l2;
                    }
                } catch (Exception e1) {
                    throw e1;
                }
                try {
                    switch (i2 % 2 == 0 ? 0 : 1) {
                        case 0:
                            break;
                        default:
                            return;
                    }
                } catch (Exception e1) {
                    e = e1;
                    break l2;
                }
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Forwards the clicked view to onPrimaryClick. The parity of flowState + 89 picks the branch.
     */
    public static void accessOnPrimaryClick(RedeemHamiVideoActivity activity, View view) {
        int i = 2 % 2;
        int i1 = flowState + 89;
        flowStep = i1 % 128;
        switch (i1 % 2 == 0 ? 93 : 73) {
            case 73:
                activity.onPrimaryClick(view);
                break;
            default:
                activity.onPrimaryClick(view);
                try {
                    ((RedeemHamiVideoActivity) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int i2 = flowStep + 35;
        flowState = i2 % 128;
        switch (i2 % 2 != 0 ? 1 : 0) {
            case 0:
                return;
            default:
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Calls reloadList. flowState is recomputed from flowStep before and after the call.
     */
    public static void accessReloadList(RedeemHamiVideoActivity activity) {
        int i = 2 % 2;
        try {
            int i1 = flowStep + 19;
            flowState = i1 % 128;
            int i2 = i1 % 2;
        } catch (Exception e) {
            throw e;
        }
        activity.reloadList();
        int i1 = flowStep + 113;
        flowState = i1 % 128;
        switch (i1 % 2 != 0 ? 65 : 63) {
            case 63:
                return;
            default:
                try {
                    int i2 = 60 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Calls loadContent between updates of flowStep + 99 and flowStep + 43.
     */
    public static void accessLoadContent(RedeemHamiVideoActivity activity) {
        int i = 2 % 2;
        int i1 = flowStep + 99;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {}
        activity.loadContent();
        int i2 = flowStep + 43;
        flowState = i2 % 128;
        switch (i2 % 2 != 0 ? 51 : 74) {
            case 51:
                try {
                    int i3 = 95 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    /**
     * Calls refreshState once. Checked exceptions leave through rethrow.
     */
    public static void accessRefreshState(RedeemHamiVideoActivity activity) {
        try {
            int i = 2 % 2;
            int i1;
            Exception e;
            try {
                i1 = flowStep;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i2 = i1 + 117;
            int i3 = i2 % 128;
            try {
                flowState = i3;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            switch (i2 % 2 != 0 ? 0 : 1) {
                case 1:
                    activity.refreshState();
                    break;
                default:
                    activity.refreshState();
                    try {
                        ((RedeemHamiVideoActivity) null).superHashCode();
                        break;
                    } catch (Throwable e1) {
                        throw e1;
                    }
            }
            int i4 = flowStep + 125;
            flowState = i4 % 128;
            if (i4 % 2 != 0) {}
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Forwards the clicked view to onSecondaryClick. The parity of flowState + 1 picks the branch.
     */
    public static void accessOnSecondaryClick(RedeemHamiVideoActivity activity, View view) {
        int i = 2 % 2;
        int i1 = flowState + 1;
        flowStep = i1 % 128;
        switch (i1 % 2 == 0 ? 96 : 51) {
            case 51:
                activity.onSecondaryClick(view);
                break;
            default:
                activity.onSecondaryClick(view);
                try {
                    int i2 = 62 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int i2 = flowState + 71;
        flowStep = i2 % 128;
        if (i2 % 2 == 0) {}
    }

    /**
     * Calls closeScreen once. The parity of flowStep + 97 picks the branch.
     */
    public static void accessCloseScreen(RedeemHamiVideoActivity activity) {
        int i = 2 % 2;
        int i1 = flowStep + 97;
        flowState = i1 % 128;
        switch (i1 % 2 != 0 ? 6 : 35) {
            case 6:
                activity.closeScreen();
                try {
                    int i2 = 21 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                activity.closeScreen();
                break;
        }
        int i2 = flowStep + 21;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {}
    }

    /**
     * Calls handleTimeout, then advances flowStep to (flowState + 85) modulo 128.
     */
    public static void accessHandleTimeout(RedeemHamiVideoActivity activity) {
        try {
            int i = 2 % 2;
            int i1;
            Exception e;
            try {
                i1 = flowState;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i2 = i1 + 49;
            int i3 = i2 % 128;
            try {
                flowStep = i3;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            if (i2 % 2 == 0) {}
            activity.handleTimeout();
            int i4 = flowState + 85;
            flowStep = i4 % 128;
            switch (i4 % 2 == 0 ? 1 : 0) {
                case 1:
                    try {
                        ((RedeemHamiVideoActivity) null).superHashCode();
                        return;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                default:
                    return;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Exposes the inherited hashCode, skipping any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

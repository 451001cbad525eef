package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import app.core.BaseActivity2;
import app.core.DialogManager;
import core.QueryLoader;
import core.QueryRequest;
import app.core.SpayQueryAdapter;

/**
 * Activity used to query Spay payment records.
 */
public class SpayQueryActivity extends BaseActivity2 {
    /**
     * These two static counters are shared by every instance and every thread, and they are read
     * and written without synchronization.
     */
    static int branchState = 0;
    static int branchSeed = 1;
    private static long xorKey = -2611666918522925230L;
    private boolean queryPending;
    ImageView logoImage;
    SpayQueryAdapter adapter;
    RadioButton radioButton;
    String expectedCode;
    QueryLoader loader;
    private QueryRequest pendingRequest;
    private DialogManager dialogHelper;

    // Decodes a slice of the encoded character table into a string
    private static String decodeString(int length, char key, int offset) {
        try {
            int unused = 2 % 2;
            // Both counters are always stored modulo 128, so they stay within 0 to 127. For
            // example, with branchState at 0 this sets branchSeed to 37, and the step below sets
            // branchState to 84.
            int step = branchState + 37;
            branchSeed = step % 128;
            char[] chars;
            int index;
            // Both cases allocate the same array and start at index zero, so the parity of step
            // does not change the result.
            switch (step % 2 == 0 ? 1 : 0) {
                case 0:
                    chars = new char[length];
                    index = 0;
                    break;
                default:
                    chars = new char[length];
                    index = 0;
                    break;
            }
            // Any exception caught in the labelled block is kept here and rethrown after the block
            // exits.
            Exception failure;
            body: {
                int next;
                int wrapped;
                try {
                    // This reads the branchSeed just written above, so the two counters must be
                    // updated in this order.
                    next = branchSeed + 47;
                    wrapped = next % 128;
                } catch (Exception caught) {
                    failure = caught;
                    break body;
                }
                try {
                    try {
                        branchState = wrapped;
                    } catch (Exception caught) {
                        failure = caught;
                        break body;
                    }
                } catch (Exception caught) {
                    throw caught;
                }
                int parity;
                try {
                    parity = next % 2;
                } catch (Exception caught) {
                    failure = caught;
                    break body;
                }
                if (parity != 0) {
                    int filler = 3 % 5;
                } else {
                    int filler = 2 % 2;
                }
                while (true) {
                    switch (index < length ? 0 : 1) {
                        case 1:
                            // A length of zero skips the loop and returns an empty string.
                            return new String(chars);
                        default:
                            // Each output char is the table entry XORed with index times xorKey
                            // and with key; the cast to char keeps only the low 16 bits of that
                            // long. Entries are read from offset through offset plus length minus
                            // one, so the slice must fit inside encodedChars.
                            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * xorKey ^ key);
                            index++;
                            continue;
                    }
                }
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Static bridges through which listeners reach the private members below

    public static void accessCheckBillStatus(SpayQueryActivity activity) {
        int unused = 2 % 2;
        // The counter arithmetic only picks a case. Every case calls checkBillStatus exactly once.
        int step = branchState + 65;
        branchSeed = step % 128;
        switch (step % 2 == 0 ? 57 : 64) {
            case 57:
                activity.checkBillStatus();
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable caught) {
                    throw caught;
                }
            default:
                activity.checkBillStatus();
                break;
        }
    }

    public static void accessOnHintCloseClicked(SpayQueryActivity activity, View view) {
        int unused = 2 % 2;
        int step = branchState + 113;
        branchSeed = step % 128;
        switch (step % 2 == 0 ? 14 : 26) {
            case 26:
                activity.onHintCloseClicked(view);
                break;
            default:
                activity.onHintCloseClicked(view);
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable caught) {
                    throw caught;
                }
        }
    }

    public static void accessShowArgumentError(SpayQueryActivity activity, String message) {
        int unused = 2 % 2;
        int selector;
        try {
            // This updates only branchSeed and leaves branchState unchanged. Both cases call
            // showArgumentError once with the same message.
            int step = branchState + 1;
            branchSeed = step % 128;
            selector = step % 2 == 0 ? 63 : 18;
        } catch (Exception caught) {
            throw caught;
        }
        switch (selector) {
            case 63:
                activity.showArgumentError(message);
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable caught) {
                    throw caught;
                }
            default:
                activity.showArgumentError(message);
                break;
        }
        // The second step reads branchState again, and branchState was not changed above, so it
        // adds 13 to the same value.
        int step = branchState + 13;
        branchSeed = step % 128;
        if (step % 2 == 0) {}
    }

    public static void accessShowBillMessage(SpayQueryActivity activity, String message, String sub) {
        int unused = 2 % 2;
        int step = branchState + 73;
        branchSeed = step % 128;
        if (step % 2 == 0) {}
        activity.showBillMessage(message, sub);
        // This step reads branchSeed as the first step just set it, then stores the sum into
        // branchState.
        int next = branchSeed + 111;
        branchState = next % 128;
        switch (next % 2 != 0 ? 16 : 34) {
            case 34:
                return;
            default:
                try {
                    int filler = 95 / 0;
                    return;
                } catch (Throwable caught) {
                    throw caught;
                }
        }
    }

    public static boolean accessHandleMenuItem(SpayQueryActivity activity, MenuItem item) {
        int unused = 2 % 2;
        int step = branchState + 111;
        branchSeed = step % 128;
        if (step % 2 == 0) {}
        // The handled flag from handleMenuItem is returned unchanged. The counter updates around
        // the call do not affect it.
        boolean handled = activity.handleMenuItem(item);
        int next = branchState + 43;
        branchSeed = next % 128;
        if (next % 2 == 0) {}
        return handled;
    }

    public static void accessOnCloseClicked(SpayQueryActivity activity, View view) {
        try {
            int unused = 2 % 2;
            Exception failure;
            try {
                // This method starts from branchSeed rather than branchState, as do the other
                // access methods below.
                int step = branchSeed + 37;
                branchState = step % 128;
                int parity = step % 2;
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            // The close handler runs before the second counter update, so the parity check below
            // cannot prevent the call.
            activity.onCloseClicked(view);
            int current;
            try {
                current = branchState;
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            int next = current + 31;
            int wrapped = next % 128;
            try {
                branchSeed = wrapped;
                switch (next % 2 == 0 ? 60 : 78) {
                    case 78:
                        return;
                    default:
                        break;
                }
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable caught) {
                throw caught;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void accessOnSearchClicked(SpayQueryActivity activity, View view) {
        try {
            int unused = 2 % 2;
            int step = branchSeed + 111;
            branchState = step % 128;
            switch (step % 2 != 0 ? 64 : 35) {
                case 35:
                    // Both branches call onSearchClicked once before any further counter work.
                    activity.onSearchClicked(view);
                    break;
                default:
                    activity.onSearchClicked(view);
                    try {
                        int length = ((Object[]) null).length;
                        break;
                    } catch (Throwable caught) {
                        throw caught;
                    }
            }
            Exception failure;
            body: {
                int next;
                int wrapped;
                try {
                    next = branchSeed + 19;
                    wrapped = next % 128;
                } catch (Exception caught) {
                    failure = caught;
                    break body;
                }
                try {
                    try {
                        branchState = wrapped;
                    } catch (Exception caught) {
                        failure = caught;
                        break body;
                    }
                } catch (Exception caught) {
                    throw caught;
                }
                try {
                    switch (next % 2 != 0 ? 1 : 0) {
                        case 1:
                            break;
                        default:
                            return;
                    }
                } catch (Exception caught) {
                    failure = caught;
                    break body;
                }
                try {
                    int filler = 11 / 0;
                    return;
                } catch (Throwable caught) {
                    throw caught;
                }
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void accessRefreshPayment(SpayQueryActivity activity) {
        try {
            int unused = 2 % 2;
            int step = branchSeed + 13;
            branchState = step % 128;
            if (step % 2 != 0) {}
            // refreshPayment is called unconditionally. The parity test before it has an empty
            // body.
            activity.refreshPayment();
            Exception failure;
            body: {
                int next;
                int wrapped;
                try {
                    next = branchSeed + 35;
                    wrapped = next % 128;
                } catch (Exception caught) {
                    failure = caught;
                    break body;
                }
                try {
                    try {
                        branchState = wrapped;
                    } catch (Exception caught) {
                        failure = caught;
                        break body;
                    }
                } catch (Exception caught) {
                    throw caught;
                }
                try {
                    switch (next % 2 != 0 ? 79 : 30) {
                        case 30:
                            return;
                        default:
                            break;
                    }
                } catch (Exception caught) {
                    failure = caught;
                    break body;
                }
                try {
                    int filler = 3 / 0;
                    return;
                } catch (Throwable caught) {
                    throw caught;
                }
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void accessLaunchSpayGuide(SpayQueryActivity activity) {
        try {
            int unused = 2 % 2;
            Exception failure;
            invoked: {
                direct: {
                    try {
                        int step = branchSeed + 101;
                        branchState = step % 128;
                        // An odd step takes the first path and an even step breaks to the second.
                        // Either way launchSpayGuide is called, from one of the two call sites.
                        switch (step % 2 != 0 ? 1 : 0) {
                            case 1:
                                break;
                            default:
                                break direct;
                        }
                    } catch (Exception caught) {
                        failure = caught;
                        throw failure;
                    }
                    activity.launchSpayGuide();
                    try {
                        ((SpayQueryActivity) null).superHashCode();
                        break invoked;
                    } catch (Throwable caught) {
                        throw caught;
                    }
                }
                activity.launchSpayGuide();
            }
            try {
                // The counters are advanced only after launchSpayGuide has returned.
                int step = branchSeed + 125;
                branchState = step % 128;
                int parity = step % 2;
                return;
            } catch (Exception caught) {
                failure = caught;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * This exposes Object's hashCode through super, so it bypasses any override in the class
     * hierarchy between this class and Object.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

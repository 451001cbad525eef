package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.view.View;

import app.core.BaseActivity2;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.EditTextListenerBinder;
import app.core.ResourceEntry;
import app.core.ResourceInfo;
import app.core.SessionManager2;
import app.core.Subscribe;
import app.core.ToolbarUtils;

/**
 * 輸入信用卡資料的頁面。
 */
public class InputCreditCardActivity extends BaseActivity2 {
    private static int keyOffset = 0;
    private static int xorKey = 1;
    private static long emptyBytes = -3219150946810146660L;

    private Dispatcher2 cardController;
    private EditTextListenerBinder cardPresenter;
    private Context context;
    private ToolbarUtils cardDataStore;
    private DialogManager cardFormatter;
    private boolean isBusy;

    @Subscribe
    public void onEvent(ResourceEntry entry) {
        int k2 = 2 % 2;
        try {
            int i = xorKey;
            // This equals i + 0x7b, since (a | b) * 2 - (a ^ b) is a + b. With xorKey at its
            // initial 1 it gives 124, which is stored in keyOffset.
            int i1 = ((i | 0x7b) << 1) - (i ^ 0x7b);
            // keyOffset and xorKey stay in 0..127 because the sums here are never negative before
            // the % 128.
            keyOffset = i1 % 128;
            if (i1 % 2 != 0) {

            } else {

            }
        } catch (Exception e) {
            throw e;
        }
        // The entry is handled only when isBusy is false, and the loading state is turned on only
        // after handleEntry returns.
        if (!isBusy) {
            String name = entry.getName();
            String title = entry.getTitle();
            String url = entry.getUrl();
            int i2 = keyOffset + 105;
            xorKey = i2 % 128;
            if (i2 % 2 == 0) {

            }
            handleEntry(name, title, url, entry.isEnabled());
            // If handleEntry throws, toggleLoading is never reached.
            toggleLoading(true);
            int i3 = keyOffset + 67;
            xorKey = i3 % 128;
            if (i3 % 2 != 0) {

            }
        } else {
            try {
                int i4 = xorKey;
                // This equals i4 + 0x79, by the same identity as above.
                int i5 = ((i4 | 0x79) << 1) - (i4 ^ 0x79);
                keyOffset = i5 % 128;
                if (i5 % 2 != 0) {

                } else {

                }
            } catch (Exception e) {
                throw e;
            }
        }
    }

    /**
     * Decodes {@code length} characters of {@code keyChars} starting at {@code offset}.
     */
    private static String decodeString(int length, char key, int offset) {
        int k2 = 2 % 2;
        int q = keyOffset + 119;
        xorKey = q % 128;
        if (q % 2 != 0) {

        } else {

        }
        // A length of zero returns an empty string. A negative length throws
        // NegativeArraySizeException.
        char[] cArray = new char[length];
        int i = 0;
        int a = keyOffset + 19;
        xorKey = a % 128;
        if (a % 2 != 0) {
            int k3 = 2 % 2;
        }
        while (i < length) {
            // Each output char is keyChars[offset + i] XOR (i * emptyBytes) XOR key, cut to its
            // low 16 bits by the char cast. Because the mask depends on i, the position inside the
            // slice matters, not just the slice. offset + length must not exceed keyChars.length.
            cArray[i] = (char) (keyChars[offset + i] ^ i * emptyBytes ^ key);
            i++;
        }
        return new String(cArray);
    }

    // The static methods below let other classes reach this activity's private methods.

    public static void notifyResult(InputCreditCardActivity activity, int code, String text, String detail,
            Boolean flag) {
        int k2 = 2 % 2;
        try {
            int i = xorKey;
            int i1 = i + 117;
            keyOffset = i1 % 128;
            if (i1 % 2 != 0) {

            } else {

            }
        } catch (Exception e) {
            throw e;
        }
        try {
            // Anything setFieldValue throws is passed on unchanged to the caller.
            activity.setFieldValue(code, text, detail, flag);
            int i2 = xorKey + 35;
            keyOffset = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 5 / 0;
            }
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void submitCardData(InputCreditCardActivity activity, String first, String second, String third,
            boolean flag) {
        int k2 = 2 % 2;
        {
            int o = keyOffset + 19;
            xorKey = o % 128;
            if (o % 2 == 0) {
                // sendCardInfo is called on both branches, so the parity of o does not change
                // which call is made.
                activity.sendCardInfo(first, second, third, flag);
                int length = ((Object[]) null).length;
            } else {
                activity.sendCardInfo(first, second, third, flag);
            }
            int i2 = keyOffset + 83;
            xorKey = i2 % 128;
            if (i2 % 2 != 0) {

            } else {

            }
        }
    }

    public static void processRequest(SessionManager2 session) {
        int k2 = 2 % 2;
        {
            int a = keyOffset + 49;
            xorKey = a % 128;
            if (a % 2 != 0) {
                // clearCallback is static and is called with the session on both branches.
                clearCallback(session);
            } else {
                clearCallback(session);
                int length = ((Object[]) null).length;
            }
        }
    }

    public static void reset(InputCreditCardActivity activity) {
        int k2 = 2 % 2;
        {
            int i = xorKey;
            int i1 = i + 69;
            keyOffset = i1 % 128;
            if (i1 % 2 != 0) {
                // resetForm runs on both branches before anything else in this method.
                activity.resetForm();
                int length = ((Object[]) null).length;
            } else {
                activity.resetForm();
            }
        }
    }

    public static void applyState(InputCreditCardActivity activity, ResourceInfo.ImageDisplayType displayType) {
        int k2 = 2 % 2;
        {
            int i = xorKey;
            int i1 = i + 97;
            keyOffset = i1 % 128;
            if (i1 % 2 != 0) {
                // applyDisplayType is called on both branches with the same displayType.
                activity.applyDisplayType(displayType);
                int i2 = 62 / 0;
            } else {
                activity.applyDisplayType(displayType);
            }
        }
    }

    public static void showMessage(InputCreditCardActivity activity, int first, int second, String text,
            String detail) {
        try {
            int k2 = 2 % 2;
            int i1 = xorKey + 35;
            keyOffset = i1 % 128;
            if (i1 % 2 != 0) {
                // validateField gets the two ints and two strings in the order they were passed.
                activity.validateField(first, second, text, detail);
                int length = ((Object[]) null).length;
            } else {
                activity.validateField(first, second, text, detail);
            }

            int h = keyOffset + 5;
            xorKey = h % 128;
            if (h % 2 != 0) {

            } else {
                int length = ((Object[]) null).length;
            }
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void handleClick(InputCreditCardActivity activity, View view) {
        int k2 = 2 % 2;
        try {
            int i1 = xorKey + 15;
            keyOffset = i1 % 128;
            if (i1 % 2 != 0) {
                // A null activity fails here with NullPointerException before the counter update
                // below.
                activity.handleViewClick(view);
                int length = ((Object[]) null).length;
            } else {
                activity.handleViewClick(view);
            }
        } catch (Throwable e) {
            throw e;
        }
        int i2 = xorKey + 13;
        keyOffset = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 94 / 0;
        }
    }

    public static void showError(InputCreditCardActivity activity, String text) {
        int k2 = 2 % 2;
        try {
            try {
                int i = xorKey;
                int i1 = i + 81;
                keyOffset = i1 % 128;
                if (i1 % 2 == 0) {

                } else {

                }
            } catch (Exception e) {
                throw e;
            }
            // The text goes to submitInput even though this wrapper is named showError.
            activity.submitInput(text);
            int i2 = keyOffset + 91;
            xorKey = i2 % 128;
            if (i2 % 2 != 0) {

            } else {
                int length = ((Object[]) null).length;
            }
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void handleCard(InputCreditCardActivity activity, SessionManager2 session) {
        int k2 = 2 % 2;
        {
            try {
                int i1 = keyOffset + 13;
                xorKey = i1 % 128;
                if (i1 % 2 == 0) {
                    // applySession runs on both branches, and exceptions from it are rethrown as
                    // is.
                    activity.applySession(session);
                    int i2 = 45 / 0;
                } else {
                    activity.applySession(session);
                }
            } catch (Exception e) {
                throw e;
            }
        }
    }

    public static void setLoading(InputCreditCardActivity activity, boolean enabled) {
        int k2 = 2 % 2;
        {
            int i = keyOffset + 53;
            xorKey = i % 128;
            if (i % 2 == 0) {

            }
            // setSaveEnabled is the only call that depends on the enabled argument.
            activity.setSaveEnabled(enabled);

            try {
                int i2 = keyOffset + 27;
                xorKey = i2 % 128;
                if (i2 % 2 != 0) {

                } else {
                    int length = ((Object[]) null).length;
                }
            } catch (Exception e) {
                throw e;
            }
        }
    }
}

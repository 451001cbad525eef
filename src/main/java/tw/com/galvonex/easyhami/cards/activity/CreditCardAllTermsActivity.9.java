package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import java.util.HashMap;

import app.core.BaseActivity2;
import app.core.CardActionPresenter;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.ResponseData;
import app.core.ResultState;
import app.core.ToolbarUtils;

/**
 * The two static counters are shared by every wrapper below, so each call shifts the parity that
 * later calls test. Each update takes a nonnegative sum modulo 128, which keeps both counters in
 * 0..127.
 */
public class CreditCardAllTermsActivity extends BaseActivity2 {

    // Two rolling counters; some branches below deliberately fail depending on their parity.
    private static int sequenceIndex = 0;
    private static int counterSecond = 1;
    private static long keyLength = -7378357232212341641L;
    private Dispatcher2 cardPresenter;
    private Context context;
    private ToolbarUtils adapterHelper;
    private CardActionPresenter cardDataManager;
    private DialogManager cardSettings;
    private HashMap<Integer, String> termTexts;
    private boolean isAgreed;
    private boolean accepted;
    private boolean cardSubmitted;

    // Decodes a run of the shared character table with a rolling XOR key.
    private static String xorDecode(int length, char param, int index) {
        int start = sequenceIndex + 39;
        counterSecond = start % 128;
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            int step = sequenceIndex + 21;
            counterSecond = step % 128;
            if (step % 2 == 0) {
                // This branch advances i by 61 and so skips the slots in between.
                chars[i] = (char) (int) (emptyChars[index << i] / (i / keyLength) + param);
                i += 61;
            } else {
                // Reads the table starting at index, so index + length must stay within the table.
                long encoded = emptyChars[index + i];
                long position = i;
                // The long result is cast to int and then to char, so only its low 16 bits are
                // kept. For i = 2, this is table[index + 2] ^ (2 * keyLength) ^ param, narrowed to
                // 16 bits.
                chars[i] = (char) (int) (encoded ^ position * keyLength ^ param);
                i++;
            }
            int next = counterSecond + 27;
            sequenceIndex = next % 128;
        }
        return new String(chars);
    }

    /**
     * Each invoke wrapper calls the instance method first and only then checks parity. The wrapped
     * call therefore always runs, and any later branch happens after its side effects.
     */
    public static void invokeOnTermClicked(CreditCardAllTermsActivity activity, View view) {
        int step = sequenceIndex + 93;
        counterSecond = step % 128;
        activity.onTermClicked(view);
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static void invokeOnNextClicked(CreditCardAllTermsActivity activity, View view) {
        // This wrapper reads counterSecond and writes sequenceIndex. Some other wrappers do the
        // reverse, so the order of calls decides which value the next parity check sees.
        int step = counterSecond + 105;
        sequenceIndex = step % 128;
        activity.onNextClicked(view);
        int next = sequenceIndex + 103;
        counterSecond = next % 128;
    }

    public static void invokeOnFirstTermChecked(CreditCardAllTermsActivity activity, CompoundButton button, boolean z) {
        int step = sequenceIndex + 87;
        counterSecond = step % 128;
        activity.onFirstTermChecked(button, z);
        int next = counterSecond + 91;
        sequenceIndex = next % 128;
    }

    public static void invokeOnAgreeAllClicked(CreditCardAllTermsActivity activity, View view) {
        int step = sequenceIndex + 69;
        counterSecond = step % 128;
        activity.onAgreeAllClicked(view);
        if (step % 2 == 0) {
            ((CreditCardAllTermsActivity) null).superHashCode();
        }
    }

    public static void invokeOnAgreeAllChecked(CreditCardAllTermsActivity activity, CompoundButton button, boolean z) {
        int step = sequenceIndex + 27;
        counterSecond = step % 128;
        activity.onAgreeAllChecked(button, z);
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Forwards the loaded terms string unchanged to onTermsLoaded.
     */
    public static void invokeOnTermsLoaded(CreditCardAllTermsActivity activity, String s) {
        int step = counterSecond + 1;
        sequenceIndex = step % 128;
        activity.onTermsLoaded(s);
        int next = sequenceIndex + 93;
        counterSecond = next % 128;
    }

    public static void invokeHandleResponse(CreditCardAllTermsActivity activity, ResponseData response) {
        int step = counterSecond + 65;
        sequenceIndex = step % 128;
        activity.handleResponse(response);
        int next = sequenceIndex + 59;
        counterSecond = next % 128;
    }

    /**
     * This is static and needs no activity. Only the shared counters change here.
     */
    public static void invokeLogResponse(ResponseData response) {
        int step = sequenceIndex + 55;
        counterSecond = step % 128;
        logResponse(response);
        int next = counterSecond + 47;
        sequenceIndex = next % 128;
    }

    public static void invokeOnCloseClicked(CreditCardAllTermsActivity activity, View view) {
        int step = counterSecond + 59;
        sequenceIndex = step % 128;
        activity.onCloseClicked(view);
        // Unlike most wrappers, this one tests for an odd step rather than an even one.
        if (step % 2 != 0) {
            int trap = 42 / 0;
        }
    }

    public static void invokeOnThirdTermChecked(CreditCardAllTermsActivity activity, CompoundButton button, boolean z) {
        int step = counterSecond + 67;
        sequenceIndex = step % 128;
        activity.onThirdTermChecked(button, z);
        int next = sequenceIndex + 37;
        counterSecond = next % 128;
        if (next % 2 == 0) {
            ((CreditCardAllTermsActivity) null).superHashCode();
        }
    }

    public static void invokeShowTermDetail(CreditCardAllTermsActivity activity, int i, int i1, String s, String s1) {
        int step = counterSecond + 71;
        sequenceIndex = step % 128;
        activity.showTermDetail(i, i1, s, s1);
        if (step % 2 != 0) {
            ((CreditCardAllTermsActivity) null).superHashCode();
        }
    }

    public static void invokeOnConfirmClicked(CreditCardAllTermsActivity activity, View view) {
        int step = counterSecond + 45;
        sequenceIndex = step % 128;
        activity.onConfirmClicked(view);
        int next = sequenceIndex + 29;
        counterSecond = next % 128;
        if (next % 2 == 0) {
            ((CreditCardAllTermsActivity) null).superHashCode();
        }
    }

    public static void invokeOnSecondTermChecked(CreditCardAllTermsActivity activity, CompoundButton button, boolean z) {
        int step = sequenceIndex + 31;
        counterSecond = step % 128;
        activity.onSecondTermChecked(button, z);
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static void invokeSubmitAgreement(CreditCardAllTermsActivity activity, String s, String s1, String s2, boolean z) {
        int step = counterSecond + 73;
        sequenceIndex = step % 128;
        activity.submitAgreement(s, s1, s2, z);
        // Both assignments write sequenceIndex, so only the second one remains. It is derived from
        // counterSecond + 35 and ignores step.
        int next = counterSecond + 35;
        sequenceIndex = next % 128;
    }

    public static void invokeOnResultStatus(CreditCardAllTermsActivity activity, ResultState.Status status) {
        int step = counterSecond + 69;
        sequenceIndex = step % 128;
        activity.onResultStatus(status);
        // As in invokeSubmitAgreement, the final sequenceIndex is derived only from counterSecond
        // + 77.
        int next = counterSecond + 77;
        sequenceIndex = next % 128;
    }

    public static void invokeRefreshTerms(CreditCardAllTermsActivity activity) {
        int step = sequenceIndex + 69;
        counterSecond = step % 128;
        activity.refreshTerms();
        // This recomputes from the unchanged sequenceIndex with the same offset, so counterSecond
        // ends with the value it was first given.
        int next = sequenceIndex + 69;
        counterSecond = next % 128;
    }

    public static void invokeOnTermFetched(CreditCardAllTermsActivity activity, int i, String s, String s1, boolean z) {
        int step = sequenceIndex + 111;
        counterSecond = step % 128;
        activity.onTermFetched(i, s, s1, z);
        int next = counterSecond + 75;
        sequenceIndex = next % 128;
    }

    public static void invokeOnBackClicked(CreditCardAllTermsActivity activity, View view) {
        int step = sequenceIndex + 65;
        counterSecond = step % 128;
        activity.onBackClicked(view);
        int next = counterSecond + 125;
        sequenceIndex = next % 128;
    }

    /**
     * There are two separate parity checks here. The second one uses sequenceIndex + 9, which the
     * first update does not change.
     */
    public static void invokeSetLoading(CreditCardAllTermsActivity activity, boolean z) {
        int step = sequenceIndex + 1;
        counterSecond = step % 128;
        activity.setLoading(z);
        if (step % 2 == 0) {
            ((CreditCardAllTermsActivity) null).superHashCode();
        }
        int next = sequenceIndex + 9;
        counterSecond = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static void invokeOnCancelClicked(CreditCardAllTermsActivity activity, View view) {
        int step = sequenceIndex + 119;
        counterSecond = step % 128;
        activity.onCancelClicked(view);
        int next = counterSecond + 1;
        sequenceIndex = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * This exposes Object's identity-based hashCode from the superclass chain to the static
     * wrappers.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

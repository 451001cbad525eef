package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.view.View;

import app.core.BaseActivity2;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.SessionManager2;

public class CreditCardCallCustomerServiceActivity extends BaseActivity2{

    private Context context;
    private Dispatcher2 cardDataHelper;

    private DialogManager actionHelper;


    private Integer pendingCode;
    // Step counters advanced around each call; their parity picks the deliberate crash paths.
    private static int cursor = 0;
    private static int alternateStepCounter = 1;

    /**
     * The call runs first, then throws ArithmeticException from division by zero when
     * alternateStepCounter is even, because even plus 17 is odd. From the starting value of 1, 1 +
     * 17 = 18 is even, so the first call returns normally.
     */
    public static void showMessage(CreditCardCallCustomerServiceActivity creditCardCallCustomerServiceActivity, int i, String str, String str2, Boolean bool) {
        try {
            int i2 = alternateStepCounter + 43;
            // Every update reduces modulo 128, so both counters stay in 0..127 as long as they
            // start non-negative.
            cursor = i2 % 128;
            if (i2 % 2 == 0) {
            }
            creditCardCallCustomerServiceActivity.submitRequest(i, str, str2, bool);
            int i3 = alternateStepCounter + 17;
            cursor = i3 % 128;
            if (i3 % 2 != 0) {
                int i5 = 49 / 0;
            }
        } catch (Exception e) {
            // Rethrows the same exception unchanged, so callers see exactly what submitRequest
            // threw.
            throw e;
        }
    }

    /**
     * The session is cleared before the parity check, so a NullPointerException here comes after
     * clearSession has already run. It fires when cursor is odd, since odd plus 33 is even.
     */
    public static void onResult(SessionManager2 sessionManager2) {
        int i = 2 % 2;
        try {
            int i2 = (cursor + 123) % 128;
            alternateStepCounter = i2;
            if (i2 % 2 == 0) {
            }
            clearSession(sessionManager2);
            int i3 = cursor + 33;
            alternateStepCounter = i3 % 128;
            if (i3 % 2 == 0) {
                ((CreditCardCallCustomerServiceActivity) null).hashCode();
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public static void startCall(CreditCardCallCustomerServiceActivity creditCardCallCustomerServiceActivity, int i, int i2, String str, String str2) {
        int i3 = 2 % 2;
        try {
            int i4 = (cursor + 9) % 128;
            alternateStepCounter = i4;
            if (i4 % 2 == 0) {
            }
            creditCardCallCustomerServiceActivity.startCallService(i, i2, str, str2);
            int i5 = (alternateStepCounter + 11) % 128;
            cursor = i5;
            if (i5 % 2 != 0) {
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public static void onViewClick(CreditCardCallCustomerServiceActivity creditCardCallCustomerServiceActivity, View view) {
        try {
            int i = 2 % 2;
            int i2 = (alternateStepCounter + 25) % 128;
            cursor = i2;
            if (i2 % 2 != 0) {
            }
            try {
                creditCardCallCustomerServiceActivity.onServiceClick(view);
                int i3 = (cursor + 75) % 128;
                alternateStepCounter = i3;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e2) {
            throw e2;
        }
    }

    /**
     * Both branches call closePresenter. When cursor is odd (odd plus 39 is even), a null array
     * access then throws NullPointerException after the presenter is closed.
     */
    public static void refreshState(CreditCardCallCustomerServiceActivity creditCardCallCustomerServiceActivity) {
        int i = 2 % 2;
        int i2 = (cursor + 39) % 128;
        alternateStepCounter = i2;
        if (i2 % 2 != 0) {
            creditCardCallCustomerServiceActivity.closePresenter();
        } else {
            creditCardCallCustomerServiceActivity.closePresenter();
            int length = ((Object[]) null).length;
        }
    }

    /**
     * dialNumber2 always runs first. A NullPointerException follows when cursor is odd, because
     * odd plus 123 is even.
     */
    public static void onTextInput(CreditCardCallCustomerServiceActivity creditCardCallCustomerServiceActivity, String str) {
        int i = 2 % 2;
        int i2 = (cursor + 45) % 128;
        alternateStepCounter = i2;
        if (i2 % 2 != 0) {
        }
        creditCardCallCustomerServiceActivity.dialNumber2(str);
        int i3 = (cursor + 123) % 128;
        alternateStepCounter = i3;
        if (!(i3 % 2 == 0)) {
        } else {
            ((CreditCardCallCustomerServiceActivity) null).hashCode();
        }
    }

    /**
     * The parity checks here have empty bodies, so only the counter update and reportStatus take
     * effect.
     */
    public static void submitForm(CreditCardCallCustomerServiceActivity creditCardCallCustomerServiceActivity, String str, String str2, String str3, boolean z) {
        int i = 2 % 2;
        int i2 = (cursor + 63) % 128;
        alternateStepCounter = i2;
        if (i2 % 2 != 0) {
        }
        creditCardCallCustomerServiceActivity.reportStatus(str, str2, str3, z);
        int i3 = (cursor + 33) % 128;
        alternateStepCounter = i3;
        if (i3 % 2 == 0) {
        }
    }
}

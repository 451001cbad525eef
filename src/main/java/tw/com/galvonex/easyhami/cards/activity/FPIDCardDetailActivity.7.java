package tw.com.galvonex.easyhami.cards.activity;

import android.os.HandlerThread;
import android.view.View;
import app.core.BaseActivity2;
import app.core.Dispatcher2;
import app.core.IntState;
import app.core.Subscribe;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;

public class FPIDCardDetailActivity extends BaseActivity2 {

    // Rolling counters updated on every call; their parity selects the branches below.
    private static int cycleStateA = 0;
    private static long charKey = 4317677281950822234L;
    private static int currentState = 1;

    private Dispatcher2 cardPresenter;
    private String cardId;
    private int cardIndex;
    private int pageIndex;
    private CardDetailEpoxyController epoxyController;

    @Subscribe
    public void onEvent(IntState state) {
        // Both counters are kept in the range 0 to 127 by the % 128 steps. Whether the sum is odd
        // or even depends on the state left by the previous call.
        int counter = currentState + 111;
        cycleStateA = counter % 128;
        int stateCode = state.getCode();

        // Only state code 115 triggers a redraw. Every other code leaves the controller untouched.
        switch (stateCode) {
            case 115:
                // This rebuilds the Epoxy models from the controller's current data, so the list
                // shows the latest card state.
                epoxyController.requestModelBuild();
                cycleStateA = (currentState + 37) % 128;
                break;
            default:
                break;
        }
        counter = currentState + 11;
        cycleStateA = counter % 128;
        if (counter % 2 != 0) {
            int unused = 39 / 0;
        }
    }

    // Decodes a string of the given length from keyChars, starting at offset.
    private static String decryptString(int length, char xorKey, int offset) {
        currentState = (cycleStateA + 3) % 128;
        // The result always has exactly length chars. keyChars must hold indices offset through
        // offset + length - 1, or the read throws. A length of zero returns an empty string.
        char[] result = new char[length];
        int i = 0;

        while (i < length) {
            // Each output char mixes the source char, the index times charKey and xorKey. The long
            // product wraps on overflow, and the cast keeps only its low 16 bits.
            result[i] = (char) (int) (keyChars[offset + i] ^ (i * charKey) ^ xorKey);
            i = i + 1;
            currentState = (cycleStateA + 59) % 128;
        }
        return new String(result);
    }

    /**
     * These static entry points let other classes reach the activity's non-public methods. Each
     * call also advances the shared counters.
     */
    public static void runSetupStep(FPIDCardDetailActivity activity) {
        cycleStateA = (currentState + 25) % 128;

        activity.showDefaultCardResult();

        cycleStateA = (currentState + 97) % 128;
    }

    public static void relayString(FPIDCardDetailActivity activity, String value) {
        int counter = cycleStateA + 67;
        currentState = counter % 128;
        // Both branches forward the same value, so the presenter receives it whichever parity the
        // counter has.
        if (counter % 2 == 0) {
            activity.forwardToPresenter(value);

            int length = ((Object[]) null).length;
        } else {
            activity.forwardToPresenter(value);
        }
    }

    public static void relayThreeStrings(FPIDCardDetailActivity activity, String value1, String value2, String value3) {
        int counter = currentState + 77;
        cycleStateA = counter % 128;
        if (counter % 2 != 0) {
            activity.showErrorDialog(value1, value2, value3);
            int unused = 73 / 0;
        } else {
            activity.showErrorDialog(value1, value2, value3);
        }
    }

    public static void relayViewClick(FPIDCardDetailActivity activity, View value) {
        int counter = cycleStateA + 1;
        currentState = counter % 128;
        if (counter % 2 == 0) {
            activity.showIdCardNotice(value);

            ((Object) null).hashCode();
        } else {
            activity.showIdCardNotice(value);
        }
    }

    /**
     * The default-card flag is applied before the counter check. The activity is updated
     * regardless of which branch follows.
     */
    public static void relayViewFlag(FPIDCardDetailActivity activity, View value, boolean flag) {
        currentState = (cycleStateA + 81) % 128;

        activity.setDefaultCard(value, flag);

        int counter = cycleStateA + 101;
        currentState = counter % 128;
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static void relayThread(FPIDCardDetailActivity activity, HandlerThread thread) {
        cycleStateA = (currentState + 63) % 128;

        activity.stopWorkerThread(thread);

        currentState = (cycleStateA + 13) % 128;
    }

    public static void relayViewUpdate(FPIDCardDetailActivity activity, View value) {
        int counter = cycleStateA + 3;
        currentState = counter % 128;
        if (counter % 2 == 0) {
            activity.onNavigationClick(value);

            ((Object) null).hashCode();
        } else {
            activity.onNavigationClick(value);
        }
    }

    public static void runRefreshStep(FPIDCardDetailActivity activity) {
        cycleStateA = (currentState + 77) % 128;

        activity.dismissDialogIfShowing();

        cycleStateA = (currentState + 113) % 128;
    }

    /**
     * The two ints and two strings reach showCardDialog unchanged and in the same order.
     */
    public static void relayDetails(FPIDCardDetailActivity activity, int value1, int value2, String value3, String value4) {
        currentState = (cycleStateA + 85) % 128;

        activity.showCardDialog(value1, value2, value3, value4);

        currentState = (cycleStateA + 111) % 128;
    }
}

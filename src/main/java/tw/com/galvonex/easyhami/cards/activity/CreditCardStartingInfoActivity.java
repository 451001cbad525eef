/*
 * Shows an intro screen before card setup and decides, through NFC and HCE checks, when to move on
 * to the next activity. Accept clicks, dialog button events arriving through onEvent and returns
 * from the settings screens all lead back into checkNfcAndPrompt. That method either posts a
 * prompt task to the UI thread or launches the next activity. The flags dialogShown and checkDone
 * are shared across those calls, so each prompt is posted at most once per instance. Static
 * dispatch methods let outside callers reach the private notice and click handlers.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.core.AppToolbar;
import app.core.BaseActivity2;
import app.core.CreditStartingInfoClickListener;
import app.core.CreditStartingInfoTaskA;
import app.core.CreditStartingInfoTaskB;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.HceHelper;
import app.core.ItemRecord2;
import org.greenrobot.eventbus.Subscribe;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;

public class CreditCardStartingInfoActivity extends BaseActivity2 {
    /**
     * Characters that decodeText copies its slice from; the slice is chosen by the start and
     * length it is given.
     */
    private static char[] charTable = {};
    @BindView(R.id.button_cards_activity_credit_card_startinginfo_toolbar_accept)
    Button acceptButton;

    @BindView(R.id.layout_cards_activity_credit_card_startinginfo_toolbar)
    AppToolbar toolbar;
    private Dispatcher2 cardHelper;
    /**
     * Set once the task posted when HceHelper.isReady() is true has run, so the next check
     * launches instead of posting it again.
     */
    private boolean checkDone;
    /**
     * Set once the task posted when HceHelper.isHceReady() is true has run, so later checks fall
     * through to the next branch.
     */
    private boolean dialogShown;

    /**
     * Assigned in onCreate and used as the Intent context when launching.
     */
    private Context hostContext;

    private ToolbarUtils iconProvider;
    private DialogManager notifier;

    public CreditCardStartingInfoActivity() {
        iconProvider = new ToolbarUtils();
        notifier = new DialogManager();
        dialogShown = false;
        checkDone = false;
    }

    // releases the helper, starts the next activity and finishes this one
    private void launchNextActivity() {
        Context context = hostContext;
        // The target class name is built at runtime by decodeText rather than written as a
        // literal.
        String className = decodeText(true, new byte[]{0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0,
                1, 1, 1, 0, 0, 1, 1, 1, 0, 0, 1, 1, 0, 0, 0, 1, 0, 0, 1, 1, 1, 0, 0, 1, 1, 1}, new int[]{});
        Class<?> target;
        try {
            // A ClassNotFoundException is rethrown unchecked, so this method needs no throws
            // clause.
            target = Class.forName(className.intern());
        } catch (ClassNotFoundException e) {
            throw rethrowUnchecked(e);
        }
        Intent intent = new Intent(context, target);

        // If the target activity is already in the task, it is brought forward instead of a new
        // instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        ensureHelperReady();
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_startinginfo);
        ButterKnife.bind(this);

        hostContext = this;
        // If hasNfc reports false, NFC settings are opened straight away, before the toolbar is
        // even set up.
        initCardHelper();
        setupToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy so the notifier's dialog is dismissed while the activity is
        // still alive.
        cleanupNotifier();
        super.onDestroy();
    }

    private void cleanupNotifier() {
        // setDefault can therefore run both when launching onward and again when this activity is
        // destroyed.
        ensureHelperReady();
        notifier.dismissDialog();
    }

    // configure toolbar: back icon, its listener and title
    private void setupToolbar() {
        toolbar.setNavigationIcon(iconProvider.getBackArrowWhite());
        toolbar.setNavigationOnClickListener(new CreditStartingInfoClickListener(this));
        toolbar.setTitle(R.string.str_cards_activity_credit_card_starting_info_title);
    }

    /**
     * Reached only through dispatchAcceptClick.
     */
    private void onAcceptClick(View view) {
        checkNfcAndPrompt();
    }

    private void initCardHelper() {
        cardHelper = Dispatcher2.getInstance();
        if (!cardHelper.hasNfc(this)) {
            cardHelper.openNfcSettings(this);
        }
    }

    // calls setDefault only when the helper exists and hasNfc reports true
    private void ensureHelperReady() {
        if (cardHelper != null && cardHelper.hasNfc(this)) {
            cardHelper.setDefault(this);
        }
    }

    @OnClick
    public void onViewClicked() {
        String temp = decodeText(true, new byte[]{}, new int[]{}).intern();
        String reading = decodeText(false, new byte[]{}, new int[]{}).intern();
        String readX = decodeText(false, new byte[]{}, new int[]{}).intern();

        HceHelper.logDebug(temp, reading, readX);
        checkNfcAndPrompt();
    }

    // each prompt is posted once; otherwise moves on to the next activity
    private void checkNfcAndPrompt() {
        // Trace when both checks stay true: the first call posts task B, the second posts task A,
        // and the third launches. When neither check is true, the method launches at once.
        if (HceHelper.isHceReady() && !dialogShown) {
            runOnUiThread(new CreditStartingInfoTaskB(this));
            dialogShown = true;
            return;
        }
        if (HceHelper.isReady()) {
            if (checkDone) {
                launchNextActivity();
                return;
            }
            runOnUiThread(new CreditStartingInfoTaskA(this));
            checkDone = true;
            return;
        }
        launchNextActivity();
    }

    // show message about changing default HCE app
    private void showDefaultWalletNotice() {
        String title = getResources().getString(R.string.str_cards_set_default_hce_wallet);
        String description = getResources().getString(R.string.str_cards_set_default_hce_wallet_description);
        // Code 131 is the one onEvent matches to react to this dialog's buttons.
        notifier.showMessage(131, title, description, false);
    }

    // show message when NFC off
    private void showTurnOnNfcNotice() {
        String label = getResources().getString(R.string.str_cards_turn_on_nfc);
        // Code 130 ties this dialog to the first case in onEvent.
        notifier.showMessage(
                130,
                label,
                getResources().getString(R.string.str_cards_turn_on_nfc_description),
                false
        );
    }

    @Subscribe
    public void onEvent(ItemRecord2 item) {
        // getLimit carries the dialog code and getCount the button chosen. Count 1 opens a system
        // screen, count 2 re-runs the check, and any other count does nothing.
        switch (item.getLimit()) {
            case 130:
                if (item.getCount() == 1) {
                    Intent retIntent = HceHelper.createNfcSettingsIntent();
                    // Request code 1 comes back through onActivityResult, which re-runs the check.
                    startActivityForResult(retIntent, 1);
                } else if (item.getCount() == 2) {
                    checkNfcAndPrompt();
                }
                break;
            case 131:
                if (item.getCount() == 1) {
                    Intent payIntent = HceHelper.createPaymentIntent();
                    // Request code 0 is likewise handled in onActivityResult.
                    startActivityForResult(payIntent, 0);
                } else if (item.getCount() == 2) {
                    checkNfcAndPrompt();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        String tag = decodeText(true, new byte[]{}, new int[]{}).intern();
        String label = decodeText(false, new byte[]{1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0},
                new int[]{}).intern();
        String format = decodeText(false, new byte[]{}, new int[]{}).intern();
        HceHelper.logDebug(tag, label, String.format(format, reqCode, resCode));

        // The result code is only logged. Both known requests re-check whatever the user did.
        switch (reqCode) {
            case 0:
            case 1:
                checkNfcAndPrompt();
                break;
            default:
                break;
        }
    }

    /**
     * params must hold start, length, shift and rotation in that order. When bits is non-null, it
     * needs at least length entries.
     */
    private static String decodeText(boolean reverse, byte[] bits, int[] params) {
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] result = new char[length];
        System.arraycopy(charTable, start, result, 0, length);
        if (bits != null) {
            char[] decoded = new char[length];
            char previous = '\0';
            // Each char becomes twice its value plus its bit, minus the previous decoded char. For
            // example, 5 with bit 1 after 0 gives 11, then 7 with bit 0 gives 14 - 11 = 3.
            for (int i = 0; i < length; i++) {
                if (bits[i] == 1) {
                    decoded[i] = (char) ((result[i] << 1) + 1 - previous);
                } else {
                    decoded[i] = (char) ((result[i] << 1) - previous);
                }
                previous = decoded[i];
            }
            result = decoded;
        }

        // Left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab".
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            System.arraycopy(copy, 0, result, length - rotation, rotation);
            System.arraycopy(copy, rotation, result, 0, length - rotation);
        }

        // Reversal comes after rotation and before the shift, so changing this order changes the
        // output.
        if (reverse) {
            char[] rev = new char[length];
            for (int k = 0; k < length; k++) {
                rev[k] = result[length - k - 1];
            }
            result = rev;
        }

        if (shift > 0) {
            for (int k = 0; k < length; k++) {
                // params[2] is the same value as shift.
                result[k] -= params[2];
            }
        }
        return new String(result);
    }

    /**
     * Lets other classes trigger the private notice methods with an activity reference.
     */
    public static void dispatchDefaultWalletNotice(CreditCardStartingInfoActivity activity) {
        activity.showDefaultWalletNotice();
    }

    public static void dispatchAcceptClick(CreditCardStartingInfoActivity activity, View view) {
        activity.onAcceptClick(view);
    }

    public static void dispatchTurnOnNfcNotice(CreditCardStartingInfoActivity activity) {
        activity.showTurnOnNfcNotice();
    }

    // passes a checked exception on without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception passes through undeclared.
        // The RuntimeException return type lets callers write throw, ending the branch for the
        // compiler.
        throw (T) thrown;
    }
}

package tw.com.galvonex.easyhami.cards.activity;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.airbnb.epoxy.IllegalEpoxyUsage;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.core.BaseActivity2;
import app.core.CardUpdateTask;
import app.core.CoBrandedDetailTaskE;
import app.core.CrashLogger;
import app.core.Dispatcher2;
import app.core.ErrorReporter;
import app.core.EventConstants;
import app.core.ItemRecord2;
import app.core.PanelController;
import app.core.ReportSender2;
import app.core.SettingsStore3;
import app.core.Subscribe;
import app.core.SyncManager;
import app.core.WalletState;

import org.greenrobot.eventbus.ThreadMode;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailTransactionController;
import tw.com.norvato.lib.wallet.IllegalWalletStateException;

/**
 * Activity for a co-branded card's detail screen; it reacts to bus events by reloading data,
 * clearing a stored preference, or showing dialogs and notices.
 */
public class CoBrandedCardDetailActivity extends BaseActivity2 {
    // Counters stepped on every call; their parity picks between branches.
    static int callCounter;
    static int cursorA;

    @BindView(R.id.drag_view)
    LinearLayout dragView;

    private Dispatcher2 cardPresenter;
    private int cardId;
    private CardDetailTransactionController transactionController;
    PanelController presenter;
    private String cardNumber;
    private CardUpdateTask cardData;
    private int cardStatus;

    private void showDragView() {
        int step = callCounter + 0x79;
        cursorA = step % 128;
        dragView.setVisibility(View.VISIBLE);
        PanelController panel = presenter;
        step = cursorA + 37;
        callCounter = step % 128;
        // Both branches set the panel to EXPANDED and differ only in the argument to
        // setupTransactionList, chosen by counter parity.
        if (step % 2 != 0) {
            panel.setMode(EventConstants.Mode.EXPANDED);
            setupTransactionList(4);
        } else {
            panel.setMode(EventConstants.Mode.EXPANDED);
            setupTransactionList(2);
        }
        // Runs after the list setup on either branch, so the recycler view is configured once the
        // panel mode is set.
        setupRecyclerView();
        step = cursorA + 0x6f;
        callCounter = step % 128;
        if (step % 2 != 0) {
            ((CoBrandedCardDetailActivity) null).superHashCode();
        }
    }

    @Subscribe
    public void onEvent(ItemRecord2 event) {
        int step = callCounter + 77;
        cursorA = step % 128;
        // Hides progress before the switch, so every event, even an ignored one, clears the
        // indicator.
        runHideProgressOnUi();
        // Only limits 107 and 133 are handled; any other value returns right after the progress
        // indicator is hidden.
        switch (event.getLimit()) {
            case 107: {
                if (event.getStep() == 1) {
                    step = cursorA + 97;
                    callCounter = step % 128;
                    // Events are matched to this screen by comparing the title with this class's
                    // simple name; events addressed to other screens are dropped.
                    boolean equals = event.getTitle().equals(CoBrandedCardDetailActivity.class.getSimpleName());
                    if (step % 2 != 0) {
                        // Throws ArithmeticException on this branch.
                        int unused = 26 / 0;
                    }
                    if (!equals) {
                        return;
                    }
                    // If the card is already ready, nothing further happens, and the preference
                    // removal below is skipped too.
                    if (isCardReady()) {
                        return;
                    }
                    // The message is built before the background task starts and the next activity
                    // launches, so both see the prepared card data.
                    cardData.buildMessage();
                    new Thread(new CoBrandedDetailTaskE(this)).start();
                    launchNextActivity();
                    step = callCounter + 0x53;
                    cursorA = step % 128;
                }
                // Step 1 events that reach this point, and all other steps, remove a preference
                // whose key is derived from a resource string, the target SDK version and the
                // package name.
                SPUtils instance = SPUtils.getInstance();
                String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                step = cursorA + 121;
                callCounter = step % 128;
                int length;
                int seed;
                if (step % 2 == 0) {
                    // The length comes from a substring of the spacebar string; for example,
                    // substring(0, 11) has length 11, giving 20. This requires the string to have
                    // at least 11 characters, and the other branch needs at least 64.
                    length = spacebar.substring(0, 11).length() + 9;
                    seed = 19550;
                } else {
                    length = spacebar.substring(1, 64).length() - 79 - 1;
                    seed = 17681;
                }
                step = callCounter + 75;
                cursorA = step % 128;
                char key;
                if (step % 2 == 0) {
                    key = (char) (seed >>> getApplicationInfo().targetSdkVersion);
                } else {
                    key = (char) (seed + getApplicationInfo().targetSdkVersion);
                }
                // Requires the package name to be at least 13 characters long, or codePointAt
                // throws.
                int codePointAt = getPackageName().codePointAt(12);
                String prefKey = decodeString(length, key, codePointAt + 0x29f);
                step = cursorA + 0x21;
                callCounter = step % 128;
                // intern() gives the canonical instance of the key; SPUtils.remove does nothing if
                // no such entry exists.
                instance.remove(prefKey.intern());
                if (step % 2 != 0) {
                    // Throws NullPointerException on this branch.
                    int unused = ((Object[]) null).length;
                }
                return;
            }
            case 133:
                // Limit 133 reloads the card detail only for step 1 events addressed to this
                // screen.
                if (event.getStep() == 1) {
                    if (!event.getTitle().equals(CoBrandedCardDetailActivity.class.getSimpleName())) {
                        return;
                    }
                    reloadCardDetail();
                    step = cursorA + 0x5d;
                    callCounter = step % 128;
                }
                return;
            default:
                return;
        }
    }

    private void recordElapsedTime() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        CardUpdateTask task = cardData;
        // The report is stamped with the time since boot, which keeps counting in deep sleep and
        // does not follow wall-clock changes.
        ReportSender2 report = new ReportSender2(elapsedRealtime);
        int step = cursorA + 51;
        callCounter = step % 128;
        task.applyReport(report);
        step = callCounter + 0x7d;
        cursorA = step % 128;
        if (step % 2 == 0) {
            // Throws NullPointerException on this branch.
            int unused = ((Object[]) null).length;
        }
    }

    /**
     * Runs on the main thread because it shows toasts and dialogs and rebuilds the Epoxy model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletState state) {
        int step;
        switch (state.getWalletId()) {
            case 8: {
                SettingsStore3 store = new SettingsStore3();
                // The selection is synced only for status 2 when the settings store has no text
                // for it.
                if (cardStatus == 2 && TextUtils.isEmpty(store.fetchText(cardStatus))) {
                    SyncManager sync = new SyncManager(2);
                    step = cursorA + 0x6f;
                    callCounter = step % 128;
                    sync.onSelectionChanged(false, false);
                    step = cursorA + 0xb;
                    callCounter = step % 128;
                }
                refreshPointsDisplay();
                runHideProgressOnUi();
                int length = getPackageName().length() - 15;
                char key = (char) (getApplicationInfo().targetSdkVersion - 26);
                step = cursorA + 0x5d;
                callCounter = step % 128;
                String message = decodeString(length, key, getApplicationInfo().targetSdkVersion + 762).intern();
                ToastUtils.showShort(message);
                // The controller may not exist yet; a rebuild rejected by Epoxy is logged rather
                // than allowed to crash the screen.
                if (transactionController != null) {
                    try {
                        transactionController.requestModelBuild();
                    } catch (IllegalEpoxyUsage usage) {
                        int spacebarLength = getResources()
                                .getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                .length();
                        // The log prefix is decoded with a length of 11 + 8 = 19 and a key of 11 -
                        // 11 = 0.
                        CrashLogger.logError(decodeString(spacebarLength + 8,
                                (char) (getResources()
                                        .getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                        .length() - 11),
                                getApplicationInfo().targetSdkVersion + 766).intern()
                                + usage.getMessage());
                    }
                }
                break;
            }
            case 14: {
                // Cases 14, 15 and 16 show the same NFC-unavailable title and the same dialog type
                // (116, 0), each with its own description.
                String title = getString(R.string.str_cards_fragment_card_list_info_dialog_nfc_unavailable_title);
                step = callCounter + 51;
                cursorA = step % 128;
                showDialog(116, 0, title,
                        getString(R.string.str_cards_fragment_card_list_info_dialog_nfc_unavailable_default_card_desc));
                step = callCounter + 123;
                cursorA = step % 128;
                break;
            }
            case 15:
                showDialog(116, 0,
                        getString(R.string.str_cards_fragment_card_list_info_dialog_nfc_unavailable_title),
                        getString(R.string.str_cards_fragment_card_list_info_dialog_nfc_unavailable_non_default_card_desc));
                step = cursorA + 0x23;
                callCounter = step % 128;
                break;
            case 16:
                showDialog(116, 0,
                        getString(R.string.str_cards_fragment_card_list_info_dialog_nfc_unavailable_title),
                        getString(R.string.str_cards_fragment_card_list_info_dialog_easy_exist_but_not_registered_desc));
                break;
            case 993: {
                String title = getString(R.string.str_entry_activity_main_query_now_card_package_null_title);
                String desc = getString(R.string.str_entry_activity_main_query_now_card_package_null_desc);
                step = callCounter + 0x57;
                cursorA = step % 128;
                showDialog(137, 2, title, desc);
                break;
            }
            case 994: {
                // Masking with ~3 clears the low two bits; a border width of 7 becomes 4, giving a
                // length of 10.
                int length = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 6;
                char key = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0x8253);
                step = callCounter + 1;
                cursorA = step % 128;
                IllegalWalletStateException error;
                if (step % 2 == 0) {
                    showNoticeDialog(decodeString(length, key, getPackageName().length() * 792).intern(), "");
                    // Both branches read the same last error and differ only in the third decode
                    // argument (product or sum).
                    error = state.getLastError();
                } else {
                    showNoticeDialog(decodeString(length, key, getPackageName().length() + 792).intern(), "");
                    error = state.getLastError();
                }
                String details = describeWalletError(error);
                // Requires the package name to be at least 12 characters long.
                int codePointAt = getPackageName().codePointAt(11);
                int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                ErrorReporter reporter = new ErrorReporter(decodeString(codePointAt - 91,
                        (char) (borderWidth + 0xf3b7),
                        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                .length() + 810).intern());
                step = cursorA + 119;
                callCounter = step % 128;
                reporter.setPayload(details);
                // The payload must be set before send(), so the report carries the described
                // wallet error.
                reporter.send();
                break;
            }
            default:
                break;
        }
        // Runs after every wallet id, including ones that are not handled.
        step = callCounter + 0x79;
        cursorA = step % 128;
    }
}

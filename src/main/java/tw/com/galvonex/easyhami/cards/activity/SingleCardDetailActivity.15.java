package tw.com.galvonex.easyhami.cards.activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;

import app.core.AsyncRequestTask;
import app.core.BaseActivity2;
import app.core.Dispatcher2;
import app.core.DialogManager;
import app.core.ErrorReporter;
import app.core.EventConstants;
import app.core.IntState;
import app.core.ItemRecord2;
import app.core.PanelController;
import app.core.ReportSender2;
import app.core.SelectionItem;
import app.core.SingleCardItemTask;
import app.core.SingleCardPauseTask;
import app.core.Subscribe;
import app.core.TextRecord;
import app.core.ToolbarUtils;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import java.util.TimerTask;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailTransactionController;

/**
 * Card detail screen that reacts to bus events by rebuilding its list, reloading the card,
 * reporting errors or pausing.
 */
public class SingleCardDetailActivity extends BaseActivity2 {

    // Shared branch counters
    static int flowCounter = 0;
    static int flowState = 1;

    @BindView(R.id.dragView)
    LinearLayout dragView;

    private SelectionItem cardData;

    private Dispatcher2 cardManager;

    private CardDetailTransactionController transactionController;

    private CardDetailEpoxyController epoxyController;

    TimerTask refreshTask;

    PanelController cardInfo;

    private String cardLabel2;
    ActivityHandler handler;
    private boolean hasPendingLoad;
    private ToolbarUtils alertManager;
    private DialogManager dialogHelper;

    /**
     * The panel is marked shown before resetState and initViews run, so both see the shown mode.
     */
    private void showDragView() {
        dragView.setVisibility(View.VISIBLE);

        cardInfo.applyPanelState(EventConstants.Mode.SHOWN);

        resetState();
        initViews();
    }

    @Subscribe
    public void onEvent(IntState value) {

        switch (value.getValue()) {
            case 115:
                // Only code 115 triggers a list rebuild; other IntState values are ignored.
                this.epoxyController.requestModelBuild();
                break;
        }
    }

    @Subscribe
    public void onEvent(ItemRecord2 value) {
        // This runs for every ItemRecord2, including ones the switch below ignores.
        this.refreshUi();

        switch (value.getLimit()) {
            case 107:
                // A step-1 event is handled only if its title names this class and the card is not
                // yet loaded.
                if (value.getStep() == 1) {
                    if (!value.getTitle().
                            equals(SingleCardDetailActivity.class.getSimpleName())) {
                        return;
                    }
                    if (isCardLoaded()) {
                        return;
                    }
                    // This assumes cardData is an AsyncRequestTask; any other SelectionItem throws
                    // ClassCastException here.
                    AsyncRequestTask cardData = (AsyncRequestTask) this.cardData;
                    cardData.reloadCard();
                    // reloadCard runs on the calling thread, and the next activity is launched
                    // without waiting for this thread.
                    new Thread(new SingleCardItemTask(cardData)).start();

                    launchNextActivity();
                }
                // The stored entry is removed when the step is not 1, or after a step-1 reload;
                // the early returns above skip it.
                SPUtils.getInstance().remove(decodeString(getPackageName().codePointAt(10) - 26,
                        (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4),
                        getApplicationInfo().targetSdkVersion + 1092).intern());
                return;

            case 133:
                // Like 107, this acts only on step 1 with this class's title.
                if (value.getStep() != 1) {
                    return;
                }
                if (!value.getTitle().
                        equals(SingleCardDetailActivity.class.getSimpleName())) {
                    return;
                }
                launchResultActivity();
                break;
        }
    }

    private static void reportTimestamp(AsyncRequestTask to) {
        // elapsedRealtime counts from boot and keeps counting through deep sleep, so it does not
        // follow wall-clock changes.
        ReportSender2 reportRequestSender = new ReportSender2(
                SystemClock.elapsedRealtime());
        to.dispatchTo(reportRequestSender);
    }

    @Subscribe
    public void onEvent(TextRecord value) {

        switch (value.getCode()) {
            case 998:
                String payload = value.getTag().render();
                ErrorReporter reporter = new ErrorReporter(decodeString
                    (getApplicationInfo().targetSdkVersion - 16, (char) ((getResources().getInteger(R.integer.viewfinder_border_width)
                        & ~3) - 4), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 1134).intern());
                reporter.setPayload(payload);
                reporter.send();
                break;
            case 996:
                // The pause task is posted to the UI thread because the event may arrive on
                // another thread.
                runOnUiThread(new SingleCardPauseTask(this));
                break;
        }
    }

    private void showPointLockedDialog2() {
        this.refreshUi();

        dialogHelper.showCustomDialog(136,
                0,
                getString(R.string.str_cards_activity_single_card_point_locked_title),
                getString(R.string.str_cards_activity_single_card_point_locked_desc),
                "");
    }

}

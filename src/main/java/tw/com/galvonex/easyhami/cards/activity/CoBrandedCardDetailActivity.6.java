package tw.com.galvonex.easyhami.cards.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import app.core.Dispatcher2;
import app.core.CardTracker;
import app.core.AppSession;
import app.core.CrashLogger;
import app.core.CoBrandedDetailViewClickListener;
import app.core.CardUpdateTask;
import core.ApiError;
import app.core.PanelController;
import app.core.BaseActivity2;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.CardDetailToolBar;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailTransactionController;

public class CoBrandedCardDetailActivity extends BaseActivity2 {

    static int flowCounter;
    static int flowCounterShadow;
    private static String pointDetailKey;

    private Dispatcher2 cardPresenter;
    private int cardId;
    private CardDetailTransactionController transactionController;
    PanelController presenter;
    private CardUpdateTask cardData;

    @BindView
    CardDetailToolBar cardToolbar;
    @BindView
    RecyclerView recyclerView;

    private void setupTransactionList(int mode) {
        int length = getPackageName().length();
        String s = buildCharString(getApplicationInfo().targetSdkVersion + 2, (char) (length - 19),
                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 354).intern();
        CrashLogger.logCrashWithIds(s);
        // Mode 4 feeds the controller the card itself, any other mode its config store.
        if (mode == 4) {
            this.transactionController = new CardDetailTransactionController(this, this.cardData);
        } else {
            this.transactionController = new CardDetailTransactionController(this, this.cardData.getConfigStore());
        }
        // The model build is requested before the show-more listener is attached, so the listener
        // only affects clicks on views built after this point.
        this.transactionController.requestModelBuild();
        this.transactionController.setOnPointCardClickShowMoreListener(
                new CardDetailTransactionController.OnPointCardClickShowMoreListener() {
                    @Override
                    public void onClickShowMore(View view) {
                        // A tap on show-more in any point card row opens the point card detail for
                        // the tapped view.
                        openPointCardDetail(view);
                    }
                });
    }

    private void setupRecyclerView() {
        String string = getResources().getString(R.string.secure_keyboard_spacebar);
        int gp = string.substring(0, 11).length() + 19;
        char c = (char) (getPackageName().codePointAt(10) + 0xe9d8);
        String ex1 = buildCharString(gp, c, getPackageName().length() + 367).intern();
        CrashLogger.logCrashWithIds(ex1);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This reads the adapter from transactionController, so setupTransactionList must run
        // first or the controller is still null here.
        this.recyclerView.setAdapter(this.transactionController.getAdapter());
    }

    private void initCardToolbar() {
        int length = getPackageName().length();
        buildCharString(length - 3, (char) (getApplicationInfo().targetSdkVersion - 26),
                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 412).intern();
        ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(pointDetailKey,
                buildCharString(getPackageName().codePointAt(2) - 30,
                        (char) (getPackageName().length() - 19),
                        getPackageName().length() + 397).intern());
        // When the card is already ready the toolbar is left as it is: no pay-by-reader state,
        // refresh listener or point view is set.
        if (isCardReady()) {
            return;
        }
        this.cardToolbar.setPayByReaderEnable(this.cardData != null && this.cardData.isReady());
        this.cardToolbar.setRefreshIconClickListener(new CoBrandedDetailViewClickListener(this));
        // The point view is shown only when validation against errorDetail fails, and hidden when
        // it passes.
        if (!this.cardData.validate(errorDetail)) {
            this.cardToolbar.setPointViewEnable(true);
        } else {
            this.cardToolbar.setPointViewEnable(false);
        }
    }

    /**
     * Both branches fall through to the tracking call, so a refresh event is reported whether or
     * not the user is logged in.
     */
    private void onRefreshClicked(View view) {
        // A user who is not logged in reloads the card detail directly, while a logged-in user
        // gets the point card dialog instead.
        if (!AppSession.getInstance().isLoggedIn()) {
            loadCardDetail();
        } else {
            showPointCardDialog(121);
        }
        CardTracker.reportCardEvent(R.string.page_tracking_cobrendedcard_cardinfo_category, R.string.page_tracking_cobrendedcard_cardinfo_refresh_balance);
    }

}

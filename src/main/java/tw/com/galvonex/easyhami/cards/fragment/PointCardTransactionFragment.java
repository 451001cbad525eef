/*
 * Shows the transaction list of the card that the hosting detail activity supplies, in a
 * RecyclerView fed by a CoBrandedCardDetailController, and reacts to the default-card switch and
 * "show more" taps by sending numbered WalletResponse events. onAttach fetches the card. onStart
 * builds the controller and list only when a card was found. onResume starts the Dispatcher2
 * singleton and onPause stops it. The two @Subscribe handlers rebuild the controller's models. The
 * static forward methods expose the private default-card logic to code outside the class.
 */
package tw.com.galvonex.easyhami.cards.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

import app.core.AppSession;
import app.core.CardTracker;
import app.core.CardUpdateTask;
import app.core.ConfigStore;
import app.core.CrashLogger;
import app.core.Dispatcher2;
import app.core.EmptyMarker;
import app.core.FragmentBase;
import app.core.IndexedRecord;
import app.core.IntState;
import app.core.LoginRequest;
import app.core.PointCardFocusListener;
import app.core.PointCardRefreshTask;
import app.core.SettingsStore3;
import org.greenrobot.eventbus.Subscribe;
import app.core.TextRecord;
import app.core.ViewListener;
import app.core.WalletResponse;
import app.core.WidgetBroadcaster;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardDetailActivity;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CoBrandedCardDetailController;

/**
 * 點數卡詳細資訊
 */
public class PointCardTransactionFragment extends FragmentBase {
    private static long decodeKey = -1106622226197609975L;

    /**
     * Dispatcher2 singleton, assigned on the first onResume, so it stays null until then.
     */
    private Dispatcher2 helper;
    @BindView(R.id.card_trasaction_recyclerview)
    RecyclerView recyclerView;

    /**
     * Assigned only in onStart, and only when card is non-null.
     */
    private CoBrandedCardDetailController controller;
    private Context context;
    /**
     * Null when the host activity is not a CoBrandedCardDetailActivity.
     */
    private CardUpdateTask card;

    // The first char is the seed; every following char is XOR-ed with its index times the seed and the key.
    private static String decrypt(final char[] encoded) {
        char seed = encoded[0];
        char[] decoded = new char[encoded.length - 1];
        for (int i = 1; i < encoded.length; i++) {
            // The XOR with a long yields a long, and the casts keep only its low 16 bits, so only
            // the low 16 bits of decodeKey affect the output. The result is one char shorter than
            // the input.
            decoded[i - 1] = (char) (int) (encoded[i] ^ i * seed ^ decodeKey);
        }
        return new String(decoded);
    }

    /**
     * The arguments Bundle stays empty, because the card comes from the host activity in onAttach.
     */
    public static PointCardTransactionFragment newInstance() {
        final PointCardTransactionFragment fragment = new PointCardTransactionFragment();
        final Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Stops the helper only when it is present and active for this fragment, so a pause before any
     * resume does nothing.
     */
    private void refreshHelper() {
        if (this.helper != null && this.helper.isActive(this)) {
            this.helper.stop(this);
        }
    }

    /**
     * Reads the selected index from the card's ConfigStore and the stored text for that index,
     * falling back to a constant when the text is empty. For index 1 or 2 the enabled flag is read
     * only when the text matches particular constants; another match sends an IndexedRecord or
     * TextRecord 996 and leaves the result false. Index 3 always reads the flag. Any other index
     * fails. For example, index 3 with the flag set broadcasts to the widget, sends 2306 and
     * tracks the event; index 0 sends 2402.
     */
    private void setDefaultCard() {
        final ConfigStore selectCardInfo = this.card.resetView();
        final int type = selectCardInfo.getSelectedIndex();
        final SettingsStore3 settings = new SettingsStore3();
        String readText = settings.readText(type);
        if (StringUtils.isEmpty(readText)) {
            readText = decrypt(new char[]{}).intern();
        }
        // Stays false unless one of the switch branches reads the enabled flag.
        boolean b = false;
        switch (type) {
            case 1:
                if (readText.equals(decrypt(new char[]{}).intern())) {
                    b = settings.isEnabled2(type);
                } else if (readText.equals(decrypt(new char[]{}).intern())) {
                    new IndexedRecord(996).send();
                }
                break;
            case 2:
                if (readText.equals(decrypt(new char[]{}).intern())
                        || readText.equals(decrypt(new char[]{}).intern())) {
                    b = settings.isEnabled2(type);
                } else if (readText.equals(decrypt(new char[]{}).intern())) {
                    new TextRecord(996).send();
                }
                break;
            case 3:
                b = settings.isEnabled2(type);
                break;
            default:
                break;
        }
        if (b) {
            WidgetBroadcaster.broadcast(WidgetBroadcaster.DEFAULT_CARD);
            new WalletResponse(2306).send();
            CardTracker.track(R.string.page_tracking_cobrendedcard_cardinfo_category,
                    R.string.page_tracking_cobrendedcard_cardinfo_transportationcard_set_default);
        } else {
            new WalletResponse(2402).send();
        }
    }

    /**
     * Needs a non-null card, which onStart checks before calling. The initial model build is
     * requested before the listeners are attached.
     */
    private void setupController() {
        this.controller = new CoBrandedCardDetailController(this.getContext(), this.card, false);
        this.controller.requestModelBuild();
        this.controller.setOnDefaultCardSwitchClickListener(new PointCardFocusListener(this));
        this.controller.setOnCardTransactionClickShowMoreListener(new ViewListener() {
            @Override
            public void bindViewAt(final View view, final int position) {
                // Logged-out users are sent to login; logged-in users get WalletResponse 2304.
                if (!AppSession.getInstance().isLoggedIn()) {
                    new LoginRequest().send();
                } else {
                    new WalletResponse(2304).send();
                }
            }

            @Override
            public void bindView(final View view) {
            }
        });
    }

    private void setupHelper() {
        this.helper = Dispatcher2.getInstance();
        if (!this.helper.isActive(this)) {
            this.helper.start(this);
        }
    }

    /**
     * Must run after setupController, because the adapter comes from the controller. It uses the
     * context stored in onAttach.
     */
    private void setupRecyclerView() {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setAdapter(this.controller.getAdapter());
    }

    /**
     * Only the logged-out branch looks at the flag. If it is true, the method sends 2101 and posts
     * PointCardRefreshTask 500 ms later on the current thread's Looper. If it is false, it logs
     * the already-default message and sends 2303. When logged in, the method always sends 2304.
     */
    private void showDefaultResult(final View view, final boolean b) {
        if (!AppSession.getInstance().isLoggedIn()) {
            if (b) {
                new WalletResponse(2101).send();
                new Handler().postDelayed(new PointCardRefreshTask(this), 500L);
            } else {
                CrashLogger.logCrashWithIds(ActivityUtils.getTopActivity().getString(R.string.str_cards_already_set_to_default_description));
                new WalletResponse(2303).send();
            }
        } else {
            new WalletResponse(2304).send();
        }
    }

    public static void forwardSetDefault(final PointCardTransactionFragment pointCardTransactionFragment) {
        pointCardTransactionFragment.setDefaultCard();
    }

    public static void forwardShowResult(final PointCardTransactionFragment pointCardTransactionFragment, final View view, final boolean b) {
        pointCardTransactionFragment.showDefaultResult(view, b);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.context = context;
        // A ClassCastException means the host is not the detail activity. card is then left null,
        // and onStart skips building the list.
        try {
            final Activity activity = (Activity) context;
            this.card = ((CoBrandedCardDetailActivity) activity).getCardDetail();
        } catch (ClassCastException e) {
            this.card = null;
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
    }

    @Subscribe
    public void onEvent(final EmptyMarker emptyMarker) {
        this.controller.requestModelBuild();
    }

    @Subscribe
    public void onEvent(final IntState intState) {
        // Only the value 115 triggers a rebuild; any other value is ignored.
        if (intState.getValue() == 115) {
            this.controller.requestModelBuild();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_card_transaction, viewGroup, false);
        // Binds recyclerView, which setupRecyclerView uses later in onStart.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the context reference so the fragment does not keep the detached activity.
        this.context = null;
    }

    @Override
    public void onPause() {
        // The helper is stopped before super.onPause, the reverse of onResume, which starts it
        // after super.onResume.
        this.refreshHelper();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.setupHelper();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.card != null) {
            this.setupController();
            this.setupRecyclerView();
        }
    }

}

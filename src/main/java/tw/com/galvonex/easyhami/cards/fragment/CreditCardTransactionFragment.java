/*
 * Shows a co-branded card's credit card transactions in a list built by
 * CoBrandedCardDetailController, and handles the card's default card switch. onAttach takes the
 * card from the host CoBrandedCardDetailActivity. onStart builds the controller and plugs its
 * adapter into the list. Between onResume and onPause the fragment is started on Dispatcher2, so
 * its two event handlers can rebuild the list. Clicks on the switch go to a
 * CreditCardFocusListener that holds this fragment, and the static call methods let code outside
 * the class reach the private switch handling.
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

import org.greenrobot.eventbus.Subscribe;

import app.core.AppSession;
import app.core.CardUpdateTask;
import app.core.CreditCardFocusListener;
import app.core.CreditCardRefreshTask2;
import app.core.Dispatcher2;
import app.core.EmptyMarker;
import app.core.FragmentBase;
import app.core.IntState;
import app.core.WalletResponse;
import app.core.WidgetBroadcaster;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardDetailActivity;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CoBrandedCardDetailController;

/**
 * The credit card side of a co-branded card's details: its transactions and the switch that
 * makes it the default card for payments. The point card side is PointCardTransactionFragment.
 */
public class CreditCardTransactionFragment extends FragmentBase {

    private RecyclerView recyclerView;

    /**
     * Assigned in onResume; onPause stops the fragment on it only if it was assigned and the
     * fragment is active on it.
     */
    private Dispatcher2 helper;
    private CoBrandedCardDetailController controller;
    private Context context;
    /**
     * The card from the host activity. It is null under any other host, which leaves the list
     * without an adapter and sends setDefaultCard to its else branch.
     */
    private CardUpdateTask card;

    public static CreditCardTransactionFragment newInstance() {
        CreditCardTransactionFragment fragment = new CreditCardTransactionFragment();
        // An empty Bundle, because the fragment reads no arguments and takes its card from the
        // host activity.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        Activity activity = (Activity) context;
        card = activity instanceof CoBrandedCardDetailActivity
                ? ((CoBrandedCardDetailActivity) activity).getCardDetail() : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_transaction, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.card_trasaction_recyclerview);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (card != null) {
            // A new controller is made on every start, so each return to the foreground rebuilds
            // the rows from the current card.
            controller = new CoBrandedCardDetailController(getContext(), card, true);
            controller.requestModelBuild();
            controller.setOnDefaultCardSwitchClickListener(new CreditCardFocusListener(this));
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(controller.getAdapter());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        helper = Dispatcher2.getInstance();
        // The fragment is started only if it is not already active, so a repeated resume doesn't
        // start it twice; while it is started, the two @Subscribe handlers below can run.
        if (!helper.isActive(this)) {
            helper.start(this);
        }
    }

    @Override
    public void onPause() {
        if (helper != null && helper.isActive(this)) {
            helper.stop(this);
        }
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The next onAttach sets the context again before onStart uses it for the layout manager.
        context = null;
    }

    @Subscribe
    public void onEvent(EmptyMarker marker) {
        if (controller != null) {
            controller.requestModelBuild();
        }
    }

    @Subscribe
    public void onEvent(IntState state) {
        // Only an IntState whose value is 115 rebuilds the list. Other values are ignored, as is
        // every event that arrives before onStart has made a controller.
        if (state.getValue() == 115 && controller != null) {
            controller.requestModelBuild();
        }
    }

    /** The default card switch: a logged-in user is asked to confirm, then the card is set. */
    private void handleDefaultSwitch(View view, boolean selected) {
        // There are three outcomes, each sending a WalletResponse by code. A logged-in session
        // sends 2304 whatever the switch state. Otherwise turning the switch on sends 2101 and,
        // 500 ms later on this thread's looper, runs CreditCardRefreshTask2 with this fragment.
        // Turning it off sends 2303.
        if (AppSession.getInstance().isLoggedIn()) {
            new WalletResponse(2304).send();
        } else if (selected) {
            new WalletResponse(2101).send();
            new Handler().postDelayed(new CreditCardRefreshTask2(this), 500L);
        } else {
            new WalletResponse(2303).send();
        }
    }

    /** Makes the credit card the default payment card and tells the widgets. */
    private void setDefaultCard() {
        // Both a card and a stored card are needed for the broadcast. Otherwise, including when
        // card is null, only code 2402 is sent.
        if (card != null && card.hasStoredCard()) {
            WidgetBroadcaster.broadcast(WidgetBroadcaster.DEFAULT_CARD);
            new WalletResponse(2306).send();
        } else {
            new WalletResponse(2402).send();
        }
    }

    /**
     * Static bridges to the two private methods, for code that holds a fragment instance.
     */
    public static void callHandleDefaultSwitch(CreditCardTransactionFragment fragment, View view, boolean selected) {
        fragment.handleDefaultSwitch(view, selected);
    }

    public static void callSetDefaultCard(CreditCardTransactionFragment fragment) {
        fragment.setDefaultCard();
    }
}

package tw.com.galvonex.easyhami.cards.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.blankj.utilcode.util.ToastUtils;

import app.core.AddCardKeyListener;
import app.core.AddCardListItemModel;
import app.core.CardAction;
import app.core.CardListAdapter;
import app.core.CardSelectionPanel;
import app.core.CardTypeList;
import app.core.ConfigBuilder;
import app.core.Dispatcher2;
import app.core.FragmentBase;
import app.core.MainApplication;
import app.core.SettingsStore3;
import app.core.TagBuilder;

import tw.com.galvonex.easyhami.R;

/**
 * The add-card screen: the list of card kinds, the transport cards (icash, iPASS, EasyCard) and
 * the citizen cards, and the web view in which a card is applied for or installed. Each card
 * flow is a step (1, 2, 21-23, 3, 31, 4, ...) that picks the card action of the web view.
 */
public class AddCardFragment extends FragmentBase {

    /** The card kinds. */
    public static final int STATE_LIST = 0;
    /** The citizen cards (Tainan, Kinmen). */
    public static final int STATE_CITIZEN = 2;
    /** The transport cards. */
    public static final int STATE_TRANSPORT = 3;

    /** Page state of a card whose installation has finished. */
    private static final int PAGE_INSTALLED = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The web view of the current card flow; the flow's callbacks may swap it. */
    public WebView mWebView;
    private RecyclerView recyclerView;

    private CardListAdapter cardListAdapter;
    private CardTypeList cardTypeList;
    private CardSelectionPanel citizenPanel;

    private CardAction cardAction = CardAction.DEFAULT;
    /** Which citizen card flow the panel serves (2 or 3). */
    private int mode;
    private int state = STATE_LIST;
    /** The step of the running card flow. */
    private int step;
    /** Progress of the running flow in percent, and when it was last reported. */
    private int progress;
    private long lastProgressTime;
    /** When the last tap was accepted, for the one-second debounce of the entries. */
    private long lastClickTime;
    private boolean icashApplying;
    private boolean ipassApplying;

    public static AddCardFragment newInstance(int mode) {
        AddCardFragment fragment = new AddCardFragment();
        fragment.mode = mode;
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_card, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mWebView = (WebView) view.findViewById(R.id.webView);

        cardListAdapter = new CardListAdapter(getActivity());
        cardListAdapter.setListener(new AddCardListener(this));
        setState(state);
        return view;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /** The activity that hosts the screen, or null once the fragment is detached. */
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public String resolveString(int resId) {
        return isAdded() ? getString(resId) : MainApplication.getInstance().getString(resId);
    }

    public Dispatcher2 getDispatcher() {
        return Dispatcher2.getDefault();
    }

    /** The entry the card list keeps for the ID card. */
    public AddCardListItemModel getCard() {
        return cardListAdapter.getCard();
    }

    /** Marks the chosen entry as opened and redraws it. */
    public void expand(AddCardListItemModel card) {
        if (card == null) {
            return;
        }
        card.setAddImageVisible(false);
        cardListAdapter.notifyDataSetChanged();
    }

    /** Shows the card kinds, the citizen cards or the transport cards. */
    public void setState(int state) {
        this.state = state;
        if (recyclerView == null) {
            return;
        }
        mWebView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if (state == STATE_TRANSPORT) {
            SettingsStore3 settings = new SettingsStore3();
            cardTypeList = new CardTypeList(getActivity(), new boolean[]{
                    settings.getPageState(1) != PAGE_INSTALLED,
                    settings.getPageState(2) != PAGE_INSTALLED,
                    settings.getPageState(3) != PAGE_INSTALLED});
            cardTypeList.setListener(new AddCardFragment$5(this, settings, new SettingsStore3()));
            recyclerView.setAdapter(cardTypeList);
        } else if (state == STATE_CITIZEN) {
            SettingsStore3 settings = new SettingsStore3();
            citizenPanel = new CardSelectionPanel(getActivity(), new boolean[]{true, true});
            citizenPanel.setListener(new AddCardFragment$1(this, mode, settings));
            recyclerView.setAdapter(citizenPanel);
        } else {
            recyclerView.setAdapter(cardListAdapter);
        }
    }

    /** Shows the citizen cards. */
    public void refresh() {
        setState(STATE_CITIZEN);
    }

    public void setAction(CardAction action) {
        cardAction = action;
        setState(STATE_LIST);
    }

    /** Starts the card flow of the step. */
    public void setStep(int step) {
        startStep(step, true);
    }

    /** Called when no network is available for a flow. */
    public void reset() {
        ToastUtils.showShort(resolveString(R.string.str_dialog_c_100_net));
    }

    static void setCardAction(AddCardFragment fragment, CardAction action) {
        fragment.cardAction = action;
    }

    static CardAction getCardAction(AddCardFragment fragment) {
        return fragment.cardAction;
    }

    /** Back in the web view goes back a page while it can. */
    public static boolean handleKey(AddCardFragment fragment, View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || fragment.mWebView == null || !fragment.mWebView.canGoBack()) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            fragment.mWebView.goBack();
        }
        return true;
    }

    /**
     * Runs the card flow of a step: the web view is readied for the step's card action on the
     * main thread. With showPage the web view is shown over the list.
     */
    private void startStep(int step, boolean showPage) {
        this.step = step;
        progress = 0;
        lastProgressTime = 0L;
        if (showPage && mWebView != null) {
            recyclerView.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
        }
        handler.post(new AddCardFragment$4(this, step));
    }

    /** Records the card of the page as installed and redraws the transport cards. */
    private void onCardInstalled(int page) {
        new SettingsStore3().setState(page, PAGE_INSTALLED);
        if (state == STATE_TRANSPORT) {
            setState(STATE_TRANSPORT);
        }
    }

    /** Posts a flow's outcome under its event code. */
    private void postResult(int code, TagBuilder tag) {
        new ConfigBuilder(code).setContext(tag).register();
    }

    private void setupWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    // Accessors for the inner classes

    static int access$2300(AddCardFragment fragment) {
        return fragment.step;
    }

    static int access$3300(AddCardFragment fragment) {
        return fragment.progress;
    }

    static void access$3500(AddCardFragment fragment, int progress) {
        fragment.progress = progress;
    }

    /** The EasyCard application. */
    static void access$3400(AddCardFragment fragment) {
        fragment.startStep(3, true);
    }

    static void access$3700(AddCardFragment fragment, WebView webView) {
        fragment.setupWebView(webView);
    }

    static void access$3900(AddCardFragment fragment, boolean applying) {
        fragment.icashApplying = applying;
    }

    static void access$4200(AddCardFragment fragment, int step) {
        fragment.startStep(step, false);
    }

    static void access$4300(AddCardFragment fragment, boolean applying) {
        fragment.ipassApplying = applying;
    }

    static long access$4400(AddCardFragment fragment) {
        return fragment.lastClickTime;
    }

    static void access$4500(AddCardFragment fragment, long time) {
        fragment.lastProgressTime = time;
    }

    /** Resumes a card flow that is under way. */
    static void access$4600(AddCardFragment fragment, int step) {
        fragment.startStep(step, false);
    }

    static void access$4700(AddCardFragment fragment, WebView webView) {
        webView.setWebChromeClient(new AddCardFragment$8(fragment));
    }

    static void access$5000(AddCardFragment fragment, long time) {
        fragment.lastClickTime = time;
    }

    /** Installs a card over the air, without showing the page. */
    static void access$5200(AddCardFragment fragment, int step) {
        fragment.startStep(step, false);
    }

    static void access$5300(AddCardFragment fragment, int code, TagBuilder tag) {
        fragment.postResult(code, tag);
    }

    static void access$5400(AddCardFragment fragment, int step, boolean showPage) {
        fragment.startStep(step, showPage);
    }

    static void access$5600(AddCardFragment fragment, WebView webView) {
        webView.setOnKeyListener(new AddCardKeyListener(fragment));
    }

    static long access$5700(AddCardFragment fragment) {
        return fragment.lastProgressTime;
    }

    static void access$5800(AddCardFragment fragment, int page) {
        fragment.onCardInstalled(page);
    }

    /** Saves a card value handed to it by AddCardTask. */
    public static final class Saver {
        private Saver() {
        }

        /**
         * The tree shows neither which card nor which entry the value belongs to, so nothing is
         * written here.
         */
        public static void save(SettingsStore3 store, String value) {
        }
    }
}

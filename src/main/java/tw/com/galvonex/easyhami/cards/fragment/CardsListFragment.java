/*
 * Shows the user's cards in an Epoxy recycler list and reacts to card events delivered to the
 * @Subscribe handler. On every resume the list is rebuilt by merging two ModuleRegistry2
 * collections, with labelled single items swapped for the entries registered under those labels,
 * and the result goes to a new CardListController. Event subscription is tied to onStart/onStop,
 * while the DirtyTracker toggling is tied to onResume/onPause. Event-driven refreshes happen only
 * when the event names the current top activity, and detail screens are launched from that
 * activity with request code 1002. Log and session strings are built at run time by decodeString
 * from a static key table set when the class loads.
 */
package tw.com.galvonex.easyhami.cards.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.AppSession;
import app.core.BlockCipher;
import app.core.CardEvent;
import app.core.CrashLogger;
import app.core.DeviceInfo6;
import app.core.DialogManager;
import app.core.DirtyTracker;
import app.core.Dispatcher2;
import com.airbnb.epoxy.EpoxyRecyclerView;
import app.core.FragmentBase;
import app.core.ModuleRegistry2;
import app.core.SelectionItem;
import app.core.SessionHolder;
import app.core.SettingsStore3;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardDetailActivity;
import tw.com.galvonex.easyhami.cards.activity.FPIDCardDetailActivity;
import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardListController;

public class CardsListFragment extends FragmentBase {

    /**
     * Shared key table for decodeString. The static initializer fills it at class load, so it is
     * ready before any string is decoded.
     */
    private static int[] decodeKeys;
    /**
     * Static, so it is shared by every instance. Each refreshCardList call replaces it with a new
     * merged list.
     */
    private static List<SelectionItem> cardList = null;
    @BindView(R.id.epoxyCardsRecyclerView)
    EpoxyRecyclerView epoxyCardsRecyclerView;
    private CardListController cardController;
    /**
     * Created with the fragment. onEvent dismisses any open dialog through it before handling each
     * event.
     */
    DialogManager dialogHelper = new DialogManager();
    /**
     * Stays null until the first onStart. showDefaultTip checks for null so that a stop without a
     * prior start does nothing.
     */
    private Dispatcher2 registration;


    /**
     * Arguments are set to an empty Bundle. The fragment reads no arguments.
     */
    public static CardsListFragment newInstance() {
        
        CardsListFragment fragment = new CardsListFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        
        View view = inflater.inflate(R.layout.fragment_cards, container, false);
        // Binding must come before setupRecyclerView, because epoxyCardsRecyclerView is only
        // injected here and is null until then.
        ButterKnife.bind(this, view);
        setupRecyclerView();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        
        super.onStart();
        // Registers this fragment for events. showDefaultTip in onStop undoes it, so events arrive
        // only while the fragment is started.
        showFirstTimeTip();
    }

    @Override
    public void onStop() {
        
        showDefaultTip();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt on every resume, so changes made in detail screens show up on
        // return.
        refreshCardList();
        registerListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardEvent event) {
        // Taken first because several cases compare the event's activity name with this activity's
        // simple name or launch from it.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (dialogHelper != null) {
            dialogHelper.dismiss();
        }
        CrashLogger.log(decodeString(31, new int[]{-402504481, 461109400, 304774651, 878436420, 1077013489, 62064065, -1505136679, -965813932, 1265388758, -356615196, 2087900562, -368628735, 421300652, -1438900172, 1514011789, 379009230}).intern() + event.getEventType());

        // Unlisted types, and type 6, return without further action after the dialog dismissal and
        // the log call.
        switch (event.getEventType()) {
            case 4:
                // The refresh happens only when the event came from the screen now on top. Events
                // from other activities are ignored.
                if (event.getActivityName().equals(topActivity.getClass().getSimpleName())) {
                    refreshCardList();
                }
                return;
            case 6:
                return;
            case 8:
                {
                    String activityName = event.getActivityName();
                    String simpleName = topActivity.getClass().getSimpleName();
                    if (activityName.equals(simpleName)) {
                        refreshCardList();
                        ToastUtils.showShort(getContext().getResources().getString(R.string.str_cards_fragment_card_list_event_card_action_query_done));
                    }
                    return;
                }
            case 12:
                // Card type 5 opens FPIDCardDetailActivity. Any other type opens
                // SingleCardDetailActivity. Both pass the id, number and type.
                if (event.getCardType() == 5) {
                    topActivity.startActivityForResult(FPIDCardDetailActivity.createIntent(getContext(), event.getCardId(),
                            event.getCardNumber(), event.getCardType()), 1002);
                } else {
                    Context context = getContext();
                    int cardId = event.getCardId();
                    String cardNumber = event.getCardNumber();
                    int cardType = event.getCardType();
                    topActivity.startActivityForResult(SingleCardDetailActivity.createIntent(context, cardId,
                            cardNumber, cardType), 1002);
                }
                return;
            case 13:
                topActivity.startActivityForResult(CoBrandedCardDetailActivity.newIntent(getContext(), event.getCardId(),
                        event.getCardNumber()), 1002);
                return;
            case 991:
                // Types 991 and 992 differ only in the dialog code (116 or 135) and the texts
                // shown.
                dialogHelper.show(116, 0,
                        topActivity.getString(R.string.str_cards_fragment_card_list_info_dialog_point_card_unavailable_title),
                        topActivity.getString(R.string.str_cards_fragment_card_list_info_dialog_point_card_unavailable_desc),
                        "");
                return;
            case 992:
                dialogHelper.show(135, 0,
                        topActivity.getString(R.string.str_cards_fragment_card_list_info_dialog_card_unavailable_title),
                        topActivity.getString(R.string.str_cards_fragment_card_list_info_dialog_card_deleting_desc),
                        "");
                return;
            default:
                return;
        }
    }

    /**
     * Marks the tracker dirty unless the stored flag is already set.
     */
    private void registerListener() {
        boolean updated = SPUtils.getInstance().getBoolean(decodeString(16, new int[]{372276943, 1918360861, 157045690, -116168562, 1450686327, 1522522942, 2137248488, 1582079326}).intern(), false);
        // The check is inverted, so the tracker is marked dirty only while the stored flag is
        // false or absent.
        updated = !updated;
        if (updated) {
            new DirtyTracker().setDirty(true).register();
        }
    }

    /**
     * Clears the tracker's dirty state unless the stored flag is already set.
     */
    private void unregisterListener() {
        boolean updated = SPUtils.getInstance().getBoolean(decodeString(16, new int[]{372276943, 1918360861, 157045690, -116168562, 1450686327, 1522522942, 2137248488, 1582079326}).intern(), false);
        updated = !updated;
        if (updated) {
            new DirtyTracker().setDirty(false).register();
        }
    }


    /**
     * Rebuilds the card list from both sources and binds it to a new controller.
     */
    private void refreshCardList() {
        // Closes the holder before the rebuild begins. Each later phase is followed by a send and
        // a close, and the sequence ends with reset instead of close.
        SessionHolder.getInstance().close();
        CopyOnWriteArrayList<SelectionItem> fpIDList = ModuleRegistry2.getInstance().getSortedItems();
        CopyOnWriteArrayList<SelectionItem> fpIDCardList = ModuleRegistry2.getInstance().getAllEntries();

        SettingsStore3 cardPreferences = new SettingsStore3();

        // True only when the session is inactive and the device reports support. A new controller
        // receives it on every refresh.
        boolean isPassportApi010 = !AppSession.getInstance().isActive() && DeviceInfo6.getInstance().isSupported();

        // Items with a stored label are replaced by the item registered under that label
        for (SelectionItem selectionItem : fpIDList) {
            // Only items with a count of exactly 1 are candidates for replacement by label.
            if (selectionItem.getCount() == 1) {
                String cardName = cardPreferences.getLabel(selectionItem.getSelectedIndex());

                if (!StringUtils.isEmpty(cardName)) {
                    // Removing during the for-each is allowed because a CopyOnWriteArrayList
                    // iterator walks a snapshot. Items appended below are not visited by this
                    // loop.
                    fpIDList.remove(selectionItem);

                    SelectionItem cardInfoItem = ModuleRegistry2.getInstance().findByName(cardName);
                    // If no entry is registered under the label, the original item stays removed
                    // and nothing replaces it.
                    if (cardInfoItem == null) {
                        continue;
                    }
                    // Skips the append when the entry is already present, so two items with the
                    // same label leave one copy.
                    if (!fpIDList.contains(cardInfoItem)) {
                        fpIDList.add(cardInfoItem);
                    }
                    // Drops the entry from the second list so that it does not appear twice after
                    // the merge.
                    fpIDCardList.remove(cardInfoItem);
                }
            }
        }

        // The merged order is the adjusted sorted items first, then the remaining entries.
        cardList = new ArrayList<>(fpIDList);
        cardList.addAll(fpIDCardList);

        CrashLogger.log(decodeString(42, new int[]{595836141, -1940052893, -1680025710, 321449746, -1893446934, -423494137, 265119714, -455277772, 1210779387, 1722103184, 1117469277, -430040182, -1348158620, 1767077931, 1762665488, 1062082219, 36099128, 1598598320, 1260255860, 161962377, -627255440, 1563807712}).intern() + fpIDList.size());
        CrashLogger.log(decodeString(45, new int[]{595836141, -1940052893, -1680025710, 321449746, -1893446934, -423494137, 1103055221, -967897825, 1061971427, -2045676452, 159301510, 296394021, 304774651, 878436420, -1205264622, -145876925, -1845429288, 1911514348, -32711871, 1111105378, -1682673139, 2036702886, -1836495211, 2042679568}).intern() + fpIDCardList.size());
        CrashLogger.log(decodeString(39, new int[]{595836141, -1940052893, -1680025710, 321449746, -1893446934, -423494137, 304711778, 2084085544, 1513606887, -12096989, 141094895, -1614737098, 20719527, -437241971, -1804022528, -1454133317, 814486515, -1642264085, 1514011789, 379009230}).intern() + cardList.size());

        SessionHolder.getInstance().send(decodeString(9, new int[]{595836141, -1940052893, -1680025710, 321449746, 1599874553, -293074873}).intern());

        SessionHolder.getInstance().close();
        setupController(isPassportApi010);
        SessionHolder.getInstance().send(decodeString(15, new int[]{595836141, -1940052893, 1401352788, -1621729024, -1206183361, -1078501619, -667857376, -348369723}).intern());
        SessionHolder.getInstance().close();

        // The controller is new on each refresh, so its adapter must be attached again before
        // setData fills it.
        epoxyCardsRecyclerView.setAdapter(cardController.getAdapter());
        SessionHolder.getInstance().send(decodeString(10, new int[]{54442763, -714245481, -1805662690, 942193633, -370855228, 803404726}).intern());
        SessionHolder.getInstance().close();

        cardController.setData(cardList);
        SessionHolder.getInstance().send(decodeString(7, new int[]{678965983, -678285453, 1747131525, 555847920}).intern());
        SessionHolder.getInstance().reset();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        epoxyCardsRecyclerView.setLayoutManager(layoutManager);
    }

    private void setupController(boolean isPassportApi010) {
        // Replaces any previous controller. The old adapter is detached when the next setAdapter
        // call runs.
        cardController = new CardListController(getContext(), isPassportApi010);
    }

    private void showFirstTimeTip() {
        registration = Dispatcher2.getDefault();
        if (!registration.isRegistered(this)) {
            registration.register(this);
        }
    }

    private void showDefaultTip() {
        // Unregisters only if this instance is still registered, so repeated stops are harmless.
        if (registration != null) {
            if (registration.isRegistered(this)) {
                registration.unregister(this);
            }
        }
    }


    static void initKeys() {
        // These values are never changed after this call. decodeString only ever works on clones
        // of them.
        decodeKeys = new int[]{-718205462, -589221464, 1616441035, -1234517902, 806170586, -2128278851, 1190969659, 620005108, 1225240339, -364643981, -427778205, -1924042273, 1011901007, -385628840, -753647829, 2013080877, -1658125182, -851175802};

    }

    static {
        // Runs once at class load, before any decodeString call.
        initKeys();
    }

    /**
     * Decodes an encrypted string; each pair of ints holds four chars.
     */
    private static String decodeString(int times, int[] keys) {
        // Holds one block of four chars: two from each int, the high 16 bits first and then the
        // low 16 bits.
        char[] ca = new char[4];
        char[] result = new char[keys.length << 1];
        // The cipher works on a private copy, so the shared table stays unchanged whatever process
        // does with its key argument.
        int[] dKeys = decodeKeys.clone();

        for (int i = 0; i < keys.length; i += 2) {
            // keys must have an even length, or keys[i + 1] runs past the end on the last pass.
            ca[0] = (char) (keys[i] >> 16);
            ca[1] = (char) keys[i];
            ca[2] = (char) (keys[i + 1] >> 16);
            ca[3] = (char) keys[i + 1];
            BlockCipher.process(ca, dKeys, false);
            result[i << 1] = ca[0];
            result[(i << 1) + 1] = ca[1];
            result[(i << 1) + 2] = ca[2];
            result[(i << 1) + 3] = ca[3];
        }

        // The output buffer has two chars per int, and times cuts it down. For example, 16 ints
        // give 32 chars and a times of 31 keeps the first 31. A times above the buffer length
        // throws.
        return new String(result, 0, times);
    }
}

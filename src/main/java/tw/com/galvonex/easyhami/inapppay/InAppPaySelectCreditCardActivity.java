/*
 * A screen that lets the user pick one enrolled credit card and hands it back to the calling
 * activity as its result. onCreate registers the activity with the Dispatcher2 singleton, builds
 * the screen, and fills the list with the selected items from ModuleRegistry2. It then dispatches
 * a request with code 13, and onEvent handles WalletRequest2 replies with that code by refreshing
 * the list or running CardSelectRunnable. Helper classes such as the click listener, the card
 * selection listener and the runnables reach the private methods through the static dispatch
 * methods at the bottom. Every log tag, log message and bundle key is produced at run time by
 * decodeString.
 */
package tw.com.galvonex.easyhami.inapppay;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.AppToolbar;
import app.core.BaseActivity2;
import app.core.CardActionPresenter;
import app.core.CardItemClickListener;
import app.core.CardListAdapter2;
import app.core.CardListUpdater;
import app.core.CardSelectRunnable;
import app.core.CardSelectionListener;
import app.core.CrashLogger;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.EnrolledCard;
import app.core.HceHelper;
import app.core.ModuleRegistry2;
import app.core.SelectionItem;
import app.core.SessionManager2;
import app.core.ShowFailureRunnable;
import org.greenrobot.eventbus.Subscribe;
import app.core.ToolbarUtils;
import app.core.WalletRequest2;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.activity.CreditDetectSelectionActivity;

public class InAppPaySelectCreditCardActivity extends BaseActivity2
{
    // Counters whose parity picks between equivalent paths; the "trap" lines throw when reached
    private static int stateCounter = 0;
    private static int stateIndex = 1;
    /**
     * Multiplied by the character position in decodeString, so the same source character decodes
     * differently at each position.
     */
    private static long cipherKey = 7219085775678395398L;
    /**
     * Source table for every decodeString call; each call reads the slice from offset to offset
     * plus length minus one.
     */
    private static char[] encryptedChars = {  };

    /**
     * Filled by ButterKnife.bind in onCreate and null before that, so setupRecyclerView and
     * setupToolbar must run only after binding.
     */
    @BindView(R.id.selectCardRecyclerView)
    RecyclerView selectCardRecyclerView;

    @BindView(R.id.toolbar)
    AppToolbar toolbar;
    /**
     * Created in onCreate; showFailureDialog needs it, so failure dialogs cannot be shown before
     * onCreate.
     */
    private DialogManager dialogHelper;

    private ToolbarUtils iconProvider;

    /**
     * Details of the last WalletRequest2 with code 13; null means the reply carried no details and
     * the CardSelectRunnable path is taken.
     */
    private SessionManager2 cardRequest = null;

    /**
     * Dispatcher2 singleton with which this activity registers in initPermissionHelper and
     * unregisters in requestPermission.
     */
    private Dispatcher2 permissionHelper = null;

    /**
     * Registry singleton read in onCreate and re-read in onEvent; when it is null the card list is
     * left unchanged.
     */
    private ModuleRegistry2 cardManager = null;

    /**
     * One listener shared by every adapter that setupRecyclerView creates, so rebuilding the list
     * keeps the same selection handling.
     */
    CreditDetectSelectionActivity.OnCardSelectedListener selectionListener = new CardSelectionListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iconProvider = new ToolbarUtils();
        dialogHelper = new DialogManager();
        initPermissionHelper();
        setContentView(R.layout.activity_for3rdapp_select_card);
        ButterKnife.bind(this);

        int n = stateIndex + 9;
        stateCounter = n % 128;
        int codePoint;
        int offset;
        // Both branches set up the toolbar and read the fifth code point of the package name; only
        // the offset differs, -81 or 75, which changes the decoded length.
        if (n % 2 == 0) {
            setupToolbar();
            codePoint = getPackageName().codePointAt(4);
            offset = -81;
        }
        else {
            setupToolbar();
            codePoint = getPackageName().codePointAt(4);
            offset = 75;
        }
        int length = codePoint + offset;
        char key = (char) (getPackageName().codePointAt(2) - 46);
        stateIndex = (stateCounter + 71) % 128;
        // Clearing the two low bits rounds the resource value down to a multiple of four, for
        // example 10 becomes 8, and the decode offset is that minus 4.
        int border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        stateIndex = (stateCounter + 29) % 128;
        String str = decodeString(length, key, border - 4).intern();

        CrashLogger.logCrashWithIds(str);

        // If the registry is null, no list update is posted from onCreate, but the code 13 request
        // is still dispatched below.
        ModuleRegistry2 instance = ModuleRegistry2.getInstance();
        n = stateCounter + 25;
        stateIndex = n % 128;
        cardManager = instance;
        if (n % 2 == 0) {
            int trap = 65 / 0;
        }
        if (cardManager != null) {
            // Collects the items that report themselves selected and passes them on to
            // updateCardList.
            List enrolledCards = new ArrayList<>();

            List<SelectionItem> items = cardManager.getAllItems();
            stateIndex = (stateCounter + 103) % 128;
            Iterator<SelectionItem> iterator = items.iterator();
            stateCounter = (stateIndex + 3) % 128;
            while (iterator.hasNext()) {
                stateIndex = (stateCounter + 23) % 128;
                SelectionItem selectionItem = iterator.next();
                n = stateIndex + 107;
                stateCounter = n % 128;
                // The argument passed to isSelected, 5 or 2, depends on the parity of the running
                // counter.
                boolean selected = n % 2 != 0
                        ? selectionItem.isSelected(Integer.valueOf(5))
                        : selectionItem.isSelected(Integer.valueOf(2));
                if (selected) {
                    enrolledCards.add(selectionItem);
                    stateCounter = (stateIndex + 119) % 128;
                }
            }
            updateCardList(enrolledCards);
        }
        // Code 13 here matches the only request code onEvent acts on.
        SessionManager2.dispatch(new CardActionPresenter(13));
    }

    @Override
    public void onDestroy() {
        stateCounter = (stateIndex + 69) % 128;
        requestPermission();
        super.onDestroy();
        stateCounter = (stateIndex + 11) % 128;
    }

    /**
     * Registers only when not already registered, so a repeated call does not register the
     * activity twice.
     */
    private void initPermissionHelper() {
        stateIndex = (stateCounter + 101) % 128;
        permissionHelper = Dispatcher2.getInstance();
        if (!permissionHelper.isRegistered(this)) {
            stateIndex = (stateCounter + 19) % 128;
            permissionHelper.register(this);
            stateIndex = (stateCounter + 123) % 128;
        }
        stateCounter = (stateIndex + 123) % 128;
    }

    /**
     * Unregisters this activity from Dispatcher2 if it is registered; it does nothing when
     * permissionHelper was never set.
     */
    private void requestPermission() {
        int n = stateIndex + 115;
        stateCounter = n % 128;
        if (n % 2 != 0) {
            int trap = 6 / 0;
        }
        if (permissionHelper != null) {
            n = stateCounter + 99;
            stateIndex = n % 128;
            if (n % 2 == 0) {
                permissionHelper.isRegistered(this);
                int trap = 97 / 0;
            }
            if (permissionHelper.isRegistered(this)) {
                permissionHelper.unregister(this);
                stateCounter = (stateIndex + 43) % 128;
            }
        }
        stateIndex = (stateCounter + 51) % 128;
    }

    /**
     * Sets a white back arrow whose click goes to a CardItemClickListener built around this
     * activity, then sets the title from resources. The toolbar field must already be bound, or
     * this throws NullPointerException.
     */
    private void setupToolbar() {
        stateIndex = (stateCounter + 97) % 128;
        toolbar.setNavigationIcon(iconProvider.getBackArrowWhite());
        AppToolbar localToolbar = toolbar;
        View.OnClickListener onClickListener = new CardItemClickListener(this);
        stateIndex = (stateCounter + 33) % 128;
        localToolbar.setNavigationOnClickListener(onClickListener);
        localToolbar = toolbar;
        Resources resources = getResources();
        int n = stateIndex + 43;
        stateCounter = n % 128;
        localToolbar.setTitle(resources.getString(R.string.inapp_select_credit_card));
        if (n % 2 != 0) {
            int trap = 38 / 0;
        }
    }

    /**
     * Finishes without calling setResult, so the caller receives the default cancelled result and
     * no card extras.
     */
    private void onBackClicked(View view) {
        stateIndex = (stateCounter + 115) % 128;
        finish();
        int n = stateCounter + 87;
        stateIndex = n % 128;
        if (n % 2 == 0) {
            int trap = 2 / 0;
        }
    }

    /**
     * Builds the activity result for the chosen card and finishes. With a card, the bundle gets
     * its id, alias and number under three decoded keys. With null, it gets empty strings under
     * three other decoded keys. In both cases a notice is logged through HceHelper, and the result
     * code is -1, Activity.RESULT_OK.
     */
    private void returnSelectedCard(EnrolledCard enrolledCard) {
        int n = stateCounter + 13;
        stateIndex = n % 128;
        int base;
        String spacebar;
        if (n % 2 == 0) {
            base = 55;
            spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
        }
        else {
            base = -82;
            spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
        }
        // The spacebar string must be at least 11 characters long, or substring throws
        // StringIndexOutOfBoundsException; the ninth character plus 55 or -82 gives the prefix
        // length.
        int prefixLength = base + spacebar.substring(0, 11).codePointAt(8);
        n = stateIndex + 105;
        stateCounter = n % 128;
        int masked;
        int shift;
        // The mask keeps either the two low bits or all the other bits of the border width, and a
        // different shift is added to each to form the key.
        if (n % 2 != 0) {
            masked = getResources().getInteger(R.integer.viewfinder_border_width) & 3;
            shift = 8351;
        }
        else {
            masked = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            shift = 21550;
        }
        String prefix = decodeString(prefixLength, (char) (masked + shift), getApplicationInfo().targetSdkVersion + 114).intern();

        Intent localIntent = new Intent();
        Bundle localBundle = new Bundle();
        n = stateIndex + 83;
        stateCounter = n % 128;
        if (n % 2 != 0) {
            int trap = 1 / 0;
        }
        String logMessage;
        if (enrolledCard != null) {
            // The log message joins the prefix, the card id, a decoded separator and the alias;
            // the card number is left out of the log.
            StringBuilder builder = new StringBuilder().append(prefix).append(enrolledCard.getCardId());
            int length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 10;
            char key = (char) (26869 + getApplicationInfo().targetSdkVersion);
            int offset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 149;
            stateIndex = (stateCounter + 93) % 128;
            logMessage = builder.append(decodeString(length, key, offset).intern()).append(enrolledCard.getCardAlias()).toString();

            String idKey = decodeString(getApplicationInfo().targetSdkVersion - 20, (char) (getPackageName().length() - 19),
                    (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 150).intern();
            stateIndex = (stateCounter + 1) % 128;
            // The card id goes under the first decoded key; the caller reads the same key from the
            // result extras.
            localBundle.putString(idKey, enrolledCard.getCardId());

            int aliasLength = getPackageName().length() - 11;
            char aliasKey = (char) (getApplicationInfo().targetSdkVersion + 36733);
            stateIndex = (stateCounter + 103) % 128;
            localBundle.putString(decodeString(aliasLength, aliasKey, getPackageName().codePointAt(10) + 114).intern(),
                    enrolledCard.getCardAlias());

            int numberLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 4;
            int codePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(10);
            stateIndex = (stateCounter + 51) % 128;
            char numberKey = (char) (codePoint + 60061);
            // The card number is stored only in the bundle, never in logMessage.
            localBundle.putString(decodeString(numberLength, numberKey, getPackageName().length() + 149).intern(),
                    enrolledCard.getCardNumber());
        }
        else {
            // With no card, the log message is the prefix plus a decoded suffix, and the three
            // bundle entries below get empty strings.
            StringBuilder builder = new StringBuilder().append(prefix);
            int length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 7;
            n = stateIndex + 115;
            stateCounter = n % 128;
            String suffix;
            if (n % 2 != 0) {
                int border = getResources().getInteger(R.integer.viewfinder_border_width);
                suffix = decodeString(length, (char) (0x44 - getApplicationInfo().targetSdkVersion),
                        (border & ~0x6d | ~border & 0x6d) * 973).intern();
            }
            else {
                suffix = decodeString(length, (char) (getApplicationInfo().targetSdkVersion - 26),
                        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 171).intern();
            }
            logMessage = builder.append(suffix).toString();

            int emptyLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 5;
            char emptyKey = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4);
            localBundle.putString(decodeString(emptyLength, emptyKey, getPackageName().codePointAt(3) + 55).intern(), "");

            int secondLength = getPackageName().length() - 11;
            char secondKey = (char) (getPackageName().length() + 36740);
            stateCounter = (stateIndex + 77) % 128;
            localBundle.putString(decodeString(secondLength, secondKey, getApplicationInfo().targetSdkVersion + 134).intern(), "");

            int integer = getResources().getInteger(R.integer.viewfinder_border_width);
            n = stateIndex + 31;
            stateCounter = n % 128;
            int thirdLength;
            char thirdKey;
            String spacebarText;
            if (n % 2 != 0) {
                // In this branch the length and key are derived through bit mixes of the border
                // width, while the other branch adds small constants to the width rounded down to
                // a multiple of four.
                thirdLength = (integer & ~3 | integer ^ 0xfffffffc) + 5;
                int integer1 = getResources().getInteger(R.integer.viewfinder_border_width);
                int flagged = integer1 & 4 | integer1 ^ 4;
                thirdKey = (char) ((0xffff1508 ^ flagged) + ((flagged & ~0xeaf7) << 1));
                spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);
            }
            else {
                thirdLength = (integer & ~3) + 3;
                thirdKey = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 60152);
                spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);
            }
            n = stateCounter + 55;
            stateIndex = n % 128;
            if (n % 2 == 0) {
                // This branch needs a spacebar string of at least 71 characters, while the other
                // needs only 11.
                localBundle.putString(decodeString(thirdLength, thirdKey,
                        spacebarText.substring(0, 71).codePointAt(4) >>> 107).intern(), "");
            }
            else {
                localBundle.putString(decodeString(thirdLength, thirdKey,
                        spacebarText.substring(0, 11).codePointAt(4) + 73).intern(), "");
            }
            stateCounter = (stateIndex + 117) % 128;
        }

        // The log tag's length comes from the target SDK version plus 6, and its key from the
        // eighth spacebar character minus 95.
        int tagLength = getApplicationInfo().targetSdkVersion + 6;
        Resources resources = getResources();
        stateCounter = (stateIndex + 35) % 128;
        char tagKey = (char) (resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(7) - 95);
        n = stateIndex + 119;
        stateCounter = n % 128;
        int tagBase;
        int cut;
        String text;
        // The offset is 168 plus 11, or 14912 plus 28, taken from the length of the cut substring.
        if (n % 2 == 0) {
            tagBase = 168;
            text = getResources().getString(R.string.secure_keyboard_spacebar);
            cut = 11;
        }
        else {
            tagBase = 14912;
            text = getResources().getString(R.string.secure_keyboard_spacebar);
            cut = 28;
        }
        stateCounter = (stateIndex + 13) % 128;
        String tag = decodeString(tagLength, tagKey, tagBase + text.substring(0, cut).length()).intern();

        ApplicationInfo applicationInfo = getApplicationInfo();
        n = stateCounter + 113;
        stateIndex = n % 128;
        int messageLength;
        int integer;
        int mask;
        if (n % 2 == 0) {
            messageLength = applicationInfo.targetSdkVersion - 21;
            integer = getResources().getInteger(R.integer.viewfinder_border_width);
            mask = 122;
        }
        else {
            messageLength = applicationInfo.targetSdkVersion - 14;
            integer = getResources().getInteger(R.integer.viewfinder_border_width);
            mask = -4;
        }
        // The low bits of the border width kept by the mask, 122 or -4, are added to 0x3906 to
        // give the message key.
        char messageKey = (char) ((mask & integer) + 0x3906);
        int border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        n = stateCounter + 97;
        stateIndex = n % 128;
        if (n % 2 == 0) {
            // Both branches log the same tag and logMessage and differ only in the offset of the
            // decoded message text.
            HceHelper.logNotice(tag, decodeString(messageLength, messageKey, border + 0x49fa).intern(), logMessage);
        }
        else {
            HceHelper.logNotice(tag, decodeString(messageLength, messageKey, border + 0xcf).intern(), logMessage);
        }
        stateCounter = (stateIndex + 65) % 128;

        // The extras and result must be set before finish so they are delivered to the caller.
        localIntent.putExtras(localBundle);
        setResult(-1, localIntent);
        finish();
        n = stateCounter + 101;
        stateIndex = n % 128;
        if (n % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
    }

    /**
     * Posts a CardListUpdater holding the cards onto the UI thread, so the list can be refreshed
     * from a caller that is not on the main thread, such as the event handler.
     */
    private void updateCardList(List<EnrolledCard> cards) {
        CardListUpdater localCardListUpdater = new CardListUpdater(this, cards);
        stateIndex = (stateCounter + 23) % 128;
        runOnUiThread(localCardListUpdater);
        int n = stateIndex + 55;
        stateCounter = n % 128;
        if (n % 2 != 0) {
            int trap = 2 / 0;
        }
    }

    /**
     * Each call replaces both the layout manager and the adapter, so the shown list is exactly the
     * one passed in; the previous adapter is dropped.
     */
    private void setupRecyclerView(List cards) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        selectCardRecyclerView.setLayoutManager(layoutManager);
        RecyclerView recyclerView = selectCardRecyclerView;
        CardListAdapter2 adapter = new CardListAdapter2(cards, selectionListener);
        stateCounter = (stateIndex + 11) % 128;
        recyclerView.setAdapter(adapter);
        int n = stateCounter + 71;
        stateIndex = n % 128;
        if (n % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
    }

    @Subscribe
    public void onEvent(WalletRequest2 req) {
        if (req.getCode() == 13) {
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            int n = stateIndex + 71;
            stateCounter = n % 128;
            int length;
            if (n % 2 == 0) {
                // The length is either the eighth spacebar character minus 71, or that character
                // times -71.
                length = spacebar.substring(0, 11).codePointAt(7) - 71;
            }
            else {
                length = spacebar.substring(0, 11).codePointAt(7) * -71;
            }
            char key = (char) (getApplicationInfo().targetSdkVersion + 0x6e85);
            int integer = getResources().getInteger(R.integer.viewfinder_border_width);
            stateCounter = (stateIndex + 51) % 128;
            String tag = decodeString(length, key, (integer & ~3) + 26).intern();

            String packageName = getPackageName();
            stateIndex = (stateCounter + 97) % 128;
            int messageLength = packageName.codePointAt(3) - 56;
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            stateIndex = (stateCounter + 59) % 128;
            char messageKey = (char) (targetSdkVersion - 26);
            String message = decodeString(messageLength, messageKey, getApplicationInfo().targetSdkVersion + 28);
            n = stateIndex + 111;
            stateCounter = n % 128;
            HceHelper.logInfo(tag, message.intern(), "");
            // Stored before branching, so cardRequest always reflects the latest code 13 reply,
            // even a null one.
            cardRequest = req.getDetails();
            if (n % 2 != 0) {
                int trap = ((Object[]) null).length;
            }

            if (cardRequest == null) {
                // A reply without details runs CardSelectRunnable on the UI thread instead of
                // refreshing the list.
                runOnUiThread(new CardSelectRunnable(this));
                stateCounter = (stateIndex + 125) % 128;
            }
            else {
                // Reads the registry again instead of reusing the value from onCreate; items of
                // type 3 or type 2 are loaded depending on counter parity.
                cardManager = ModuleRegistry2.getInstance();
                if (cardManager != null) {
                    n = stateIndex + 103;
                    stateCounter = n % 128;
                    List<EnrolledCard> enrolledCards;
                    if (n % 2 != 0) {
                        enrolledCards = convertCards(cardManager.getItemsByType(3));
                    }
                    else {
                        enrolledCards = convertCards(cardManager.getItemsByType(2));
                    }
                    n = stateCounter + 109;
                    stateIndex = n % 128;
                    updateCardList(enrolledCards);
                    if (n % 2 == 0) {
                        int trap = ((Object[]) null).length;
                    }
                }
            }
        }
        stateIndex = (stateCounter + 49) % 128;
    }

    /**
     * Builds a decoded log tag, an error title and message from string resources, and a decoded
     * code, then hands them to showDialog with the flag set to true.
     */
    private void showErrorDialog() {
        int n = stateIndex + 105;
        stateCounter = n % 128;
        String text;
        if (n % 2 != 0) {
            // The first branch needs a spacebar string of at least 75 characters; the seventh
            // character of the chosen text minus 90 gives the tag length.
            text = getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 75);
        }
        else {
            text = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        }
        int length = text.codePointAt(6) - 90;
        int packageLength = getPackageName().length();
        stateCounter = (stateIndex + 77) % 128;
        char key = (char) (packageLength - 19);
        int border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        n = stateIndex + 1;
        stateCounter = n % 128;
        String tag;
        if (n % 2 != 0) {
            tag = decodeString(length, key, border * 119).intern();
        }
        else {
            tag = decodeString(length, key, border + 119).intern();
        }
        String title = getString(R.string.str_dialog_error_title_default);
        String message = getString(R.string.str_dialog_c_512_reg);

        // The package name must have at least 13 characters for codePointAt(12) to succeed.
        int codeLength = getPackageName().codePointAt(12) - 85;
        n = stateIndex + 63;
        stateCounter = n % 128;
        int textLength;
        if (n % 2 == 0) {
            textLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        }
        else {
            textLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 4).length();
        }
        char codeKey = (char) (textLength - 11);
        int codeBorder = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        n = stateIndex + 87;
        stateCounter = n % 128;
        if (n % 2 != 0) {
            showDialog(tag, title, message, true, decodeString(codeLength, codeKey, codeBorder % 124).intern());
        }
        else {
            showDialog(tag, title, message, true, decodeString(codeLength, codeKey, codeBorder + 124).intern());
        }
    }

    /**
     * Returns null for null input; otherwise it copies every item, unchanged and in order, into a
     * new list, with no per-item conversion.
     */
    private List<EnrolledCard> convertCards(List<SelectionItem> items)
    {
        int n = stateIndex + 115;
        stateCounter = n % 128;
        List result = null;
        if (n % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        if (items == null) {
            return result;
        }
        result = new ArrayList<>();
        Iterator iterator = items.iterator();
        stateCounter = (stateIndex + 13) % 128;
        while (iterator.hasNext()) {
            stateCounter = (stateIndex + 95) % 128;
            result.add(iterator.next());
            n = stateCounter + 59;
            stateIndex = n % 128;
            if (n % 2 == 0) {
                int trap = ((Object[]) null).length;
            }
            stateIndex = (stateCounter + 9) % 128;
        }
        return result;
    }

    /**
     * In the call from showErrorDialog, the arguments are the tag, title, message and code in the
     * order fromHtml, prefix, cardType and subtitle. The message text is logged through
     * CrashLogger after a decoded prefix, and then a ShowFailureRunnable carrying the four strings
     * is posted to the UI thread.
     */
    private void showDialog(String fromHtml, String prefix, String cardType, boolean timeDeadline, String subtitle) {
        StringBuilder localStringBuilder = new StringBuilder();
        Resources resources = getResources();
        stateIndex = (stateCounter + 111) % 128;
        int length = (resources.getInteger(R.integer.viewfinder_border_width) & ~3) + 22;
        Resources resources1 = getResources();
        int n = stateCounter + 91;
        stateIndex = n % 128;
        char key;
        int base;
        if (n % 2 != 0) {
            // The key is either the border width rounded down to a multiple of four minus 4, or -4
            // shifted right by the width XOR 0x2e.
            key = (char) ((resources1.getInteger(R.integer.viewfinder_border_width) & ~3) - 4);
            base = 93;
        }
        else {
            key = (char) (-4 >> (resources1.getInteger(R.integer.viewfinder_border_width) ^ 0x2e));
            base = 73;
        }
        Resources resources2 = getResources();
        String str = decodeString(length, key, base + (resources2.getInteger(R.integer.viewfinder_border_width) & ~3));
        n = stateIndex + 71;
        stateCounter = n % 128;
        CrashLogger.logCrashWithIds(localStringBuilder.append(str.intern()).append(cardType).toString());
        if (n % 2 != 0) {
            int trap = ((Object[]) null).length;
        }

        ShowFailureRunnable runnable = new ShowFailureRunnable(this, fromHtml, prefix, cardType, subtitle);
        stateCounter = (stateIndex + 57) % 128;
        runOnUiThread(runnable);
        stateIndex = (stateCounter + 119) % 128;
    }

    /**
     * Shows the failure dialog through dialogHelper with the flag fixed to true. It must run on
     * the UI thread after onCreate, since dialogHelper is created there.
     */
    public void showFailureDialog(String tag, String title, String message, String code)
    {
        stateIndex = (stateCounter + 61) % 128;
        this.dialogHelper.showFailure(tag, title, message, true, code);
        stateCounter = (stateIndex + 83) % 128;
    }

    // XOR-decodes a slice of encryptedChars with a position-dependent key
    private static String decodeString(int length, char key, int offset) {
        int n = stateIndex + 105;
        stateCounter = n % 128;
        char[] c = new char[length];
        int i = n % 2 != 0 ? 1 : 0;
        for (; i < length; i++) {
            c[i] = (char) (int) (encryptedChars[offset + i] ^ i * cipherKey ^ key);
        }
        String result = new String(c);
        stateIndex = (stateCounter + 119) % 128;
        return result;
    }

    /**
     * Static bridge that lets a helper holding the activity trigger the private back handler.
     */
    public static void dispatchBackClicked(InAppPaySelectCreditCardActivity activity, View view) {
        stateCounter = (stateIndex + 79) % 128;
        activity.onBackClicked(view);
        stateIndex = (stateCounter + 123) % 128;
    }

    /**
     * Static bridge to the private returnSelectedCard; passing a null card yields the empty-string
     * result.
     */
    public static void dispatchReturnSelected(InAppPaySelectCreditCardActivity activity, EnrolledCard card)
    {
        int n = stateIndex + 57;
        stateCounter = n % 128;
        activity.returnSelectedCard(card);
        if (n % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        stateIndex = (stateCounter + 115) % 128;
    }

    /**
     * Static bridge to the private showErrorDialog.
     */
    public static void dispatchShowErrorDialog(InAppPaySelectCreditCardActivity activity) {
        stateCounter = (stateIndex + 95) % 128;
        activity.showErrorDialog();
        stateCounter = (stateIndex + 5) % 128;
    }

    /**
     * Static bridge to the private setupRecyclerView; it should be called on the UI thread, since
     * it changes the RecyclerView.
     */
    public static void dispatchSetupRecyclerView(InAppPaySelectCreditCardActivity activity, List list) {
        int n = stateCounter + 99;
        stateIndex = n % 128;
        activity.setupRecyclerView(list);
        if (n % 2 == 0) {
            int trap = 81 / 0;
        }
        stateIndex = (stateCounter + 61) % 128;
    }

    /**
     * Static bridge to showFailureDialog; all four strings are forwarded unchanged.
     */
    public static void dispatchShowAlert(InAppPaySelectCreditCardActivity activity, String tag, String title, String message, String code)
    {
        stateIndex = (stateCounter + 17) % 128;
        activity.showFailureDialog(tag, title, message, code);
        stateCounter = (stateIndex + 113) % 128;
    }
}

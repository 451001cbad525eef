/*
 * Routes the add-card screen's list callbacks to analytics events, configuration sends and state
 * changes on the owning fragment. Every callback works only through the stored owner, which
 * supplies tracking strings, the dispatcher and state setters. The update and reset callbacks
 * share one precedence of session, network and fallback checks. A private helper turns paired char
 * input into the strings used for logging and setting names.
 */
package tw.com.galvonex.easyhami.cards.fragment;

import android.annotation.SuppressLint;

import app.core.AppUtils2;
import app.core.CardAction;
import app.core.CardListAdapter;
import app.core.CardTracker;
import app.core.CipherUtil;
import app.core.ConfigBuilder;
import app.core.CrashLogger;
import app.core.ObfuscatedStrings;
import app.core.SessionManager2;
import app.core.Setting;
import app.core.SettingsStore3;

import tw.com.galvonex.easyhami.R;

class AddCardListener implements CardListAdapter.CardListener {
    // Keys handed to the block decoder used by unscramble()
    private static char cipherKey1 = '\uc729';
    private static char cipherKey2 = '\u9a5b';
    private static char cipherKey3 = '\ucc56';
    private static char cipherKey4 = '\u83e6';

    /**
     * The fragment that supplies resolved strings and receives every state change; it is set once
     * by the constructor.
     */
    final AddCardFragment owner;

    AddCardListener(AddCardFragment fragment) {
        this.owner = fragment;
    }

    @Override // app.core.CardListAdapter.CardListener
    public void onSelect() {
        String category;
        String ad;
        // Only resolves two tracking labels and sends config 2203, leaving the fragment's state
        // untouched.
        category = this.owner.resolveString(R.string.page_tracking_add_card_category);
        ad = this.owner.resolveString(R.string.page_tracking_add_card_ad);
        CardTracker.sendCustomEvent(category, ad);
        new ConfigBuilder(2203).send();
    }

    @Override // app.core.CardListAdapter.CardListener
    public void onExpand() {
        String category;
        String transportation;
        AddCardFragment owner = this.owner;
        // The card is expanded before state 3 is set, and the event is reported only after both
        // changes.
        owner.expand(owner.getCard());
        this.owner.setState(3);
        category = this.owner.resolveString(R.string.page_tracking_add_card_category);
        transportation = this.owner.resolveString(R.string.page_tracking_add_card_transportation_card);
        CardTracker.sendCustomEvent(category, transportation);
    }

    @Override // app.core.CardListAdapter.CardListener
    public void onRemove() {
        String category;
        String citizen;
        // The fragment is refreshed first; the citizen-card event is then sent regardless of the
        // refresh outcome.
        this.owner.refresh();
        category = this.owner.resolveString(R.string.page_tracking_add_card_category);
        citizen = this.owner.resolveString(R.string.page_tracking_add_card_citizen_card);
        CardTracker.sendCustomEvent(category, citizen);
    }

    @Override // app.core.CardListAdapter.CardListener
    @SuppressLint({"WrongConstant"})
    public void onAttach() {
        // The log call runs on every attach, before the page check.
        CrashLogger.logCrashWithIds(unscramble(new char[]{}).intern());
        // Only when page 4 is not yet recorded: a computed 0 sets the default action, 1 moves to
        // step 4 and reports the corporate event, and any other value does nothing.
        if (!new SettingsStore3().hasPage(4)) {
            int computeValue = new ObfuscatedStrings().computeValue(4);
            if (computeValue == 0) {
                this.owner.setAction(CardAction.DEFAULT);
            } else if (computeValue == 1) {
                this.owner.setStep(4);
                CardTracker.reportCardEvent(R.string.page_tracking_add_card_category, R.string.page_tracking_add_card_transportation_card_corporate_ota);
            }
        }
    }

    @Override // app.core.CardListAdapter.CardListener
    public void onUpdate() {
        // Checks run in a fixed order and the first match returns: a valid session sends 2313,
        // else any session sends 105, else an available network tracks and dispatches a level-2
        // Setting. With no session and no network, the owner is reset.
        if (SessionManager2.isSessionValid()) {
            new ConfigBuilder(2313).send();
            return;
        }
        if (SessionManager2.hasSession()) {
            new ConfigBuilder(105).send();
            return;
        }
        if (AppUtils2.isNetworkAvailable()) {
            CardTracker.sendCustomEvent(this.owner.resolveString(R.string.page_tracking_add_card_category), this.owner.resolveString(R.string.page_tracking_add_card_credit_card));
            Setting setting = new Setting();
            setting.setLevel(2);
            setting.setName(unscramble(new char[]{}).intern());
            this.owner.getDispatcher().dispatch(setting);
            return;
        }
        this.owner.reset();
    }

    @Override // app.core.CardListAdapter.CardListener
    public void onReset() {
        // Same precedence as onUpdate; only the tracked label differs, naming the co-branded card
        // instead of the credit card.
        if (SessionManager2.isSessionValid()) {
            new ConfigBuilder(2313).send();
            return;
        }
        if (SessionManager2.hasSession()) {
            new ConfigBuilder(105).send();
            return;
        }
        if (AppUtils2.isNetworkAvailable()) {
            CardTracker.sendCustomEvent(this.owner.resolveString(R.string.page_tracking_add_card_category), this.owner.resolveString(R.string.page_tracking_add_card_cobranded_card));
            Setting setting = new Setting();
            setting.setLevel(2);
            setting.setName(unscramble(new char[]{}).intern());
            this.owner.getDispatcher().dispatch(setting);
            return;
        }
        this.owner.reset();
    }

    // Decodes the input two chars at a time; the first decoded char holds the string length.
    private static String unscramble(char[] encoded) {
        // Input is read in pairs, so its length must be even or the second read overruns.
        char[] decoded = new char[encoded.length];
        int i = 0;
        char[] block = new char[2];
        while (i < encoded.length) {
            block[0] = encoded[i];
            block[1] = encoded[i + 1];
            // The block is changed in place, so both chars are copied out before the next pair
            // overwrites it.
            CipherUtil.decodeBlock(block, cipherKey1, cipherKey2, cipherKey3, cipherKey4);
            decoded[i] = block[0];
            decoded[i + 1] = block[1];
            i += 2;
        }
        // Skips the length char; for example, a decoded[0] of 3 returns the chars at indexes 1 to
        // 3.
        return new String(decoded, 1, decoded[0]);
    }
}

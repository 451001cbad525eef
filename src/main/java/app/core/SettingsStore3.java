package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app keeps about each card on the device, by card index: its state, name, balance,
 * card number, the time of its last update and which card is the default one.
 */
public class SettingsStore3 {
    private static final String PREFS = "card_settings";
    private static final String STATE = "state_";
    private static final String LABEL = "label_";
    private static final String BALANCE = "balance_";
    private static final String NUMBER = "number_";
    private static final String NAME = "name_";
    private static final String TYPE = "type_";
    private static final String UPDATED = "updated_";
    private static final String FLAG = "flag_";
    private static final String DEFAULT_CARD = "default_card";

    private final SharedPreferences prefs;

    public SettingsStore3() {
        prefs = MainApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Whether a card of this index has been added. */
    public boolean hasPage(int index) {
        return prefs.contains(STATE + index);
    }

    public int getPageState(int index) {
        return prefs.getInt(STATE + index, 0);
    }

    public int getWidgetStatus(int index) {
        return getPageState(index);
    }

    public void setState(int index, int state) {
        prefs.edit().putInt(STATE + index, state).apply();
    }

    /** Whether the card has been loaded (has an active state) for the widget. */
    public boolean hasFlag(int index) {
        return hasPage(index);
    }

    /** Whether this card is the default payment card. */
    public boolean isLoaded(int index) {
        return prefs.getInt(DEFAULT_CARD, -1) == index;
    }

    public boolean isEnabled2(int index) {
        return isLoaded(index);
    }

    /** Makes this card the default one; index -1 clears the default. */
    public boolean setDefaultCard(int index) {
        return prefs.edit().putInt(DEFAULT_CARD, index).commit();
    }

    public void deleteEntry(int index) {
        setDefaultCard(index);
    }

    /** The stored card type of the card, the value the card screens compare. */
    public String read(int index) {
        return prefs.getString(TYPE + index, "");
    }

    public String readText(int index) {
        return read(index);
    }

    public void writeValue(String type, int index, boolean enabled) {
        SharedPreferences.Editor editor = prefs.edit().putString(TYPE + index, type);
        if (enabled) {
            editor.putInt(DEFAULT_CARD, index);
        }
        editor.apply();
    }

    public String getLabel(int index) {
        return prefs.getString(LABEL + index, "");
    }

    public void storeValue(String label, int index) {
        prefs.edit().putString(LABEL + index, label).apply();
    }

    /** The balance or points shown for the card. */
    public String getText(int index) {
        return prefs.getString(BALANCE + index, "");
    }

    public void putValue(int index, String text) {
        prefs.edit().putString(BALANCE + index, text)
                .putString(UPDATED + index, String.valueOf(System.currentTimeMillis())).apply();
    }

    /** The card number (or barcode) of the card. */
    public String describeText(int index) {
        return prefs.getString(NUMBER + index, "");
    }

    public void updateText(int index, String number) {
        prefs.edit().putString(NUMBER + index, number).apply();
    }

    /** The holder's name shown on the card. */
    public String fetchText(int index) {
        return prefs.getString(NAME + index, "");
    }

    /** The time of the card's last balance update, in milliseconds as text. */
    public String readEntry2(int index) {
        return prefs.getString(UPDATED + index, "");
    }

    public void removeEntry2(int index) {
        prefs.edit().remove(UPDATED + index).remove(BALANCE + index).apply();
    }

    /** Forgets the card: its state, name, number and type. */
    public void removeText(int index) {
        prefs.edit().remove(STATE + index).remove(LABEL + index).remove(NUMBER + index)
                .remove(NAME + index).remove(TYPE + index).remove(FLAG + index).apply();
    }

    /** The indexes of the cards that have been added. */
    public List<Integer> getCards() {
        List<Integer> cards = new ArrayList<>();
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith(STATE)) {
                cards.add(Integer.valueOf(key.substring(STATE.length())));
            }
        }
        return cards;
    }
}

package app.core;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The cards that the wallet holds, by their id (ids match without regard to case), and the one
 * that is current.
 */
public class CardManager {
    private static CardManager instance;

    private final Map<String, AsyncRequestTask> cards = new LinkedHashMap<>();
    private AsyncRequestTask current;

    public static synchronized CardManager getInstance() {
        if (instance == null) {
            instance = new CardManager();
        }
        return instance;
    }

    private static String keyOf(String id) {
        return id == null ? "" : id.toLowerCase(Locale.ROOT);
    }

    public synchronized void setCurrent(AsyncRequestTask card) {
        current = card;
    }

    /** The current card's id, or null when no card is current. */
    public synchronized String getCurrentId() {
        return current == null ? null : current.getCallerToken();
    }

    public synchronized boolean hasCard(String id) {
        return cards.containsKey(keyOf(id));
    }

    /** A card is available once it is held and waits for no step. */
    public synchronized boolean isAvailable(String id) {
        AsyncRequestTask card = cards.get(keyOf(id));
        return card != null && card.step == null;
    }

    public synchronized void remove(AsyncRequestTask card) {
        cards.remove(keyOf(card.getCallerToken()));
        if (current == card) {
            current = null;
        }
    }

    /** Holds the card, and makes it the current one when asked. */
    public synchronized void start(AsyncRequestTask card, Activity activity, boolean makeCurrent) {
        cards.put(keyOf(card.getCallerToken()), card);
        if (makeCurrent) {
            current = card;
        }
    }

    /** Makes a held card the current one, the one that the screens show. */
    public synchronized void open(AsyncRequestTask card, Activity activity) {
        if (hasCard(card.getCallerToken())) {
            current = card;
        }
    }

    /** The card's number for display: all but its last four digits masked. */
    public String getDisplayText(AsyncRequestTask card) {
        String number = card.getCardNo();
        if (number == null) {
            return "";
        }
        int shown = Math.min(4, number.length());
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < number.length() - shown; i++) {
            text.append('*');
        }
        return text.append(number.substring(number.length() - shown)).toString();
    }
}

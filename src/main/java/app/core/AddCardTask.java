package app.core;

import tw.com.galvonex.easyhami.cards.fragment.AddCardFragment;

/**
 * Runnable that passes a {@link SettingsStore3} and a string to
 * {@link AddCardFragment.Saver#save}.
 */
public class AddCardTask implements Runnable {
    private final SettingsStore3 card;
    private final String value;

    public AddCardTask(SettingsStore3 card, String value) {
        this.card = card;
        this.value = value;
    }

    @Override
    public void run() {
        AddCardFragment.Saver.save(card, value);
    }
}

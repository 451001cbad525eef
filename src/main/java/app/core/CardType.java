package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The banks whose cards the supported-cards list shows, each with the card kinds it supports:
 * Mastercard and Visa are fixed per bank; debit, iCash, iPass and EasyCard are set for the list.
 */
public enum CardType {
    CARD_01("01", true, true),
    CARD_04("04", true, true),
    CARD_05("05", true, true),
    CARD_07("07", true, true),
    CARD_OTHER("other", true, true);

    private final String code;
    private final boolean mastercard;
    private final boolean visa;
    private boolean debit;
    private boolean icash;
    private boolean ipass;
    private boolean easyCard;

    CardType(String code, boolean mastercard, boolean visa) {
        this.code = code;
        this.mastercard = mastercard;
        this.visa = visa;
    }

    public CardType setSelected(boolean debit) {
        this.debit = debit;
        return this;
    }

    public CardType setExpanded(boolean icash) {
        this.icash = icash;
        return this;
    }

    public CardType setVisible(boolean ipass) {
        this.ipass = ipass;
        return this;
    }

    public CardType setEnabled(boolean easyCard) {
        this.easyCard = easyCard;
        return this;
    }

    public String getName() {
        return name();
    }

    /** The bank's icon (drawable ico_page_bank_CODE_tr), or null when the app has none for it. */
    public Drawable getIcon() {
        Context context = MainApplication.getInstance();
        int id = context.getResources().getIdentifier("ico_page_bank_" + code + "_tr", "drawable",
                context.getPackageName());
        return id == 0 ? null : ColorResolver.getDrawable(context, id);
    }

    /** Supports Mastercard. */
    public boolean isValid() {
        return mastercard;
    }

    /** Supports Visa. */
    public boolean isExpandable() {
        return visa;
    }

    /** Supports debit cards. */
    public boolean isRequired() {
        return debit;
    }

    /** Supports iCash co-branded cards. */
    public boolean isFormatted() {
        return icash;
    }

    /** Supports iPass co-branded cards. */
    public boolean isCompleted() {
        return ipass;
    }

    /** Supports EasyCard co-branded cards. */
    public boolean isRestricted() {
        return easyCard;
    }
}

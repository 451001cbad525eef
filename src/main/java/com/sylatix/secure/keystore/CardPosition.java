package com.sylatix.secure.keystore;

import core.FieldName;

/**
 * Mutable holder for a single card position, tagged for field mapping under the name
 * "cardPosition".
 */
public class CardPosition {
    @FieldName(mode = "cardPosition")
    private int cardPosition;

    /**
     * Leaves cardPosition at 0.
     */
    public CardPosition() {
    }

    public CardPosition(int cardPosition) {
        this.cardPosition = cardPosition;
    }
}

package com.sylatix.secure.keystore;

import flexjson.JSON;

/**
 * Mutable holder for a single card position, tagged for field mapping under the name
 * "cardPosition".
 */
public class CardPosition {
    @JSON(name = "cardPosition")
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

package com.sylatix.secure.keystore;

import flexjson.JSON;

/**
 * Same mapping name as CardPosition, but the field is public, so callers may also set it directly.
 */
public final class CardIndex {
    @JSON(name = "cardPosition")
    public int cardPosition;

    /**
     * Leaves cardPosition at 0.
     */
    public CardIndex() {
    }

    public CardIndex(int cardPosition) {
        this.cardPosition = cardPosition;
    }
}

/*
 * Builds three lookup tables, each indexed by an enum constant's ordinal, that turn CardState,
 * KeyState and CryptogramKind constants into small case numbers starting at 1. Each entry is set
 * in its own try block that swallows NoSuchFieldError. If a constant is missing from the enum at
 * run time, only its own slot stays at the default 0 and the other entries still load.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.crypto.card.model.CardState;
import com.sylatix.payment.core.model.CryptogramKind;
import com.sylatix.crypto.card.model.KeyState;

// Ordinal lookup tables for switches over the card model enums
final class DsrpDataProvider$1 {
    static final int[] $SwitchMap$com$mastercard$crypto$card$model$CardState;
    static final int[] $SwitchMap$com$mastercard$crypto$card$model$KeyState;
    static final int[] $SwitchMap$com$mastercard$crypto$card$model$CardRecord;

    static {
        // Sized by values().length so every ordinal is a valid index. ACTIVE, SUSPENDED, DELETED
        // and INACTIVE become 1 to 4.
        $SwitchMap$com$mastercard$crypto$card$model$CardState = new int[CardState.values().length];
        try {
            $SwitchMap$com$mastercard$crypto$card$model$CardState[CardState.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$mastercard$crypto$card$model$CardState[CardState.SUSPENDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$mastercard$crypto$card$model$CardState[CardState.DELETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$mastercard$crypto$card$model$CardState[CardState.INACTIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$mastercard$crypto$card$model$KeyState = new int[KeyState.values().length];
        try {
            $SwitchMap$com$mastercard$crypto$card$model$KeyState[KeyState.AVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$mastercard$crypto$card$model$KeyState[KeyState.USED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Though named for CardRecord, this table is sized and indexed by CryptogramKind. UCAF
        // becomes 1 and DE55 becomes 2, and DsrpDataProvider$4 reads it to choose the cryptogram
        // type.
        $SwitchMap$com$mastercard$crypto$card$model$CardRecord = new int[CryptogramKind.values().length];
        try {
            $SwitchMap$com$mastercard$crypto$card$model$CardRecord[CryptogramKind.UCAF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$mastercard$crypto$card$model$CardRecord[CryptogramKind.DE55.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}

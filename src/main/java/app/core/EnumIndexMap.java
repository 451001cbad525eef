/*
 * Builds three int arrays once, when the class loads, each turning an enum constant's ordinal into
 * a small fixed case number. Code can switch on those numbers even if an enum's declaration order
 * changes. Each array is sized to its enum's values().length and filled in the static block, and
 * any constant not listed keeps the default 0.
 */
package app.core;

import tw.com.norvato.lib.token.wallet.mdes.v2.T;

// Ordinal lookup tables used by switch statements over these enums.
class EnumIndexMap {
    /**
     * Indexed by CardToken.CardType ordinal: MasterCard holds 1, Visa 2 and INVALID 3, and any
     * other CardType constant reads 0.
     */
    static final int[] $SwitchMap$o$CardToken$CardType;
    /**
     * Indexed by CardToken.DisplayState ordinal, with WAIT_DIGITIZATION through
     * SHOW_CONTACT_COSTUMER_SERVICE numbered 1 to 10 in the order assigned below.
     */
    static final int[] $SwitchMap$o$CardToken$DisplayState;
    /**
     * Indexed by T.c ordinal; its five listed constants get 1 to 5.
     */
    static final int[] $SwitchMap$tw$com$norvato$lib$token$wallet$mdes$v2$T$c;

    static {
        // Example: if Visa were declared first, with ordinal 0, then index 0 would hold 2, and a
        // switch would take its case 2 for Visa whatever the ordinal.
        $SwitchMap$o$CardToken$CardType = new int[CardToken.CardType.values().length];
        // Each assignment sits in its own try. A NoSuchFieldError for one constant, raised when
        // that constant is absent from the enum loaded at runtime, then skips only that entry and
        // leaves its slot at 0, while the remaining entries are still filled.
        try {
            $SwitchMap$o$CardToken$CardType[CardToken.CardType.MasterCard.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$o$CardToken$CardType[CardToken.CardType.Visa.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$o$CardToken$CardType[CardToken.CardType.INVALID.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$o$CardToken$DisplayState = new int[CardToken.DisplayState.values().length];
        try {
            $SwitchMap$o$CardToken$DisplayState[CardToken.DisplayState.WAIT_DIGITIZATION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$o$CardToken$DisplayState[CardToken.DisplayState.WAIT_APPROVE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$o$CardToken$DisplayState[CardToken.DisplayState.REQUIRE_ADDITIONAL_AUTHENTICATION.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$o$CardToken$DisplayState[CardToken.DisplayState.ENTER_ACTIVATE_CODE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$o$CardToken$DisplayState[CardToken.DisplayState.ACTIVATE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$o$CardToken$DisplayState[CardToken.DisplayState.SHOW_NORMAL.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$o$CardToken$DisplayState[CardToken.DisplayState.SHOW_SUSPEND.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$o$CardToken$DisplayState[CardToken.DisplayState.TERMINATE.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$o$CardToken$DisplayState[CardToken.DisplayState.None.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$o$CardToken$DisplayState[CardToken.DisplayState.SHOW_CONTACT_COSTUMER_SERVICE.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }

        // Entries are written in the order ˋ, ˎ, ˊ, ॱ, ˏ, so each case number follows this listing
        // and not necessarily the constants' declaration order.
        $SwitchMap$tw$com$norvato$lib$token$wallet$mdes$v2$T$c = new int[T.c.values().length];
        try {
            $SwitchMap$tw$com$norvato$lib$token$wallet$mdes$v2$T$c[T.c.ˋ.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$tw$com$norvato$lib$token$wallet$mdes$v2$T$c[T.c.ˎ.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$tw$com$norvato$lib$token$wallet$mdes$v2$T$c[T.c.ˊ.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$tw$com$norvato$lib$token$wallet$mdes$v2$T$c[T.c.ॱ.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$tw$com$norvato$lib$token$wallet$mdes$v2$T$c[T.c.ˏ.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}

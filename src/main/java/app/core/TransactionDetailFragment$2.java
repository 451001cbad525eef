/*
 * Maps ClientResponse ordinals to case numbers, POSITIVE to 1 and NEGATIVE to 2, for the dialog
 * callback's switch; each entry is set in its own try, so a missing constant only leaves its slot
 * 0.
 */
package app.core;

class TransactionDetailFragment$2 {
    private static int seed = 0;
    private static int state = 1;
    static final int[] $SwitchMap$app$core$ClientResponse = new int[ClientResponse.values().length];

    static {
        try {
            ClientResponse positive = ClientResponse.POSITIVE;
            state = (seed + 123) % 128;
            $SwitchMap$app$core$ClientResponse[positive.ordinal()] = 1;
            seed = (state + 115) % 128;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$core$ClientResponse[ClientResponse.NEGATIVE.ordinal()] = 2;
            seed = (state + 31) % 128;
        } catch (NoSuchFieldError ignored) {
        }
        seed = (state + 61) % 128;
    }
}

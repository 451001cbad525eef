/*
 * Maps each WalletDatabase.Operation ordinal to a case number for switch statements: INSERT 1,
 * UPDATE 2 and DELETE 3. Any other ordinal stays 0. Each entry has its own try, so a missing
 * constant skips only that entry.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

class EnumSwitchMap {
    private static int counterA;
    private static int counterB;
    static final int[] operationSwitchMap;

    static {
        counterA = 0;
        counterB = 1;
        operationSwitchMap = new int[WalletDatabase.Operation.values().length];
        try {
            operationSwitchMap[WalletDatabase.Operation.INSERT.ordinal()] = 1;
            int t = counterA + 39; counterB = t % 128;
            if (t % 2 == 0) { }
        } catch (NoSuchFieldError e) {
        }
        try {
            operationSwitchMap[WalletDatabase.Operation.UPDATE.ordinal()] = 2;
            int t = counterB + 109; counterA = t % 128;
            if (t % 2 != 0) { }
        } catch (NoSuchFieldError e) {
        }
        try {
            operationSwitchMap[WalletDatabase.Operation.DELETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}

package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.WalletResult;

final class MdesHelper implements WalletResult.ErrorSource {

    private static long keyMask;
    private static char[] charTableB;

    static void initKeys() {
        keyMask = -3563761959871292557L;
        charTableB = new char[]{};
    }

    // Throws any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Returns the hash code computed by the superclass.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}

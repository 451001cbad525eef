package tw.com.norvato.lib.token.wallet;

import java.util.concurrent.Callable;

import tw.com.norvato.lib.token.wallet.mdes.v2.MdesCore;

final class WalletInitTask implements Callable {
    private static int stateA = 0;
    private static int stateB = 1;
    private static char[] charPool = {};
    private static long longKey = -1355610282108540223L;

    @Override
    public Object call() {
        int i = stateA + 57;
        stateB = i % 128;
        Void initVisa = initVisa();
        int i2 = stateB + 71;
        stateA = i2 % 128;
        return initVisa;
    }

    public Void initVisa() {
        try {
            int i = stateA + 43;
            stateB = i % 128;
            try {
                MdesCore.initialize();
                if (i % 2 == 0) {
                    ((WalletInitTask) null).superHashCode();
                }
            } catch (VISARootException e) {
                try {
                    VISARootException.class.getMethod(decodeString('\u0000', 0, 15).intern(), null).invoke(e, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int i2 = stateB + 39;
                stateA = i2 % 128;
                if (i2 % 2 != 0) {
                }
            }
            WalletManagerFactory.registerProvider(new tw.com.norvato.lib.token.wallet.mdes.v2.WalletManagerFactory());
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static String decodeString(char c, int i, int i2) {
        int i3 = stateB + 3;
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
        }
        char[] cArr = new char[i2];
        int i4 = 0;
        while (i4 < i2) {
            cArr[i4] = (char) ((int) (charPool[i + i4] ^ i4 * longKey ^ c));
            i4++;
        }
        String str = new String(cArr);
        int i5 = stateB + 103;
        stateA = i5 % 128;
        if (i5 % 2 != 0) {
        }
        return str;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

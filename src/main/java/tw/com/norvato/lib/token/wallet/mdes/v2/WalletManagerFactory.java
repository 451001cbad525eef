package tw.com.norvato.lib.token.wallet.mdes.v2;

import app.core.CharTransform;

import tw.com.norvato.lib.token.utils.TextUtils2;
import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.clock.CipherUtil;
import tw.com.norvato.lib.token.wallet.InvalidWalletByteParameterException;
import tw.com.norvato.lib.token.wallet.WalletManagerFactory2;
import tw.com.norvato.lib.token.wallet.VISARootException;
import tw.com.norvato.lib.token.wallet.WalletConfig;
import tw.com.norvato.lib.token.wallet.WalletManager;

public final class WalletManagerFactory implements WalletManagerFactory2 {

    private static int seqA = 0;
    private static int seqB = 1;
    private static int seqC;
    private static int seqD;
    private static char[] keyChars;
    private static long keyMask;
    private static long keyMult;

    static {
        initKeys();
        seqC = 0;
        seqD = 1;
        keyMult = -7150860843673656286L;
        int next = seqA + 97;
        seqB = next % 128;
        if (next % 2 == 0) {
        }
    }

    @Override
    public WalletManager create(int walletType, WalletConfig walletConfig) {
        WalletContext ctx;
        int i = 2 % 2;
        int n0 = seqA + 83;
        seqB = n0 % 128;
        if (n0 % 2 == 0) {
        }
        int v0;
        int n = seqC + 5;
        int n2 = n % 128;
        seqD = n2;
        int value = n % 2;
        if (value == 0) {
            v0 = 1;
            int n3 = seqB + 45;
            seqA = n3 % 128;
            if (n3 % 2 != 0) {
                int i2 = 2 / 5;
            } else {
                int i3 = 2 % 2;
            }
        } else {
            int n4 = seqA + 33;
            seqB = n4 % 128;
            if (n4 % 2 == 0) {
            }
            v0 = 0;
        }
        switch (v0) {
            case 1:
                ctx = buildWallet(walletType, walletConfig);
                break;
            default:
                ctx = buildWallet(walletType, walletConfig);
                break;
        }
        return ctx;
    }

    @lombok.SneakyThrows
    public WalletContext buildWallet(int walletType, WalletConfig walletConfig) {
        int v = 2 % 2;
        switch (walletType) {
            case 256: {
                if (!(walletConfig instanceof MdesConfig)) {
                    throw new InvalidWalletByteParameterException((byte) 2, 43);
                }
                int v3 = 2 % 2;
                int n2 = seqB + 117;
                seqA = n2 % 128;
                MdesConfig mdesConfig = (MdesConfig) walletConfig;
                boolean empty;
                if (n2 % 2 == 0) {
                    empty = TextUtils2.isEmpty(mdesConfig.accountId);
                } else {
                    empty = TextUtils2.isEmpty(mdesConfig.accountId);
                    // Always throws a NullPointerException
                    ((WalletManagerFactory) null).hashCode();
                }
                if (empty) {
                    throw new InvalidWalletByteParameterException((byte) 2, 42);
                }
                int n3 = seqC + 3;
                seqD = n3 % 128;
                // Whether the account id is used as is or gets the decoded prefix
                boolean keepAsIs;
                if (n3 % 2 == 0) {
                    if (mdesConfig.accountId.startsWith(decryptString(decryptSlice(12, '\u0000', 0).intern()).intern())) {
                        keepAsIs = true;
                    } else {
                        int n4 = seqA + 45;
                        seqB = n4 % 128;
                        keepAsIs = n4 % 2 == 0;
                    }
                } else {
                    int d3 = 2 % 2;
                    if (mdesConfig.accountId.startsWith(decryptString(decryptSlice(12, '\u0000', 0).intern()).intern())) {
                        int n4 = seqA + 107;
                        seqB = n4 % 128;
                        if (n4 % 2 == 0) {
                        }
                        int d4 = 2 % 2;
                        keepAsIs = true;
                    } else {
                        keepAsIs = false;
                    }
                }
                String accountId;
                if (keepAsIs) {
                    int n5 = seqC + 43;
                    int n6 = n5 % 128;
                    seqD = n6;
                    int value = n5 % 2;
                    accountId = mdesConfig.accountId;
                } else {
                    accountId = decryptString(decryptSlice(12, '\u0000', 0).intern()).intern() + mdesConfig.accountId;
                }
                if (!CipherUtil.isValid(accountId)) {
                    throw new InvalidWalletByteParameterException((byte) 2, 42);
                }
                if (WalletContext.state == WalletContext.SessionState.ACTIVE) {
                    ReportUtils.reportEvent(decryptString(decryptSlice(7, '\u94ca', 12).intern()).intern(), decryptString(decryptSlice(48, '\u0000', 19).intern()).intern());
                    throw sneakyThrow(new VISARootException(decryptString(decryptSlice(28, '\u0000', 67).intern()).intern()));
                }
                return new WalletContext(walletType, mdesConfig);
            }
            default: {
                int d = 2 % 2;
                int n = seqA + 57;
                seqB = n % 128;
                if (n % 2 == 0) {
                    seqC = seqD >>> 37 << -18;
                } else {
                    int i3 = seqD + 29;
                    seqC = i3 % 128;
                    if (i3 % 2 != 0) {
                    }
                }
                return null;
            }
        }
    }

    // Decodes an encoded string; the first four decoded chars serve as key and are dropped
    private static String decryptString(String s) {
        int i;
        int n;
        char[] a;
        i = 2 % 2;
        int n2 = seqC + 121;
        seqD = n2 % 128;
        if (n2 % 2 == 0) {
        }
        if (s != null) {
            n = seqA + 51;
            seqB = n % 128;
            if (n % 2 == 0) {
            }
            i = 2 % 2;
            a = s.toCharArray();
            n = seqA + 15;
            seqB = n % 128;
            if (n % 2 == 0) {
            }
            n = seqD + 115;
            seqC = n % 128;
            if (n % 2 != 0) {
            }
        } else {
            a = null;
        }
        a = CharTransform.transform(keyMult, a);
        i = 4;
        while (i < a.length) {
            int n4 = i - 4;
            a[i] = (char) (a[i] ^ a[i % 4] ^ n4 * keyMult);
            i++;
        }
        n = 2 % 2;
        String s3 = new String(a, 4, a.length - 4);
        n = 2 % 2;
        n = seqC + 41;
        seqD = n % 128;
        if (n % 2 == 0) {
            n = 2 % 2;
        }
        return s3;
    }

    // Decodes a slice of the key table
    private static String decryptSlice(int length, char xorKey, int offset) {
        int i;
        i = 2 % 2;
        int n2 = seqB + 21;
        seqA = n2 % 128;
        if (n2 % 2 != 0) {
        }
        char[] array2 = new char[length];
        int index = 0;
        int n3 = seqB + 93;
        seqA = n3 % 128;
        if (n3 % 2 == 0) {
            i = 2 % 2;
        }
        while (index < length) {
            array2[index] = (char) (keyChars[offset + index] ^ index * keyMask ^ xorKey);
            index++;
            i = seqA + 101;
            seqB = i % 128;
            if (i % 2 == 0) {
            }
            i = 2 % 2;
        }
        return new String(array2);
    }

    static void initKeys() {
        keyMask = -4789877621387861888L;
        keyChars = new char[]{};
    }

    // The root exception is checked, but create() may not declare it: it leaves undeclared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package tw.com.norvato.lib.token.wallet.mdes.v2;

import app.core.CharCipher;
import com.sylatix.mpsdk.componentinterface.A0010001;
import com.sylatix.mpsdk.componentinterface.A0100001;
import com.sylatix.mpsdk.componentinterface.A1001011;
import com.sylatix.mpsdk.componentinterface.A1100100;
import tw.com.norvato.lib.token.wallet.mdes.v2.storage.BaseStore;

final class WalletCardSession
implements A0010001 {
    private WalletContext service;
    private A1001011 card = null;
    A1001011 resolvedCard = null;
    private static int slotA;
    private static int slotB;
    private static int slotC;
    private static int slotD;
    private static int charOffset;
    private static char[] cipherTable;
    private static char cipherKey;

    synchronized void setCard(A1001011 card) {
        this.card = card;
        if (card != null) {
            this.service.store.A1110011(card.A0111011());
        }
    }

    WalletCardSession(WalletContext service) {
        this.service = service;
    }

    @Override
    public A1001011 A1001011(A1100100 ctx, A0100001 store) {
        A1001011 session = this.card;
        if (session != null) {
            transformString(14, false, 19, WalletCardSession.unpackString((byte) 15, 19, new char[]{}).intern(), 256).intern();
            session.A0111011();
            if (!WalletHelper.isPayable(session, ctx)) {
                return null;
            }
            transformString(25, false, 31, WalletCardSession.unpackString((byte) 110, 31, new char[]{}).intern(), 257).intern();
            return session;
        }
        WalletCardSession.transformString(10, true, 20, WalletCardSession.unpackString((byte) 54, 20, new char[]{}).intern(), 259).intern();
        A1001011 resolved = this.resolvedCard;
        if (resolved != null && WalletHelper.isPayable(resolved, ctx)) {
            WalletCardSession.transformString(17, false, 19, WalletCardSession.unpackString((byte) 9, 19, new char[]{}).intern(), 256).intern();
            resolved.A0111011();
            return resolved;
        }
        WalletCardSession.transformString(18, false, 25, WalletCardSession.unpackString((byte) 86, 25, new char[]{}).intern(), 257).intern();
        return session;
    }

    void refreshCard() {
        BaseStore.KeySource key = this.service.store.createStateHandler();
        if (key != null && key.action() == BaseStore.Action.TYPE_A) {
            this.resolvedCard = this.service.lookupCard(key.getCardKey());
            this.service.store.A1110011(key.getCardKey());
            return;
        }
        this.resolvedCard = null;
    }

    private static String transformString(int shift, boolean reverse, int length, String text, int offset) {
        char[] chars = text != null ? text.toCharArray() : null;
        char[] buf = new char[length];
        for (int n = 0; n < length; ++n) {
            buf[n] = (char)(offset + chars[n]);
            buf[n] = (char)(buf[n] - charOffset);
        }
        if (shift > 0) {
            char[] tmp = new char[length];
            System.arraycopy(buf, 0, tmp, 0, length);
            System.arraycopy(tmp, 0, buf, length - shift, shift);
            System.arraycopy(tmp, shift, buf, 0, length - shift);
        }
        if (reverse) {
            char[] tmp = new char[length];
            for (int i = 0; i < length; ++i) {
                tmp[i] = buf[length - i - 1];
            }
            buf = tmp;
        }
        return new String(buf);
    }

    // Decodes character pairs by substitution over the cipher table
    private static String unpackString(byte shift, int n, char[] cArray) {
        char[] charTable = cipherTable;
        char cipher = cipherKey;
        char[] result = new char[n];
        if (n % 2 != 0) {
            n -= 1;
            result[n] = (char)(cArray[n] - shift);
        }
        if (n > 1) {
            for (int i = 0; i < n; i += 2) {
                char a = cArray[i];
                char b = cArray[i + 1];
                if (a != b) {
                    int rowA = CharCipher.rowOf(a, cipher);
                    int colA = CharCipher.colOf(a, cipher);
                    int rowB = CharCipher.rowOf(b, cipher);
                    int colB = CharCipher.colOf(b, cipher);
                    if (colA == colB) {
                        int invA = CharCipher.inverse(rowA, cipher);
                        int invB = CharCipher.inverse(rowB, cipher);
                        int shiftedA = CharCipher.shift(invA, colA, cipher);
                        int shiftedB = CharCipher.shift(invB, colB, cipher);
                        result[i] = charTable[shiftedA];
                        result[i + 1] = charTable[shiftedB];
                        continue;
                    }
                    if (rowA == rowB) {
                        int invA = CharCipher.inverse(colA, cipher);
                        int invB = CharCipher.inverse(colB, cipher);
                        int shiftedA = CharCipher.shift(rowA, invA, cipher);
                        int shiftedB = CharCipher.shift(rowB, invB, cipher);
                        result[i] = charTable[shiftedA];
                        result[i + 1] = charTable[shiftedB];
                        continue;
                    }
                    int shiftedA = CharCipher.shift(rowA, colB, cipher);
                    int shiftedB = CharCipher.shift(rowB, colA, cipher);
                    result[i] = charTable[shiftedA];
                    result[i + 1] = charTable[shiftedB];
                    continue;
                }
                result[i] = (char)(a - shift);
                result[i + 1] = (char)(b - shift);
            }
        }
        return new String(result);
    }

    static void initTables() {
        cipherTable = new char[]{};
        cipherKey = '\u0006';
    }

    static {
        try {
            slotA = 0;
            slotB = 1;
            WalletCardSession.initTables();
            slotC = 0;
            slotD = 1;
            charOffset = 163;
        }
        catch (Exception exception) {
            throw exception;
        }
    }
}

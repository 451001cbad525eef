/*
 * Presents one card as a TokenManager; nearly every method casts presenterHost to
 * MdesPresenterHost and returns an empty string, 0, false or null when cardSession is null.
 * delete, activate, deactivate and setDefault change shared host state (cardStore, pending and the
 * default-card preference) and are synchronized on the instance. provision stops unless a session
 * exists and its A1100001() is true. It then hands a TransactionCallback to host.hub.generate and
 * wraps the response in CardDetailsImpl only for one response kind. Some strings are built at
 * runtime: decodeBytes reshapes a slice of charTable, and decodeString xors one such string with a
 * key built from two others.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import com.sylatix.mpsdk.componentinterface.A0011001;
import com.sylatix.mpsdk.componentinterface.A0110100.A0111101;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.core.ArrayMixer;

import tw.com.norvato.lib.token.wallet.WalletManager;
import tw.com.norvato.lib.token.wallet.presenter.NavigatorProvider;
import tw.com.norvato.lib.token.wallet.presenter.PresenterHost;
import tw.com.norvato.lib.token.wallet.presenter.WalletQueryPresenter;
import tw.com.norvato.lib.token.wallet.presenter.WalletRequestKeys;

final class MdesCardV2 extends WalletQueryPresenter implements TokenManager {

    MdesCardV2(WalletManager manager, NavigatorProvider navigator, WalletRequestKeys keys) {
        super(manager, navigator, keys);
    }

    // lets the card details outside this class reach the presenter host
    static PresenterHost getPresenterHost(MdesCardV2 card) {
        return card.presenterHost;
    }

    @Override
    public synchronized boolean isDefault() {
        boolean result = false;
        if (((MdesPresenterHost) presenterHost).cardSession != null) {
            result = true;
        }
        return result;
    }


    /**
     * Clears both the stored card and the pending holder, with no session check, unlike
     * deactivate.
     */
    @Override
    public synchronized void delete() {
        ((MdesPresenterHost) presenterHost).host.cardStore.setCard(null);
        ((MdesPresenterHost) presenterHost).host.pending.set(null);
    }

    @Override
    public String getToken() {
        // Without a session the result is the empty string; otherwise a runtime-built prefix
        // followed by info.token.
        return (((MdesPresenterHost) presenterHost).cardSession == null) ? "" : decodeString(789551493
                                                    ,decodeBytes(true, null, new int[]{}).intern()
                                                    ,'\u1b61'
                                                    ,decodeBytes(true, new byte[]{}, new int[]{}).intern()
                                                    ,decodeBytes(false, new byte[]{}, new int[]{}).intern())
                                                    .intern()
                                                    + ((MdesPresenterHost) presenterHost).info.token;
    }

    @Override
    public String getCardReference() {
        return (((MdesPresenterHost) presenterHost).cardSession == null) ? ""
                    : ((MdesPresenterHost) presenterHost).cardSession.A1001011();
    }

    @Override
    public String getCardId() {
        // The ternary puts the whole concatenation in the session branch, so without a session the
        // result is just the empty string, not prefix plus suffix.
        return (((MdesPresenterHost) presenterHost).cardSession == null) ? "" : ((MdesPresenterHost) presenterHost).info.idPrefix
                        + decodeString(-1585714565
                                        ,decodeBytes(true, null, new int[]{}).intern()
                                        ,'\uffed'
                                        ,decodeBytes(false, new byte[]{}, new int[]{}).intern()
                                        ,decodeBytes(false, new byte[]{}, new int[]{}).intern())
                                        .intern()
                        + ((MdesPresenterHost) presenterHost).info.idSuffix;
    }

    @Override
    public String getStatus() {
        return (((MdesPresenterHost) presenterHost).cardSession == null) ? ""
                    : ((MdesPresenterHost) presenterHost).info.status;
    }

    @Override
    public int getCount() {
        return (((MdesPresenterHost) presenterHost).cardSession == null) ? 0
                    : ((MdesPresenterHost) presenterHost).cardSession.A0110000();
    }

    @Override
    public boolean isEnrolled() {
        // The && short-circuit keeps a null session from being dereferenced; enrolment means the
        // session's A0111011() id equals the id of the default card in the host preferences.
        return ((MdesPresenterHost) presenterHost).cardSession != null
                    && ((MdesPresenterHost) presenterHost).cardSession.A0111011()
                        .equals(((MdesPresenterHost) presenterHost).host.preferences.getDefaultCard().getId());
    }

    @Override
    public synchronized void activate() {
        // Clears only the stored card and leaves pending untouched; without a session nothing
        // changes.
        if (((MdesPresenterHost) presenterHost).cardSession != null) ((MdesPresenterHost) presenterHost).host.cardStore.setCard(null);
    }

    @Override
    public List<CardEntry> getCardEntries() {
        // Returns null rather than an empty list when there is no session, so callers must check
        // for it.
        List<CardEntry> list = null;

        if (((MdesPresenterHost) presenterHost).cardSession != null) {
            list = new ArrayList<>();

            // Each A0111101 the session yields becomes one MdesCardInfo, in iterator order.
            for (Iterator<A0111101> iterator = ((MdesPresenterHost) presenterHost).cardSession.A0000010(); iterator.hasNext(); ) {
                list.add(new MdesCardInfo(iterator.next()));
            }
        }
        return list;
    }

    @Override
    public synchronized void setDefault(boolean useDefault) {
        if (((MdesPresenterHost) presenterHost).cardSession == null) return;
        String name = ((MdesPresenterHost) presenterHost).cardSession.A0111011();

        if (useDefault) {
            ((MdesPresenterHost) presenterHost).host.setDefaultCard((MdesPresenterHost) presenterHost);
        } else {
            // The default is cleared only if this card is the current default, so turning off a
            // non-default card leaves another card's default in place.
            if (name.equals(((MdesPresenterHost) presenterHost).host.preferences.getDefaultCard().getId())) ((MdesPresenterHost) presenterHost).host.setDefaultCard((CardHandle) null);
        }
    }

    @Override
    public synchronized void deactivate() {
        // Publishes this session to the card store and marks this host as pending, the reverse of
        // what delete clears.
        if (((MdesPresenterHost) presenterHost).cardSession == null) return;
        ((MdesPresenterHost) presenterHost).host.cardStore.setCard(((MdesPresenterHost) presenterHost).cardSession);
        ((MdesPresenterHost) presenterHost).host.pending.set((MdesPresenterHost) presenterHost);
    }

    @Override
    public synchronized CardDetails provision(String transactionData, int amount, int currencyCode, long timestamp,
                                              int resultCode, Date transactionDate) {
        // Both checks end the call with an exception whose class is loaded by name, one for a
        // missing session and one for A1100001() returning false, so generation is never reached.
        if (((MdesPresenterHost) presenterHost).cardSession == null) {
            // the exception class is resolved from an encoded name at runtime
            try {
                byte b = byteTable[23];
                throw (Throwable) Class.forName(decodeClassName(b, b, b))
                        .getDeclaredConstructor(String.class).newInstance(new Object[]{""});
            } catch (Throwable e) {
                // The exception thrown in the try is caught here; its cause is rethrown if set,
                // else the exception itself, so it reaches the caller without a throws clause.
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw rethrow(e);
                }
                throw rethrow(cause);
            }
        }
        if (!((MdesPresenterHost) presenterHost).cardSession.A1100001()) {
            try {
                byte b = byteTable[23];
                throw (Throwable) Class.forName(decodeClassName(b, b, b))
                        .getDeclaredConstructor(String.class).newInstance(new Object[]{""});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(e);
            }
        }
        TransactionCallback transactionInfo = new TransactionCallback(this, timestamp, currencyCode, amount, resultCode, transactionDate);
        // The hub builds the response from the session and the callback holding this call's
        // transaction arguments.
        A0011001 response =  ((MdesPresenterHost) presenterHost).host.hub.generate(((MdesPresenterHost) presenterHost).cardSession,transactionInfo);
        decodeString(0
                ,decodeBytes(true, null, new int[]{}).intern()
                ,'\0'
                ,decodeBytes(false, new byte[]{}, new int[]{}).intern()
                ,decodeBytes(true, new byte[]{}, new int[]{}).intern()).intern();
        (new Object[1])[0] = response.A1110011().name();
        // Only a response whose A1110011() equals A0011001.A1101001.A0111011 is wrapped; any other
        // result gives null.
        return (response.A1110011() == A0011001.A1101001.A0111011) ? (new CardDetailsImpl(this, response)) : null;
    }

    /**
     * The unchecked cast to T lets any Throwable escape without being declared, and the
     * RuntimeException return type lets callers write throw rethrow(e) so the compiler treats the
     * branch as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /*------------------ local private member data ---------------- */
    private static char seedChar;
    /**
     * These seeds are xored into every character decodeString produces and are set by initSeeds.
     */
    private static long seedLong;
    private static int seedInt;
    private static char[] charTable;
    private static final byte[] byteTable;

    /*--------------- string decoding support ----------------------*/
    static void initCharTable() {
        charTable = new char[]{};
    }

    static void initSeeds() {
        // With seedInt and seedLong zero, the xor in decodeString reduces to xoring each character
        // with seedChar.
        seedInt = 0;
        seedLong = 0L;
        seedChar = '\u182c';
    }

    private static String
    decodeString(int shift, String row, char sfi, String srow, String slfi) {

        char[] srow1;
        char[] slfi2;
        char[] row2;
        char[] buf;
        int len;

        // Null inputs stay null here, yet srow, slfi and row are all dereferenced below, so each
        // must be non-null.
        slfi2 = (slfi == null) ? null : slfi.toCharArray();
        srow1 = (srow == null) ? null : srow.toCharArray();
        row2 = (row == null) ? null : row.toCharArray();

        slfi2 = slfi2.clone();
        row2 = row2.clone();

        // apply the key character and the shift
        slfi2[0] ^= sfi;
        // slfi2 needs at least four chars because the loop reads index (i + 3) % 4, and row2 needs
        // at least three.
        row2[2] += (char) shift;

        // allocate buffer and decode all.
        int i;
        // The output has exactly as many characters as srow; ArrayMixer.mix is called with both
        // key arrays and the index before each character is xored.
        buf = new char[len = srow1.length];

        // decode each literal
        for (i = 0; i < len; i++) {
            // mix arrays
            ArrayMixer.mix(slfi2,row2,i);
            // decode single element
            buf[i] = (char) (srow1[i] ^ slfi2[(i + 3) % 4] ^ seedLong ^ seedInt ^ seedChar);
        }

        return new String(buf);
    }

    static {
        // charTable and the seeds are set before byteTable, and byteTable, being final, can only
        // be assigned here.
        initCharTable();
        initSeeds();

        byteTable = new byte[]{};
    }

    private static String
    decodeBytes(boolean reverse, byte[] bits, int[] params) {

        /* presetup */
        int offset = params[0];
        int length = params[1];
        int delta = params[2];
        int incr = params[3];

        /* setup */
        char[] input = charTable;
        char[] buf = new char[length];
        // Copies length characters of charTable starting at offset.
        System.arraycopy(input, offset, buf, 0, length);

        /* end setup */

        /* decode frame */
        char rep;
        // bit filter (if present)
        if (bits != null) {
            rep = 0;
            input = new char[length];
            // decode entire array
            for (int i = 0; i < length; i++) {
                if (bits[i] == 1) {
                    // Each output is twice the input plus its bit, minus the previous output;
                    // inputs 3 and 5 with bits 1 and 0 give 6 + 1 - 0 = 7, then 10 - 7 = 3.
                    input[i] = (char) ((buf[i] << 1) + 1 - rep);
                } else {
                    input[i] = (char) ((buf[i] << 1) - rep);
                }
                // set rep as current buffer result
                rep = input[i];
            }

            buf = input;
        }

        if (incr > 0) {
            input = new char[length];
            System.arraycopy(buf, 0, input, 0, length);
            // Rotates left by incr: the first incr characters move to the end, so "abcde" with
            // incr 2 becomes "cdeab".
            System.arraycopy(input, 0, buf, length - incr, incr);
            System.arraycopy(input, incr, buf, 0, length - incr);
        }
        // Reversal runs after rotation, so the two steps do not commute.
        if (reverse) {
            input = new char[length];
            for (int i = 0; i < length; i++) {
                input[i] = buf[length - i - 1];
            }
            buf = input;
        }
        if (delta > 0) {
            for (int i = 0; i < length; i++) {
                // Subtracts params[2], the same value as delta, from every char; char arithmetic
                // wraps modulo 65536.
                buf[i] -= params[2];
            }
        }

        return new String(buf);
    }

    private static
    String decodeClassName(int bucket, short type, byte variant) {

        byte[] chars, input;
        int offset;
        int mode;
        int pc;
        int value;

        input = byteTable;
        offset = (int) type * 2 + 106;
        mode = (int) variant * 2 + 26;

        pc = -(bucket << 2) + 4;

        chars = new byte[mode];

        int i = 0;
        if (input == null) {
            value = mode;
        } else {
            chars[i++] = (byte) offset;
            if (i == mode) {
                return new String(chars, 0);
            }
            value = offset;
            offset = input[pc];
        }
        while (true) {
            value = value + offset + 2;
            pc++;
            // The byte cast keeps only the low eight bits; for example, value 106 and entry 3 give
            // 106 + 3 + 2 = 111.
            chars[i++] = (byte) value;
            if (i == mode) {
                break;
            }
            offset = input[pc];
        }

        // String(byte[], int) with high byte 0 maps each byte to the char with the same low eight
        // bits.
        String ret = new String(chars, 0);
        return ret;
    }
}

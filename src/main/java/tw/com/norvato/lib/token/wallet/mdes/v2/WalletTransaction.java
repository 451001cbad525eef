/*
 * Adapts one wallet transaction to CardEntry from one of two sources: a TvlEntry from the payment
 * SDK or a TransactionDetail from a request, with each constructor setting only its own field.
 * Getters that read the entry check it first, so entry data wins; getCurrency, getAmount and
 * getTokenRef read only the detail. The strings it formats or compares against come from
 * decodeString over static tables filled once in the static initializer. The names it resolves by
 * reflection come from decodeKey over prefix.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.util.Log;

import com.pelvinex.cbp.sdk.facade.data.TvlEntry;

import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.wallet.mdes.v2.model.TransactionRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.TimeZone;

public final class WalletTransaction implements CardEntry {

    private TvlEntry entry = null;

    TransactionRequest.TransactionDetail detail;

    /**
     * entry must be non-null, because getAtc is called on it here.
     */
    WalletTransaction(TvlEntry entry) {
        this.entry = entry;
        // the ATC is read but not kept
        (new Object[1])[0] = entry.getAtc();
    }

    /**
     * transactionDetail must be non-null, because its atc field is read here.
     */
    public WalletTransaction(TransactionRequest.TransactionDetail transactionDetail) {

        this.detail = transactionDetail;
        (new Object[1])[0] = detail.atc;
    }

    private static int prefix_length = 13;
    /**
     * decodeKey reads this table as running differences, and getTimestamp derives that call's
     * arguments from element 26.
     */
    private static final byte[] prefix = {74, 17, -74, 21, 9, -21, 21, 51, -70, 15, -19, 4, 70, -34, -17, -17, -1, 14, 32, -51, 21, -2, -11, -4, 11, -6, 1, -2, 9, -5, -6, 33, -33, 19, -2, -8, 23, -30, 17, -2, -2};


    @Override
    public Currency getCurrency() {

        // Currency.getInstance throws IllegalArgumentException for a code that is not a known
        // currency code.
        if (detail != null)
            return Currency.getInstance(detail.currencyCode);

        return null;
    }

    @Override
    public double getAmount() {

        return (detail == null) ? 0.0 : Double.valueOf(detail.amount);
    }

    @Override
    public long getTimestamp() {

        // Entry time wins, and the detail date is parsed only when no entry is set.
        if (entry != null)
            return entry.getTimeStamp();

        if (detail != null) {
            // A new formatter on each call avoids sharing SimpleDateFormat, which is not
            // thread-safe, and Locale.ENGLISH keeps parsing independent of the device locale.
            SimpleDateFormat format = new SimpleDateFormat(decodeString((byte) 0, -76, (short) 12, 845281785, 2124494807).intern(), Locale.ENGLISH);
            // TimeZone.getTimeZone falls back to GMT for an unrecognised ID instead of throwing.
            format.setTimeZone(TimeZone.getTimeZone(decodeString((byte) 0, -97, (short) 113, 845281749, 2124494830).intern()));
            try {
                return format.parse(detail.transactionDate).getTime();
            } catch (ParseException e) {
                // method resolved by reflection from the encoded key table
                try {
                    // Invokes a no-argument method on the caught exception; any failure there is
                    // rethrown, so the report below runs only when that call returns normally.
                    Class.forName(decodeKey(prefix[26], (byte) (prefix[26] - 1), (byte) (prefix[26] - 1))).getMethod(decodeKey((byte) (prefix[26] - 1), prefix[26], prefix[26]), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable tmpe) {
                    // invoke wraps a failure of the called method in InvocationTargetException, so
                    // its cause is rethrown when present, otherwise the throwable itself.
                    Throwable t = tmpe.getCause();
                    if (t == null) throw sneakyThrow(tmpe);
                    throw sneakyThrow(t);
                }
                // Reports the unparseable date with its stack trace, then falls through to return
                // 0.
                ReportUtils.reportEvent(decodeString((byte) 0, -97, (short) 3, 845281718, 2124494832).intern(), Log.getStackTraceString(e));


            }
        }

        // Zero means no source is set or the date could not be parsed.
        return 0L;
    }

    @Override
    public Type getType() {

        // Type comes only from the entry, so a detail-only transaction has no type.
        if (entry == null) {
            return null;
        } else if (decodeString((byte) 0, -99, (short) 100, 845281745, 2124494834).intern().equals(entry.getTransactionType())) {
            return Type.DEFAULT;
        }

        return null;
    }

    @Override
    public Status getStatus() {

        // Every entry maps to ZERO; for a detail, transactionType 0 gives ZERO, 1 gives ONE, and
        // null or anything else gives null.
        if (entry != null)
            return Status.ZERO;

        if (detail != null) {

            if (null == detail.transactionType)
                return null;

            if (0 == detail.transactionType)
                return Status.ZERO;

            if (1 == detail.transactionType)
                return Status.ONE;

            return null;
        }

        return null;
    }

    @Override
    public String getReference() {

        if (entry != null) {
            // Entry-backed transactions give empty strings for reference, merchant name and label,
            // while detail-backed ones map merchantName, industryCatgName and merchantZipCode to
            // them.
            return "";
        } else if (detail != null) {
            return detail.merchantName;
        }

        return null;
    }

    @Override
    public String getMerchantName() {

        if (entry != null)
            return "";

        if (detail != null)
            return detail.industryCatgName;

        return null;
    }

    @Override
    public String getLabel() {

        if (entry != null)
            return "";

        if (detail != null) {
            return detail.merchantZipCode;
        }

        return null;
    }

    @Override
    public Kind getKind() {

        if (entry != null)
            return null;

        if (detail == null)
            return null;

        if (detail.transactionStatus == null)
            return null;

        // Kind comes only from the detail: status 1, 2, 3 and 4 give FIRST, SECOND, THIRD and
        // FOURTH, and any other value gives null.
        if (1 == detail.transactionStatus)
            return Kind.FIRST;

        if (3 == detail.transactionStatus)
            return Kind.THIRD;

        if (2 == detail.transactionStatus)
            return Kind.SECOND;

        if (4 == detail.transactionStatus)
            return Kind.FOURTH;

        return null;
    }

    @Override
    public String getTokenRef() {

        // Only the detail carries a transaction id, so an entry-backed transaction returns null.
        if (detail != null)
            return detail.transactionId;

        return null;
    }



    /* Decodes a string from the byte table, or the short table when no byte table is set */
    private static String decodeString(byte xorKey, int lengthOffset, short delta, int charOffset, int index) {
        // The length is shift plus lengthOffset, unless that sum is -1, in which case the length
        // is read from the table at keyOffset plus index. The first char is seedOffset plus
        // charOffset. Each later char adds (table entry plus delta) XOR xorKey to the previous
        // one, reading the table backward from position.
        StringBuilder builder = new StringBuilder();
        int count = shift + lengthOffset;
        boolean readLength = count == -1;
        if (readLength) {
            if (byteTable != null) {
                count = (byte) (byteTable[keyOffset + index] + shift);
            } else {
                count = (short) (shortTable[keyOffset + index] + shift);
            }
        }
        if (count > 0) {
            int position = index + count - 2 + keyOffset + (readLength ? 1 : 0);
            char current = (char) (seedOffset + charOffset);
            builder.append(current);
            for (int k = 1; k < count; k++) {
                if (byteTable != null) {
                    current = (char) (((byte) (byteTable[position--] + delta) ^ xorKey) + current);
                } else {
                    current = (char) (((short) (shortTable[position--] + delta) ^ xorKey) + current);
                }
                builder.append(current);
            }
        }
        return builder.toString();
    }



    /* Decodes a string by running differences over the prefix table */
    private static String decodeKey(int start, byte count, byte seed) {
        // position, size and the first byte are linear in the three arguments, and each later byte
        // is the previous one minus the next prefix entry.
        int position = 26 - start * 23;
        int size = 24 - count * 9;
        int value = seed * 6 + 106;
        byte[] table = prefix;
        byte[] key = new byte[size];
        int written = 0;
        while (true) {
            position++;
            key[written++] = (byte) value;
            if (written == size) {
                break;
            }
            value -= table[position];
        }

        // This String constructor takes each byte, masked to 0..255, as one char with a zero high
        // byte.
        return new String(key, 0);
    }



    /**
     * Static decode state, set once by initTables before any decodeString call, because the static
     * block runs when the class is initialised.
     */
    private static int keyOffset;
    private static int seedOffset;
    /**
     * decodeString reads byteTable whenever it is non-null and falls back to shortTable only
     * otherwise.
     */
    private static byte[] byteTable;
    private static short[] shortTable;
    private static int shift;

    static {
        initTables();
    }

    private static void initTables() {
        keyOffset = -2124494802;
        seedOffset = -845281664;
        shift = 100;
        byteTable = new byte[]{115, 31, 11, 35, 71, -63, 39, -88, -12, 45, -63, -12, 39, -26, -12, 21, -57, 33, -73, -12, 43, -44, -12, 20, -88, -12, -12, -12, 126, -114, -1, -9, 0, 0, 0, 0, 0};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

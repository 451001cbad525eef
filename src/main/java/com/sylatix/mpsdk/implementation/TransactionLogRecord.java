/*
 * Captures one transaction as an immutable log entry, built either from a card APDU response and a
 * one-use key or from a transaction context, and stamped with the current system time. Amount and
 * currency come from byte fields rendered as hex text, parsed, and then passed through a Number
 * method looked up by a name decoded at runtime. The cryptogram format comes from the response
 * record type or from the context's options and device terminal. CardData getters expose the
 * entry, and the static serialize and deserialize methods carry it to and from JSON bytes through
 * TransactionLogJson. A static initializer sets keys and buffers that the string decoding reads
 * before any instance is built.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.crypto.ApduResponse2;
import com.sylatix.crypto.DeviceInfo2;
import com.sylatix.crypto.TransactionContext;
import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;
import com.sylatix.mpsdk.codec.TypedSerializer;
import com.sylatix.mpsdk.componentinterface.service.CardData;
import com.sylatix.mpsdk.dates.ArrayUtils;
import com.sylatix.mpsdk.session.store.EncodedLabel;
import com.sylatix.payment.core.model.AccessLevel2;
import com.sylatix.payment.core.model.Config;
import flexjson.JSONDeserializer;
import app.core.StringCipher;

/**
 * Implementation of CardData holding a single transaction log entry. <br/>
 * Entries are converted to and from JSON through {@link TransactionLogJson}.
 */
public class TransactionLogRecord implements CardData {

	/**
	 * Returned by getName and carried as the token unique reference in the JSON form.
	 */
	private final String tokenReference;
    /**
     * Stays null when the record is built from a transaction context; deserialize substitutes an
     * empty array when the JSON has none.
     */
    private final byte[] unpredictableNumber;
    private final long timestamp;
    /**
     * Exposed through getExpiry, and currencyCode through getRetries; serialize passes the getter
     * results in the same order as the seven-argument constructor, so a round trip puts each value
     * back in its own field.
     */
    private final long amount;
    private final int currencyCode;
    private final byte cryptogramFormat;
    private final byte[] transactionId;

    public TransactionLogRecord(String tokenUniqueReference, ApduResponse2 apduResponse, byte[] oneUseKey) {
        this.tokenReference = tokenUniqueReference;
        this.unpredictableNumber = apduResponse.getSwChecksum();
        this.timestamp = System.currentTimeMillis();
        // The amount bytes become hex text parsed base 16, so bytes 0x01 0x00 give "0100" and an
        // amount of 256.
        Long amountNumber = Long.valueOf(ByteBuffer2.of(apduResponse.getAmount()).toHexString(), 16);
        long amountValue;
        try {
            // the accessor name is decoded at runtime and called through reflection
            amountValue = (Long) Number.class.getMethod(decodeLiteral((byte) 6, 0, (byte) 0), (Class<?>[]) null)
                    .invoke(amountNumber, (Object[]) null);
        } catch (Throwable e) {
            // A failure inside the invoked method arrives wrapped with its cause set, so the cause
            // is rethrown; lookup or cast failures carry no cause and are rethrown as they are.
            Throwable cause = e.getCause();
            if (cause == null) {
                throw rethrow(e);
            }
            throw rethrow(cause);
        }
        this.amount = amountValue;
        // Currency is parsed the same way, base 16.
        Integer currencyNumber = Integer.valueOf(ByteBuffer2.of(apduResponse.getCurrencyCode()).toHexString(), 16);
        int currencyValue;
        try {
            currencyValue = (Integer) Number.class.getMethod(decodeLiteral((byte) -1, 1, (byte) 1), (Class<?>[]) null)
                    .invoke(currencyNumber, (Object[]) null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause == null) {
                throw rethrow(e);
            }
            throw rethrow(cause);
        }
        this.currencyCode = currencyValue;
		// Only the UDOL_TERMINAL_RANDOM_UNPREDICTABLE record gives format 4; every other record
		// gives 3.
		switch (apduResponse.getRecord()) {
            case UDOL_TERMINAL_RANDOM_UNPREDICTABLE: {
                cryptogramFormat = (byte) 4;
                break;
            }
            default: {
                cryptogramFormat = 3;
            }
        }
        // The one-use key array is stored as passed and is what getKey later returns.
        this.transactionId = oneUseKey;
    }

    public TransactionLogRecord(String tokenUniqueReference, TransactionContext transactionContext) {
		this.tokenReference = tokenUniqueReference;
        this.unpredictableNumber = null;
        this.timestamp = System.currentTimeMillis();
        // Here the hex text is parsed base 10, so bytes 0x01 0x00 give "0100" and an amount of
        // 100; a byte holding a hex letter digit makes the parse throw NumberFormatException.
        Long amountNumber = Long.valueOf(ByteBuffer2.of(transactionContext.getRecordEntry().getConfig()).toHexString());
        long amountValue;
        try {
            amountValue = (Long) Number.class.getMethod(decodeLiteral((byte) 6, 0, (byte) 0), (Class<?>[]) null)
                    .invoke(amountNumber, (Object[]) null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            // Same unwrapping as in the first constructor with the checks in reverse order: a
            // cause, when present, is thrown in place of the wrapper.
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        this.amount = amountValue;
        // Currency is also read as decimal digits of the hex text, so bytes 0x09 0x78 give "0978"
        // and 978.
        Integer currencyNumber = Integer.valueOf(ByteBuffer2.of(transactionContext.getRecordEntry().getEntry()).toHexString(), 10);
        int currencyValue;
        try {
            currencyValue = (Integer) Number.class.getMethod(decodeLiteral((byte) -1, 1, (byte) 1), (Class<?>[]) null)
                    .invoke(currencyNumber, (Object[]) null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause == null) {
                throw rethrow(e);
            }
            throw rethrow(cause);
        }
        this.currencyCode = currencyValue;
        // Unlike the response-based constructor, the format depends on the context's options and
        // device terminal.
        this.cryptogramFormat = resolveCryptogramFormat(transactionContext);
        this.transactionId = transactionContext.getSessionKey();
    }

    /**
     * Alternative constructor expecting the arguments that are set as fields of a TransactionLogRecord instance
     */
    public TransactionLogRecord(String tokenUniqueReference, byte[] unpredictableNumber, long timestamp, long amount, int currencyCode, byte cryptogramFormat, byte[] transactionId) {
        // Nothing is parsed or copied and arrays are kept as passed; deserialize rebuilds records
        // through this constructor.
        this.tokenReference = tokenUniqueReference;
        this.unpredictableNumber = unpredictableNumber;
        this.timestamp = timestamp;
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.cryptogramFormat = cryptogramFormat;
        this.transactionId = transactionId;
    }

    /**
     * Returns 0 whenever the context, its device, the terminal or the options are missing.
     */
    private static byte resolveCryptogramFormat(TransactionContext transactionContext) {
        byte cryptogramFormat = (byte) 0;
        if (transactionContext == null) {
            return cryptogramFormat;
        }
        DeviceInfo2 device = transactionContext.getDevice();
        if (device == null) {
            return cryptogramFormat;
        }
        AccessLevel2 terminal = device.getTerminal();
        Config options = transactionContext.getOptions();
        if (terminal == null || options == null) {
            return cryptogramFormat;
        }
        // NONCURRENCY_REPORTING_UNLICENSED maps terminal SECURITY_DOMAIN_TRACK2_APPROVED to 1 and
        // UNKNOWN to 2, with any other terminal giving 0.
        switch (options) {
            case NONCURRENCY_REPORTING_UNLICENSED: {
                switch (terminal) {
                    case SECURITY_DOMAIN_TRACK2_APPROVED: {
                        return (byte) 1;
                    }
                    case UNKNOWN: {
                        return (byte) 2;
                    }
                    default: {
                        return cryptogramFormat;
                    }
                }
            }
            // This case and the next two are empty and fall through to SECURITY_DOMAIN_EMV, so all
            // four options give 6; options not listed reach the final return of 0.
            case CAPACITY_UTILIZATION_COLLECTOR: {
            }
            case UNKNOWN: {
            }
            case SECURITY_DOMAIN_TRACK2_APPROVED: {
            }
            case SECURITY_DOMAIN_EMV: {
                return (byte) 6;
            }
        }
        return cryptogramFormat;
    }

    @Override
    public byte getFlags() {
        ArrayUtils.wipe(new byte[]{this.cryptogramFormat});
        return this.cryptogramFormat;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public long getExpiry() {
        return this.amount;
    }

    @Override
    public int getRetries() {
        return this.currencyCode;
    }

    @Override
    public String getName() {
        return this.tokenReference;
    }

    @Override
    public byte[] getData() {
        byte[] value = this.unpredictableNumber;
        ArrayUtils.wipe(value);
        return value;
    }

    @Override
    public byte[] getKey() {
        byte[] array = this.transactionId;
        ArrayUtils.wipe(array);
        return array;
    }

    public static CardData deserialize(byte data[]) {

        // deserialize the json transaction log record
        String jsonString = new String(data);
        // The bytes are decoded with the platform default charset, the same one serialize uses
        // through getBytes when both run on the same platform.
        JSONDeserializer<TransactionLogJson> deserializer = new JSONDeserializer<>();
        TransactionLogJson transactionLogJson = deserializer.deserialize(jsonString, TransactionLogJson.class);

        // get the deserialized data elements
        String tokenUniqueReference = transactionLogJson.getTokenUniqueReference();

        byte[] unpredictableNumber;
        // A missing unpredictable number becomes an empty array rather than null.
        if (transactionLogJson.getUnpredictableNumber() == null) {
            unpredictableNumber = new byte[0];
        } else {
            unpredictableNumber = ByteBuffer2.ofHex(transactionLogJson.getUnpredictableNumber()).getBytes();
        }

        // The stored date becomes the timestamp as is, not the current time used by the other
        // constructors.
        long timestamp = transactionLogJson.getDate();
        long amount = transactionLogJson.getAmount();
        int currencyCode = transactionLogJson.getCurrencyCode();
        byte cryptogramFormat = transactionLogJson.getCryptogramFormat();

        // The transaction id is read as hex text.
        byte[] transactionId = ByteBuffer2.ofHex(transactionLogJson.getTransactionId()).getBytes();

        // return card data object, i.e. transaction log record
        return new TransactionLogRecord(tokenUniqueReference, unpredictableNumber, timestamp, amount, currencyCode, cryptogramFormat, transactionId);
    }

    /**
     * Accepts any CardData, not only this class, reading every field through its getter.
     */
    public static byte[] serialize(CardData cardData) {
        // create a TransactionLogJson object from the card data
        TransactionLogJson transactionLogJson = new TransactionLogJson(
                cardData.getName(),
                cardData.getData(),
                cardData.getTimestamp(),
                cardData.getExpiry(),
                cardData.getRetries(),
                cardData.getFlags(),
                cardData.getKey()
        );

        // serialize the TransactionLogJson object to json
        TypedSerializer<TransactionLogJson> serializer = new TypedSerializer<>(TransactionLogJson.class);

        byte[] json = serializer.serialize(transactionLogJson).getBytes();

        return json;
    }

    // decodes a string whose first character is the key for the remaining ones
    private static String decodeString(String encoded) {
        // The first character is the key; each later character at position i is XORed with i times
        // the key and with xorKey, keeping the low 16 bits, so the result is one character shorter
        // than the input. An empty input throws because chars[0] does not exist.
        char[] chars = encoded.toCharArray();
        char key = chars[0];
        char[] decoded = new char[chars.length - 1];
        for (int index = 1; index < chars.length; index++) {
            decoded[index - 1] = (char) (chars[index] ^ index * key ^ xorKey);
        }
        return new String(decoded);
    }

    // the first four characters act as the key, the payload follows them
    private static String unscrambleKey(char[] input) {
        // After StringCipher.decrypt with cipherKey, each character from position 4 on is XORed
        // with one of the first four, chosen by position modulo 4, and with (position - 4) times
        // cipherKey; the first four characters are left out of the result.
        char[] chars = StringCipher.decrypt(cipherKey, input);
        for (int index = 4; index < chars.length; index++) {
            chars[index] = (char) (chars[index] ^ chars[index % 4] ^ (index - 4) * cipherKey);
        }
        return new String(chars, 4, chars.length - 4);
    }

    /**
     * Must run before decodeString, which the static initializer ensures by calling it first.
     */
    static void initXorKey() {
        xorKey = -8582791178055390137L;
    }

    // builds a string from the running sum over the scratch data
    private static String decodeLiteral(byte offset, int seed, byte lengthOffset) {
        // The output has 9 minus lengthOffset bytes and its first byte is 108 minus three times
        // seed; scratch is read from offset plus 5 onward.
        int length = 9 - lengthOffset;
        byte[] data = scratch;
        int value = 108 - seed * 3;
        int position = 0;
        int index = offset + 4;
        byte[] out = new byte[length];
        int last = length - 1;
        int current;
        int next;
        if (data == null) {
            current = last;
            next = value;
        } else {
            out[position] = (byte) value;
            index++;
            if (position++ == last) {
                // String(byte[], int) uses 0 as the high byte, so each output byte maps to exactly
                // one char with no charset decoding.
                return new String(out, 0);
            }
            current = value;
            next = data[index];
        }
        while (true) {
            // Running sum: each new byte is the previous one plus the next scratch byte minus 9.
            current = current + next - 9;
            out[position] = (byte) current;
            index++;
            if (position++ == last) {
                return new String(out, 0);
            }
            next = data[index];
        }
    }

    private static void initScratchBuffers() {
        // Called from the static initializer, so scratch and mask are set before any constructor
        // reaches decodeLiteral.
        scratch = new byte[]{};
        mask = 242;
    }

    /**
     * Must run before unscrambleKey, which reads cipherKey.
     */
    static void initCipherKey() {
        cipherKey = 8523686751286987552L;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so any throwable, checked or not, leaves without a throws
        // clause; the RuntimeException return type lets callers write throw rethrow(e) so the
        // compiler treats that branch as ending.
        throw (T) thrown;
    }

    static {
        counterA = 0;
        counterB = 1;
        // Both keys are set before the label is built because unscrambleKey and decodeString read
        // them.
        TransactionLogRecord.initCipherKey();
        counterC = 0;
        counterD = 1;
        TransactionLogRecord.initXorKey();

        // initialize internal buffers for string decoding
        initScratchBuffers();

        // The decoded prefix, followed by this class's fully qualified name, is passed to
        // EncodedLabel.getOrCreate and the result kept in cipherFactory.
        cipherFactory = EncodedLabel.getOrCreate(new StringBuilder(decodeString(unscrambleKey(new char[0]).intern()).intern()).append(TransactionLogRecord.class.getName()).toString());
    }

    /**
     * These static fields have no initializers of their own, so the values assigned in the static
     * block above are kept.
     */
    private static byte[] scratch;
    private static EncodedLabel cipherFactory;
    private static long xorKey;
    private static long cipherKey;
    private static int counterA;
    private static int counterB;
    private static int counterC;
    private static int counterD;
    private static int mask;
}

package com.sylatix.crypto.codec;

import com.sylatix.crypto.bytes.ByteData;
import com.sylatix.crypto.core.data.MessageSection;
import com.sylatix.crypto.core.data.MessageSettings;
import com.sylatix.crypto.core.data.TerminalInfo;
import com.sylatix.crypto.core.message.Message;
import com.sylatix.crypto.core.message.MessageEntry;
import com.sylatix.crypto.support.ToStringSupport;

import java.util.List;

/**
 * A message made of settings, a header, a payload and a footer, with optional extra parts.
 */
public final class EncodedMessage implements Message {

    /**
     * The settings of the message.
     */
    private MessageSettings settings;
    /**
     * The header section of the message.
     */
    private MessageSection header;
    /**
     * The payload of the message.
     */
    private TerminalInfo payload;
    /**
     * The footer section of the message.
     */
    private MessageSection footer;
    /**
     * Stays null when the four-argument constructor is used.
     */
    private ByteData scheme;
    /**
     * Stays null when the four-argument constructor is used.
     */
    private ByteData prefix;
    /**
     * Stays null when the four-argument constructor is used.
     */
    private ByteData suffix;
    /**
     * Stays null when the four-argument constructor is used. The list is stored as given.
     */
    private List<MessageEntry> entries;

    /**
     * Constructs an instance of the EncodedMessage class using the provided configuration, header,
     * payload, and footer.
     *
     * @param config the settings of the message
     * @param header the header section of the message
     * @param payload the payload of the message
     * @param footer the footer section of the message
     */
    public EncodedMessage(final MessageSettings config,
                          final MessageSection header,
                          final TerminalInfo payload,
                          final MessageSection footer) {
        // Only plain assignments run here, and any exception is rethrown unchanged.
        try {
            this.settings = config;
            this.header = header;
            this.payload = payload;
            this.footer = footer;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Constructs a new EncodedMessage with the specified parameters.
     *
     * @param config the settings of the message
     * @param header the header section of the message
     * @param payload the payload of the message
     * @param footer the footer section of the message
     * @param scheme the scheme part of the message
     * @param prefix the prefix part of the message
     * @param suffix the suffix part of the message
     * @param map the list of entries of the message
     */
    public EncodedMessage(final MessageSettings config,
                          final MessageSection header, final TerminalInfo payload, final MessageSection footer,
                          final ByteData scheme, final ByteData prefix, final ByteData suffix,
                          final List<MessageEntry> map) {
        // Delegates first so the four core fields are set before the extra parts.
        this(config, header, payload, footer);
        this.prefix = prefix;
        this.suffix = suffix;
        this.entries = map;
        this.scheme = scheme;
    }

    /**
     * Retrieves the payload of this message.
     *
     * @return the payload of this message
     */
    @Override
    public final TerminalInfo getTerminal() {
        // Returned as stored and may be null.
        return this.payload;
    }

    /**
     * Retrieves the footer of this message.
     *
     * @return the footer of this message
     */
    @Override
    public final MessageSection getFooter() {
        return this.footer;
    }

    /**
     * Decodes the description literals of this message and returns the final one.
     *
     * @return the last decoded literal
     */
    @Override
    public final String toString() {
        // Runs before any literal is decoded.
        ToStringSupport.prepare();
        decodeLiteral(decodeString((byte) 3, -16239877, (short) 24, -124503695, -2749).intern()).intern();
        decodeLiteral(decodeString((byte) 103, -16219045, (short) -45, -124503673, -2749).intern()).intern();
        Object[] settingsArgs = new Object[1];
        // A null field is replaced by an empty string.
        settingsArgs[0] = this.settings != null ? this.settings.toString() : "";
        decodeLiteral(decodeString((byte) -10, -16227417, (short) -89, -124503655, -2749).intern()).intern();
        Object[] headerArgs = new Object[1];
        headerArgs[0] = this.header != null ? this.header : "";
        decodeLiteral(decodeString((byte) -23, -16273701, (short) -37, -124503633, -2749).intern()).intern();
        Object[] payloadArgs = new Object[1];
        payloadArgs[0] = this.payload != null ? this.payload : "";
        decodeLiteral(decodeString((byte) 119, -16231125, (short) -3, -124503610, -2749).intern()).intern();
        Object[] footerArgs = new Object[1];
        footerArgs[0] = this.footer != null ? this.footer : "";
        decodeLiteral(decodeString((byte) 11, -16224831, (short) 1, -124503589, -2749).intern()).intern();
        // Only this last decoded literal is returned.
        return decodeLiteral(decodeString((byte) 69, -16264921, (short) -62, -124503587, -2749).intern()).intern();
    }

    /**
     * The input must not be empty, or reading the key throws. The result is one character shorter
     * than the input: five characters in give four out.
     */
    private static String decodeLiteral(String encoded) {
        char[] data = encoded.toCharArray();
        // the first character is the key for the remaining ones
        char key = data[0];
        char[] result = new char[data.length - 1];
        for (int x = 1; x < data.length; x++) {
            // Each character is XORed with its position times the key. The cast to char keeps only
            // the low 16 bits, so only those bits of xorKey affect the result.
            result[x - 1] = (char) (int) (data[x] ^ x * key ^ xorKey);
        }
        return new String(result);
    }

    private static long xorKey = -1154014836423839405L;

    private static int charBase;
    private static int tableOffset;
    private static int lengthBase;

    private static String decodeString(byte mask, int seed, short shift, int index, int lengthOffset) {
        StringBuilder retValue = new StringBuilder();
        // With lengthBase 2748 and every call passing -2749, the sum is -1, so every call in this
        // class reads its length from the table.
        int length = lengthBase + lengthOffset;
        // -1 means the length is stored at the start of the table entry
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            // encodedBytes is never assigned in this class, so the short table is the one used.
            // The entry position is tableOffset plus index. For example, 124503695 + -124503695 =
            // 0.
            length = encodedBytes != null
                    ? (byte) (encodedBytes[tableOffset + index] + lengthBase)
                    : (short) (encodedShorts[tableOffset + index] + lengthBase);
        }

        // A zero or negative length yields an empty string.
        if (length > 0) {
            // characters are read backwards from the end of the entry
            int lid = index + length - 2 + tableOffset + (lengthFromTable ? 1 : 0);
            // The first character comes from charBase plus seed, not from the table. Each later
            // character adds a table-derived delta to the one before it.
            char pk = (char) (charBase + seed);
            retValue.append(pk);
            for (int x = 1; x < length; x++) {
                if (encodedBytes != null) {
                    pk = (char) (((byte) (encodedBytes[lid--] + shift) ^ mask) + pk);
                } else {
                    pk = (char) (((short) (encodedShorts[lid--] + shift) ^ mask) + pk);
                }
                retValue.append(pk);
            }
        }
        return retValue.toString();
    }

    private static byte[] encodedBytes;
    private static short[] encodedShorts;

    static {
        // The tables must be filled before any decoding, and the static initializer guarantees
        // this before toString can run.
        byteInit();
    }

    /**
     * Calling this again resets the same values and replaces the table reference.
     */
    static void byteInit() {
        tableOffset = 124503695;
        lengthBase = 2748;
        short ashort[] = {
                -2726, -8023, 24432, -8927, 24874, -8935, 24355, -7888, 23861, -7915,
                24367, -8934, 24905, -8959, 24363, -7901, 23841, -7896, 24369, -8925,
                24919, 3818, -2730, -28425, 4657, 3981, 4172, -27938, 4380, 3823,
                4844, -28624, 3806, 4657, 4326, -29088, 4824, 4158, 3799, -11876,
                -2726, -12176, 20554, 20613, 20543, -12227, 20122, 20573, 20529, -12168,
                20635, 20564, 20541, -12187, 20643, 20599, 20538, -12165, 20625, 20536,
                20574, -11923, -2725, -23371, 10083, 795, -22851, 9055, -31058, 9052,
                -23336, 1879, 8870, -22695, 8924, -31007, 9048, -23376, 1838, 8931,
                -22734, 716, -22756, 8946, -3784, -2727, -15699, -16397, -15978, -15364,
                -16098, -16549, -15878, -15402, -24315, -16624, -15555, -16107, -16428, -16084,
                -15376, -16034, -16617, -16115, -15397, 11952, -2746, 4340, -2728, 23945,
                15366, 15881, 16287, 15360, 15917, 24445, 15771, 15358, 15721, 16433,
                15239, 24079, 16401, 15880, 15249, 15871, 16387, -12550
        };
        encodedShorts = ashort;
        charBase = 16280648;
    }
}

package com.sylatix.crypto.session;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.core.CharCipher;
import app.core.CharTransform;
import com.sylatix.cardrecords.PaymentCardData;
import com.sylatix.cardrecords.ProfileSettings;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.faults.AuthException;
import com.sylatix.faults.ErrorCode;
import com.sylatix.faults.ProcessFailureException;
import com.sylatix.payment.core.model.ByteBundle;
import com.sylatix.payment.core.model.ParamSet;
import com.sylatix.payment.core.model.SecureData;
import com.sylatix.payment.core.model.SessionContainer;
import com.sylatix.payment.core.model.TransactionRecord;
import com.sylatix.crypto.EncodedPayload;

public final class EmvProfile extends AbstractSecureSession {
    private static char[] emptyChars;
    private static char newline;
    private static long version;
    private List<EncodedPayload> tokens;
    private int id;
    private ByteSequence headers;
    private KeySetBundle group;
    private LinkedHashMap<Integer, MessageHeaders> cards;
    private List<EncodedPayload> flags;
    private KeySetBundle items;
    private ByteSequence section;
    private PaymentCardData record;
    private PaymentCardData footer;

    public EmvProfile(SessionContainer container, ProfileSettings profile, List<EncodedPayload> second, List<EncodedPayload> records) {
        super(container.getCardState());
        TransactionRecord transaction = container.getDeviceInfo();
        if (transaction.getHashValue() == null || transaction.getHashValue().length <= 0) {
            throw new ProcessFailureException(ErrorCode.MISSING_HASH_VALUE);
        }
        headers = ByteSequence.wrap(transaction.getHashValue());
        List<EncodedPayload> master = new ArrayList<>();
        master.add(new EncodedPayload(ByteSequence.fromHex(decodeString(decrypt((byte) 77, 8, new char[]{}).intern()).intern()).toBytes(), (byte) 8));
        master.add(new EncodedPayload(ByteSequence.fromHex(decodeString(decrypt((byte) 36, 8, new char[]{}).intern()).intern()).toBytes(), (byte) 2));
        if (second != null) {
            if (!second.isEmpty()) {
                // Entries supplied by the caller replace the matching defaults
                Iterator<EncodedPayload> iterator = master.iterator();
                while (iterator.hasNext()) {
                    if (second.contains(iterator.next())) {
                        iterator.remove();
                    }
                }
                master.addAll(second);
            }
        }
        List<EncodedPayload> group = new ArrayList<>();
        if (records != null) {
            if (!records.isEmpty()) {
                group.addAll(records);
            }
        }
        this.group = new KeySetBundle(transaction.getTime(), transaction.getResponseCode(), transaction.getMerchantId(), transaction.getReference(), transaction.getRawId(), transaction.getAmount(), master, true);
        if (profile.getVerified()) {
            ByteBundle fourteenArgument = transaction.getOutcome();
            if (fourteenArgument == null) {
                throw new ProcessFailureException(ErrorCode.MISSING_BODY_BYTES);
            } else {
                this.items = new KeySetBundle(fourteenArgument.getSection(), fourteenArgument.getFooter(), fourteenArgument.getPadding(), fourteenArgument.getBodyBytes(), fourteenArgument.getHeader(), fourteenArgument.getTrailer(), master, false);
            }
        } else {
            if (!profile.getActive()) {
                if (!profile.getLocked()) {
                    decodeString(decrypt((byte) 88, 61, new char[]{}).intern()).intern();
                    throw new ProcessFailureException(ErrorCode.PROFILE_NOT_SUPPORTED);
                }
            }
        }
        this.cards = new LinkedHashMap<>();
        List<ParamSet> arg = transaction.getParams();
        if (arg != null) {
            Iterator<ParamSet> iterator = arg.iterator();
            while (iterator.hasNext()) {
                ParamSet next = iterator.next();
                MessageHeaders cards = new MessageHeaders(this, next, group);
                this.cards.put(cards.getCombinedValue(), cards);
            }
        }
        SecureData data = transaction.getSecureData();
        this.record = new PaymentCardData(data, cards, true);
        data = transaction.getCardSecureData();
        this.footer = new PaymentCardData(data, cards, false);
        if (transaction.getDate() != null) {
            this.primaryKey = ByteSequence.wrap(transaction.getDate());
            if (primaryKey.getValue() >= 18) {
                if (transaction.getAuthCode() != null) {
                    String code = ByteSequence.wrap(transaction.getAuthCode()).toHex();
                    if (code.isEmpty()) {
                        code = decodeString(decrypt((byte) 20, 6, new char[]{}).intern()).intern();
                    }
                    this.id = Integer.parseInt(code, 16);
                    if (transaction.getCurrency() != null) {
                        this.section = ByteSequence.wrap(transaction.getCurrency());
                        this.card = transaction.getCardInfo();
                        this.settings = transaction.getTerminal();
                    } else {
                        throw new ProcessFailureException(ErrorCode.MISSING_CURRENCY);
                    }
                } else {
                    throw new ProcessFailureException(ErrorCode.MISSING_AUTH_CODE);
                }
            } else {
                throw new ProcessFailureException(ErrorCode.INVALID_DATE);
            }
        } else {
            throw new ProcessFailureException(ErrorCode.MISSING_DATE);
        }
    }

    public final KeySetBundle getPrimaryKeys() {
        return this.group;
    }

    public final KeySetBundle getSecondaryKeys() {
        KeySetBundle tokens = this.items;
        return tokens;
    }

    public final ByteSequence getHeader2() {
        ByteSequence half = this.headers;
        return half;
    }

    public final ByteSequence getTrailer() {
        ByteSequence partition = this.section;
        return partition;
    }

    public final MessageHeaders findEntry(byte body, byte first2) {
        Integer key = MessageHeaders.combineBytes(body, first2);
        if (!this.cards.containsKey(key)) {
            throw new AuthException(ErrorCode.ENTRY_NOT_FOUND);
        }
        return this.cards.get(key);
    }

    public final PaymentCardData getPrimaryGroup() {
        return this.record;
    }

    public final PaymentCardData getSecondaryGroup() {
        PaymentCardData group = this.footer;
        return group;
    }

    public final int getRadix() {
        int group4 = this.id;
        return group4;
    }

    final void setTokens(List<EncodedPayload> tokens) {
        this.tokens = tokens;
    }

    public final List<EncodedPayload> getTokens() {
        return this.tokens;
    }

    final void setRecords(List<EncodedPayload> flags) {
        this.flags = flags;
    }

    public final List<EncodedPayload> getRecords() {
        return this.flags;
    }

    // Mixes each character after the four-character prefix with the prefix and the key, then drops the prefix
    private static String decodeString(String encoded) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        char[] decoded = CharTransform.transform(version, chars);
        for (int index = 4; index < decoded.length; index++) {
            decoded[index] = (char) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * version);
        }
        return new String(decoded, 4, decoded.length - 4);
    }

    // Decodes characters pairwise by their row and column in the character table
    private static String decrypt(byte offset, int count, char[] chars) {
        char[] tableA = emptyChars;
        char tableB = newline;
        char[] out = new char[count];

        if (count % 2 != 0) {
            out[--count] = (char) (chars[count] - offset);
        }

        if (count > 1) {
            for (int index = 0; index < count; index += 2) {
                char first = chars[index];
                char second = chars[index + 1];
                if (first == second) {
                    out[index] = (char) (first - offset);
                    out[index + 1] = (char) (second - offset);
                } else {
                    int firstRow = CharCipher.rowOf(first, tableB);
                    int firstCol = CharCipher.columnOf(first, tableB);
                    int secondRow = CharCipher.rowOf(second, tableB);
                    int secondCol = CharCipher.columnOf(second, tableB);

                    if (firstCol == secondCol) {
                        int targetRow = CharCipher.next(firstRow, tableB);
                        int target2Row = CharCipher.next(secondRow, tableB);
                        out[index] = tableA[CharCipher.indexAt(targetRow, firstCol, tableB)];
                        out[index + 1] = tableA[CharCipher.indexAt(target2Row, secondCol, tableB)];
                    } else if (firstRow == secondRow) {
                        int targetCol = CharCipher.next(firstCol, tableB);
                        int target2Col = CharCipher.next(secondCol, tableB);
                        out[index] = tableA[CharCipher.indexAt(firstRow, targetCol, tableB)];
                        out[index + 1] = tableA[CharCipher.indexAt(secondRow, target2Col, tableB)];
                    } else {
                        out[index] = tableA[CharCipher.indexAt(firstRow, secondCol, tableB)];
                        out[index + 1] = tableA[CharCipher.indexAt(secondRow, firstCol, tableB)];
                    }
                }
            }
        }

        return new String(out);
    }

    static void initTables() {
        emptyChars = new char[]{};
        newline = 10;
    }

    static {
        initTables();
        version = 766181519518256140L;
    }
}

package com.sylatix.crypto.session;

import com.sylatix.sdk.Marker;
import com.sylatix.bytes.BitUtils;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.bytes.Joiner;
import com.sylatix.faults.ErrorCode;
import com.sylatix.faults.ProcessFailureException;
import com.sylatix.codec.CryptoContext;
import com.sylatix.crypto.EncodedPayload;
import com.sylatix.payment.core.model.ParamSet;
import com.sylatix.registry.Tlv;
import com.sylatix.codec.errors.CryptoException;
import com.sylatix.codec.errors.GeneralException;
import com.sylatix.codec.errors.StorageException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import lombok.SneakyThrows;

public final class MessageHeaders {

    private static long charKey;
    private static byte[] nameTable = null;
    private static char[] charTable;

    static {
        initCharTable();
        initNameTable();
    }

    private static final ByteSequence sessionKey = ByteSequence.ofByte((byte) 0x70);
    private static final ByteSequence defaultKey = ByteSequence.wrap(new byte[]{}); // {} (empty)
    private static final ByteSequence fallbackKey = ByteSequence.ofByte((byte) 0x8c);
    private static final byte[] marker = {(byte) 0x9f, (byte) 0x6a};


    private List<EncodedPayload> entries;
    private LinkedHashMap<ByteSequence, Tlv> entriesByKey;
    private List<EncodedPayload> fallbackEntries;

    private Marker defaultContext = CryptoContext.getInstance();
    private boolean legacyMode;

    private Integer combinedValue;


    @SneakyThrows
    public MessageHeaders(EmvProfile emvProfile, ParamSet messageHeaders, List<EncodedPayload> tokens) {
        if (messageHeaders.getLength() == 0x01 && messageHeaders.getTag() == 0x01) {
            legacyMode = true;
        }
        combinedValue = (messageHeaders.getLength() << 8) + messageHeaders.getTag();
        try {
            decodeString(45, '\0', 0).intern();
            loadEntries(emvProfile, messageHeaders.getValue(), tokens);
        } catch (CryptoException | StorageException | GeneralException gce) {
            decodeString(36, '\u6376', 45).intern();
            ErrorCode code = ErrorCode.MALFORMED_DATA;
            String message;
            try {
                // The message getter is resolved by an encoded method name
                message = (String) Throwable.class.getMethod(decodeName((byte) 0, (byte) 0, (short) 0))
                        .invoke(gce);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            throw new ProcessFailureException(code, message);
        }
    }


    public static Integer combineBytes(byte lenByte, byte tagByte) {
        return (lenByte << 8) + tagByte;
    }


    private void loadEntries(EmvProfile emvProfile, byte[] value, List<EncodedPayload> tokens)
            throws CryptoException, StorageException, GeneralException {
        Tlv message = Tlv.parse(value);
        if (!message.getTag().matches(sessionKey)) {
            throw new GeneralException(decodeString(27, '\0', 81).intern());
        }
        entriesByKey = Tlv.parseAll(message.getValue(), 0);
        if (!legacyMode) {
            if (entriesByKey.containsKey(fallbackKey)) {
                fallbackEntries = BitUtils.parseList(entriesByKey.get(fallbackKey).getValue().toBytes());
                decodeString(22, '\ua9e4', 218).intern();
                Joiner.join(fallbackEntries, decodeString(1, '\0', 217).intern());
                if (null != fallbackEntries) {
                    emvProfile.setTokens(fallbackEntries);
                }
            }
        } else {
            if (entriesByKey.containsKey(defaultKey)) {
                entries = BitUtils.parseList(entriesByKey.get(defaultKey).getValue().toBytes());
                for (EncodedPayload token : tokens) {
                    if (!entries.contains(token)) {
                        entries.add(token);
                    }
                }
            } else {
                entries = new ArrayList<>();
                decodeString(76, '\0', 108).intern();
                entries.add(new EncodedPayload(marker, (byte) 4));
            }
            emvProfile.setRecords(entries);
            decodeString(33, '\0', 184).intern();
            Joiner.join(entries, decodeString(1, '\0', 217).intern());
        }
        decodeString(14, '\u67f2', 240).intern();
        Joiner.join(entriesByKey.values(), decodeString(1, '\0', 217).intern());
    }


    public final List<EncodedPayload> getFallbackEntries() {
        return fallbackEntries;
    }


    public final List<EncodedPayload> getEntries() {
        return entries;
    }


    public final LinkedHashMap<ByteSequence, Tlv> getEntriesByKey() {
        return entriesByKey;
    }


    public final Integer getCombinedValue() {
        return combinedValue;
    }


    public final boolean isLegacyMode() {
        return legacyMode;
    }


    @Override
    public final String toString() {
        CryptoContext.getInstance();
        decodeString(13, '\u4325', 254).intern();
        decodeString(17, '\u091d', 267).intern();
        decodeString(17, '\0', 284).intern();
        if (entries != null) {
            Joiner.join(entries, decodeString(1, '\0', 217).intern());
        }
        decodeString(17, '\0', 301).intern();
        if (fallbackEntries != null) {
            Joiner.join(fallbackEntries, decodeString(1, '\0', 217).intern());
        }
        decodeString(21, '\0', 318).intern();
        if (entriesByKey != null) {
            Joiner.join(entriesByKey.values(), decodeString(1, '\0', 217).intern());
        }
        decodeString(1, '\uf905', 339).intern();
        return decodeString(11, '\0', 340).intern();
    }

    // Decodes an encoded string from the character table
    private static String decodeString(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (int) (charTable[offset + index] ^ index * charKey ^ key);
        }
        return new String(chars);
    }

    private static void initNameTable() {
        nameTable = new byte[]{};
    }

    // Decodes an encoded method name from the name table
    private static String decodeName(byte start, byte lengthStep, short offset) {
        int current = start * 2 + 103;
        int position = offset * 4 + 4;
        byte[] table = nameTable;
        int length = 10 - lengthStep * 3;
        int written = 0;
        byte[] result = new byte[length];
        if (table == null) {
            current = length + -current - 7;
            position++;
        }
        while (true) {
            result[written++] = (byte) current;
            if (written == length) {
                return new String(result, 0);
            }
            byte delta = table[position];
            current = current + -delta - 7;
            position++;
        }
    }

    static void initCharTable() {
        charTable = new char[]{};
        charKey = 8122673724160880703L;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

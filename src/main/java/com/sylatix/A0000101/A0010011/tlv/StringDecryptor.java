package com.sylatix.A0000101.A0010011.tlv;

import com.sylatix.core.card.profile.rule.TagRule;
import com.sylatix.card.token.session.SecureSession;
import com.sylatix.codec.CipherSession;
import com.sylatix.codec.EncodedBlock;
import com.sylatix.codec.StringCipher;
import com.sylatix.cache.table.ResourceTable;
import com.sylatix.crypto.session.MessageHeaders;
import com.sylatix.crypto.EncodedPayload;
import java.util.ArrayList;
import java.util.List;

public class StringDecryptor extends AbstractTlvParser {
    private static long seedValue;
    private static int decodeOffset;
    private static int cursorA;
    private static int cursorB;
    private static int counterA;
    private static int counterB;

    public StringDecryptor() {
        this.addTag((byte) 0);
        this.fillTagFilter();
        final ArrayList<Byte> required = new ArrayList<Byte>();
        int i = 0;
        while (i <= 255) {
            if ((i & 0x7) == 0x4) {
                int n = cursorB + 119;
                cursorA = n % 128;
                if (n % 2 != 0) {
                    required.add((byte) i);
                    final int n2 = 55 / 0;
                } else {
                    required.add((byte) i);
                }
            }
            ++i;
            int n3 = cursorA + 5;
            cursorB = n3 % 128;
        }
        int n4 = cursorA + 105;
        cursorB = n4 % 128;
        this.setRequiredTags(required);
        this.disableValidation();
        this.setRules(new ArrayList<TagRule>() {
            {
                this.add(TagRule.FIRST);
                this.add(TagRule.SECOND);
            }
        });
    }

    @Override
    protected final CipherSession createResult() {
        int n = cursorB + 21;
        cursorA = n % 128;
        final byte secondByte = ((ByteReader) this.element).secondByte();
        final byte b = (byte) (((ByteReader) this.element).thirdByte() >>> 3);
        decodeString(decodeChars(20, true, 29, new char[]{}, 27815).intern()).intern();
        final SecureSession session = (SecureSession) this.context.nextSymbol();
        final MessageHeaders decodeHeaders = session.getByteTable().getDecoder().decodeHeaders(secondByte, b);
        decodeString(decodeChars(11, false, 17, new char[]{}, 25559).intern()).intern();
        final ResourceTable resourceTable = new ResourceTable();
        if (decodeHeaders.isLegacyMode()) {
            int n2 = cursorA + 51;
            cursorB = n2 % 128;
            int n3 = counterB + 117;
            counterA = n3 % 128;
            final List<EncodedPayload> entries = decodeHeaders.getEntries();
            session.setArchive(entries);
            resourceTable.load(decodeHeaders.getEntriesByKey(), entries, decodeHeaders.getFallbackEntries());
        } else {
            int n2 = cursorB + 41;
            cursorA = n2 % 128;
            final List<EncodedPayload> fallbackEntries = decodeHeaders.getFallbackEntries();
            if (fallbackEntries != null) {
                int n3 = cursorA + 99;
                cursorB = n3 % 128;
                if (n3 % 2 != 0) {
                    session.setFallbackEntries(fallbackEntries);
                    int n4 = counterB + 5;
                    counterA = n4 % 128;
                    if (n4 % 2 != 0) {
                        int n5 = cursorB + 65;
                        cursorA = n5 % 128;
                    }
                }
            }
            resourceTable.load(decodeHeaders.getEntriesByKey(), decodeHeaders.getEntries(), fallbackEntries);
            int n6 = counterA + 123;
            counterB = n6 % 128;
        }
        return resourceTable;
    }

    @Override
    protected final EncodedBlock decodeElement(final byte[] array) {
        final ByteReader byteReader = new ByteReader(array);
        int n = cursorA + 17;
        cursorB = n % 128;
        int n2 = counterA + 99;
        counterB = n2 % 128;
        boolean faulting;
        if (n2 % 2 == 0) {
            int n3 = cursorB + 61;
            cursorA = n3 % 128;
            faulting = true;
            int n4 = cursorA + 39;
            cursorB = n4 % 128;
        } else {
            int n3 = cursorA + 91;
            cursorB = n3 % 128;
            faulting = n3 % 2 == 0;
        }
        if (faulting) {
            // dereferences null on purpose
            ((StringDecryptor) null).hashCode();
        }
        return byteReader;
    }

    // first char is the key; the remaining chars are xor-ed with the position and the seed
    private static String decodeString(final String s) {
        int n = cursorB + 1;
        cursorA = n % 128;
        int n2 = counterB + 13;
        counterA = n2 % 128;
        if (n2 % 2 != 0) {
            // dereferences null on purpose
            ((StringDecryptor) null).hashCode();
        }
        boolean convert = true;
        if (s == null) {
            int n3 = cursorA + 35;
            cursorB = n3 % 128;
            convert = n3 % 2 == 0;
        }
        Object source = s;
        if (convert) {
            int n4 = counterA + 17;
            counterB = n4 % 128;
            source = s.toCharArray();
        }
        final char[] chars = (char[]) source;
        final char c = chars[0];
        final char[] original = new char[chars.length - 1];
        int i = 1;
        while (i < chars.length) {
            int n5 = cursorA + 11;
            cursorB = n5 % 128;
            int n6 = counterA + 73;
            counterB = n6 % 128;
            boolean alternate;
            if (n6 % 2 == 0) {
                alternate = true;
            } else {
                int n7 = cursorA + 57;
                cursorB = n7 % 128;
                alternate = n7 % 2 == 0;
            }
            if (alternate) {
                final long masked = chars[i] & i % c;
                original[i >>> 1] = (char) (int) (masked ^ seedValue);
                i += 23;
            } else {
                original[i - 1] = (char) (int) (chars[i] ^ i * c ^ seedValue);
                ++i;
            }
            int n8 = counterB + 63;
            counterA = n8 % 128;
        }
        return new String(original);
    }

    // shifts each char by the base minus the offset, then rotates and optionally reverses the result
    private static String decodeChars(final int rotation, final boolean reverse, final int length, final char[] array, final int base) {
        int n = cursorB + 69;
        cursorA = n % 128;
        char[] original = new char[length];
        int i = 0;
        while (i < length) {
            original[i] = (char) (base + array[i]);
            original[i] -= decodeOffset;
            ++i;
            int n2 = cursorA + 7;
            cursorB = n2 % 128;
        }
        if (rotation > 0) {
            final char[] copy = new char[length];
            System.arraycopy(original, 0, copy, 0, length);
            System.arraycopy(copy, 0, original, length - rotation, rotation);
            System.arraycopy(copy, rotation, original, 0, length - rotation);
        }
        if (reverse) {
            final char[] reversed = new char[length];
            int n3 = cursorA + 75;
            cursorB = n3 % 128;
            for (int j = 0; j < length; ++j) {
                reversed[j] = original[length - j - 1];
            }
            original = reversed;
        }
        return new String(original);
    }

    static void initSeed() {
        int n = cursorA + 95;
        cursorB = n % 128;
        seedValue = -4053736174951515334L;
        int n2 = cursorA + 13;
        cursorB = n2 % 128;
        if (n2 % 2 == 0) {
            // dereferences null on purpose
            int length = ((Object[]) null).length;
        }
    }

    static void initOffset() {
        decodeOffset = 84;
    }

    static {
        cursorA = 0;
        cursorB = 1;
        initOffset();
        counterA = 0;
        counterB = 1;
        initSeed();
        StringCipher.registerHandler((byte) -78, StringDecryptor.class);
        int n = cursorB + 123;
        cursorA = n % 128;
        int n2 = counterB + 125;
        counterA = n2 % 128;
        if (n2 % 2 != 0) {
            int n3 = cursorA + 115;
            cursorB = n3 % 128;
        }
    }
}

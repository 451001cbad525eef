/*
 * Holds a section that is either a prebuilt body or a title plus an ordered map of entry elements.
 * On reset it either hands the body straight to the inherited session or builds a header element
 * from the title and the entries. setBody takes precedence: when a body is set, reset ignores the
 * title and the entries. On the build path, the title element and each entry are registered with
 * the ContextRegistry before the header is bound, and the listed checked failures become an
 * AuthException. Static tables set in the initializer feed decodeText and decodeKey, which
 * toString uses for its returned text and its reflective lookups.
 */
package com.sylatix.cache.table;

import com.sylatix.bytes.ByteSequence;
import com.sylatix.bytes.Joiner;
import com.sylatix.codec.CipherSession;
import com.sylatix.codec.CryptoContext;
import com.sylatix.faults.AuthException;
import com.sylatix.faults.ErrorCode;
import com.sylatix.registry.ContextRegistry;
import com.sylatix.registry.Tlv;
import com.sylatix.codec.errors.CryptoException;
import com.sylatix.codec.errors.GeneralException;
import com.sylatix.codec.errors.SdkException;
import com.sylatix.codec.errors.StorageException;
import com.sylatix.codec.errors.ValidationException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.core.BlockCipher;

public final class ExportSection extends CipherSession {
    /**
     * Optional; when present, reset emits it first under sectionKey.
     */
    private ByteSequence title;
    /**
     * When non-null, reset delegates to it and skips building from the title and the entries.
     */
    private ByteSequence body;
    /**
     * The map's insertion order decides the order in which reset registers the entries and the
     * order in which toString joins them.
     */
    private LinkedHashMap<ByteSequence, Tlv> entries;

    private static byte[] keyBytes;
    private static int keyIndex;
    /**
     * decodeText passes a fresh clone of this table to BlockCipher.transform on each call.
     */
    private static int[] keyTable39;
    /**
     * One-byte tags: headerKey for the outer element, sectionKey for the title and itemsKey for
     * the entries container.
     */
    private static final ByteSequence headerKey;
    private static final ByteSequence sectionKey;
    private static final ByteSequence itemsKey;
    private static int stateA;
    private static int stateB;

    static {
        // stateB must be set before initKeys runs, because its branch depends on stateB. Example:
        // stateB 1 plus 63 is 64, which is even, so keyIndex becomes 39.
        keyBytes = null;
        stateA = 0;
        stateB = 1;
        initTables();
        initKeys();
        headerKey = ByteSequence.ofByte((byte) 111);
        sectionKey = ByteSequence.ofByte((byte) -124);
        itemsKey = ByteSequence.ofByte((byte) -91);
        int i = stateB + 49;
        stateA = i % 128;
        if (i % 2 != 0) {
        }
    }

    /**
     * Stores the result of ByteSequence.copyOf; both branches do the same thing. Setting a
     * non-null body switches reset into delegate mode.
     */
    public final void setBody(ByteSequence body) {
        int i = stateA + 97;
        stateB = i % 128;
        switch (i % 2 == 0 ? 1 : 0) {
            case 0:
                this.body = ByteSequence.copyOf(body);
                break;
            default:
                this.body = ByteSequence.copyOf(body);
                break;
        }
    }

    /**
     * Stores both references unchanged, so later edits to the map are seen by reset and toString.
     * The map must be non-null before reset runs in build mode.
     */
    public final void setContent(ByteSequence content, LinkedHashMap<ByteSequence, Tlv> entries) {
        int i = stateB + 91;
        stateA = i % 128;
        if (i % 2 != 0) {
        }
        this.title = content;
        this.entries = entries;
        int i2 = stateA + 51;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
        }
    }

    @Override
    public final void reset(ContextRegistry registry) {
        try {
            switch (this.body != null ? 0 : 1) {
                case 0:
                    try {
                        if (false) {
                            throw (ValidationException) null;
                        }
                        // A ValidationException from setDelegate is caught below, and reset then
                        // returns normally instead of failing.
                        super.setDelegate(this.body);
                        return;
                    } catch (ValidationException e) {
                        CryptoContext.getInstance();
                        decodeText(new int[]{}, 36).intern();
                        return;
                    }
                default:
                    {
                        // Labeled blocks route control: break titleDone skips the title element
                        // when title is null, and break failed jumps to the AuthException once an
                        // error is caught.
                        failed: {
                            List<Tlv> elements;
                            SdkException error;
                            titleDone: {
                                try {
                                    if (false) {
                                        throw (CryptoException) null;
                                    }
                                    if (false) {
                                        throw (GeneralException) null;
                                    }
                                    if (false) {
                                        throw (StorageException) null;
                                    }
                                    elements = new ArrayList<>();
                                    if (this.title == null) {
                                        break titleDone;
                                    }
                                    // The title element is registered and added before the items
                                    // element, so it sits first in the header.
                                    Tlv tlv = new Tlv(sectionKey, this.title);
                                    registry.register(tlv);
                                    elements.add(tlv);
                                } catch (CryptoException | GeneralException | StorageException e) {
                                    error = e;
                                    break failed;
                                }
                                int i = stateA + 105;
                                stateB = i % 128;
                                if (i % 2 == 0) {
                                }
                            }
                            Tlv tlv2;
                            Iterator<Tlv> it;
                            try {
                                if (false) {
                                    throw (CryptoException) null;
                                }
                                if (false) {
                                    throw (GeneralException) null;
                                }
                                if (false) {
                                    throw (StorageException) null;
                                }
                                // The items container wraps the map's values as they stand now,
                                // before the loop registers each entry. A null map fails here with
                                // a NullPointerException, which is rethrown rather than turned
                                // into an AuthException.
                                tlv2 = new Tlv(itemsKey, this.entries.values());
                                it = this.entries.values().iterator();
                            } catch (CryptoException | GeneralException | StorageException e) {
                                error = e;
                                break failed;
                            }
                            int i = stateA + 119;
                            stateB = i % 128;
                            if (i % 2 == 0) {
                            }
                            while (true) {
                                try {
                                    if (false) {
                                        throw (CryptoException) null;
                                    }
                                    if (false) {
                                        throw (GeneralException) null;
                                    }
                                    if (false) {
                                        throw (StorageException) null;
                                    }
                                    // Every entry is registered first, and only when the iterator
                                    // is exhausted is the items element appended and the header
                                    // bound. Example: with two entries, register is called twice,
                                    // then the header holds the title and items elements, or only
                                    // items when no title was set.
                                    switch (it.hasNext() ? 46 : 8) {
                                        case 46:
                                            break;
                                        default:
                                            {
                                                elements.add(tlv2);
                                                super.bindSession(new Tlv(headerKey, elements));
                                                return;
                                            }
                                    }
                                } catch (CryptoException | GeneralException | StorageException e) {
                                    // Leaving the loop falls through to the failure handling that
                                    // follows the failed block.
                                    error = e;
                                    break;
                                }
                                int i3 = stateB + 111;
                                stateA = i3 % 128;
                                if (i3 % 2 != 0) {
                                }
                                try {
                                    if (false) {
                                        throw (CryptoException) null;
                                    }
                                    if (false) {
                                        throw (GeneralException) null;
                                    }
                                    if (false) {
                                        throw (StorageException) null;
                                    }
                                    registry.register(it.next());
                                } catch (CryptoException | GeneralException | StorageException e) {
                                    error = e;
                                    break;
                                }
                            }
                        }
                        // A caught CryptoException, GeneralException or StorageException ends here
                        // and is replaced by an AuthException carrying ErrorCode.message.
                        CryptoContext.getInstance();
                        decodeText(new int[]{}, 54).intern();
                        throw new AuthException(ErrorCode.message);
                    }
            }
        } catch (Throwable t) {
            // Rethrows the throwable as is, including unchecked ones such as a
            // NullPointerException from a missing entries map.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final String toString() {
        try {
            int i = stateB + 75;
            stateA = i % 128;
            Object[] args;
            int index;
            // The parity of stateB + 75 picks which length is passed to decodeText and which slot
            // receives the class name.
            switch (i % 2 != 0 ? 97 : 2) {
                case 2:
                    {
                        CryptoContext.getInstance();
                        decodeText(new int[]{}, 3).intern();
                        args = new Object[1];
                        index = 0;
                        break;
                    }
                default:
                    {
                        CryptoContext.getInstance();
                        decodeText(new int[]{}, 4).intern();
                        args = new Object[1];
                        index = 1;
                        break;
                    }
            }
            Class cls;
            try {
                Class<Object> objectClass = Object.class;
                byte b = keyBytes[11];
                byte b1 = (byte) (b - 1);
                // Looks up a public no-argument method on Object by the name decodeKey builds from
                // keyBytes[11], invokes it on this instance and casts the result to Class.
                cls = (Class) objectClass.getMethod(decodeKey(b, b1, (byte) b1), null).invoke(this, null);
            } catch (Throwable e) {
                // Reflective failures usually arrive wrapped, so the underlying cause is rethrown
                // when present, otherwise the exception itself.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            args[index] = cls.getSimpleName();
            decodeText(new int[]{}, 13).intern();
            Object[] bodyArgs = new Object[1];
            String bodyText;
            // A null body renders as an empty string, otherwise as hex text.
            switch (this.body != null ? 90 : 33) {
                case 90:
                    {
                        int i2 = stateA + 29;
                        stateB = i2 % 128;
                        switch (i2 % 2 == 0 ? 26 : 28) {
                            case 26:
                                bodyText = this.body.toHex();
                                break;
                            default:
                                bodyText = this.body.toHex();
                                break;
                        }
                        break;
                    }
                default:
                    bodyText = "";
                    break;
            }
            bodyArgs[0] = bodyText;
            decodeText(new int[]{}, 10).intern();
            (new Object[1])[0] = this.title != null ? this.title.toHex() : "";
            decodeText(new int[]{}, 34).intern();
            Object[] entryArgs = new Object[1];
            StringBuilder sb = new StringBuilder();
            String entriesText;
            if (this.entries != null) {
                // Entries are joined in map order with the decoded separator; a null map gives an
                // empty string.
                entriesText = Joiner.join(this.entries.values(), decodeText(new int[]{}, 1).intern());
            } else {
                entriesText = "";
                int i3 = stateB + 97;
                stateA = i3 % 128;
                if (i3 % 2 != 0) {
                }
            }
            StringBuilder sb2 = sb.append(entriesText)
                    .append(decodeText(new int[]{}, 1).intern());
            Object text;
            try {
                Class<Object> objectClass = Object.class;
                byte b = (byte) (keyBytes[11] - 1);
                byte b1 = keyBytes[11];
                // The same kind of reflective lookup, this time invoked on the builder that holds
                // the joined entries and the suffix, with keyBytes[11] minus one as the first
                // argument to decodeKey.
                text = objectClass.getMethod(decodeKey(b, b1, (byte) (b1 - 1)), null).invoke(sb2, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            entryArgs[0] = text;
            // Returns the text that decodeText produces for a request of 18 chars.
            return decodeText(new int[]{}, 18).intern();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes packed char pairs with the key table and returns the first 'length' chars.
    private static String decodeText(int[] packed, int length) {
        // Each int in packed carries two chars, high half first, so the output buffer holds twice
        // as many chars as packed has ints.
        char[] block = new char[4];
        char[] chars = new char[packed.length << 1];
        // Cloned so that each call starts from the same static table contents, whatever transform
        // does to the array it receives.
        int[] table = (int[]) keyTable39.clone();
        int pos = 0;
        int i4 = stateB + 123;
        stateA = i4 % 128;
        if (i4 % 2 != 0) {
        }
        while (true) {
            // Two ints are consumed per round, so packed needs an even length, and length must not
            // exceed twice packed.length or the String constructor throws. Example: 4 ints give 8
            // chars in two rounds, with pos at 0 and then 2.
            switch (pos < packed.length ? 0 : 1) {
                case 1:
                    return new String(chars, 0, length);
                default:
                    {
                        int i5 = stateB + 67;
                        stateA = i5 % 128;
                        if (i5 % 2 != 0) {
                        }
                        block[0] = (char) (packed[pos] >> 16);
                        block[1] = (char) packed[pos];
                        block[2] = (char) (packed[pos + 1] >> 16);
                        block[3] = (char) packed[pos + 1];
                        // Transforms the four-char block in place with the cloned table; the
                        // results are written to the output starting at twice pos.
                        BlockCipher.transform(block, table, false);
                        chars[pos << 1] = block[0];
                        chars[(pos << 1) + 1] = block[1];
                        chars[(pos << 1) + 2] = block[2];
                        chars[(pos << 1) + 3] = block[3];
                        pos += 2;
                        continue;
                    }
            }
        }
    }

    static void initTables() {
        // Set before initKeys runs; decodeText clones this array on every call.
        keyTable39 = new int[]{};
    }

    // Builds a short name from running offsets into keyBytes.
    private static String decodeKey(short s, int i, int i1) {
        // Here s sets the start index, i the first byte, and i1 the length at three per step.
        // Example: s = 0, i = 0 and i1 = 2 give a first byte of 103, a first read at index 11 and
        // a 2-char result.
        int length = 8 - i1 * 3;
        int index = 10 - s * 7;
        int value = i * 13 + 103;
        byte[] data = keyBytes;
        int pos = 0;
        byte[] out = new byte[length];
        int last = length - 1;
        switch (data == null ? 98 : 59) {
            case 98:
                {
                    int i7 = stateA + 35;
                    stateB = i7 % 128;
                    switch (i7 % 2 == 0 ? 0 : 1) {
                        case 1:
                            break;
                        default:
                            break;
                    }
                    int i8 = stateB + 83;
                    stateA = i8 % 128;
                    if (i8 % 2 != 0) {
                    }
                    // Only when keyBytes is null is the start value shifted by the index.
                    value = value + -index - 4;
                    break;
                }
            default:
                break;
        }
        while (true) {
            // Writes the low byte of the running value and stops after the last slot; otherwise it
            // steps forward and subtracts the next byte plus 4. Each byte becomes one char with a
            // high byte of 0.
            out[pos] = (byte) value;
            if (pos++ == last) {
                return new String(out, 0);
            }
            index++;
            value = value + -data[index] - 4;
        }
    }

    private static void initKeys() {
        int i = stateB + 63;
        stateA = i % 128;
        // Both branches store an empty key array and differ only in keyIndex, 107 or 39.
        switch (i % 2 != 0 ? 71 : 90) {
            case 71:
                keyBytes = new byte[]{};
                keyIndex = 107;
                break;
            default:
                keyBytes = new byte[]{};
                keyIndex = 39;
                break;
        }
    }

    /**
     * The unchecked generic cast lets any throwable escape unchanged, and callers write throw
     * sneakyThrow(t) so the compiler sees the method end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

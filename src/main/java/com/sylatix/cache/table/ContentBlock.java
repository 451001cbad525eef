package com.sylatix.cache.table;

import com.sylatix.faults.AuthException;
import com.sylatix.faults.ErrorCode;
import com.sylatix.codec.CipherSession;
import com.sylatix.codec.CryptoContext;
import com.sylatix.bytes.ByteSequence;

import java.util.ArrayList;
import java.util.List;

public final class ContentBlock extends CipherSession {

    private static final ByteSequence headerLabel = ByteSequence.ofByte((byte) 0x77);
    private static final ByteSequence emptyLabel = ByteSequence.wrap(new byte[]{});
    private static final ByteSequence defaultLabel = ByteSequence.wrap(new byte[]{});

    private com.sylatix.codec2.ByteCodec header;
    private com.sylatix.codec2.DataBlock part;
    private ByteSequence titleLabel;
    private ByteSequence subtitleLabel;
    private com.sylatix.sdk.error.result.ResultHolder body;
    private com.sylatix.codec2.SecureSession footer;
    private boolean wrapped = false;

    public final void initialize(com.sylatix.codec2.ByteCodec h, com.sylatix.codec2.DataBlock p, ByteSequence bot, com.sylatix.sdk.error.result.ResultHolder r, com.sylatix.codec2.SecureSession t) {
        wrapped = true;
        header = h;
        part = p;
        titleLabel = bot;
        subtitleLabel = null;
        body = r;
        footer = t;
    }

    public final void reset(com.sylatix.codec2.ByteCodec h, com.sylatix.codec2.DataBlock p, ByteSequence bot, com.sylatix.sdk.error.result.ResultHolder r, com.sylatix.codec2.SecureSession t) {
        wrapped = false;
        header = h;
        part = p;
        titleLabel = null;
        subtitleLabel = bot;
        body = r;
        footer = t;
    }

    @Override
    public final void apply(com.sylatix.registry.ContextRegistry r) {
        try {
            List<com.sylatix.registry.Tlv> blocks = new ArrayList<>();
            blocks.add(header.getPair());
            blocks.add(part.duplicate());

            // The label slot depends on which initializer filled this block
            if (!wrapped) {
                blocks.add(new com.sylatix.registry.Tlv(defaultLabel, subtitleLabel));
            } else {
                blocks.add(new com.sylatix.registry.Tlv(emptyLabel, titleLabel));
            }

            blocks.add(body.createError());

            // Include token if available
            if (footer != null) {
                blocks.add(footer.createToken());
            }

            super.bindSession(new com.sylatix.registry.Tlv(headerLabel, blocks));
        } catch (
                com.sylatix.codec.errors.StorageException |
                com.sylatix.codec.errors.GeneralException |
                com.sylatix.codec.errors.CryptoException e) {
            CryptoContext.ensureReady();
            decodeChars('\0', 0, 53).intern();
            throw new AuthException(ErrorCode.ENCODING_FAILED);
        }
    }

    @Override
    public final String toString() {
        CryptoContext.ensureReady();
        decodeChars('\0', 53, 3).intern();
        Class<?> type;
        try {
            byte index = (byte) (bound - 1);
            type = (Class<?>) Object.class.getMethod(decodeBytes(index, index, index), (Class<?>[]) null).invoke(this, (Object[]) null);
        } catch (Throwable e) {
            // Pass on what the invoked method threw rather than the reflection wrapper
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
        String typeName = type.getSimpleName();
        decodeChars('\u6849', 56, 30).intern();
        String tag = header != null ? com.sylatix.bytes.BitUtils.toHex(header.getValue()) : "";
        decodeChars('\uc520', 86, 33).intern();
        String pair = part != null ? part.getKey().toHex() : "";
        decodeChars('\0', 119, 32).intern();
        String bot = titleLabel != null ? titleLabel.toHex() : "";
        decodeChars('\0', 151, 25).intern();
        String eodt = subtitleLabel != null ? subtitleLabel.toHex() : "";
        try
        {
            decodeChars('\0', 176, 25).intern();
            String result = body != null ? body.getPayload().toHex() : "";
            decodeChars('\ua7fb', 201, 10).intern();
            String token = footer != null ? com.sylatix.bytes.BitUtils.toHex(footer.getHandle()) : "";
        } catch (
                com.sylatix.codec.errors.CryptoException |
                com.sylatix.codec.errors.StorageException |
                com.sylatix.codec.errors.GeneralException e) {
            // Parts that cannot be read are skipped
        }
        decodeChars('\0', 211, 1).intern();
        return decodeChars('\u9b80', 212, 22).intern();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    private static char[] charTable = null;
    private static long seed = 0;


    private static byte[] byteTable = null;
    private static int bound = 0;
    static
    {
        initCharTable();
        initByteTable();
    }

    // Rebuilds a string from the char table, unmasking each char with the seed
    private static String decodeChars(char xor, int off, int len)
    {
        char[] out = new char[len];
        int i = 0;
        while (true)
        {
            if (!(i < len)) break;
            char c = charTable[off + i];
            long k = seed * (long) i;
            char res = (char) ((c ^ k) ^ xor);
            out[i] = res;
            i = i + 1;
        }
        return new String(out);
    }

    // Rebuilds a string from running differences stored in the byte table
    private static String decodeBytes(int off, byte len, short x)
    {
        int value = 103 - off * 2;
        int size = 8 - len * 2;
        int v = x * 3 + 4;
        byte[] in = byteTable;
        int j = 0;
        byte[] out = new byte[size];
        if(in == null)
        {
            int start = v;
            v = v + 1;
            value = size + start - 4;
        }

        while (true)
        {
            out[j++] = (byte) value;
            if (j == size) break;
            byte b = in[v];
            v = v + 1;
            value = value + b - 4;
        }

        String val = new String(out, 0);
        return val;
    }

    static void initCharTable()
    {
        charTable = new char[]{};
        seed = 8913082993249516554L;
    }

    static private void initByteTable()
    {
        byteTable = new byte[]{};
        bound = 1;
    }
}

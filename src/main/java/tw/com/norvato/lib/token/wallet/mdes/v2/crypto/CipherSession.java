package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import android.util.Log;

import app.core.CharCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.DESEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.ReportUtils;

final class CipherSession {

    private static char secondaryWidth;
    private static char[] primaryAlphabet;
    private static char primaryWidth;
    private static char[] secondaryAlphabet;

    // Rolling counters that steer the branch selection below
    private static int branchSeed = 0;
    private static int branchState;
    private static int flowState;
    private static int flowSeed;

    private static final byte[] encodedBytes;
    private static int byteSeed;

    private byte[] symmetricKey;

    static {
        branchState = 1;
        initSecondaryTable();
        flowState = 0;
        flowSeed = 1;
        initPrimaryTable();
        encodedBytes = new byte[]{};
        byteSeed = 97;
        branchState = (branchSeed + 37) % 128;
        int step = flowSeed + 23;
        flowState = step % 128;
        if (step % 2 != 0) {
            branchState = (branchSeed + 19) % 128;
            // throws NullPointerException
            ((CipherSession) null).hashCode();
        }
    }

    CipherSession(byte[] symmetricKey_) {
        this.symmetricKey = symmetricKey_;
    }

    private static byte[] encrypt(byte[] input, byte[] master_key) {
        try {
            byte[] padded_input = null;
            byte[] half_k1 = null;
            byte[] half_k2 = null;
            // holds the CBC output first, then the block decrypted with K2
            byte[] mid_block = null;
            byte[] last_block = null;
            byte[] result;

            try {
                // iso9797-1-method-2 padding
                int padded_len = input.length + 8 - (input.length & 7);
                padded_input = new byte[padded_len];
                ByteUtils.copyPrefix(padded_input, input, input.length);
                padded_input[input.length] = (byte) 0x80;

                // divide K into two parts: K1 and K2
                int half_len = master_key.length >> 1;
                half_k1 = new byte[half_len];
                half_k2 = new byte[half_len];
                ByteUtils.copyInto(half_k1, master_key, 0, half_len);
                ByteUtils.copyInto(half_k2, master_key, half_len, half_len);

                // CBC mode with a zero IV
                BlockCipher cbcEnc = new CBCBlockCipher(new DESEngine());
                cbcEnc.init(true, new ParametersWithIV(new KeyParameter(half_k1), new byte[8]));
                mid_block = DataCipher.cipherBlocks(cbcEnc, padded_input);

                // last CBC block (decrypt -> encrypt)
                last_block = new byte[8];
                ByteUtils.copyInto(last_block, mid_block, padded_len - 8, 8);
                ByteUtils.clearArray(mid_block);
                mid_block = null;

                // decrypt
                BlockCipher ecbDec = new DESEngine();
                ecbDec.init(false, new KeyParameter(half_k2));
                mid_block = DataCipher.cipherBlocks(ecbDec, last_block);

                ByteUtils.clearArray(half_k2);
                half_k2 = null;
                ByteUtils.clearArray(last_block);
                last_block = null;

                // encrypt
                BlockCipher ecbEnc = new DESEngine();
                ecbEnc.init(true, new KeyParameter(half_k1));
                result = DataCipher.cipherBlocks(ecbEnc, mid_block);
            } catch (Exception e) {
                try {
                    Exception.class.getMethod(decodeBytes(encodedBytes[10], encodedBytes[46], encodedBytes[10]), (Class<?>[]) null)
                            .invoke(e, (Object[]) null);
                } catch (Throwable invokeError) {
                    Throwable cause = invokeError.getCause();
                    if (cause == null) {
                        throw invokeError;
                    }
                    int step = branchSeed + 79;
                    branchState = step % 128;
                    if (step % 2 == 0) {
                        // throws ArithmeticException
                        int trap = 81 / 0;
                    }
                    throw cause;
                }

                ReportUtils.reportEvent(decodeString(3, decodeChars((byte) 86, 3, new char[]{}).intern(), (byte) 15).intern(), Log.getStackTraceString(e));

                int step = branchState + 105;
                branchSeed = step % 128;
                if (step % 2 != 0) {
                    flowSeed = flowState / 69 % 879;
                } else {
                    flowSeed = (flowState + 117) % 128;
                }
                step = flowState + 67;
                flowSeed = step % 128;
                if (step % 2 == 0) {
                    branchSeed = (branchState + 27) % 128;
                } else {
                    branchSeed = (branchState + 33) % 128;
                }

                try {
                    throw (Throwable) Class.forName(decodeBytes(encodedBytes[0], (byte) -encodedBytes[10], encodedBytes[0]))
                            .getDeclaredConstructor(String.class).newInstance("");
                } catch (Throwable created) {
                    Throwable cause = created.getCause();
                    if (cause == null) {
                        throw created;
                    }
                    branchState = (branchSeed + 67) % 128;
                    throw cause;
                }
            } finally {
                // Make all values sensitive, even it is not encrypt/decrypted data
                ByteUtils.clearArray(mid_block);
                ByteUtils.clearArray(padded_input);
                ByteUtils.clearArray(half_k1);
                ByteUtils.clearArray(half_k2);
                ByteUtils.clearArray(last_block);
            }

            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    byte[] process(byte[] input) throws java.security.GeneralSecurityException {
        int step = branchState + 77;
        branchSeed = step % 128;
        step = flowSeed + 107;
        flowState = step % 128;
        byte[] bin = encrypt(input, symmetricKey);

        decodeString(12, decodeChars((byte) 70, 12, new char[]{}).intern(), (byte) 106).intern();
        Object[] objects3 = new Object[2];
        objects3[0] = HexCodec.encodeHexDump(input);
        objects3[1] = HexCodec.encodeHexDump(bin);

        step = flowSeed + 33;
        flowState = step % 128;
        if (step % 2 == 0) {
            branchSeed = (branchState + 111) % 128;
        }
        return bin;
    }

    void wipeCache() {
        branchState = (branchSeed + 23) % 128;
        branchSeed = (branchState + 119) % 128;
        int step = flowSeed + 25;
        flowState = step % 128;
        if (step % 2 != 0) {
            branchSeed = (branchState + 11) % 128;
        }

        ByteUtils.clearArray(symmetricKey);

        step = flowSeed + 73;
        flowState = step % 128;
        if (step % 2 == 0) {
            branchState = (branchSeed + 75) % 128;
        }
    }

    // Decodes a string through the primary two-character substitution grid
    private static String decodeString(int length, String encoded, byte mask) {
        char[] paired = encoded != null ? encoded.toCharArray() : null;
        char[] symbols = primaryAlphabet;
        char width = primaryWidth;
        char[] decoded = new char[length];
        if (length % 2 != 0) {
            length--;
            decoded[length] = (char) (paired[length] - mask);
        }
        if (length > 1) {
            for (int j = 0; j < length; j += 2) {
                branchSeed = (branchState + 123) % 128;
                char c1 = paired[j];
                char c2 = paired[j + 1];
                if (c1 == c2) {
                    branchSeed = (branchState + 53) % 128;
                    int step = flowState + 9;
                    flowSeed = step % 128;
                    if (step % 2 == 0) {
                        branchState = (branchSeed + 61) % 128;
                        decoded[j] = (char) (c1 * mask);
                        decoded[j + 1] = (char) (c2 * mask);
                    } else {
                        step = branchState + 47;
                        branchSeed = step % 128;
                        if (step % 2 == 0) {
                            decoded[j] = (char) (c1 - mask);
                            decoded[j + 1] = (char) (c2 - mask);
                        } else {
                            decoded[j] = (char) (c1 >> mask);
                            decoded[j - 1] = (char) (c2 - mask);
                        }
                    }
                } else {
                    int row1 = CharCipher.getRowIndex(c1, width);
                    int col1 = CharCipher.getColIndex(c1, width);
                    int row2 = CharCipher.getRowIndex(c2, width);
                    int col2 = CharCipher.getColIndex(c2, width);
                    if (col1 == col2) {
                        branchState = (branchSeed + 35) % 128;
                        row1 = CharCipher.getShiftedIndex(row1, width);
                        row2 = CharCipher.getShiftedIndex(row2, width);
                        decoded[j] = symbols[CharCipher.getCharAt(row1, col1, width)];
                        decoded[j + 1] = symbols[CharCipher.getCharAt(row2, col2, width)];
                    } else if (row1 == row2) {
                        col1 = CharCipher.getShiftedIndex(col1, width);
                        col2 = CharCipher.getShiftedIndex(col2, width);
                        decoded[j] = symbols[CharCipher.getCharAt(row1, col1, width)];
                        decoded[j + 1] = symbols[CharCipher.getCharAt(row2, col2, width)];
                        flowState = (flowSeed + 113) % 128;
                    } else {
                        decoded[j] = symbols[CharCipher.getCharAt(row1, col2, width)];
                        decoded[j + 1] = symbols[CharCipher.getCharAt(row2, col1, width)];
                    }
                }
            }
        }
        String result = new String(decoded);
        branchSeed = (branchState + 33) % 128;
        flowState = (flowSeed + 43) % 128;
        return result;
    }

    // Decodes characters through the secondary two-character substitution grid
    private static String decodeChars(byte mask, int length, char[] encoded) {
        char[] symbols = secondaryAlphabet;
        char width = secondaryWidth;
        char[] decoded = new char[length];
        if (length % 2 != 0) {
            int step = branchSeed + 75;
            branchState = step % 128;
            if (step % 2 == 0) {
                length += 50;
                decoded[length] = (char) (encoded[length] - mask);
            } else {
                length--;
                decoded[length] = (char) (encoded[length] - mask);
            }
        }
        if (length > 1) {
            branchState = (branchSeed + 93) % 128;
            int j = 0;
            while (j < length) {
                branchState = (branchSeed + 13) % 128;
                char c1 = encoded[j];
                char c2 = encoded[j + 1];
                if (c1 != c2) {
                    int row1 = CharCipher.getRowIndex(c1, width);
                    int col1 = CharCipher.getColIndex(c1, width);
                    int row2 = CharCipher.getRowIndex(c2, width);
                    int col2 = CharCipher.getColIndex(c2, width);
                    if (col1 == col2) {
                        row1 = CharCipher.getShiftedIndex(row1, width);
                        row2 = CharCipher.getShiftedIndex(row2, width);
                        decoded[j] = symbols[CharCipher.getCharAt(row1, col1, width)];
                        decoded[j + 1] = symbols[CharCipher.getCharAt(row2, col2, width)];
                    } else if (row1 == row2) {
                        branchSeed = (branchState + 119) % 128;
                        col1 = CharCipher.getShiftedIndex(col1, width);
                        col2 = CharCipher.getShiftedIndex(col2, width);
                        decoded[j] = symbols[CharCipher.getCharAt(row1, col1, width)];
                        decoded[j + 1] = symbols[CharCipher.getCharAt(row2, col2, width)];
                    } else {
                        decoded[j] = symbols[CharCipher.getCharAt(row1, col2, width)];
                        decoded[j + 1] = symbols[CharCipher.getCharAt(row2, col1, width)];
                    }
                } else {
                    int step = branchSeed + 1;
                    branchState = step % 128;
                    if (step % 2 == 0) {
                        decoded[j] = (char) (c1 % mask);
                        decoded[j >>> 1] = (char) (c2 % mask);
                    } else {
                        decoded[j] = (char) (c1 - mask);
                        decoded[j + 1] = (char) (c2 - mask);
                    }
                }
                j += 2;
            }
        }
        return new String(decoded);
    }

    // Builds a string from the running sum over encodedBytes
    private static String decodeBytes(int seed, short offset, byte sizeFactor) {
        branchState = (branchSeed + 117) % 128;
        int length = 38 - sizeFactor * 23;
        int index = 0;
        byte[] source = encodedBytes;
        int pos = offset + 4;
        int value = seed * 6 + 106;
        byte[] out = new byte[length];
        int last = length - 1;
        if (source == null) {
            int step = flowSeed + 77;
            flowState = step % 128;
            if (step % 2 != 0) {
                // throws NullPointerException
                ((CipherSession) null).hashCode();
            } else {
                branchSeed = (branchState + 109) % 128;
            }
            value = value + pos - 3;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                branchState = (branchSeed + 71) % 128;
                String result = new String(out, 0);
                int step = flowSeed + 33;
                flowState = step % 128;
                if (step % 2 != 0) {
                    // throws NullPointerException
                    ((CipherSession) null).hashCode();
                }
                return result;
            }
            int step = branchSeed + 43;
            branchState = step % 128;
            if (step % 2 != 0) {
                index++;
                pos++;
            } else {
                index += 68;
                pos += 57;
            }
            value = value + source[pos] - 3;
        }
    }

    static void initPrimaryTable() {
        int step = branchSeed + 33;
        branchState = step % 128;
        primaryWidth = '\u0004';
        primaryAlphabet = new char[]{};
        if (step % 2 == 0) {
            // throws NullPointerException
            ((CipherSession) null).hashCode();
        }
    }

    static void initSecondaryTable() {
        secondaryAlphabet = new char[]{};
        secondaryWidth = '\u0004';
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

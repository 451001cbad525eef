/*
 * Caches one SecretKey per secret and uses it to process data for a secure channel. store, called
 * only after isFinished() is true, maps the hex text of each secret to a key resolved through
 * SecretKeyProvider under a name built from the alias and that secret; handleBlock removes
 * entries. compute unwraps its input through the given ByteTransform, then takes the key from the
 * map or resolves it on the spot, and drives a reflectively located object with that key and the
 * clear bytes. The class and method names used by reflection, and the algorithm name, are
 * assembled at run time by the static decode helpers from the chars, payload and shift fields set
 * in the static initializer.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.keystore;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKey;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.wallet.mdes.v2.crypto.ByteTransform;
import tw.com.norvato.lib.token.wallet.mdes.v2.crypto.SecureChannel;

import tw.com.norvato.lib.token.utils.device.ErrorReporter;
/**
 * 安全通道的 Secret 資訊儲存管理。 儲存多個 Secret 資訊，轉換成 {@link SecretKey} 物件。
 */
final class SecretKeyStore extends SecureChannel {
    /**
     * Maps the hex text of a secret to its key; it stays null until the first accepted store and
     * is set back to null when the last entry is removed.
     */
    private Map<String, SecretKey> keys;

    /**
     * Returned by getTag and combined with each secret by decryptString to form the name passed to
     * SecretKeyProvider.
     */
    private String alias;

    private static final byte[] payload = new byte[] {
    };
    private static char[] chars;
    private static int shift;
    private static int rounds;

    static {
        // Runs before any decode helper can be called, because decodeString reads chars and
        // decodeShifted reads shift.
        initChars();

        initShift();
        rounds = 150;
    }

    SecretKeyStore(final String alias) {
        this.alias = alias;
    }

    /**
     * Secure Channel 儲存於 Token Wallet 的 Alias。
     * 
     * @return Alias
     */
    @Override
    public String getTag() {
        return alias;
    }

    /**
     * 以 Alias 與 entityTag 推得的名稱呼叫 {@link SecretKeyProvider}。
     * 
     * @param entityTag
     *            Entity Tag
     */
    @Override
    public void releaseBlock(final byte[] entityTag) {
        // The name is derived exactly as in erase, so it addresses the same provider entry; the
        // value returned by getKey is discarded.
        SecretKeyProvider.getKey(decryptString(alias, entityTag));
    }

    /**
     * 儲存 Secret 對應的 {@link SecretKey}。
     * 
     * @param tag
     *            Tag（未使用）
     * @param secret
     *            Secret 資料
     */
    @Override
    public void store(final int tag, final byte[] secret) {
        // Input is ignored until isFinished() is true, and the map is created lazily on the first
        // accepted call.
        if (isFinished()) {
            if (keys == null) {
                keys = new HashMap<String, SecretKey>();
            }

            // Keying by hex text makes arrays with equal content share one entry, so a repeated
            // secret replaces the earlier key; the stored value is null when the provider had
            // none.
            keys.put(HexCodec.encodeHex(secret), erase(secret));
        }
    }

    /**
     * 移除 Secret 對應的 {@link SecretKey}，全部移除後釋放儲存空間。
     * 
     * @param secret
     *            Secret 資料
     */
    @Override
    public void handleBlock(final byte[] secret) {
        // With no map there is nothing to remove; dropping the emptied map means the next store
        // starts a fresh one.
        if (keys != null) {
            keys.remove(HexCodec.encodeHex(secret));
            if (keys.isEmpty()) {
                keys = null;
            }
        }
    }

    /**
     * 取得 Secret 對應的 SecretKey，找不到時記錄。
     * 
     * @param secret
     *            Secret 資料
     * @return {@link SecretKey}，可能為 null
     */
    private SecretKey erase(final byte[] secret) {
        decodeShifted(4, false, 8, decodeString(true, new byte[] {}, new int[] {}).intern(), 262).intern();
        // Uses the same alias-plus-secret derivation as releaseBlock, so both refer to one
        // provider name.
        final String platformAlias = decryptString(alias, secret);
        final SecretKey sk = SecretKeyProvider.loadKey(platformAlias);
        // A missing key is reported with the derived name and a hex dump of the secret, and null
        // is still returned to the caller.
        if (sk == null) {
            ErrorReporter.report(decodeShifted(25, false, 35, decodeString(false, new byte[] {}, new int[] {}).intern(),
                    255).intern(), platformAlias, HexCodec.encodeHexDump(secret));
        }

        decodeShifted(5, false, 14, decodeString(true, new byte[] {}, new int[] {}).intern(), 257).intern();
        return sk;
    }

    /**
     * 以 Secret 對應的金鑰處理轉換後的資料。tag 非 0 或 transform 為 null 時丟出例外。
     * 
     * @param tag
     *            Tag
     * @param transform
     *            資料轉換器
     * @param entityTag
     *            Secret 參照的 Key
     * @param ciphered
     *            待轉換的資料
     * @return 處理後的資料
     */
    @Override
    public byte[] compute(final int tag, final ByteTransform transform, final byte[] entityTag,
            final byte[] ciphered) {
        // The exception class is named by decodeBytes and built through its String constructor;
        // the catch rethrows it unchecked through sneakyThrow, unwrapping the cause when
        // reflection wrapped a failure.
        if (tag != 0) {
            try {
                throw (Throwable) Class.forName(decodeBytes((byte) -payload[10], (byte) payload[18],
                        (byte) -payload[10])).getDeclaredConstructor(String.class).newInstance(new Object[] {
                        ""
                });
            } catch (final Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
        }

        // Checked before transform is dereferenced, with the same throw-and-rethrow pattern as the
        // tag check.
        if (transform == null) {
            try {
                throw (Throwable) Class.forName(decodeBytes((byte) -payload[10], (byte) payload[18],
                        (byte) -payload[10])).getDeclaredConstructor(String.class).newInstance(new Object[] {
                        ""
                });
            } catch (final Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
        }

        // The input is turned into clear bytes before any key lookup, so a failing transform stops
        // the call early.
        final byte[] clear = transform.transform(true, ciphered);
        final SecretKey platformKey;
        // After isFinished() the key must already have been cached by store, and a secret never
        // stored yields null; before that, each call resolves it again through erase.
        if (isFinished()) {
            platformKey = keys.get(HexCodec.encodeHex(entityTag));
        } else {
            platformKey = erase(entityTag);
        }

        final String algorithm = decodeShifted(6, true, 10,
                decodeString(false, new byte[] {}, new int[] {}).intern(), 243).intern();

        final Object plainKeyProtector;
        try {
            // Invoked with a null receiver, so the looked-up String-taking method is static; the
            // object it returns is used by the next two calls.
            final Class<?> clazz = Class.forName(decodeBytes((byte) 46, (byte) -payload[30], (byte) -payload[10]));
            final byte nameSeed = (byte) (payload[23] - 1);
            plainKeyProtector = clazz.getMethod(decodeBytes((byte) 77, nameSeed, (byte) (nameSeed & 7)),
                    String.class).invoke(null, new Object[] {
                    algorithm
            });
        } catch (final Throwable e) {
            final Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }

        try {
            // The key is handed to the object through a one-parameter method before the byte[]
            // method below is called on it.
            Class.forName(decodeBytes((byte) 46, (byte) -payload[30], (byte) -payload[10]))
                    .getMethod(decodeBytes((byte) 43, (byte) payload[62], (byte) payload[41]),
                            Class.forName(decodeBytes((byte) 61, (byte) payload[17], (byte) -payload[10])))
                    .invoke(plainKeyProtector, new Object[] {
                            platformKey
                    });
        } catch (final Throwable e) {
            final Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }

        final byte[] result;
        try {
            // The byte[] returned by this call on clear is the result of compute.
            final Class<?> clazz = Class.forName(decodeBytes((byte) 46, (byte) -payload[30], (byte) -payload[10]));
            final byte nameSeed = (byte) payload[18];
            result = (byte[]) clazz.getMethod(decodeBytes(nameSeed, (byte) (nameSeed | 0x1f), (byte) payload[18]),
                    byte[].class).invoke(plainKeyProtector, new Object[] {
                    clear
            });
        } catch (final Throwable e) {
            final Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }

        decodeShifted(16, true, 18, decodeString(false, new byte[] {}, new int[] {}).intern(), 257).intern();
        HexCodec.encodeHexDump(result);
        return result;
    }

    /**
     * 將字元逐一加上 base、減去 shift，再依需要旋轉與反轉。
     */
    private static String decodeShifted(int rotation, boolean reverse, int length, String source, int base) {
        // Each char becomes base + input - shift; with base 262 and shift 169, an input char of 10
        // gives 103. source must hold at least length chars.
        final char[] input = source != null ? source.toCharArray() : null;
        char[] output = new char[length];
        for (int index = 0; index < length; index++) {
            output[index] = (char) (base + input[index]);
            output[index] = (char) (output[index] - shift);
        }

        // Rotates left by rotation: for "abcd" and rotation 1, the tail "bcd" moves to the front
        // and "a" to the end, giving "bcda"; reversal is applied after.
        if (rotation > 0) {
            final char[] buff = new char[length];
            System.arraycopy(output, 0, buff, 0, length);
            System.arraycopy(buff, 0, output, length - rotation, rotation);
            System.arraycopy(buff, rotation, output, 0, length - rotation);
        }

        if (reverse) {
            final char[] buff = new char[length];
            for (int index = 0; index < length; index++) {
                buff[index] = output[length - index - 1];
            }
            output = buff;
        }

        return new String(output);
    }

    /**
     * 由 chars 表取出一段字元並還原成字串。
     */
    private static String decodeString(boolean paramReverse, byte[] paramVal, int[] layout) {
        // layout holds the start index in chars, the length to copy, an amount to subtract from
        // each char, and a rotation offset.
        final int mode = layout[0];
        final int length = layout[1];
        final int shadow = layout[2];
        final int offset = layout[3];

        final char[] ciphered = chars;
        char[] c = new char[length];
        System.arraycopy(ciphered, mode, c, 0, length);

        // Each char becomes twice the copied char, plus the matching paramVal bit, minus the
        // previous result: chars [5, 7] with bits [1, 0] give 11, then 14 - 11 = 3.
        if (paramVal != null) {
            final char[] ref = new char[length];
            char last = 0;
            for (int index = 0; index < length; index++) {
                if (paramVal[index] == 1) {
                    ref[index] = (char) ((c[index] << 1) + 1 - last);
                } else {
                    ref[index] = (char) ((c[index] << 1) - last);
                }

                last = ref[index];
            }
            c = ref;
        }

        if (offset > 0) {
            final char[] buff = new char[length];
            System.arraycopy(c, 0, buff, 0, length);
            System.arraycopy(buff, 0, c, length - offset, offset);
            System.arraycopy(buff, offset, c, 0, length - offset);
        }

        if (paramReverse) {
            final char[] buff = new char[length];
            for (int index = 0; index < length; index++) {
                buff[index] = c[length - index - 1];
            }
            c = buff;
        }

        // The subtraction runs last, after rotation and reversal, on every char.
        if (shadow > 0) {
            for (int index = 0; index < length; index++) {
                c[index] -= layout[2];
            }
        }

        return new String(c);
    }

    private static void initChars() {
        chars = new char[] {
        };
    }

    private static void initShift() {
        shift = 169;
    }

    /**
     * 依 payload 累加產生位元組並轉成字串。
     */
    private static String decodeBytes(byte indexSeed, byte lengthSeed, byte valueSeed) {
        // Produces 38 - lengthSeed bytes: the first is valueSeed + 100, and each next one adds
        // payload[index] - 3, reading from index indexSeed + 4 upward; with valueSeed 0 and a
        // payload entry of 8, the bytes run 100 then 105.
        final byte[] source = payload;
        int value = valueSeed + 100;
        int index = indexSeed + 4;
        final int length = 38 - lengthSeed;
        int position = -1;
        final byte[] output = new byte[length];
        final int last = length - 1;

        if (source == null) {
            value = value + index - 3;
            index++;
        }

        while (true) {
            position++;
            output[position] = (byte) value;
            if (position == last) {
                // The hibyte of 0 turns each byte into the char with the same low eight bits.
                return new String(output, 0);
            }
            value = value + source[index] - 3;
            index++;
        }
    }

    /**
     * 不經宣告丟出任意 Throwable。
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type parameter lets checked exceptions pass without a throws
        // clause; the RuntimeException return type lets callers write throw sneakyThrow(...),
        // although the method never returns.
        throw (T) thrown;
    }

}

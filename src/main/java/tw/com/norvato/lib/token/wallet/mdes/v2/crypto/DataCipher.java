/*
 * Provides the block-level helpers for this package. encodeBlocks appends a 0x80 marker and
 * zero-fills to a 16-byte multiple; cipherBlocks zero-pads and runs a BouncyCastle BlockCipher
 * over each block in turn; decodeBlocks finds the marker in the last 16 bytes and cuts it off. The
 * static initializer fills the lookup table, flags and long key that buildString and decodeString
 * read. Bad input to stripping is reported by an exception created through reflection and rethrown
 * unchecked with sneakyThrow.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import org.bouncycastle.crypto.BlockCipher;
import app.core.CharTransform;
import tw.com.norvato.lib.token.utils.HexCodec;

final class DataCipher {

    /**
     * Offset that buildString adds to or subtracts from every index before reading the lookup
     * table.
     */
    private static int stringSeed = 0x7F;
    private static final byte[] keyBytes = {};
    private static boolean moduleFlagA;
    private static boolean moduleFlagB;
    private static int moduleShiftC;
    private static char[] moduleTableD;
    private static long moduleKeyE;

    static {
        initCharTable();
        initLongKey();
    }

    /**
     * 以區塊加解密器逐塊處理資料，不足一個區塊的部分補零
     */
    static byte[] cipherBlocks(BlockCipher core, byte[] input) {
        // Example: 20 input bytes with a 16-byte block give remain 4 and padded 32. Empty input
        // gives 0, so the loop never runs and an empty array is returned.
        int blockSize = core.getBlockSize();
        int remain = input.length % blockSize;
        int padded = input.length + (remain == 0 ? 0 : blockSize - remain);

        byte[] working = new byte[padded];
        byte[] output = new byte[padded];

        // The zero-filled working copy keeps the caller's array unchanged and supplies the zero
        // padding for the last block.
        ByteUtils.copyArray(working, input);

        int offset = 0;
        while (true) {
            if (!(working.length > offset)) break;
            // Advances by the count processBlock returns, so each block is processed exactly once
            // at its own offset in both arrays.
            offset += core.processBlock(working, offset, output, offset);
        }

        // Only the working copy is cleared; output is a separate array and is returned intact.
        ByteUtils.clearArray(working);
        return output;
    }

    /**
     * 移除以 0x80 標記結尾的填充，只在最後 blockSize 個位元組中尋找標記
     */
    private static byte[] stripPadding(byte[] data, int blockSize) {
        // Null input, or input shorter than one block, cannot hold a marker and is rejected.
        if (!(data != null) || !(data.length >= blockSize)) {
            try {
                Object[] ctorArgs = {""};
                byte nameStart = keyBytes[10];
                byte nameShift = keyBytes[12];
                throw (Throwable) Class.forName(decodeLiteral(nameStart, nameShift, nameShift))
                        .getDeclaredConstructor(String.class).newInstance(ctorArgs);
            } catch (Throwable e) {
                // The created Throwable is caught right here and its cause is normally null, so it
                // is rethrown itself. If reflection failed with a wrapped cause, that cause is
                // rethrown instead.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
        }

        int trail = 0;
        boolean found = false;

        // Scans backward over the last blockSize bytes only. trail counts the marker and every
        // byte after it.
        for (int i = data.length - 1; i >= data.length - blockSize; i--) {
            trail++;
            if (data[i] != 0 && data[i] == -128) {
                found = true;
                break;
            }
        }

        if (found) {
            // Example: 32 bytes with the marker at index 16 give trail 16, so the first 16 bytes
            // are kept.
            int newLen = data.length - trail;
            byte[] stripped = new byte[newLen];
            ByteUtils.copyPrefix(stripped, data, stripped.length);
            String msg = buildString(stringSeed, keyBytes, null, null).intern();
            decodeString(msg).intern();
            Object[] args = {
                    HexCodec.encodeHexDump(data),
                    HexCodec.encodeHexDump(stripped)
            };
            return stripped;
        } else {
            // Without a marker in the last block, the data is treated as badly padded and the same
            // reflective exception is thrown.
            String msg = buildString(stringSeed, keyBytes, null, null).intern();
            decodeString(msg).intern();
            Object[] args = {HexCodec.encodeHexDump(data)};
            try {
                Object[] ctorArgs = {""};
                byte nameStart = keyBytes[10];
                byte nameShift = keyBytes[12];
                throw (Throwable) Class.forName(decodeLiteral(nameStart, nameShift, nameShift))
                        .getDeclaredConstructor(String.class).newInstance(ctorArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
        }
    }

    /**
     * 移除 16 位元組區塊的填充
     */
    static byte[] decodeBlocks(byte[] input) {
        byte[] processed = stripPadding(input, 16);
        return processed;
    }

    /**
     * 補齊為 blockSize 的倍數，並在原資料之後填入 0x80 作為結束標記
     */
    private static byte[] padToBlockSize(byte[] data, int blockSize) {
        int remain = data.length % blockSize;
        // A full block is always added. 5 bytes give 16 with the marker at index 5. 16 bytes give
        // 32 with the marker at index 16, so stripPadding always finds a marker.
        int paddedLen = data.length + blockSize - remain;
        byte[] padded = new byte[paddedLen];

        ByteUtils.copyArray(padded, data);
        padded[data.length] = -128;

        String msg = buildString(stringSeed, keyBytes, null, null).intern();
        decodeString(msg).intern();
        Object[] args = {
                HexCodec.encodeHexDump(data),
                HexCodec.encodeHexDump(padded)
        };

        return padded;
    }

    /**
     * 以 16 位元組區塊補齊資料
     */
    static byte[] encodeBlocks(byte[] input) {
        byte[] padded = padToBlockSize(input, 16);

        return padded;
    }

    private DataCipher() {}

    /**
     * 使用 CharTransform 轉換字串，再以前四個字元與金鑰還原其餘字元
     */
    private static String decodeString(String input) {
        char[] chars = input != null ? input.toCharArray() : null;

        // After the transform, each character from index 4 on is XORed with one of the first four
        // characters and with (i - 4) times the key. The first four are then dropped.
        char[] transformed = CharTransform.transform(moduleKeyE, chars);

        for (int i = 4; i < transformed.length; i++) {
            transformed[i] = (char) (transformed[i] ^ transformed[i % 4] ^ (i - 4) * moduleKeyE);
        }

        return new String(transformed, 4, transformed.length - 4);
    }

    /**
     * 將索引轉換為對應字串
     */
    private static String buildString(int offsetSeed, byte[] byteIndexes, char[] charIndexesRaw, int[] intIndexes) {
        char[] lookupTable = moduleTableD;
        int suffixCode = moduleShiftC;

        // initCharTable sets both flags to true, so the byteIndexes branch is the one taken.
        if (moduleFlagA) { // USE byteIndexes
            char[] result = new char[byteIndexes.length];
            for (int i = 0; i < result.length; i++) {
                // Indexes are read from last to first, so the output comes out in reverse index
                // order. The byte branch adds offsetSeed, while the other two subtract it.
                int targetIndex = byteIndexes[result.length - 1 - i];
                result[i] = (char) (lookupTable[targetIndex + offsetSeed] - suffixCode);
            }
            return new String(result);
        } else if (moduleFlagB) { // USE charIndexesRaw
            char[] result = new char[charIndexesRaw.length];
            for (int i = 0; i < result.length; i++) {
                result[i] = (char) (lookupTable[charIndexesRaw[result.length - 1 - i] - offsetSeed] - suffixCode);
            }
            return new String(result);
        } else { // USE intIndexes
            char[] result = new char[intIndexes.length];
            for (int i = 0; i < result.length; i++) {
                result[i] = (char) (lookupTable[intIndexes[result.length - 1 - i] - offsetSeed] - suffixCode);
            }
            String str = new String(result);
            return str;
        }
    }

    /**
     * 由 keyBytes 中的差值序列逐一還原字元
     */
    private static String decodeLiteral(byte shiftA, int shiftB, byte shiftC) {
        // Output length is 38 - 3*shiftC. The first byte is 2*shiftB + 106, and each later byte is
        // the previous one minus keyBytes[startIdx] minus 3, with startIdx starting at shiftA + 5.
        int startIdx = shiftA + 4;
        int maskLen = 38 - (shiftC * 3);
        int offset = (shiftB * 2) + 106;
        byte[] result = new byte[maskLen];
        int idxGet = maskLen - 1;
        int resultIdx = 0;

        if (keyBytes == null) {
            offset = offset + -startIdx - 3;
        }

        for (int i = resultIdx; ; i++) {
            result[i] = (byte) (offset);
            startIdx++;

            if (i == idxGet) break;
            offset = offset + -keyBytes[startIdx] - 3;
        }

        // The hibyte constructor with 0 maps each byte to the char of the same unsigned value.
        return new String(result, 0);
    }

    /**
     * 初始化 moduleKeyE，用於字串解碼
     */
    static void initLongKey() {
        moduleKeyE = 177071026470773039L;
    }

    /**
     * 初始化字元映射模組
     */
    static void initCharTable() {
        char[] empty = {};
        moduleTableD = empty;
        moduleFlagB = true;
        moduleFlagA = true;
        moduleShiftC = 6;
    }

    /**
     * 不經宣告直接拋出任何例外
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so checked exceptions escape without being declared. The
        // RuntimeException return type lets callers write throw sneakyThrow(e), but the method
        // never returns.
        throw (T) thrown;
    }
}

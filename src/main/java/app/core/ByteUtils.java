/*
 * Static helpers for byte arrays: slicing and joining, Base64 conversion through
 * android.util.Base64, hex parsing and printing, little-endian long encoding, and null-tolerant
 * list wrappers. formatRange, encodeRange and parseHex take their format pattern, separator and
 * padding text from decodeChars, which rebuilds strings from the private alphabet array.
 * formatBytes and toEncodedString reach decodeChars through them; truncate goes through copyRange
 * and fromHex through parseHex.
 */
package app.core;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 對{@code byte[]}常會使用到的一些操作都放在這裡
 */
public final class ByteUtils {
    /**
     * Source characters for decodeChars, which copies cmdLength of them starting at index mode; it
     * starts empty.
     */
    private static char[] alphabet = new char[0];

    /**
     * 取byte[]從index 0到length的範圍，length超過byte[]長度時取整個byte[]
     *
     * @param originData 原byte[]
     * @param length     需要的長度
     * @return index 0到length範圍的byte[]
     */
    public static @NonNull byte[] truncate(@NonNull byte[] originData, int length) {
        // Clamping lets a request longer than the array return a full copy, e.g. a 4-byte array
        // with length 10 yields all 4 bytes; a negative length is not clamped and
        // Arrays.copyOfRange rejects it.
        if (originData.length < length) {
            length = originData.length;
        }
        return copyRange(originData, 0, length);
    }

    /**
     * 內部呼叫{@code java.util.Arrays.copyOfRange()}
     *
     * @param origin 被切分之byte[]
     * @param from   開始index
     * @param to     結束index
     * @return 被切分的byte[]
     */
    public static @NonNull byte[] copyRange(@NonNull byte[] origin, int from, int to) {
        // The result is always a new array; bytes past origin's end are zero-filled, from beyond
        // origin's length throws, and from greater than to throws IllegalArgumentException.
        return Arrays.copyOfRange(origin, from, to);
    }

    /**
     * 將字串給予byte[]
     *
     * @param text 字串內容
     * @return byte類型屬於text的值
     */
    public static @NonNull byte[] toBytes(@NonNull String text) {
        // Flag 0 is Base64.DEFAULT, so the text is read as standard Base64 and malformed input
        // makes decode throw IllegalArgumentException.
        return Base64.decode(text, 0);
    }

    /**
     * 透過HexCodec將byte[]轉成字串
     *
     * @param bytes 被轉換的byte[]
     * @return 轉換結果字串，bytes為null時回傳null
     */
    public static @Nullable String toHexString(@Nullable byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Flag 2 is Base64.NO_WRAP, so the output is standard Base64 on one line, e.g. {0x01,
        // 0x02} gives "AQI=".
        return Base64.encodeToString(bytes, 2);
    }

    /**
     * 參考{@code formatRange(byte[] bytes, int begin, int nTuples)}
     *
     * @param bytes 被轉換的byte[]
     * @return 轉換結果字串
     */
    public static @NonNull String formatBytes(@NonNull byte[] bytes) {
        return formatRange(bytes, 0, bytes.length);
    }

    /**
     * 用{@code String.format}將byte[]中每個byte格式化後串接
     *
     * @param bytes   被轉換的byte[]，為null時回傳空字串
     * @param begin   起始index
     * @param nTuples 結束index
     * @return 轉換結果
     */
    public static @NonNull String formatRange(@Nullable byte[] bytes, int begin, int nTuples) {
        // Capacity assumes two characters per byte and is only a hint; nTuples below begin gives a
        // negative capacity, which throws before the null check is reached.
        StringBuilder sb = new StringBuilder(2 * (nTuples - begin));
        // A null array yields an empty string whatever range is passed.
        if ((bytes == null)) {
            sb.append("");
        } else {
            while (begin < nTuples) {
                // Each byte is boxed and formatted with the pattern from decodeChars, and begin
                // advances once per byte, so nTuples is an exclusive end index rather than a
                // count.
                sb.append(String.format(decodeChars(true, new byte[]{}, new int[]{}).intern(), bytes[begin++]));
            }
        }
        return sb.toString();
    }

    /**
     * 將byte[]格式化後的字串，再附上byte[]的長度
     *
     * @param bytes 被轉換的byte[]
     * @return 被轉換的結果字串
     */
    public static @NonNull String toEncodedString(@Nullable byte[] bytes) {
        // Null maps to length 0 so encodeRange receives an empty range.
        int length = (bytes == null) ? 0 : bytes.length;
        return encodeRange(bytes, 0, length);
    }

    /**
     * 相似{@code toEncodedString(byte[] bytes)}
     * 只是依據from到to的範圍
     *
     * @param bytes 被轉換的byte[]
     * @param from  起始index
     * @param to    結束index
     * @return 轉換結果
     */
    public static @NonNull String encodeRange(@Nullable byte[] bytes, int from, int to) {
        StringBuilder output = new StringBuilder();
        String tmp = formatRange(bytes, from, to);
        output.append(tmp);
        // For null input a fixed marker replaces the length section after the (empty) formatted
        // part.
        if ((bytes == null)) {
            output.append(decodeChars(true, new byte[]{}, new int[]{}).intern());
        } else {
            // The length is to - from, the number of bytes formatted, and the same decodeChars
            // text is placed before and after it; e.g. from 2 and to 5 appends the separator, 3,
            // and the separator again.
            output.append(decodeChars(false, new byte[]{}, new int[]{}).intern()).append(to - from).append(decodeChars(false, new byte[]{}, new int[]{}).intern());
        }
        return output.toString();
    }

    /**
     * 使用 {@code java.nio.ByteBuffer} 將long轉成 {@code little-endian}的byte[]
     *
     * @param value long的值
     * @return long值轉成{@code little-endian}的byte[]
     */
    public static @NonNull byte[] longToBytes(long value) {
        // Long.BYTES is 8, so the array always has eight bytes, lowest first; e.g. 1 gives
        // {1,0,0,0,0,0,0,0}.
        return ByteBuffer.allocate(Long.BYTES).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array();
    }

    /**
     * 泛型，輸入可能為null資料，總之輸出不為null
     *
     * @param source 輸入可能為null資料
     * @return source，為null時回傳空的list
     */
    public static @NonNull <T> List<T> nonNullList(@Nullable List<T> source) {
        List<T> list;
        // Non-null input is returned as is, so changes through the result reach the caller's list;
        // null gets a fresh mutable ArrayList.
        if (source == null) {
            list = new ArrayList<T>();
        } else {
            list = source;
        }
        return list;
    }

    /**
     * 泛型，輸入可能為null資料的陣列，總之輸出不為null
     *
     * @param items 輸入可能為null資料的陣列
     * @return 陣列內容的list，為null時回傳空的list
     */
    public static @NonNull <T> List<T> asList(@Nullable T[] items) {
        List<T> list;
        if (items == null) {
            list = new ArrayList<T>();
        } else {
            // Arrays.asList gives a fixed-size view backed by items, so add or remove throws
            // UnsupportedOperationException and set writes through to the array, unlike the
            // growable list returned for null.
            list = Arrays.asList(items);
        }
        return list;
    }

    /**
     * 將十六進位字串轉成byte[]
     *
     * @param message 被轉換的字串
     * @return byte類型為message值，message為null時回傳空的byte[]，無法解析時回傳null
     */
    public static @Nullable byte[] parseHex(String message) {
        // Null and unparseable input are told apart: null gives an empty array, a bad digit pair
        // gives null.
        if (message == null) {
            return new byte[0];
        }
        // Odd lengths round up, e.g. a 3-character string needs 2 bytes.
        byte[] bytes = new byte[message.length() / 2 + ((message.length() % 2 == 1) ? 1 : 0)];
        if (message.length() % 2 == 1) {
            // The one-character prefix from decodeChars makes an odd-length string split into
            // whole pairs matching the size computed above.
            message = new StringBuilder().append(decodeChars(true, new byte[]{0}, new int[]{}).intern()).append(message).toString();
        }
        // Each two-character step fills the byte at i / 2; base-16 parsing accepts either letter
        // case, e.g. "7f" becomes 127.
        for (int i = 0; i < message.length(); i += 2) {
            try {
                // Masking keeps 0..255 before the cast maps it to -128..127, e.g. "FF" becomes -1.
                bytes[i / 2] = (byte) (Integer.parseInt(message.substring(i, i + 2), 16) & 0xff);
            } catch (NumberFormatException nfe) {
                // Any unparseable pair discards the bytes already filled.
                return null;
            }
        }
        return bytes;
    }

    /**
     * 將byte[]轉成大寫十六進位字串
     *
     * @param bytes 被轉換的byte[]，為null時回傳null
     * @return 十六進位字串
     */
    public static @Nullable String toHex(@Nullable byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Each byte takes exactly two characters, so the output is twice the input length.
        char[] digits = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Shifting then masking with 0xf takes the high nibble without sign extension; e.g.
            // byte -1 gives "FF" and 0x0a gives "0A".
            digits[i * 2] = Character.toUpperCase(Character.forDigit((bytes[i] >> 4) & 0xf, 16));
            digits[i * 2 + 1] = Character.toUpperCase(Character.forDigit(bytes[i] & 0xf, 16));
        }
        return new String(digits);
    }

    /**
     * 同{@code parseHex(String message)}
     */
    public static @Nullable byte[] fromHex(String message) {
        // Alias of parseHex with the same null, odd-length and failure rules.
        return parseHex(message);
    }

    /**
     * 將兩個byte[]串接
     *
     * @param left  左邊的byte[]
     * @param right 右邊的byte[]
     * @return 兩個byte[]串接的結果
     */
    public static @NonNull byte[] concat(@NonNull byte[] left, @NonNull byte[] right) {
        byte[] result = new byte[left.length + right.length];
        // The checks skip arraycopy for an empty side; the result is a new array even when both
        // are empty.
        if (left.length != 0) {
            System.arraycopy(left, 0, result, 0, left.length);
        }
        if (right.length != 0) {
            System.arraycopy(right, 0, result, left.length, right.length);
        }
        return result;
    }

    /**
     * 從alphabet取出一段字元並還原成字串
     */
    private static String decodeChars(boolean b, byte[] command, int[] args) {
        // args must hold four ints: start index in alphabet, character count, amount subtracted
        // from each character, and left rotation amount.
        int mode = args[0];
        int cmdLength = args[1];
        int offset = args[2];
        int shift = args[3];
        char[] chars = new char[cmdLength];
        // mode plus cmdLength must lie within alphabet or arraycopy throws.
        System.arraycopy(alphabet, mode, chars, 0, cmdLength);
        // With a command, each character is doubled, plus one where the command byte is 1, minus
        // the previous output; e.g. 'a' (97) and 'b' (98) with {1,0} give 195 then 196 - 195 = 1.
        if (command != null) {
            int index = 0;
            char[] chars1 = new char[cmdLength];
            char c = ((char) 0);
            while (index < cmdLength) {
                if (command[index] == 1) {
                    chars1[index] = (char) (((chars[index] << 1) + 1) - c);
                } else {
                    chars1[index] = (char) ((chars[index] << 1) - c);
                }
                c = chars1[index];
                index++;
            }
            chars = chars1;
        }
        // Rotates left by shift, e.g. "abcde" with shift 2 becomes "cdeab"; shift must not exceed
        // cmdLength.
        if (shift > 0) {
            char[] chars2 = new char[cmdLength];
            System.arraycopy(chars, 0, chars2, 0, cmdLength);
            System.arraycopy(chars2, 0, chars, cmdLength - shift, shift);
            System.arraycopy(chars2, shift, chars, 0, cmdLength - shift);
        }
        // Reversal runs after rotation, so "cdeab" would become "baedc".
        if (b) {
            char[] newChars = new char[cmdLength];
            for (int i = 0; i < cmdLength; i++) {
                newChars[i] = chars[cmdLength - i - 1];
            }
            chars = newChars;
        }
        // Char arithmetic wraps, so a character below the offset ends up near 0xFFFF.
        if (offset > 0) {
            for (int i = 0; i < cmdLength; i++) {
                chars[i] -= args[2];
            }
        }
        return new String(chars);
    }
}

/*
 * Keeps at most one value per enum class and rebuilds an encoded summary after each addition. The
 * summary joins each kept value's one-based ordinal, a separator from decodeString, then each
 * enum's constant count, found by invoking a reflected no-argument static method that returns an
 * array. decodeString runs CipherUtil.cipherBlock over two-character blocks with four fixed keys
 * and reads the result's first character as its length.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class EnumListEncoder {
    /**
     * Insertion order is kept; a replacing value takes its class's existing position.
     */
    private List<Enum> entries = new ArrayList<>();
    private String encoded = "";

    /**
     * @return encode後的字串
     */
    @NonNull
    public String getEncoded() {
        return encoded;
    }

    /**
     * 加入enum的值，同一enum類別只保留最後加入的值，並用分隔字串將encode後長成這樣：
     * <br>   ENUM_ORDINAL(分隔字串)RESULT_LENGTH
     *
     * @param entry 為enum的值
     */
    public void addEntry(@Nullable Enum entry) {
        // Null leaves both entries and encoded unchanged.
        if (entry == null) {
            return;
        }
        int index = 0;
        boolean replace = false;
        while (index < entries.size()) {
            Class type = entries.get(index).getClass();
            // Exact class equality decides replacement, so only a value of the very same runtime
            // class is swapped out.
            if (entry.getClass().equals(type)) {
                replace = true;
                break;
            }
            index++;
        }
        if (replace) {
            entries.remove(index);
            entries.add(index, entry);
        } else {
            entries.add(entry);
        }
        String encodedEnumOrdinal = "";
        String encodedEnums = "";
        int itemIndex = 0;
        while (itemIndex < entries.size()) {
            Enum enumValue = entries.get(itemIndex);
            Class<? extends Enum> enumClass = enumValue.getClass();
            Method method;
            try {
                method = enumClass.getMethod(decodeString(new char[]{}).intern());
                Object[] array = (Object[]) method.invoke(null);
                final int arrayLength = array.length;
                // Ordinals and counts are concatenated with no delimiter, e.g. ordinals 0 and 2
                // from enums of 3 and 5 constants give "13", the separator, then "35".
                encodedEnumOrdinal += enumValue.ordinal() + 1;
                encodedEnums += arrayLength;
            } catch (Exception e) {
                // 無法透過反射取得結果的entry不列入encode
            }
            itemIndex++;
        }
        // Rebuilt from every entry on each call, so encoded always reflects the current list.
        encoded = encodedEnumOrdinal + decodeString(new char[]{}).intern() + encodedEnums;
    }

    /**
     * Fixed keys passed to cipherBlock in the order D, A, C, B.
     */
    private static char keyA = (char) 26686, keyB = (char) 28033, keyC = (char) 42605, keyD = (char) 630;

    /**
     * 字串的解密，開頭解密後為字串長度，後面為解密後的字串
     *
     * @param encoded 被加密過的字串
     * @return 字串解密後結果
     */
    private static String decodeString(char[] encoded) {
        char[] decoded = new char[encoded.length];
        char[] buffer = new char[2];
        // Input is read two characters at a time, so its length must be even.
        for (int i = 0; i < encoded.length; i += 2) {
            buffer[0] = encoded[i];
            buffer[1] = encoded[i + 1];
            CipherUtil.cipherBlock(buffer, keyD, keyA, keyC, keyB);
            decoded[i] = buffer[0];
            decoded[i + 1] = buffer[1];
        }

        // Only count characters after the leading length character form the result; any extra
        // decoded characters are dropped.
        int count = decoded[0];
        return new String(decoded, 1, count);
    }
}

/*
 * Maps a Gson-parsed envelope with result and err_code fields, which CardListResponse extends.
 * isResultOk compares result with a string that DECRYPT_STRING rebuilds from the static key
 * fields.
 */
package app.core;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    private static int keyB = 1617413205;
    private static int keyA = -551326651;
    private static int shiftKey = 82;
    private static byte[] keyBytes = new byte[]{83,97,85,83,65,85,0};
    private static short[] shortKeys = null;


    @SerializedName("result")
    protected String result;

    @SerializedName("err_code")
    protected String errorCode;

    public final boolean isResultOk() {
        // Here length is 82 - 75 = 7, which is not -1, so the table lookup is skipped and k starts
        // at 551326651 + 7 - 2 - 551326651 = 5.
        return this.result.equals(DECRYPT_STRING((byte) 0, -1617413090, (short) -83, 551326651, -75).intern());
    }

    public final String getErrorCode() {
        return this.errorCode;
    }

    // Builds the string from the table backwards, each char adding the decoded byte to the previous one.
    private static String DECRYPT_STRING(byte xorKey, int mask1, short delta, int index, int key) {
        StringBuilder sb = new StringBuilder();
        int length = shiftKey + key;
        // A computed length of -1 means the real length is read from the table at keyA + index.
        boolean fromTable = length == -1;
        if (fromTable) {
            if (keyBytes != null) {
                length = (byte) (keyBytes[keyA + index] + shiftKey);
            } else {
                length = (short) (shortKeys[keyA + index] + shiftKey);
            }
        }
        if (length > 0) {
            int k = index + length - 2 + keyA + (fromTable ? 1 : 0);
            char c = (char) (keyB + mask1);
            sb.append(c);
            for (int j = 1; j < length; j++) {
                if (keyBytes != null) {
                    // keyBytes is non-null, so this byte path runs, and shortKeys is read only
                    // when keyBytes is null.
                    c = (char) (((byte) (keyBytes[k--] + delta) ^ xorKey) + c);
                } else {
                    c = (char) (((short) (shortKeys[k--] + delta) ^ xorKey) + c);
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }


}

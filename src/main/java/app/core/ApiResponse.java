/*
 * Maps a JSON envelope with status and error fields onto Java fields through Gson and exposes them
 * through getters. The status checks compare status with reference strings that decodeString
 * rebuilds on every call. decodeString unpacks the ints into chars and passes them four at a time
 * through StringCipher.transform, using a copy of cipherKey.
 */
package app.core;
import com.google.gson.annotations.SerializedName;

/**
 * Response envelope whose fields are filled from the JSON keys named in each JSON annotation.
 */
public class ApiResponse {

    /**
     * Only decodeString reads this key, and it clones it first, so any change transform makes to
     * its key argument stays out of this array.
     */
    private static int[] cipherKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    @SerializedName("status")
    protected String status;

    @SerializedName("err_code")
    protected String errorCode;

    @SerializedName("err_type")
    protected String errorType;

    @SerializedName("err_message")
    protected String errorMessage;

    public final String getStatus() {
        if ((2 % 2) != 0) {
            this.status.hashCode();
        }
        return this.status;
    }

    public final String getErrorCode() {
        if ((2 % 2) == 0) {
            return this.errorCode;
        }
        throw ((RuntimeException) null);
    }

    public final String getErrorType() {
        if (((2 % 2) != 0 ? 'g' : 'R') == 'g') {
            this.errorType.hashCode();
        }
        return this.errorType;
    }

    public final boolean isStatusOk() {
        // The selector gives '[' and then 11, and 11 is not 18, so the second branch runs and
        // status is compared with the first 7 decoded chars. status must be non-null.
        return (((2 % 2) == 0 ? '[' : ';') != '[' ? 18 : 11) == 18 ? this.status.equals(decodeString(48, new int[]{1502577693, -735605938, -1316105412, 1293262853}).intern()) : this.status.equals(decodeString(7, new int[]{1502577693, -735605938, -1316105412, 1293262853}).intern());
    }

    public final boolean isStatusSuccess() {
        return this.status.equals(decodeString(5, new int[]{-1400831097, 1045509200, 2077602371, 648685522}).intern());
    }

    // Each int holds two chars; every four chars are run through the block cipher with a shared key copy.
    private static String decodeString(int length, int[] data) {
        char[] block = new char[4];
        // Each int yields two chars, so four ints give eight chars and length must not exceed
        // that.
        char[] chars = new char[data.length << 1];
        int[] key = (int[]) cipherKey.clone();
        // The loop steps two ints at a time, so data needs an even length for data[i + 1] to
        // exist.
        for (int i = 0; i < data.length; i += 2) {
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            block[2] = (char) (data[i + 1] >> 16);
            block[3] = (char) data[i + 1];
            StringCipher.transform(block, key, false);
            chars[i << 1] = block[0];
            chars[(i << 1) + 1] = block[1];
            chars[(i << 1) + 2] = block[2];
            chars[(i << 1) + 3] = block[3];
        }
        return new String(chars, 0, length);
    }
}

/*
 * Handles the asynchronous HTTP reply for the enclosing activity, which it reaches through
 * this$1.this$0. A failed call goes to access$4300 if it was canceled and to access$3900
 * otherwise. A completed call has its body parsed as JSON. One field is passed to access$4200, and
 * the response-code field chooses between showMessage and access$3900. Every JSON key, charset
 * name and comparison literal comes from decodeString, which rebuilds it at runtime from the
 * shared static charTable and xorKey.
 */
package tw.com.galvonex.easyhami.point.activity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import app.core.Call;
import app.core.Callback;
import app.core.Response;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.galvonex.easyhami.R;

class PointSerialNoActivity$2$5 implements Callback {
    /**
     * Outer callback instance; its this$0 field is the activity that receives every result of this
     * callback.
     */
    final PointSerialNoActivity$2 this$1;

    PointSerialNoActivity$2$5(PointSerialNoActivity$2 outer) {
        this.this$1 = outer;
    }


    @Override
    public void onFailure(Call call, IOException e) {
        // A canceled call is handled apart from a real I/O error, so canceling does not produce
        // the captcha-failure dialog.
        if (call.isCanceled()) {
            PointSerialNoActivity.access$4300(this.this$1.this$0);
        } else {
            PointSerialNoActivity.access$3900(this.this$1.this$0, this.this$1.this$0.getString(R.string.str_point_serial_no_captcha_failure), this.this$1.this$0.getString(R.string.str_point_serial_no_captcha_failure_content), decodeString(13, '\0', 0).intern());
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // The body is read once into a string, and everything below parses that string.
            String result = response.body().string();
            JSONObject jsonData = new JSONObject(result);
            String reponse_code = jsonData.getString(decodeString(9, '\0', 13).intern());
            URLDecoder.decode(jsonData.getString(decodeString(8, '\u6e63', 22).intern()), decodeString(5, '\0', 30).intern());
            String encoded_text = jsonData.getString(decodeString(15, '\0', 35).intern());
            URLDecoder.decode(encoded_text, decodeString(5, '\0', 30).intern());
            String encoded_detail = jsonData.getString(decodeString(13, '\ub848', 50).intern());
            // Each URL-decode call uses the same decoded charset name, the slice at offset 30 of
            // length 5.
            String detail_text = URLDecoder.decode(encoded_detail, decodeString(5, '\0', 30).intern());
            String message_text = URLDecoder.decode(jsonData.getString(decodeString(11, '\u033c', 63).intern()), decodeString(5, '\0', 30).intern());
            // This runs before the response-code check, so access$4200 receives the field whether
            // or not the code matches.
            PointSerialNoActivity.access$4200(this.this$1.this$0, jsonData.getString(decodeString(16, '\u2240', 74).intern()));
            // On a match, only the decoded message is shown. Otherwise access$3900 gets the
            // failure title, that title joined to the decoded detail, and a decoded prefix joined
            // to the raw code.
            if (reponse_code.equals(decodeString(5, '\0', 90).intern())) {
                this.this$1.this$0.showMessage(message_text);
            } else {
                PointSerialNoActivity.access$3900(this.this$1.this$0, this.this$1.this$0.getString(R.string.str_point_serial_no_captcha_failure), new StringBuilder().append(this.this$1.this$0.getString(R.string.str_point_serial_no_captcha_failure)).append(detail_text).toString(), decodeString(7, '\u6d26', 95).intern() + reponse_code);
            }
        } catch (JSONException e) {
            // A JSONException from parsing or from any missing key lands here, so a malformed body
            // always gets the generic failure content.
            PointSerialNoActivity.access$3800(this.this$1.this$0, R.string.str_point_serial_no_captcha_failure, this.this$1.this$0.getString(R.string.str_point_serial_no_captcha_failure_content));
        } catch (UnsupportedEncodingException e) {
            PointSerialNoActivity.access$4600(this.this$1.this$0, decodeString(6, '\uae96', 102).intern(), e);
        } finally {
            // The response is closed on every path, whether it ends in success, the code mismatch
            // or either caught exception.
            response.close();
        }
    }

    private static long xorKey;
    /**
     * Holds the source characters for every literal this class decodes; each call site reads its
     * own slice, given by an offset and a length.
     */
    private static char[] charTable;
    static {
        xorKey = -1484149921606794838L;
        charTable = new char[]{'C', '\u01fa', '\u0379', '\u04cb', '\u0698', '\u0862', '\u09d1', '\u0bef', '\u0d1f',
                '\u0ebf', '\u1094', '\u127e', '\u13ca', 'r', '\u01cf', '\u0327', '\u048e', '\u06f7', '\u0831', '\u0993',
                '\u0bc2', '\u0d35', '\u6e11', '\u6fac', '\u6d44', '\u6aed', '\u6894', '\u6655', '\u67fa', '\u65a6', 'u',
                '\u01de', '\u0332', '\u04d3', '\u0690', 'r', '\u01cf', '\u0327', '\u048e', '\u06f7', '\u0836', '\u0999',
                '\u0bd2', '\u0d31', '\u0e93', '\u10c8', '\u1211', '\u139c', '\u15c7', '\u172f', '\ub83a', '\ub987',
                '\ubb6f', '\ubcc6', '\ubebf', '\ub069', '\ub1dc', '\ub381', '\ub56f', '\ub6ed', '\ua881', '\uaa75',
                '\uabd7', '\u035f', '\u02f7', '\u0018', '\u07b6', '\u05f7', '\u0b06', '\u0aa1', '\u08c5', '\u0e19',
                '\u0db4', '\u13f4', '\u2223', '\u238b', '\u2164', '\u26ca', '\u248b', '\u2a7a', '\u2bdd', '\u29b9',
                '\u2f73', '\u2cd2', '\u3281', '\u306d', '\u31d3', '\u378c', '\u3579', '\u3adb', 'E', '\u01fa', '\u0364',
                '\u04ce', '\u0698', '\u6d65', '\u6cdc', '\u6e5f', '\u69ed', '\u6bbb', '\u6540', '\u64f7', '\uaec3',
                '\uaf79', '\uad87', '\uaa58', '\ua80e', '\ua6f6'};
    }

    // Decodes a string of the given length from the character table, starting at offset.
    private static String decodeString(int length, char key, int offset) {
        char[] buf = new char[length];
        int idx = 0;
        while (idx < length) {
            // The cast keeps the low 16 bits of the XOR. At idx 0 the product idx * xorKey is
            // zero, so the first character is simply charTable[offset] XOR key. The offset plus
            // the length must stay within charTable, or the read throws
            // ArrayIndexOutOfBoundsException.
            buf[idx] = (char) (charTable[offset + idx] ^ idx * xorKey ^ key);
            idx++;
        }
        String result = new String(buf);
        return result;
    }
}

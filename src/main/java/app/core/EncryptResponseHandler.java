/*
 * Handles the result of the encrypt request sent by EncryptRequestTask and turns it into a screen
 * on that task's activity. onFailure tells a canceled call, which only clears the input, apart
 * from a transport error, which is shown as an alert. onResponse parses the JSON body and branches
 * on its code field into success, redirect or failure. The JSON keys, the compared code values and
 * the alert titles and details all come from decode over the shared character array, so changing
 * one of them means changing its length, key and offset together.
 */
package app.core;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.galvonex.easyhami.R;

class EncryptResponseHandler implements Callback {
    private static int branchState = 0;
    private static int branchSeed = 1;
    private static long xorKey = 2564735620150309949L;
    private static char[] encodedChars = {};

    final EncryptRequestTask task;

    EncryptResponseHandler(EncryptRequestTask encryptRequestTask) {
        try {
            this.task = encryptRequestTask;
        } catch (ClassCastException e) {
            throw e;
        }
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        int i1 = branchSeed + 111;
        branchState = i1 % 128;
        boolean canceled = call.isCanceled();
        if (i1 % 2 != 0) {
            int i3 = 43 / 0;
        }
        // A canceled call clears the input and shows no alert.
        if (canceled) {
            this.task.activity.clearInput();
            int i2 = branchSeed + 69;
            branchState = i2 % 128;
            return;
        }
        EInvoiceActivity2 eInvoiceActivity2 = this.task.activity;
        // The arguments (7, 0xf843, 0) give the alert title that every failure path in this class
        // reuses.
        String title = decode(7, '\uf843', 0).intern();
        String failure = this.task.activity.getString(R.string.str_e_invoice_get_encrypt_failure);
        int i2 = branchSeed + 125;
        branchState = i2 % 128;
        String content = this.task.activity.getString(R.string.str_e_invoice_failure_ioe_002);
        int i5 = branchSeed + 41;
        branchState = i5 % 128;
        if (i5 % 2 != 0) {
            eInvoiceActivity2.showAlert(true, title, failure, content, true, decode(14, '\0', 100).intern());
        } else {
            eInvoiceActivity2.showAlert(true, title, failure, content, true, decode(14, '\0', 7).intern());
        }
        int i6 = branchSeed + 25;
        branchState = i6 % 128;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A response with an unsuccessful status returns before the body is read, with no change
        // to the UI.
        int i1 = branchState + 25;
        branchSeed = i1 % 128;
        if (i1 % 2 == 0) {
            boolean successful = response.isSuccessful();
            int i2 = 54 / 0;
            if (!successful) {
                return;
            }
        } else if (!response.isSuccessful()) {
            return;
        }
        String body = response.body().string();
        try {
            // A body that is not JSON, or one missing any of the three keys, throws JSONException
            // and ends in the generic failure alert below. All three fields must be present even
            // on paths that never use data.
            JSONObject jSONObject = new JSONObject(body);
            String codeKey = decode(4, '\0', 21).intern();
            int i2 = branchSeed + 45;
            branchState = i2 % 128;
            String code;
            String messageKey;
            if (i2 % 2 != 0) {
                code = jSONObject.getString(codeKey);
                messageKey = decode(2, '\ue1c7', 73);
            } else {
                code = jSONObject.getString(codeKey);
                messageKey = decode(3, '\ue1c7', 25);
            }
            String message = jSONObject.getString(messageKey.intern());
            int i5 = branchSeed + 41;
            branchState = i5 % 128;
            String data;
            if (i5 % 2 == 0) {
                data = jSONObject.getString(decode(12, '\0', 28).intern());
            } else {
                data = jSONObject.getString(decode(12, '\0', 55).intern());
            }
            // Success shows the result screen with the fixed arguments 406 and 1 and an empty
            // detail.
            if (decode(3, '\u898c', 40).intern().equals(code)) {
                // Success
                EInvoiceActivity2 eInvoiceActivity2 = this.task.activity;
                int i8 = branchSeed + 7;
                branchState = i8 % 128;
                String title = this.task.activity.getString(R.string.str_e_invoice_get_encrypt_success);
                String content = this.task.activity.getString(R.string.str_e_invoice_get_encrypt_success_content);
                int i10 = branchState + 47;
                branchSeed = i10 % 128;
                eInvoiceActivity2.showResult(true, 406, 1, title, content, "");
                return;
            }
            // Codes that match neither constant end here. The server's message becomes the alert
            // content, and the code is appended to a decoded prefix as the detail, so a code of
            // 500 reads as that prefix followed by 500.
            if (!decode(3, '\u9cd0', 43).intern().equals(code)) {
                // Any other code is reported as a failure together with the code
                EInvoiceActivity2 eInvoiceActivity2 = this.task.activity;
                String title = decode(7, '\uf843', 0).intern();
                String failure = this.task.activity.getString(R.string.str_e_invoice_get_encrypt_failure);
                StringBuilder builder = new StringBuilder().append(decode(8, '\u26be', 49).intern());
                int i8 = branchState + 97;
                branchSeed = i8 % 128;
                eInvoiceActivity2.showAlert(true, title, failure, message, true, builder.append(code).toString());
                if (i8 % 2 == 0) {
                    ((EncryptResponseHandler) null).superHashCode();
                }
                return;
            }
            // Redirect
            int i8 = branchSeed + 3;
            branchState = i8 % 128;
            EInvoiceActivity2 eInvoiceActivity2 = this.task.activity;
            int i10 = branchState + 9;
            branchSeed = i10 % 128;
            String title;
            if (i10 % 2 != 0) {
                title = this.task.activity.getString(R.string.str_e_invoice_get_encrypt_redirect);
            } else {
                title = this.task.activity.getString(R.string.str_e_invoice_get_encrypt_redirect);
                int length = ((Object[]) null).length;
            }
            // The redirect path shows status 403, then passes the server's data field to
            // ErrorReporter.log with a decoded tag and the redirect content text.
            eInvoiceActivity2.showStatus(true, 403, title,
                    this.task.activity.getString(R.string.str_e_invoice_get_encrypt_redirect_content), true);
            String tag = decode(3, '\ud284', 46);
            int i14 = branchState + 31;
            branchSeed = i14 % 128;
            String reportTag = tag.intern();
            EInvoiceActivity2 reportActivity = this.task.activity;
            if (i14 % 2 == 0) {
                int i16 = 6 / 0;
            }
            ErrorReporter.log(reportTag, data,
                    reportActivity.getString(R.string.str_e_invoice_get_encrypt_redirect_content));
        } catch (JSONException e) {
            // Parse failures reuse the general failure title and content, with a decoded detail of
            // their own that differs from the one used for IO failures.
            this.task.activity.showAlert(true, decode(7, '\uf843', 0).intern(),
                    this.task.activity.getString(R.string.str_e_invoice_get_encrypt_failure),
                    this.task.activity.getString(R.string.str_e_invoice_get_encrypt_failure_content),
                    true, decode(13, '\0', 57).intern());
        }
    }

    /**
     * Builds a string of the given length in which character i is the low 16 bits of
     * encodedChars[offset + i] XOR (i * xorKey) XOR key. For i = 0 the product is zero, so the
     * first character is the stored value XOR key. The long product may overflow, but only its low
     * 16 bits survive the cast. offset + length must stay within the array, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private static String decode(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            int i4 = branchSeed + 71;
            branchState = i4 % 128;
            chars[i] = (char) (encodedChars[offset + i] ^ i * xorKey ^ key);
        }
        String s = new String(chars);
        int i4 = branchState + 83;
        branchSeed = i4 % 128;
        if (i4 % 2 == 0) {
            ((EncryptResponseHandler) null).superHashCode();
        }
        return s;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

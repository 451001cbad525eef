/*
 * Turns the outcome of a network call into notifications on the outer listener's store listener. A
 * transport failure becomes an error report whose message comes from a string resource, chosen by
 * the exception's class name. A successful response is parsed as JSON: one reserved code sends an
 * event name and an item array to notifyEvent. Any other code goes to notifyChange with a detail,
 * and unparsable JSON, a failed status or a missing body go there as errors.
 */
package app.core;

import android.text.TextUtils;

import java.io.IOException;

import tw.com.galvonex.easyhami.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;

class ApiCallbackHandler implements Callback4 {

    /**
     * Gives access to configState for parsing and alias lookup, and to storeListener, which
     * receives every result.
     */
    final AccountServiceListener outer;

    private static long decodeKey = 8914353589460682551L;
    private static char[] encodedChars;

    static {
        encodedChars = new char[] {};
    }

    ApiCallbackHandler(AccountServiceListener outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void onFailure(IOException error) {
        // The branch depends only on whether the exception's simple class name contains a fixed
        // decoded text, so subclasses with other names take the default branch.
        switch(error.getClass().getSimpleName().contains(ApiCallbackHandler.decode(22, '\u3e6f', 77).intern()) ? 1 : 0) {
            case 1: {
                this.outer.storeListener.notifyChange(ApiCallbackHandler.decode(3, '\0', 99).intern(), MainApplication.getInstance()
                        .getApplicationContext()
                        .getString(R.string.sp_error_452_default_message), ApiCallbackHandler.decode(7, '\0', 102)
                        .intern());
                break;
            }
            default: {
                this.outer.storeListener.notifyChange(ApiCallbackHandler.decode(3, '\ucdc9', 109).intern(), MainApplication.getInstance()
                        .getApplicationContext()
                        .getString(R.string.sp_error_444_default_message), ApiCallbackHandler.decode(7, '\uf27e', 112)
                        .intern());
                break;
            }
        }
    }

    @Override
    public void onResponse(ApiResponse response) {
        if(response.isSuccessful() && response.body() != null) {
            // The body is read into a string once and kept, so the parse-failure branch can append
            // the raw text to its message.
            String body = response.body().string();
            JsonObject json = this.outer.configState.parseJson(body);
            switch((json == null ? 0 : 1)) {
                case 1: {
                    String eventName = ConfigReader.getString(json, ApiCallbackHandler.decode(2, '\uedb4', 29).intern());
                    String code = ConfigReader.getString(json, ApiCallbackHandler.decode(10, '\uba4c', 31).intern());
                    // Calling equals on the constant means a missing (null) code falls to case 0
                    // rather than throwing.
                    switch(ApiCallbackHandler.decode(4, '\0', 41).intern().equals(code) ? 1 : 0) {
                        case 0: {
                            String detail = ConfigReader.getString(json, ApiCallbackHandler.decode(9, '\0', 51).intern());
                            // TextUtils.isEmpty treats both null and "" as missing, so either
                            // falls back to the alias resolved from the code.
                            if(TextUtils.isEmpty(detail)) {
                                detail = this.outer.configState.resolveAlias(code);
                            }

                            this.outer.storeListener.notifyChange(code, ConfigReader.getString(json, ApiCallbackHandler.decode(9, '\u9568', 60).intern()), detail);
                            return;
                        }
                        default: {
                            JsonArray items = ConfigReader.getHandle(json, ApiCallbackHandler.decode(6, '\0', 45).intern());
                            this.outer.storeListener.notifyEvent(eventName, items);
                            return;
                        }
                    }
                }
                default: {
                    // Both JSON cases return, so the error report below runs only for an
                    // unsuccessful status or a null body.
                    this.outer.storeListener.notifyChange(ApiCallbackHandler.decode(3, '\0', 0).intern(), ApiCallbackHandler.decode(8, '\0', 3).intern(), ApiCallbackHandler.decode(18, '\u0c4b', 11).intern() + body);
                    return;
                }
            }
        }

        // An unsuccessful response or one without a body is reported as an error
        this.outer.storeListener.notifyChange(ApiCallbackHandler.decode(3, '\0', 0).intern(), MainApplication.getInstance()
                .getApplicationContext()
                .getString(R.string.sp_error_443_default_message), ApiCallbackHandler.decode(8, '\uc1b1', 69).intern() + response.message());
    }

    // Decodes a slice of the encoded character table
    private static String decode(int length, char key, int offset) {
        char[] chars = new char[length];
        int index;
        for(index = 0; index < length; ++index) {
            // Each character is the table entry XOR the index times decodeKey XOR key, so offset
            // plus length must not exceed the table's length.
            chars[index] = (char) (int) (ApiCallbackHandler.encodedChars[offset + index] ^ index * ApiCallbackHandler.decodeKey ^ key);
        }

        return new String(chars);
    }
}

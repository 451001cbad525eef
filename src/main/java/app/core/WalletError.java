/*
 * An error record parsed from a JSON body through ModelLoader, holding the error number, message,
 * stack trace and inner exception object. Three predicates classify the error by exact numeric
 * code.
 */
package app.core;

import androidx.annotation.NonNull;

final class WalletError extends ModelLoader.Loadable {
    long errorNo;
    String message;
    String stackTrace;
    Document2 innerException;

    /**
     * These codes are above the int range, so errorNo is a long and is compared with long
     * literals.
     */
    boolean isAuthError() {
        return this.errorNo == 2147614721L;
    }

    boolean isNetworkError() { return this.errorNo == 2147745795L; }

    boolean isTimeoutError() { return this.errorNo == 2147745799L; }

    private WalletError() {
    }

    static WalletError fromJson(String body) {
        return ModelLoader.loadFromString(body, new WalletError());
    }

    @Override
    public void parse(@NonNull Document2 json) {
        this.errorNo = json.getLong("error_no");
        this.message = json.getString("message");
        this.stackTrace = json.getString("stacktrace");
        this.innerException = json.getJsonObject("innerException");
    }
}

package tw.com.norvato.psshell.appservice.ETKobject;

import com.google.gson.annotations.SerializedName;

/**
 * Common error envelope that BindingResult, CardBinInfo and EtkStatusResult extend, so Gson fills
 * isError, responseCode and errorCause alongside each subclass's own fields.
 */
public class ErrorResult {
    /**
     * A Boolean wrapper, so it is null when the key is absent; testing getIsError() directly in a
     * condition would then throw NullPointerException.
     */
    @SerializedName(value = "isError")
    private Boolean isError;

    /**
     * Held as a string, while ResultCodes defines its codes as ints, so comparing the two needs a
     * conversion.
     */
    @SerializedName(value = "responseCode")
    private String responseCode;

    @SerializedName(value = "errorCause")
    private String errorCause;

    public Boolean getIsError() {
        return isError;
    }
    public void setIsError(Boolean isError) {
        this.isError = isError;
    }

    public String getResponseCode() {
        return responseCode;
    }
    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getErrorCause() {
        return errorCause;
    }
    public void setErrorCause(String errorCause) {
        this.errorCause = errorCause;
    }
}

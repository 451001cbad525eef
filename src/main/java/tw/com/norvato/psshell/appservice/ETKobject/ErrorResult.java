package tw.com.norvato.psshell.appservice.ETKobject;

import app.core.JsonField;

/**
 * Base for result objects that share the error flag, response code and cause.
 */
public class ErrorResult {
    /**
     * A boxed Boolean, so it is null when the JSON omits it; unboxing a null value throws.
     */
    @JsonField(value = "isError")
    private Boolean isError;

    @JsonField(value = "responseCode")
    private String responseCode;

    @JsonField(value = "errorCause")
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

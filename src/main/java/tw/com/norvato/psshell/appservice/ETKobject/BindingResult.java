package tw.com.norvato.psshell.appservice.ETKobject;

import com.google.gson.annotations.SerializedName;

/**
 * A binding outcome that inherits isError, responseCode and errorCause from ErrorResult, so a
 * single parse yields the error status together with the result and token reference.
 */
public class BindingResult extends ErrorResult{
    /**
     * Kept as a raw string, and nothing here limits which values it may take.
     */
    @SerializedName(value = "bindingResult")
    private String bindingResult;

    @SerializedName(value = "tokenRefID")
    private String tokenRefID;

    public String getBindingResult(){
        return this.bindingResult;
    }
    public void setBindingResult(String result){
        this.bindingResult = result;
    }

    public String getTokenRefID(){
        return this.tokenRefID;
    }
    public void setTokenRefID(String ID){
        this.tokenRefID = ID;
    }
}

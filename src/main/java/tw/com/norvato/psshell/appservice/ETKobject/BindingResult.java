package tw.com.norvato.psshell.appservice.ETKobject;

import app.core.JsonField;

/**
 * Also inherits isError, responseCode and errorCause from ErrorResult.
 */
public class BindingResult extends ErrorResult{
    @JsonField(value = "bindingResult")
    private String bindingResult;

    @JsonField(value = "tokenRefID")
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

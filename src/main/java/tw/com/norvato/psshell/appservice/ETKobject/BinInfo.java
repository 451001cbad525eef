package tw.com.norvato.psshell.appservice.ETKobject;

import app.core.JsonField;

/**
 * Holds a single BIN string, with no length or digit check.
 */
public class BinInfo {
    @JsonField(value = "binNumber")
    private String binNumber;

    public String getBinNumber(){
        return this.binNumber;
    }
    public void setBinNumber(String bin){
        this.binNumber = bin;
    }
}

package tw.com.norvato.psshell.appservice.ETKobject;

import com.google.gson.annotations.SerializedName;

/**
 * Gson holder for a single BIN number, read and written under the key binNumber.
 */
public class BinInfo {
    @SerializedName(value = "binNumber")
    private String binNumber;

    public String getBinNumber(){
        return this.binNumber;
    }
    public void setBinNumber(String bin){
        this.binNumber = bin;
    }
}

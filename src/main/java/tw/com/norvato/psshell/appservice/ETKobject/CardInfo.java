package tw.com.norvato.psshell.appservice.ETKobject;

import com.google.gson.annotations.SerializedName;

/**
 * Gson holder for card details: iccid, fPan, validThru and userId, all strings. Unlike the result
 * classes it does not extend ErrorResult, so it carries no error fields.
 */
public class CardInfo{
    @SerializedName(value = "iccid")
    private String iccid;

    @SerializedName(value = "fPan")
    private String fPan;

    @SerializedName(value = "validThru")
    private String validThru;

    @SerializedName(value = "userId")
    private String userId;

    public String getIccid(){
        return this.iccid;
    }
    public void setIccid(String iccid){
        this.iccid = iccid;
    }

    public String getFPan(){
        return this.fPan;
    }
    public void setFPan(String fPan){
        this.fPan = fPan;
    }

    public String getValidThru(){
        return this.validThru;
    }
    /**
     * validThru is stored exactly as given, and no date format is checked.
     */
    public void setValidThru(String time){
        this.validThru = time;
    }

    public String getUserId(){
        return this.userId;
    }
    public void setUserId(String id){
        this.userId = id;
    }
}

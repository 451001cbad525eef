package tw.com.norvato.psshell.appservice.ETKobject;

import app.core.JsonField;

/**
 * All values are strings with no validation on set.
 */
public class CardInfo{
    @JsonField(value = "iccid")
    private String iccid;

    /**
     * The JSON key is "fPan"; the accessors are named getFPan and setFPan.
     */
    @JsonField(value = "fPan")
    private String fPan;

    @JsonField(value = "validThru")
    private String validThru;

    @JsonField(value = "userId")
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

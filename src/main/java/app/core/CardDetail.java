package app.core;

import java.io.Serializable;

/**
 * JSON-mapped card record; all ten fields default to "", so an absent key reads as empty, not
 * null.
 */
public class CardDetail implements Serializable {

    @JsonField("responseState")
    public String responseState;

    @JsonField("reason")
    public String reason;

    @JsonField("iccid")
    public String iccid;

    @JsonField("name")
    public String name;

    @JsonField("portrait")
    public String portrait;

    @JsonField("mifareid")
    public String mifareid;

    @JsonField("outsideId")
    public String outsideId;

    @JsonField("schoolId")
    public String schoolId;

    @JsonField("schoolName")
    public String schoolName;

    @JsonField("portraitDownloadUrl")
    public String portraitDownloadUrl;

    /**
     * Private constructor: instances come only through reflection-based mapping or code inside
     * this class.
     */
    private CardDetail() {
        responseState = "";
        reason = "";
        iccid = "";
        name = "";
        portrait = "";
        mifareid = "";
        outsideId = "";
        schoolId = "";
        schoolName = "";
        portraitDownloadUrl = "";
    }
}

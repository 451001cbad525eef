/*
 * Holds one card record that Gson fills from the JSON keys named in each SerializedName. Every
 * field is a public String, and the class is Serializable so a whole instance can be passed along.
 */
package app.core;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public class CardDetail implements Serializable {

    @SerializedName("responseState")
    public String responseState;

    @SerializedName("reason")
    public String reason;

    @SerializedName("iccid")
    public String iccid;

    @SerializedName("name")
    public String name;

    @SerializedName("portrait")
    public String portrait;

    @SerializedName("mifareid")
    public String mifareid;

    @SerializedName("outsideId")
    public String outsideId;

    @SerializedName("schoolId")
    public String schoolId;

    @SerializedName("schoolName")
    public String schoolName;

    @SerializedName("portraitDownloadUrl")
    public String portraitDownloadUrl;

    /**
     * The constructor is private, so outside code cannot call it, but Gson can still use it
     * through reflection. It sets every field to an empty string, so a key missing from the JSON
     * leaves "" instead of null. An explicit JSON null still overwrites the field with null.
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

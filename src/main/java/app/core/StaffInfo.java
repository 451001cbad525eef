/*
 * Holds one staff record that Gson fills from the JSON keys named in each SerializedName. All
 * fields are public Strings.
 */
package app.core;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public class StaffInfo implements Serializable {

    @SerializedName("staffId")
    public String staffId;

    @SerializedName("companyName")
    public String companyName;

    @SerializedName("departmentName")
    public String departmentName;

    @SerializedName("name")
    public String name;

    @SerializedName("cardType")
    public String cardType;

    /**
     * Gson matches this exact key, compnayID, so changing the spelling would leave the field
     * unfilled.
     */
    @SerializedName("compnayID")
    public String compnayID;

    /**
     * The constructor is private and sets every field to an empty string, so keys absent from the
     * JSON read as "" rather than null.
     */
    private StaffInfo() {
        staffId = "";
        companyName = "";
        departmentName = "";
        name = "";
        cardType = "";
        compnayID = "";
    }
}

package app.core;

import java.io.Serializable;

/**
 * JSON-mapped staff record; every field starts as an empty string, so an absent key leaves ""
 * rather than null.
 */
public class StaffInfo implements Serializable {

    @JsonField("staffId")
    public String staffId;

    @JsonField("companyName")
    public String companyName;

    @JsonField("departmentName")
    public String departmentName;

    @JsonField("name")
    public String name;

    @JsonField("cardType")
    public String cardType;

    /**
     * The key is spelled "compnayID" and must match the payload exactly.
     */
    @JsonField("compnayID")
    public String compnayID;

    private StaffInfo() {
        staffId = "";
        companyName = "";
        departmentName = "";
        name = "";
        cardType = "";
        compnayID = "";
    }
}

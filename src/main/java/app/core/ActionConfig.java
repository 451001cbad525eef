/*
 * Gson-mapped settings that pair an allowance status with an agreement type, defaulting to
 * NOT_DEFINED and AGREE_NONE when JSON omits them.
 */
package app.core;
import com.google.gson.annotations.SerializedName;

public class ActionConfig {
    /**
     * The SerializedName keys fix the JSON names, so renaming these fields leaves the wire format
     * unchanged.
     */
    @SerializedName("allowedAction")
    Agreement.AllowanceStatus allowedAction = Agreement.AllowanceStatus.NOT_DEFINED;
    @SerializedName("agreedAction")
    Agreement.AgreementType agreedAction = Agreement.AgreementType.AGREE_NONE;
}

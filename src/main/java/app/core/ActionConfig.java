package app.core;
import flexjson.JSON;

public class ActionConfig {
    @JSON("allowedAction")
    Agreement.AllowanceStatus allowedAction = Agreement.AllowanceStatus.NOT_DEFINED;
    @JSON("agreedAction")
    Agreement.AgreementType agreedAction = Agreement.AgreementType.AGREE_NONE;
}

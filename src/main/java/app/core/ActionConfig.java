package app.core;

public class ActionConfig {
    @JsonKey("allowedAction")
    Agreement.AllowanceStatus allowedAction = Agreement.AllowanceStatus.NOT_DEFINED;
    @JsonKey("agreedAction")
    Agreement.AgreementType agreedAction = Agreement.AgreementType.AGREE_NONE;
}

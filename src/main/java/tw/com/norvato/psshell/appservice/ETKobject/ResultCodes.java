package tw.com.norvato.psshell.appservice.ETKobject;

/**
 * Constant table of numeric result codes and message strings. The pairing comes only from adjacent
 * declarations, as there is no map between code and text. Static final constants like these are
 * inlined into the code that uses them, so changing a value needs those callers rebuilt.
 */
public class ResultCodes {
    public static final int CODE_111 = 111;
    public static final String MSG_UNSUPPORTED_BANK_BIN = "Not Support Bank Bin Data";

    public static final int CODE_112 = 112;
    public static final String MSG_APPLICANT_DATA_MISMATCH = "Applicant and Data Mismatch";

    public static final int CODE_113 = 113;
    public static final String MSG_TOKEN_ALREADY_BOUND = "This token is already bind others";

    public static final int CODE_114 = 114;
    public static final String MSG_BINDING_DATA_ERROR = "Binding Data is Error";

    public static final int CODE_115 = 115;
    public static final String MSG_CARD_NUMBER_ERROR = "Card Number Error";

    public static final int CODE_116 = 116;
    public static final String MSG_NOT_COBRAND_CARD = "Not Cobrand Card";

    public static final int CODE_117 = 117;
    public static final String MSG_IS_COBRAND_CARD = "Is Cobrand Card";

    public static final int CODE_142 = 142;
    public static final String MSG_BANK_SERVICE_DOWN = "Bank Service is Not Available";

    public static final int CODE_140 = 140;
    public static final String MSG_INTERNAL_SERVICE_FAILURE = "Internal Service Failure";

    /**
     * CODE_141 has no message declared next to it.
     */
    public static final int CODE_141 = 141;

    public static final int CODE_143 = 143;
    /**
     * This text uses underscores instead of spaces, unlike the other messages, so a text match
     * must keep them.
     */
    public static final String MSG_UNSUPPORTED_ETICKET_ISSUER = "Not_Support_eTicketIssuer";

    public static final int CODE_144 = 144;
    public static final String MSG_INVALID_JSON_FORMAT = "Invalid Json Format";

    public static final int CODE_118 = 118;
    public static final String MSG_TOKEN_UNIQUE_REF_NOT_EXIST = "TokenUniqueReferenceID is Not Exist";

    /**
     * 500 is the only code here outside the 111 to 171 range.
     */
    public static final int CODE_INTERNAL_ERROR = 500;

    public static final int CODE_171 = 171;
    public static final String MSG_TOKEN_NOT_ACTIVE = "Token is Not Activate";

    /**
     * This message and the next have no code declared beside them.
     */
    public static final String MSG_ETICKET_BINDING_FAILURE = "eTicket Response Binding Failure";

    /**
     * Its text is identical to MSG_BANK_SERVICE_DOWN, so the two cannot be told apart by comparing
     * strings.
     */
    public static final String MSG_BANK_SERVICE_UNAVAILABLE = "Bank Service is Not Available";


}

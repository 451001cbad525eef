/*
 * PaymentCallback receives the outcome of a wallet token operation, turns it into an allowance
 * status on the shared DataSink, and passes the result to the UI request listener. On success it
 * replaces walletData and actionConfig with new objects and records the token reference. When a
 * static default listener exists, it then refines the status from the ETK result, and one branch
 * forwards a sync request and returns early instead. On failure it wraps the backend Result in a
 * PackageResponse. Both paths clear requestListener after notifying it, so the next callback
 * reaches no UI listener unless a new one has been set.
 */
package app.core;

import app.core.Agreement.AllowanceStatus;
import tw.com.norvato.lib.token.wallet.Result;
import tw.com.norvato.lib.token.wallet.mdes.v2.OperationListener;
import tw.com.norvato.lib.token.wallet.mdes.v2.TokenReference;
import tw.com.norvato.psshell.appservice.ETKobject.EtkStatusResult;

/**
 * 支付操作回呼資訊。
 */
class PaymentCallback implements OperationListener {
    // 字串解碼用的對照表與位移量。
    private static char[] decodeTable = {'\u00a1', '\u00a2'};
    /**
     * decodeBytes is checked first and selects the byte path; decodeChars matters only when
     * decodeBytes is false, and then chooses between the char path and the int path.
     */
    private static boolean decodeChars = true;
    private static boolean decodeBytes = true;
    /**
     * Subtracted from every character looked up in decodeTable.
     */
    private static int decodeDelta = 113;

    /**
     * Shared state that this callback overwrites on success and whose requestListener it uses once
     * and then clears.
     */
    final DataSink dataSink;

    PaymentCallback(DataSink dataSink) {
        this.dataSink = dataSink;
    }

    /**
     * 成功加入數位票證。
     */
    @Override
    public void onSuccess(TokenReference tokenRef) {
        // 回應數位票證更新。
        this.dataSink.walletData = new Agreement();
        // New objects on each success, so fields from an earlier run, such as issuerBank or
        // eTicketIssuer, do not carry over.
        this.dataSink.actionConfig = new ActionConfig();
        this.dataSink.walletData.tokenReference = tokenRef;
        // Starting status, which the later branches overwrite; case 141 updates only walletData,
        // so the member status set on the next line stays for that case.
        this.dataSink.walletData.setStatus(AllowanceStatus.PURE_CREDIT_CARD_ALLOWD, null);
        this.dataSink.getMemberData().status = AllowanceStatus.PURE_CREDIT_CARD_ALLOWD;

        // Without a default listener the ETK result is not read, and both statuses become
        // PURE_CREDIT_CARD_ALLOWD_NOT_CHT_NFC_CARD.
        if (DataSink.defaultListener != null) {
            EtkStatusResult etk = this.dataSink.getEtkResult();
            if (etk != null) {
                boolean etkEnabled = etk.isEtkEnabled();
                // An enabled ETK result takes the OTHER_REASON status with the ETK status code
                // attached; otherwise the numeric status code picks the branch: 140, 141, or
                // anything else.
                switch (etkEnabled ? 1 : 0) {
                    case 1:
                        this.dataSink.walletData.setStatus(
                                AllowanceStatus.PURE_CREDIT_CARD_ALLOWED_OTHER_REASON,
                                etk.getStatusCode()
                        );
                        this.dataSink.getMemberData().status = AllowanceStatus.PURE_CREDIT_CARD_ALLOWED_OTHER_REASON;
                        break;
                    default:
                        switch (Integer.valueOf(etk.getStatusCode())) {
                            case 140:
                                boolean requesting = etk.isEtkTokenProcessing();
                                // While an ETK token is still processing, the status is
                                // PREVIOUS_PROGRESS_UNKNOWN, whether or not a token exists.
                                switch (requesting ? 45 : 42) {
                                    case 45:
                                        this.dataSink.walletData.setStatus(
                                                AllowanceStatus.COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PREVIOUS_PROGRESS_UNKNOWN,
                                                null
                                        );
                                        this.dataSink.getMemberData().status = AllowanceStatus.COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PREVIOUS_PROGRESS_UNKNOWN;
                                        break;
                                    default:
                                        if (etk.isEtkTokenExist()) {
                                            // 數位票證重複申請。
                                            this.dataSink.walletData.setStatus(
                                                    AllowanceStatus.COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_DUPLICATE,
                                                    null
                                            );
                                            this.dataSink.getMemberData().status = AllowanceStatus.COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_DUPLICATE;
                                        } else {
                                            // 同步操作至遠方。
                                            DataSink.changeWalletStage(DataSink.WalletStage.ON_ELIGIBILITY_CHECK_OK);
                                            final String actionID = this.dataSink.syncTarget;
                                            try {
                                                DataSink.defaultListener.notifyRequest(actionID);
                                                return;
                                            } catch (Exception except) {
                                                // When notifyRequest throws, the stage change above
                                                // stays in place, the status becomes FAIL_SYNC_TSM,
                                                // and control falls through to the UI notification.
                                                this.dataSink.walletData.setStatus(
                                                        AllowanceStatus.COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_FAIL_SYNC_TSM,
                                                        null
                                                );
                                                this.dataSink.getMemberData().status = AllowanceStatus.COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_FAIL_SYNC_TSM;
                                            }
                                        }
                                        break;
                                }
                                break;
                            case 141:
                                // The issuer bank is recorded for every 141 result, even when no
                                // check code follows.
                                this.dataSink.walletData.issuerBank = etk.getIssuerBank();
                                Integer passCode = etk.getCheckStatusCode();
                                // A null check code changes nothing more and leaves the starting
                                // status set earlier.
                                boolean etkPassCode = passCode == null ? false : true;
                                switch (etkPassCode ? 1 : 0) {
                                    case 1:
                                        // For example, check code 303 keeps
                                        // PURE_CREDIT_CARD_ALLOWD but attaches "303" as the code;
                                        // any other code, such as 500, gives OTHER_REASON with
                                        // "500".
                                        switch (etk.getCheckStatusCode()) {
                                            case 303:
                                                this.dataSink.walletData.setStatus(
                                                        AllowanceStatus.PURE_CREDIT_CARD_ALLOWD,
                                                        etk.getCheckStatusCode().toString()
                                                );
                                                break;
                                            default:
                                                // 其他原因。
                                                this.dataSink.walletData.eTicketIssuer = etk.getETicketIssuer();
                                                this.dataSink.walletData.setStatus(
                                                        AllowanceStatus.PURE_CREDIT_CARD_ALLOWED_OTHER_REASON,
                                                        etk.getCheckStatusCode().toString()
                                                );
                                                break;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            default:
                                // 以信用卡支付。
                                this.dataSink.walletData.setStatus(
                                        AllowanceStatus.PURE_CREDIT_CARD_ALLOWED_OTHER_REASON,
                                        etk.getStatusCode()
                                );
                                this.dataSink.getMemberData().status = AllowanceStatus.PURE_CREDIT_CARD_ALLOWED_OTHER_REASON;
                        }
                }
            } else {
                // A missing ETK result gives OTHER_REASON with a message that decodeString builds
                // from a fixed byte array; intern returns the canonical instance of that string.
                String message = decodeString(127, new byte[]{-126, -127, -127}, null, null).intern();
                this.dataSink.walletData.setStatus(
                        AllowanceStatus.PURE_CREDIT_CARD_ALLOWED_OTHER_REASON,
                        message
                );
                this.dataSink.getMemberData().status = AllowanceStatus.PURE_CREDIT_CARD_ALLOWED_OTHER_REASON;
            }
        } else {
            // 僅使用使用者信用卡。
            this.dataSink.walletData.setStatus(AllowanceStatus.PURE_CREDIT_CARD_ALLOWD_NOT_CHT_NFC_CARD, null);
            this.dataSink.getMemberData().status = AllowanceStatus.PURE_CREDIT_CARD_ALLOWD_NOT_CHT_NFC_CARD;
        }

        // 傳送資訊至使用者介面。
        if (this.dataSink.requestListener != null) {
            // Each request listener is notified once with the full walletData and is then dropped.
            this.dataSink.requestListener.notifyRequest(this.dataSink.walletData);
            this.dataSink.requestListener = null;
        }
    }

    /**
     * 加入數位票證失敗，傳送後端處理結果訊息至使用者介面。
     */
    @Override
    public void onFailure(Result error) {
        // The backend Result goes to the UI unchanged inside a new PackageResponse, and walletData
        // is left as it was.
        PackageResponse response = new PackageResponse();
        response.result = error;

        // 傳送訊息至使用者介面。
        if (this.dataSink.requestListener != null) {
            this.dataSink.requestListener.notifyResponse(response);
            this.dataSink.requestListener = null;
        }
    }

    // 解碼混淆字串。
    private static String decodeString(int offset, byte[] bytes, char[] chars, int[] ints) {
        // Each result character comes from the input read from last to first, so the output order
        // is reversed. The element, plus offset on the byte path or minus offset on the other
        // paths, indexes decodeTable, and delta is subtracted from the character found. Only the
        // array for the selected path is read, so the other arguments may be null.
        char[] table = decodeTable;
        int delta = decodeDelta;
        if (decodeBytes) {
            int length = bytes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[bytes[length - 1 - i] + offset] - delta);
            }
            return new String(result);
        }
        // Reached only when decodeBytes is false; the int array is used unless decodeChars is
        // true.
        if (!decodeChars) {
            int length = ints.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[ints[length - 1 - i] - offset] - delta);
            }
            return new String(result);
        }
        int length = chars.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (table[chars[length - 1 - i] - offset] - delta);
        }
        return new String(result);
    }
}

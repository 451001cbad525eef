/*
 * Unchecked wallet exception whose ErrorEvent is put together from anonymous Owner and
 * Identifiable implementations plus the caller's code. It matches ServiceStateWalletException
 * field for field except the type byte, which is -2 here.
 */
package tw.com.norvato.lib.wallet;

import androidx.annotation.NonNull;

import app.core.ErrorCode3;
import app.core.ErrorEvent;

/**
 * 無效的狀態錯誤
 */
public final class ServiceErrorWalletException extends WalletException {

    /**
     * The cast to byte keeps only the low eight bits of sma_code, so 300 arrives as 44 and 200 as
     * -56.
     */
    public ServiceErrorWalletException(final byte ownerId, final int sma_code) {

        // The event pairs the caller's owner id with ErrorCode3.ERROR_INVALID_SERVICE and an empty
        // message.
        super(new ErrorEvent(new ErrorEvent.Owner() {

                                 @Override
                                 public byte getOwnerId() {
                                     return ownerId;
                                 }
                             }, new ErrorEvent.Identifiable() {

                                 @Override
                                 public byte getType() {
                                     // This -2 is the only value that tells these events apart
                                     // from ServiceStateWalletException ones, which report -1.
                                     return -2;
                                 }

                                 @NonNull
                                 @Override
                                 public String describe() {
                                     // The description is empty, so a reader of the event gets no
                                     // text from it.
                                     return "";
                                 }
                             }, (byte)sma_code, ErrorCode3.ERROR_INVALID_SERVICE, "")
        );
    }

}

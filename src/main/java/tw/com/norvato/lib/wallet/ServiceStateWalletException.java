/*
 * Unchecked wallet exception that wraps an ErrorEvent built from the caller's owner id and code.
 * It is the twin of ServiceErrorWalletException, and the two differ only in the type byte, which
 * is -1 here.
 */
package tw.com.norvato.lib.wallet;

import androidx.annotation.NonNull;

import app.core.ErrorCode3;
import app.core.ErrorEvent;

/**
 * 無效的參數錯誤
 */
public final class ServiceStateWalletException extends WalletException {

    /**
     * sma_code is narrowed to a byte when the event is built, so values outside -128..127 wrap;
     * for example, 255 becomes -1.
     */
    public ServiceStateWalletException(final byte ownerId, final int sma_code) {

        // Builds an event with the caller's owner id, ErrorCode3.ERROR_INVALID_SERVICE and an empty
        // message.
        super(new ErrorEvent(new ErrorEvent.Owner() {

                                 @Override
                                 public byte getOwnerId() {
                                     return ownerId;
                                 }
                             }, new ErrorEvent.Identifiable() {

                                 @Override
                                 public byte getType() {
                                     // -1 marks this event type; changing it would make these
                                     // events look like another kind to anything that checks
                                     // getType.
                                     return -1;
                                 }

                                 @NonNull
                                 @Override
                                 public String describe() {
                                     return "";
                                 }
                             }, (byte)sma_code, ErrorCode3.ERROR_INVALID_SERVICE, "")
        );
    }

}

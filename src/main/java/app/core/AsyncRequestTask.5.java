package app.core;
import android.text.TextUtils;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

public class AsyncRequestTask extends SelectionItem{
    static int flowCounter = 0;
    static int flowSeed = 1;
    private String cityName;
    private String holderNote;
    protected int retryCount;
    protected String message;
    protected CardData session2;
    protected CardRequest2 session;

    public String getLabel2(){
        return cityName;
    }

    public String getMessage2(){
        return holderNote;
    }

    /**
     * Returns true when the error was handled here (session may be reset), false when the caller
     * should handle it; every branch logs through HceHelper with the title appended.
     */
    public boolean validate(ApiError.ErrorDetail error){
        try {
            if (isValid(error)) {
                HceHelper.handleCardError(error, decodeString(44, '\0', 732).intern() + title);
                resetSessionIfNeeded();
                return true;
            }
            if (!isSelected(1)) {
                // With selection 1 off, a zero retryCount means the error is passed on; any other
                // count counts as handled.
                if (retryCount == 0) {
                    HceHelper.handleCardError(error, decodeString(44, '\0', 1017).intern() + title);
                    return false;
                }
                HceHelper.handleCardError(error, new StringBuilder().append(decodeString(43, '\ueb52', 1061).intern()).append(title).toString());
                return true;
            }
            if (!CardValidator.isValid(error)) {
                HceHelper.handleCardError(error, new StringBuilder().append(decodeString(55, '\0', 776).intern()).append(title).toString());
                resetSessionIfNeeded();
                return true;
            }
            if (TextUtils.isEmpty(message)) {
                HceHelper.handleCardError(error, decodeString(57, '\uee45', 831).intern() + title);
                resetSessionIfNeeded();
                return true;
            }
            if (session == null) {
                HceHelper.handleCardError(error, new StringBuilder().append(decodeString(54, '\0', 888).intern()).append(title).toString());
                resetSessionIfNeeded();
                return true;
            }
            if (!session.isSupported(error)) {
                HceHelper.handleCardError(error, new StringBuilder().append(decodeString(45, '\0', 942).intern()).append(title).toString());
                resetSessionIfNeeded();
                return true;
            }
            HceHelper.handleCardError(error, new StringBuilder().append(decodeString(30, '\0', 987).intern()).append(title).toString());
            return false;
        } catch (Exception e) {
            CreditCardException cardException = CreditCardException.wrap(e, error);
            HceHelper.logCardError(error, decodeString(17, '\udfd4', 338).intern() + cardException.buildMessage());
            return true;
        }
    }

    public boolean isValid(ApiError.ErrorDetail error){
        return isSelected(0);
    }

    /**
     * Selection 0 gives 5; selection 1 off gives retryCount itself; without a message or session2
     * the result is 1.
     */
    public int resolveType(ApiError.ErrorDetail error){
        if (isSelected(0)) {
            return 5;
        }
        if (!isSelected(1)) {
            return retryCount;
        }
        if (!TextUtils.isEmpty(message) && session2 != null) {
            // Checks session but the guard above tested session2, so a null session with non-null
            // session2 throws here.
            if (!session.isAvailable(error) && session.isSupported(error)) {
                return 4;
            }
            return countDigits(error);
        }
        return 1;
    }

    public int countDigits(ApiError.ErrorDetail error){
        // Falls back to 1 when the message is empty or session2 is null, matching resolveType.
        if (!TextUtils.isEmpty(message) && session2 != null) {
            return session.resolveState(error);
        }
        return 1;
    }
}

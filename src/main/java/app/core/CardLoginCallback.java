/*
 * Handles the outcome of a card login request, turning it into a follow-up step or an ApiError
 * handed to the stored Callback5. onData always reports the event as a 412 error, while onError
 * checks its string and the session token, then branches on RetryTimer's poll value to release the
 * callback, finish setup, start registration or report an error code. Exceptions raised inside
 * onError are wrapped in CreditCardException, logged through HceHelper and delivered as that
 * exception's detail. All log and error texts come from decipherChars, and the paths also advance
 * the two static counters, which every instance shares.
 */
package app.core;

import android.text.TextUtils;

import java.util.Objects;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

final class CardLoginCallback implements ApiClient4.ResultCallback {
    // Call counters; the parity checks below depend on them.
    private static int decodedResult = 0;
    private static int payload = 1;
    private static char cache = '\u230d';
    private static char seenBlocks = '\uc0f0';
    private static char finished = '\ud88a';
    private static char environment = '\u4e62';
    /**
     * Passed into every ApiError, log call and CardValidator check, so all reports name the same
     * session.
     */
    final ApiError.ErrorDetail session;
    /**
     * May be null; each delivery checks it first and silently skips reporting when absent.
     */
    final Callback5 callback;
    /**
     * Only element 0 is used, as the prefix for the registration message.
     */
    final StringBuffer[] messageBuffers;

    CardLoginCallback(ApiError.ErrorDetail session, Callback5 callback, StringBuffer[] messageBuffers) {
        this.session = session;
        this.callback = callback;
        this.messageBuffers = messageBuffers;
    }

    @Override
    public void onData(Event event) {
        // Code 412 is used for every data event, carrying the event's own message.
        ApiError apiError = new ApiError(this.session, 412, ApiError.messageOf(event));
        StringBuilder stringBuilder = new StringBuilder();
        // Counters stay in 0..127 because of the modulo; from the initial payload of 1 this gives
        // decodedResult 66, then n = 103 and payload 103.
        decodedResult = (payload + 65) % 128;
        stringBuilder.append(decipherChars(new char[0]).intern());
        String message = apiError.getMessage();
        int n = decodedResult + 37;
        payload = n % 128;
        HceHelper.logCardError(this.session, stringBuilder.append(message).toString());
        if (n % 2 == 0) {
            int n2 = 59 / 0;
        }
        if (this.callback == null) {
            return;
        }
        payload = (decodedResult + 63) % 128;
        this.callback.deliver(apiError);
        payload = (decodedResult + 107) % 128;
    }

    @Override
    public void onError(String s) {
        try {
            // An empty input throws here so the catch block below logs and delivers it like any
            // other failure.
            if (TextUtils.isEmpty(s)) {
                throw new ApiError(this.session, 100, decipherChars(new char[0]).intern()).toException();
            }
            // A null token becomes "", so the following empty check rejects both missing and blank
            // tokens.
            String token = Objects.toString(SessionManager2.getInstance().getToken(), "");
            decodedResult = (payload + 121) % 128;
            if (TextUtils.isEmpty(token)) {
                throw new ApiError(this.session, 100, decipherChars(new char[0]).intern()).toException();
            }
            int pollSecond = RetryTimer.getInstance().pollSecond();
            switch (pollSecond) {
                case 0: {
                    // A card key already present means login is complete: the retry timer is reset
                    // and the callback released without an error.
                    if (CardValidator.hasCardKey(this.session)) {
                        RetryTimer.getInstance().resetSecond();
                        if (this.callback != null) {
                            this.callback.release();
                            decodedResult = (payload + 67) % 128;
                        }
                        payload = (decodedResult + 39) % 128;
                        return;
                    }
                    // An already registered session skips registration and lets CardValidator
                    // finish setup with the same callback.
                    if (CardValidator.isRegistered(this.session)) {
                        decodedResult = (payload + 63) % 128;
                        CardValidator.finishSetup(this.callback);
                        return;
                    }
                    DataSink.RegistrationStatus registrationStatus = CardValidator.CardCallbacks.getRegistrationStatus(this.session);
                    // Any status other than NeedRegistration is thrown as code 200, with the
                    // status name formatted into the message.
                    if (registrationStatus != DataSink.RegistrationStatus.NeedRegistration) {
                        throw new ApiError(this.session, 200, String.format(decipherChars(new char[0]).intern(), registrationStatus.name())).toException();
                    }
                    // StringBuffer.append changes the shared buffer itself, so the text sent
                    // includes whatever element 0 already held; the listener receives this
                    // callback for later results.
                    CardValidator.CardCallbacks.startRegistration(this.session, this.messageBuffers[0].append(s).toString(), token, new RegistrationListener(this));
                    decodedResult = (payload + 113) % 128;
                    return;
                }
                case 2: {
                    if (this.callback != null) {
                        this.callback.deliver(new ApiError(this.session, 400, decipherChars(new char[0]).intern()));
                    }
                    return;
                }
                case 12: {
                    if (this.callback != null) {
                        this.callback.deliver(new ApiError(this.session, 410, decipherChars(new char[0]).intern(), "", decipherChars(new char[0]).intern()));
                    }
                    return;
                }
                // Unknown poll values are reported as 400 with the number appended to the message
                // text.
                default: {
                    if (this.callback != null) {
                        ApiError apiError = new ApiError(this.session, 400, decipherChars(new char[0]).intern() + pollSecond);
                        decodedResult = (payload + 77) % 128;
                        this.callback.deliver(apiError);
                        payload = (decodedResult + 67) % 128;
                    }
                    break;
                }
            }
        } catch (Exception e) {
            CreditCardException exception = CreditCardException.wrap(e, this.session);
            if (exception.requiresReset()) {
                // Sets a global flag on SessionManager2, not just this session, before the error
                // is reported.
                SessionManager2.setResetRequired(true);
                payload = (decodedResult + 21) % 128;
            }
            StringBuilder stringBuilder = new StringBuilder().append(decipherChars(new char[0]).intern());
            String message = exception.buildMessage();
            int n = decodedResult + 11;
            payload = n % 128;
            HceHelper.logCardError(this.session, stringBuilder.append(message).toString());
            if (n % 2 == 0) {
                ((CardLoginCallback) null).hashCode();
            }
            if (this.callback == null) {
                return;
            }
            decodedResult = (payload + 103) % 128;
            // The callback gets the wrapped exception's detail, not the original exception.
            this.callback.deliver(exception.getDetail());
            return;
        }
        int n = decodedResult + 63;
        payload = n % 128;
        if (n % 2 == 0) {
            int n2 = 32 / 0;
        }
    }

    /**
     * Deciphers two chars per step with CipherUtil.decipherPair and the four static key chars, so
     * the input length must be even because each step reads positions n and n+1.
     */
    private static String decipherChars(final char[] array) {
        payload = (decodedResult + 67) % 128;
        final char[] array2 = new char[array.length];
        int n = 0;
        final char[] array3 = new char[2];
        while (n < array.length) {
            payload = (decodedResult + 85) % 128;
            array3[0] = array[n];
            array3[1] = array[n + 1];
            CipherUtil.decipherPair(array3, CardLoginCallback.environment, CardLoginCallback.cache, CardLoginCallback.finished, CardLoginCallback.seenBlocks);
            array2[n] = array3[0];
            array2[n + 1] = array3[1];
            n += 2;
        }
        // the first decoded char holds the length of the text that follows
        final int sliceLength = array2[0];
        // The result skips the length char; a length larger than the decoded chars that follow
        // makes the String constructor throw.
        return new String(array2, 1, sliceLength);
    }
}

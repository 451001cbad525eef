/*
 * Card-number checks paired with reporters. isValidFormat, checkAccess, verify and verifyWithCode
 * each test a number. Each report method takes a message, details, sometimes a code, and an
 * exception, and returns a boolean. isReady and hasErrors describe overall state.
 */
package com.sylatix.mpsdk.api;

public interface Validator2 {
    boolean isReady();
    boolean isValidFormat(String cardNumber);

    boolean reportFormatFailure(String message, String details, String code, Exception exception);
    boolean checkAccess(String cardNumber);
    boolean reportAccessError(String message, String details, Exception exception);
    boolean verify(String cardNumber);

    boolean reportVerifyError(String message, String details, Exception exception);
    boolean verifyWithCode(String cardNumber, int source);
    boolean reportVerifyFailure(String message, String details, String code, Exception exception);
    boolean reportSaveError(String message, String details, Exception exception);

    boolean hasErrors();
}

/*
 * Checked session error that carries a message and a numeric code.
 */
package com.sylatix.mpsdk.componentinterface.session2;

public class SessionException extends Exception{

    private String message;

    int defaultCode = 1105;

    /**
     * Starts at 1301 and keeps that value when the message-only constructor is used.
     */
    private int code = 1301;

    public SessionException(int code, String message){
        super(message);
        this.code = code;
        this.message = message;

    }

    public SessionException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public String getMessage() {
        // Returns the stored field, which holds the same message passed to super.
        return message;
    }
}

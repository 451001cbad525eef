/*
 * Checked exception whose message is the error code string passed to Exception.
 */
package com.sylatix.mpsdk.componentinterface;

public class CardComponentException extends Exception {

    public CardComponentException (String errorCode){
        super(errorCode);
    }
}

/*
 * Checked exception for card store failures, carrying an error code as its message.
 */
package com.sylatix.mpsdk.componentinterface;

public class StoreException extends Exception {

    public StoreException(String errorCode){
        super(errorCode);
    }
}

/*
 * Result of creating a session: response bytes, their length and a status word.
 */
package com.sylatix.mpsdk.componentinterface.session2;

public interface ResponseData {
    byte[] getResponseData();
    int getLength();
    int getStatusWord();
}

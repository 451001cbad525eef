package com.pelvinex.cbp.sdk.codec;

/**
 * The contactless (ISO 7816 / EMV) commands the SDK recognises and the status words it answers
 * with.
 */
public interface ProtocolConstants {

    /** SELECT of the proximity payment system environment "2PAY.SYS.DDF01", with Le. */
    byte[] SELECT_PPSE_COMMAND = {
            0x00, (byte) 0xA4, 0x04, 0x00, 0x0E,
            0x32, 0x50, 0x41, 0x59, 0x2E, 0x53, 0x59, 0x53, 0x2E, 0x44, 0x44, 0x46, 0x30, 0x31,
            0x00};

    /** The same SELECT without Le, as some terminals send it. */
    byte[] SELECT_PPSE_COMMAND_ALT = {
            0x00, (byte) 0xA4, 0x04, 0x00, 0x0E,
            0x32, 0x50, 0x41, 0x59, 0x2E, 0x53, 0x59, 0x53, 0x2E, 0x44, 0x44, 0x46, 0x30, 0x31};

    byte[] SW_SUCCESS = {(byte) 0x90, 0x00};
    byte[] SW_PROCESSING_FAILED = {0x64, 0x00};
    byte[] SW_CONDITIONS_NOT_SATSIFIED = {0x69, (byte) 0x85};
    byte[] SW_INVALID_STATE = {0x69, (byte) 0x86};
    byte[] SW_DATA_NOT_FOUND = {0x6A, (byte) 0x88};
    byte[] SW_INTERNAL_FAILURE = {0x6F, 0x00};

    /** The answer to a command that no token can serve: file or application not found. */
    byte[] DEFAULT_RESPONSE = {0x6A, (byte) 0x82};
    /** The answer when the payment cannot go on on this device: instruction not supported. */
    byte[] FALLBACK_RESPONSE = {0x6D, 0x00};
}

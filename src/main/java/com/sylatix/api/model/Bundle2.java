/*
 * Exposes a bundle as its Token, Envelope and Payload parts.
 */
package com.sylatix.api.model;

public interface Bundle2 {
    Token getToken();
    Envelope getEnvelope();
    Payload getPayload();
}

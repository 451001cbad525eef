package com.pelvinex.cbp.sdk.facade.data;

/**
 * When the cardholder is verified for a contactless payment: before the phone is tapped
 * (the SDK asks nothing during the tap), or while it is tapped, or not at all.
 */
public enum CvmMode {
    PRE_PROMPT,
    ON_TAP,
    NO_CVM
}

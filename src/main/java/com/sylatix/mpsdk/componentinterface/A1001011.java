package com.sylatix.mpsdk.componentinterface;

import com.sylatix.mpsdk.componentinterface.A0110100.A0010011.A0010001;

/**
 * A digitized card as the payment SDK hands it to the wallet.
 */
public interface A1001011 {
    /** The token unique reference of the card. */
    String A0111011();

    /** The state of the card. */
    A0010001 A0111100();

    /** The number of transaction credentials left. */
    int A0110000();

    /** Whether contactless payments are allowed. */
    boolean A0011011();

    /** Whether remote payments are allowed. */
    boolean A1100001();

    /** Deletes the transaction credentials of the card. */
    void A0100001();
}

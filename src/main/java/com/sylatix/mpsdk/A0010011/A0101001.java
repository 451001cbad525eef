package com.sylatix.mpsdk.A0010011;

import com.sylatix.mpsdk.componentinterface.A1001011;
import com.sylatix.mpsdk.componentinterface.A1001101.A0001111;
import com.sylatix.mpsdk.componentinterface.A1001101.A0111101;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1011100;

import java.util.List;

/**
 * The payment SDK as the wallet sees it: its card credentials, its cards, its card storage and
 * its configuration.
 */
public interface A0101001 {

    CardCredentials A0000010();

    CardRegistry A0111011();

    CardStorage A0111100();

    A0010001 A1001011();

    /** Credentials and keys of the cards. */
    interface CardCredentials {
        /** Deletes the transaction credentials of the card. */
        void A1001011(String cardId);

        /** Opens a credential session with the given key over the given channel. */
        com.sylatix.mpsdk.componentinterface.A0010011.A0010001 A0000010(byte[] credentialKey, A0111101 channel);

        /** Applies new PIN keys with the PIN block. */
        void A0000010(A1011100 pinKeys, String pinBlock);

        /** Starts the credential session. */
        void A0111100();

        /** Resets the credential state. */
        void A0000010();
    }

    /** The digitized cards of the SDK. */
    interface CardRegistry {
        void A1001011(A1001011 card);

        A1001011 A1001011(String tokenUniqueReference);

        void A1110011(A1001011 card);

        List<A1001011> A1110011();

        void A0000010(A1001011 card);
    }

    /** The storage behind the SDK's cards. */
    interface CardStorage {
        A0001111 A0111011();
    }
}

package com.sylatix.mpsdk.card.profile.v1;

import com.sylatix.mpsdk.card.profile.DigitizedCardProfile;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import flexjson.JSON;

/**
 * A version 1 digitized card profile as the remote management server sends it.
 */
public class DigitizedCardProfileV1Json implements DigitizedCardProfile {
    @JSON(name = "digitizedCardId")
    public String digitizedCardId;

    @JSON(name = "mppLiteModule")
    public MppLiteModule mppLiteModule;

    @JSON(name = "businessLogicModule")
    public BusinessLogicModule businessLogicModule;

    @Override
    public ProfileVersion getProfileVersion() {
        return ProfileVersion.V1;
    }

    /** The payment data of the card. */
    public static class MppLiteModule {
        @JSON(name = "cardRiskManagementData")
        public CardRiskManagementData cardRiskManagementData;

        @JSON(name = "contactlessPaymentData")
        public ContactlessPaymentDataV1Json contactlessPaymentData;

        @JSON(name = "remotePaymentData")
        public RemotePaymentDataV1Json remotePaymentData;
    }

    /** Card risk management data. */
    public static class CardRiskManagementData {
        @JSON(name = "crmCountryCode")
        public String crmCountryCode;
    }

    /** Wallet behaviour settings of the card. */
    public static class BusinessLogicModule {
        @JSON(name = "cvmResetTimeout")
        public int cvmResetTimeout;

        @JSON(name = "dualTapResetTimeout")
        public int dualTapResetTimeout;
    }
}

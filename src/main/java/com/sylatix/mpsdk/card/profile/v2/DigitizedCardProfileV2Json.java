package com.sylatix.mpsdk.card.profile.v2;

import com.sylatix.mpsdk.card.profile.DigitizedCardProfile;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import flexjson.JSON;

/**
 * A version 2 digitized card profile as the remote management server sends it.
 */
public class DigitizedCardProfileV2Json implements DigitizedCardProfile {
    @JSON(name = "mchipCardProfile")
    public MchipCardProfileV2Json mchipCardProfile;

    @JSON(name = "walletRelatedData")
    public WalletRelatedDataV2Json walletRelatedData;

    @Override
    public ProfileVersion getProfileVersion() {
        return ProfileVersion.V2;
    }
}

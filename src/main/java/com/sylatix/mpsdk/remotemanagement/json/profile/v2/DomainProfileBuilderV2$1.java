/*
 * Adapts a parsed JSON card profile to the MchipCardProfile interface, reading from the wrapped
 * object on every call. Hex-string fields of the common data become byte arrays through
 * ByteBuffer2.ofHex, the contactless and DSRP sections go to static builders in
 * DomainProfileBuilderV2, and wallet data comes from a further wrapper given this instance. Every
 * getter also advances two static counters shared by all instances, and their parity picks a
 * switch branch; in each getter the field is read the same way whichever branch runs.
 */
package com.sylatix.mpsdk.remotemanagement.json.profile.v2;

import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;
import com.sylatix.mpsdk.card.profile.v2.DigitizedCardProfileV2Json;
import com.sylatix.mpsdk.componentinterface.DsrpData;
import com.sylatix.mpsdk.componentinterface.MchipCardProfile;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.WalletData;

/**
 * Domain representation of a card profile, backed by its JSON form
 */
final class DomainProfileBuilderV2$1 implements MchipCardProfile {

    // Counters stepped on every call
    private static int main = 0;
    /**
     * Both counters are static, so all instances read and rewrite the same pair; each step sets
     * one to the other plus a constant, modulo 128, keeping both within 0 to 127 from these
     * starting values.
     */
    private static int sub = 1;
    /**
     * Getters dereference mchipCardProfile and commonData through this field on each call, so a
     * null here or in those nested objects makes them throw NullPointerException.
     */
    final DigitizedCardProfileV2Json cardProfile;

    DomainProfileBuilderV2$1(final DigitizedCardProfileV2Json cardProfile) {
        this.cardProfile = cardProfile;
    }

    @Override
    public final ProfileVersion getVersion() {
        // Worked step: with main at 0, i is 45, so sub becomes 45 and the odd parity selects 72,
        // which falls to default; both cases call getProfileVersion identically.
        int i = main + 45;
        sub = i % 128;
        ProfileVersion profileVersion;
        switch (i % 2 == 0 ? 60 : 72) {
            case 60:
                profileVersion = cardProfile.getProfileVersion();
                break;
            default:
                profileVersion = cardProfile.getProfileVersion();
                break;
        }
        // The second step feeds sub back into main: with sub at 45, i1 is 112 and main becomes
        // 112.
        int i1 = sub + 67;
        main = i1 % 128;
        switch (i1 % 2 != 0 ? 13 : 3) {
            case 13:
                return profileVersion;
            default:
                return profileVersion;
        }
    }

    @Override
    public final byte[] getDigitizedCardId() {
        int i = main + 105;
        sub = i % 128;
        byte[] digitizedCardId;
        switch (i % 2 == 0 ? 72 : 28) {
            case 72:
                // ofHex parses the hex string stored in commonData and getBytes yields the array
                // handed to the caller, so a malformed or missing string surfaces here rather than
                // at construction.
                digitizedCardId = ByteBuffer2.ofHex(cardProfile.mchipCardProfile.commonData.digitizedCardId).getBytes();
                try {
                    // Called on null, so this path throws a NullPointerException
                    ((DomainProfileBuilderV2$1) null).super$hashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                digitizedCardId = ByteBuffer2.ofHex(cardProfile.mchipCardProfile.commonData.digitizedCardId).getBytes();
                break;
        }
        int i1 = sub + 61;
        main = i1 % 128;
        if (i1 % 2 != 0) {}
        return digitizedCardId;
    }

    @Override
    public final byte[] getCardCountryCode() {
        int i = sub + 35;
        main = i % 128;
        if (i % 2 != 0) {}
        // The conversion runs before the counter switch, so both return branches hand back the
        // same array.
        byte[] cardCountryCode = ByteBuffer2.ofHex(cardProfile.mchipCardProfile.commonData.cardCountryCode).getBytes();
        int i1 = main + 71;
        sub = i1 % 128;
        switch (i1 % 2 == 0 ? 58 : 70) {
            case 58:
                return cardCountryCode;
            default:
                return cardCountryCode;
        }
    }

    @Override
    public final byte[] getPan() {
        int i = main + 25;
        sub = i % 128;
        if (i % 2 == 0) {}
        // The PAN is converted from its hex string form on each call; nothing is cached between
        // calls.
        byte[] pan = ByteBuffer2.ofHex(cardProfile.mchipCardProfile.commonData.pan).getBytes();
        int i1 = sub + 123;
        main = i1 % 128;
        switch (i1 % 2 != 0 ? 34 : 58) {
            case 58:
                return pan;
            default:
                try {
                    ((DomainProfileBuilderV2$1) null).super$hashCode();
                    return pan;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final boolean isTransactionIdRequired() {
        int i = sub + 41;
        main = i % 128;
        boolean isTransactionIdRequired;
        switch (i % 2 != 0 ? 41 : 93) {
            case 93:
                // This flag is a plain boolean in the JSON, so it is returned without hex
                // conversion.
                isTransactionIdRequired = cardProfile.mchipCardProfile.commonData.isTransactionIdRequired;
                break;
            default:
                isTransactionIdRequired = cardProfile.mchipCardProfile.commonData.isTransactionIdRequired;
                try {
                    ((DomainProfileBuilderV2$1) null).super$hashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        return isTransactionIdRequired;
    }

    @Override
    public final WalletData getWalletData() {
        // A new wallet wrapper is built and given this instance on every call, so repeated calls
        // return distinct objects.
        DomainProfileBuilderV2$1$1 walletData = new DomainProfileBuilderV2$1$1(this);
        int i = sub + 115;
        main = i % 128;
        switch (i % 2 != 0 ? 1 : 0) {
            case 1:
                try {
                    ((DomainProfileBuilderV2$1) null).super$hashCode();
                    return walletData;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return walletData;
        }
    }

    @Override
    public final ContactlessPaymentData getContactlessPaymentData() {
        int i = main + 83;
        sub = i % 128;
        if (i % 2 == 0) {}
        // Delegates to the outer builder, which returns null when the profile has no contactless
        // section, so callers must handle a null result.
        ContactlessPaymentData contactlessPaymentData = DomainProfileBuilderV2.access$000(cardProfile);
        int i1 = main + 109;
        sub = i1 % 128;
        switch (i1 % 2 == 0 ? 0 : 1) {
            case 0:
                try {
                    ((DomainProfileBuilderV2$1) null).super$hashCode();
                    return contactlessPaymentData;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return contactlessPaymentData;
        }
    }

    @Override
    public final DsrpData getDsrpData() {
        int i = sub + 1;
        main = i % 128;
        DsrpData dsrpData;
        switch (i % 2 != 0 ? 52 : 33) {
            case 33:
                // Delegates to buildDsrpData, which returns null when the dsrpData section is
                // absent.
                dsrpData = DomainProfileBuilderV2.access$100(cardProfile.mchipCardProfile.dsrpData);
                break;
            default:
                dsrpData = DomainProfileBuilderV2.access$100(cardProfile.mchipCardProfile.dsrpData);
                try {
                    ((DomainProfileBuilderV2$1) null).super$hashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        return dsrpData;
    }

    private int super$hashCode() {
        return super.hashCode();
    }

}

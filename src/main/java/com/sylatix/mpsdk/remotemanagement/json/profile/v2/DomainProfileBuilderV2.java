/*
 * Builds the domain-side views of a version-2 card profile: buildDigitizedCard wraps the whole
 * JSON profile, and the package-private builders wrap its contactless, DSRP and track-construction
 * sections, each returning null when its section is absent. The access$ methods forward to those
 * builders and are what DomainProfileBuilderV2$1 calls for contactless and DSRP data. Every method
 * also advances the static main and sub counters modulo 128, and the switches driven by their
 * parity do the same work in each branch.
 */
package com.sylatix.mpsdk.remotemanagement.json.profile.v2;

import com.sylatix.mpsdk.card.profile.v2.ContactlessPaymentDataV2Json;
import com.sylatix.mpsdk.card.profile.v2.DigitizedCardProfileV2Json;
import com.sylatix.mpsdk.card.profile.v2.DsrpDataV2Json;
import com.sylatix.mpsdk.card.profile.v2.TrackConstructionDataV2Json;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.DsrpData;
import com.sylatix.mpsdk.componentinterface.MchipCardProfile;
import com.sylatix.mpsdk.componentinterface.TrackConstructionData;

/**
 * This class builds a domain representation of the card profile
 */
public class DomainProfileBuilderV2 {
    // Counters stepped on every call
    static int main = 0;
    /**
     * Package-visible static counters; each update sets one from the other plus a constant, modulo
     * 128.
     */
    static int sub = 1;

    /**
     * Forwards to buildContactlessPaymentData unchanged, including its null result for a profile
     * without contactless data.
     */
    static ContactlessPaymentData access$000(DigitizedCardProfileV2Json cardProfile) {
        int i = sub + 93;
        main = i % 128;
        if (i % 2 != 0) {}
        ContactlessPaymentData contactlessPaymentData = buildContactlessPaymentData(cardProfile);
        int i1 = sub + 123;
        main = i1 % 128;
        if (i1 % 2 != 0) {}
        return contactlessPaymentData;
    }

    /**
     * Forwards to buildDsrpData; both parity branches make the same call.
     */
    static DsrpData access$100(DsrpDataV2Json dsrpDataJson) {
        int i = main + 27;
        sub = i % 128;
        DsrpData dsrpData;
        switch (i % 2 == 0 ? 0 : 1) {
            case 1:
                dsrpData = buildDsrpData(dsrpDataJson);
                break;
            default:
                dsrpData = buildDsrpData(dsrpDataJson);
                break;
        }
        return dsrpData;
    }

    /**
     * Forwards to buildTrackConstructionData, passing through a null result for a null argument.
     */
    static TrackConstructionData access$200(TrackConstructionDataV2Json trackConstructionDataJson) {
        int i = main + 67;
        sub = i % 128;
        TrackConstructionData trackConstructionData;
        switch (i % 2 == 0 ? 0 : 1) {
            case 1:
                trackConstructionData = buildTrackConstructionData(trackConstructionDataJson);
                break;
            default:
                trackConstructionData = buildTrackConstructionData(trackConstructionDataJson);
                break;
        }
        int i1 = main + 43;
        sub = i1 % 128;
        if (i1 % 2 == 0) {}
        return trackConstructionData;
    }

    /**
     * Build the MChipCardProfile object
     *
     * @param cardProfile Profile
     * @return MChipCardProfile profile
     */
    public static MchipCardProfile buildDigitizedCard(final DigitizedCardProfileV2Json cardProfile) {
        // The profile is wrapped, not validated: a null cardProfile is accepted here and only
        // fails when a getter dereferences it.
        DomainProfileBuilderV2$1 profile = new DomainProfileBuilderV2$1(cardProfile);
        int i = main + 69;
        sub = i % 128;
        switch (i % 2 == 0 ? 77 : 86) {
            case 86:
                return profile;
            default:
                return profile;
        }
    }

    /**
     * Build the ContactlessPaymentData object
     *
     * @param cardProfile DigitizedCardProfileJson profile.
     * @return ContactlessPaymentData object, null if no contactless data
     */
    static ContactlessPaymentData buildContactlessPaymentData(
            final DigitizedCardProfileV2Json cardProfile) {
        int i = sub + 59;
        main = i % 128;
        if (i % 2 != 0) {}
        // cardProfile and its mchipCardProfile must be non-null or this line throws
        // NullPointerException; only the contactless section itself may be null.
        final ContactlessPaymentDataV2Json cpd = cardProfile.mchipCardProfile.contactlessPaymentData;
        switch (cpd == null ? 0 : 1) {
            case 1:
                // The wrapper receives both the section and the whole profile.
                return new DomainProfileBuilderV2$2(cpd, cardProfile);
            default: {
                int i1 = main + 43;
                sub = i1 % 128;
                if (i1 % 2 == 0) {}
                return null;
            }
        }
    }


    /**
     * Build the TrackConstructionData object
     *
     * @param trackConstructionDataJson TrackConstructionData json object
     * @return TrackConstructionData object, null if the json object is null
     */
    static TrackConstructionData buildTrackConstructionData(
            final TrackConstructionDataV2Json trackConstructionDataJson) {
        int i = sub + 125;
        main = i % 128;
        if (i % 2 != 0) {}
        // A null JSON object maps to case 0 and a null result; a present one is wrapped without
        // reading any of its fields yet.
        switch (trackConstructionDataJson == null ? 0 : 1) {
            case 1: {
                DomainProfileBuilderV2$3 trackConstructionData =
                        new DomainProfileBuilderV2$3(trackConstructionDataJson);
                int i1 = sub + 83;
                main = i1 % 128;
                if (i1 % 2 != 0) {}
                return trackConstructionData;
            }
            default:
                return null;
        }
    }

    /**
     * Builds the DsrpData object
     *
     * @param dsrpDataJson Json
     * @return DsrpData object, null if the json object is null
     */
    static DsrpData buildDsrpData(
            final DsrpDataV2Json dsrpDataJson) {
        int i = sub + 33;
        main = i % 128;
        if (i % 2 != 0) {}
        // 22 marks an absent section and 67 a present one; for example, a null dsrpDataJson gives
        // 22 and both inner branches return null.
        switch (dsrpDataJson == null ? 22 : 67) {
            case 22: {
                int i1 = main + 67;
                sub = i1 % 128;
                switch (i1 % 2 == 0 ? 1 : 0) {
                    case 1:
                        return null;
                    default:
                        return null;
                }
            }
            default: {
                // The wrapper is built only for a non-null section, so its fields are read later,
                // when its getters run.
                DomainProfileBuilderV2$4 dsrpData = new DomainProfileBuilderV2$4(dsrpDataJson);
                int i1 = sub + 73;
                main = i1 % 128;
                switch (i1 % 2 != 0 ? 0 : 1) {
                    case 0:
                        return dsrpData;
                    default:
                        return dsrpData;
                }
            }
        }
    }
}

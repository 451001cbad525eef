/*
 * Holds the contactless part of a version 2 card profile in the form flexjson reads it. Every
 * field is public and bound to the JSON key given in its @JSON annotation, so changing an
 * annotation name changes which key fills the field, while renaming the Java field alone does not.
 * Nested objects reuse the shared profile types for the private key components, the alternate data
 * and the records.
 */
package com.sylatix.mpsdk.card.profile.v2;

import com.sylatix.mpsdk.card.profile.AlternateContactlessPaymentDataJson;
import com.sylatix.mpsdk.card.profile.IccPrivateKeyCrtComponentsJson;
import com.sylatix.mpsdk.card.profile.RecordsJson;
import flexjson.JSON;

/**
 * Contactless payment data of a version 2 card profile; byte values are hex strings.
 */
public class ContactlessPaymentDataV2Json {
    @JSON(name = "aid")
    public String aid;

    @JSON(name = "ppseFci")
    public String ppseFci;

    @JSON(name = "paymentFci")
    public String paymentFci;

    @JSON(name = "gpoResponse")
    public String gpoResponse;

    /**
     * A boxed Integer, so unlike the two boolean flags below, which are primitives and default to
     * false, this field can hold null.
     */
    @JSON(name = "cdol1RelatedDataLength")
    public Integer cdol1RelatedDataLength;

    @JSON(name = "issuerApplicationData")
    public String issuerApplicationData;

    @JSON(name = "cvmModel")
    public String cvmModel;

    @JSON(name = "umdGeneration")
    public String umdGeneration;

    @JSON(name = "pinIvCvc3Track2")
    public String pinIvCvc3Track2;

    @JSON(name = "isTransitSupported")
    public boolean isTransitSupported;

    @JSON(name = "isUsAipMaskingSupported")
    public boolean isUsAipMaskingSupported;

    @JSON(name = "protectedIccPrivateKeyCrtComponents")
    public IccPrivateKeyCrtComponentsJson protectedIccPrivateKeyCrtComponents;

    @JSON(name = "alternateContactlessPaymentData")
    public AlternateContactlessPaymentDataJson alternateContactlessPaymentData;

    @JSON(name = "records")
    public RecordsJson[] records;

    /**
     * Track 1 and track 2 share the TrackConstructionDataV2Json type and differ only in their JSON
     * key.
     */
    @JSON(name = "track1ConstructionData")
    public TrackConstructionDataV2Json track1ConstructionData;

    @JSON(name = "track2ConstructionData")
    public TrackConstructionDataV2Json track2ConstructionData;
}

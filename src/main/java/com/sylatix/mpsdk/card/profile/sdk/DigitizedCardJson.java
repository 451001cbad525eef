/*
 * Converts a card profile between the MchipCardProfile interface and a JSON byte form. getContent
 * maps the profile through the private constructor, which uses buildValue to turn byte arrays into
 * ArrayUtils.encode strings and stores values such as the version and account type as toString
 * text. It then serializes the result with a flexjson JSONSerializer. getCard does the reverse:
 * Gson fills a new DigitizedCardJson from the bytes, and the result is wrapped in a
 * DigitizedCardJson$1 and returned. The contactless object is created before its alternate, track
 * and record parts are written into it.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import com.sylatix.mpsdk.dates.ArrayUtils;
import com.sylatix.mpsdk.componentinterface.ApplicationInfo2;
import com.sylatix.mpsdk.componentinterface.DsrpData;
import com.sylatix.mpsdk.componentinterface.FileRecord;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.MchipCardProfile;
import com.sylatix.mpsdk.componentinterface.TrackConstructionData;
import com.sylatix.mpsdk.componentinterface.WalletData;

import java.util.Iterator;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import flexjson.JSONSerializer;

/**
 * Implementation to get and set the profile JSON string.
 * 
 * @see MchipCardProfile
 */
public class DigitizedCardJson {

    @SerializedName(value = "version") public String profileVersion;
    @SerializedName(value = "digitizedCardId") public String digitizedCardId;
    @SerializedName(value = "cardCountryCode") public String cardCountryCode;
    @SerializedName(value = "pan") public String pan;
    @SerializedName(value = "accountType") public String accountType;
    @SerializedName(value = "productType") public String productType;
    /**
     * This field is a primitive, so when the key is absent Gson leaves it false rather than null.
     */
    @SerializedName(value = "isTransactionIdRequired") public boolean isTransactionIdRequired;
    @SerializedName(value = "walletRelatedData") public CardWalletRelatedDataJson walletRelatedData;
    @SerializedName(value = "dsrpData") public CardDsrpDataJson dsrpData;
    /**
     * Stays null when the profile has no contactless data. assignContactlessData creates it, and
     * the alternate, track and record helpers then write into the created object.
     */
    @SerializedName(value = "contactlessPaymentData") public CardContactlessPaymentDataJson contactlessPaymentData;

    // Table read by decodeString
    private static char[] stringKeys = new char[] {};
    // Counters that only steer the redundant branches of this class
    private static int controlIndex = 1;
    /**
     * decodeString multiplies this by the character position and XORs the product into each table
     * entry. The char cast keeps only the low 16 bits of the mixed value.
     */
    private static long xorKey = -704204600674034159L;
    private static int controlCounter = 0;

    /**
     * Leaves every field null or false. getContent reads no instance state, and getCard only
     * passes this to DigitizedCardJson$1, so an empty instance is enough to call either. Gson can
     * also create instances through this constructor.
     */
    public DigitizedCardJson() {
    }

    /**
     * @param card The {@link MchipCardProfile} to be mapped into {@link DigitizedCardJson}
     */
    private DigitizedCardJson(final MchipCardProfile card) {
        // The version, the wallet data and its account and product types are dereferenced here
        // with no null check, so the profile must supply them. The wallet, DSRP and contactless
        // parts are null-checked later, by their own helpers.
        profileVersion = card.getVersion().toString();
        // buildValue returns null for a null or empty array, so a missing ID, country code or PAN
        // leaves its field null.
        digitizedCardId = buildValue(card.getDigitizedCardId());
        cardCountryCode = buildValue(card.getCardCountryCode());
        pan = buildValue(card.getPan());
        accountType = card.getWalletData().getAccountType().toString();
        productType = card.getWalletData().getProductType().toString();
        isTransactionIdRequired = card.isTransactionIdRequired();
        // Each of these helpers creates its nested object only when its source part is non-null.
        // Otherwise the matching field stays null.
        assignWalletRelatedData(card.getWalletData());
        assignDsrpData(card.getDsrpData());
        assignContactlessData(card.getContactlessPaymentData());
    }

    /**
     * Copies the contactless payment data into a new CardContactlessPaymentDataJson. Byte fields
     * go through buildValue, CDOL1 length and the two flags are taken as they come, and CVM model
     * and UMD generation become text. A null source skips all of this and leaves
     * contactlessPaymentData null.
     */
    private void assignContactlessData(ContactlessPaymentData contactlessData) {
        int step = DigitizedCardJson.controlCounter + 83;
        DigitizedCardJson.controlIndex = step % 128;
        fill: {
            // Both cases make the same test. A non-null source breaks out of the switch into the
            // filling code, while a null source breaks out of the labelled block and skips it.
            switch (step % 2 == 0 ? 1 : 31) {
                case 31:
                    if (contactlessData != null) {
                        break;
                    }
                    break fill;
                default:
                    if (contactlessData != null) {
                        break;
                    }
                    break fill;
            }
            this.contactlessPaymentData = new CardContactlessPaymentDataJson();
            this.contactlessPaymentData.cvrMaskAnd = this.buildValue(contactlessData.getCvrMaskAnd());
            this.contactlessPaymentData.ciacDeclineOnPpms = this.buildValue(contactlessData.getCiacDeclineOnPpms());
            this.contactlessPaymentData.ciacDecline = this.buildValue(contactlessData.getCiacDecline());
            this.contactlessPaymentData.aid = this.buildValue(contactlessData.getAid());
            this.contactlessPaymentData.cdol1RelatedDataLength = contactlessData.getCdol1RelatedDataLength();
            // CVM model and UMD generation are optional. When either is null, its JSON field stays
            // null instead of holding text.
            if (contactlessData.getCvmModel() != null) {
                this.contactlessPaymentData.cvmModel = contactlessData.getCvmModel().toString();
            }
            if (contactlessData.getUmdGeneration() != null) {
                this.contactlessPaymentData.umdGeneration = contactlessData.getUmdGeneration().toString();
            }
            this.contactlessPaymentData.gpoResponse = this.buildValue(contactlessData.getGpoResponse());
            // The private key components are turned into bytes with getBytes before encoding, and
            // that getter's result is dereferenced without a null check.
            this.contactlessPaymentData.iccPrivateKeyCrtComponents = this.buildValue(contactlessData.getIccPrivateKeyCrtComponents().getBytes());
            this.contactlessPaymentData.paymentFci = this.buildValue(contactlessData.getPaymentFci());
            this.contactlessPaymentData.ppseFci = this.buildValue(contactlessData.getPpseFci());
            this.contactlessPaymentData.issuerApplicationData = this.buildValue(contactlessData.getIssuerApplicationData());
            this.contactlessPaymentData.pinIvCvc3Track2 = this.buildValue(contactlessData.getPinIvCvc3Track2());
            this.contactlessPaymentData.isTransitSupported = contactlessData.isTransitSupported();
            this.contactlessPaymentData.isUsAipMaskingSupported = contactlessData.isUsAipMaskingSupported();
            // These four helpers each dereference this.contactlessPaymentData, so they must stay
            // after the object is created above.
            this.assignAlternateContactlessData(contactlessData.getAlternateContactlessPaymentData());
            this.assignTrack1ConstructionData(contactlessData.getTrack1ConstructionData());
            this.assignTrack2ConstructionData(contactlessData.getTrack2ConstructionData());
            this.assignRecords(contactlessData.getRecords());
        }
        int endStep = DigitizedCardJson.controlCounter + 85;
        DigitizedCardJson.controlIndex = endStep % 128;
        switch (endStep % 2 == 0 ? 44 : 90) {
            case 44:
                try {
                    ((DigitizedCardJson) null).superHashCode();
                    return;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            default:
                return;
        }
    }

    /**
     * Builds the records array on contactlessPaymentData from the profile's file records. A null
     * list returns at once, and an empty list leaves records unset.
     */
    private void assignRecords(List<FileRecord> list) {
        int step = DigitizedCardJson.controlIndex + 83;
        DigitizedCardJson.controlCounter = step % 128;
        if (step % 2 != 0) {
            // Either parity makes the same null test. Only a non-null list falls through to the
            // conversion.
            switch (list != null ? 1 : 0) {
                case 1:
                    break;
                default:
                    return;
            }
        } else {
            switch (list != null ? 36 : 3) {
                case 36:
                    break;
                default:
                    return;
            }
        }
        if (!list.isEmpty()) {
            int recordsStep = DigitizedCardJson.controlIndex + 65;
            DigitizedCardJson.controlCounter = recordsStep % 128;
            CardRecordsJson[] recordJsons;
            int index;
            Iterator<FileRecord> iterator;
            if (recordsStep % 2 != 0) {
                // The array is sized to the list, with one slot per FileRecord.
                recordJsons = new CardRecordsJson[list.size()];
                index = 1;
                iterator = list.iterator();
            } else {
                recordJsons = new CardRecordsJson[list.size()];
                index = 0;
                iterator = list.iterator();
            }
            int loopStep = DigitizedCardJson.controlCounter + 49;
            DigitizedCardJson.controlIndex = loopStep % 128;
            switch (loopStep % 2 == 0 ? 1 : 0) {
                default:
                    // Each record becomes a new CardRecordsJson holding its record number plus its
                    // SFI and value as encoded by buildValue. An empty SFI or value is stored as
                    // null.
                    while (iterator.hasNext()) {
                        FileRecord fileRecord = iterator.next();
                        recordJsons[index] = new CardRecordsJson();
                        recordJsons[index].recordNumber = fileRecord.getRecordNumber();
                        recordJsons[index].sfi = this.buildValue(fileRecord.getSfi());
                        recordJsons[index].recordValue = this.buildValue(fileRecord.getRecordValue());
                        ++index;
                    }
                    // The array is attached only after the loop finishes. If a record getter
                    // throws partway, records keeps its earlier value.
                    this.contactlessPaymentData.records = recordJsons;
                    break;
            }
        }
    }

    /**
     * Creates track1ConstructionData when the source is non-null and fills its four parts. A null
     * source returns before anything is created.
     */
    private void assignTrack1ConstructionData(TrackConstructionData trackConstructionData) {
        int step = DigitizedCardJson.controlIndex + 61;
        DigitizedCardJson.controlCounter = step % 128;
        switch (step % 2 != 0 ? 10 : 5) {
            case 5:
                if (trackConstructionData != null) {
                    break;
                }
                return;
            default:
                try {
                    ((DigitizedCardJson) null).superHashCode();
                } catch (Throwable throwable) {
                    throw throwable;
                }
                if (trackConstructionData != null) {
                    break;
                }
                return;
        }
        this.contactlessPaymentData.track1ConstructionData = new CardTrackConstructionDataJson();
        // Each of the four arrays passes through buildValue, so a null or empty part becomes a
        // null field.
        this.contactlessPaymentData.track1ConstructionData.nAtc = this.buildValue(trackConstructionData.getNAtc());
        this.contactlessPaymentData.track1ConstructionData.pUnAtc = this.buildValue(trackConstructionData.getPUnAtc());
        this.contactlessPaymentData.track1ConstructionData.pCvc3 = this.buildValue(trackConstructionData.getPCvc3());
        this.contactlessPaymentData.track1ConstructionData.trackData = this.buildValue(trackConstructionData.getTrackData());
        int endStep = DigitizedCardJson.controlCounter + 73;
        DigitizedCardJson.controlIndex = endStep % 128;
        if (endStep % 2 == 0) {
        }
    }

    /**
     * Performs the same mapping as the track 1 helper, but into a separate track2ConstructionData
     * object. A null source leaves that field null.
     */
    private void assignTrack2ConstructionData(TrackConstructionData trackConstructionData) {
        int step = DigitizedCardJson.controlCounter + 123;
        DigitizedCardJson.controlIndex = step % 128;
        if (step % 2 == 0) {
        }
        if (trackConstructionData != null) {
            this.contactlessPaymentData.track2ConstructionData = new CardTrackConstructionDataJson();
            this.contactlessPaymentData.track2ConstructionData.nAtc = this.buildValue(trackConstructionData.getNAtc());
            this.contactlessPaymentData.track2ConstructionData.pUnAtc = this.buildValue(trackConstructionData.getPUnAtc());
            this.contactlessPaymentData.track2ConstructionData.pCvc3 = this.buildValue(trackConstructionData.getPCvc3());
            this.contactlessPaymentData.track2ConstructionData.trackData = this.buildValue(trackConstructionData.getTrackData());
        }
        int endStep = DigitizedCardJson.controlIndex + 31;
        DigitizedCardJson.controlCounter = endStep % 128;
        if (endStep % 2 != 0) {
        }
    }

    /**
     * Copies the alternate application's payment FCI, AID, CIAC decline, CVR mask and GPO response
     * into a new CardAlternateContactlessPaymentDataJson. The field is left null when
     * alternateData is null.
     */
    private void assignAlternateContactlessData(ApplicationInfo2 alternateData) {
        int step = DigitizedCardJson.controlIndex + 49;
        DigitizedCardJson.controlCounter = step % 128;
        fill: {
            switch (step % 2 != 0 ? 76 : 27) {
                case 76:
                    try {
                        ((DigitizedCardJson) null).superHashCode();
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                    if (alternateData != null) {
                        break;
                    }
                    break fill;
                default:
                    if (alternateData != null) {
                        break;
                    }
                    break fill;
            }
            this.contactlessPaymentData.alternateContactlessPaymentData = new CardAlternateContactlessPaymentDataJson();
            this.contactlessPaymentData.alternateContactlessPaymentData.paymentFci = this.buildValue(alternateData.getPaymentFci());
            this.contactlessPaymentData.alternateContactlessPaymentData.aid = this.buildValue(alternateData.getAid());
            this.contactlessPaymentData.alternateContactlessPaymentData.ciacDecline = this.buildValue(alternateData.getCiacDecline());
            this.contactlessPaymentData.alternateContactlessPaymentData.cvrMaskAnd = this.buildValue(alternateData.getCvrMaskAnd());
            this.contactlessPaymentData.alternateContactlessPaymentData.gpoResponse = this.buildValue(alternateData.getgpoResponse());
        }
        int endStep = DigitizedCardJson.controlCounter + 19;
        DigitizedCardJson.controlIndex = endStep % 128;
        if (endStep % 2 == 0) {
        }
    }

    /**
     * Maps DSRP data into a new CardDsrpDataJson only when the source is non-null. Byte fields go
     * through buildValue. UCAF version, UMD generation and CVM model are stored as toString text,
     * and each only when it is non-null.
     */
    private void assignDsrpData(DsrpData sourceDsrpData) {
        if (sourceDsrpData != null) {
            this.dsrpData = new CardDsrpDataJson();
            this.dsrpData.cvrMaskAnd = this.buildValue(sourceDsrpData.getCvrMaskAnd());
            this.dsrpData.ciacDecline = this.buildValue(sourceDsrpData.getCiacDecline());
            this.dsrpData.aip = this.buildValue(sourceDsrpData.getAip());
            this.dsrpData.expiryDate = this.buildValue(sourceDsrpData.getExpiryDate());
            this.dsrpData.issuerApplicationData = this.buildValue(sourceDsrpData.getIssuerApplicationData());
            this.dsrpData.panSequenceNumber = this.buildValue(sourceDsrpData.getPanSequenceNumber());
            this.dsrpData.par = this.buildValue(sourceDsrpData.getPar());
            this.dsrpData.track2EquivalentData = this.buildValue(sourceDsrpData.getTrack2EquivalentData());
            switch (sourceDsrpData.getUcafVersion() != null ? 11 : 12) {
                case 11:
                    this.dsrpData.ucafVersion = sourceDsrpData.getUcafVersion().toString();
                    break;
                default:
                    break;
            }
            switch (sourceDsrpData.getUmdGeneration() != null ? 1 : 0) {
                case 1:
                    this.dsrpData.umdGeneration = sourceDsrpData.getUmdGeneration().toString();
                    break;
                default:
                    break;
            }
            switch (sourceDsrpData.getCvmModel() != null ? 0 : 1) {
                case 0: {
                    // Both parity branches assign the same cvmModel text. The step only moves the
                    // counters.
                    int cvmStep = DigitizedCardJson.controlIndex + 113;
                    DigitizedCardJson.controlCounter = cvmStep % 128;
                    if (cvmStep % 2 != 0) {
                        this.dsrpData.cvmModel = sourceDsrpData.getCvmModel().toString();
                        break;
                    }
                    this.dsrpData.cvmModel = sourceDsrpData.getCvmModel().toString();
                    break;
                }
                default:
                    break;
            }
        }
        int endStep = DigitizedCardJson.controlCounter + 109;
        DigitizedCardJson.controlIndex = endStep % 128;
        if (endStep % 2 == 0) {
        }
    }

    /**
     * Creates walletRelatedData when walletData is non-null. The cardholder validator is stored as
     * text only when present.
     */
    private void assignWalletRelatedData(WalletData walletData) {
        int step = DigitizedCardJson.controlCounter + 111;
        DigitizedCardJson.controlIndex = step % 128;
        if (step % 2 == 0) {
        }
        if (walletData != null) {
            this.walletRelatedData = new CardWalletRelatedDataJson();
            switch (walletData.getCardholderValidator() != null ? 89 : 70) {
                case 70:
                    break;
                default: {
                    int validatorStep = DigitizedCardJson.controlCounter + 105;
                    DigitizedCardJson.controlIndex = validatorStep % 128;
                    if (validatorStep % 2 == 0) {
                    }
                    this.walletRelatedData.cardholderValidator = walletData.getCardholderValidator().toString();
                    break;
                }
            }
            // Both timeouts are copied as returned, with no range check.
            this.walletRelatedData.cvmResetTimeout = walletData.getCvmResetTimeout();
            this.walletRelatedData.dualTapResetTimeout = walletData.getDualTapResetTimeout();
            int endStep = DigitizedCardJson.controlCounter + 37;
            DigitizedCardJson.controlIndex = endStep % 128;
            switch (endStep % 2 == 0 ? 1 : 0) {
                default:
                    break;
            }
        }
    }

    /**
     * Returns the String representation of a byte[], or null when the argument
     * is null or zero length.
     * 
     * @param bytes The byte[] value to be encoded & stored
     * @return Nullable String object
     */
    private String buildValue(byte[] bytes) {
        int step = DigitizedCardJson.controlCounter + 61;
        DigitizedCardJson.controlIndex = step % 128;
        if (step % 2 == 0) {
        }
        // Worked example: a null argument skips to the final return null, and new byte[0] takes a
        // length-0 case and returns null. A one-byte array returns ArrayUtils.encode of that
        // array. Both parity cases test the length the same way.
        if (bytes != null) {
            int lengthStep = DigitizedCardJson.controlIndex + 1;
            DigitizedCardJson.controlCounter = lengthStep % 128;
            switch (lengthStep % 2 != 0 ? 89 : 14) {
                case 89:
                    switch (bytes.length == 0 ? 58 : 62) {
                        case 58:
                            return null;
                        default:
                            return ArrayUtils.encode(bytes);
                    }
                default:
                    switch (bytes.length == 0 ? 35 : 13) {
                        case 35:
                            return null;
                        default:
                            return ArrayUtils.encode(bytes);
                    }
            }
        }
        return null;
    }

    /**
     * @param card The card profile to serialize
     * @return byte[] holding the JSON form of the card profile
     */
    public byte[] getContent(MchipCardProfile card) {
        // A new serializer is built on each call, so calls share no serializer settings. The card
        // is mapped through the private constructor, not taken from this.
        JSONSerializer jsonSerializer = new JSONSerializer();
        // The key and value names given to the serializer come from decodeString over stringKeys.
        // For example, the second call reads entries 7 through 36. intern returns the canonical
        // instance of each name.
        jsonSerializer.setKeyName(DigitizedCardJson.decodeString('\u4525', 0, 7).intern());
        jsonSerializer.setValueName(DigitizedCardJson.decodeString('\u7c1a', 7, 30).intern());
        // String.getBytes() with no argument uses the platform default charset, as does getCard's
        // new String(byte[]). Output only reads back under a matching default.
        byte[] content = jsonSerializer.serialize(new DigitizedCardJson(card)).getBytes();
        int step = DigitizedCardJson.controlCounter + 115;
        DigitizedCardJson.controlIndex = step % 128;
        if (step % 2 == 0) {
        }
        return content;
    }

    /**
     * @param serializedCard byte[] holding the JSON form of the card profile
     * @return MchipCardProfile The Mchip profile
     */
    public MchipCardProfile getCard(byte[] serializedCard) {
        // A null serializedCard throws from new String before Gson runs. Gson ignores unknown
        // keys, and missing keys leave fields null or false.
        Gson deserializer = new Gson();
        DigitizedCardJson cardJson = (DigitizedCardJson) deserializer.fromJson(new String(serializedCard), DigitizedCardJson.class);
        // The profile handed back is a DigitizedCardJson$1 built from this instance and the parsed
        // object.
        DigitizedCardJson$1 cardProfile = new DigitizedCardJson$1(this, cardJson);
        int step = DigitizedCardJson.controlCounter + 53;
        DigitizedCardJson.controlIndex = step % 128;
        switch (step % 2 == 0 ? 1 : 0) {
            case 1:
                try {
                    ((DigitizedCardJson) null).superHashCode();
                    return cardProfile;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            default:
                return cardProfile;
        }
    }

    // Decodes length chars of stringKeys starting at offset
    private static String decodeString(final char charAt, final int offset, final int length) {
        // The result has exactly length characters, taken from stringKeys entries offset through
        // offset + length - 1. The table must therefore hold at least offset + length entries.
        final char[] staticValues = new char[length];
        int index = 0;
        int step = DigitizedCardJson.controlIndex + 19;
        DigitizedCardJson.controlCounter = step % 128;
        if (step % 2 != 0) {
        }
        while (true) {
            // The loop leaves through case 30 once index reaches length. With a length of 0, the
            // table is never read.
            switch (index < length ? 34 : 30) {
                case 30: {
                    final String s = new String(staticValues);
                    int endStep = DigitizedCardJson.controlCounter + 119;
                    DigitizedCardJson.controlIndex = endStep % 128;
                    if (endStep % 2 == 0) {
                    }
                    return s;
                }
                default:
                    // Multiplication binds tighter than XOR, so index * xorKey is formed first in
                    // long arithmetic, then XORed with the entry and charAt. The char cast keeps
                    // the low 16 bits of that value.
                    staticValues[index] = (char) (int) (DigitizedCardJson.stringKeys[offset + index] ^ index * DigitizedCardJson.xorKey ^ charAt);
                    ++index;
                    continue;
            }
        }
    }

    // Invoked on a null reference in branches that are never taken
    private int superHashCode() {
        return super.hashCode();
    }
}

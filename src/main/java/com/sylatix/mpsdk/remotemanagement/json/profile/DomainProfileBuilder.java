/*
 * Turns a parsed digitized card profile and its JSON parts into the domain interfaces the rest of
 * the SDK uses. build sends the profile to the V1 or V2 builder that matches its version. Before
 * doing so, it stores the wrapped ICC key, the wrapped DEK and a token manager in static fields.
 * buildIccComponents later reads those fields and passes the ICC private key CRT parts to the
 * token manager's exchange. buildRecords and buildAlternateContactlessPaymentData return anonymous
 * interface objects whose getters parse the captured JSON strings through ByteBuffer2.ofHex each
 * time they are called.
 */
package com.sylatix.mpsdk.remotemanagement.json.profile;

import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;
import com.sylatix.mpsdk.card.profile.AlternateContactlessPaymentDataJson;
import com.sylatix.mpsdk.card.profile.DigitizedCardProfile;
import com.sylatix.mpsdk.card.profile.IccPrivateKeyCrtComponentsJson;
import com.sylatix.mpsdk.card.profile.RecordsJson;
import com.sylatix.mpsdk.card.profile.v1.DigitizedCardProfileV1Json;
import com.sylatix.mpsdk.card.profile.v2.DigitizedCardProfileV2Json;
import com.sylatix.mpsdk.componentinterface.ApplicationInfo2;
import com.sylatix.mpsdk.componentinterface.FileRecord;
import com.sylatix.mpsdk.componentinterface.MchipCardProfile;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.model.TokenManager;
import com.sylatix.mpsdk.componentinterface.rsakeys.CrtBytes;
import com.sylatix.mpsdk.componentinterface.rsakeys.CrtKeyParts;
import com.sylatix.mpsdk.componentinterface.rsakeys.ModulusBytes;
import com.sylatix.mpsdk.componentinterface.rsakeys.PrivateBytes;
import com.sylatix.mpsdk.componentinterface.rsakeys.SecretBytes;
import com.sylatix.mpsdk.remotemanagement.json.profile.v1.DomainProfileBuilderV1;
import com.sylatix.mpsdk.remotemanagement.json.profile.v2.DomainProfileBuilderV2;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so a later build call replaces the key material that an earlier caller's
 * buildIccComponents would have used.
 */
public class DomainProfileBuilder {
    private static int lastIndex = 0;

    // Set by build() and used later by buildIccComponents()
    private static PrivateBytes mDekEncryptedIccKek;
    private static ModulusBytes mEncryptedDekKey;
    /**
     * Its exchange method turns the stored wrapped keys plus the CRT parts into the SecretBytes
     * returned by buildIccComponents.
     */
    private static TokenManager mCryptoEngine;

    private static int nextIndex = 1;

    /**
     * Returns null for a null profile and for any version other than V1 or V2; otherwise the
     * result comes entirely from the version-specific builder. The profile must be the JSON class
     * that matches its reported version, or the cast throws ClassCastException.
     */
    public static MchipCardProfile build(DigitizedCardProfile digitizedCardProfile,
            PrivateBytes dekEncryptedIccKek,
            ModulusBytes encryptedDekKey,
            TokenManager cryptoEngine) {

        if (digitizedCardProfile == null) {
            int i = nextIndex + 47;
            lastIndex = i % 128;
            return null;
        }
        // These assignments run only after the null check, so a call with a null profile leaves
        // the previous call's keys in place. They are still overwritten when the version turns out
        // to be unsupported and null is returned.
        mDekEncryptedIccKek = dekEncryptedIccKek;
        mEncryptedDekKey = encryptedDekKey;
        mCryptoEngine = cryptoEngine;

        boolean isVersion1 = digitizedCardProfile.getProfileVersion() == ProfileVersion.V1;
        if (!isVersion1) {
            boolean isVersion2 = digitizedCardProfile.getProfileVersion() == ProfileVersion.V2;
            if (!isVersion2) {
                return null;
            } else {
                int i = nextIndex + 33;
                lastIndex = i % 128;
                return DomainProfileBuilderV2
                        .buildDigitizedCard((DigitizedCardProfileV2Json) digitizedCardProfile);
            }
        } else {
            return DomainProfileBuilderV1
                    .buildDigitizedCard((DigitizedCardProfileV1Json) digitizedCardProfile);
        }
    }

    /**
     * Wraps each JSON record in a FileRecord, one per array element and in array order. An empty
     * array yields an empty list, and a null array throws NullPointerException at the loop.
     * Getters parse the JSON fields at each call rather than once here, so a malformed field only
     * shows up when its getter is used.
     */
    public static List<FileRecord> buildRecords(final RecordsJson[] records) {

        List<FileRecord> fileRecords = new ArrayList<FileRecord>();
        int i1 = nextIndex + 87;
        lastIndex = i1 % 128;
        for (final RecordsJson record : records) {
            FileRecord fileRecord = new FileRecord() {
                @Override
                public byte getRecordNumber() {
                    byte recordNumberAsByte;
                    int i = nextIndex + 53;
                    lastIndex = i % 128;
                    if (i % 2 != 0) {
                        // The narrowing cast keeps only the low eight bits: record number 200
                        // becomes -56, and 300 becomes 44.
                        recordNumberAsByte = (byte) record.recordNumber;
                    } else {
                        recordNumberAsByte = (byte) record.recordNumber;
                    }
                    int i2 = nextIndex + 119;
                    lastIndex = i2 % 128;
                    int i3 = i2 % 2;
                    return recordNumberAsByte;
                }

                @Override
                public byte[] getSfi() {
                    byte[] sfiBytes;
                    int i = lastIndex + 75;
                    nextIndex = i % 128;
                    if (i % 2 == 0) {
                        sfiBytes = ByteBuffer2.ofHex(record.sfi).getBytes();
                    } else {
                        sfiBytes = ByteBuffer2.ofHex(record.sfi).getBytes();
                    }
                    int i2 = nextIndex + 75;
                    lastIndex = i2 % 128;
                    int i3 = i2 % 2;
                    return sfiBytes;
                }

                @Override
                public byte[] getRecordValue() {
                    byte[] recordValue;
                    int i = lastIndex + 53;
                    nextIndex = i % 128;
                    if (i % 2 == 0) {
                        recordValue = ByteBuffer2.ofHex(record.recordValue).getBytes();
                    } else {
                        recordValue = ByteBuffer2.ofHex(record.recordValue).getBytes();
                    }
                    // A null parse result is replaced by the result of parsing an empty string,
                    // whereas getSfi returns whatever its parse yields.
                    if (recordValue == null) {
                        recordValue = ByteBuffer2.ofHex("").getBytes();
                        int i2 = nextIndex + 103;
                        lastIndex = i2 % 128;
                        int i3 = i2 % 2;
                    } else {
                        int i4 = nextIndex + 109;
                        lastIndex = i4 % 128;
                        int i5 = i4 % 2;
                    }
                    return recordValue;
                }
            };
            // The anonymous object keeps a reference to record, so the list holds the JSON records
            // reachable for as long as it lives.
            fileRecords.add(fileRecord);
        }
        return fileRecords;
    }

    /**
     * Must follow a build call with a non-null profile, since only that call sets the three static
     * fields; before any such call they are null. The JSON component object is captured by
     * reference, not parsed here.
     */
    public static SecretBytes buildIccComponents(
            final IccPrivateKeyCrtComponentsJson iccPrivateKeyCrtComponents) {

        // Each getter parses its component from the JSON object on demand, so that object is only
        // dereferenced if exchange actually calls the getter.
        CrtKeyParts crtKeyParts = new CrtKeyParts() {
            @Override
            public CrtBytes getU() {
                CrtBytes u = new CrtBytes(ByteBuffer2.ofHex(iccPrivateKeyCrtComponents.u).getBytes());
                int i = nextIndex + 9;
                lastIndex = i % 128;
                int i2 = i % 2;
                return u;
            }

            @Override
            public CrtBytes getP() {
                CrtBytes crtBytes =
                        new CrtBytes(ByteBuffer2.ofHex(iccPrivateKeyCrtComponents.p).getBytes());
                int i = nextIndex + 91;
                lastIndex = i % 128;
                int i2 = i % 2;
                return crtBytes;
            }

            @Override
            public CrtBytes getQ() {
                CrtBytes crtBytes =
                        new CrtBytes(ByteBuffer2.ofHex(iccPrivateKeyCrtComponents.q).getBytes());
                int i = nextIndex + 5;
                lastIndex = i % 128;
                int i2 = i % 2;
                return crtBytes;
            }

            @Override
            public CrtBytes getDp() {
                CrtBytes crtBytes =
                        new CrtBytes(ByteBuffer2.ofHex(iccPrivateKeyCrtComponents.dp).getBytes());
                int i = lastIndex + 27;
                nextIndex = i % 128;
                int i2 = i % 2;
                return crtBytes;
            }

            @Override
            public CrtBytes getDq() {
                CrtBytes crtBytes =
                        new CrtBytes(ByteBuffer2.ofHex(iccPrivateKeyCrtComponents.dq).getBytes());
                int i = lastIndex + 77;
                nextIndex = i % 128;
                if (i % 2 != 0) {
                }
                return crtBytes;
            }
        };
        SecretBytes secretBytes;
        try {
            // Only GeneralSecurityException is caught here; runtime exceptions thrown by exchange
            // or by a component getter reach the caller unchanged.
            secretBytes = mCryptoEngine.exchange(
                    mDekEncryptedIccKek, mEncryptedDekKey, crtKeyParts);
        } catch (GeneralSecurityException e) {
            // The failure is not rethrown: the caller receives a SecretBytes wrapping the parse of
            // an empty string and cannot tell from the return type alone that the exchange failed.
            return new SecretBytes(ByteBuffer2.ofHex("").getBytes());
        }
        int i = lastIndex + 101;
        nextIndex = i % 128;
        if (i % 2 != 0) {
        }
        return secretBytes;
    }

    /**
     * Returns null when json is null; otherwise returns an ApplicationInfo2 whose getters read
     * json at every call, so later changes to its fields are seen through the view.
     */
    public static ApplicationInfo2 buildAlternateContactlessPaymentData(
            final AlternateContactlessPaymentDataJson json) {
        boolean isJsonNull;
        int i = nextIndex + 49;
        lastIndex = i % 128;
        if (!(i % 2 != 0)) {
            isJsonNull = json == null;
        } else {
            isJsonNull = json == null;
        }
        if (!isJsonNull) {
            return new ApplicationInfo2() {
                @Override
                public byte[] getAid() {
                    byte[] aidBytes;
                    int i = lastIndex + 107;
                    nextIndex = i % 128;
                    if (i % 2 == 0) {
                        aidBytes = ByteBuffer2.ofHex(json.aid).getBytes();
                    } else {
                        aidBytes = ByteBuffer2.ofHex(json.aid).getBytes();
                    }
                    int i2 = lastIndex + 35;
                    nextIndex = i2 % 128;
                    if (i2 % 2 != 0) {
                    }
                    return aidBytes;
                }

                @Override
                public byte[] getPaymentFci() {
                    byte[] paymentFciBytes;
                    int i = lastIndex + 15;
                    nextIndex = i % 128;
                    if (!(i % 2 != 0)) {
                        paymentFciBytes = ByteBuffer2.ofHex(json.paymentFci).getBytes();
                    } else {
                        paymentFciBytes = ByteBuffer2.ofHex(json.paymentFci).getBytes();
                    }
                    int i2 = lastIndex + 63;
                    nextIndex = i2 % 128;
                    if (i2 % 2 == 0) {
                    }
                    return paymentFciBytes;
                }

                @Override
                public byte[] getgpoResponse() {
                    int i = nextIndex + 37;
                    lastIndex = i % 128;
                    if (i % 2 == 0) {
                    }
                    byte[] gpoBytes = ByteBuffer2.ofHex(json.gpoResponse).getBytes();
                    int i2 = lastIndex + 55;
                    nextIndex = i2 % 128;
                    if (i2 % 2 != 0) {
                    }
                    return gpoBytes;
                }

                @Override
                public byte[] getCiacDecline() {
                    int i = nextIndex + 47;
                    lastIndex = i % 128;
                    if (i % 2 != 0) {
                    }
                    byte[] ciacBytes;
                    // ciacDecline is the only field treated as optional: when it is missing the
                    // getter returns null, while aid, paymentFci, gpoResponse and cvrMaskAnd are
                    // passed to ByteBuffer2.ofHex without any null check.
                    if (json.ciacDecline != null) {
                        int i2 = lastIndex + 83;
                        nextIndex = i2 % 128;
                        if (i2 % 2 == 0) {
                        }
                        ciacBytes = ByteBuffer2.ofHex(json.ciacDecline).getBytes();
                    } else {
                        ciacBytes = null;
                    }
                    return ciacBytes;
                }

                @Override
                public byte[] getCvrMaskAnd() {
                    byte[] cvrMaskAndBytes;
                    int i = lastIndex + 73;
                    nextIndex = i % 128;
                    if (i % 2 == 0) {
                        cvrMaskAndBytes = ByteBuffer2.ofHex(json.cvrMaskAnd).getBytes();
                    } else {
                        cvrMaskAndBytes = ByteBuffer2.ofHex(json.cvrMaskAnd).getBytes();
                    }
                    int i2 = nextIndex + 21;
                    lastIndex = i2 % 128;
                    if (i2 % 2 != 0) {
                    }
                    return cvrMaskAndBytes;
                }
            };
        }
        int i2 = nextIndex + 17;
        lastIndex = i2 % 128;
        if (i2 % 2 != 0) {
        }
        // Reached only when json is null, so callers must expect a null ApplicationInfo2 for
        // profiles without alternate contactless payment data.
        return null;
    }
}

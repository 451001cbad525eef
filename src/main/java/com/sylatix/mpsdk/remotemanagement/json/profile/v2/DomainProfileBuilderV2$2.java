package com.sylatix.mpsdk.remotemanagement.json.profile.v2;

import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;
import com.sylatix.mpsdk.card.profile.v2.ContactlessPaymentDataV2Json;
import com.sylatix.mpsdk.card.profile.v2.DigitizedCardProfileV2Json;
import com.sylatix.mpsdk.componentinterface.UmdGenerationType;
import com.sylatix.mpsdk.componentinterface.TrackConstructionData;
import com.sylatix.mpsdk.componentinterface.CvmType;
import com.sylatix.mpsdk.componentinterface.rsakeys.SecretBytes;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.ApplicationInfo2;
import com.sylatix.mpsdk.componentinterface.FileRecord;
import com.sylatix.mpsdk.remotemanagement.json.profile.DomainProfileBuilder;

import java.util.List;

import app.core.CharCipher;
import app.core.CharIndex;

final class DomainProfileBuilderV2$2 implements ContactlessPaymentData {
    private static char pairKey;
    private static char[] pairTable;
    private static char[] getTitleColor;
    private static char setIcon;
    // Two counter pairs; each call advances them and their parity selects the branches below
    private static int cleared;
    private static int counter;
    private static int altCleared;
    private static int altCounter;
    private static final byte[] setInitialCarouselLayout;
    private static int setProgressBarIndeterminateVisibility;
    final ContactlessPaymentDataV2Json contactlessPaymentData;
    final DigitizedCardProfileV2Json cardProfile;

    static {
        cleared = 0;
        counter = 1;
        setTitleColor();
        altCleared = 0;
        altCounter = 1;
        initPairTable();
        setInitialCarouselLayout = new byte[]{};
        setProgressBarIndeterminateVisibility = 71;
        int i1 = counter + 119;
        cleared = i1 % 128;
        boolean shortPath;
        if (i1 % 2 == 0) {
            int i2 = altCleared + 103;
            altCounter = i2 % 128;
            shortPath = i2 % 2 == 0;
        } else {
            int i2 = altCleared - 51;
            altCounter = i2 << 52;
            shortPath = i2 << 4 == 0;
        }
        if (shortPath) {
            int i3 = counter + 65;
            cleared = i3 % 128;
        } else {
            int i3 = cleared + 101;
            counter = i3 % 128;
            int i4 = counter + 45;
            cleared = i4 % 128;
        }
    }

    DomainProfileBuilderV2$2(ContactlessPaymentDataV2Json contactlessPaymentData, DigitizedCardProfileV2Json cardProfile) {
        this.contactlessPaymentData = contactlessPaymentData;
        this.cardProfile = cardProfile;
    }

    @Override
    public final byte[] getAid() {
        int i = 2 % 2;
        int i1 = cleared + 79;
        counter = i1 % 128;
        int i2 = altCleared + 65;
        altCounter = i2 % 128;
        boolean skipStep = false;
        if (i2 % 2 != 0) {
            int i3 = cleared + 73;
            counter = i3 % 128;
            skipStep = i3 % 2 != 0;
        }
        byte[] bytes = ByteBuffer2.ofHex(this.contactlessPaymentData.aid).getBytes();
        if (!skipStep) {
            int i4 = counter + 37;
            cleared = i4 % 128;
        }
        int i5 = counter + 49;
        cleared = i5 % 128;
        return bytes;
    }

    @Override
    public final byte[] getPpseFci() {
        int i = 2 % 2;
        int i1 = altCleared + 57;
        altCounter = i1 % 128;
        byte[] bytes = ByteBuffer2.ofHex(this.contactlessPaymentData.ppseFci).getBytes();
        int i2 = counter + 105;
        cleared = i2 % 128;
        boolean done;
        if (i2 % 2 != 0) {
            int i3 = altCounter / 52;
            altCleared = i3 / 5435;
            done = i3 * 3 == 0;
        } else {
            int i3 = altCounter + 95;
            altCleared = i3 % 128;
            done = i3 % 2 == 0;
        }
        if (!done) {
            int i3 = cleared + 19;
            counter = i3 % 128;
        }
        int i4 = counter + 85;
        cleared = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 94 / 0;
        }
        return bytes;
    }

    @Override
    public final byte[] getPaymentFci() {
        int i = 2 % 2;
        int i2 = cleared + 13;
        counter = i2 % 128;
        boolean first;
        if (i2 % 2 == 0) {
            int i3 = altCounter >>> 122;
            altCleared = i3 * 10411;
            first = i3 - 2 != 0;
        } else {
            int i3 = altCounter + 49;
            altCleared = i3 % 128;
            first = i3 % 2 != 0;
        }
        if (first) {
            int i4 = counter + 45;
            cleared = i4 % 128;
        } else {
            int i4 = counter + 125;
            cleared = i4 % 128;
        }
        byte[] bytes = ByteBuffer2.ofHex(this.contactlessPaymentData.paymentFci).getBytes();
        int i5 = cleared + 41;
        counter = i5 % 128;
        return bytes;
    }

    @Override
    public final byte[] getGpoResponse() {
        int i = 2 % 2;
        int i1 = counter + 59;
        cleared = i1 % 128;
        boolean advance;
        if (i1 % 2 != 0) {
            int i3 = altCleared - 33;
            altCounter = i3 * 3491;
            advance = i3 / 4 == 0;
        } else {
            int i3 = altCleared + 103;
            altCounter = i3 % 128;
            advance = i3 % 2 == 0;
        }
        if (advance) {
            int i3 = cleared + 63;
            counter = i3 % 128;
        }
        return ByteBuffer2.ofHex(this.contactlessPaymentData.gpoResponse).getBytes();
    }

    @Override
    public final int getCdol1RelatedDataLength() {
        int i = 2 % 2;
        Integer num = this.contactlessPaymentData.cdol1RelatedDataLength;
        int i2 = counter + 99;
        cleared = i2 % 128;
        int i3 = altCounter + 53;
        altCleared = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = cleared + 113;
            counter = i4 % 128;
        }
        int i4 = altCleared + 43;
        altCounter = i4 % 128;
        int intValue;
        try {
            intValue = (Integer) Number.class.getMethod(decodeBytes((byte) 0, (short) -1, (byte) 0), (Class<?>[]) null)
                    .invoke(num, (Object[]) null);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(th);
        }
        int i5 = altCleared + 75;
        altCounter = i5 % 128;
        int i6 = counter + 81;
        cleared = i6 % 128;
        return intValue;
    }

    @Override
    public final byte[] getIssuerApplicationData() {
        int i = 2 % 2;
        int i1 = cleared + 43;
        counter = i1 % 128;
        boolean alternate;
        if (i1 % 2 == 0) {
            int i2 = altCleared >>> 85;
            altCounter = i2 >>> -66;
            alternate = i2 + 5 != 0;
        } else {
            int i2 = altCleared + 77;
            altCounter = i2 % 128;
            alternate = i2 % 2 != 0;
        }
        boolean tagSix;
        if (!alternate) {
            int i3 = counter + 27;
            cleared = i3 % 128;
            tagSix = false;
        } else {
            int i3 = cleared + 23;
            counter = i3 % 128;
            tagSix = i3 % 2 != 0;
        }
        byte[] bytes = ByteBuffer2.ofHex(this.contactlessPaymentData.issuerApplicationData).getBytes();
        if (tagSix) {
            int i4 = cleared + 99;
            counter = i4 % 128;
        } else {
            int i4 = counter + 65;
            cleared = i4 % 128;
        }
        int i5 = altCleared + 69;
        altCounter = i5 % 128;
        boolean advance = true;
        if (i5 % 2 == 0) {
            int i6 = counter + 33;
            cleared = i6 % 128;
            advance = i6 % 2 != 0;
        }
        if (advance) {
            int i7 = counter + 85;
            cleared = i7 % 128;
        }
        return bytes;
    }

    @Override
    public final CvmType getCvmModel() {
        int i = 2 % 2;
        if (this.contactlessPaymentData.cvmModel == null) {
            int i2 = altCounter + 13;
            altCleared = i2 % 128;
            CvmType result = CvmType.STANDARD;
            int i3 = cleared + 109;
            counter = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = altCounter + 119;
                altCleared = i4 % 128;
                return result;
            }
            int i4 = altCounter >> 70;
            altCleared = i4 % 19428;
            return result;
        }
        String cvmModel = this.contactlessPaymentData.cvmModel;
        int match = -1;
        switch (cvmModel.hashCode()) {
            case -1724098714:
                if (cvmModel.equals(decodeCharPairs(9, decodeCipherPairs((byte) 109, 9, new char[]{}).intern(), (byte) 4).intern())) {
                    int i3 = cleared + 13;
                    counter = i3 % 128;
                    match = 2;
                }
                break;
            case -1579111723:
                if (cvmModel.equals(decodeCharPairs(12, decodeCipherPairs((byte) 84, 12, new char[]{}).intern(), (byte) 46).intern())) {
                    match = 0;
                }
                break;
            case 1953740997:
                if (cvmModel.equals(decodeCharPairs(14, decodeCipherPairs((byte) 38, 14, new char[]{}).intern(), (byte) 57).intern())) {
                    match = 1;
                }
                break;
            default:
                break;
        }
        switch (match) {
            case 0:
                return CvmType.STANDARD;
            case 1:
                return CvmType.ALTERNATE;
            case 2: {
                CvmType result = CvmType.EXTENDED;
                int i3 = counter + 73;
                cleared = i3 % 128;
                int i4 = altCleared + 75;
                altCounter = i4 % 128;
                if (i4 % 2 != 0) {
                    int i5 = counter + 101;
                    cleared = i5 % 128;
                }
                return result;
            }
            default:
                return CvmType.UNSUPPORTED;
        }
    }

    @Override
    public final UmdGenerationType getUmdGeneration() {
        int i = 2 % 2;
        int i1 = counter + 115;
        cleared = i1 % 128;
        if (this.contactlessPaymentData.umdGeneration == null) {
            UmdGenerationType result = UmdGenerationType.BASIC;
            int i2 = cleared + 57;
            counter = i2 % 128;
            if (i2 % 2 == 0) {
                ((DomainProfileBuilderV2$2) null).hashCode();
                return result;
            }
            return result;
        }
        String umdGeneration = this.contactlessPaymentData.umdGeneration;
        int match = -1;
        switch (umdGeneration.hashCode()) {
            case 366664857:
                if (umdGeneration.equals(decodeCharPairs(27, decodeCipherPairs((byte) 115, 27, new char[]{}).intern(), (byte) 60).intern())) {
                    match = 1;
                }
                break;
            case 1118204426:
                if (umdGeneration.equals(decodeCharPairs(26, decodeCipherPairs((byte) 66, 26, new char[]{}).intern(), (byte) 28).intern())) {
                    int i4 = counter + 101;
                    cleared = i4 % 128;
                    int i5 = altCleared + 51;
                    altCounter = i5 % 128;
                    match = 2;
                    int i6 = cleared + 117;
                    counter = i6 % 128;
                    int i7 = counter + 55;
                    cleared = i7 % 128;
                }
                break;
            case 1555809199:
                if (umdGeneration.equals(decodeCharPairs(25, decodeCipherPairs((byte) 10, 25, new char[]{}).intern(), (byte) 110).intern())) {
                    int i4 = counter + 21;
                    cleared = i4 % 128;
                    int i6 = altCleared + 101;
                    altCounter = i6 % 128;
                    match = i6 % 2 == 0 ? 1 : 0;
                }
                break;
            default:
                break;
        }
        switch (match) {
            case 0:
                return UmdGenerationType.BASIC;
            case 1:
                return UmdGenerationType.DEFAULT;
            case 2:
                return UmdGenerationType.EXTENDED;
            default:
                return UmdGenerationType.DEFAULT;
        }
    }

    @Override
    public final byte[] getPinIvCvc3Track2() {
        int i = 2 % 2;
        int i1 = altCounter + 45;
        altCleared = i1 % 128;
        if (i1 % 2 == 0) {
            int i3 = cleared + 83;
            counter = i3 % 128;
        }
        byte[] bytes = ByteBuffer2.ofHex(this.contactlessPaymentData.pinIvCvc3Track2).getBytes();
        int i3 = altCounter + 119;
        altCleared = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = counter + 103;
            cleared = i4 % 128;
            if (i4 % 2 != 0) {
                ((DomainProfileBuilderV2$2) null).hashCode();
                return bytes;
            }
        }
        return bytes;
    }

    @Override
    public final boolean isTransitSupported() {
        int i = 2 % 2;
        int i1 = counter + 73;
        cleared = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = altCounter >> 36;
            altCleared = i2 / 24362;
        } else {
            int i2 = altCounter + 99;
            altCleared = i2 % 128;
        }
        boolean booleanValue = this.contactlessPaymentData.isTransitSupported;
        int i4 = counter + 59;
        cleared = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = altCleared << 38;
            altCounter = i5 >>> -86;
        } else {
            int i5 = altCleared + 75;
            altCounter = i5 % 128;
        }
        return booleanValue;
    }

    @Override
    public final boolean isUsAipMaskingSupported() {
        int i = 2 % 2;
        int i1 = altCleared + 79;
        altCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = cleared + 31;
            counter = i2 % 128;
            int i3 = cleared + 23;
            counter = i3 % 128;
            int i4 = counter + 121;
            cleared = i4 % 128;
        }
        boolean booleanValue = this.contactlessPaymentData.isUsAipMaskingSupported;
        int i5 = altCleared + 107;
        altCounter = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = counter + 43;
            cleared = i6 % 128;
        }
        return booleanValue;
    }

    @Override
    public final SecretBytes getIccPrivateKeyCrtComponents() {
        int i = 2 % 2;
        int i1 = altCounter + 91;
        altCleared = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = counter + 17;
            cleared = i2 % 128;
            int i3 = cleared + 99;
            counter = i3 % 128;
        }
        SecretBytes buildIccComponents = DomainProfileBuilder.buildIccComponents(this.cardProfile.mchipCardProfile.contactlessPaymentData.protectedIccPrivateKeyCrtComponents);
        int i3 = altCleared + 43;
        altCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = cleared + 45;
            counter = i4 % 128;
        }
        return buildIccComponents;
    }

    @Override
    public final ApplicationInfo2 getAlternateContactlessPaymentData() {
        int i = 2 % 2;
        int i1 = cleared + 109;
        counter = i1 % 128;
        boolean skipStep;
        if (i1 % 2 == 0) {
            int i2 = altCleared + 31;
            altCounter = i2 % 19945;
            skipStep = i2 + 3 != 0;
        } else {
            int i2 = altCleared + 125;
            altCounter = i2 % 128;
            skipStep = i2 % 2 != 0;
        }
        if (!skipStep) {
            int i2 = counter + 119;
            cleared = i2 % 128;
        }
        ApplicationInfo2 buildAlternateContactlessPaymentData = DomainProfileBuilder.buildAlternateContactlessPaymentData(this.cardProfile.mchipCardProfile.contactlessPaymentData.alternateContactlessPaymentData);
        int i2 = counter + 27;
        cleared = i2 % 128;
        int i3 = altCounter + 57;
        altCleared = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = cleared + 5;
            counter = i4 % 128;
            return buildAlternateContactlessPaymentData;
        }
        int i5 = cleared + 107;
        counter = i5 % 128;
        ((DomainProfileBuilderV2$2) null).hashCode();
        return buildAlternateContactlessPaymentData;
    }

    @Override
    public final List<FileRecord> getRecords() {
        int i = 2 % 2;
        int i1 = altCounter + 5;
        altCleared = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = counter + 47;
            cleared = i2 % 128;
        } else {
            int i2 = counter + 3;
            cleared = i2 % 128;
        }
        List<FileRecord> records = DomainProfileBuilder.buildRecords(this.cardProfile.mchipCardProfile.contactlessPaymentData.records);
        int i3 = altCounter + 107;
        altCleared = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = counter + 107;
            cleared = i4 % 128;
        }
        return records;
    }

    @Override
    public final TrackConstructionData getTrack1ConstructionData() {
        int i = 2 % 2;
        int i2 = counter + 51;
        cleared = i2 % 128;
        int i3 = altCleared + 71;
        altCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = counter + 27;
            cleared = i4 % 128;
        }
        TrackConstructionData trackConstructionData = DomainProfileBuilderV2.access$200(this.cardProfile.mchipCardProfile.contactlessPaymentData.track1ConstructionData);
        int i5 = altCleared + 115;
        altCounter = i5 % 128;
        return trackConstructionData;
    }

    @Override
    public final TrackConstructionData getTrack2ConstructionData() {
        int i = 2 % 2;
        int i2 = cleared + 125;
        counter = i2 % 128;
        int i3 = counter + 67;
        cleared = i3 % 128;
        int i4 = altCleared + 113;
        altCounter = i4 % 128;
        TrackConstructionData trackConstructionData = DomainProfileBuilderV2.access$200(this.cardProfile.mchipCardProfile.contactlessPaymentData.track2ConstructionData);
        int i5 = altCleared + 41;
        altCounter = i5 % 128;
        return trackConstructionData;
    }

    @Override
    public final byte[] getCiacDecline() {
        int i = 2 % 2;
        int i1 = altCounter + 93;
        altCleared = i1 % 128;
        int i2 = cleared + 75;
        counter = i2 % 128;
        int i3 = altCleared + 39;
        altCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = cleared + 51;
            counter = i4 % 128;
        } else {
            int i4 = counter + 115;
            cleared = i4 % 128;
        }
        return null;
    }

    @Override
    public final byte[] getCiacDeclineOnPpms() {
        int i = 2 % 2;
        int i1 = altCleared + 71;
        altCounter = i1 % 128;
        int i2 = cleared + 35;
        counter = i2 % 128;
        int i3 = altCounter + 45;
        altCleared = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = counter + 71;
            cleared = i4 % 128;
        }
        return null;
    }

    @Override
    public final byte[] getCvrMaskAnd() {
        int i = 2 % 2;
        int i1 = altCounter + 53;
        altCleared = i1 % 128;
        int i2 = counter + 111;
        cleared = i2 % 128;
        int i3 = altCleared + 79;
        altCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = counter + 97;
            cleared = i4 % 128;
            ((DomainProfileBuilderV2$2) null).hashCode();
            return null;
        }
        int i4 = cleared + 45;
        counter = i4 % 128;
        int i5 = counter + 51;
        cleared = i5 % 128;
        return null;
    }

    // Decodes character pairs through the keyed substitution table set up by initPairTable()
    private static String decodeCharPairs(int length, String source, byte offset) {
        int i = 2 % 2;
        int i1 = altCleared + 109;
        altCounter = i1 % 128;
        char[] chars = null;
        if (source != null) {
            int i2 = counter + 125;
            cleared = i2 % 128;
            chars = source.toCharArray();
            if (i2 % 2 != 0) {
                int i3 = 81 / 0;
            }
            int i3 = counter + 23;
            cleared = i3 % 128;
            int i4 = altCleared + 91;
            altCounter = i4 % 128;
        }
        char[] table = pairTable;
        char key = pairKey;
        char[] out = new char[length];
        if (length % 2 != 0) {
            length--;
            out[length] = (char) (chars[length] - offset);
        }
        if (length > 1) {
            int i2 = altCounter + 19;
            altCleared = i2 % 128;
            int index = 0;
            while (true) {
                if (index >= length) {
                    int i5 = cleared + 107;
                    counter = i5 % 128;
                    break;
                }
                int i5 = cleared + 105;
                counter = i5 % 128;
                int i6 = altCleared + 77;
                altCounter = i6 % 128;
                char c1 = chars[index];
                char c2 = chars[index + 1];
                if (c1 != c2) {
                    int row1 = CharIndex.rowOf(c1, key);
                    int column1 = CharIndex.columnOf(c1, key);
                    int row2 = CharIndex.rowOf(c2, key);
                    int column2 = CharIndex.columnOf(c2, key);
                    boolean sameColumn;
                    if (column1 == column2) {
                        int i7 = cleared + 53;
                        counter = i7 % 128;
                        sameColumn = i7 % 2 != 0;
                    } else {
                        int i7 = cleared + 11;
                        counter = i7 % 128;
                        sameColumn = false;
                    }
                    if (sameColumn) {
                        int next1 = CharIndex.next(row1, key);
                        int next2 = CharIndex.next(row2, key);
                        out[index] = table[CharIndex.cellAt(next1, column1, key)];
                        out[index + 1] = table[CharIndex.cellAt(next2, column2, key)];
                        int i8 = counter + 31;
                        cleared = i8 % 128;
                    } else if (row1 == row2) {
                        int next1 = CharIndex.next(column1, key);
                        int next2 = CharIndex.next(column2, key);
                        out[index] = table[CharIndex.cellAt(row1, next1, key)];
                        out[index + 1] = table[CharIndex.cellAt(row2, next2, key)];
                    } else {
                        out[index] = table[CharIndex.cellAt(row1, column2, key)];
                        out[index + 1] = table[CharIndex.cellAt(row2, column1, key)];
                        int i8 = altCleared + 119;
                        altCounter = i8 % 128;
                    }
                } else {
                    int i7 = cleared + 3;
                    counter = i7 % 128;
                    out[index] = (char) (c1 - offset);
                    out[index + 1] = (char) (c2 - offset);
                }
                index += 2;
            }
        }
        return new String(out);
    }

    // Decodes character pairs through the keyed substitution table set up by setTitleColor()
    private static String decodeCipherPairs(byte offset, int length, char[] chars) {
        int i1 = 2 % 2;
        int i2 = cleared + 41;
        counter = i2 % 128;
        char[] table = getTitleColor;
        char key = setIcon;
        char[] out = new char[length];
        if (length % 2 != 0) {
            int i3 = counter + 21;
            cleared = i3 % 128;
            if (i3 % 2 != 0) {
                length += 22;
                out[length] = (char) (chars[length] % offset);
            } else {
                length--;
                out[length] = (char) (chars[length] - offset);
            }
        }
        if (length > 1) {
            int index = 0;
            while (index < length) {
                int i5 = cleared + 113;
                counter = i5 % 128;
                char c1;
                char c2;
                if (i5 % 2 == 0) {
                    c1 = chars[index];
                    c2 = chars[index % 0];
                } else {
                    c1 = chars[index];
                    c2 = chars[index + 1];
                }
                if (c1 == c2) {
                    out[index] = (char) (c1 - offset);
                    out[index + 1] = (char) (c2 - offset);
                } else {
                    int row1 = CharCipher.rowOf(c1, key);
                    int column1 = CharCipher.columnOf(c1, key);
                    int row2 = CharCipher.rowOf(c2, key);
                    int column2 = CharCipher.columnOf(c2, key);
                    if (column1 == column2) {
                        int next1 = CharCipher.next(row1, key);
                        int next2 = CharCipher.next(row2, key);
                        out[index] = table[CharCipher.cellAt(next1, column1, key)];
                        out[index + 1] = table[CharCipher.cellAt(next2, column2, key)];
                        int i6 = counter + 45;
                        cleared = i6 % 128;
                    } else if (row1 != row2) {
                        out[index] = table[CharCipher.cellAt(row1, column2, key)];
                        out[index + 1] = table[CharCipher.cellAt(row2, column1, key)];
                    } else {
                        int i6 = counter + 125;
                        cleared = i6 % 128;
                        int next1 = CharCipher.next(column1, key);
                        int next2 = CharCipher.next(column2, key);
                        out[index] = table[CharCipher.cellAt(row1, next1, key)];
                        out[index + 1] = table[CharCipher.cellAt(row2, next2, key)];
                    }
                }
                index += 2;
                int i7 = cleared + 7;
                counter = i7 % 128;
            }
        }
        return new String(out);
    }

    static void initPairTable() {
        int i = 2 % 2;
        int i1 = cleared + 5;
        counter = i1 % 128;
        pairKey = '\u0005';
        pairTable = new char[]{};
        int i2 = counter + 39;
        cleared = i2 % 128;
    }

    // Builds a string from the running sum of setInitialCarouselLayout bytes
    private static String decodeBytes(byte seed, short position, byte sizeFactor) {
        int i = 2 % 2;
        int pos = position + 4;
        byte[] data = setInitialCarouselLayout;
        int value = 105 - seed * 4;
        int size = sizeFactor * 4 + 8;
        int written = 0;
        byte[] out = new byte[size];
        if (data != null) {
            int i1 = counter + 125;
            cleared = i1 % 128;
        } else {
            int i1 = cleared + 11;
            counter = i1 % 128;
            int i2 = counter + 13;
            cleared = i2 % 128;
            boolean first;
            if (i2 % 2 != 0) {
                int i3 = altCleared / 1;
                altCounter = i3 % 1744;
                first = i3 - 4 == 0;
            } else {
                int i3 = altCleared + 1;
                altCounter = i3 % 128;
                first = i3 % 2 == 0;
            }
            if (first) {
                int i4 = counter + 41;
                cleared = i4 % 128;
            } else {
                int i4 = cleared + 49;
                counter = i4 % 128;
            }
            value = pos + size - 9;
            int i5 = altCleared + 29;
            altCounter = i5 % 128;
        }
        while (true) {
            pos++;
            out[written++] = (byte) value;
            if (written == size) {
                return new String(out, 0);
            }
            int i6 = counter + 57;
            cleared = i6 % 128;
            byte next = data[pos];
            if (i6 % 2 != 0) {
                ((DomainProfileBuilderV2$2) null).hashCode();
            }
            value = value + next - 9;
            int i7 = altCleared + 29;
            altCounter = i7 % 128;
        }
    }

    static void setTitleColor() {
        getTitleColor = new char[]{};
        setIcon = '\u0005';
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

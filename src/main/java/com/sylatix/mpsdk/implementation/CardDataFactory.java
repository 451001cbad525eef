package com.sylatix.mpsdk.implementation;

import app.core.CharIndex;
import com.sylatix.mpsdk.componentinterface.DsrpData;
import com.sylatix.mpsdk.session.store.EncodedLabel;
import com.sylatix.payment.core.model.ResponseData;
import com.sylatix.payment.core.model.CardInfo;
import com.sylatix.payment.core.model.Mode;
import com.sylatix.payment.core.model.RequestType;

public class CardDataFactory {
    private static char cipherKey;
    private static char[] alphabet;
    private static short[] shortBuffer;
    private static byte[] encodedBytes;
    private static int offsetA;
    private static int offsetB;
    private static int indexBase;
    private static int sequenceState = 0;
    private static int stateIndex;
    private static int flagA;
    private static int flagB;

    static {
        stateIndex = 1;
        initConstants();
        flagA = 0;
        flagB = 1;
        initTables();
        EncodedLabel.getOrCreate(new StringBuilder(decryptText(6,
                decodeEncoded((byte) 0, 1349804123, (short) 0, 604588230, -24).intern(), (byte) 20).intern())
                .append(CardDataFactory.class.getName()).toString());
        int i = flagB + 5;
        flagA = i % 128;
        if (i % 2 != 0) {
            int i1 = sequenceState + 85;
            stateIndex = i1 % 128;
            if (i1 % 2 == 0) {
                int i2 = 3 / 2;
            } else {
                int i2 = 2 % 2;
            }
        } else {
            int i1 = sequenceState + 81;
            stateIndex = i1 % 128;
            if (i1 % 2 == 0) {}
            int i2 = 2 % 2;
        }
        int i2 = sequenceState + 7;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static ResponseData fromDataSource(DsrpData dsrpData) {
        int i = 2 % 2;
        int i1 = sequenceState + 115;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {}
        int i2 = flagB + 103;
        flagA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 2 % 2;
        }
        if (dsrpData == null) {
            return null;
        }
        RequestType requestType = RequestType.STANDARD;
        switch (EnumSwitchMap.umdGenerationSwitch[dsrpData.getUmdGeneration().ordinal()]) {
            case 1:
                requestType = RequestType.ALTERNATE;
                break;
            case 2:
                requestType = RequestType.EXTENDED;
                break;
            case 3:
                requestType = RequestType.STANDARD;
                break;
            default:
                break;
        }
        CardInfo cardInfo = CardInfo.STANDARD;
        switch (EnumSwitchMap.cvmTypeSwitch[dsrpData.getCvmModel().ordinal()]) {
            case 1:
                cardInfo = CardInfo.STANDARD;
                break;
            case 2:
                cardInfo = CardInfo.ALTERNATE;
                break;
            case 3: {
                cardInfo = CardInfo.EXTENDED;
                int i4 = sequenceState + 89;
                stateIndex = i4 % 128;
                if (i4 % 2 != 0) {
                    int i5 = flagB + 31;
                    flagA = i5 % 128;
                    int i6 = i5 % 2;
                } else {
                    flagA = flagB - 5 - 20293;
                }
                break;
            }
            default:
                break;
        }
        Mode mode = Mode.VERSION_TWO;
        switch (EnumSwitchMap.ucafVersionSwitch[dsrpData.getUcafVersion().ordinal()]) {
            case 1:
                mode = Mode.VERSION_ONE;
                break;
            case 2: {
                mode = Mode.VERSION_TWO;
                int i4 = sequenceState + 23;
                stateIndex = i4 % 128;
                if (i4 % 2 != 0) {
                    int i5 = 2 % 2;
                }
                int i5 = flagB + 47;
                flagA = i5 % 128;
                if (i5 % 2 == 0) {
                    int i7 = sequenceState + 19;
                    stateIndex = i7 % 128;
                    if (i7 % 2 == 0) {}
                    int i8 = 2 % 2;
                }
                break;
            }
            default:
                break;
        }
        if (dsrpData == null) {
            return null;
        }
        int i5 = 2 % 2;
        return new CardDataHolder(dsrpData, requestType, mode, cardInfo);
    }

    public static ResponseData fromComponents(DsrpData dsrpData, RequestType requestType, CardInfo cardInfo, Mode mode) {
        int i = 2 % 2;
        if (dsrpData != null) {
            CardDataHolder cardDataHolder = new CardDataHolder(dsrpData, requestType, mode, cardInfo);
            int i1 = stateIndex + 89;
            sequenceState = i1 % 128;
            if (i1 % 2 == 0) {
                int i2 = 2 % 2;
            }
            int i2 = flagB + 89;
            flagA = i2 % 128;
            boolean returnDirectly;
            if (i2 % 2 != 0) {
                int i4 = 2 % 2;
                int i5 = sequenceState + 21;
                stateIndex = i5 % 128;
                if (i5 % 2 == 0) {}
                returnDirectly = false;
            } else {
                int i4 = stateIndex + 11;
                sequenceState = i4 % 128;
                returnDirectly = i4 % 2 == 0;
            }
            if (!returnDirectly) {
                ((Object) null).hashCode();
            }
            return cardDataHolder;
        }
        int i2 = flagB + 1;
        flagA = i2 % 128;
        if (i2 % 2 != 0) {
            int i5 = stateIndex + 45;
            sequenceState = i5 % 128;
            if (i5 % 2 != 0) {}
            int i6 = 2 % 2;
        }
        return null;
    }

    private static String decryptText(int i, String str, byte b) {
        Object obj = str;
        int i1 = 2 % 2;
        int i2 = flagA + 11;
        flagB = i2 % 128;
        if (i2 % 2 == 0) {
            if (str == null) {
                int i5 = sequenceState + 65;
                stateIndex = i5 % 128;
                int i6 = i5 % 2;
            }
        } else {
            int i4 = stateIndex + 63;
            sequenceState = i4 % 128;
            if (i4 % 2 != 0) {}
            int i5 = 2 % 2;
        }
        if (str != null) {
            obj = str.toCharArray();
            int i4 = 2 % 2;
        }
        char[] chars = (char[]) obj;
        char[] table = alphabet;
        char key = cipherKey;
        char[] result = new char[i];
        if (i % 2 != 0) {
            int i4 = stateIndex + 61;
            sequenceState = i4 % 128;
            if (i4 % 2 != 0) {
                i += 45;
                result[i] = (char) (chars[i] * b);
            } else {
                i--;
                result[i] = (char) (chars[i] - b);
            }
        }
        if (i > 1) {
            // Characters are decoded in pairs over the alphabet grid
            for (int pos = 0; pos < i; pos += 2) {
                int i6 = flagA + 93;
                flagB = i6 % 128;
                int i8 = i6 % 2;
                char first = chars[pos];
                char second = chars[pos + 1];
                if (first == second) {
                    int i9 = sequenceState + 23;
                    stateIndex = i9 % 128;
                    if (i9 % 2 != 0) {
                        int i10 = 2 % 2;
                    }
                    int i10 = stateIndex + 27;
                    sequenceState = i10 % 128;
                    if (i10 % 2 != 0) {}
                    int i11 = 2 % 2;
                    result[pos] = (char) (first - b);
                    result[pos + 1] = (char) (second - b);
                    int i12 = stateIndex + 7;
                    sequenceState = i12 % 128;
                    if (i12 % 2 != 0) {
                        flagB = flagA + 91 >>> -113;
                    } else {
                        int i13 = flagA + 81;
                        flagB = i13 % 128;
                        if (i13 % 2 == 0) {}
                    }
                } else {
                    int row1 = CharIndex.rowOf(first, key);
                    int col1 = CharIndex.colOf(first, key);
                    int row2 = CharIndex.rowOf(second, key);
                    int col2 = CharIndex.colOf(second, key);
                    if (col1 == col2) {
                        int nextRow1 = CharIndex.advance(row1, key);
                        int nextRow2 = CharIndex.advance(row2, key);
                        int index1 = CharIndex.lookup(nextRow1, col1, key);
                        int index2 = CharIndex.lookup(nextRow2, col2, key);
                        result[pos] = table[index1];
                        result[pos + 1] = table[index2];
                    } else if (row1 == row2) {
                        int nextCol1 = CharIndex.advance(col1, key);
                        int nextCol2 = CharIndex.advance(col2, key);
                        int index1 = CharIndex.lookup(row1, nextCol1, key);
                        int index2 = CharIndex.lookup(row2, nextCol2, key);
                        result[pos] = table[index1];
                        result[pos + 1] = table[index2];
                    } else {
                        int index1 = CharIndex.lookup(row1, col2, key);
                        int index2 = CharIndex.lookup(row2, col1, key);
                        result[pos] = table[index1];
                        result[pos + 1] = table[index2];
                    }
                }
            }
        }
        return new String(result);
    }

    private static String decodeEncoded(byte b, int i, short s, int i2, int i3) {
        int i4 = 2 % 2;
        StringBuilder sb = new StringBuilder();
        int count = offsetB + i3;
        boolean lengthFromTable = count == -1;
        if (lengthFromTable) {
            if (encodedBytes != null) {
                count = (byte) (encodedBytes[indexBase + i2] + offsetB);
            } else {
                count = (short) (shortBuffer[indexBase + i2] + offsetB);
            }
        }
        if (count > 0) {
            int start = i2 + count - 2 + indexBase;
            int extra;
            if (lengthFromTable) {
                extra = 1;
                int i10 = stateIndex + 87;
                sequenceState = i10 % 128;
                if (i10 % 2 != 0) {}
                int i11 = 2 % 2;
            } else {
                extra = 0;
                int i9 = 2 % 2;
            }
            int index = start + extra;
            char c = (char) (offsetA + i);
            sb.append(c);
            for (int n = 1; n < count; n++) {
                if (encodedBytes != null) {
                    int i11 = sequenceState + 117;
                    stateIndex = i11 % 128;
                    if (i11 % 2 == 0) {}
                    c = (char) (((byte) (encodedBytes[index--] + s) ^ b) + c);
                    int i12 = 2 % 2;
                } else {
                    c = (char) (((short) (shortBuffer[index--] + s) ^ b) + c);
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }

    static void initTables() {
        int i = 2 % 2;
        int i2 = stateIndex + 125;
        sequenceState = i2 % 128;
        if (i2 % 2 == 0) {
            cipherKey = '\u0003';
            alphabet = new char[]{'S', 'D', 'K', ' ', '|', 'T', 'U', 'V', 'W'};
        } else {
            cipherKey = '\u0003';
            alphabet = new char[]{'S', 'D', 'K', ' ', '|', 'T', 'U', 'V', 'W'};
            int i4 = 86 / 0;
        }
        int i3 = sequenceState + 5;
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    static void initConstants() {
        indexBase = -604588230;
        encodedBytes = new byte[]{-1, 0, 5, -2, 1, 0};
        offsetB = 30;
        offsetA = -1349804122;
    }
}

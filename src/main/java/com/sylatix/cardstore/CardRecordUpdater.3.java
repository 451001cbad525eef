package com.sylatix.cardstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.sylatix.secure.keystore.CardIndex;
import com.sylatix.secure.keystore.CardPosition;
import com.sylatix.payment.impl.CardDataSource;
import com.sylatix.cardrecords.PaymentCardData;
import com.sylatix.text.codec.block.ByteBlock;
import com.sylatix.text.codec.adapter.ReflectiveCodec;
import com.sylatix.mpsdk.card.profile.sdk.DigitizedCardJson;
import com.sylatix.mpsdk.componentinterface.MchipCardProfile;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.rsakeys.ByteArrayValue;
import com.sylatix.mpsdk.componentinterface.service.exception.FallbackException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import app.core.ArrayMixer;

public final class CardRecordUpdater implements DatabaseUpgrade
{
    private static int lastInitValue;
    private static int flagBit;
    private static char xorMask;
    private static byte[] byteTable = null;
    private static long longMask;
    private static char[] buffer;
    private static long longSeed;
    private static int counter;
    private static int indexCounter;
    private static int stateTempThree;
    private static int stateTempFour;
    private static int sizeCounter;
    private static int stateTempSix;
    private static char[] decodeTable;
    private static long keyLong;

    private DeviceIdCipher cardSource;
    private ProfileVersion cardVersion;
    private com.sylatix.mpsdk.componentinterface.model.CryptoProvider callback;
    private final com.sylatix.mpsdk.componentinterface.service.CipherConfig keyProvider;

    private HashMap<String, String> fieldNameMap;

    /**
     * re-encrypt all card related records, starting at the current row of the cursor
     * 1. update the card id
     * 2. update the encrypted card data
     *
     * @param db             The database
     * @param cardRecordCursor Cursor with card related rows, closed when done
     */
    private void updateCardRows(SQLiteDatabase db, Cursor cardRecordCursor) {
        try {
            int i = 2 % 2;
            while (true) {
                rowDone: {
                    try {
                        // lets the checked exceptions below be caught
                        if (false) {
                            throw (GeneralSecurityException) null;
                        }
                        if (false) {
                            throw (FallbackException) null;
                        }
                        int cardDbIdIndex = cardRecordCursor.getColumnIndex(decodeString(72, 7, '\u0000').intern());
                        final String unencryptedCardDbId = cardRecordCursor.getString(cardDbIdIndex);
                        String encryptedCardDbId = fieldNameMap.get(unencryptedCardDbId);
                        db.execSQL(decodeString(3537, 41, '\u3e02').intern() + encryptedCardDbId + decodeString(3578, 8, '\u0000').intern() + decodeString(72, 7, '\u0000').intern() + decodeString(3586, 4, '\u7447').intern() + unencryptedCardDbId + decodeString(3590, 2, '\u9270').intern());
                        // create the profile object with the card data
                        MchipCardProfile profile = PaymentCardData.createAdapter(
                                CardDataSource.deserialize(
                                        DeviceIdCipher.encrypt(cardRecordCursor.getBlob(cardRecordCursor.getColumnIndex(decodeString(3116, 9, '\u0000').intern())), cardSource.getAndroidIdBytes())), keyProvider.getCipherKeys());
                        // keep the profile version
                        cardVersion = profile.getVersion();
                        // get the digitized card content of the profile
                        DigitizedCardJson json = new DigitizedCardJson();
                        byte[] content = json.getContent(profile);
                        ByteArrayValue dgiBytes = cardSource.unwrap(content);
                        ByteBlock.copyOf(dgiBytes.getData()).toUpperString();
                        // encode the card position from the cursor position
                        CardIndex cardIndex = new CardIndex(cardRecordCursor.getPosition());
                        new ReflectiveCodec<>(CardPosition.class);
                        String encryptedCardPosition = ReflectiveCodec.encode(new CardPosition(cardIndex.index));
                        // create an sql statement to do the update
                        SQLiteStatement updateDigi = db.compileStatement(decodeString(3202, 105, '\u0000').intern());
                        updateDigi.bindBlob(1, dgiBytes.getData());
                        updateDigi.bindBlob(2, encryptedCardPosition.getBytes());
                        updateDigi.bindString(3, cardVersion.toString());
                        updateDigi.bindString(4, encryptedCardDbId);

                        // run the update and clear the bindings
                        updateDigi.executeUpdateDelete();
                        updateDigi.clearBindings();
                    } catch (GeneralSecurityException | FallbackException e) {
                        try {
                            Throwable.class.getMethod(decodeBytes((short) 0, (byte) -1, 0), (Class[]) null).invoke(e, (Object[]) null);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                int i1 = 2 % 2;
                                throw cause;
                            }
                            throw e1;
                        }
                        int i1 = indexCounter + 37;
                        counter = i1 % 128;
                        if (i1 % 2 != 0) {}
                        int i2 = 2 % 2;
                        break rowDone;
                    }
                    int i1;
                    Exception e;
                    try {
                        i1 = counter;
                    } catch (Exception e1) {
                        e = e1;
                        throw e;
                    }
                    int i2 = i1 + 121;
                    indexCounter = i2 % 128;
                    switch (i2 % 2 == 0 ? 1 : 0) {
                        case 0:
                            {
                                int i3 = stateTempSix + 91;
                                sizeCounter = i3 % 128;
                                if (i3 % 2 != 0) {
                                    break rowDone;
                                }
                                break;
                            }
                        default:
                            {
                                int i3 = stateTempSix % 50;
                                sizeCounter = i3 >>> -114;
                                if (i3 + 2 != 0) {
                                    break rowDone;
                                }
                                break;
                            }
                    }
                    int i3;
                    try {
                        i3 = counter;
                    } catch (Exception e1) {
                        e = e1;
                        throw e;
                    }
                    int i4 = i3 + 107;
                    int i5 = i4 % 128;
                    try {
                        indexCounter = i5;
                    } catch (Exception e1) {
                        throw e1;
                    }
                    if (i4 % 2 != 0) {
                        int i6 = 2 % 2;
                    }
                    int i6;
                    try {
                        i6 = stateTempFour;
                    } catch (Exception e1) {
                        e = e1;
                        throw e;
                    }
                    i6 += 51;
                    int i7 = i6 % 128;
                    try {
                        stateTempThree = i7;
                        int i8 = i6 % 2;
                        break rowDone;
                    } catch (Exception e1) {
                        e = e1;
                    }
                    throw e;
                }
                int i1;
                if (!cardRecordCursor.moveToNext()) {
                    i1 = 0;
                } else {
                    int i2 = stateTempThree + 125;
                    stateTempFour = i2 % 128;
                    int i3;
                    if (i2 % 2 == 0) {
                        i3 = 75;
                    } else {
                        int i4 = indexCounter + 51;
                        counter = i4 % 128;
                        switch (i4 % 2 != 0 ? 0 : 1) {
                            case 0:
                                break;
                            default:
                                {
                                    int i5 = 2 % 2;
                                    break;
                                }
                        }
                        i3 = 50;
                    }
                    switch (i3) {
                        case 75:
                            i1 = 1;
                            break;
                        default:
                            i1 = 1;
                            break;
                    }
                }
                switch (i1) {
                    case 1:
                        continue;
                    default:
                        {
                            int i2 = stateTempSix + 89;
                            sizeCounter = i2 % 128;
                            int i3;
                            if (i2 % 2 != 0) {
                                int i4 = indexCounter + 9;
                                counter = i4 % 128;
                                if (i4 % 2 != 0) {}
                                i3 = 44;
                            } else {
                                int i4 = stateTempThree + 51;
                                stateTempFour = i4 % 128;
                                switch (i4 % 2 == 0 ? 1 : 59) {
                                    case 1:
                                        i3 = 124;
                                        break;
                                    default:
                                        i3 = 18;
                                        break;
                                }
                            }
                            switch (i3) {
                                case 18:
                                    cardRecordCursor.close();
                                    return;
                                default:
                                    cardRecordCursor.close();
                                    return;
                            }
                        }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes length chars of the char table starting at offset,
    // xoring each with its index times the long key and with the given key
    private static String decodeString(int offset, int length, char key) {
        try {
            int i2 = 2 % 2;
            int i3 = indexCounter + 103;
            counter = i3 % 128;
            switch (i3 % 2 != 0 ? 0 : 1) {
                case 0:
                    {
                        int i4 = 2 % 5;
                        break;
                    }
                default:
                    {
                        int i4 = 2 % 2;
                        break;
                    }
            }
            int i4 = indexCounter + 33;
            counter = i4 % 128;
            if (i4 % 2 != 0) {}
            int i5 = stateTempFour + 19;
            stateTempThree = i5 % 128;
            char[] buf;
            int count;
            Exception e;
            switch (i5 % 2 != 0 ? 38 : 44) {
                case 44:
                    {
                        int i7;
                        try {
                            int i8 = sizeCounter + 79;
                            stateTempSix = i8 % 128;
                            i7 = i8 % 2;
                        } catch (Exception e1) {
                            e = e1;
                            throw e;
                        }
                        if (i7 == 0) {
                            buf = new char[length];
                            count = 0;
                            break;
                        }
                        buf = new char[length];
                        count = 0;
                        break;
                    }
                default:
                    {
                        int i7 = sizeCounter << 77;
                        stateTempSix = i7 >> 2;
                        if (i7 << 3 == 0) {
                            buf = new char[length];
                            count = 0;
                            break;
                        }
                        buf = new char[length];
                        count = 0;
                        break;
                    }
            }
            while (true) {
                int i7;
                if (count < length) {
                    int i8 = indexCounter + 45;
                    counter = i8 % 128;
                    switch (i8 % 2 != 0 ? 74 : 4) {
                        case 74:
                            break;
                        default:
                            {
                                int i9 = 2 % 2;
                                break;
                            }
                    }
                    int i9 = indexCounter + 13;
                    counter = i9 % 128;
                    switch (i9 % 2 != 0 ? 1 : 0) {
                        case 0:
                            i7 = 0;
                            break;
                        default:
                            i7 = 1;
                            break;
                    }
                } else {
                    int i8 = stateTempFour + 57;
                    stateTempThree = i8 % 128;
                    if (i8 % 2 != 0) {
                        int i9 = counter + 85;
                        indexCounter = i9 % 128;
                        if (i9 % 2 == 0) {}
                        int i10 = 2 % 2;
                    }
                    i7 = 1;
                }
                switch (i7) {
                    case 0:
                        {
                            int i8 = stateTempSix + 33;
                            sizeCounter = i8 % 128;
                            int i9;
                            if (i8 % 2 != 0) {
                                int i10 = 2 % 2;
                                int i11;
                                try {
                                    i11 = indexCounter;
                                } catch (Exception e1) {
                                    e = e1;
                                    throw e;
                                }
                                int i12 = i11 + 43;
                                counter = i12 % 128;
                                int i13;
                                pick: {
                                    switch (i12 % 2 != 0 ? 54 : 26) {
                                        case 26:
                                            {
                                                int i14 = stateTempThree + 109;
                                                stateTempFour = i14 % 128;
                                                if (i14 % 2 == 0) {
                                                    i13 = 1;
                                                    break pick;
                                                }
                                                break;
                                            }
                                        default:
                                            {
                                                int i14 = stateTempThree >>> 122;
                                                stateTempFour = i14 % 16;
                                                if (i14 << 3 == 0) {
                                                    i13 = 1;
                                                    break pick;
                                                }
                                                break;
                                            }
                                    }
                                    int i14 = counter + 45;
                                    indexCounter = i14 % 128;
                                    if (i14 % 2 == 0) {}
                                    i13 = 0;
                                }
                                switch (i13) {
                                    case 0:
                                        i9 = 49;
                                        break;
                                    default:
                                        i9 = 123;
                                        break;
                                }
                            } else {
                                try {
                                    int i10 = stateTempFour + 67;
                                    stateTempThree = i10 % 128;
                                    int i11 = i10 % 2;
                                    i9 = 80;
                                } catch (Exception e1) {
                                    throw e1;
                                }
                            }
                            switch (i9) {
                                case 49:
                                    buf[count] = (char) (decodeTable[offset >>> count] / (count ^ keyLong) / key);
                                    count++;
                                    continue;
                                default:
                                    buf[count] = (char) (decodeTable[offset + count] ^ count * keyLong ^ key);
                                    count++;
                                    continue;
                            }
                        }
                    default:
                        return new String(buf);
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }

    }

    // Decodes baseKey2 with a key stream mixed from baseKey3 and baseKey1
    private static String decryptWithKeys(int sizeDiff, String baseKey1, char variantKey1, String baseKey2, String baseKey3){
        try {
            char[] tempKey1 = null;
            char[] tempKey2 = null;
            char[] dataChars = null;
            int i1 = 2 % 2;
            int i2 = stateTempThree + 13;
            stateTempFour = i2 % 128;
            Exception e;
            keysRead: {
                if (i2 % 2 == 0) {
                    int i3 = indexCounter + 85;
                    counter = i3 % 128;
                    if (i3 % 2 != 0) {}
                    try {
                        ((CardRecordUpdater) null).superHashCode();
                    } catch (Throwable e1) {
                        throw e1;
                    }
                    if (baseKey3 == null) {
                        break keysRead;
                    }
                } else {
                    int i3 = indexCounter + 27;
                    counter = i3 % 128;
                    switch (i3 % 2 != 0 ? 0 : 1) {
                        case 0:
                            break;
                        default:
                            {
                                int i4 = 2 % 2;
                                break;
                            }
                    }
                    int i4 = counter + 21;
                    indexCounter = i4 % 128;
                    int i5;
                    switch (i4 % 2 == 0 ? 0 : 1) {
                        case 1:
                            if (baseKey3 != null) {
                                i5 = 0;
                                break;
                            }
                            i5 = 1;
                            break;
                        default:
                            try {
                                int nullLength = ((Object[]) null).length;
                            } catch (Throwable e1) {
                                throw e1;
                            }
                            if (baseKey3 != null) {
                                i5 = 0;
                                break;
                            }
                            i5 = 1;
                            break;
                    }
                    switch (i5) {
                        case 0:
                            break;
                        default:
                            break keysRead;
                    }
                }
                try {
                    tempKey1 = baseKey3.toCharArray();
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
            }
            int i3;
            if (baseKey2 != null) {
                try {
                    int i4 = indexCounter + 109;
                    counter = i4 % 128;
                    int i5 = i4 % 2;
                    i3 = 1;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
            } else {
                i3 = 0;
            }
            switch (i3) {
                case 1:
                    dataChars = baseKey2.toCharArray();
                    break;
                default:
                    break;
            }
            Exception error;
            if (baseKey1 != null) {
                int i4 = indexCounter + 65;
                counter = i4 % 128;
                if (i4 % 2 != 0) {}
                int i5 = 2 % 2;
                int i6 = stateTempFour + 99;
                stateTempThree = i6 % 128;
                if (i6 % 2 != 0) {}
                try {
                    tempKey2 = baseKey1.toCharArray();
                } catch (Exception e2) {
                    error = e2;
                    throw error;
                }
            }
            char[] clonedKey12 = tempKey1.clone();
            char[] clonedTemp2 = tempKey2.clone();
            clonedKey12[0] ^= variantKey1;
            clonedTemp2[2] += (char) sizeDiff;
            int length;
            char[] dnlCharArray = new char[length = dataChars.length];
            int i10 = 0;
            while (true) {
                if (i10 >= length) {
                    int i5 = 2 % 2;
                    return new String(dnlCharArray);
                }
                try {
                    ArrayMixer.mix(clonedKey12, clonedTemp2, i10);
                } catch (Exception e2) {
                    error = e2;
                    break;
                }
                dnlCharArray[i10] = (char) (dataChars[i10] ^ clonedKey12[(i10 + 3) % 4] ^ longMask ^ flagBit ^ xorMask);
                i10++;
                int i5 = 2 % 2;
            }
            throw error;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Decodes length chars of the char buffer starting at readOffset
    private static String decodeChars(int length, char key, int readOffset) {
        try {
            int i = 2 % 2;
            int i2 = counter + 67;
            indexCounter = i2 % 128;
            if (i2 % 2 == 0) {}
            char[] retval = new char[length];
            int i4 = 0;
            while (true) {
                switch (i4 < length ? 20 : 34) {
                    case 20:
                        {
                            retval[i4] = (char) (buffer[readOffset + i4] ^ i4 * longSeed ^ key);
                            i4++;
                            int i5;
                            Exception e;
                            try {
                                i5 = indexCounter;
                            } catch (Exception e1) {
                                e = e1;
                                throw e;
                            }
                            int i6 = i5 + 29;
                            int i7 = i6 % 128;
                            try {
                                counter = i7;
                                int i8 = i6 % 2;
                            } catch (Exception e1) {
                                e = e1;
                                throw e;
                            }
                            int i8 = 2 % 2;
                            continue;
                        }
                    default:
                        return new String(retval);
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // setup encryption state parameters
    static void initCipherState() {
        try {
            int i = 2 % 2;
            int i1;
            Exception e;
            try {
                i1 = indexCounter;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i2 = i1 + 11;
            int i3 = i2 % 128;
            try {
                counter = i3;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            switch (i2 % 2 != 0 ? 87 : 97) {
                case 87:
                    flagBit = 1;
                    longMask = 0L;
                    xorMask = '\u0a2e';
                    break;
                default:
                    flagBit = 0;
                    longMask = 0L;
                    xorMask = '\u0a2e';
                    break;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }

    }

    // decrypt bytes from the byte table
    private static String decodeBytes(short offset, final byte start, int length) {
        try {
            int i = 2 % 2;
            int i2 = indexCounter + 65;
            counter = i2 % 128;
            switch (i2 % 2 != 0 ? 50 : 40) {
                case 50:
                    {
                        int i3 = 2 % 4;
                        break;
                    }
                default:
                    {
                        int i3 = 2 % 2;
                        break;
                    }
            }
            int readOffset = start + 0x04;
            int posCount = length * 0x02 + 0x70;
            int retvalLen = 0x0f - (offset * 0x03);
            byte[] table = byteTable;
            int index = 0;
            byte[] retvalBytes = new byte[retvalLen];
            int i7;
            if (table == null) {
                int i8 = counter + 103;
                indexCounter = i8 % 128;
                i7 = i8 % 2 == 0 ? 34 : 38;
            } else {
                int i8 = 2 % 2;
                i7 = 78;
            }
            switch (i7) {
                case 78:
                    break;
                default:
                    {
                        int i8;
                        Exception e;
                        try {
                            i8 = stateTempFour;
                        } catch (Exception e1) {
                            e = e1;
                            throw e;
                        }
                        int i9 = i8 + 81;
                        int i10 = i9 % 128;
                        try {
                            stateTempThree = i10;
                            int i11 = i9 % 2;
                        } catch (Exception e1) {
                            e = e1;
                            throw e;
                        }
                        int i11 = indexCounter + 17;
                        counter = i11 % 128;
                        switch (i11 % 2 != 0 ? 18 : 31) {
                            case 31:
                                {
                                    int i12 = 2 % 2;
                                    break;
                                }
                            default:
                                break;
                        }
                        posCount += -retvalLen;
                        int i12 = stateTempThree + 107;
                        stateTempFour = i12 % 128;
                        if (i12 % 2 == 0) {}
                        break;
                    }
            }
            while (true) {
                int current = index;
                readOffset++;
                index++;
                retvalBytes[current] = (byte) posCount;
                if (index == retvalLen) {
                    return new String(retvalBytes, 0);
                }
                posCount += -table[readOffset];
                int i8 = stateTempThree + 107;
                stateTempFour = i8 % 128;
                if (i8 % 2 == 0) {}
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }

    }

    // Initialize the byte table
    private static void initByteTable() {

        int i = 2 % 2;
        int i1 = indexCounter + 103;
        counter = i1 % 128;
        switch (i1 % 2 != 0 ? 1 : 0) {
            case 1:
                break;
            default:
                {
                    int i2 = 2 % 2;
                    break;
                }
        }
        int i2 = 2 % 2;
        int i3 = stateTempThree + 19;
        stateTempFour = i3 % 128;
        if (i3 % 2 == 0) {}
        try {
            byteTable = new byte[]{};
            lastInitValue = 0xa4;
        } catch (Exception e) {
            throw e;
        }
        int i4 = 2 % 2;
        int i5 = stateTempFour + 71;
        stateTempThree = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = counter + 31;
            indexCounter = i6 % 128;
            if (i6 % 2 == 0) {}
            int i7 = 2 % 2;
        }
    }

}

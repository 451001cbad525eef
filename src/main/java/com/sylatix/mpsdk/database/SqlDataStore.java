package com.sylatix.mpsdk.database;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.sylatix.mpsdk.componentinterface.crypto.data.ByteValue;
import com.sylatix.mpsdk.componentinterface.rsakeys.TagBytes;
import com.sylatix.mpsdk.componentinterface.service.exception.ServiceException;
import com.sylatix.mpsdk.core.config.SdkContext;
import com.sylatix.mpsdk.core.config.StoredEntry;
import com.sylatix.mpsdk.mode.ResultCodes;
import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;

import java.util.ArrayList;
import java.util.List;

import app.core.CharCipher;
import app.core.CipherUtil;

public final class SqlDataStore extends SecureSessionBase {
    private static byte[] keyBytes = null;
    private static char[] keyChars;
    private static int keyOffset;
    private static char keyLetter;
    private static char keyPart2;
    private static char keyPart3;
    private static char keyPart1;
    private static char keyPart4;
    private static int stateIndex;
    private static int stateSeed;
    private static int stateCounterA;
    private static int stateCounterB;
    private static int stateCounterC;
    private static int stateCounterD;
    private static char[] tableChars;

    static {
        try {
            stateIndex = 0;
            stateSeed = 1;
            initKeyParts();
            stateCounterA = 0;
            stateCounterB = 1;
            initKeyLetter();
            initTables();
            stateCounterC = 0;
            stateCounterD = 1;
            tableChars = new char[]{};
            int i = stateSeed + 1;
            stateIndex = i % 128;
            if (i % 2 != 0) {}
            int i1;
            try {
                i1 = stateCounterB;
            } catch (Exception e) {
                throw e;
            }
            int i2 = i1 + 15;
            int i3 = i2 % 128;
            Exception e;
            try {
                stateCounterA = i3;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i4;
            if (i2 % 2 != 0) {
                try {
                    int i5 = stateIndex + 87;
                    stateSeed = i5 % 128;
                    switch (i5 % 2 == 0 ? 0 : 1) {
                        case 0:
                            i4 = 35;
                            break;
                        default:
                            i4 = 94;
                            break;
                    }
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i5 = 2 % 2;
            } else {
                i4 = 43;
                int i5 = 2 % 2;
            }
            switch (i4) {
                case 94:
                    break;
                default:
                    {
                        int i5 = stateSeed + 7;
                        stateIndex = i5 % 128;
                        switch (i5 % 2 != 0 ? 52 : 42) {
                            case 42:
                                break;
                            default:
                                try {
                                    int length = ((Object[]) null).length;
                                } catch (Throwable e1) {
                                    throw e1;
                                }
                                break;
                        }
                        break;
                    }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void reset() {
        try {
            int i = 2 % 2;
            try {
                int i1 = stateSeed + 3;
                stateIndex = i1 % 128;
                int i2 = i1 % 2;
            } catch (Exception e) {
                throw e;
            }
            int i1 = stateCounterC + 119;
            stateCounterD = i1 % 128;
            int i2;
            if (i1 % 2 == 0) {
                int i3 = stateCounterB + 23;
                stateCounterA = i3 % 128;
                if (i3 % 2 != 0) {}
                int i4 = 2 % 2;
                int i5 = stateIndex + 95;
                stateSeed = i5 % 128;
                switch (i5 % 2 == 0 ? 1 : 0) {
                    case 0:
                        i2 = 75;
                        break;
                    default:
                        i2 = 71;
                        break;
                }
            } else {
                i2 = 5;
            }
            switch (i2) {
                case 75:
                    {
                        super.reset();
                        int i3 = 2 % 2;
                        break;
                    }
                default:
                    {
                        super.reset();
                        int i3;
                        Exception e;
                        try {
                            i3 = stateCounterB;
                        } catch (Exception e1) {
                            e = e1;
                            throw e;
                        }
                        int i4 = i3 + 23;
                        int i5 = i4 % 128;
                        try {
                            stateCounterA = i5;
                        } catch (Exception e1) {
                            e = e1;
                            throw e;
                        }
                        int i6;
                        if (i4 % 2 != 0) {
                            int i7 = stateIndex + 67;
                            stateSeed = i7 % 128;
                            if (i7 % 2 == 0) {}
                            i6 = 84;
                        } else {
                            i6 = 0;
                        }
                        switch (i6) {
                            case 0:
                                return;
                            default:
                                {
                                    try {
                                        int i7 = stateIndex + 31;
                                        stateSeed = i7 % 128;
                                        int i8 = i7 % 2;
                                    } catch (Exception e1) {
                                        e = e1;
                                        break;
                                    }
                                    int i7 = 2 % 2;
                                    return;
                                }
                        }
                        throw e;
                    }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final boolean isReady() {
        try {
            int i = 2 % 2;
            int i1 = stateSeed + 113;
            stateIndex = i1 % 128;
            if (i1 % 2 != 0) {}
            int i2 = 2 % 2;
            try {
                int i3 = stateCounterA + 115;
                stateCounterB = i3 % 128;
                int i4 = i3 % 2;
            } catch (Exception e) {
                throw e;
            }
            int i3 = stateIndex + 95;
            stateSeed = i3 % 128;
            int i4;
            l1: {
                Exception e;
                l2: {
                    if (i3 % 2 == 0) {
                        int i5 = stateCounterC >> 112;
                        stateCounterD = i5 >>> 119;
                        if (i5 >>> 3 != 0) {
                            break l2;
                        }
                    } else {
                        int i5 = stateCounterC + 17;
                        stateCounterD = i5 % 128;
                        if (i5 % 2 != 0) {
                            break l2;
                        }
                    }
                    int i5 = 2 % 2;
                    int i6;
                    try {
                        i6 = stateIndex;
                    } catch (Exception e1) {
                        e = e1;
                        throw e;
                    }
                    int i7 = i6 + 65;
                    int i8 = i7 % 128;
                    try {
                        stateSeed = i8;
                    } catch (Exception e1) {
                        e = e1;
                        throw e;
                    }
                    if (i7 % 2 == 0) {}
                    i4 = 78;
                    break l1;
                }
                int i5 = stateCounterB + 73;
                stateCounterA = i5 % 128;
                int i6;
                if (i5 % 2 != 0) {
                    int i7;
                    try {
                        i7 = stateSeed;
                    } catch (Exception e1) {
                        e = e1;
                        throw e;
                    }
                    int i8 = i7 + 25;
                    stateIndex = i8 % 128;
                    if (i8 % 2 != 0) {}
                    i6 = 1;
                } else {
                    int i7 = stateIndex + 13;
                    stateSeed = i7 % 128;
                    i6 = i7 % 2 == 0 ? 1 : 0;
                }
                switch (i6) {
                    case 1:
                        i4 = 60;
                        break;
                    default:
                        {
                            i4 = 77;
                            int i7 = 2 % 2;
                            break;
                        }
                }
            }
            boolean ready;
            switch (i4) {
                case 77:
                    {
                        ready = super.isReady();
                        int i5 = stateIndex + 87;
                        stateSeed = i5 % 128;
                        if (i5 % 2 == 0) {}
                        int i6 = stateCounterA + 115;
                        stateCounterB = i6 % 128;
                        int i7;
                        if (i6 % 2 == 0) {
                            int i8 = stateIndex + 75;
                            stateSeed = i8 % 128;
                            switch (i8 % 2 == 0 ? 38 : 16) {
                                case 16:
                                    i7 = 1;
                                    break;
                                default:
                                    i7 = 1;
                                    break;
                            }
                        } else {
                            i7 = 0;
                        }
                        switch (i7) {
                            default:
                                return ready;
                        }
                    }
                default:
                    {
                        ready = super.isReady();
                        try {
                            Object.class.getMethod(buildKey(0, (byte) 0, (byte) 0), null).invoke(null, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int i5 = stateSeed + 57;
                        stateIndex = i5 % 128;
                        switch (i5 % 2 != 0 ? 68 : 32) {
                            case 68:
                                return ready;
                            default:
                                {
                                    int i6 = 2 % 2;
                                    return ready;
                                }
                        }
                    }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void release() {
        try {
            int i = 2 % 2;
            int i1 = stateCounterB + 43;
            stateCounterA = i1 % 128;
            int i2;
            if (i1 % 2 != 0) {
                i2 = 30;
            } else {
                int i3 = 2 % 2;
                i2 = 37;
            }
            int i3;
            Exception e;
            l1: {
                switch (i2) {
                    case 37:
                        {
                            int i4 = stateCounterD + 9;
                            stateCounterC = i4 % 128;
                            if (i4 % 2 != 0) {
                                i3 = 1;
                                break l1;
                            }
                            break;
                        }
                    default:
                        {
                            int i4 = stateCounterD >>> 57;
                            stateCounterC = i4 - 143;
                            if (i4 << 5 != 0) {
                                i3 = 1;
                                break l1;
                            }
                            break;
                        }
                }
                int i4 = stateIndex + 85;
                stateSeed = i4 % 128;
                int i5 = i4 % 2;
                Exception e1;
                l3: {
                    l4: {
                        l5: {
                            int i6;
                            int i7;
                            try {
                                switch (i5 == 0 ? 0 : 1) {
                                    case 0:
                                        {
                                            int i8 = stateCounterA % 3;
                                            stateCounterB = i8 * 18563;
                                            if (i8 / 5 == 0) {
                                                break l5;
                                            }
                                            break l4;
                                        }
                                    default:
                                        i6 = stateCounterA + 87;
                                        i7 = i6 % 128;
                                        break;
                                }
                            } catch (Exception e2) {
                                e1 = e2;
                                break l3;
                            }
                            try {
                                try {
                                    stateCounterB = i7;
                                } catch (Exception e2) {
                                    e1 = e2;
                                    break l3;
                                }
                            } catch (Exception e2) {
                                e = e2;
                                throw e;
                            }
                            try {
                                if (i6 % 2 != 0) {
                                    break l4;
                                }
                            } catch (Exception e2) {
                                e1 = e2;
                                break l3;
                            }
                        }
                        int i6 = stateIndex + 9;
                        stateSeed = i6 % 128;
                        if (i6 % 2 == 0) {}
                        i3 = 1;
                        break l1;
                    }
                    try {
                        i3 = 0;
                        break l1;
                    } catch (Exception e2) {
                        e1 = e2;
                    }
                }
                throw e1;
            }
            switch (i3) {
                case 0:
                    super.release();
                    return;
                default:
                    {
                        super.release();
                        int i4 = stateSeed + 115;
                        stateIndex = i4 % 128;
                        int i5;
                        l7: {
                            l8: {
                                switch (i4 % 2 != 0 ? 1 : 0) {
                                    case 1:
                                        {
                                            int i6 = stateCounterA - 42;
                                            stateCounterB = i6 >> -117;
                                            if (i6 / 2 == 0) {
                                                break;
                                            }
                                            break l8;
                                        }
                                    default:
                                        {
                                            int i6;
                                            try {
                                                int i7 = stateCounterA + 73;
                                                stateCounterB = i7 % 128;
                                                i6 = i7 % 2;
                                            } catch (Exception e1) {
                                                e = e1;
                                                throw e;
                                            }
                                            if (i6 == 0) {
                                                break;
                                            }
                                            break l8;
                                        }
                                }
                                int i6 = stateSeed + 83;
                                stateIndex = i6 % 128;
                                if (i6 % 2 != 0) {}
                                i5 = 1;
                                break l7;
                            }
                            int i6 = 2 % 2;
                            i5 = 0;
                            int i7 = stateSeed + 113;
                            stateIndex = i7 % 128;
                            if (i7 % 2 != 0) {}
                            int i8 = 2 % 2;
                        }
                        try {
                            switch (i5) {
                                case 0:
                                    {
                                        Object.class.getMethod(buildKey(0, (byte) 0, (byte) 0), null).invoke(null, null);
                                        break;
                                    }
                                default:
                                    {
                                        Object.class.getMethod(buildKey(0, (byte) 0, (byte) 0), null).invoke(null, null);
                                        break;
                                    }
                            }
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            int i6 = stateSeed + 19;
                            stateIndex = i6 % 128;
                            if (i6 % 2 == 0) {
                                throw e1;
                            }
                            try {
                                int i7 = 6 / 0;
                                throw e1;
                            } catch (Throwable e2) {
                                throw e2;
                            }
                        }
                        int i6 = 2 % 2;
                        return;
                    }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public SqlDataStore(SdkContext sdkContext) {
        super(sdkContext);
    }

    public final void saveValue(String value) {
        try {
            int i = 2 % 2;
            SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
            int i1;
            Exception e;
            if (DatabaseUtils.queryNumEntries(writableDatabase,
                    decodeName(decryptString(26,
                    unpackString(new char[]{})
                    .intern(), (byte) 42).intern(), false, new int[]{}).intern()) == 0L) {
                int i2;
                try {
                    i2 = stateSeed;
                } catch (Exception e1) {
                    throw e1;
                }
                int i3 = i2 + 57;
                int i4 = i3 % 128;
                try {
                    stateIndex = i4;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                if (i3 % 2 != 0) {}
                i1 = 0;
            } else {
                int i2 = stateCounterA + 37;
                stateCounterB = i2 % 128;
                if (i2 % 2 == 0) {
                    int i3 = stateSeed + 97;
                    stateIndex = i3 % 128;
                    switch (i3 % 2 != 0 ? 22 : 40) {
                        case 22:
                            i1 = 1;
                            break;
                        default:
                            i1 = 0;
                            break;
                    }
                } else {
                    i1 = 1;
                }
            }
            switch (i1) {
                case 0:
                    {
                        // empty table: insert a new row
                        int i2 = stateCounterD + 119;
                        stateCounterC = i2 % 128;
                        SQLiteStatement statement;
                        String hex;
                        l2: {
                            l3: {
                                switch (i2 % 2 != 0 ? 1 : 0) {
                                    case 1:
                                        {
                                            statement = writableDatabase.compileStatement(decodeName(null, false,
                                                    new int[]{}).intern());
                                            int i3;
                                            if (TextUtils.isEmpty(value)) {
                                                i3 = 21;
                                            } else {
                                                int i4 = stateIndex + 17;
                                                stateSeed = i4 % 128;
                                                if (i4 % 2 == 0) {}
                                                i3 = 81;
                                                int i5 = stateCounterB + 33;
                                                stateCounterA = i5 % 128;
                                                if (i5 % 2 != 0) {}
                                                int i6 = 2 % 2;
                                            }
                                            switch (i3) {
                                                case 81:
                                                    break l3;
                                                default:
                                                    break;
                                            }
                                            break;
                                        }
                                    default:
                                        {
                                            statement = writableDatabase.compileStatement(decodeName(null, true,
                                                    new int[]{}).intern());
                                            int i3;
                                            if (TextUtils.isEmpty(value)) {
                                                int i4 = stateSeed + 21;
                                                stateIndex = i4 % 128;
                                                int i5;
                                                switch (i4 % 2 != 0 ? 24 : 52) {
                                                    case 52:
                                                        {
                                                            int i6 = stateCounterA + 119;
                                                            stateCounterB = i6 % 128;
                                                            if (i6 % 2 == 0) {
                                                                i5 = 1;
                                                                break;
                                                            }
                                                            i5 = 0;
                                                            break;
                                                        }
                                                    default:
                                                        {
                                                            int i6 = stateCounterA >>> 5;
                                                            stateCounterB = i6 >> 32;
                                                            if (i6 >>> 5 == 0) {
                                                                i5 = 1;
                                                                break;
                                                            }
                                                            i5 = 0;
                                                            break;
                                                        }
                                                }
                                                switch (i5) {
                                                    case 1:
                                                        i3 = 1;
                                                        break;
                                                    default:
                                                        i3 = 1;
                                                        break;
                                                }
                                            } else {
                                                int i4 = stateSeed + 87;
                                                stateIndex = i4 % 128;
                                                switch (i4 % 2 != 0 ? 0 : 1) {
                                                    case 1:
                                                        i3 = 0;
                                                        break;
                                                    default:
                                                        i3 = 1;
                                                        break;
                                                }
                                            }
                                            switch (i3) {
                                                case 1:
                                                    break;
                                                default:
                                                    break l3;
                                            }
                                            break;
                                        }
                                }
                                hex = ByteBuffer2.wrap(new byte[0]).toHexString();
                                statement.bindNull(1);
                                int i3 = 2 % 2;
                                break l2;
                            }
                            ByteValue data = toValue(value.getBytes());
                            hex = ByteBuffer2.wrap(data.getData()).toHexString();
                            statement.bindBlob(1, data.getData());
                            int i3 = stateCounterB + 103;
                            stateCounterA = i3 % 128;
                            switch (i3 % 2 != 0 ? 1 : 0) {
                                case 0:
                                    {
                                        int i4 = stateCounterC + 71;
                                        stateCounterD = i4 % 128;
                                        if (i4 % 2 == 0) {}
                                        break;
                                    }
                                default:
                                    stateCounterD = stateCounterC + 41 >>> 80;
                                    break;
                            }
                        }
                        statement.bindBlob(2, encodeBytes(hex));
                        long executeInsert = statement.executeInsert();
                        statement.clearBindings();
                        if (executeInsert == -1L) {
                            throw new ServiceException(decryptString(29,
                                    unpackString(new char[]{}).intern(),
                                    (byte) 38).intern());
                        }
                        return;
                    }
                default:
                    {
                        // existing row: update it
                        SQLiteStatement statement = writableDatabase.compileStatement(decodeName(decryptString(70,
                                unpackString(new char[]{})
                                .intern(), (byte) 85).intern(), false, new int[]{}).intern());
                        int i2;
                        if (TextUtils.isEmpty(value)) {
                            i2 = 0;
                        } else {
                            int i3 = 2 % 2;
                            int i4 = stateCounterB + 125;
                            stateCounterA = i4 % 128;
                            if (i4 % 2 != 0) {}
                            i2 = 1;
                        }
                        String hex;
                        switch (i2) {
                            case 0:
                                {
                                    byte[] empty = new byte[0];
                                    try {
                                        hex = ByteBuffer2.wrap(empty).toHexString();
                                        statement.bindNull(1);
                                        break;
                                    } catch (Exception e1) {
                                        e = e1;
                                        throw e;
                                    }
                                }
                            default:
                                {
                                    ByteValue data = toValue(value.getBytes());
                                    hex = ByteBuffer2.wrap(data.getData())
                                            .toHexString();
                                    statement.bindBlob(1, data.getData());
                                    break;
                                }
                        }
                        statement.bindBlob(2, encodeBytes(hex));
                        int executeUpdateDelete = statement.executeUpdateDelete();
                        statement.clearBindings();
                        if (executeUpdateDelete == 0) {
                            throw new ServiceException(decryptString(29,
                                    unpackString(new char[]{}).intern(),
                                    (byte) 38).intern());
                        }
                        int i3 = 2 % 2;
                        return;
                    }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final String readValue() {
        int i = 2 % 2;
        int i1 = stateIndex + 3;
        stateSeed = i1 % 128;
        if (i1 % 2 == 0) {}
        int i2 = stateCounterA + 89;
        stateCounterB = i2 % 128;
        if (i2 % 2 == 0) {}
        int i3 = stateCounterC + 107;
        stateCounterD = i3 % 128;
        int i4;
        if (i3 % 2 == 0) {
            int i5 = stateCounterA + 25;
            stateCounterB = i5 % 128;
            if (i5 % 2 == 0) {
                int i6 = stateIndex + 69;
                stateSeed = i6 % 128;
                if (i6 % 2 == 0) {}
                i4 = 0;
                int i7 = 2 % 2;
            } else {
                i4 = 0;
            }
        } else {
            int i5 = stateCounterA + 95;
            stateCounterB = i5 % 128;
            int i6;
            if (i5 % 2 == 0) {
                i6 = 0;
                int i7 = stateIndex + 15;
                stateSeed = i7 % 128;
                if (i7 % 2 == 0) {}
                int i8 = 2 % 2;
            } else {
                int i7 = stateSeed + 69;
                stateIndex = i7 % 128;
                switch (i7 % 2 != 0 ? 33 : 1) {
                    case 1:
                        i6 = 1;
                        break;
                    default:
                        i6 = 0;
                        break;
                }
            }
            switch (i6) {
                case 1:
                    i4 = 1;
                    break;
                default:
                    i4 = 1;
                    break;
            }
        }
        Cursor cursor;
        l3: {
            switch (i4) {
                case 0:
                    openDb();
                    cursor = dbHelper.getReadableDatabase()
                            .rawQuery(decodeName(decryptString(40,
                            unpackString(new char[]{}).intern(),
                            (byte) 103).intern(), true, new int[]{}).intern(), null);
                    if (!cursor.moveToFirst()) {
                        break;
                    }
                    break l3;
                default:
                    {
                        boolean moveToFirst;
                        try {
                            openDb();
                            cursor = dbHelper.getReadableDatabase()
                                    .rawQuery(decodeName(decryptString(40,
                                    unpackString(new char[]{}).intern(), (byte) 103).intern(), false,
                                    new int[]{}).intern(), null);
                            moveToFirst = cursor.moveToFirst();
                        } catch (Exception e) {
                            throw e;
                        }
                        int i5;
                        if (!moveToFirst) {
                            int i6 = stateSeed + 71;
                            stateIndex = i6 % 128;
                            if (i6 % 2 != 0) {}
                            int i7 = 2 % 2;
                            int i8 = stateSeed + 39;
                            stateIndex = i8 % 128;
                            switch (i8 % 2 != 0 ? 1 : 0) {
                                case 1:
                                    stateCounterB = (stateCounterA << 108) % 21197;
                                    break;
                                default:
                                    {
                                        int i9 = stateCounterA + 5;
                                        stateCounterB = i9 % 128;
                                        if (i9 % 2 == 0) {}
                                        break;
                                    }
                            }
                            i5 = 0;
                        } else {
                            i5 = 1;
                        }
                        switch (i5) {
                            case 1:
                                break l3;
                            default:
                                cursor.close();
                                return null;
                        }
                    }
            }
            cursor.close();
            return null;
        }
        byte[] decoded = decodeBytes(new TagBytes(cursor.getBlob(cursor.getColumnIndex(decodeName(decryptString(10,
                unpackString(new char[]{}).intern(), (byte) 75).intern(), true, new int[]{}).intern()))));
        cursor.close();
        String result = ByteBuffer2.wrap(decoded).asString();
        int i5 = 2 % 2;
        int i6 = stateCounterA + 35;
        stateCounterB = i6 % 128;
        switch (i6 % 2 == 0 ? 30 : 74) {
            default:
                {
                    int i7 = stateCounterD + 29;
                    stateCounterC = i7 % 128;
                    if (i7 % 2 != 0) {
                        return result;
                    }
                    return result;
                }
        }
    }

    private List<StoredEntry> queryAll() {
        try {
            int i = 2 % 2;
            Cursor cursor = dbHelper.getReadableDatabase()
                    .rawQuery(decodeName(decryptString(40,
                    unpackString(new char[]{}).intern(), (byte) 103).intern(), false,
                    new int[]{}).intern(), null);
            List<StoredEntry> list = new ArrayList<>();
            int i1;
            Exception e;
            if (cursor.moveToFirst()) {
                l1: {
                    l2: {
                        int i2;
                        try {
                            int i3 = stateIndex + 65;
                            stateSeed = i3 % 128;
                            switch (i3 % 2 == 0 ? 93 : 91) {
                                case 91:
                                    i2 = stateCounterB;
                                    break;
                                default:
                                    break l2;
                            }
                        } catch (Exception e1) {
                            e = e1;
                            throw e;
                        }
                        int i3 = i2 + 81;
                        int i4 = i3 % 128;
                        int i5;
                        try {
                            stateCounterA = i4;
                            i5 = i3 % 2;
                        } catch (Exception e1) {
                            e = e1;
                            throw e;
                        }
                        if (i5 != 0) {
                            int i6 = 2 % 2;
                        }
                        break l1;
                    }
                    int i2 = stateCounterB << 118;
                    stateCounterA = i2 - 19118;
                    if (i2 >> 3 != 0) {
                        int i3 = 2 % 2;
                    }
                }
                i1 = 64;
            } else {
                i1 = 36;
            }
            switch (i1) {
                case 36:
                    break;
                default:
                    {
                        while (!cursor.isAfterLast()) {
                            int i2 = 2 % 2;
                            StoredEntry entry = new StoredEntry();
                            byte[] key = cursor.getBlob(cursor.getColumnIndex(decodeName(decryptString(10,
                                    unpackString(new char[]{}).intern(), (byte) 75).intern(),
                                    true, new int[]{}).intern()));
                            byte[] value = cursor.getBlob(cursor.getColumnIndex(decodeName(decryptString(8,
                                    unpackString(new char[]{}).intern(), (byte) 15).intern(), true,
                                    new int[]{}).intern()));
                            entry.setKey(key);
                            entry.setValue(value);
                            list.add(entry);
                            cursor.moveToNext();
                        }
                        int i2 = stateCounterA + 59;
                        stateCounterB = i2 % 128;
                        if (i2 % 2 == 0) {}
                        break;
                    }
            }
            try {
                cursor.close();
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i2 = 2 % 2;
            int i3 = stateCounterD + 85;
            stateCounterC = i3 % 128;
            if (i3 % 2 != 0) {}
            int i4 = stateSeed + 3;
            stateIndex = i4 % 128;
            int i5;
            l5: {
                l6: {
                    switch (i4 % 2 != 0 ? 47 : 22) {
                        case 22:
                            {
                                int i6 = stateCounterA + 27;
                                stateCounterB = i6 % 128;
                                if (i6 % 2 == 0) {
                                    break;
                                }
                                break l6;
                            }
                        default:
                            {
                                int i6 = stateCounterA * 67;
                                stateCounterB = i6 + 5611;
                                if (i6 + 2 == 0) {
                                    break;
                                }
                                break l6;
                            }
                    }
                    int i6 = stateIndex + 115;
                    stateSeed = i6 % 128;
                    switch (i6 % 2 == 0 ? 1 : 0) {
                        case 0:
                            i5 = 0;
                            break;
                        default:
                            i5 = 0;
                            break;
                    }
                    break l5;
                }
                int i6 = stateSeed + 73;
                stateIndex = i6 % 128;
                if (i6 % 2 != 0) {}
                i5 = 1;
            }
            switch (i5) {
                case 0:
                    try {
                        ((SqlDataStore) null).superHashCode();
                        return list;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                default:
                    {
                        int i6 = stateSeed + 55;
                        stateIndex = i6 % 128;
                        if (i6 % 2 != 0) {
                            try {
                                ((SqlDataStore) null).superHashCode();
                                return list;
                            } catch (Throwable e1) {
                                throw e1;
                            }
                        }
                        return list;
                    }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final void clearAll() {
        try {
            int i = 2 % 2;
            int i1 = 2 % 2;
            int i2 = stateCounterB + 87;
            stateCounterA = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 2 % 2;
            }
            int i3 = stateCounterC + 91;
            stateCounterD = i3 % 128;
            if (i3 % 2 == 0) {}
            dbHelper.getWritableDatabase()
                    .delete(decodeName(decryptString(26,
                    unpackString(new char[]{})
                    .intern(), (byte) 42).intern(), false, new int[]{}).intern(), null, null);
            int i4;
            Exception e;
            try {
                i4 = stateIndex;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i5 = i4 + 103;
            stateSeed = i5 % 128;
            int i6;
            l1: {
                l2: {
                    switch (i5 % 2 == 0 ? 0 : 1) {
                        case 0:
                            {
                                int i7 = stateCounterA % 2;
                                stateCounterB = i7 + 6160;
                                if (i7 % 2 == 0) {
                                    break;
                                }
                                break l2;
                            }
                        default:
                            {
                                int i7 = stateCounterA + 43;
                                stateCounterB = i7 % 128;
                                if (i7 % 2 == 0) {
                                    break;
                                }
                                break l2;
                            }
                    }
                    int i7 = stateSeed + 47;
                    stateIndex = i7 % 128;
                    switch (i7 % 2 != 0 ? 0 : 1) {
                        case 0:
                            i6 = 1;
                            break;
                        default:
                            i6 = 1;
                            break;
                    }
                    break l1;
                }
                i6 = 0;
            }
            Exception e1;
            switch (i6) {
                case 0:
                    {
                        int i7 = stateCounterD + 61;
                        stateCounterC = i7 % 128;
                        if (i7 % 2 != 0) {
                            return;
                        }
                        break;
                    }
                default:
                    {
                        int i7;
                        int i8;
                        try {
                            i7 = stateCounterD >>> 8;
                            i8 = i7 - 30962;
                        } catch (Exception e2) {
                            e1 = e2;
                            throw e1;
                        }
                        try {
                            stateCounterC = i8;
                        } catch (Exception e2) {
                            e = e2;
                            throw e;
                        }
                        if (i7 >>> 4 != 0) {
                            return;
                        }
                        int i9 = 2 % 2;
                        break;
                    }
            }
            try {
                int i7 = stateIndex + 27;
                stateSeed = i7 % 128;
                int i8 = i7 % 2;
            } catch (Exception e2) {
                e1 = e2;
                throw e1;
            }
            int i7 = 2 % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void performSync() {
        try {
            int i = 2 % 2;
            int i1 = stateCounterA + 1;
            stateCounterB = i1 % 128;
            if (i1 % 2 == 0) {}
            int i2 = stateCounterD + 29;
            stateCounterC = i2 % 128;
            int i3;
            l1: {
                l2: {
                    Throwable e;
                    l3: {
                        List<StoredEntry> entries;
                        int size;
                        l4: {
                            if (i2 % 2 != 0) {
                                int i4 = stateSeed + 51;
                                stateIndex = i4 % 128;
                                switch (i4 % 2 != 0 ? 0 : 1) {
                                    case 1:
                                        {
                                            int i5 = stateCounterA + 107;
                                            stateCounterB = i5 % 128;
                                            if (i5 % 2 == 0) {
                                                break;
                                            }
                                            int i6 = 2 % 2;
                                            break;
                                        }
                                    default:
                                        {
                                            int i5 = stateCounterA << 100;
                                            stateCounterB = i5 * 2112;
                                            if (i5 >> 4 == 0) {
                                                break;
                                            }
                                            int i6 = 2 % 2;
                                            break;
                                        }
                                }
                                entries = queryAll();
                                size = entries.size();
                                int i5 = stateSeed + 1;
                                stateIndex = i5 % 128;
                                int i6 = i5 % 2;
                                try {
                                    if (i6 != 0) {
                                        Object.class.getMethod(buildKey(0, (byte) 0, (byte) 0), null).invoke(null, null);
                                        if (size > 0) {
                                            break l4;
                                        }
                                    } else {
                                        Object.class.getMethod(buildKey(0, (byte) 0, (byte) 0), null).invoke(null, null);
                                        if (size > 0) {
                                            break l4;
                                        }
                                    }
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l3;
                                }
                                int i7 = stateSeed + 93;
                                stateIndex = i7 % 128;
                                if (i7 % 2 != 0) {}
                                int i8 = 2 % 2;
                                break l2;
                            }
                            entries = queryAll();
                            if ((size = entries.size()) <= 0) {
                                break l2;
                            }
                        }
                        boolean matched;
                        int i4;
                        try {
                            matched = false;
                            i4 = 0;
                        } catch (Throwable e1) {
                            e = e1;
                            break l3;
                        }
                        while (true) {
                            int i5;
                            if (i4 < size) {
                                int i6 = stateIndex + 89;
                                stateSeed = i6 % 128;
                                if (i6 % 2 == 0) {}
                                i5 = 22;
                            } else {
                                int i6 = 2 % 2;
                                int i7 = stateCounterB + 101;
                                stateCounterA = i7 % 128;
                                if (i7 % 2 != 0) {}
                                int i8 = stateIndex + 65;
                                stateSeed = i8 % 128;
                                i5 = i8 % 2 == 0 ? 84 : 37;
                            }
                            switch (i5) {
                                case 37:
                                    break;
                                default:
                                    {
                                        int i6 = stateCounterD + 35;
                                        stateCounterC = i6 % 128;
                                        if (i6 % 2 != 0) {}
                                        Exception e1;
                                        l8: {
                                            byte[] key;
                                            Object entry;
                                            try {
                                                key = entries.get(i4).getKey();
                                                entry = entries.get(i4);
                                            } catch (Exception e2) {
                                                e1 = e2;
                                                break l8;
                                            }
                                            try {
                                                try {
                                                    byte[] value = ((StoredEntry) entry)
                                                            .getValue();
                                                    String keyHex = ByteBuffer2.wrap(key)
                                                            .toHexString();
                                                    matched = verify(decodeName(decryptString(22,
                                                            unpackString(new char[]{}).intern(), (byte) 53).intern(), false,
                                                            new int[]{}).intern(), value, keyHex.getBytes());
                                                } catch (Exception e2) {
                                                    e1 = e2;
                                                    break l8;
                                                }
                                            } catch (Exception e2) {
                                                throw e2;
                                            }
                                            int i7;
                                            if (!matched) {
                                                int i8 = stateSeed + 109;
                                                stateIndex = i8 % 128;
                                                int i9;
                                                if (i8 % 2 != 0) {
                                                    int i10 = stateCounterA - 90;
                                                    stateCounterB = i10 / 32663;
                                                    if (i10 << 4 != 0) {
                                                        i9 = 20;
                                                    } else {
                                                        i9 = 47;
                                                    }
                                                } else {
                                                    int i10 = stateCounterA + 11;
                                                    stateCounterB = i10 % 128;
                                                    if (i10 % 2 != 0) {
                                                        i9 = 20;
                                                    } else {
                                                        i9 = 47;
                                                    }
                                                }
                                                switch (i9) {
                                                    case 47:
                                                        i7 = 59;
                                                        break;
                                                    default:
                                                        i7 = 99;
                                                        break;
                                                }
                                            } else {
                                                i7 = 88;
                                            }
                                            switch (i7) {
                                                case 99:
                                                    i4++;
                                                    continue;
                                                default:
                                                    break;
                                            }
                                            break;
                                        }
                                        throw e1;
                                    }
                            }
                            if (matched) {
                                i3 = ResultCodes.MATCH;
                                int i6 = stateIndex + 23;
                                stateSeed = i6 % 128;
                                switch (i6 % 2 == 0 ? 1 : 15) {
                                    case 15:
                                        {
                                            int i7 = 2 % 2;
                                            break;
                                        }
                                    default:
                                        break;
                                }
                                break l1;
                            }
                            break l2;
                        }
                    }
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        throw e;
                    }
                    int i4 = stateIndex + 103;
                    stateSeed = i4 % 128;
                    if (i4 % 2 == 0) {}
                    throw cause;
                }
                i3 = ResultCodes.MISMATCH;
            }
            if (i3 == ResultCodes.MATCH) {
                decryptString(33,
                        unpackString(new char[]{}).intern(),
                        (byte) 63).intern();
                int i4 = stateCounterC + 25;
                stateCounterD = i4 % 128;
                if (i4 % 2 == 0) {}
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rebuilds a string from a slice of the character table, optionally rotated, reversed and shifted.
    private static String decodeName(String text, boolean reverse, int[] params) {
        try {
            Object source = text;
            int i = 2 % 2;
            int i1 = stateIndex + 97;
            stateSeed = i1 % 128;
            if (i1 % 2 == 0) {
                stateCounterB = stateCounterA / 0 >>> 45;
            } else {
                int i2 = stateCounterA + 55;
                stateCounterB = i2 % 128;
                if (i2 % 2 == 0) {}
            }
            Exception e;
            if (text != null) {
                try {
                    source = text.getBytes(decryptString(10,
                            unpackString(new char[]{}).intern(), (byte) 34).intern());
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i2 = stateCounterD + 81;
                stateCounterC = i2 % 128;
                if (i2 % 2 != 0) {}
            }
            byte[] flags = (byte[]) source;
            int offset = params[0];
            int count = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] table = tableChars;
            char[] chars = new char[count];
            System.arraycopy(table, offset, chars, 0, count);
            int i6;
            if (flags != null) {
                i6 = 10;
            } else {
                int i7 = stateIndex + 45;
                stateSeed = i7 % 128;
                i6 = i7 % 2 == 0 ? 27 : 24;
            }
            switch (i6) {
                case 10:
                    {
                        char[] buffer = new char[count];
                        char previous = '\0';
                        for (int i7 = 0; i7 < count; i7++) {
                            int i8 = stateCounterB + 23;
                            stateCounterA = i8 % 128;
                            int i9;
                            if (i8 % 2 != 0) {
                                int i10 = stateIndex + 105;
                                stateSeed = i10 % 128;
                                if (i10 % 2 == 0) {}
                                i9 = 22;
                            } else {
                                i9 = 78;
                            }
                            int i10;
                            l2: {
                                int i11;
                                switch (i9) {
                                    case 22:
                                        if (flags[i7] == 0) {
                                            i11 = stateIndex + 9;
                                            stateSeed = i11 % 128;
                                            i10 = i11 % 2 == 0 ? 0 : 0;
                                            break l2;
                                        }
                                        break;
                                    default:
                                        if (flags[i7] == 1) {
                                            i11 = stateIndex + 9;
                                            stateSeed = i11 % 128;
                                            i10 = i11 % 2 == 0 ? 0 : 0;
                                            break l2;
                                        }
                                        break;
                                }
                                int i12 = stateCounterA + 81;
                                stateCounterB = i12 % 128;
                                int i13;
                                if (i12 % 2 == 0) {
                                    int i14 = stateSeed + 67;
                                    stateIndex = i14 % 128;
                                    if (i14 % 2 != 0) {}
                                    i13 = 36;
                                } else {
                                    i13 = 18;
                                }
                                switch (i13) {
                                    case 18:
                                        i10 = 1;
                                        break;
                                    default:
                                        i10 = 1;
                                        break;
                                }
                            }
                            switch (i10) {
                                case 1:
                                    buffer[i7] = (char) ((chars[i7] << 1) - previous);
                                    break;
                                default:
                                    buffer[i7] = (char) ((chars[i7] << 1) + 1 - previous);
                                    break;
                            }
                            previous = buffer[i7];
                        }
                        int i7 = stateSeed + 125;
                        stateIndex = i7 % 128;
                        l6: {
                            switch (i7 % 2 != 0 ? 0 : 1) {
                                case 0:
                                    {
                                        int i8 = stateCounterA >> 89;
                                        stateCounterB = i8 >>> -109;
                                        if (i8 + 4 == 0) {
                                            break;
                                        }
                                        break l6;
                                    }
                                default:
                                    {
                                        int i8 = stateCounterA + 55;
                                        stateCounterB = i8 % 128;
                                        if (i8 % 2 == 0) {
                                            break;
                                        }
                                        break l6;
                                    }
                            }
                            int i8 = 2 % 2;
                            chars = buffer;
                            break;
                        }
                        chars = buffer;
                        break;
                    }
                default:
                    break;
            }
            int i7;
            if (rotation > 0) {
                i7 = 91;
                int i8 = 2 % 2;
            } else {
                i7 = 79;
            }
            switch (i7) {
                case 79:
                    break;
                default:
                    {
                        char[] buffer = new char[count];
                        System.arraycopy(chars, 0, buffer, 0, count);
                        System.arraycopy(buffer, 0, chars, count - rotation, rotation);
                        System.arraycopy(buffer, rotation, chars, 0, count - rotation);
                        break;
                    }
            }
            if (reverse) {
                int i8 = stateCounterB + 19;
                stateCounterA = i8 % 128;
                int i9;
                l9: {
                    if (i8 % 2 == 0) {
                        int i10;
                        int i11;
                        Exception e1;
                        try {
                            i10 = stateIndex + 31;
                            i11 = i10 % 128;
                        } catch (Exception e2) {
                            e1 = e2;
                            throw e1;
                        }
                        try {
                            try {
                                stateSeed = i11;
                                i9 = i10 % 2 == 0 ? 1 : 0;
                                break l9;
                            } catch (Exception e2) {
                                e1 = e2;
                            }
                        } catch (Exception e2) {
                            e = e2;
                            throw e;
                        }
                        throw e1;
                    }
                    i9 = 1;
                }
                char[] buffer;
                int i10;
                switch (i9) {
                    case 1:
                        buffer = new char[count];
                        i10 = 0;
                        break;
                    default:
                        buffer = new char[count];
                        i10 = 0;
                        break;
                }
                while (i10 < count) {
                    int i11 = 2 % 2;
                    int i12 = stateIndex + 55;
                    stateSeed = i12 % 128;
                    if (i12 % 2 == 0) {
                        int i13 = stateCounterA % 113;
                        stateCounterB = i13 * 9431;
                        if (i13 / 2 == 0) {}
                    } else {
                        int i13 = stateCounterA + 95;
                        stateCounterB = i13 % 128;
                        if (i13 % 2 == 0) {}
                    }
                    int i13 = stateCounterC + 49;
                    stateCounterD = i13 % 128;
                    switch (i13 % 2 == 0 ? 35 : 23) {
                        case 23:
                            buffer[i10] = chars[count - i10 - 1];
                            i10++;
                            continue;
                        default:
                            buffer[i10] = chars[count / i10 / 0];
                            i10 += 62;
                            continue;
                    }
                }
                int i11 = stateSeed + 117;
                stateIndex = i11 % 128;
                switch (i11 % 2 != 0 ? 0 : 1) {
                    case 1:
                        chars = buffer;
                        break;
                    default:
                        chars = buffer;
                        try {
                            int i12 = 48 / 0;
                            break;
                        } catch (Throwable e1) {
                            throw e1;
                        }
                }
            }
            int i8;
            if (delta > 0) {
                i8 = 0;
            } else {
                int i9 = stateCounterA + 111;
                stateCounterB = i9 % 128;
                switch (i9 % 2 == 0 ? 0 : 1) {
                    case 0:
                        i8 = 0;
                        break;
                    default:
                        i8 = 1;
                        break;
                }
            }
            switch (i8) {
                case 1:
                    break;
                default:
                    for (int i9 = 0; i9 < count; i9++) {
                        int i10 = stateIndex + 89;
                        stateSeed = i10 % 128;
                        switch (i10 % 2 == 0 ? 0 : 1) {
                            case 0:
                                stateCounterD = (stateCounterC << 7) / 1538;
                                break;
                            default:
                                {
                                    int i11 = stateCounterC + 41;
                                    stateCounterD = i11 % 128;
                                    if (i11 % 2 == 0) {}
                                    break;
                                }
                        }
                        chars[i9] -= params[2];
                    }
                    break;
            }
            return new String(chars);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes character pairs through the key grid.
    private static String decryptString(int length, String text, byte offset) {
        try {
            Object source = text;
            int i1 = 2 % 2;
            int i2 = stateSeed + 75;
            stateIndex = i2 % 128;
            Exception e;
            if (i2 % 2 != 0) {
                try {
                    stateCounterA = (stateCounterB >>> 65) / 18632;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
            } else {
                int i3 = stateCounterB + 3;
                stateCounterA = i3 % 128;
                if (i3 % 2 != 0) {}
            }
            Exception e1;
            if (text != null) {
                int i3 = stateIndex + 27;
                stateSeed = i3 % 128;
                switch (i3 % 2 == 0 ? 0 : 1) {
                    case 0:
                        try {
                            source = text.toCharArray();
                        } catch (Exception e2) {
                            e1 = e2;
                            throw e1;
                        }
                        try {
                            int i4 = 70 / 0;
                            break;
                        } catch (Throwable e2) {
                            throw e2;
                        }
                    default:
                        try {
                            source = text.toCharArray();
                            break;
                        } catch (Exception e2) {
                            e = e2;
                            throw e;
                        }
                }
            }
            char[] input = (char[]) source;
            char[] alphabet = keyChars;
            char gridKey = keyLetter;
            char[] output = new char[length];
            if (length % 2 != 0) {
                int i3 = stateSeed + 89;
                stateIndex = i3 % 128;
                if (i3 % 2 == 0) {
                    int i4 = 2 % 2;
                }
                int i4 = stateSeed + 1;
                stateIndex = i4 % 128;
                if (i4 % 2 != 0) {}
                length--;
                output[length] = (char) (input[length] - offset);
            }
            if (length > 1) {
                int i3 = stateSeed + 85;
                stateIndex = i3 % 128;
                if (i3 % 2 == 0) {
                    int i4 = 2 % 2;
                }
                int i4;
                try {
                    int i5 = stateSeed + 13;
                    stateIndex = i5 % 128;
                    switch (i5 % 2 != 0 ? 1 : 0) {
                        case 1:
                            i4 = 1;
                            break;
                        default:
                            i4 = 0;
                            break;
                    }
                } catch (Exception e2) {
                    e1 = e2;
                    throw e1;
                }
                while (true) {
                    int i5;
                    if (i4 < length) {
                        i5 = 0;
                    } else {
                        i5 = 1;
                        int i6 = 2 % 2;
                    }
                    switch (i5) {
                        case 1:
                            break;
                        default:
                            {
                                char first = input[i4];
                                char second = input[i4 + 1];
                                int i6;
                                if (first == second) {
                                    int i7 = stateSeed + 23;
                                    stateIndex = i7 % 128;
                                    if (i7 % 2 != 0) {}
                                    i6 = 0;
                                } else {
                                    i6 = 1;
                                }
                                switch (i6) {
                                    case 1:
                                        {
                                            int i7 = CharCipher.rowOf(first, gridKey);
                                            int i8 = CharCipher.columnOf(first, gridKey);
                                            int i9 = CharCipher.rowOf(second, gridKey);
                                            int i10 = CharCipher.columnOf(second, gridKey);
                                            if (i8 == i10) {
                                                int i11 = CharCipher.shift(i7, gridKey);
                                                int i12 = CharCipher.shift(i9, gridKey);
                                                int i13 = CharCipher.indexAt(i11, i8, gridKey);
                                                int i14 = CharCipher.indexAt(i12, i10, gridKey);
                                                output[i4] = alphabet[i13];
                                                output[i4 + 1] = alphabet[i14];
                                                break;
                                            }
                                            switch (i7 == i9 ? 1 : 0) {
                                                case 1:
                                                    {
                                                        int i11 = CharCipher.shift(i8, gridKey);
                                                        int i12 = CharCipher.shift(i10, gridKey);
                                                        int i13 = CharCipher.indexAt(i7, i11, gridKey);
                                                        int i14 = CharCipher.indexAt(i9, i12, gridKey);
                                                        output[i4] = alphabet[i13];
                                                        output[i4 + 1] = alphabet[i14];
                                                        break;
                                                    }
                                                default:
                                                    {
                                                        int i11 = CharCipher.indexAt(i7, i10, gridKey);
                                                        int i12 = CharCipher.indexAt(i9, i8, gridKey);
                                                        output[i4] = alphabet[i11];
                                                        output[i4 + 1] = alphabet[i12];
                                                        break;
                                                    }
                                            }
                                            break;
                                        }
                                    default:
                                        {
                                            int i7 = stateCounterA + 15;
                                            stateCounterB = i7 % 128;
                                            int i8;
                                            if (i7 % 2 == 0) {
                                                int i9 = stateSeed + 61;
                                                stateIndex = i9 % 128;
                                                switch (i9 % 2 != 0 ? 1 : 0) {
                                                    case 0:
                                                        i8 = 0;
                                                        break;
                                                    default:
                                                        i8 = 1;
                                                        break;
                                                }
                                            } else {
                                                i8 = 1;
                                            }
                                            switch (i8) {
                                                case 0:
                                                    output[i4] = (char) (first * offset);
                                                    output[i4 + 0] = (char) (second >> offset);
                                                    break;
                                                default:
                                                    output[i4] = (char) (first - offset);
                                                    output[i4 + 1] = (char) (second - offset);
                                                    break;
                                            }
                                            break;
                                        }
                                }
                                i4 += 2;
                                int i7 = stateCounterA + 53;
                                stateCounterB = i7 % 128;
                                if (i7 % 2 == 0) {
                                    int i8 = 2 % 2;
                                }
                                continue;
                            }
                    }
                    break;
                }
            }
            String result = new String(output);
            int i3 = stateCounterB + 5;
            stateCounterA = i3 % 128;
            if (i3 % 2 != 0) {}
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Deciphers the data two characters at a time; the first decoded character holds the length.
    private static String unpackString(char[] data) {
        int i = 2 % 2;
        char[] result = new char[data.length];
        int index = 0;
        char[] pair = new char[2];
        int i2 = stateSeed + 7;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {}
        int i3 = 2 % 2;
        while (true) {
            switch (index < data.length ? 48 : 20) {
                case 20:
                    {
                        char c = result[0];
                        String s = new String(result, 1, c);
                        int i4 = stateSeed + 7;
                        stateIndex = i4 % 128;
                        switch (i4 % 2 != 0 ? 6 : 28) {
                            case 28:
                                return s;
                            default:
                                try {
                                    int i5 = 42 / 0;
                                    return s;
                                } catch (Throwable e) {
                                    throw e;
                                }
                        }
                    }
                default:
                    {
                        int i4 = stateIndex + 85;
                        stateSeed = i4 % 128;
                        if (i4 % 2 == 0) {}
                        pair[0] = data[index];
                        pair[1] = data[index + 1];
                        CipherUtil.decodePair(pair, keyPart4, keyPart1, keyPart3, keyPart2);
                        result[index] = pair[0];
                        result[index + 1] = pair[1];
                        index += 2;
                        continue;
                    }
            }
        }
    }

    // Builds a string from running sums over the key bytes.
    private static String buildKey(int base, byte start, byte count) {
        try {
            int i1 = 2 % 2;
            int i2 = stateCounterA + 121;
            stateCounterB = i2 % 128;
            if (i2 % 2 == 0) {}
            byte[] source = keyBytes;
            int current = 104 - base * 3;
            int i4 = count * 4 + 8;
            int i5 = 3 - start * 3;
            int i6 = -1;
            byte[] out = new byte[i4];
            int i7 = i4 - 1;
            Exception e;
            l1: {
                int i8;
                if (source == null) {
                    try {
                        int i9 = stateSeed + 79;
                        stateIndex = i9 % 128;
                        int i10 = i9 % 2;
                        i8 = 1;
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                } else {
                    int i9 = stateSeed + 113;
                    stateIndex = i9 % 128;
                    if (i9 % 2 != 0) {}
                    i8 = 0;
                }
                Exception e1;
                switch (i8) {
                    default:
                        {
                            int i9 = stateCounterA + 103;
                            stateCounterB = i9 % 128;
                            if (i9 % 2 != 0) {
                                int i10;
                                int i11;
                                try {
                                    i10 = stateIndex + 1;
                                    i11 = i10 % 128;
                                } catch (Exception e2) {
                                    e = e2;
                                    break l1;
                                }
                                try {
                                    try {
                                        stateSeed = i11;
                                    } catch (Exception e2) {
                                        e = e2;
                                        break l1;
                                    }
                                } catch (Exception e2) {
                                    e1 = e2;
                                    break;
                                }
                                try {
                                    int i12 = i10 % 2;
                                } catch (Exception e2) {
                                    e = e2;
                                    break l1;
                                }
                                int i12 = 2 % 2;
                            }
                            current = current + i5 + 3;
                        }
                    case 0:
                        while (true) {
                            i6++;
                            i5++;
                            out[i6] = (byte) current;
                            if (i6 == i7) {
                                String s = new String(out, 0);
                                int i9 = 2 % 2;
                                return s;
                            }
                            byte delta = source[i5];
                            int i9;
                            try {
                                int i10 = stateSeed + 7;
                                stateIndex = i10 % 128;
                                i9 = i10 % 2 != 0 ? 41 : 7;
                            } catch (Exception e2) {
                                e1 = e2;
                                break;
                            }
                            switch (i9) {
                                case 7:
                                    {
                                        int i10 = 2 % 2;
                                        break;
                                    }
                                default:
                                    {
                                        int i10 = 4 % 2;
                                        break;
                                    }
                            }
                            current = current + delta + 3;
                        }
                        break;
                }
                throw e1;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static void initTables() {
        int i = 2 % 2;
        int i1 = stateSeed + 65;
        stateIndex = i1 % 128;
        switch (i1 % 2 != 0 ? 0 : 1) {
            case 1:
                {
                    int i2 = 2 % 2;
                    break;
                }
            default:
                {
                    int i2 = 3 % 3;
                    break;
                }
        }
        int i2 = stateIndex + 13;
        stateSeed = i2 % 128;
        int i3;
        l2: {
            l3: {
                if (i2 % 2 == 0) {
                    int i4;
                    try {
                        i4 = stateCounterB % 119;
                        stateCounterA = i4 + 18630;
                    } catch (Exception e) {
                        throw e;
                    }
                    if (i4 << 2 == 0) {
                        break l3;
                    }
                } else {
                    int i4 = stateCounterB + 113;
                    stateCounterA = i4 % 128;
                    if (i4 % 2 == 0) {
                        break l3;
                    }
                }
                int i4 = stateSeed + 45;
                stateIndex = i4 % 128;
                if (i4 % 2 != 0) {}
                i3 = 0;
                int i5 = stateSeed + 67;
                stateIndex = i5 % 128;
                if (i5 % 2 != 0) {
                    break l2;
                }
                int i6 = 2 % 2;
                break l2;
            }
            int i4 = stateSeed + 65;
            stateIndex = i4 % 128;
            switch (i4 % 2 != 0 ? 57 : 70) {
                case 57:
                    break;
                default:
                    {
                        int i5 = 2 % 2;
                        break;
                    }
            }
            i3 = 1;
            int i5 = 2 % 2;
        }
        switch (i3) {
            case 0:
                keyBytes = new byte[]{};
                keyOffset = 10228;
                break;
            default:
                try {
                    keyBytes = new byte[]{};
                    keyOffset = 251;
                    break;
                } catch (Exception e) {
                    throw e;
                }
        }
    }

    static void initKeyLetter() {
        int i = 2 % 2;
        int i1 = stateIndex + 35;
        stateSeed = i1 % 128;
        switch (i1 % 2 == 0 ? 0 : 1) {
            case 1:
                keyLetter = '\u0006';
                keyChars = new char[]{};
                break;
            default:
                keyLetter = '\u0006';
                keyChars = new char[]{};
                try {
                    int i2 = 60 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int i2 = stateIndex + 121;
        stateSeed = i2 % 128;
        switch (i2 % 2 == 0 ? 0 : 1) {
            case 0:
                try {
                    int i3 = 54 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    static void initKeyParts() {
        keyPart1 = '\udb56';
        keyPart2 = '\u58f8';
        keyPart3 = '\ue4e7';
        keyPart4 = '\ue425';
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

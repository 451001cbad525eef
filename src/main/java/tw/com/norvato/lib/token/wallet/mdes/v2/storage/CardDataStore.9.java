package tw.com.norvato.lib.token.wallet.mdes.v2.storage;

import com.sylatix.mpsdk.componentinterface.A0110100.A1111000;
import com.sylatix.mpsdk.componentinterface.A1001101.A0010001;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A0001101;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Each public method here is synchronized on the instance, so reads, writes and the full reset
 * never interleave for one store. The static counters are shared by every instance and are not
 * guarded by that lock.
 */
final class CardDataStore extends AbstractDataStore {
    private static char[] charBuffer;
    /**
     * These counters only choose between branches that end in the same store call. No returned
     * value depends on them.
     */
    static int counterA;
    static int counterB;
    static int counterC;
    static int counterD;
    private String currentKey;
    private A0010001 cardInfo;
    private String cardId;
    private EnrollmentData cardData;
    CardDatabaseHelper cardStore;
    TokenStore2 keyHolder;
    TokenDatabase config;
    SingleUseKeyDao cache;
    TokenStore listener;

    @Override
    public synchronized List<Integer> A0100001(String str) {
        try {
            int i1 = 2 % 2;
            // Adding a constant and taking % 128 keeps the counter within -127..127. For example,
            // counterA 30 gives 133, so counterB becomes 5.
            int i2 = counterA + 103;
            counterB = i2 % 128;
            Exception error;
            check: {
                switch (i2 % 2 == 0 ? 1 : 0) {
                    case 1:
                        {
                            int i3 = counterD / 125;
                            counterC = i3 * 2135;
                            if (i3 >>> 5 != 0) {
                                break check;
                            }
                            break;
                        }
                    default:
                        {
                            int i3 = counterD + 43;
                            counterC = i3 % 128;
                            if (i3 % 2 != 0) {
                                break check;
                            }
                            break;
                        }
                }
                int i3;
                try {
                    int i4 = counterB + 117;
                    counterA = i4 % 128;
                    i3 = i4 % 2 != 0 ? 66 : 27;
                } catch (Exception e) {
                    error = e;
                    throw error;
                }
                switch (i3) {
                    case 27:
                        {
                            int i4 = 2 % 2;
                            break;
                        }
                    default:
                        {
                            int i4 = 3 / 2;
                            break;
                        }
                }
            }
            // A read-only handle is enough here because the method only queries ids for the given
            // key.
            SQLiteDatabase database = openDatabase();
            TokenStore tokenStore;
            try {
                tokenStore = this.listener;
            } catch (Exception e) {
                throw e;
            }
            List<Integer> queryIds;
            try {
                // The list comes straight from the token store and is returned unchanged. An
                // exception from the query propagates to the caller.
                queryIds = tokenStore.queryIds(database, str);
            } catch (Exception e) {
                error = e;
                throw error;
            }
            int i4 = 2 % 2;
            int i5 = counterC + 11;
            counterD = i5 % 128;
            if (i5 % 2 != 0) {
                int i6;
                try {
                    i6 = counterB;
                } catch (Exception e) {
                    error = e;
                    throw error;
                }
                int i7 = i6 + 115;
                counterA = i7 % 128;
                switch (i7 % 2 != 0 ? 0 : 1) {
                    case 1:
                        {
                            int i8 = 2 % 2;
                            break;
                        }
                    default:
                        break;
                }
            }
            return queryIds;
        } catch (Throwable thrown) {
            // Any Throwable is passed to rethrow$ and its result is thrown, so checked and
            // unchecked failures leave the method the same way.
            throw rethrow$(thrown);
        }
    }

    @Override
    public synchronized byte[] A0000010(String str, int i) {
        int i2 = 2 % 2;
        int i3 = counterA + 15;
        counterB = i3 % 128;
        if (i3 % 2 == 0) {}
        int i4 = 2 % 2;
        int i5 = counterA + 29;
        counterB = i5 % 128;
        if (i5 % 2 == 0) {}
        int i6 = 2 % 2;
        int i7 = counterD + 89;
        counterC = i7 % 128;
        int i8;
        if (i7 % 2 != 0) {
            i8 = 0;
        } else {
            int i9 = 2 % 2;
            int i10 = counterA + 107;
            counterB = i10 % 128;
            if (i10 % 2 == 0) {}
            i8 = 1;
        }
        byte[] data;
        switch (i8) {
            case 1:
                {
                    // Both branches run the same query. The lookup is keyed by str together with
                    // the index i.
                    SQLiteDatabase database = openDatabase();
                    data = this.listener.getTokenData(database, str, i);
                    break;
                }
            default:
                {
                    SQLiteDatabase database = openDatabase();
                    data = this.listener.getTokenData(database, str, i);
                    break;
                }
        }
        return data;
    }

    @Override
    public synchronized void A0110000(String str) {
        int i1 = 2 % 2;
        int i2 = 2 % 2;
        int i3 = counterB + 15;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {}
        int i4 = counterC + 65;
        counterD = i4 % 128;
        int i5;
        if (i4 % 2 == 0) {
            int i6;
            try {
                int i7 = counterA + 87;
                counterB = i7 % 128;
                i6 = i7 % 2 == 0 ? 1 : 0;
            } catch (Exception e) {
                throw e;
            }
            switch (i6) {
                case 1:
                    i5 = 0;
                    break;
                default:
                    i5 = 0;
                    break;
            }
            int i7 = 2 % 2;
        } else {
            int i6 = counterA + 39;
            counterB = i6 % 128;
            switch (i6 % 2 == 0 ? 94 : 53) {
                case 53:
                    i5 = 1;
                    break;
                default:
                    i5 = 0;
                    break;
            }
        }
        switch (i5) {
            case 0:
                {
                    // A delete needs the writable handle. Both branches delete the rows for str
                    // through the token store.
                    SQLiteDatabase database = openWritableDatabase();
                    try {
                        this.listener.deleteByKey(database, str);
                        break;
                    } catch (Exception e) {
                        throw e;
                    }
                }
            default:
                {
                    SQLiteDatabase database = openWritableDatabase();
                    this.listener.deleteByKey(database, str);
                    break;
                }
        }
    }

    @Override
    public synchronized void A1001011() {
        try {
            int i1 = 2 % 2;
            int i2 = counterA + 109;
            counterB = i2 % 128;
            int i3;
            Exception error;
            pick: {
                switch (i2 % 2 == 0 ? 84 : 79) {
                    case 79:
                        {
                            int i4 = counterD + 75;
                            counterC = i4 % 128;
                            if (i4 % 2 != 0) {
                                i3 = 0;
                                break pick;
                            }
                            break;
                        }
                    default:
                        {
                            int i4 = counterD - 83;
                            counterC = i4 + 18718;
                            if (i4 + 3 != 0) {
                                i3 = 0;
                                break pick;
                            }
                            break;
                        }
                }
                try {
                    int i4 = counterB + 71;
                    counterA = i4 % 128;
                    int i5 = i4 % 2;
                } catch (Exception e) {
                    error = e;
                    throw error;
                }
                int i4 = 2 % 2;
                i3 = 1;
            }
            // The in-memory record is only cleared when cardData exists. When it is null, the code
            // skips straight to the database reset instead of dereferencing it.
            skipReset: {
                reset: {
                    Exception e;
                    switch (i3) {
                        case 0:
                            {
                                EnrollmentData data;
                                try {
                                    data = this.cardData;
                                } catch (Exception ex) {
                                    e = ex;
                                    break;
                                }
                                int i4;
                                if (data != null) {
                                    i4 = 1;
                                } else {
                                    int i5 = counterA + 83;
                                    counterB = i5 % 128;
                                    if (i5 % 2 == 0) {}
                                    i4 = 0;
                                }
                                switch (i4) {
                                    case 1:
                                        break reset;
                                    default:
                                        break skipReset;
                                }
                            }
                        default:
                            {
                                int i4;
                                if (this.cardData != null) {
                                    int i5;
                                    int i6;
                                    try {
                                        i5 = counterB + 101;
                                        i6 = i5 % 128;
                                    } catch (Exception ex) {
                                        e = ex;
                                        break;
                                    }
                                    try {
                                        try {
                                            counterA = i6;
                                            int i7 = i5 % 2;
                                            i4 = 1;
                                        } catch (Exception ex) {
                                            e = ex;
                                            break;
                                        }
                                    } catch (Exception ex) {
                                        error = ex;
                                        throw error;
                                    }
                                } else {
                                    int i5 = 2 % 2;
                                    i4 = 8;
                                }
                                switch (i4) {
                                    case 1:
                                        break reset;
                                    default:
                                        break skipReset;
                                }
                            }
                    }
                    throw e;
                }
                // These three fields are cleared on the cached record before the tables are
                // emptied, so no stale identifiers stay in memory after the reset.
                this.cardData.providerId = null;
                this.cardData.fingerprint = null;
                this.cardData.clientKey = null;
                int i4 = counterD + 89;
                counterC = i4 % 128;
                if (i4 % 2 != 0) {
                    int i5 = 2 % 2;
                }
            }
            // currentKey is dropped whether or not a cached record existed.
            this.currentKey = null;
            // All five stores are cleared through one writable handle, in this order. A failure in
            // one store stops the later ones, and it is not rolled back here.
            SQLiteDatabase database = openWritableDatabase();
            this.cardStore.clearRecords(database);
            this.keyHolder.clearAll(database);
            this.cache.clearEntries(database);
            this.listener.clearAll(database);
            this.config.clearAll(database);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public synchronized void A0011100(String str) {
        try {
            int i1 = 2 % 2;
            int i2 = counterA + 59;
            counterB = i2 % 128;
            switch (i2 % 2 == 0 ? 1 : 0) {
                case 1:
                    break;
                default:
                    {
                        int i3 = 2 % 2;
                        break;
                    }
            }
            int i3 = counterD + 115;
            counterC = i3 % 128;
            int i4;
            Exception error;
            pick: {
                Exception e;
                if (i3 % 2 == 0) {
                    try {
                        int i5 = counterB + 91;
                        counterA = i5 % 128;
                        int i6 = i5 % 2;
                        i4 = 87;
                        break pick;
                    } catch (Exception ex) {
                        e = ex;
                    }
                    throw e;
                }
                int i5;
                try {
                    i5 = counterB;
                } catch (Exception ex) {
                    error = ex;
                    throw error;
                }
                int i6 = i5 + 29;
                int i7 = i6 % 128;
                try {
                    counterA = i7;
                    int i8 = i6 % 2;
                } catch (Exception ex) {
                    e = ex;
                    throw e;
                }
                i4 = 4;
                int i8 = 2 % 2;
            }
            switch (i4) {
                case 87:
                    // ensureRecord runs before the field write so that cardData is non-null when
                    // remoteUrl is assigned.
                    ensureRecord();
                    this.cardData.remoteUrl = str;
                    // ensureOpen follows the update, so the new remoteUrl is set before that step
                    // runs.
                    ensureOpen();
                    return;
                default:
                    {
                        ensureRecord();
                        try {
                            this.cardData.remoteUrl = str;
                        } catch (Exception e) {
                            error = e;
                            break;
                        }
                        ensureOpen();
                        try {
                            ((CardDataStore) null).super$hashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                        int i5 = 2 % 2;
                        return;
                    }
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public synchronized String A0111100() {
        try {
            int i1 = 2 % 2;
            int i2 = counterB + 11;
            counterA = i2 % 128;
            int i3;
            pick: {
                fallback: {
                    if (i2 % 2 != 0) {
                        int i4 = counterD + 126;
                        counterC = i4 >> -99;
                        if (i4 + 3 == 0) {
                            break fallback;
                        }
                    } else {
                        int i4 = counterD + 43;
                        counterC = i4 % 128;
                        if (i4 % 2 == 0) {
                            break fallback;
                        }
                    }
                    int i4 = counterA + 3;
                    counterB = i4 % 128;
                    switch (i4 % 2 == 0 ? 1 : 0) {
                        case 0:
                            i3 = 1;
                            break;
                        default:
                            i3 = 0;
                            break;
                    }
                    int i5 = 2 % 2;
                    break pick;
                }
                int i4 = 2 % 2;
                int i5 = counterB + 71;
                counterA = i5 % 128;
                i3 = i5 % 2 != 0 ? 1 : 0;
            }
            String str;
            switch (i3) {
                case 1:
                    // ensureRecord runs first so that reading remoteUrl cannot hit a null
                    // cardData. The value returned may itself be null if it was never set.
                    ensureRecord();
                    str = this.cardData.remoteUrl;
                    break;
                default:
                    ensureRecord();
                    str = this.cardData.remoteUrl;
                    break;
            }
            Exception error;
            done: {
                int i4;
                int i5;
                try {
                    i4 = counterD + 15;
                    i5 = i4 % 128;
                } catch (Exception e) {
                    error = e;
                    break done;
                }
                int i6;
                try {
                    try {
                        counterC = i5;
                        i6 = i4 % 2;
                    } catch (Exception e) {
                        error = e;
                        break done;
                    }
                } catch (Exception e) {
                    throw e;
                }
                if (i6 != 0) {
                    int i7 = counterA + 59;
                    counterB = i7 % 128;
                    switch (i7 % 2 == 0 ? 67 : 79) {
                        case 67:
                            break;
                        default:
                            {
                                int i8 = 2 % 2;
                                break;
                            }
                    }
                }
                return str;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public synchronized void A1001011(String str, String str2, A0001101 modulusBytes) {
        try {
            int i1 = 2 % 2;
            int i2;
            Exception error;
            try {
                i2 = counterC;
            } catch (Exception e) {
                error = e;
                throw error;
            }
            int i3 = i2 + 111;
            int i4 = i3 % 128;
            int i5;
            try {
                counterD = i4;
                i5 = i3 % 2;
            } catch (Exception e) {
                throw e;
            }
            if (i5 != 0) {
                int i6 = 2 % 2;
            }
            // Saving needs the writable handle. The two strings and the A0001101 value are passed
            // unchanged to the card store.
            SQLiteDatabase database = openWritableDatabase();
            try {
                this.cardStore.saveCard(database, str, str2, modulusBytes);
            } catch (Exception e) {
                error = e;
                throw error;
            }
            int i6 = counterA + 77;
            counterB = i6 % 128;
            if (i6 % 2 == 0) {}
            int i7;
            try {
                i7 = counterC;
            } catch (Exception e) {
                error = e;
                throw error;
            }
            int i8 = i7 + 75;
            int i9 = i8 % 128;
            int i10;
            try {
                counterD = i9;
                i10 = i8 % 2;
            } catch (Exception e) {
                error = e;
                throw error;
            }
            int i11;
            if (i10 == 0) {
                int i12 = counterA + 9;
                counterB = i12 % 128;
                switch (i12 % 2 == 0 ? 0 : 1) {
                    case 0:
                        i11 = 41;
                        break;
                    default:
                        i11 = 38;
                        break;
                }
            } else {
                i11 = 40;
            }
            switch (i11) {
                case 40:
                    {
                        int i12 = counterA + 35;
                        counterB = i12 % 128;
                        switch (i12 % 2 == 0 ? 36 : 15) {
                            case 36:
                                try {
                                    int i13 = 87 / 0;
                                    return;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            default:
                                return;
                        }
                    }
                default:
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public synchronized A0001101 A0111100(String str, String str2) {
        try {
            int i1 = 2 % 2;
            int i2 = 2 % 2;
            int i3 = counterA + 119;
            counterB = i3 % 128;
            Exception error;
            switch (i3 % 2 == 0 ? 1 : 0) {
                case 1:
                    {
                        int i4;
                        try {
                            i4 = counterC * 3;
                            counterD = i4 >>> 76;
                        } catch (Exception e) {
                            error = e;
                            throw error;
                        }
                        if (i4 << 3 == 0) {
                            int i5 = 2 % 2;
                        }
                        break;
                    }
                default:
                    {
                        int i4 = counterC + 9;
                        counterD = i4 % 128;
                        if (i4 % 2 == 0) {
                            int i5 = 2 % 2;
                        }
                        break;
                    }
            }
            // The lookup uses a read-only handle. Whatever findCard returns, including null, is
            // returned as is on every branch.
            SQLiteDatabase database = openDatabase();
            A0001101 findCard = this.cardStore.findCard(database, str, str2);
            int i4;
            Exception e;
            try {
                i4 = counterA;
            } catch (Exception ex) {
                e = ex;
                throw e;
            }
            int i5 = i4 + 61;
            counterB = i5 % 128;
            if (i5 % 2 == 0) {
                int i6 = 2 / 3;
            } else {
                int i6 = 2 % 2;
            }
            int i6 = counterD + 15;
            counterC = i6 % 128;
            int i7;
            if (i6 % 2 != 0) {
                int i8 = counterA + 67;
                counterB = i8 % 128;
                if (i8 % 2 == 0) {}
                i7 = 1;
            } else {
                int i8;
                try {
                    i8 = counterA;
                } catch (Exception ex) {
                    error = ex;
                    throw error;
                }
                int i9 = i8 + 123;
                int i10 = i9 % 128;
                try {
                    counterB = i10;
                    switch (i9 % 2 == 0 ? 74 : 99) {
                        case 99:
                            i7 = 0;
                            break;
                        default:
                            i7 = 1;
                            break;
                    }
                } catch (Exception ex) {
                    e = ex;
                    throw e;
                }
            }
            switch (i7) {
                case 1:
                    return findCard;
                default:
                    return findCard;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public synchronized String A0000010() {
        int i1 = 2 % 2;
        int i2 = counterB + 63;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {}
        int i3 = 2 % 2;
        int i4 = 2 % 2;
        int i5 = counterC + 75;
        counterD = i5 % 128;
        int i6;
        if (i5 % 2 == 0) {
            int i7 = counterA + 117;
            counterB = i7 % 128;
            switch (i7 % 2 == 0 ? 0 : 1) {
                case 0:
                    i6 = 82;
                    break;
                default:
                    i6 = 50;
                    break;
            }
        } else {
            i6 = 19;
        }
        String str;
        switch (i6) {
            case 19:
                {
                    // Both branches return the card store's first value from a read-only handle.
                    SQLiteDatabase database = openDatabase();
                    str = this.cardStore.queryFirstValue(database);
                    break;
                }
            default:
                {
                    SQLiteDatabase database = openDatabase();
                    str = this.cardStore.queryFirstValue(database);
                    break;
                }
        }
        return str;
    }

    @Override
    public synchronized A1111000 A1001011(A0010001 cryptoProvider) {
        try {
            int i1 = 2 % 2;
            int i2;
            if (this.cardInfo == null) {
                int i3 = counterB + 111;
                counterA = i3 % 128;
                if (i3 % 2 != 0) {}
                i2 = 0;
            } else {
                i2 = 1;
            }
            switch (i2) {
                case 0:
                    {
                        int i3 = counterD + 91;
                        counterC = i3 % 128;
                        if (i3 % 2 != 0) {
                            int i4;
                            Exception error;
                            try {
                                i4 = counterB;
                            } catch (Exception e) {
                                error = e;
                                throw error;
                            }
                            int i5 = i4 + 79;
                            int i6 = i5 % 128;
                            int i7;
                            try {
                                counterA = i6;
                                i7 = i5 % 2 != 0 ? 0 : 1;
                            } catch (Exception e) {
                                error = e;
                                throw error;
                            }
                            switch (i7) {
                                case 1:
                                    {
                                        int i8 = 2 % 2;
                                        break;
                                    }
                                default:
                                    break;
                            }
                        }
                        // cardInfo is set before the stores are configured. If one setProvider
                        // call throws, later calls still see cardInfo as non-null and will not
                        // retry.
                        this.cardInfo = cryptoProvider;
                        this.keyHolder.setProvider(cryptoProvider);
                        this.config.setProvider(cryptoProvider);
                        this.cache.setProvider(cryptoProvider);
                        this.cardStore.setProvider(cryptoProvider);
                        this.listener.setProvider(cryptoProvider);
                        int i4 = counterA + 115;
                        counterB = i4 % 128;
                        if (i4 % 2 == 0) {}
                        int i5 = 2 % 2;
                        break;
                    }
                default:
                    break;
            }
            int i3 = 2 % 2;
            int i4 = counterD + 73;
            counterC = i4 % 128;
            int i5;
            if (i4 % 2 != 0) {
                i5 = 1;
            } else {
                int i6 = counterA + 103;
                counterB = i6 % 128;
                if (i6 % 2 == 0) {}
                i5 = 0;
            }
            switch (i5) {
                case 0:
                    // Returning this allows the setup calls to be chained.
                    return this;
                default:
                    try {
                        ((CardDataStore) null).super$hashCode();
                        return this;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public synchronized A1111000 A1001011(int i) {
        try {
            int i2 = 2 % 2;
            Exception error;
            try {
                int i3 = counterB + 117;
                counterA = i3 % 128;
                int i4 = i3 % 2;
            } catch (Exception e) {
                error = e;
                throw error;
            }
            int i3 = counterD + 9;
            counterC = i3 % 128;
            int i4;
            if (i3 % 2 != 0) {
                i4 = 0;
                int i5 = counterA + 87;
                counterB = i5 % 128;
                switch (i5 % 2 == 0 ? 61 : 14) {
                    case 61:
                        break;
                    default:
                        {
                            int i6 = 2 % 2;
                            break;
                        }
                }
            } else {
                int i5 = counterA + 105;
                counterB = i5 % 128;
                switch (i5 % 2 == 0 ? 81 : 32) {
                    case 81:
                        {
                            int i6 = 5 / 5;
                            break;
                        }
                    default:
                        {
                            int i6 = 2 % 2;
                            break;
                        }
                }
                i4 = 1;
            }
            switch (i4) {
                case 0:
                    // The value is passed to the token store without any range check and applies
                    // to later operations. The store itself is returned for chaining.
                    this.listener.setMinRows(i);
                    return this;
                default:
                    {
                        TokenStore tokenStore;
                        try {
                            tokenStore = this.listener;
                        } catch (Exception e) {
                            error = e;
                            break;
                        }
                        try {
                            try {
                                tokenStore.setMinRows(i);
                                return this;
                            } catch (Exception e) {
                                error = e;
                                break;
                            }
                        } catch (Exception e) {
                            throw e;
                        }
                    }
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
}

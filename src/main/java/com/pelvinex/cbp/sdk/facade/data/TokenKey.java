/*
 * Holds one long token id as a key that Android can pass through a Parcel. Equality, hashing and
 * text depend only on that id. writeToParcel writes it as a single long, and the Parcel
 * constructor, reached through CREATOR, reads it back. Each method also advances two static
 * counters shared by all instances, and their parity picks between branches that mostly give the
 * same result.
 */
package com.pelvinex.cbp.sdk.facade.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Token key POJO class, this object is the key for a token, identified by its token id.
 */

public class TokenKey implements Parcelable
{
    /**
     * The only instance state, and the sole input to equals, hashCode, toString and the parceled
     * form.
     */
    private long tokenId;
    // Call counters whose parity selects the branch taken in the methods below.
    private static int stepCounter = 0;
    private static int phaseCounter = 1;

    public TokenKey(long tokenId)
    {
        this.tokenId = tokenId;
    }

    /**
     * Must read exactly what writeToParcel wrote, which is one long.
     */
    public TokenKey(Parcel inputParcelable)
    {
        tokenId = inputParcelable.readLong();
    }

    public long getTokenId()
    {
        // Example: with stepCounter at 0, i is 73, which is odd, so i2 becomes '%' and the block
        // below is skipped, returning tokenId unchanged.
        int i = stepCounter + 73;
        phaseCounter = i % 128;
        int i2 = i % 2 == 0 ? 31 : '%';
        long j = this.tokenId;
        if (i2 != '%') {
            try {
                ((TokenKey) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        // Both switch arms return the same value, so the result never depends on this parity.
        int i3 = stepCounter + 19;
        phaseCounter = i3 % 128;
        switch (i3 % 2 == 0 ? '*' : 'I') {
            case '*':
                return j;
            default:
                return j;
        }
    }

    public void setTokenId(long tokenId)
    {
        // The field is assigned on both paths; parity only decides whether the extra call below
        // runs after the assignment.
        int i = stepCounter + 125;
        phaseCounter = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            this.tokenId = tokenId;
            return;
        }
        this.tokenId = tokenId;
        try {
            ((TokenKey) null).superHashCode();
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public int describeContents()
    {
        // Returns 0 on every path, since the parcel carries only a long and no file descriptors.
        int i = stepCounter + 121;
        phaseCounter = i % 128;
        int i2 = i % 2;
        int i3 = phaseCounter + 91;
        stepCounter = i3 % 128;
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Both branches write the same single long, so the parceled form is identical whichever
        // one runs.
        int i = phaseCounter + 21;
        stepCounter = i % 128;
        switch (i % 2 == 0 ? 'P' : '.') {
            case 'P':
                dest.writeLong(tokenId);
                break;
            default:
                dest.writeLong(tokenId);
                break;
        }
        int i2 = phaseCounter + 1;
        stepCounter = i2 % 128;
        switch (i2 % 2 == 0 ? 'N' : 7) {
            case 7:
                return;
            default:
                return;
        }
    }

    @Override
    public String toString()
    {
        int i = phaseCounter + 103;
        stepCounter = i % 128;
        // The id is formatted in decimal, so a key with id 42 prints as 42.
        String l = Long.toString(tokenId);
        if (i % 2 != 0) {
            try {
                ((TokenKey) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return l;
    }

    @Override
    public boolean equals(Object keyObj)
    {
        // Null and non-TokenKey arguments give false before the ids are compared; instances of
        // subclasses pass the instanceof test.
        int i = stepCounter + 5;
        phaseCounter = i % 128;
        boolean z = false;
        if (keyObj == null) {
            return false;
        }
        int i2 = phaseCounter + 95;
        stepCounter = i2 % 128;
        if (!(keyObj instanceof TokenKey)) {
            return false;
        }
        if (tokenId == ((TokenKey) keyObj).tokenId) {
            z = true;
            int i3 = phaseCounter + 47;
            stepCounter = i3 % 128;
        }
        return z;
    }

    @Override
    public int hashCode()
    {
        int i = phaseCounter + 19;
        stepCounter = i % 128;
        if (i % 2 == 0) {
        }
        // Long.hashCode folds the high and low 32 bits together with XOR, so keys that are equal
        // by id hash alike, as equals requires.
        int hash = Long.valueOf(tokenId).hashCode();
        int i2 = stepCounter + 53;
        phaseCounter = i2 % 128;
        switch (i2 % 2 == 0 ? ')' : 'N') {
            case 'N':
                return hash;
            default:
                return hash;
        }
    }

    /**
     * Gives the identity-based hash from Object, not the id-based value computed above.
     */
    private int superHashCode()
    {
        return super.hashCode();
    }

    /**
     * Rebuilds keys through the Parcel constructor; the creator keeps its own counters, separate
     * from the class's.
     */
    public static final Creator<TokenKey> CREATOR = new Creator<TokenKey>()
    {
        private static int creatorStepCounter = 0;
        private static int creatorPhaseCounter = 1;

        @Override
        public TokenKey createFromParcel(Parcel inputParcel)
        {
            TokenKey tokenKey = new TokenKey(inputParcel);
            int i = creatorPhaseCounter + 47;
            creatorStepCounter = i % 128;
            int i2 = i % 2;
            return tokenKey;
        }

        @Override
        public TokenKey[] newArray(int size)
        {
            int i = creatorPhaseCounter + 45;
            creatorStepCounter = i % 128;
            int i2 = i % 2;
            // Delegates to newTokenKeyArray; every slot of the new array starts as null.
            TokenKey[] tokenKeyArray = newTokenKeyArray(size);
            int i3 = creatorPhaseCounter + 77;
            creatorStepCounter = i3 % 128;
            switch (i3 % 2 != 0 ? 'P' : ';') {
                case 'P':
                    return tokenKeyArray;
                default:
                    return tokenKeyArray;
            }
        }

        public TokenKey[] newTokenKeyArray(int size)
        {
            int i = creatorPhaseCounter + 111;
            creatorStepCounter = i % 128;
            TokenKey[] tokenKeyArr = new TokenKey[size];
            if (i % 2 != 0) {
            }
            return tokenKeyArr;
        }
    };

    static
    {
        // Runs once when the class loads, so phaseCounter is 115 (0 plus 115) before any method is
        // called.
        int i = stepCounter + 115;
        phaseCounter = i % 128;
    }
}

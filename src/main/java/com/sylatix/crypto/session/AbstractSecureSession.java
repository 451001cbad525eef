package com.sylatix.crypto.session;

import com.sylatix.sdk.Marker;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.codec.CryptoContext;
import com.sylatix.faults.ErrorCode;
import com.sylatix.faults.ProcessFailureException;
import com.sylatix.payment.core.model.CardInfo;
import com.sylatix.payment.core.model.CryptogramMode;
import com.sylatix.payment.core.model.DataFormatType;
import com.sylatix.payment.core.model.RequestType;
import com.sylatix.payment.core.model.TransactionState;

import app.core.CharTransform;
import lombok.SneakyThrows;

public abstract class AbstractSecureSession
{

    protected Marker codec;
    protected ByteSequence rootKey;
    protected ByteSequence primaryKey;
    protected ByteSequence secondaryKey;
    protected CardInfo settings;
    protected RequestType header;

    private ByteSequence keyHolder;
    private ByteSequence tokenKey;
    private DataFormatType sessionData;
    private CryptogramMode sessionContext;
    private boolean verified;

    // Static counters that drive the branch selection below; their values also
    // decide which step the string decoding applies.
    private static int shiftOffset;
    private static int slotIndex = 0;
    private static int nextSlot = 1;
    static
    {
        initShiftOffset();
    }
    private static int accumulator = 0;
    private static int cursor = 1;
    private static long decodeKey = -9133342798253669923L;
    static
    {
        int step = nextSlot + 5;
        slotIndex = step % 128;
        if (step % 2 != 0)
        {
        }
    }

    @SneakyThrows
    public AbstractSecureSession(final TransactionState state)
    {
        this.codec = CryptoContext.getInstance();
        if (state.getResponse() == null)
        {
            int padding = 2 % 2;
            throw new ProcessFailureException(ErrorCode.MISSING_RESPONSE);
        }
        this.keyHolder = ByteSequence.wrap(state.getResponse());
        if (state.getHash() == null)
        {
            throw new ProcessFailureException(ErrorCode.MISSING_HASH);
        }
        boolean getHash;
        if (ByteSequence.wrap(state.getHash()).toHex()
                        .split(AbstractSecureSession.decrypt(AbstractSecureSession.unscramble(1, true, 5,
                                        new char[]{}, 40379).intern()).intern(), -1)
                        .length - 1 <= 1)
        {
            getHash = true;
        }
        else
        {
            int padding = 2 % 2;
            int step = slotIndex + 19;
            nextSlot = step % 128;
            if (step % 2 == 0)
            {
            }
            getHash = false;
        }
        if (!getHash)
        {
            int step = slotIndex + 5;
            nextSlot = step % 128;
            if (step % 2 == 0)
            {
            }
            int padding = 2 % 2;
            // The decoded value is not used; only the decoding itself runs here.
            AbstractSecureSession.decrypt(AbstractSecureSession.unscramble(1, true, 90,
                            new char[]{}, 28954).intern()).intern();
        }
        else
        {
            int padding = 2 % 2;
        }
        this.tokenKey = ByteSequence.wrap(state.getHash());
        this.sessionData = state.getCardData();
        this.sessionContext = state.getConfig();
        this.verified = state.isOnline();
    }

    public final ByteSequence getAccumulator()
    {
        int padding = 2 % 2;
        int route;
        int step = nextSlot + 51;
        slotIndex = step % 128;
        route = step % 2 != 0 ? 42 : 99;
        mixing:
        {
            switch (route)
            {
                case 42:
                {
                    int spin = cursor % 125;
                    accumulator = spin * 26228;
                    if (spin % 2 != 0)
                    {
                        break;
                    }
                    break mixing;
                }
                default:
                {
                    int spin = cursor + 45;
                    accumulator = spin % 128;
                    if (spin % 2 != 0)
                    {
                        break;
                    }
                    break mixing;
                }
            }
            int spin = slotIndex + 99;
            nextSlot = spin % 128;
            if (spin % 2 == 0)
            {
                int filler = 3 % 4;
            }
            else
            {
                int filler = 2 % 2;
            }
        }
        ByteSequence result = this.keyHolder;
        int tick = cursor + 89;
        accumulator = tick % 128;
        int exit;
        if (tick % 2 != 0)
        {
            exit = 47;
            int filler = 2 % 2;
        }
        else
        {
            int roll = slotIndex + 111;
            nextSlot = roll % 128;
            switch (roll % 2 == 0 ? 71 : 9)
            {
                case 71:
                    break;
                default:
                {
                    int filler = 2 % 2;
                    break;
                }
            }
            exit = 21;
        }
        switch (exit)
        {
            case 47:
                return result;
            default:
                return result;
        }
    }

    public final ByteSequence getTokenKey()
    {
        int padding = 2 % 2;
        int step = 2 % 2;
        int probe = slotIndex + 49;
        nextSlot = probe % 128;
        switch (probe % 2 == 0 ? 52 : 1)
        {
            case 52:
            {
                int turn = cursor - 8;
                accumulator = turn >> 75;
                if (turn >>> 5 != 0)
                {
                    break;
                }
                int spin = 2 % 2;
                break;
            }
            default:
            {
                int turn = cursor + 23;
                accumulator = turn % 128;
                if (turn % 2 != 0)
                {
                    break;
                }
                int spin = 2 % 2;
                break;
            }
        }
        ByteSequence result = this.tokenKey;
        int turn = nextSlot + 59;
        slotIndex = turn % 128;
        switch (turn % 2 != 0 ? 59 : 77)
        {
            case 77:
            {
                int spin = cursor + 5;
                accumulator = spin % 128;
                if (spin % 2 != 0)
                {
                    break;
                }
                return result;
            }
            default:
            {
                int spin = cursor * 84;
                accumulator = spin >> 70;
                if (spin + 4 != 0)
                {
                    break;
                }
                return result;
            }
        }
        int spin = 2 % 2;
        return result;
    }

    public final DataFormatType getSessionData()
    {
        int padding = 2 % 2;
        int step = nextSlot + 45;
        slotIndex = step % 128;
        if (step % 2 != 0)
        {
        }
        int probe = 2 % 2;
        int turn = slotIndex + 85;
        nextSlot = turn % 128;
        if (turn % 2 == 0)
        {
        }
        int roll = accumulator + 81;
        cursor = roll % 128;
        if (roll % 2 != 0)
        {
            int filler = 2 % 2;
        }
        DataFormatType result = this.sessionData;
        int twist = slotIndex + 19;
        nextSlot = twist % 128;
        if (twist % 2 == 0)
        {
        }
        int drift = accumulator + 49;
        cursor = drift % 128;
        if (drift % 2 == 0)
        {
            int filler = 2 % 2;
        }
        return result;
    }

    public final CryptogramMode getSessionContext()
    {
        int padding = 2 % 2;
        int step = 2 % 2;
        int probe = nextSlot + 41;
        slotIndex = probe % 128;
        int route;
        select:
        {
            mixing:
            {
                switch (probe % 2 != 0 ? 0 : 1)
                {
                    case 0:
                    {
                        int spin = accumulator << 39;
                        cursor = spin * 25118;
                        if (spin % 4 == 0)
                        {
                            break;
                        }
                        break mixing;
                    }
                    default:
                    {
                        int spin = accumulator + 37;
                        cursor = spin % 128;
                        if (spin % 2 == 0)
                        {
                            break;
                        }
                        break mixing;
                    }
                }
                int spin = slotIndex + 23;
                nextSlot = spin % 128;
                switch (spin % 2 == 0 ? 7 : 12)
                {
                    case 12:
                        route = 2;
                        break;
                    default:
                        route = 51;
                        break;
                }
                int roll = 2 % 2;
                break select;
            }
            route = 59;
        }
        CryptogramMode result;
        switch (route)
        {
            case 59:
                result = this.sessionContext;
                break;
            default:
                result = this.sessionContext;
                break;
        }
        return result;
    }

    public final boolean isVerified()
    {
        int padding = 2 % 2;
        int step = nextSlot + 81;
        slotIndex = step % 128;
        if (step % 2 != 0)
        {
        }
        int probe = 2 % 2;
        int roll = slotIndex + 35;
        nextSlot = roll % 128;
        int route = roll % 2 == 0 ? 5 : 66;
        int exit;
        select:
        {
            switch (route)
            {
                case 5:
                {
                    int spin = accumulator % 41;
                    cursor = spin * 12470;
                    if (spin / 4 == 0)
                    {
                        exit = 45;
                        break select;
                    }
                    break;
                }
                default:
                {
                    int spin = accumulator + 109;
                    cursor = spin % 128;
                    if (spin % 2 == 0)
                    {
                        exit = 45;
                        break select;
                    }
                    break;
                }
            }
            int spin = nextSlot + 43;
            slotIndex = spin % 128;
            switch (spin % 2 != 0 ? 64 : 92)
            {
                case 64:
                    exit = 61;
                    break;
                default:
                    exit = 28;
                    break;
            }
            int tick = 2 % 2;
        }
        boolean result;
        switch (exit)
        {
            case 28:
                result = this.verified;
                break;
            default:
                result = this.verified;
                break;
        }
        return result;
    }

    public final ByteSequence getSecondaryKey()
    {
        int padding = 2 % 2;
        int step = cursor + 47;
        accumulator = step % 128;
        if (step % 2 == 0)
        {
            int filler = 2 % 2;
        }
        ByteSequence result = this.secondaryKey;
        int tick = slotIndex + 61;
        nextSlot = tick % 128;
        int route = tick % 2 == 0 ? 0 : 1;
        switch (route)
        {
            case 1:
            {
                int spin = cursor + 11;
                accumulator = spin % 128;
                if (spin % 2 != 0)
                {
                    return result;
                }
                break;
            }
            default:
            {
                int spin = cursor + 27;
                accumulator = spin * 4979;
                if (spin * 5 != 0)
                {
                    return result;
                }
                break;
            }
        }
        int spin = slotIndex + 105;
        nextSlot = spin % 128;
        if (spin % 2 == 0)
        {
        }
        int filler = 2 % 2;
        return result;
    }

    public final RequestType getHeader()
    {
        int padding = 2 % 2;
        int step = nextSlot + 95;
        slotIndex = step % 128;
        if (step % 2 != 0)
        {
        }
        int probe = cursor + 15;
        accumulator = probe % 128;
        if (probe % 2 != 0)
        {
            int filler = 2 % 2;
        }
        RequestType result = this.header;
        int turn = accumulator + 75;
        cursor = turn % 128;
        int exit;
        if (turn % 2 != 0)
        {
            int roll = slotIndex + 39;
            nextSlot = roll % 128;
            switch (roll % 2 == 0 ? 1 : 0)
            {
                case 0:
                    exit = 1;
                    break;
                default:
                    exit = 0;
                    break;
            }
        }
        else
        {
            int filler = 2 % 2;
            exit = 0;
        }
        switch (exit)
        {
            case 1:
                return result;
            default:
                return result;
        }
    }

    public final CardInfo getSettings()
    {
        int padding = 2 % 2;
        int step = 2 % 2;
        int probe = accumulator + 73;
        cursor = probe % 128;
        if (probe % 2 != 0)
        {
            int filler = 2 % 2;
        }
        CardInfo result = this.settings;
        int turn = slotIndex + 123;
        nextSlot = turn % 128;
        switch (turn % 2 == 0 ? 1 : 0)
        {
            case 0:
            {
                int filler = 2 % 2;
                break;
            }
            default:
            {
                int filler = 5 % 3;
                break;
            }
        }
        int spin = slotIndex + 81;
        nextSlot = spin % 128;
        switch (spin % 2 == 0 ? 0 : 1)
        {
            case 0:
            {
                int roll = accumulator / 86;
                cursor = roll / 21221;
                if (roll - 3 == 0)
                {
                    break;
                }
                return result;
            }
            default:
            {
                int roll = accumulator + 115;
                cursor = roll % 128;
                if (roll % 2 == 0)
                {
                    break;
                }
                return result;
            }
        }
        int roll = slotIndex + 51;
        nextSlot = roll % 128;
        if (roll % 2 == 0)
        {
        }
        int filler = 2 % 2;
        return result;
    }

    public ByteSequence getRootKey()
    {
        int padding = 2 % 2;
        int step = 2 % 2;
        int probe = accumulator + 37;
        cursor = probe % 128;
        int route;
        if (probe % 2 == 0)
        {
            int spin = nextSlot + 125;
            slotIndex = spin % 128;
            switch (spin % 2 != 0 ? 56 : 41)
            {
                case 41:
                    route = 0;
                    break;
                default:
                    route = 0;
                    break;
            }
        }
        else
        {
            int spin = slotIndex + 3;
            nextSlot = spin % 128;
            if (spin % 2 == 0)
            {
            }
            int filler = 2 % 2;
            int tick = nextSlot + 125;
            slotIndex = tick % 128;
            route = tick % 2 != 0 ? 1 : 1;
        }
        ByteSequence result;
        switch (route)
        {
            case 1:
            {
                result = this.rootKey;
                int spin = nextSlot + 89;
                slotIndex = spin % 128;
                switch (spin % 2 != 0 ? 1 : 0)
                {
                    case 0:
                    {
                        int filler = 2 % 2;
                        return result;
                    }
                    default:
                    {
                        int filler = 5 / 2;
                        return result;
                    }
                }
            }
            default:
                result = this.rootKey;
                break;
        }
        return result;
    }

    public ByteSequence getPrimaryKey()
    {
        int padding = 2 % 2;
        int step = nextSlot + 7;
        slotIndex = step % 128;
        int route;
        select:
        {
            mixing:
            {
                switch (step % 2 != 0 ? 0 : 1)
                {
                    case 1:
                    {
                        int turn = accumulator + 37;
                        cursor = turn % 128;
                        if (turn % 2 == 0)
                        {
                            break;
                        }
                        break mixing;
                    }
                    default:
                    {
                        int turn = accumulator;
                        turn += 40;
                        cursor = turn >>> 75;
                        if (turn >>> 2 == 0)
                        {
                            break;
                        }
                        break mixing;
                    }
                }
                route = 7;
                int turn = nextSlot + 27;
                slotIndex = turn % 128;
                int spin = turn % 2 != 0 ? 1 : 0;
                switch (spin)
                {
                    case 1:
                        break;
                    default:
                    {
                        int filler = 2 % 2;
                        break;
                    }
                }
                break select;
            }
            int filler = 2 % 2;
            int spin = nextSlot + 33;
            slotIndex = spin % 128;
            if (spin % 2 != 0)
            {
            }
            route = 32;
        }
        ByteSequence result;
        switch (route)
        {
            case 32:
                result = this.primaryKey;
                break;
            default:
                result = this.primaryKey;
                ((AbstractSecureSession) null).superHashCode();
                break;
        }
        return result;
    }

    private static String decrypt(String encoded)
    {
        Object source = encoded;
        int padding = 2 % 2;
        int step = nextSlot + 35;
        slotIndex = step % 128;
        switch (step % 2 != 0 ? 2 : 45)
        {
            case 45:
            {
                int probe = cursor + 31;
                accumulator = probe % 128;
                if (probe % 2 != 0)
                {
                    break;
                }
                int filler = 2 % 2;
                break;
            }
            default:
            {
                int probe = cursor << 27;
                accumulator = probe * 21803;
                if (probe * 2 != 0)
                {
                    break;
                }
                int filler = 2 % 2;
                break;
            }
        }
        switch (encoded != null ? 89 : 14)
        {
            case 89:
                source = encoded.toCharArray();
                break;
            default:
                break;
        }
        char[] chars = (char[]) source;
        long key = decodeKey;
        char[] buffer = CharTransform.transform(key, chars);
        int index = 4;
        while (index < buffer.length)
        {
            int turn = slotIndex + 29;
            nextSlot = turn % 128;
            int mode;
            select:
            {
                switch (turn % 2 == 0 ? 1 : 0)
                {
                    case 0:
                    {
                        int roll = accumulator + 71;
                        cursor = roll % 128;
                        if (roll % 2 == 0)
                        {
                            mode = 3;
                            break select;
                        }
                        break;
                    }
                    default:
                    {
                        int roll = accumulator >> 88;
                        cursor = roll - 13012;
                        if (roll + 5 == 0)
                        {
                            mode = 3;
                            break select;
                        }
                        break;
                    }
                }
                int roll = nextSlot + 91;
                slotIndex = roll % 128;
                if (roll % 2 != 0)
                {
                }
                int filler = 2 % 2;
                mode = 41;
            }
            switch (mode)
            {
                case 3:
                    buffer[index] = (char) (int) ((buffer[index] & buffer[index << 4])
                                    - (index >> 5) * decodeKey);
                    index += 126;
                    continue;
                default:
                {
                    int offset = index - 4;
                    buffer[index] = (char) (int) (buffer[index] ^ buffer[index % 4] ^ offset * decodeKey);
                    index++;
                    continue;
                }
            }
        }
        String decoded = new String(buffer, 4, buffer.length - 4);
        int turn = nextSlot + 19;
        slotIndex = turn % 128;
        switch (turn % 2 != 0 ? 1 : 0)
        {
            case 0:
            {
                int filler = 2 % 2;
                break;
            }
            default:
            {
                int filler = 4 % 3;
                break;
            }
        }
        int spin = accumulator + 29;
        cursor = spin % 128;
        if (spin % 2 == 0)
        {
            int filler = 2 % 2;
        }
        return decoded;
    }

    private static String unscramble(final int rotation, final boolean reverse, final int length,
                    final char[] data, final int offset)
    {
        int padding = 2 % 2;
        int step = nextSlot + 49;
        slotIndex = step % 128;
        char[] buffer;
        int index;
        if (step % 2 != 0)
        {
            buffer = new char[length];
            index = 1;
        }
        else
        {
            buffer = new char[length];
            index = 0;
        }
        for (; index < length; index++)
        {
            buffer[index] = (char) (offset + data[index]);
            buffer[index] -= shiftOffset;
        }
        switch (rotation > 0 ? 0 : 1)
        {
            case 0:
            {
                char[] copy = new char[length];
                System.arraycopy(buffer, 0, copy, 0, length);
                int start = length - rotation;
                System.arraycopy(copy, 0, buffer, start, rotation);
                System.arraycopy(copy, rotation, buffer, 0, length - rotation);
                break;
            }
            default:
                break;
        }
        if (reverse)
        {
            char[] reversed = new char[length];
            int position = 0;
            while (true)
            {
                switch (position < length ? 1 : 0)
                {
                    case 1:
                    {
                        int shift = nextSlot + 83;
                        slotIndex = shift % 128;
                        if (shift % 2 != 0)
                        {
                        }
                        reversed[position] = buffer[length - position - 1];
                        position++;
                        int twist = nextSlot + 71;
                        slotIndex = twist % 128;
                        if (twist % 2 != 0)
                        {
                            continue;
                        }
                        int filler = 2 % 2;
                        continue;
                    }
                    default:
                        buffer = reversed;
                        break;
                }
                break;
            }
        }
        String result = new String(buffer);
        int tick = nextSlot + 99;
        slotIndex = tick % 128;
        if (tick % 2 != 0)
        {
            ((AbstractSecureSession) null).superHashCode();
            return result;
        }
        return result;
    }

    static void initShiftOffset()
    {
        shiftOffset = 188;
    }

    // Called on a null reference, so it raises a NullPointerException.
    private int superHashCode()
    {
        return super.hashCode();
    }
}

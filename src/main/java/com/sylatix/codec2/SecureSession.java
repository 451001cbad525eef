package com.sylatix.codec2;

import com.sylatix.bytes.ByteSequence;
import com.sylatix.registry.Tlv;

/**
 * One byte of session flags that a transaction sets bit by bit and hands on as a TLV object.
 */
public final class SecureSession extends SessionBase<ByteSequence> {

    private static final ByteSequence EMPTY = ByteSequence.wrap(new byte[]{});

    public SecureSession() {
        handle = ByteSequence.allocate(1);
    }

    public ByteSequence getHandle() {
        return handle;
    }

    public void setBit0() {
        handle.setBit(0, 0, true);
    }

    public void setBit3() {
        handle.setBit(0, 3, true);
    }

    public void setBit4() {
        handle.setBit(0, 4, true);
    }

    public Tlv createToken() {
        return new Tlv(EMPTY, ByteSequence.copyOf(handle));
    }
}

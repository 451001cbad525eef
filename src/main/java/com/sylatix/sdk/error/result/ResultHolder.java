/*
 * Wraps a ByteSequence as the handle of a SessionBase, reads status bytes from it by position and
 * turns it into a Tlv; finish does nothing.
 */
package com.sylatix.sdk.error.result;

import com.sylatix.bytes.ByteSequence;
import com.sylatix.bytes.Finishable;
import com.sylatix.codec2.SessionBase;
import com.sylatix.registry.Tlv;

public final class ResultHolder extends SessionBase<ByteSequence> implements Finishable {

    private static final ByteSequence EMPTY_DATA = ByteSequence.wrap(new byte[]{});

    public ResultHolder(final ByteSequence data) {
        // handle is the field inherited from SessionBase, and getPayload returns this same
        // reference.
        handle = data;
    }

    public ByteSequence getPayload() {
        return handle;
    }

    public Tlv toTlv() {
        // The Tlv is built from the shared empty sequence and the describe text of the payload.
        return new Tlv(EMPTY_DATA, ByteSequence.describe(handle));
    }

    public byte getStatusByte() {
        return handle.getByte(0);
    }

    public byte getAltStatusByte() {
        return handle.getByte(1);
    }

    @Override
    public void finish() {
    }
}

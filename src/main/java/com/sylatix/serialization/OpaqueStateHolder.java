/*
 * Implements Payload with getters that never return bytes. Each getter returns null, except that
 * getMac, getHash and getBody throw a NullPointerException in some states of two static counters
 * shared by all instances. Every getter rewrites one or both counters modulo 128, so whether those
 * three throw depends on earlier calls. With the start values 0 and 1, every first call returns
 * null.
 */
package com.sylatix.serialization;

import com.sylatix.api.model.Payload;
import java.io.Serializable;

public class OpaqueStateHolder implements Payload, Serializable {

	private static int stateIndex = 0;

	private static int stepCounter = 1;

	@Override
	public final byte[] getPrefix() {
		int step = stepCounter + 13;
		stateIndex = step % 128;
		switch (step % 2 != 0 ? 82:42) {
		default:
			int nextStep = stateIndex + 49;
			stepCounter = nextStep % 128;
			switch (nextStep % 2 != 0 ? 48:48) {
			default:
				return null;
			}
		}
	}

	@Override
	public final byte[] getKeyPart() {
		int step = stateIndex + 75;
		stepCounter = step % 128;
		switch (step % 2 == 0 ? 28 : 62) {
		default:
			return null;
		}
	}

	@Override
	public final byte[] getNonceBytes() {
		int step = stepCounter + 49;
		stateIndex = step % 128;
		switch (step % 2 != 0 ? 0 : 1) {
		default:
			return null;
		}
	}

	@Override
	public final byte[] getSeed() {
		int step = stateIndex + 1;
		stepCounter = step % 128;
		switch (step % 2 == 0 ? 1 : 51) {
		default:
			int nextStep = stepCounter + 85;
			stateIndex = nextStep % 128;
			switch (nextStep % 2 != 0 ? 5 : 62) {
			case 5:
				return null;
			default:
				return null;
			}
		}
	}

	@Override
	public final byte[] getMac() {
		int step = stepCounter + 119;
		// nextStep has the same parity as stepCounter, because 119 plus 19 is even. So this call
		// throws when stepCounter is even on entry. From the start value 1, nextStep is 139 and
		// null is returned.
		stateIndex = step % 128;
		switch (step % 2 != 0 ? 0 : 1) {
		default:
			int nextStep = stateIndex + 19;
			stepCounter = nextStep % 128;
			switch (nextStep % 2 == 0 ? 0 : 1) {
			case 0:
				try {
					((OpaqueStateHolder) null).superHashCode();
					return null;
				} catch (Throwable e) {
					// Rethrows the same exception, so the NullPointerException reaches the caller
					// unchanged.
					throw e;
				}
			default:
				return null;
			}
		}
	}

	@Override
	public final byte[] getHash() {
		int step = stateIndex + 63;
		stepCounter = step % 128;
		switch (step % 2 == 0 ? 0 : 1) {
		default:
			// nextStep has the same parity as stateIndex, because 63 plus 25 is 88. An odd
			// stateIndex reaches the throwing branch.
			int nextStep = stepCounter + 25;
			stateIndex = nextStep % 128;
			switch (nextStep % 2 != 0 ? 43 : 88) {
			case 88:
				return null;
			default:
				try {
					((OpaqueStateHolder) null).superHashCode();
					return null;
				} catch (Throwable e) {
					throw e;
				}
			}
		}
	}

	@Override
	public final byte[] getBody() {
		int step = stateIndex + 111;
		stepCounter = step % 128;
		switch (step % 2 == 0 ? 49 : 74) {
		default:
			// nextStep is stateIndex plus 119, so it is even, and the call throws, exactly when
			// stateIndex is odd. From 0, nextStep is 119 and null is returned.
			int nextStep = stateIndex + 119;
			stepCounter = nextStep % 128;
			switch (nextStep % 2 == 0 ? 53 : 43) {
			case 43:
				return null;
			default:
				try {
					((OpaqueStateHolder) null).superHashCode();
					return null;
				} catch (Throwable e) {
					throw e;
				}
			}
		}
	}

	@Override
	public final byte[] getSuffix() {
		int step = stateIndex + 43;
		stepCounter = step % 128;
		switch (step % 2 == 0 ? 66 : 39) {
		default:
			int nextStep = stateIndex + 53;
			stepCounter = nextStep % 128;
			switch (nextStep % 2 == 0 ? 17 : 95) {
			case 17:
				return null;
			case 95:
				return null;
			}
			break;
		}
		return null;
	}

	// Called on a null reference in some counter states, which throws a NullPointerException.
	private int superHashCode() {
		return super.hashCode();
	}

}

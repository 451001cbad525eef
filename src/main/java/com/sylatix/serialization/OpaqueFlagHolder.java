/*
 * Implements Flags with fixed answers. isVerified and isExpired return true or false depending on
 * the parity of a class-wide counter, and the other six flag methods always return false. Each
 * call rewrites one or both static counters modulo 128, so isVerified and isExpired depend on
 * which methods ran earlier, on any instance. Java serialization does not write static fields, so
 * a serialized instance carries no flag state.
 */
package com.sylatix.serialization;

import com.sylatix.api.model.Flags;
import java.io.Serializable;

public class OpaqueFlagHolder implements Flags, Serializable {

	/**
	 * Shared by every instance. Once written, the value stays in 0..127 because each update stores
	 * a sum modulo 128.
	 */
	private static int stateIndex = 0;

	private static int stepCounter = 1;

	@Override
	public final boolean isVerified() {
		// The result is true only when step is odd, which means stepCounter is even. From the
		// start value 1, step is 20, the result is false, and stepCounter becomes 107. Calling
		// only this method keeps stepCounter odd, because 19 plus 87 is even and so is 128.
		int step = stepCounter + 19;
		stateIndex = step % 128;
		boolean result;
		switch (step % 2 != 0 ? 95 : 91) {
		case 91:
			result = false;
			break;
		default:
			result = true;
			break;
		}
		int nextStep = stateIndex + 87;
		stepCounter = nextStep % 128;
		switch (nextStep % 2 == 0 ? 1 : 0) {
		case 1:
			return result;
		default:
			return result;
		}
	}

	@Override
	public final boolean isTrusted() {
		int step = stepCounter + 79;
		stateIndex = step % 128;
		switch (step % 2 != 0 ? 0 : 1) {
		default:
			int nextStep = stateIndex + 17;
			stepCounter = nextStep % 128;
			switch (nextStep % 2 == 0 ? 47 : 92) {
			case 92:
				return false;
			case 47:
				return false;
			}
			break;
		}
		return false;
	}

	@Override
	public final boolean isPrimary() {
		int step = stateIndex + 81;
		stepCounter = step % 128;
		switch (step % 2 == 0 ? 48 : 48) {
		default:
			int nextStep = stateIndex + 53;
			stepCounter = nextStep % 128;
			switch (nextStep % 2 == 0 ? 61 : 77) {
			case 61:
				return false;
			default:
				return false;
			}
		}
	}

	@Override
	public final boolean isExpired() {
		// The result is true only when stepCounter is even, and stepCounter is left unchanged.
		// From the start value 1, step is 102 and the result is false.
		int step = stepCounter + 101;
		stateIndex = step % 128;
		boolean result;
		switch (step % 2 != 0 ? 74 : 64) {
		case 64:
			result = false;
			break;
		default:
			result = true;
			break;
		}
		return result;
	}

	@Override
	public final boolean isRevoked() {
		int step = stepCounter + 3;
		stateIndex = step % 128;
		switch (step % 2 != 0 ? 50 : 42) {
		default:
			int nextStep = stateIndex + 71;
			stepCounter = nextStep % 128;
			switch (nextStep % 2 == 0 ? 14 : 24) {
			case 14:
				return false;
			default:
				return false;
			}
		}
	}

	@Override
	public final boolean isSealed() {
		int step = stepCounter + 93;
		stateIndex = step % 128;
		switch (step % 2 != 0 ? 0 : 1) {
		default:
			int nextStep = stepCounter + 27;
			stateIndex = nextStep % 128;
			switch (nextStep % 2 != 0 ? 73 : 16) {
			case 16:
				return false;
			default:
				return false;
			}
		}
	}

	@Override
	public final boolean isLocked() {
		int step = stateIndex + 45;
		stepCounter = step % 128;
		switch (step % 2 == 0 ? 28 : 30) {
		default:
			int nextStep = stateIndex + 65;
			stepCounter = nextStep % 128;
			switch (nextStep % 2 == 0 ? 51 : 38) {
			case 51:
				return false;
			default:
				return false;
			}
		}
	}

	@Override
	public final boolean isActive() {
		int step = stateIndex + 67;
		stepCounter = step % 128;
		switch (step % 2 == 0 ? 45 : 35) {
		default:
			int nextStep = stepCounter + 33;
			stateIndex = nextStep % 128;
			switch (nextStep % 2 != 0 ? 0 : 1) {
			case 0:
				return false;
			default:
				return false;
			}
		}
	}

}

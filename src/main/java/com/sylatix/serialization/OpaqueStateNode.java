/*
 * Implements Envelope with getters that never return data. Each getter returns null, or throws a
 * NullPointerException when the two static counters, shared by all instances, have a certain
 * parity. getPadding, getHeader and getFooter throw when stepCounter is even on entry, and
 * getHeaderBytes, getNonce and getMacTag throw when stateIndex is odd. Every getter rewrites one
 * or both counters modulo 128, so outcomes depend on earlier calls. From the start values 0 and 1,
 * any first call returns null.
 */
package com.sylatix.serialization;

import com.sylatix.api.model.Envelope;
import com.sylatix.api.model.Footer;
import com.sylatix.api.model.Header;
import com.sylatix.api.model.Segment;
import java.io.Serializable;

public class OpaqueStateNode implements Envelope, Serializable {

	private static int stateIndex = 0;

	private static int stepCounter = 1;

	@Override
	public final byte[] getPadding() {
		// The call throws when step is odd, which means stepCounter is even on entry. From the
		// start value 1, step is 120, the first switch breaks, and stepCounter becomes 55 before
		// null is returned.
		int step = stepCounter + 119;
		stateIndex = step % 128;
		switch (step % 2 != 0 ? 1 : 0) {
		case 0:
			break;
		default:
			try {
				((OpaqueStateNode) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		}
		int nextStep = stateIndex + 63;
		stepCounter = nextStep % 128;
		switch (nextStep % 2 == 0 ? 84 : 91) {
		case 91:
			return null;
		default:
			return null;
		}
	}

	@Override
	public final byte[] getKeyMaterial() {
		int step = stateIndex + 27;
		stepCounter = step % 128;
		switch (step % 2 == 0 ? 1 : 0) {
		default:
			return null;
		}
	}

	@Override
	public final byte[] getPayloadBytes() {
		int step = stateIndex + 7;
		stepCounter = step % 128;
		switch (step % 2 == 0 ? 96 : 54) {
		default:
			return null;
		}
	}

	@Override
	public final byte[] getChecksum() {
		int step = stepCounter + 79;
		stateIndex = step % 128;
		switch (step % 2 != 0 ? 39 : 80) {
		default:
			int nextStep = stepCounter + 35;
			stateIndex = nextStep % 128;
			switch (nextStep % 2 != 0 ? 0 : 1) {
			case 0:
				return null;
			default:
				return null;
			}
		}
	}

	@Override
	public final byte[] getHeaderBytes() {
		// The call throws when step is even, which means stateIndex is odd. From the start value
		// 0, step is 71 and null is returned.
		int step = stateIndex + 71;
		stepCounter = step % 128;
		switch (step % 2 == 0 ? 85 : 16) {
		case 16:
			break;
		default:
			try {
				((OpaqueStateNode) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		}
		return null;
	}

	@Override
	public final byte[] getCipherText() {
		int step = stateIndex + 57;
		stepCounter = step % 128;
		switch (step % 2 == 0 ? 38 : 56) {
		default:
			return null;
		}
	}

	@Override
	public final byte[] getIv() {
		int step = stepCounter + 55;
		stateIndex = step % 128;
		switch (step % 2 != 0 ? 49 : 73) {
		default:
			int nextStep = stateIndex + 113;
			stepCounter = nextStep % 128;
			switch (nextStep % 2 == 0 ? 0 : 1) {
			case 1:
				return null;
			default:
				return null;
			}
		}
	}

	@Override
	public final byte[] getNonce() {
		// Before the modulo, nextStep is stateIndex plus 24, so it is odd, and the call throws,
		// exactly when stateIndex is odd. From 0, stepCounter becomes 9 and stateIndex becomes 24,
		// and null is returned.
		int step = stateIndex + 9;
		stepCounter = step % 128;
		int nextStep = stepCounter + 15;
		stateIndex = nextStep % 128;
		switch (nextStep % 2 != 0 ? 28 : 19) {
		case 28:
			try {
				((OpaqueStateNode) null).superHashCode();
				return null;
			} catch (Throwable e) {
				throw e;
			}
		default:
			return null;
		}
	}

	@Override
	public final Header getHeader() {
		// The call throws when stepCounter is even on entry. Otherwise stepCounter is odd, and
		// nextStep is stepCounter plus 98, which stays odd, so the second switch returns null.
		// From 1, step is 78, stateIndex is 78, and nextStep and the new stepCounter are both 99.
		int step = stepCounter + 77;
		stateIndex = step % 128;
		switch (step % 2 != 0 ? 0 : 1) {
		case 0:
			try {
				((OpaqueStateNode) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
			break;
		default:
			break;
		}
		int nextStep = stateIndex + 21;
		stepCounter = nextStep % 128;
		switch (nextStep % 2 == 0 ? 1 : 0) {
		case 1:
			try {
				((OpaqueStateNode) null).superHashCode();
				return null;
			} catch (Throwable e) {
				throw e;
			}
		default:
			return null;
		}
	}

	@Override
	public final byte[] getMacTag() {
		int step = stateIndex + 83;
		stepCounter = step % 128;
		switch (step % 2 == 0 ? 37 : 49) {
		default:
			// Before the modulo, nextStep is stateIndex plus 160, so an odd stateIndex takes the
			// throwing default branch.
			int nextStep = stepCounter + 77;
			stateIndex = nextStep % 128;
			switch (nextStep % 2 != 0 ? 44 : 5) {
			case 5:
				return null;
			default:
				try {
					((OpaqueStateNode) null).superHashCode();
					return null;
				} catch (Throwable e) {
					throw e;
				}
			}
		}
	}

	@Override
	public final byte[] getAad() {
		int step = stateIndex + 115;
		stepCounter = step % 128;
		switch (step % 2 == 0 ? 45 : 22) {
		default:
			int nextStep = stateIndex + 35;
			stepCounter = nextStep % 128;
			switch (nextStep % 2 != 0 ? 30 : 2) {
			case 30:
				return null;
			case 2:
				return null;
			}
			break;
		}
		return null;
	}

	@Override
	public final Footer getFooter() {
		int step = stepCounter + 71;
		stateIndex = step % 128;
		switch (step % 2 != 0 ? 79 : 82) {
		case 79:
			try {
				((OpaqueStateNode) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
			break;
		default:
			break;
		}
		int nextStep = stateIndex + 7;
		stepCounter = nextStep % 128;
		return null;
	}

	@Override
	public final Segment[] getSegments() {
		int step = stepCounter + 25;
		stateIndex = step % 128;
		switch (step % 2 != 0 ? 1 : 0) {
		default:
			return null;
		}
	}

	// Called on a null reference in some counter states, which throws a NullPointerException.
	private int superHashCode() {
		return super.hashCode();
	}

}

/*
 * Implements Bundle2 with getters that return null for the token, envelope and payload in every
 * counter state. Each call only rewrites the two static counters, which all instances share.
 */
package com.sylatix.serialization;

import com.sylatix.api.model.Bundle2;
import com.sylatix.api.model.Envelope;
import com.sylatix.api.model.Payload;
import com.sylatix.api.model.Token;
import java.io.Serializable;

public class OpaqueStateLink implements Bundle2, Serializable {

	private static int stateIndex = 0;

	private static int stepCounter = 1;

	@Override
	public final Token getToken() {
		// stepCounter is set from stateIndex, and then stateIndex is set from the new stepCounter,
		// so stateIndex ends 218 above its old value modulo 128. For example, 0 becomes 90.
		int step = stateIndex + 109;
		stepCounter = step % 128;
		switch (step % 2 == 0 ? 96 : 42) {
		default:
			int nextStep = stepCounter + 109;
			stateIndex = nextStep % 128;
			switch (nextStep % 2 != 0 ? 45 : 26) {
			case 26:
				return null;
			default:
				return null;
			}
		}
	}

	@Override
	public final Envelope getEnvelope() {
		int step = stepCounter + 17;
		stateIndex = step % 128;
		switch (step % 2 != 0 ? 1 : 0) {
		default:
			int nextStep = stateIndex + 1;
			stepCounter = nextStep % 128;
			switch (nextStep % 2 == 0 ? 33 : 96) {
			case 96:
				return null;
			case 33:
				return null;
			}
			break;
		}
		return null;
	}

	@Override
	public final Payload getPayload() {
		int step = stateIndex + 115;
		stepCounter = step % 128;
		switch (step % 2 == 0 ? 1 : 16) {
		default:
			return null;
		}
	}

}

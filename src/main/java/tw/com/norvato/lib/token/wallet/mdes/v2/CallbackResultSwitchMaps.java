/*
 * Builds two lookup tables, indexed by enum ordinal, that give each listed constant a case number:
 * four A0010001 constants map to 1 through 4, and CardRecord.Status VERIFIED and PENDING map to 1
 * and 2; every other slot stays 0.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import com.sylatix.mpsdk.componentinterface.A0110100.A0010011.A0010001;
import tw.com.norvato.lib.token.wallet.mdes.v2.data.local.entity.CardRecord;

class CallbackResultSwitchMaps {

	// Opaque branch counters.
	private static int counter;
	private static int seed;
	static final int[] mpsdkSwitchMap;
	static final int[] cardStatusSwitchMap;

	static {
		counter = 0;
		seed = 1;
		mpsdkSwitchMap = new int[A0010001.values().length];
		// Each entry sits in its own try, so a constant absent at runtime raises NoSuchFieldError,
		// leaves its slot at 0, and does not stop the remaining entries.
		try {
			mpsdkSwitchMap[A0010001.A0000010.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		mapped: {
			try {
				mpsdkSwitchMap[A0010001.A1110011.ordinal()] = 2;
			} catch (NoSuchFieldError e) {
				break mapped;
			}
			int tick = counter + 109;
			seed = tick % 128;
			switch (tick % 2 == 0 ? 0 : 1) {
				default:
					break;
			}
		}
		try {
			mpsdkSwitchMap[A0010001.A0111100.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			mpsdkSwitchMap[A0010001.A1001011.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		cardStatusSwitchMap = new int[CardRecord.Status.values().length];
		statusMapped: {
			try {
				cardStatusSwitchMap[CardRecord.Status.VERIFIED.ordinal()] = 1;
			} catch (NoSuchFieldError e) {
				break statusMapped;
			}
			int tick = seed + 121;
			counter = tick % 128;
			if (tick % 2 != 0) {}
		}
		try {
			cardStatusSwitchMap[CardRecord.Status.PENDING.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
	}
}

/*
 * Reader command that performs no I/O: check always fails, both transfer methods return null, and
 * shutdown does nothing.
 */
package app.core;

import androidx.annotation.NonNull;

final class PseudoReader extends ApduCommand {

	PseudoReader(int id, int pn) {
		super(id, pn);
	}

	@Override
	protected void shutdown() {
	}

	@Override
	protected boolean check() {
		return false;
	}

	@Override
	protected byte[] transceive(@NonNull byte[] cla_p1_len, byte ins_p2) {
		return null;
	}

	@Override
	protected byte[] transmit(@NonNull byte[] apdu) {
		return null;
	}

	@Override
	public String describe() {
		// The supplier's get returns name(), so the description is always the fixed label.
		return LogHelper.supply(new LogHelper.Supplier() {
			@Override
			public Object get() {
				return name();
			}

			public String name() {
				return "PseudoReader";
			}
		});
	}
}

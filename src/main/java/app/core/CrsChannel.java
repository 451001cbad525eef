/*
 * Wraps a list of AIDs, turned into hex strings at construction, as a script module. Its
 * selectability checks and updates are passed to the parent host, which must also be a
 * WalletCapabilities. Prepare always succeeds and release does nothing.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class CrsChannel extends ScriptModule {

	private final String[] aids;
	final WalletCapabilities session;

	CrsChannel(ScriptHost parent, List<byte[]> aids) {
		super(parent, null);

		List<String> list = new ArrayList<>();
		for (byte[] aid : aids)
			list.add(ByteUtils.toHex(aid));
		this.aids = list.toArray(new String[0]);
		// The cast throws ClassCastException if the host is not also a WalletCapabilities.
		session = (WalletCapabilities) parent;
	}

	@Override
	public synchronized boolean prepare() {
		return true;
	}

	@Override
	public synchronized void release() {
	}

	/**
	 * @param aid String
	 * @return boolean
	 */
	public boolean isSelectable(String aid) {
		return session.isFlagSet(aid);
	}

	/**
	 * @param aid        String
	 * @param deactivate boolean
	 * @return boolean
	 */
	public boolean isSelectable(String aid, boolean deactivate) {
		// Calls setFlag with the deactivate argument unchanged and returns its result.
		return session.setFlag(aid, deactivate);
	}
}

/*
 * Task that is done at once and does nothing when run. It answers every query negatively: no CRS
 * match, an empty Mifare id, and M4M not activated.
 */
package app.core;

/**
 * Empty implementation of session
 */
public final class NoOpSession extends AbstractTask {

	NoOpSession(WalletBundle bundle) {
	}

	@Override
	public boolean isDone() {
		return true;
	}

	@Override
	public void run() {
	}

	public boolean queryCRSWithAID(String aid) {
		return false;
	}

	public String queryMifareId() {
		return "";
	}

	public boolean isActivatedM4M() {
		return false;
	}
}

/*
 * Script module bound to one expected AID, kept as hex. It asks the parent WalletCapabilities to
 * enable the card with or without a select step. Once the card token reported for this module
 * matches the expected AID, it loads the card status and caches it.
 */
package app.core;

import java.util.Locale;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class M4mScript extends ScriptModule {

	final String expectedAid;
	final WalletCapabilities session;
	private String cachedValue;

	M4mScript(ScriptHost parent, ScriptParams json, byte[] expectedAid) {
		super(parent, json);
		this.expectedAid = ByteUtils.toHex(expectedAid);
		this.session = (WalletCapabilities) parent;
	}

	@Override
	public synchronized boolean prepare() {
		return true;
	}

	@Override
	public synchronized void release() {
	}

	public boolean open() {
		return session.setCardEnabled(this, true);
	}

	public boolean openWithoutSelect() {
		return session.setCardEnabled(this, false);
	}

	/**
	 * Detect the aid is matched or not
	 *
	 * @return boolean
	 */
	public boolean isAidMatched() {
		String aid = session.getCardToken(this);
		// Only the token is upper-cased, so the match depends on how the stored hex is cased.
		// getCardToken must not return null here.
		return this.expectedAid.equals(aid.toUpperCase(Locale.ENGLISH));
	}

	/**
	 * Returns the cached value, loaded once the AID matches
	 *
	 * @return String
	 */
	public String getValue() {
		// A null cache means nothing is loaded yet. While the AID does not match, each call checks
		// again and returns null. A null card status also leaves the cache empty.
		if (cachedValue != null)
			return cachedValue;
		if (isAidMatched())
			cachedValue = session.getCardStatus(this);
		return cachedValue;
	}

	SecureElementSession3 getDataLoader() {
		// The inherited task field is cast, so it must hold a SecureElementSession3.
		return (SecureElementSession3) task;
	}
}

/*
 * Script module that asks the parent host, cast to WalletCapabilities, to enable M4M with or
 * without a select step. Prepare and release do nothing.
 */
package app.core;

@SuppressWarnings("WeakerAccess")
public final class M4mV2Script extends ScriptModule {

	final WalletCapabilities session;

	M4mV2Script(ScriptHost session, ScriptParams json) {
		super(session, json);
		this.session = (WalletCapabilities)session;
	}

	@Override
	public synchronized boolean prepare() {
		return true;
	}

	@Override
	public synchronized void release() {
	}

	public boolean open() {
		return session.setM4MEnabled(this, true);
	}

	public boolean openWithoutSelect() {
		return session.setM4MEnabled(this, false);
	}

	SecureElementSession3 getDataLoader() {
		// The inherited task field must hold a SecureElementSession3, or this cast throws.
		return (SecureElementSession3) task;
	}
}

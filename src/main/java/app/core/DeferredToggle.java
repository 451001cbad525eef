/*
 * Applies any stored boolean to the panel controller found for the host when flush is called, then
 * clears it; nothing is applied while the host is inactive.
 */
package app.core;

public class DeferredToggle {
	private Host host;
	private Boolean pendingValue;

	DeferredToggle(Host host) {
		this.host = host;
	}

	void flush() {
		applyPending();
	}

	private void apply(boolean value) {
		if (!host.isActive()) return;
		if (host.isReady()) {
			PanelController2 controller = PanelController2.find(host);
			if (controller != null) {
				controller.update(host, !value);
			}
		} else {
			pendingValue = true;
		}
	}

	private void applyPending() {
		if (pendingValue != null) {
			apply(pendingValue);
			pendingValue = null;
		}
	}
}

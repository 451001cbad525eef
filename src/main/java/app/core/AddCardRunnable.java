/*
 * Runnable that, when run, passes its stored AddCardFragment$1 callback to that class's static
 * invokeRefresh method.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.fragment.AddCardFragment$1;

public class AddCardRunnable implements Runnable {
	private final AddCardFragment$1 callback;

	public AddCardRunnable(AddCardFragment$1 callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		AddCardFragment$1.invokeRefresh(callback);
	}
}

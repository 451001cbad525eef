/*
 * Holds an id, -1 until set, and hands itself to the shared Dispatcher2 on register.
 */
package app.core;

public class Registration {
	private int id;

	public Registration() {
		this.id = -1;
	}

	public void register() {
		Dispatcher2.getInstance().dispatch(this);
	}

	public int getId() {
		return id;
	}

	public Registration setId(final int id) {
		this.id = id;
		return this;
	}
}

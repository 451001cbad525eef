/*
 * Holds a CardAction source, a name array, a count, an index and an enabled flag behind setters
 * that return this for chaining, then passes itself to the inherited register() through three
 * interchangeable methods.
 */
package app.core;

public class ConfigBuilder extends BaseTask {
	private CardAction source;
	private String[] names;
	private int count;
	private int index;
	private boolean enabled;

	public ConfigBuilder(final int nId) {
		super(nId);
		this.count = 0;
		this.index = 0;
		this.enabled = false;
	}

	/**
	 * count is zeroed like the other constructor's, then overwritten with nCount.
	 */
	public ConfigBuilder(final int nId, final int nCount) {
		super(nId);
		this.count = 0;
		this.index = 0;
		this.enabled = false;
		this.count = nCount;
	}

	public int getCount() {
		return count;
	}

	public int getIndex() {
		return index;
	}

	public ConfigBuilder setIndex(final int index) {
		this.index = index;
		return this;
	}

	public String[] getNames() {
		return names;
	}

	public ConfigBuilder setNames(final String[] names) {
		// Stores the caller's array reference itself, so later edits to that array show through
		// getNames().
		this.names = names;
		return this;
	}

	public CardAction getSource() {
		return source;
	}

	public ConfigBuilder setSource(final CardAction source) {
		this.source = source;
		return this;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public ConfigBuilder setEnabled(final boolean enabled) {
		this.enabled = enabled;
		return this;
	}

	/** Posts this event; the callers name it send, commit or build. */
	public void send() {
		register();
	}

	/**
	 * Same as send(); each call runs register() again.
	 */
	public void commit() {
		register();
	}

	public void build() {
		register();
	}
}

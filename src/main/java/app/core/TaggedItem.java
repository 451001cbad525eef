/*
 * Holds a label and flag fixed at construction plus optional text, and hands itself to the shared
 * Dispatcher2 on register.
 */
package app.core;

public class TaggedItem {
	private String text;
	private String label;
	private boolean flag;

	public void register() {
		Dispatcher2.getInstance().dispatch(this);
	}

	public TaggedItem(final String label, final boolean flag) {
		this.label = label;
		this.flag = flag;
	}

	public boolean isFlag() {
		return flag;
	}

	public String getText() {
		return text;
	}

	public String getLabel() {
		return label;
	}

	public TaggedItem setText(final String text) {
		this.text = text;
		return this;
	}
}

package app.core;

public class ResourceEntry {
	private String name;
	private String title;
	private String url;
	private boolean enabled;

    public ResourceEntry(String name, String uiName, String url, boolean enabled) {
        this.name = name;
        // The uiName argument becomes the title returned by getTitle.
        this.title = uiName;
        this.url = url;
        this.enabled = enabled;
    }

	public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

	public boolean isEnabled() {
        return enabled;
    }

	/**
	 * Posts this entry on the app's event bus, where the shown screen takes it up (a failed input
	 * check: its dialog tag, title and message); the entry's own fields stay unchanged.
	 */
	public void unregister() {
        Dispatcher2.getInstance().dispatch(this);
    }
}

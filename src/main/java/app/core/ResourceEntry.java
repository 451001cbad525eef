/*
 * Describes a named resource with a display title, URL and enabled flag, set once by the
 * constructor, and lets the entry remove itself from the shared registry.
 */
package app.core;

public class ResourceEntry {
	private String name;
	private String title;
	private String url;
	private boolean enabled;

    public ResourceEntry(String name, String uiName, String url, boolean enabled) {
        this.name = name;
        // The uiName argument becomes the title that getTitle returns.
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

	public void unregister() {
        // Passes this entry to the registry singleton for removal.
        ResourceRegistry.getInstance().unregister(this);
    }
}

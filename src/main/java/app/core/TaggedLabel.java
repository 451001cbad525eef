/*
 * Mutable pair of a label string and a tag string.
 */
package app.core;

public final class TaggedLabel {

    private String label;

    private String tag;

    /**
     * Both fields start as empty strings rather than null, though the setters accept null.
     */
    public TaggedLabel() {
        this.label = "";
        this.tag = "";
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getTag() {
        return tag;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }
}

package app.core;

/** An item of the card lists: a heading (caption) and a text, set through a TextBuilder. */
public class ContentItem {

    /** Collects the heading and text of an item; subclasses add their own fields and build it. */
    public static class TextBuilder {
        protected String text;
        protected String caption;

        /** Sets the item's heading. */
        public TextBuilder setLabel(String caption) {
            this.caption = caption;
            return this;
        }

        public TextBuilder setText(String text) {
            this.text = text;
            return this;
        }
    }

    private String text;
    private String caption;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCaption() {
        return caption;
    }

    /** The heading the item is listed under. */
    public String getTitle() {
        return caption;
    }
}

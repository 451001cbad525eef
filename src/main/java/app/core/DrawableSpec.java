/*
 * Holds the display data for one item on top of the text and caption from ContentItem: an icon,
 * several strings, visible and enabled flags, a SelectionItem and a KeyedRecord. Instances are
 * meant to come from the nested Builder, whose build() copies its fields into a new DrawableSpec.
 * All setters except setSettings are private, so after construction only the Builder, being
 * nested, can change the other fields. The Builder's field names do not match the spec's getters,
 * so follow the mapping in build().
 */
package app.core;

import android.graphics.drawable.Drawable;

public class DrawableSpec extends ContentItem {

    private Drawable icon;

    private String label;

    private String title5;

    private boolean visible;

    private boolean enabled;

    private String subtitle;

    private SelectionItem settings;

    private KeyedRecord anchor;


    /**
     * Used twice by decode: as the key passed to CharCipher.apply, and again as a factor in the
     * per-character XOR.
     */
    private static long cipherKey = 1172051494854399643L;

    // Decodes an obfuscated string constant; the first four chars of the decoded block are the key stream.
    private static String decode(char[] data) {
        char[] chars = CharCipher.apply(cipherKey, data);
        for (int i = 4; i < chars.length; i++) {
            // Each character after the first four is XORed with one of those four, chosen
            // cyclically by i % 4, and with (i - 4) * cipherKey cast to char, so only the low 16
            // bits of that product count. For example, i = 6 uses chars[2] and 2 * cipherKey.
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ ((i - 4) * cipherKey));
        }
        return new String(chars, 4, chars.length - 4);
    }

    public DrawableSpec() {
        // build() replaces this value through setTitle3, and the replacement is null unless
        // withSubtitle was called.
        this.title5 = decode(new char[]{}).intern();
    }

    private void setLabel(String str) {
        this.label = str;
    }

    public String getLabel() {
        return this.label;
    }

    private void setTitle3(String str) {
        this.title5 = str;
    }

    public String getTitle5() {
        return this.title5;
    }

    private void setIcon(Drawable drawable) {
        this.icon = drawable;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    private void setVisible(boolean z) {
        this.visible = z;
    }

    public boolean isVisible() {
        return this.visible;
    }

    private void setEnabled(boolean z) {
        this.enabled = z;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    private void setSubtitle(String str) {
        this.subtitle = str;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setSettings(SelectionItem selectionItem) {
        this.settings = selectionItem;
    }

    public SelectionItem getSettings() {
        return this.settings;
    }

    private void setAnchor(KeyedRecord keyedRecord) {
        this.anchor = keyedRecord;
    }

    public KeyedRecord getAnchor() {
        return this.anchor;
    }

    public static class Builder extends ContentItem.TextBuilder {

        private Drawable icon;

        private String title3;

        private boolean visible;

        private String subtitle;

        private boolean enabled;

        private KeyedRecord anchor;

        private SelectionItem settings;

        private String label2;


        /**
         * Sends the inherited setLabel through withHeading, so both calls end in
         * TextBuilder.setLabel and return this builder.
         */
        @Override
        public TextBuilder setLabel(String str) {
            return withHeading(str);
        }

        @Override
        public TextBuilder setText(String str) {
            return withTag(str);
        }

        /**
         * Returning Builder rather than TextBuilder lets a chain of calls go on to the
         * builder-only methods.
         */
        public Builder withTag(String str) {
            super.setText(str);
            return this;
        }

        public Builder withHeading(String str) {
            super.setLabel(str);
            return this;
        }

        public Builder withAnchor(KeyedRecord keyedRecord) {
            this.anchor = keyedRecord;
            return this;
        }

        /**
         * Stored as title3, which build() passes to setTitle3, so it is read back through
         * getTitle5(), not getSubtitle().
         */
        public Builder withSubtitle(String str) {
            this.title3 = str;
            return this;
        }

        public Builder withIcon(Drawable drawable) {
            this.icon = drawable;
            return this;
        }

        /**
         * Stored as label2, which build() makes the spec's getLabel() value.
         */
        public Builder withTitle(String str) {
            this.label2 = str;
            return this;
        }

        public Builder withVisible(boolean z) {
            this.visible = z;
            return this;
        }

        public Builder withEnabled(boolean z) {
            this.enabled = z;
            return this;
        }

        /**
         * Stored as subtitle, so this is read back through getSubtitle(), not getLabel().
         */
        public Builder withLabel(String str) {
            this.subtitle = str;
            return this;
        }

        public Builder withSettings(SelectionItem selectionItem) {
            this.settings = selectionItem;
            return this;
        }

        /**
         * Each call makes a new spec that gets the same object references the builder holds. Any
         * field never set stays null or false, and text and caption are the fields inherited from
         * TextBuilder.
         */
        public DrawableSpec build() {
            DrawableSpec spec = new DrawableSpec();
            spec.setText(text);
            spec.setCaption(caption);
            spec.setAnchor(this.anchor);
            spec.setTitle3(this.title3);
            spec.setIcon(this.icon);
            spec.setLabel(this.label2);
            spec.setVisible(this.visible);
            spec.setEnabled(this.enabled);
            spec.setSubtitle(this.subtitle);
            spec.setSettings(this.settings);
            return spec;
        }
    }
}

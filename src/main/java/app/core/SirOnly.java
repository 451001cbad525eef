/*
 * Model wrapping a single SIR value; its document and toString contain the sir key only when the
 * value is non-null.
 */
package app.core;

public final class SirOnly extends ModelLoader.Loadable {
    public String sir;

    public SirOnly() {
    }

    @Override
    public String toString() {
        return this.newDocument().toString();
    }

    @Override
    public Document2 newDocument() {
        Document2 m = new Document2();
        if (this.sir != null) {
            m.put("sir", this.sir);
        }

        return m;
    }
}

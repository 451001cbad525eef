/*
 * Model holding a card's ICCID and CUD values. It serializes to a document with uppercase keys and
 * leaves out null fields, and toString prints that document.
 */
package app.core;

public final class IccInfo extends ModelLoader.Loadable {
    public String iccid;
    public String cud;

    public IccInfo() {
    }

    @Override
    public String toString() {
        return this.newDocument().toString();
    }

    @Override
    public Document2 newDocument() {
        Document2 m = new Document2();
        if (this.iccid != null) {
            m.put("ICCID", this.iccid);
        }

        if (this.cud != null) {
            m.put("CUD", this.cud);
        }

        return m;
    }
}

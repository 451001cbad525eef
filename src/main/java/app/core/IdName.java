/*
 * Package-private pairing of an id and a name, read from a document through fromMap and written
 * back by newDocument.
 */
package app.core;

import androidx.annotation.NonNull;

final class IdName extends ModelLoader.Loadable {
    String name;
    int id;

    private IdName() {
    }

    @Override
    public Document2 newDocument() {
        Document2 m = new Document2();
        m.put("id", this.id);
        // A null name is written as Document2.NULL, so the name key is always present.
        m.put("name", this.name == null ? Document2.NULL : this.name);
        return m;
    }

    static IdName fromMap(Document2 m) {
        return (IdName)ModelLoader.loadFromDocument(m, new IdName());
    }

    @Override
    public void parse(@NonNull Document2 m) {
        this.id = m.getInt("id");
        this.name = m.getString("name");
    }
}

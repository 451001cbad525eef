/*
 * A named setting, read from and written to a document with name and value keys; ServiceInfo keeps
 * a list of them and looks them up by name.
 */
package app.core;

import androidx.annotation.NonNull;

final class Preference extends ModelLoader.Loadable {

    String name;                        // setting name
    String value;                       // setting value

    private Preference() {
    }

    @Override
    public Document2 newDocument() {
        Document2 json = new Document2();

        json.put("name", name != null ? name : Document2.NULL);

        json.put("value", value != null ? value : Document2.NULL);

        return json;
    }

    static Preference parse11(final Document2 json) {
        return ModelLoader.loadFromDocument(json, new Preference());
    }

    @Override
    public void parse(@NonNull Document2 json) {
        name = json.getString("name");
        value = json.getString("value");
    }
}

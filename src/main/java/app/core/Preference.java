package app.core;

import androidx.annotation.NonNull;

/**
 * Name and value pair read from the profile's preferences array.
 */
final class Preference extends Document.Loadable {

    String name;                        // setting name
    String value;                       // setting value

    private Preference() {
    }

    @Override
    public Document newDocument() {
        Document json = new Document();

        // Null fields are written as JSON null so both keys are always present.
        json.put("name", name != null ? name : Document.NULL);

        json.put("value", value != null ? value : Document.NULL);

        return json;
    }

    static Preference parse11(final Document json) {
        return Document.loadFromDocument(json, new Preference());
    }

    @Override
    public void parse(@NonNull Document json) {
        name = json.getString("name");
        value = json.getString("value");
    }
}

/*
 * Error model that fromMap reads from a nested document and newDocument writes back; toString
 * prints that document.
 */
package app.core;

import androidx.annotation.NonNull;

import app.util.UtilRuntimeException;

public final class ErrorInfo extends ModelLoader.Loadable {
    public Integer errorNumber;
    public String code;
    @Deprecated
    public Object args;
    public String type;

    public ErrorInfo() {
    }

    @Override
    public String toString() {
        return this.newDocument().toString();
    }

    @Override
    @NonNull
    public Document2 newDocument() {
        Document2 m = new Document2();
        // errorNumber is always written, even when it is null, while code and type are skipped
        // when null.
        m.put("errorNumber", this.errorNumber);
        if (this.code != null) {
            m.put("code", this.code);
        }

        if (this.type != null) {
            m.put("type", this.type);
        }

        // If the document rejects args with UtilRuntimeException, args is silently left out and
        // the rest of the document is still returned.
        try {
            if (this.args != null) {
                m.put("args", this.args);
            }
        } catch (UtilRuntimeException ignored) {
            ;
        }

        return m;
    }

    static ErrorInfo fromMap(Document2 m) {
        return (ErrorInfo)ModelLoader.loadFromDocument(m, new ErrorInfo());
    }

    @Override
    public void parse(@NonNull Document2 m) {
        this.errorNumber = m.getInt("errorNumber");
        this.code = m.getString("code");
        this.type = m.getString("type");
        // args is read with getString, so after parsing it holds a String or null, whatever its
        // declared type.
        this.args = m.getString("args");
    }
}

package app.core;

/**
 * The type of a stored setting's value.
 */
public enum RecordSource {
    STRING,
    INTEGER,
    DOUBLE;

    /** Whether a stored type name names this type. */
    public boolean matches(String typeName) {
        return name().equalsIgnoreCase(typeName);
    }

    /** The type a stored type name names, or null for an unknown name. */
    public static RecordSource fromName(String typeName) {
        for (RecordSource source : values()) {
            if (source.matches(typeName)) {
                return source;
            }
        }
        return null;
    }
}

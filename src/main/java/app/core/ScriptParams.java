package app.core;

/**
 * Supplies a name and looks up values by parameter name.
 */
public interface ScriptParams {

    String getName2();

    /**
     * Retrieves parameter value.
     *
     * @return parameter value
     */
    String getValue(String name);

}

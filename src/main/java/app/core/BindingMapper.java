package app.core;

import java.util.List;

/**
 * Maps the layouts of one module to their data bindings; a module's mapper names the mappers of
 * the modules that it depends on.
 */
public abstract class BindingMapper {

    public abstract List<BindingMapper> getMappers();
}

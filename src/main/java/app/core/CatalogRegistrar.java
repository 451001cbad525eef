/*
 * Registers a catalog by passing this object to the instance that Dispatcher2.getInstance()
 * returns.
 */
package app.core;

public class CatalogRegistrar {


    public void register() {
        Dispatcher2.getInstance().dispatch(this);
    }
}

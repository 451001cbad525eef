/*
 * Keeps a single process-wide list of NamedMapping items. getInstance creates the registry lazily,
 * and callers read or replace the list through the getter and setter.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class ItemRegistry
{
    private static volatile ItemRegistry instance;
    private List<NamedMapping> items;

    private ItemRegistry() {
        this.items = new ArrayList<NamedMapping>();
    }

    public static ItemRegistry getInstance() {
        // Double-checked locking: the volatile field publishes the new instance safely, and the
        // second check inside the lock stops two threads that both saw null from building two
        // registries.
        if (ItemRegistry.instance == null) {
            synchronized (ItemRegistry.class) {
                if (ItemRegistry.instance == null) {
                    ItemRegistry.instance = new ItemRegistry();
                }
            }
        }
        return ItemRegistry.instance;
    }

    /**
     * Returns the live list, not a copy, so changes made through it are seen by every user of the
     * registry.
     */
    public List<NamedMapping> getItems() {
        return this.items;
    }

    public void setItems(final List<NamedMapping> items) {
        this.items = items;
    }
}

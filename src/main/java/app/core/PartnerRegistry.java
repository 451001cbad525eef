/*
 * Keeps a single process-wide list of PartnerInfo entries. getInstance creates the registry
 * lazily, and callers read or swap the list through the getter and setter.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class PartnerRegistry
{
    private static volatile PartnerRegistry instance;

    private List<PartnerInfo> partners;

    private PartnerRegistry() {
        this.partners = new ArrayList<PartnerInfo>();
    }

    public static PartnerRegistry getInstance() {
        // Double-checked locking: the volatile field publishes the instance safely, and the second
        // null check inside the lock stops two racing threads from creating two registries.
        if (PartnerRegistry.instance == null) {
            synchronized (PartnerRegistry.class) {
                if (PartnerRegistry.instance == null) {
                    PartnerRegistry.instance = new PartnerRegistry();
                }
            }
        }
        return PartnerRegistry.instance;
    }

    public List<PartnerInfo> getPartners() {
        return this.partners;
    }

    /**
     * Replaces the whole list reference without copying it. Readers that fetched the old list keep
     * that old list.
     */
    public void setPartners(final List<PartnerInfo> partners) {
        this.partners = partners;
    }
}

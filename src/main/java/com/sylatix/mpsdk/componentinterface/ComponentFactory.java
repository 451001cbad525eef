/*
 * Builds a card session for a given component type, backed by a profile store.
 */
package com.sylatix.mpsdk.componentinterface;

public interface ComponentFactory {

    CardSession createCard(ComponentType context, ProfileStore store);
    
}

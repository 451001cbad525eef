package com.sylatix.mpsdk.session.store;

import com.sylatix.mpsdk.componentinterface.ComponentMarker;

/**
 * Stands for the component that the SDK's builder registers; it keeps the latest one.
 */
final class ComponentHandler implements ComponentMarker {

    private ComponentMarker component;

    void store(final ComponentMarker component) {
        this.component = component;
    }
}

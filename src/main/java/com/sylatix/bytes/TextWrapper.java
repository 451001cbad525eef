/*
 * Marker implementation that stores a string and exposes no accessor.
 */
package com.sylatix.bytes;

import com.sylatix.sdk.Marker;

public final class TextWrapper implements Marker {
    private String text;

    public TextWrapper(String text) {
        this.text = text;
    }
}

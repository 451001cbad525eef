/*
 * Combines Element2 and Disposable with a method that opens an InputStream for reading.
 */
package app.core;

import java.io.InputStream;

public interface StreamSource extends Element2, Disposable {
    InputStream openStream();
}

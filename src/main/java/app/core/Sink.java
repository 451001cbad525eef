/*
 * Receives text through a single method, one append call per line.
 */
package app.core;

public interface Sink {
    void append(String line);
}

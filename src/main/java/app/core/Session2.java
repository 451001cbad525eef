/*
 * Declares a session that opens, takes written text, closes, and can produce a copy of itself.
 */
package app.core;

public interface Session2 {
    void open();
    void write(String text);
    void close();
    Session2 copy();

}

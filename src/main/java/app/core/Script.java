/*
 * A unit of work that can be executed and polled for completion.
 */
package app.core;

public interface Script {

    boolean isComplete();
    void execute();

}

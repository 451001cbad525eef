package app.core;

/**
 * A unit of work that can be run and asked whether it has finished.
 */
public abstract class AbstractTask {
   public abstract void run();
   public abstract boolean isDone();
}

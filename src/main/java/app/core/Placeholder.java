/*
 * Adds nothing to BaseTask; its constructor passes the int straight to it.
 */
package app.core;

public class Placeholder extends BaseTask {

    public Placeholder(int i) {
        super(i);
    }
}

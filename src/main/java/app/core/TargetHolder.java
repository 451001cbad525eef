/*
 * Mutable holder for one AsyncRequestTask reference, which is null until setTarget is called.
 */
package app.core;

public class TargetHolder {

	private AsyncRequestTask target;
	public AsyncRequestTask getTarget() {
        return target;
    }

	public void setTarget(AsyncRequestTask target) {
        this.target = target;
    }
}

/*
 * Carries one Mode value beside BaseTask state; setSession returns this so calls can chain.
 */
package app.core;

public class SessionHolder2 extends BaseTask {

    private Mode session;

    public SessionHolder2(int i) {
        super(i);
    }

    public Mode getSession() {
        return session;
    }

    public SessionHolder2 setSession(Mode session) {
        this.session = session;
        return this;
    }
}

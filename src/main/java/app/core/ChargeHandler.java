/*
 * Committer that holds six values from its creator. When commit is called, it forwards them to
 * SessionManager2.access$7600 with the ApiError it receives.
 */
package app.core;

class ChargeHandler implements Committer {
    private final SessionManager2 controller;
    private final ErrorFilter4 file;
    private final boolean flag;
    private final boolean secondary;
    private final String text;
    private final AsyncRequestTask timer;

    public ChargeHandler(SessionManager2 manager, ErrorFilter4 filter, AsyncRequestTask task, boolean flag, String str, boolean secondary) {
        this.controller = manager;
        this.file = filter;
        this.timer = task;
        this.flag = flag;
        this.text = str;
        this.secondary = secondary;
    }

    @Override // app.core.Committer
    public void commit(ApiError error) {
        // The ApiError is appended after the six captured values. flag and secondary are both
        // booleans, so swapping them here would still compile but would pass each value into the
        // other's slot.
        SessionManager2.access$7600(this.controller, this.file, this.timer, this.flag, this.text, this.secondary, error);
    }
}

/*
 * Keeps one int and, when run, passes it to the static SessionManager2.access$4200.
 */
package app.core;

class CodeTask extends Object implements Runnable {
    public CodeTask(int code) {
        this.code = code;
    }

    @Override
    public void run() {
        SessionManager2.access$4200(this.code);
    }

    private final int code;
}

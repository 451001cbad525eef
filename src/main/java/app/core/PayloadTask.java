/*
 * Runnable that passes the PackageResponse captured at construction to
 * SessionManager2.access$9200.
 */
package app.core;

class PayloadTask implements Runnable {
    private final PackageResponse payload;

    public PayloadTask(PackageResponse payload) {
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public void run() {
        SessionManager2.access$9200(this.payload);
    }
}

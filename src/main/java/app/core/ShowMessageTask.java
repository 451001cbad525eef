/*
 * Runnable holding a title and a message that, when run, passes them with the stored host to
 * DialogHost.showMessageDialog, so the dialog can be shown later.
 */
package app.core;

class ShowMessageTask implements Runnable {
    private final DialogHost host;
    private final String title;
    private final String message;

    public ShowMessageTask(DialogHost host, String title, String message) {
        this.host = host;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        DialogHost.showMessageDialog(host, title, message);
    }
}

/*
 * Dialog button callback that passes the dialog and its ClientResponse, along with the stored
 * activity, to PointActivity.handleDialogError.
 */
package app.core;

class ErrorAdapter implements DialogBuilder.ButtonCallback {
    private final PointActivity activity;

    public ErrorAdapter(PointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DialogBuilder dialog, ClientResponse response) {
        PointActivity.handleDialogError(activity, dialog, response);
    }
}

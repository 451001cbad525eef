/*
 * Dialog button callback that sends the dialog and its ClientResponse, with the stored activity,
 * to PointActivity.handleDialogResult.
 */
package app.core;

class ResultAdapter implements DialogBuilder.ButtonCallback {
    private final PointActivity activity;

    public ResultAdapter(PointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DialogBuilder dialog, ClientResponse response) {
        PointActivity.handleDialogResult(activity, dialog, response);
    }
}

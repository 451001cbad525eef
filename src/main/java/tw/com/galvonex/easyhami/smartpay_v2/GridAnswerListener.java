package tw.com.galvonex.easyhami.smartpay_v2;

import android.content.DialogInterface;

import app.core.AppUtils2;

/** A button of the fee notice: hands its answer to the tile's listener. */
class GridAnswerListener implements DialogInterface.OnClickListener {
    private final AppUtils2.ResultCallback2 listener;
    private final boolean answer;

    GridAnswerListener(AppUtils2.ResultCallback2 listener, boolean answer) {
        this.listener = listener;
        this.answer = answer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onResult(answer);
    }
}

/*
 * Paste listener that takes each pasted text from a PasteEditText and hands it, with the stored
 * activity, to PointSerialNoActivity.forwardText.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.PointSerialNoActivity;

public class TextAdapter implements PasteEditText.PasteListener {
    private final PointSerialNoActivity activity;

    public TextAdapter(PointSerialNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaste(String text) {
        PointSerialNoActivity.forwardText(activity, text);
    }
}

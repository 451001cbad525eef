package tw.com.galvonex.easyhami.point.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches part 2 of the serial number: four characters move on to the next part, and the
 * button that redeems the serial number is usable only when all three parts are complete.
 */
class SerialNo02Watcher implements TextWatcher {

    private static final int PART_LENGTH = 4;

    private final PointSerialNoActivity activity;

    SerialNo02Watcher(PointSerialNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == PART_LENGTH) {
            activity.ET_serial03.requestFocus();
        }
        activity.BT_getPoint.setEnabled(activity.ET_serial01.length() == PART_LENGTH
                && activity.ET_serial02.length() == PART_LENGTH
                && activity.ET_serial03.length() == PART_LENGTH);
    }
}
